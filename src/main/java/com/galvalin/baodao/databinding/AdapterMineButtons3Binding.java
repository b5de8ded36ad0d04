/*
 * Base for the three-field menu row binding: it exposes the container view found by id and holds
 * the HomeMenuBean set through setMenuItem, which the subclass stores before requesting a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.HomeMenuBean;

public abstract class AdapterMineButtons3Binding extends ViewDataBinding {
    @NonNull
    public final View container;

    @Bindable
    protected HomeMenuBean mMenuItem;

    protected AdapterMineButtons3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setMenuItem(@Nullable HomeMenuBean menuItem);

    @Nullable
    public HomeMenuBean getMenuItem() {
        // Null until setMenuItem is first called.
        return mMenuItem;
    }
}
