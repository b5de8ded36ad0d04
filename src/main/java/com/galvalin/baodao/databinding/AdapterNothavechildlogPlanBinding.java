/*
 * Holds the views of a plan row (eiRatingview, declared as a plain View, the image view
 * ivNoticeTime and the text views tvPermissions, tvContent, tvNoticeTime and tvStatus) together
 * with a bindable Plan. A subclass stores the Plan through setPlan, and getPlan returns the stored
 * value, or null until one is set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.Plan;

public abstract class AdapterNothavechildlogPlanBinding extends ViewDataBinding {
    /**
     * Typed only as View, so code that needs a specific widget's methods must cast it.
     */
    @NonNull
    public final View eiRatingview;
    @NonNull
    public final ImageView ivNoticeTime;
    @NonNull
    public final TextView tvPermissions;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNoticeTime;
    @NonNull
    public final TextView tvStatus;

    /**
     * Protected for the subclass setter; nothing in this class assigns it.
     */
    @Bindable
    protected Plan mPlan;

    /**
     * Each view argument is stored once in its final field, so the references stay fixed for the
     * binding's life.
     */
    protected AdapterNothavechildlogPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View eiRatingview
        , ImageView ivNoticeTime
        , TextView tvPermissions
        , TextView tvContent
        , TextView tvNoticeTime
        , TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eiRatingview = eiRatingview;
        this.ivNoticeTime = ivNoticeTime;
        this.tvPermissions = tvPermissions;
        this.tvContent = tvContent;
        this.tvNoticeTime = tvNoticeTime;
        this.tvStatus = tvStatus;
    }

    public abstract void setPlan(@Nullable Plan plan);

    @Nullable
    public Plan getPlan() {
        return mPlan;
    }
}
