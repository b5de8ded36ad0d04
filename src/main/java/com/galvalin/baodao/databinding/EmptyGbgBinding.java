/*
 * Base binding for a layout with no exposed child views. It carries a FootBean variable that the
 * subclass stores through setFootBean and that getFootBean returns unchanged.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.FootBean;

public abstract class EmptyGbgBinding extends ViewDataBinding {

  @Bindable
  protected FootBean mFootBean;

  protected EmptyGbgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFootBean(@Nullable FootBean footBean);

  @Nullable
  public FootBean getFootBean() {
    return mFootBean;
  }
}
