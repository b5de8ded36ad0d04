/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): what every chart
 * view has: its data, x axis, description, legend, marker and highlight, the X/Y phase animation,
 * and the "no data" text. Subclasses draw the data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
    }

    public T getData() { return mData; }

    /** removes the data and redraws */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** highlights a value, or none with null */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }

    /** draws the x extent and the y values growing from 0 to full over the two durations */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.setInterpolator(easing);
        x.addUpdateListener(a -> { mPhaseX = (float) a.getAnimatedValue(); postInvalidate(); });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.setInterpolator(easing);
        y.addUpdateListener(a -> { mPhaseY = (float) a.getAnimatedValue(); postInvalidate(); });
        mPhaseX = 0f;
        mPhaseY = 0f;
        x.start();
        y.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Child views are never laid out here, unlike the library, which lays each child over the
     * whole chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** draws the "no data" text when there is no data; subclasses draw the data after this */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(10), getHeight() - dp(10), mTextPaint);
        }
    }
}
