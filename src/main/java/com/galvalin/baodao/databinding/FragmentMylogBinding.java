/*
 * Declares the my-log views that callers can reach directly (two side images, the content
 * container, the included loading placeholder and two RecyclerViews) and the bindable
 * MyLogViewDelegate; setViewDelegate is left to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.ui.home.record.mylog.MyLogViewDelegate;

public abstract class FragmentMylogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  /**
   * Null until setViewDelegate runs; this class declares no getter, so only subclasses and the
   * package can read it.
   */
  @Bindable
  protected MyLogViewDelegate mViewDelegate;

  /**
   * Each view is kept in a final field, so the views this binding exposes cannot be replaced after
   * construction.
   */
  protected FragmentMylogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, ConstraintLayout contentLayout,
      CalendarView calendarView, CalendarView dayCalendarView,
      LayoutPlaceholderLoadingBinding loadingLayout, LinearLayout nullLayout,
      RecyclerView logRecyclerView, RecyclerView dayRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    // Makes this binding the container of the placeholder so that rebind requests from the
    // placeholder go through this binding.
    setContainedBinding(this.loadingLayout);
    this.logRecyclerView = logRecyclerView;
    this.dayRecyclerView = dayRecyclerView;
  }

  public abstract void setViewDelegate(@Nullable MyLogViewDelegate viewDelegate);
}
