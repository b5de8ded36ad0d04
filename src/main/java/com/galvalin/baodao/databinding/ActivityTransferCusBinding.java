/*
 * Abstract base for the customer-transfer screen's binding: it exposes its views and the included
 * loading layout as public fields, receives them in a fixed order from a subclass constructor, and
 * leaves setViewDelegate to that subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate;

public abstract class ActivityTransferCusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView customerList;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView transferList;

  @Bindable
  protected TransferCusViewDelegate mViewDelegate;

  @NonNull
  public final TitleTextView titleView;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  /**
   * Subclasses must pass views in this parameter order; the titleBar argument is stored as
   * titleView.
   */
  protected ActivityTransferCusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TitleTextView titleBar, ImageView backButton,
      EditText searchInput, LayoutPlaceholderLoadingBinding placeholderLoading, RelativeLayout layoutTabFilter,
      RecyclerView customerList, RecyclerView transferList, TextView emptyHint,
      TextView confirmButton, TitleTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.customerList = customerList;
    this.emptyHint = emptyHint;
    this.searchInput = searchInput;
    this.transferList = transferList;
    this.titleView = titleBar;
    this.placeholderLoading = placeholderLoading;
    // Makes this binding the container of placeholderLoading, so the include's rebind requests go
    // through this binding.
    setContainedBinding(this.placeholderLoading);
  }

  public abstract void setViewDelegate(@Nullable TransferCusViewDelegate viewDelegate);

  @Nullable
  public TransferCusViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
