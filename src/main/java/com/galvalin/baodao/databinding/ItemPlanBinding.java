/*
 * Holds typed references to the views of a plan list item bound to a PlanRsp.PlanBean. The views
 * are a status frame, check and type icons, a day layout, the content text and a line view. A
 * subclass implements setExd, and getExd returns the stored mExd.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class ItemPlanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStatus;

    @NonNull
    public final ImageView ivCheckIcon;

    @NonNull
    public final ImageView ivTypeIcon;

    @NonNull
    public final ConstraintLayout llDay;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vLine;

    @Bindable
    protected PlanRsp.PlanBean mExd;

    protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flStatus
        , ImageView ivCheckIcon
        , ImageView ivTypeIcon
        , ConstraintLayout llDay
        , TextView tvContent
        , View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatus = flStatus;
        this.ivCheckIcon = ivCheckIcon;
        this.ivTypeIcon = ivTypeIcon;
        this.llDay = llDay;
        this.tvContent = tvContent;
        this.vLine = vLine;
    }

    public abstract void setExd(@Nullable PlanRsp.PlanBean exd);

    @Nullable
    public PlanRsp.PlanBean getExd() {
        return mExd;
    }
}
