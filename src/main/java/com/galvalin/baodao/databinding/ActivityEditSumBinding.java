package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumViewDelegate;

/**
 * Base binding for the edit-sum screen. The subclass fills these view fields once in the
 * constructor and implements setDelegate.
 */
public abstract class ActivityEditSumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final TitleTextView dateText;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TitleTextView lastMonthText;

  @NonNull
  public final TitleTextView monthText;

  @NonNull
  public final TitleTextView nextMonthText;

  @NonNull
  public final TitleTextView saveText;

  @NonNull
  public final TitleEditText inputEdit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingPlaceholder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleTextView titleText;

  @NonNull
  public final TitleTextView todayText;

  @NonNull
  public final TitleTextView yearText;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @Bindable
  protected EditSumViewDelegate mDelegate;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, which is passed on to
   * the superclass.
   */
  protected ActivityEditSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, RelativeLayout calendarLayout, RelativeLayout dateLayout,
      ImageView backImage, ImageView calendarImage, TitleTextView dateText,
      RelativeLayout inputLayout, TitleTextView lastMonthText, TitleTextView monthText,
      TitleTextView nextMonthText, TitleTextView saveText, CalendarView calendarView,
      TitleEditText inputEdit, FrameLayout calendarContainer, FrameLayout listContainer,
      LinearLayout contentLayout, LayoutPlaceholderLoadingBinding loadingPlaceholder,
      ImageView emptyImage, ConstraintLayout rootLayout, RelativeLayout emptyLayout,
      RecyclerView recycleView, TitleTextView emptyText, TitleTextView titleText,
      TitleTextView todayText, TitleTextView yearText, RelativeLayout titleLayout,
      View topLine, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.calendarLayout = calendarLayout;
    this.dateLayout = dateLayout;
    this.backImage = backImage;
    this.calendarImage = calendarImage;
    this.dateText = dateText;
    this.inputLayout = inputLayout;
    this.lastMonthText = lastMonthText;
    this.monthText = monthText;
    this.nextMonthText = nextMonthText;
    this.saveText = saveText;
    this.inputEdit = inputEdit;
    this.contentLayout = contentLayout;
    this.loadingPlaceholder = loadingPlaceholder;
    // Links the included loading layout to this binding as its container. Its rebind requests then
    // go through this binding.
    setContainedBinding(this.loadingPlaceholder);
    this.rootLayout = rootLayout;
    this.recycleView = recycleView;
    this.titleText = titleText;
    this.todayText = todayText;
    this.yearText = yearText;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
  }

  /**
   * The subclass implements this by marking its delegate bit dirty and scheduling a rebind.
   */
  public abstract void setDelegate(@Nullable EditSumViewDelegate delegate);
}
