/*
 * Holds typed references to the views of a summary list item bound to a SumRsp.SumBean. The views
 * are an item layout, text lines, a TagFlowLayout, two image rows holding six image views, and
 * texts for the position and the work-day sum. A subclass passes the views in through the
 * constructor and implements setSumBean. getSumBean returns the protected mSumBean field.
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

import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterSumindayItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView line0;
    @NonNull
    public final TagFlowLayout flowlayout;
    @NonNull
    public final ConstraintLayout imageLayout1;
    @NonNull
    public final ConstraintLayout imageLayout2;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final TextView layout0;
    @NonNull
    public final TextView sumPositionText;
    @NonNull
    public final TextView workDaysSumText;

    @Bindable
    protected SumRsp.SumBean mSumBean;

    /**
     * Arguments are stored in final fields in the order given. Swapping two arguments of the same
     * type, such as image1 and image2, or two of the TextViews, would still compile but would bind
     * the wrong view. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected AdapterSumindayItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemLayout
        , TextView line0
        , TagFlowLayout flowlayout
        , ConstraintLayout imageLayout1
        , ConstraintLayout imageLayout2
        , ImageView image1
        , ImageView image2
        , ImageView image3
        , ImageView image4
        , ImageView image5
        , ImageView image6
        , TextView layout0
        , TextView sumPositionText
        , TextView workDaysSumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.line0 = line0;
        this.flowlayout = flowlayout;
        this.imageLayout1 = imageLayout1;
        this.imageLayout2 = imageLayout2;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.layout0 = layout0;
        this.sumPositionText = sumPositionText;
        this.workDaysSumText = workDaysSumText;
    }

    public abstract void setSumBean(@Nullable SumRsp.SumBean sumBean);

    @Nullable
    public SumRsp.SumBean getSumBean() {
        return mSumBean;
    }
}
