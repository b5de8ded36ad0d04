/*
 * Abstract binding for a plan item; it exposes three of the layout's views as fields and holds the
 * bound Plan, which subclasses write through setPlan.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.Plan;

public abstract class AdapterNothavechildlogPlan2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlanChildImg;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvPlanOperation;
    /**
     * Written by the implementing setPlan and returned as is by getPlan; it is null until a plan
     * is set.
     */
    @Bindable
    protected Plan mPlan;

    protected AdapterNothavechildlogPlan2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivPlanChildImg
            , ImageView ivStartworkSelected
            , ConstraintLayout clRoot
            , TextView tvDetail
            , TextView tvPlanOperation
            , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlanChildImg = ivPlanChildImg;
        this.clRoot = clRoot;
        this.tvPlanOperation = tvPlanOperation;
    }

    /**
     * The implementation in this document stores the plan, sets dirty bit 0x1, notifies id 3 and
     * requests a rebind.
     */
    public abstract void setPlan(@Nullable Plan plan);

    @Nullable
    public Plan getPlan() {
        return mPlan;
    }
}
