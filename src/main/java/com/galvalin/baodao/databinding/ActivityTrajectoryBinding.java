/*
 * Holds final references to the views of one layout, among them a line chart and a ring progress
 * view, handed in once by a subclass constructor, plus a delegate the layout binds to. The
 * included loading layout is a binding of its own and is registered as contained, so it runs with
 * this one. The setter for the delegate is abstract, leaving the subclass to store it and schedule
 * a rebind; the getter returns the stored field.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.team.trajectory.TrajectoryViewDelegate;
import com.github.mikephil.charting.charts.LineChart;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Each public view field is final and set only in the constructor, so the references stay fixed
 * for the binding's life.
 */
public abstract class ActivityTrajectoryBinding extends ViewDataBinding {
    @NonNull
    public final TitleTextView tvChartTitle;
    @NonNull
    public final ImageView ivBack;
    /**
     * LineChart comes from the MPAndroidChart library.
     */
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final ColorfulRingProgressView viewProgress;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loading;
    @NonNull
    public final TextView tvLogState;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TitleTextView tabStatus1;
    @NonNull
    public final TitleTextView tabStatus2;
    @NonNull
    public final TitleTextView tabStatus3;
    @NonNull
    public final TitleTextView tabStatus4;
    @NonNull
    public final TitleTextView tabStatus5;
    @NonNull
    public final TitleTextView tabStatus6;
    @NonNull
    public final TitleTextView tvMore;
    @NonNull
    public final TitleTextView tvProgressTitle;
    @NonNull
    public final TitleTextView tvProgressHint;
    @NonNull
    public final TextView tabType1;
    @NonNull
    public final TextView tvNullFollow;
    @NonNull
    public final TextView tabType3;
    @NonNull
    public final TitleTextView tvTitle;
    @NonNull
    public final TextView tabType2;
    @NonNull
    public final TextView tabType4;
    @NonNull
    public final ImageView dividerTop;
    @NonNull
    public final View viewTabTrajectory;

    @Bindable
    protected TrajectoryViewDelegate mViewDelegate;

    /**
     * The arguments arrive in a fixed order matched by the subclass, and each is stored into the
     * field of the same name.
     */
    protected ActivityTrajectoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleTextView tvChartTitle
        , ImageView ivBack
        , LineChart lineChart
        , ColorfulRingProgressView viewProgress
        , LayoutPlaceholderLoadingBinding loading
        , TextView tvLogState
        , RelativeLayout container
        , TitleTextView tabStatus1
        , TitleTextView tabStatus2
        , TitleTextView tabStatus3
        , TitleTextView tabStatus4
        , TitleTextView tabStatus5
        , TitleTextView tabStatus6
        , TitleTextView tvMore
        , TitleTextView tvProgressTitle
        , TitleTextView tvProgressHint
        , TextView tabType1
        , TextView tvNullFollow
        , TextView tabType3
        , TitleTextView tvTitle
        , TextView tabType2
        , TextView tabType4
        , ImageView dividerTop
        , View viewTabTrajectory) {
        // The superclass needs the component and root first, since Java runs super() before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChartTitle = tvChartTitle;
        this.ivBack = ivBack;
        this.lineChart = lineChart;
        this.viewProgress = viewProgress;
        this.loading = loading;
        // loading must be assigned before this call reads it; once registered, a rebind it asks
        // for is passed up to this binding.
        setContainedBinding(this.loading);
        this.tvLogState = tvLogState;
        this.container = container;
        this.tabStatus1 = tabStatus1;
        this.tabStatus2 = tabStatus2;
        this.tabStatus3 = tabStatus3;
        this.tabStatus4 = tabStatus4;
        this.tabStatus5 = tabStatus5;
        this.tabStatus6 = tabStatus6;
        this.tvMore = tvMore;
        this.tvProgressTitle = tvProgressTitle;
        this.tvProgressHint = tvProgressHint;
        this.tabType1 = tabType1;
        this.tvNullFollow = tvNullFollow;
        this.tabType3 = tabType3;
        this.tvTitle = tvTitle;
        this.tabType2 = tabType2;
        this.tabType4 = tabType4;
        this.dividerTop = dividerTop;
        this.viewTabTrajectory = viewTabTrajectory;
    }

    /**
     * getViewDelegate reads mViewDelegate, so an implementation that does not store into it leaves
     * the getter returning null.
     */
    public abstract void setViewDelegate(@Nullable TrajectoryViewDelegate viewDelegate);

    @Nullable
    public TrajectoryViewDelegate getViewDelegate() {
        // Null until a delegate has been set.
        return mViewDelegate;
    }
}
