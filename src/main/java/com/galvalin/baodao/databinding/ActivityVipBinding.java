/*
 * Declares the VIP screen's binding: the image view, the included loading binding, the recycler
 * view and a bindable VipViewDelegate, with setDelegate left to the subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.vip.VipViewDelegate;

// VIP会员页面视图绑定，负责管理VIP会员相关功能的UI组件
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected VipViewDelegate mDelegate;

  /**
   * Only imageView, loadingLayout and recyclerView are stored; titleText, titleContainer and
   * titleView are received but not kept.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, LayoutPlaceholderLoadingBinding loadingLayout,
      RelativeLayout titleContainer, RecyclerView recyclerView, TitleTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    // Registers the included loading binding as contained in this one, before recyclerView is
    // stored.
    setContainedBinding(this.loadingLayout);
    this.recyclerView = recyclerView;
  }

  public abstract void setDelegate(@Nullable VipViewDelegate delegate);

  @Nullable
  public VipViewDelegate getDelegate() {
    return mDelegate;
  }
}
