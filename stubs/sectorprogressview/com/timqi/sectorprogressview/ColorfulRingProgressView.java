/*
 * Stand-in for SectorProgressView (com.timqi.sectorprogressview), which no registry serves. Only
 * the member the app calls: setPercent(0..100) sets how much of a ring, drawn clockwise from the
 * top over a grey track, is filled.
 */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        paint.setColor(0xFFE1E1E1);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF3280FF);
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
    }
}
