/*
 * Declares the abstract binding for the text-size setting screen, exposing only the back image,
 * the included loading placeholder binding and one bindable TextSizeSetViewDelegate. The
 * constructor accepts many more views but keeps none of them.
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
import com.galvalin.baodao.ui.textsizeset.TextSizeSetViewDelegate;

public abstract class ActivityTextSizeSetBinding extends ViewDataBinding {

  protected ActivityTextSizeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView imageView2, LayoutPlaceholderLoadingBinding placeholderLoading,
      ImageView imageView3, ImageView imageView, ImageView showImage,
      RelativeLayout relativeLayout6, TitleTextView titleText, TextView textView8,
      TitleTextView titleText2, View line1, View line2, View line3, View line4, View line5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    // The placeholder parameter is stored under the field name loading, and setContainedBinding
    // links it so its rebind requests go through this binding.
    this.loading = placeholderLoading;
    setContainedBinding(this.loading);
  }

  /**
   * Protected so a subclass setter can assign it directly; getViewDelegate returns the last value
   * set, which may be null.
   */
  @Bindable
  protected TextSizeSetViewDelegate mViewDelegate;

  public abstract void setViewDelegate(
      @Nullable TextSizeSetViewDelegate viewDelegate);

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loading;

  @Nullable
  public TextSizeSetViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
