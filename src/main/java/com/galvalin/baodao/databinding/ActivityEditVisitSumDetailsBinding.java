/*
 * Exposes typed references to the views of a visit sum-details editing layout, including several
 * text inputs, a RecyclerView and the included loading placeholder. It also carries two bindable
 * variables, a view delegate and a SumRsp.SumBean. The protected constructor receives every
 * located view by position, keeps a subset in public final fields, then registers the placeholder
 * as a contained binding. Concrete subclasses implement the two abstract setters, and the getters
 * return the stored variables as they are.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.editsum.editvisitsumdetails.EditVisitSumDetailsViewDelegate;
import com.galvalin.baodao.ui.home.instans.SumRsp;

/**
 * Abstract, so it is usable only through a subclass that supplies the views and implements the
 * variable setters.
 */
public abstract class ActivityEditVisitSumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  /**
   * amountEdit, contactEdit, noteEdit, placeEdit and remarkEdit are plain EditText fields, while
   * nameEdit below is a TitleEditText.
   */
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TitleTextView dateField;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Nested binding for the included loading placeholder; it keeps its own variables and pending
   * work.
   */
  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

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
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TitleEditText nameEdit;

  @NonNull
  public final TitleTextView nameField;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText placeEdit;

  /**
   * This class only holds the list reference; it assigns no adapter to it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleTextView statusField;

  @NonNull
  public final TitleTextView titleField;

  @NonNull
  public final TitleTextView typeField;

  @Bindable
  protected EditVisitSumDetailsViewDelegate mViewDelegate;

  /**
   * Same bean type as the sum-details binding uses; the setter and the getter both allow null.
   */
  @Bindable
  protected SumRsp.SumBean mSumBean;

  /**
   * Views are matched to parameters by position, so a subclass must pass them in exactly this
   * order; _localFieldCount goes straight to the base class, which uses it for its observed-field
   * tracking.
   */
  protected ActivityEditVisitSumDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TitleTextView titleField, ImageView editIcon,
      TitleTextView nameField, TitleTextView typeField, ImageView deleteIcon,
      TitleTextView dateField, ImageView addIcon, ImageView closeIcon, ConstraintLayout contentLayout,
      ConstraintLayout typeSelectorLayout, ConstraintLayout nameSelectorLayout,
      ConstraintLayout nameEditLayout, ConstraintLayout placeLayout, ConstraintLayout contactLayout,
      ConstraintLayout amountLayout, ConstraintLayout remarkLayout, ConstraintLayout attachLayout,
      EditText amountEdit, EditText remarkEdit, EditText noteEdit, TitleEditText nameEdit,
      EditText placeEdit, EditText contactEdit, FrameLayout topFrame, FrameLayout bottomFrame,
      FrameLayout frameOne, FrameLayout frameTwo,
      FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, TagFlowLayout tagLayout,
      ConstraintLayout rootLayout, ConstraintLayout footerLayout,
      LayoutPlaceholderLoadingBinding loadingLayout, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      View viewDismiss, View maskView, RelativeLayout listLayout, RecyclerView listView,
      TextView approvalText, TextView hintText, TextView amountText, TextView countText,
      TitleTextView labelField, TitleTextView statusField, View dividerView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleField = titleField;
    this.editIcon = editIcon;
    this.nameField = nameField;
    this.typeField = typeField;
    this.deleteIcon = deleteIcon;
    this.dateField = dateField;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.amountEdit = amountEdit;
    this.remarkEdit = remarkEdit;
    this.noteEdit = noteEdit;
    this.nameEdit = nameEdit;
    this.placeEdit = placeEdit;
    this.contactEdit = contactEdit;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.loadingLayout = loadingLayout;
    // Must come after loadingLayout is assigned, since it passes the field; it makes this binding
    // the placeholder's parent.
    setContainedBinding(this.loadingLayout);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.listView = listView;
    this.amountText = amountText;
    this.countText = countText;
    this.statusField = statusField;
    this.dividerView = dividerView;
  }

  /**
   * Implemented by a concrete subclass, which decides how the new delegate is stored and rebound.
   */
  public abstract void setViewDelegate(@Nullable EditVisitSumDetailsViewDelegate viewDelegate);

  /**
   * Also abstract; null is accepted, so a subclass has to cope with a missing bean.
   */
  public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

  /**
   * Plain accessor: returns the field, or null before any delegate is set.
   */
  @Nullable
  public EditVisitSumDetailsViewDelegate getViewDelegate() {
    return mViewDelegate;
  }

  /**
   * Returns the stored bean reference itself, or null if none was set.
   */
  @Nullable
  public SumRsp.SumBean getSumBean() {
    return mSumBean;
  }
}
