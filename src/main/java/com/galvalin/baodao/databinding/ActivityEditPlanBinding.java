/*
 * Declares the views of a layout with two arrow images, two rows, several title texts, a content
 * container, a recycler list, a root layout, a divider view and an included loading placeholder,
 * plus a bindable EditPlanViewDelegate. A subclass supplies the views through the constructor and
 * implements setViewDelegate; getViewDelegate reads back the stored delegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanViewDelegate;

public abstract class ActivityEditPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TitleTextView firstTitle;

  @NonNull
  public final TitleTextView secondTitle;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleTextView thirdTitle;

  @NonNull
  public final TitleTextView titleTwo;

  @NonNull
  public final TitleTextView textTwo;

  @NonNull
  public final View maskView;

  @Bindable
  protected EditPlanViewDelegate mViewDelegate;

  /**
   * Parameter names differ from the fields they fill: fifthArrow goes to firstImage, firstArrow to
   * secondImage, fourthRow to secondRow, fifthContent to firstTitle, firstContent to secondTitle,
   * contentLayout to actionLayout, secondContent to thirdTitle, thirdContent to titleTwo,
   * fourthContent to textTwo, and divider to maskView. Callers must keep this order, because
   * swapped arguments of the same type still compile.
   */
  protected ActivityEditPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fifthArrow, ImageView firstArrow, RelativeLayout firstRow,
      RelativeLayout fourthRow, TitleTextView fifthContent, TitleTextView firstContent,
      CalendarView calendarView, LinearLayout contentLayout,
      LayoutPlaceholderLoadingBinding loadingLayout, ImageView secondArrow,
      ConstraintLayout rootLayout, RelativeLayout secondRow, RecyclerView recyclerView,
      TitleTextView secondContent, TitleTextView thirdContent, TitleTextView fourthContent,
      RelativeLayout fifthRow, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = fifthArrow;
    this.secondImage = firstArrow;
    this.firstRow = firstRow;
    this.secondRow = fourthRow;
    this.firstTitle = fifthContent;
    this.secondTitle = firstContent;
    this.actionLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.thirdTitle = secondContent;
    this.titleTwo = thirdContent;
    this.textTwo = fourthContent;
    this.maskView = divider;
  }

  public abstract void setViewDelegate(@Nullable EditPlanViewDelegate viewDelegate);

  @Nullable
  public EditPlanViewDelegate getViewDelegate() {
    // Returns null until a setViewDelegate implementation stores a delegate.
    return mViewDelegate;
  }
}
