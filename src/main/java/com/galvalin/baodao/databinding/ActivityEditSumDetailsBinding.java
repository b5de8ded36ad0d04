/*
 * Exposes typed references to the views of a sum-details editing layout along with two bindable
 * variables, a view delegate and the SumRsp.SumBean it displays. A concrete subclass locates the
 * views and hands them to the protected constructor. The constructor copies a subset into public
 * final fields and registers the included loading placeholder as a contained binding. How a new
 * delegate or bean is stored and rebound is left to the subclass through the abstract setters,
 * while the getters only read the protected fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewDelegate;
import com.galvalin.baodao.ui.home.instans.SumRsp;

/**
 * Every view field is final and set once in the constructor, so the set of referenced views cannot
 * change after construction.
 */
public abstract class ActivityEditSumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewModeIcon;

  @NonNull
  public final TitleTextView firstTitle;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView exitEditIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TitleTextView secondTitle;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * A nested binding for the included loading placeholder rather than a plain view, so it carries
   * its own variables and rebind cycle.
   */
  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final TitleEditText nameEdit;

  @NonNull
  public final TitleEditText noteEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TitleTextView secretTitle;

  @NonNull
  public final TextView tagOneText;

  @NonNull
  public final TitleTextView statusField;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final TitleTextView inputTitle;

  @Bindable
  protected EditSumDetailsViewDelegate mViewDelegate;

  /**
   * The bean behind the displayed values; both its setter and its getter permit null.
   */
  @Bindable
  protected SumRsp.SumBean mSumBean;

  /**
   * Views arrive positionally, so a subclass must pass them in exactly this order;
   * _localFieldCount tells the base class how many observable local fields to track.
   */
  protected ActivityEditSumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView backIcon, TitleTextView titleField,
      ImageView editIcon, TitleTextView amountField, TitleTextView dateField, ImageView deleteIcon,
      TitleTextView remarkField, ImageView addIcon, ImageView closeIcon,
      ConstraintLayout headerLayout, TitleEditText nameEdit, TitleEditText noteEdit,
      FrameLayout topFrame, FrameLayout bottomFrame,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      FrameLayout frameFive, TagFlowLayout tagLayout, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, LayoutPlaceholderLoadingBinding loadingLayout,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive, ImageView imageSix, ImageView imageSeven, ImageView imageEight,
      LinearLayout layoutBottom, RelativeLayout layoutTop, TextView hintText, TextView countText,
      TextView dateText, TitleTextView labelField, TextView typeText, TitleTextView statusField,
      View dividerView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = titleText;
    this.tagOneText = subtitleText;
    this.backIcon = backIcon;
    this.inputTitle = titleField;
    this.editIcon = editIcon;
    this.firstTitle = amountField;
    this.secondTitle = dateField;
    this.deleteIcon = deleteIcon;
    this.secretTitle = remarkField;
    this.viewModeIcon = addIcon;
    this.exitEditIcon = closeIcon;
    this.nameEdit = nameEdit;
    this.noteEdit = noteEdit;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.rootLayout = contentLayout;
    this.contentLayout = rootLayout;
    this.loadingLayout = loadingLayout;
    // Passes the field, not the parameter, so it must follow the assignment above; it ties the
    // placeholder binding to this one as its parent.
    setContainedBinding(this.loadingLayout);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.countText = countText;
    this.statusField = statusField;
    this.dividerView = dividerView;
  }

  /**
   * Abstract, so each concrete subclass decides how the delegate is stored and whether a rebind is
   * requested.
   */
  public abstract void setViewDelegate(@Nullable EditSumDetailsViewDelegate viewDelegate);

  public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

  /**
   * Returns the field unchanged, including null before any delegate is set.
   */
  @Nullable
  public EditSumDetailsViewDelegate getViewDelegate() {
    return mViewDelegate;
  }

  @Nullable
  public SumRsp.SumBean getSumBean() {
    return mSumBean;
  }
}
