/*
 * Declares the view fields and the bindable delegate for the edit-sum screen, and leaves
 * setDelegate to a subclass. The constructor takes its views in a fixed positional order and
 * stores each one in a field, often under a different name, for example backLayout into
 * cancelLayout and yearText into monthText. The order of the arguments a subclass passes therefore
 * decides which view each field holds.
 */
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

public abstract class ActivityEditSumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout editModeLayout;

  @NonNull
  public final RelativeLayout addPicLayout;

  @NonNull
  public final ImageView reloadImage;

  @NonNull
  public final ImageView firstTabImage;

  @NonNull
  public final TitleTextView enterEditTextView;

  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final TitleTextView sumEditorText;

  @NonNull
  public final TitleTextView startRecordText;

  @NonNull
  public final TitleTextView listSwitchText;

  @NonNull
  public final TitleTextView secondTabText;

  @NonNull
  public final TitleEditText tagNameEdit;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView sumList;

  @NonNull
  public final TitleTextView titleText;

  @NonNull
  public final TitleTextView refreshingText;

  @NonNull
  public final TitleTextView monthText;

  @NonNull
  public final View panelView;

  @NonNull
  public final View buttonView;

  /**
   * Holds whatever a subclass's setDelegate stores; getDelegate returns it, so it is null until
   * the first set.
   */
  @Bindable
  protected EditSumViewDelegate delegate;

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
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = backLayout;
    this.editModeLayout = calendarLayout;
    this.addPicLayout = dateLayout;
    this.reloadImage = backImage;
    this.firstTabImage = calendarImage;
    this.enterEditTextView = dateText;
    this.dismissLayout = inputLayout;
    this.sumEditorText = lastMonthText;
    this.startRecordText = monthText;
    this.listSwitchText = nextMonthText;
    this.secondTabText = saveText;
    this.tagNameEdit = inputEdit;
    this.keyboardLayout = contentLayout;
    this.loadingLayout = loadingPlaceholder;
    // Registers the included loading binding as a child of this binding, so the include rebinds as
    // part of this binding.
    setContainedBinding(this.loadingLayout);
    this.rootLayout = rootLayout;
    this.sumList = recycleView;
    this.titleText = titleText;
    this.refreshingText = todayText;
    this.monthText = yearText;
    this.panelView = topLine;
    this.buttonView = bottomLine;
  }

  public abstract void setDelegate(@Nullable EditSumViewDelegate delegate);

  @Nullable
  public EditSumViewDelegate getDelegate() {
    return delegate;
  }
}
