/*
 * Declares the choose-person screen's binding type: public handles on imageView, titleView, the
 * included placeholder binding, recyclerView, textView and pageTitle, plus a bindable
 * ChoosePersonViewDelegate set through the abstract setDelegate and read back by getDelegate.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChoosePersonBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final com.galvalin.baodao.customview.TitleTextView titleView;
  @Bindable
  protected com.galvalin.baodao.ui.chooseperson.ChoosePersonViewDelegate delegate;
  @NonNull
  public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView textView;
  @NonNull
  public final com.galvalin.baodao.customview.TitleTextView pageTitle;

  protected ActivityChoosePersonBinding(Object _bindingComponent,
    android.view.View _root, int _localFieldCount
    // views
    , android.widget.ImageView imageView, com.galvalin.baodao.customview.TitleTextView titleView, android.widget.ImageView imageView1
    , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLayout, android.widget.RelativeLayout topBarLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView, com.galvalin.baodao.customview.TitleTextView titleTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // views
    this.imageView = imageView;
    this.titleView = titleView;
    // The placeholderLayout argument is stored as placeholderLoading, and setContainedBinding then
    // marks this binding as its container.
    this.placeholderLoading = placeholderLayout;
    setContainedBinding(this.placeholderLoading);
    this.recyclerView = recyclerView;
    this.textView = textView;
    // The titleTextView argument becomes pageTitle; imageView1 and topBarLayout are accepted but
    // not kept.
    this.pageTitle = titleTextView;
  }

  public abstract void setDelegate(
    @Nullable com.galvalin.baodao.ui.chooseperson.ChoosePersonViewDelegate delegate);

  @Nullable
  public com.galvalin.baodao.ui.chooseperson.ChoosePersonViewDelegate getDelegate() {
    return delegate;
  }
}
