/*
 * Declares the abstract data binding that keeps the views mapped by its implementing subclass as
 * public final fields, along with a bindable GroupManagementViewDelegate. The constructor stores
 * the views and registers the included loading placeholder as a contained binding, and subclasses
 * implement setViewDelegate.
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
import com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate;

public abstract class ActivityGroupManagementBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView searchList;

  @Bindable
  protected GroupManagementViewDelegate mViewDelegate;

  protected ActivityGroupManagementBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage, TextView titleText, TextView summaryText, EditText searchEdit, LayoutPlaceholderLoadingBinding loadingLayout,
         RelativeLayout rootLayout,  RecyclerView listView,  TitleTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.searchEdit = searchEdit;
    this.placeholderLoading = loadingLayout;
    // Registering the placeholder makes this binding its container.
    setContainedBinding(this.placeholderLoading);
    this.searchList = listView;
  }

  /**
   * Implementations assign mViewDelegate, and getViewDelegate returns it, which is null until a
   * delegate is set.
   */
  public abstract void setViewDelegate(@Nullable GroupManagementViewDelegate viewDelegate);

  @Nullable
  public GroupManagementViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
