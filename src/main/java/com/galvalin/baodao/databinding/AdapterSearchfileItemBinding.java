/*
 * Abstract binding base for a search-result file row. It exposes the name text, size text and item
 * layout as public fields and holds the bindable FileData that a subclass binds.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData;

public abstract class AdapterSearchfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TitleTextView fileNameText;

  @NonNull
  public final TitleTextView fileSizeText;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * A subclass's setFileData stores the row's data here before rebinding. getFileData returns null
   * until that call.
   */
  @Bindable
  protected FileData mFileData;

  protected AdapterSearchfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileIcon, ImageView fileMore, TitleTextView fileNameText,
      TitleTextView fileSizeText, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.itemLayout = itemLayout;
  }

  public abstract void setFileData(@Nullable FileData FileData);

  @Nullable
  public FileData getFileData() {
    return mFileData;
  }
}
