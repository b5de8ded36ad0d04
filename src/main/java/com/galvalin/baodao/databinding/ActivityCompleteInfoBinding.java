/*
 * Declares the abstract binding for the complete-info layout. It keeps the included loading
 * placeholder, a TitleTextView and two text inputs as public final fields, with a bindable
 * delegate that the subclass stores and a getter that returns it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.regist.completeinfo.CompleteInfoViewDelegate;

public abstract class ActivityCompleteInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final TitleTextView titleView;

  @NonNull
  public final SpaceEditText contentInput;

  @NonNull
  public final EditText secondaryInput;

  /**
   * This field is written by the subclass's setDelegate; getDelegate returns it, or null before
   * any delegate is set.
   */
  @Bindable
  protected CompleteInfoViewDelegate delegate;

  protected ActivityCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView subtitleText,
      LayoutPlaceholderLoadingBinding placeholderLoading, TitleTextView titleView,
      SpaceEditText contentInput, EditText secondaryInput, RelativeLayout rootLayout,
      TitleTextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderLoading = placeholderLoading;
    // Registering the placeholder as a contained binding lets its changes reach the subclass's
    // onFieldChange.
    setContainedBinding(this.placeholderLoading);
    this.titleView = titleView;
    this.contentInput = contentInput;
    this.secondaryInput = secondaryInput;
  }

  /**
   * The subclass implements this by storing the delegate and scheduling a rebind.
   */
  public abstract void setDelegate(@Nullable CompleteInfoViewDelegate delegate);

  @Nullable
  public CompleteInfoViewDelegate getDelegate() {
    return delegate;
  }
}
