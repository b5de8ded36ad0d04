/*
 * Base type for the manage ad row binding. It exposes the IvAd ImageView as a final field set once
 * by the constructor and keeps the HomeMenuBean passed to the subclass's setHomeMenuBean, which
 * getHomeMenuBean returns and which is null until set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.HomeMenuBean;

public abstract class AdapterManageAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView IvAd;

    @Bindable
    protected HomeMenuBean mHomeMenuBean;

    protected AdapterManageAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView IvAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.IvAd = IvAd;
    }

    public abstract void setHomeMenuBean(@Nullable HomeMenuBean homeMenuBean);

    @Nullable
    public HomeMenuBean getHomeMenuBean() {
        return mHomeMenuBean;
    }
}
