/*
 * Declares the view fields and the viewDelegate variable for the file-record details layout, which
 * a concrete subclass binds. The constructor stores the views it receives and registers the
 * included placeholder-loading binding as a child; getViewDelegate returns whatever the subclass's
 * setViewDelegate last put in mViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewDelegate;

public abstract class ActivityFileRecordDetailsBinding extends ViewDataBinding {
  @Bindable
  protected FileRecordDetailsViewDelegate mViewDelegate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TitleTextView titleBar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This is a binding for the included loading layout, not a plain view; its bindings run as part
   * of this binding's passes.
   */
  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleTextView titleBarRight;

  protected ActivityFileRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TitleTextView titleBar, FrameLayout flContent,
      ImageView ivEmpty, FrameLayout flLoading, LinearLayout llBottom,
      LayoutPlaceholderLoadingBinding placeholderLoading, RelativeLayout includePlaceholderLoading,
      RecyclerView recyclerView, TitleTextView titleBarRight) {
    // _localFieldCount sizes the base class's table of observed fields; the details subclass
    // passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.flContent = flContent;
    this.ivEmpty = ivEmpty;
    this.flLoading = flLoading;
    this.llBottom = llBottom;
    this.placeholderLoading = placeholderLoading;
    // Marks this binding as the container of the placeholder binding, so the child's rebind
    // requests go through this one. It must come after the field is assigned, since the stored
    // reference is what gets registered.
    setContainedBinding(this.placeholderLoading);
    this.recyclerView = recyclerView;
    this.titleBarRight = titleBarRight;
  }

  public abstract void setViewDelegate(@Nullable FileRecordDetailsViewDelegate viewDelegate);

  @Nullable
  public FileRecordDetailsViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
