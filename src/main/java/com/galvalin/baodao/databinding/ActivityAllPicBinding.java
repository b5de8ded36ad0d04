/*
 * Declares the all-pictures screen's binding type: public handles on imageView, recyclerView and
 * the included placeholder binding, and a bindable AllPicViewDelegate that subclasses set through
 * setDelegate and that getDelegate returns.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAllPicBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @Bindable
  protected com.galvalin.baodao.ui.allpic.AllPicViewDelegate delegate;
  @NonNull
  public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLayout;

  protected ActivityAllPicBinding(Object _bindingComponent,
    android.view.View _root, int _localFieldCount
    // views
    , android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView
    , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLayout, android.widget.RelativeLayout relativeLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // views
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.placeholderLayout = placeholderLayout;
    // setContainedBinding marks this binding as the placeholder binding's container, so the
    // included layout is handled as part of this one.
    setContainedBinding(this.placeholderLayout);
  }

  public abstract void setDelegate(
    @Nullable com.galvalin.baodao.ui.allpic.AllPicViewDelegate delegate);

  @Nullable
  public com.galvalin.baodao.ui.allpic.AllPicViewDelegate getDelegate() {
    return delegate;
  }
}
