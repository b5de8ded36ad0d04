/*
 * Abstract binding for the add-case-type screen. It holds a back button, a SpaceEditText input, a
 * RecyclerView and the included placeholder-loading binding, and it declares a bindable view
 * delegate that a subclass sets through setViewDelegate.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewDelegate;

public abstract class ActivityAddCaseTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SpaceEditText caseTypeInput;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the about-us binding, this field uses the m prefix. Subclasses read it under this name.
   */
  @Bindable
  protected AddCaseTypeViewDelegate mViewDelegate;

  protected ActivityAddCaseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView title,
      SpaceEditText caseTypeInput,
      LayoutPlaceholderLoadingBinding placeholderLoading, RelativeLayout title2,
      RecyclerView caseTypeList, TextView errorTip, TitleTextView title3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's iconImage argument becomes backButton, and its caseTypeList argument
    // becomes recyclerView.
    this.backButton = iconImage;
    this.caseTypeInput = caseTypeInput;
    this.placeholderLoading = placeholderLoading;
    // Makes the placeholder binding a child of this one so its rebind requests go through this
    // binding; it must come after the field is assigned.
    setContainedBinding(this.placeholderLoading);
    this.recyclerView = caseTypeList;
  }

  public abstract void setViewDelegate(@Nullable AddCaseTypeViewDelegate viewDelegate);
}
