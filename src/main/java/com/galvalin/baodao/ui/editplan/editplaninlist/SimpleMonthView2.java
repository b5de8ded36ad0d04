/*
 * Draws month-grid cells with the same rings as SimpleMonthView, but a schemed day is marked by
 * colouring its number through mSchemeTextPaint instead of drawing a dot, and today's date gets no
 * paint of its own.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class SimpleMonthView2 extends MonthView {

    private int circleRadius;


    public SimpleMonthView2(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // STROKE keeps the selection mark an outline.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
    }

    // 计算圆的半径
    @Override
    protected void onPreviewHook() {
        int width = Math.min(mItemWidth, mItemHeight);
        // Same integer rule as the other views: min(90, 60) = 60 gives 60 / 5 * 2 = 24.
        circleRadius = width / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int w, int h) {

    }

    // 在格子中心画圆
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The scheme ring shares the selection ring's centre and radius and differs only in paint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    // 绘制日期数字，按标记设置文字颜色
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // A selected day always uses mSelectTextPaint, whatever its scheme or month.
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (hasScheme) {
            // mSchemeTextPaint changes only for "全部" or "部分". For any other scheme string it keeps the colour
            // last set, possibly from an earlier cell.
            if(calendar.getScheme().equals("全部"))
            {

                mSchemeTextPaint.setColor(Color.parseColor("#000000"));

            } else if (calendar.getScheme().equals("部分")) {
                mSchemeTextPaint.setColor(Color.parseColor("#FFC300"));
            }

            // mSchemeTextPaint is used only when isCurrentMonth() is true; otherwise
            // mOtherMonthTextPaint is used.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            // Unschemed days choose only between the current-month and other-month paints.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }
}
