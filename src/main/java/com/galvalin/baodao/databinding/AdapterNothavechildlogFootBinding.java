/*
 * Abstract base for the foot item binding; it adds no views or variables and only forwards its
 * arguments to ViewDataBinding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterNothavechildlogFootBinding extends ViewDataBinding {

    protected AdapterNothavechildlogFootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
