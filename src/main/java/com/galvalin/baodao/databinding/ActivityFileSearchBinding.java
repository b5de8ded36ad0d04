/*
 * Declares the view fields and the viewDelegate variable for the file-search layout, leaving
 * setViewDelegate to a subclass. The constructor stores views in public final fields, including
 * the included placeholder-loading binding, which it registers as a child binding. getViewDelegate
 * returns whatever the subclass last put in mViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filesearch.FileSearchViewDelegate;

public abstract class ActivityFileSearchBinding extends ViewDataBinding {
  @Bindable
  protected FileSearchViewDelegate mViewDelegate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flSort;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout ivSort;

  @NonNull
  public final LinearLayout llBold;

  /**
   * This is the included placeholder binding, registered as a child in the constructor so its
   * rebinds run through this binding.
   */
  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Several fields take a parameter of another name: ivDel holds tvCancel, ivFilter holds
   * tvConfirm, ivSort holds clRoot and llBold holds llBottom. Callers must pass views in exactly
   * this parameter order for each field to receive the view of its declared type.
   */
  protected ActivityFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TitleTextView titleBar, FrameLayout flSearch, FrameLayout flClear,
      TitleTextView tvCenter, FrameLayout flFilter, TextView tvRight, FrameLayout flSort,
      ImageView ivFilter, ImageView ivSearch, TextView tvCancel, TextView tvConfirm,
      FrameLayout flContent, TextView tvSpace, ConstraintLayout clRoot, ImageView ivEmpty,
      TitleEditText searchEt, EditText etSearch, LinearLayout llBottom,
      ConstraintLayout amRefresh, LayoutPlaceholderLoadingBinding placeholderLoading,
      ImageView tvSpace2, SmartRefreshLayout refreshLayout, RelativeLayout amFrame,
      TitleTextView flClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flSearch = flSearch;
    this.flClear = flClear;
    this.flFilter = flFilter;
    this.flSort = flSort;
    this.ivSearch = ivSearch;
    this.ivDel = tvCancel;
    this.ivFilter = tvConfirm;
    this.flContent = flContent;
    this.ivSort = clRoot;
    this.llBold = llBottom;
    this.placeholderLoading = placeholderLoading;
    // Registration uses the stored field, so it must follow the assignment above.
    setContainedBinding(this.placeholderLoading);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewDelegate(@Nullable FileSearchViewDelegate viewDelegate);

  @Nullable
  public FileSearchViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
