/*
 * Abstract binding for the about-us screen. It exposes the back button, action text, icon image
 * and the included placeholder-loading binding as final fields, and keeps a bindable view delegate
 * that subclasses set through setViewDelegate.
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
import com.galvalin.baodao.ui.aboutus.AboutUsViewDelegate;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final ImageView iconImage;

  /**
   * In ActivityAboutUsBindingImpl this is assigned only in setViewDelegate, which also marks it
   * dirty and schedules a rebind; click handlers and executeBindings read it from there.
   */
  @Bindable
  protected AboutUsViewDelegate viewDelegate;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView title, LayoutPlaceholderLoadingBinding placeholderLoading,
      ImageView iconImage, RelativeLayout title2, TextView actionText, TitleTextView title3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.placeholderLoading = placeholderLoading;
    // Registers the included placeholder binding as a child of this binding, so its rebind
    // requests go through this binding; it reads the field, so it must follow the assignment
    // above.
    setContainedBinding(this.placeholderLoading);
    this.iconImage = iconImage;
    this.actionText = actionText;
  }

  public abstract void setViewDelegate(@Nullable AboutUsViewDelegate viewDelegate);
}
