/*
 * Base binding for a banner item layout whose only child is a PhotoView; the constructor receives
 * that view but keeps no field for it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class AdapterWelcombannerItem2Binding extends ViewDataBinding {

  protected AdapterWelcombannerItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
