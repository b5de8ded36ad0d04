/*
 * Declares the abstract binding for a filter row that edits a FilterBean. It exposes the search
 * box, a key container, the reset label, the clear icon and its container, and leaves
 * setFilterBean to a subclass.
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
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean;

public abstract class AdapterRepositoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final FrameLayout keyContainer;
  @NonNull
  public final TitleTextView reset;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final FrameLayout clearContainer;
  /**
   * Read by the subclass both when pushing values to the views and when its watcher writes typed
   * text back.
   */
  @Bindable
  protected FilterBean filterBean;

  /**
   * Names differ from the fields: keyInput fills etSearch, caseTypeClear fills keyContainer,
   * titleView fills reset, clearIcon fills clearButton and clearButton fills clearContainer.
   */
  protected AdapterRepositoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText keyInput, FrameLayout caseTypeClear,
      TitleTextView titleView, ImageView clearIcon, FrameLayout clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = keyInput;
    this.keyContainer = caseTypeClear;
    this.reset = titleView;
    this.clearButton = clearIcon;
    this.clearContainer = clearButton;
  }

  public abstract void setFilterBean(@Nullable FilterBean filterBean);

  @Nullable
  public FilterBean getFilterBean() {
    return filterBean;
  }
}
