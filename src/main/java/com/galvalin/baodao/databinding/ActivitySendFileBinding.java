/*
 * Declares the send-file screen's binding contract: the public view references callers use, a
 * bindable SendFileViewDelegate, and an abstract setter that a subclass implements. The
 * constructor receives more views than it stores; only six of them become fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.sendfile.SendFileViewDelegate;

public abstract class ActivitySendFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TitleTextView sendButton;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final TextView statusText;

  /**
   * The binding code reads this on each pass; while it is null, no view-model data reaches the
   * views.
   */
  @Bindable
  protected SendFileViewDelegate delegate;

  protected ActivitySendFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView addImage, TextView button, TitleTextView sendButton,
      RecyclerView fileList, FrameLayout layoutPanel, LayoutPlaceholderLoadingBinding placeholderLoading,
      TextView statusText, SeekBar subscriberSeekbar, RelativeLayout tipLayout,
      TitleTextView titleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.addImage = addImage;
    this.sendButton = sendButton;
    this.fileList = fileList;
    this.placeholderLoading = placeholderLoading;
    // This links the included loading binding to this one, so its rebinds are scheduled through
    // this binding.
    setContainedBinding(this.placeholderLoading);
    this.statusText = statusText;
  }

  public abstract void setDelegate(@Nullable SendFileViewDelegate delegate);

  @Nullable
  public SendFileViewDelegate getDelegate() {
    return delegate;
  }
}
