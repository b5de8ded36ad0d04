/*
 * Base type for the summary list's foot row binding; it holds the SumRsp.SumBean that the
 * subclass's setSumBean stores, which getSumBean returns and which is null until set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterHomesummaryFootBinding extends ViewDataBinding {

    @Bindable
    protected SumRsp.SumBean mSumBean;

    protected AdapterHomesummaryFootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

    @Nullable
    public SumRsp.SumBean getSumBean() {
        return mSumBean;
    }
}
