/*
 * Declares the video preview screen's binding: the image view, the included loading binding and a
 * bindable VideoPreviewViewDelegate, with setDelegate left to the subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.videopreview.VideoPreviewViewDelegate;

// 视频预览页面视图绑定，负责管理视频播放的UI组件
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @Bindable
  protected VideoPreviewViewDelegate mDelegate;

  /**
   * Of the five views passed in, only imageView and loadingLayout are stored as fields.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, StandardGSYVideoPlayer videoView,
      LayoutPlaceholderLoadingBinding loadingLayout, RelativeLayout titleContainer,
      TitleTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    // Registers the included loading binding as contained in this binding, right after it is
    // stored.
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setDelegate(@Nullable VideoPreviewViewDelegate delegate);

  @Nullable
  public VideoPreviewViewDelegate getDelegate() {
    return mDelegate;
  }
}
