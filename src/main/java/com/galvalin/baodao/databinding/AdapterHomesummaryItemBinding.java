/*
 * Base type for the summary item row binding. It exposes the permission text, six ImageViews, a
 * TagFlowLayout and two plain Views (contentLayout and deleteButton) as final fields filled once
 * by the constructor. It also holds the SumRsp.SumBean that the subclass's setSumBean stores. The
 * subclass binds only the bean's content, to a view of its own, so every exposed view is left for
 * callers to fill.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterHomesummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView permission;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View deleteButton;

    @Bindable
    protected SumRsp.SumBean mSumBean;

    protected AdapterHomesummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView permission
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , ImageView fourthImage
        , ImageView fifthImage
        , ImageView sixthImage
        , TagFlowLayout idFlowlayout
        , View contentLayout
        , View deleteButton) {
        // Fields are assigned in constructor parameter order, which the subclass fills from slots
        // 1 to 10; swapping two ImageView arguments would raise no error and would only change
        // which field holds which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.permission = permission;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.idFlowlayout = idFlowlayout;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
    }

    public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

    @Nullable
    public SumRsp.SumBean getSumBean() {
        // Returns the bean last passed to setSumBean, or null before the first call.
        return mSumBean;
    }
}
