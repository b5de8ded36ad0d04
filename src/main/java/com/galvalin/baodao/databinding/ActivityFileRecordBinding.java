/*
 * Abstract binding for a layout with a SmartRefreshLayout around a RecyclerView, plus header and
 * bottom views, and a single bindable view delegate. The protected constructor copies nine of the
 * views it receives into public final fields. Storing a new delegate is left to the abstract
 * setViewDelegate. It has no included loading placeholder and no getter for the delegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.FileRecordViewDelegate;

public abstract class ActivityFileRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvSpace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView flLeft;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final ConstraintLayout ivLeft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Protected with no accessor here, so only subclasses read it; it is null until their setter
   * assigns it.
   */
  @Bindable
  protected FileRecordViewDelegate mViewDelegate;

  /**
   * A subclass must pass the views in exactly this positional order; _localFieldCount goes
   * straight to the base class.
   */
  protected ActivityFileRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TitleTextView titleField, TextView countText,
      ConstraintLayout rootLayout, ImageView menuIcon, TextView titleText,
      SmartRefreshLayout refreshLayout, RelativeLayout listLayout, RecyclerView listView,
      ImageView addIcon, TextView emptyText, FrameLayout frameOne,
      ConstraintLayout bottomLayout, FrameLayout frameTwo, FrameLayout frameThree,
      TitleTextView statusField, ImageView placeholderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = backIcon;
    this.ivLeft = rootLayout;
    this.tvCancel = titleText;
    this.refreshLayout = refreshLayout;
    this.rvRecord = listView;
    this.tvSpace = addIcon;
    this.flLeft = emptyText;
    this.flMiddle = frameOne;
    this.flRight = frameTwo;
  }

  public abstract void setViewDelegate(@Nullable FileRecordViewDelegate viewDelegate);
}
