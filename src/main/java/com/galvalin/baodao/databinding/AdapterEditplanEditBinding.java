/*
 * Declares the views of an editable plan row alongside the PlanRsp.PlanBean they display: two
 * status images, a content EditText, a notice-time TextView and two plain views. The subclass
 * binds only the content text to the plan, in both directions. Callers reach the other views
 * through these final fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class AdapterEditplanEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivNzStatys;
    @NonNull
    public final EditText tvContent;
    @NonNull
    public final TextView tvNoticetime;
    @NonNull
    public final View checkView;
    @NonNull
    public final View detailsIcon;

    @Bindable
    protected PlanRsp.PlanBean mPlan;

    protected AdapterEditplanEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivStatus
        , ImageView ivNzStatys
        , EditText tvContent
        , TextView tvNoticetime
        , View checkView
        , View detailsIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.ivNzStatys = ivNzStatys;
        this.tvContent = tvContent;
        this.tvNoticetime = tvNoticetime;
        this.checkView = checkView;
        this.detailsIcon = detailsIcon;
    }

    /**
     * Implementations store the plan and schedule a rebind. getPlan returns the last plan set, or
     * null before any call.
     */
    public abstract void setPlan(@Nullable PlanRsp.PlanBean plan);

    @Nullable
    public PlanRsp.PlanBean getPlan() {
        return mPlan;
    }
}
