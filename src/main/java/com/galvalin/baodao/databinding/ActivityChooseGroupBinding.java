/*
 * Declares the choose-group screen's binding type: public handles on imageView, titleView,
 * recyclerView and the included placeholder binding, plus a bindable ChooseGroupViewDelegate set
 * through the abstract setDelegate. The constructor keeps only those views; the remaining view
 * arguments are not stored.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChooseGroupBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final com.galvalin.baodao.customview.TitleTextView titleView;
  @Bindable
  protected com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate delegate;
  @NonNull
  public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ActivityChooseGroupBinding(Object _bindingComponent,
    android.view.View _root, int _localFieldCount
    // views
    , android.widget.ImageView imageView, com.galvalin.baodao.customview.TitleTextView titleView, android.widget.ImageView imageView1
    , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLayout, android.widget.RelativeLayout topBarLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.galvalin.baodao.customview.TitleTextView titleTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // views
    this.imageView = imageView;
    this.titleView = titleView;
    this.placeholderLayout = placeholderLayout;
    // Marks this binding as the placeholder binding's container, so the included layout is handled
    // as part of this one.
    setContainedBinding(this.placeholderLayout);
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the concrete binding, which also schedules a rebind.
   */
  public abstract void setDelegate(
    @Nullable com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate delegate);

  @Nullable
  public com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate getDelegate() {
    return delegate;
  }
}
