/*
 * Declares the abstract binding for a search row that edits a FilterBean2. It exposes the search
 * box, the reset label, the clear icon and its container, and leaves setFilterBean2 to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean2;

public abstract class AdapterRepositoryFilter2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final TitleTextView reset;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final FrameLayout clearContainer;
  /**
   * Read by the subclass when pushing values into the views and by its text watcher when writing
   * typed text back.
   */
  @Bindable
  protected FilterBean2 filterBean2;

  /**
   * Parameter names differ from the fields: keyInput fills etSearch, titleView fills reset,
   * clearIcon fills clearButton and clearButton fills clearContainer.
   */
  protected AdapterRepositoryFilter2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText keyInput, TitleTextView titleView, ImageView clearIcon,
      FrameLayout clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = keyInput;
    this.reset = titleView;
    this.clearButton = clearIcon;
    this.clearContainer = clearButton;
  }

  public abstract void setFilterBean2(@Nullable FilterBean2 filterBean2);

  @Nullable
  public FilterBean2 getFilterBean2() {
    return filterBean2;
  }
}
