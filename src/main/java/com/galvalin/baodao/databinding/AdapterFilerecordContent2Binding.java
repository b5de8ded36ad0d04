/*
 * Abstract binding that holds one bindable Content2 value. A subclass implements setContent, and
 * getContent returns the field as it stands, which is null until something assigns it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.Content2;

public abstract class AdapterFilerecordContent2Binding extends ViewDataBinding {
  @Bindable
  protected Content2 content;

  protected AdapterFilerecordContent2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable Content2 content);

  @Nullable
  public Content2 getContent() {
    return content;
  }
}
