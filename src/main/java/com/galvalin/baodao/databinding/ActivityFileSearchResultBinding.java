/*
 * Declares the typed view handles and the bindable view delegate for the file search result
 * layout. A generated subclass fills them from its binding array and performs the actual binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultViewDelegate;

public abstract class ActivityFileSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FileSearchResultViewDelegate mViewDelegate;

  /**
   * Views arrive by position from the subclass's binding array. Only the views assigned below are
   * kept as fields.
   */
  protected ActivityFileSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTop, TextView ivTitle, FrameLayout frameTop,
      ImageView imageBottom, FrameLayout frameBottom, LinearLayout contentLayout,
      LayoutPlaceholderLoadingBinding placeholder, SmartRefreshLayout refreshLayout,
      RelativeLayout head, RecyclerView recyclerView, TitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.frameTop = frameTop;
    this.imageBottom = imageBottom;
    this.frameBottom = frameBottom;
    this.contentLayout = contentLayout;
    this.placeholder = placeholder;
    // Runs after the field is assigned and registers the included placeholder as a child binding
    // of this one.
    setContainedBinding(this.placeholder);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the delegate and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewDelegate(@Nullable FileSearchResultViewDelegate viewDelegate);

  @Nullable
  public FileSearchResultViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
