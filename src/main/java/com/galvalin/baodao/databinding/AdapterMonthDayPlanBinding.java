/*
 * Holds the views of one plan row inside a day cell (the image views ivYxj and pt, the text view
 * tvContent and the LinearLayout ll) together with the bindable PlanRsp.PlanBean for that row. The
 * subclass stores the bean through setPlanBean, and getPlanBean reads back the stored value, which
 * may be null.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class AdapterMonthDayPlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivYxj;
    @NonNull
    public final ImageView pt;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout ll;

    /**
     * Protected so the subclass setter can store it; nothing in this class writes it.
     */
    @Bindable
    protected PlanRsp.PlanBean mPlanBean;

    protected AdapterMonthDayPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivYxj
        , ImageView pt
        , TextView tvContent
        , LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivYxj = ivYxj;
        this.pt = pt;
        this.tvContent = tvContent;
        this.ll = ll;
    }

    public abstract void setPlanBean(@Nullable PlanRsp.PlanBean planBean);

    @Nullable
    public PlanRsp.PlanBean getPlanBean() {
        return mPlanBean;
    }
}
