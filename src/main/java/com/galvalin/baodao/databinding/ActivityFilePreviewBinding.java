/*
 * Abstract binding for a layout that keeps the back icon and the included loading placeholder,
 * with one bindable view delegate; the constructor also receives a WebView, a title and a list
 * container from the subclass's mapped views.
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

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filepreview.FilePreviewViewDelegate;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  /**
   * Read back as is by getViewDelegate, and null until the subclass setter assigns it.
   */
  @Bindable
  protected FilePreviewViewDelegate mViewDelegate;

  protected ActivityFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView doneText, LayoutPlaceholderLoadingBinding loadingLayout,
      WebView webView, RelativeLayout listLayout, TitleTextView titleField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.loadingLayout = loadingLayout;
    // Passes the field just assigned, so the order of these two lines matters.
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setViewDelegate(@Nullable FilePreviewViewDelegate viewDelegate);

  @Nullable
  public FilePreviewViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
