/*
 * Declares a binding that carries one SumRsp.SumBean for a list item and exposes no public view
 * fields. A subclass implements setData, and getData returns the stored mData, which is null until
 * something is set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterSumInDayBinding extends ViewDataBinding {

    @Bindable
    protected SumRsp.SumBean mData;

    protected AdapterSumInDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable SumRsp.SumBean data);

    @Nullable
    public SumRsp.SumBean getData() {
        return mData;
    }
}
