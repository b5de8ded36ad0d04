/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a radar chart.
 * Draws the web (spokes and inner rings), each data set as a closed polygon with its fill and
 * outline, and the spoke and value-axis labels. Rotation by touch is not implemented; its switch
 * is kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis();
    private boolean mRotationEnabled = true;
    private boolean mDrawWeb = true;
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() { return mYAxis; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public void setDrawWeb(boolean enabled) { mDrawWeb = enabled; }
    public void setWebLineWidth(float width) { mWebLineWidth = width; }
    public void setWebLineWidthInner(float width) { mInnerWebLineWidth = width; }
    public void setWebColor(int color) { mWebColor = color; }
    public void setWebColorInner(int color) { mWebColorInner = color; }
    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        int spokes = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        if (spokes == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(mXAxis.isEnabled() ? 30 : 15);
        // Ring values divide the exact axis range into equal steps here. The library's radar axis
        // renderer rounds the label step to a significant figure and moves the axis ends onto the
        // rounded labels.
        mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        float range = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        float slice = 360f / spokes;

        if (mDrawWeb) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mWebColor);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidth));
            for (int i = 0; i < spokes; i++) {
                canvas.drawLine(cx, cy, x(cx, radius, slice * i), y(cy, radius, slice * i), mPaint);
            }
            mPaint.setColor(mWebColorInner);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
            int levels = mYAxis.getLabelCount();
            for (int j = 1; j < levels; j++) {
                float r = radius * j / (levels - 1);
                canvas.drawPath(polygon(cx, cy, spokes, slice, i -> r), mPaint);
            }
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = polygon(cx, cy, set.getEntryCount(), slice * mPhaseX,
                    i -> (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / range * radius * mPhaseY);
            if (set.isDrawFilledEnabled()) {
                LineChart.drawFill(canvas, path, set.getFillDrawable(), set.getFillColor(), set.getFillAlpha());
            }
            if (set.getLineWidth() > 0 || !set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                canvas.drawPath(path, mPaint);
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float r = (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / range * radius * mPhaseY;
                    canvas.drawText(mYAxis.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                            x(cx, r, slice * i * mPhaseX), y(cy, r, slice * i * mPhaseX) - dp(5), mTextPaint);
                }
            }
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < spokes; i++) {
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(i, mXAxis),
                        x(cx, radius + dp(15), slice * i), y(cy, radius + dp(15), slice * i), mTextPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setColor(mYAxis.getTextColor());
            int levels = mYAxis.getLabelCount();
            for (int j = 0; j < levels; j++) {
                float value = mYAxis.mAxisMinimum + range * j / (levels - 1);
                canvas.drawText(mYAxis.getValueFormatter().getAxisLabel(value, mYAxis), cx + dp(10), cy - radius * j / (levels - 1), mTextPaint);
            }
        }
        drawDescription(canvas);
    }

    private interface Radius {
        float of(int index);
    }

    private static Path polygon(float cx, float cy, int count, float slice, Radius radius) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = radius.of(i);
            if (i == 0) {
                path.moveTo(x(cx, r, 0), y(cy, r, 0));
            } else {
                path.lineTo(x(cx, r, slice * i), y(cy, r, slice * i));
            }
        }
        path.close();
        return path;
    }

    /** the first spoke points up; angles run clockwise */
    private static float x(float cx, float r, float angle) {
        return cx + r * (float) Math.cos(Math.toRadians(angle + 270));
    }

    private static float y(float cy, float r, float angle) {
        return cy + r * (float) Math.sin(Math.toRadians(angle + 270));
    }
}
