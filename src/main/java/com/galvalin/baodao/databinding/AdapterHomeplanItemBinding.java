/*
 * Abstract item binding for a plan row that exposes ten views and stores one PlanRsp.PlanBean in
 * mPlanBean. The subclass implements setPlanBean, getPlanBean returns the stored field, and the
 * public views let callers reach each view directly.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class AdapterHomeplanItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView noticeTimeText;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final View leftButton;
    @NonNull
    public final View rightButton;

    @Bindable
    protected PlanRsp.PlanBean mPlanBean;

    protected AdapterHomeplanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView labelText
        , ImageView arrowImage
        , ImageView noticeImage
        , TextView contentText
        , TextView noticeTimeText
        , View contentLayout
        , View divider
        , View leftButton
        , View rightButton) {
        // Arguments map to fields by position; two TextView or View arguments given in swapped
        // order would be accepted and bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.noticeImage = noticeImage;
        this.contentText = contentText;
        this.noticeTimeText = noticeTimeText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setPlanBean(@Nullable PlanRsp.PlanBean planBean);

    @Nullable
    public PlanRsp.PlanBean getPlanBean() {
        return mPlanBean;
    }
}
