/*
 * Declares the my-file views that callers can reach directly (empty image, included loading
 * placeholder, SmartRefreshLayout and content container) and the bindable MyFileViewDelegate; a
 * subclass maps the views and implements setViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileViewDelegate;

public abstract class FragmentMyfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Null until setViewDelegate runs; the subclass reads it when it executes bindings.
   */
  @Bindable
  protected MyFileViewDelegate mViewDelegate;

  protected FragmentMyfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, LayoutPlaceholderLoadingBinding loadingLayout,
      SmartRefreshLayout refreshLayout, ConstraintLayout contentLayout, ImageView editImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.loadingLayout = loadingLayout;
    // Makes this binding the container of the placeholder so that rebind requests from the
    // placeholder go through this binding.
    setContainedBinding(this.loadingLayout);
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewDelegate(@Nullable MyFileViewDelegate viewDelegate);

  @Nullable
  public MyFileViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
