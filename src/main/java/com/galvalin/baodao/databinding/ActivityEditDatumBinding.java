/*
 * Declares the binding contract for an edit-datum layout. It exposes the back image and the
 * included placeholder binding, and holds a bindable EditDatumViewDelegate that subclasses set and
 * bind.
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
import com.galvalin.baodao.ui.editdatum.EditDatumViewDelegate;

public abstract class ActivityEditDatumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderBinding;

  /**
   * Read by getViewDelegate. Assigned by a subclass through setViewDelegate.
   */
  @Bindable
  protected EditDatumViewDelegate mViewDelegate;

  protected ActivityEditDatumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView contentLoading,
      LayoutPlaceholderLoadingBinding placeholderBinding, RelativeLayout refreshLayout,
      TitleTextView titleTextView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = backImage;
    this.placeholderBinding = placeholderBinding;
    // Registers the placeholder as a child binding, so it takes part in this binding's rebinds and
    // lifecycle.
    setContainedBinding(this.placeholderBinding);
  }

  public abstract void setViewDelegate(@Nullable EditDatumViewDelegate viewDelegate);

  @Nullable
  public EditDatumViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
