/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a line chart.
 * Draws the axes (lines, grid, labels), each data set as a line (linear, stepped or bezier) with
 * its fill, circles and value labels, the highlight line and the marker. Touch gestures are not
 * implemented; their switches are kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    private float toX(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mContent.width();
    }

    /**
     * Every data set is scaled by the left axis, whereas the library picks the left or right axis
     * from the set's axis dependency.
     */
    private float toY(float y) {
        return mContent.bottom - (y * mPhaseY - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(5) : 0;
        // The margins are fixed, with 25 dp kept for left-axis labels whatever their width,
        // whereas the library measures the labels to size its offsets.
        mContent.set(dp(15) + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? dp(25) : 0),
                dp(15) + (bottom ? 0 : labels), getWidth() - dp(15), getHeight() - dp(15) - (bottom ? labels : 0));
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // The lower bound always takes in 0, so values from 40 to 60 go in as 0 to 60, whereas the
        // library's axis by default starts just below the smallest value.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawAxes(canvas, bottom);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        // No legend is drawn here, though the library draws one by default.
        drawDescription(canvas);
    }

    private void drawAxes(Canvas canvas, boolean bottom) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            int n = mXAxis.getLabelCount();
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < n; i++) {
                float value = mXAxis.mAxisMinimum + (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * i / (n - 1);
                float x = toX(value);
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                if (mXAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), x,
                            bottom ? mContent.bottom + dp(mXAxis.getTextSize()) + dp(4) : mContent.top - dp(4), mTextPaint);
                }
            }
            mPaint.setColor(mXAxis.getAxisLineColor());
            float y = bottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            int n = mAxisLeft.getLabelCount();
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < n; i++) {
                float value = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / (n - 1);
                float y = mContent.bottom - mContent.height() * i / (n - 1);
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft), mContent.left - dp(4), y, mTextPaint);
                }
            }
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        // Only the axis line is drawn, whereas the library also draws labels and a grid for an
        // enabled right axis.
        if (mAxisRight.isEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toX(e.getX()), y = toY(e.getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, prevY);
                line.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                line.lineTo(x, y);
            } else {
                float mid = prevX + (x - prevX) / 2;
                line.cubicTo(mid, prevY, mid, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(toX(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            drawFill(canvas, fill, set.getFillDrawable(), set.getFillColor(), set.getFillAlpha());
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toX(e.getX()), y = toY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                // Values use the left axis's formatter, not the data set's own value formatter as
                // in the library.
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(set.getCircleRadius()) - dp(2), mTextPaint);
            }
        }
    }

    static void drawFill(Canvas canvas, Path fill, Drawable drawable, int color, int alpha) {
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            RectF bounds = new RectF();
            fill.computeBounds(bounds, true);
            drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setAlpha(alpha);
            canvas.drawPath(fill, paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        if (!set.isHighlightEnabled()) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() != mHighlight.getX()) {
                continue;
            }
            float x = toX(e.getX()), y = toY(e.getY());
            // Only the vertical line is drawn, whereas the library's line data sets also draw a
            // horizontal highlight line by default.
            if (set instanceof LineDataSet && ((LineDataSet) set).isVerticalHighlightIndicatorEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(((LineDataSet) set).getHighLightColor());
                mPaint.setStrokeWidth(dp(((LineDataSet) set).getHighlightLineWidth()));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mMarker != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, x, y);
            }
        }
    }
}
