/*
 * Base binding for a divider row that exposes no views and declares no variables.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterMineDividerBinding extends ViewDataBinding {

    protected AdapterMineDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
