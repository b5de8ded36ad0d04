/*
 * Base type for a color row that holds one @Bindable ColorsIntBean. It declares no view fields,
 * getter or abstract setter, so the subclass keeps its own views and setter.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHavechildlogColorsBinding extends ViewDataBinding {

    protected AdapterHavechildlogColorsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected com.galvalin.baodao.ui.home.record.mylog.instans.ColorsIntBean colors;
}
