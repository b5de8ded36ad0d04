/*
 * Base binding for a selectable VIP plan item. It exposes the container, the price, mark-price and
 * name text views, and two plain views stored as v1 and v2. The subclass implements setVip, and
 * getVip returns the stored Vip.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.vip.instans.Vip;

public abstract class AdapterVipItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrice3;
    @NonNull
    public final TextView tvItemName;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;

    @Bindable
    protected Vip vip;

    protected AdapterVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , FrameLayout flContainer, TextView tvPrice, TextView tvMarkPrice, TextView tvItemName, View viewSelectMark, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvPrice = tvPrice;
        this.tvPrice3 = tvMarkPrice;
        this.tvItemName = tvItemName;
        this.v1 = viewSelectMark;
        this.v2 = viewDivider;
    }

    public abstract void setVip(@Nullable Vip vip);

    @Nullable
    public Vip getVip() {
        return vip;
    }
}
