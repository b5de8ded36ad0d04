/*
 * Base type for the empty plan row binding; it declares no views and no variables and passes its
 * three arguments to ViewDataBinding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHomeplanItemEmptyBinding extends ViewDataBinding {
    protected AdapterHomeplanItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
