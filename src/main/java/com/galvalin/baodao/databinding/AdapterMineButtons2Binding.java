/*
 * Base for a menu button row binding: it exposes the container view found by id and holds the
 * HomeMenuBean shown, which the subclass stores through setMenu and then rebinds.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.HomeMenuBean;

public abstract class AdapterMineButtons2Binding extends ViewDataBinding {
    @NonNull
    public final View container;

    @Bindable
    protected HomeMenuBean mMenu;

    protected AdapterMineButtons2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setMenu(@Nullable HomeMenuBean menu);

    @Nullable
    public HomeMenuBean getMenu() {
        // Null until setMenu is first called.
        return mMenu;
    }
}
