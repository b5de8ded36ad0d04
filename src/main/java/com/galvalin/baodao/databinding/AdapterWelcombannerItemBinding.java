/*
 * Base binding for a banner item whose only child is a plain ImageView, which the constructor
 * receives but does not keep in a field.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterWelcombannerItemBinding extends ViewDataBinding {

  protected AdapterWelcombannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
