/*
 * Base binding for the privacy-terms screen. It exposes the back image view and the included
 * placeholder binding as public fields and holds the bindable delegate, which a subclass sets
 * through setPrivacytermsDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.privacyterms.PrivacytermsViewDelegate;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityPrivacytermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBcakBtn;

  /**
   * Marked bindable so that changes made through the subclass setter can be reported to observers.
   * It may be null.
   */
  @Bindable
  protected PrivacytermsViewDelegate mPrivacytermsDelegate;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderBinding;

  protected ActivityPrivacytermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView autoTvTitle,
      LayoutPlaceholderLoadingBinding placeholderBinding, WebView webviewTermsdesc,
      RelativeLayout wrapLayout, TitleTextView wrapTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBcakBtn = ivBack;
    this.placeholderBinding = placeholderBinding;
    // Registers the include as a contained binding, so it is tied to this binding's lifecycle
    // owner and rebinding.
    setContainedBinding(this.placeholderBinding);
  }

  /**
   * Subclasses provide the setter, and the getter below only returns the stored field.
   */
  public abstract void setPrivacytermsDelegate(@Nullable PrivacytermsViewDelegate privacytermsDelegate);

  @Nullable
  public PrivacytermsViewDelegate getPrivacytermsDelegate() {
    return mPrivacytermsDelegate;
  }
}
