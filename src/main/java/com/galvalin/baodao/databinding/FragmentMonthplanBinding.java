/*
 * Declares the month plan views that callers can reach directly, plus the bindable
 * MonthPlanViewDelegate; a concrete subclass maps the views and implements setViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewDelegate;

public abstract class FragmentMonthplanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final TextView phraseText;

  /**
   * Null until setViewDelegate runs; the subclass reads it in executeBindings and again at click
   * time.
   */
  @Bindable
  protected MonthPlanViewDelegate mViewDelegate;

  /**
   * Receives the mapped views in the order the subclass casts them from its bindings array;
   * _localFieldCount tells the base class how many observed objects to track.
   */
  protected FragmentMonthplanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView leftImage, TextView titleText,
      RecyclerView recyclerView, ConstraintLayout rootLayout,
      LayoutPlaceholderLoadingBinding loadingLayout, LinearLayout mboundView9,
      ImageView mboundView11, TextView phraseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
    // Makes this binding the container of the placeholder so that rebind requests from the
    // placeholder go through this binding.
    setContainedBinding(this.loadingLayout);
    this.phraseText = phraseText;
  }

  public abstract void setViewDelegate(@Nullable MonthPlanViewDelegate viewDelegate);

  @Nullable
  public MonthPlanViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
