/*
 * Declares the typed views of a tag report details layout (title views, captions, a line chart, a
 * ring progress view, a value text and the included loading placeholder) and the bindable view
 * delegate. A concrete subclass fills in these views and implements setViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and assigned once in the constructor, so subclasses must pass the
 * mapped views in at construction.
 */
public abstract class ActivityTagReportDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleBar;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final com.timqi.sectorprogressview.ColorfulRingProgressView progressRing;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleStart;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleEnd;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleMiddle;
    @NonNull
    public final android.widget.TextView captionOne;
    @NonNull
    public final android.widget.TextView captionTwo;
    @NonNull
    public final android.widget.TextView captionThree;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleFour;
    @NonNull
    public final android.widget.TextView captionFour;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleFive;
    @NonNull
    public final android.widget.TextView captionFive;
    // variables
    @Bindable
    protected com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsViewDelegate viewDelegate;

    /**
     * The parameter order is fixed; a subclass must pass views in exactly this sequence, or the
     * casts it made will land in the wrong fields.
     */
    protected ActivityTagReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.galvalin.baodao.customview.TitleTextView titleBar
            , android.widget.ImageView iconImage
            , com.github.mikephil.charting.charts.LineChart lineChart
            , com.timqi.sectorprogressview.ColorfulRingProgressView progressRing
            , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading
            , android.widget.TextView valueText
            , android.widget.RelativeLayout rlLoadingBar
            , com.galvalin.baodao.customview.TitleTextView titleStart
            , com.galvalin.baodao.customview.TitleTextView titleEnd
            , com.galvalin.baodao.customview.TitleTextView titleMiddle
            , android.widget.TextView captionOne
            , android.widget.TextView captionTwo
            , android.widget.TextView captionThree
            , com.galvalin.baodao.customview.TitleTextView titleFour
            , android.widget.TextView captionFour
            , com.galvalin.baodao.customview.TitleTextView titleFive
            , android.widget.TextView captionFive
            , android.widget.ImageView info
            , View viewBottomSheet
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, handed
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.iconImage = iconImage;
        this.lineChart = lineChart;
        this.progressRing = progressRing;
        this.placeholderLoading = placeholderLoading;
        // Registers the placeholder as a contained child binding, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.placeholderLoading);
        this.valueText = valueText;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
        this.titleMiddle = titleMiddle;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.titleFour = titleFour;
        this.captionFour = captionFour;
        this.titleFive = titleFive;
        this.captionFive = captionFive;
    }

    /**
     * Implemented by the concrete subclass; the delegate type ties this binding to the tag report
     * details screen.
     */
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsViewDelegate viewDelegate);

}
