/*
 * Base type for the summary head row binding. It exposes the month and day TextViews and the
 * jiantou ImageView as final fields set once in the constructor, and keeps the bean passed to
 * setSumBean so getSumBean can return it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterHomesummaryHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView month;
    @NonNull
    public final TextView day;
    @NonNull
    public final ImageView jiantou;

    @Bindable
    protected SumRsp.SumBean mSumBean;

    protected AdapterHomesummaryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView month
        , TextView day
        , ImageView jiantou) {
        // The subclass passes the views already cast from its slot array; they are stored after
        // the super call and, being final, never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.month = month;
        this.day = day;
        this.jiantou = jiantou;
    }

    public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

    @Nullable
    public SumRsp.SumBean getSumBean() {
        return mSumBean;
    }
}
