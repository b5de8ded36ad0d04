/*
 * Abstract binding for a layout whose only kept views are the back icon and the included loading
 * placeholder, with one bindable view delegate exposed through setDelegate and getDelegate; its
 * constructor registers the placeholder as a contained binding.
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
import com.galvalin.baodao.ui.editcasetype.EditcasetypeViewDelegate;

public abstract class ActivityEditcasetypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  /**
   * Read back unchanged by getDelegate, and null until a subclass's setDelegate assigns it.
   */
  @Bindable
  protected EditcasetypeViewDelegate mViewDelegate;

  protected ActivityEditcasetypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView doneText, LayoutPlaceholderLoadingBinding loadingLayout,
      RelativeLayout listLayout, TitleTextView titleField, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.loadingLayout = loadingLayout;
    // Follows the field assignment because it passes the field itself.
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setDelegate(@Nullable EditcasetypeViewDelegate viewDelegate);

  @Nullable
  public EditcasetypeViewDelegate getDelegate() {
    return mViewDelegate;
  }
}
