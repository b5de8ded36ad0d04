/*
 * Draws the cells of one week row for the haibin CalendarView WeekView, with the same ring radius,
 * ring hooks, text paint choice and scheme dots as SimpleMonthView. The hooks here receive only x,
 * so every vertical position comes from mItemHeight or mTextBaseLine. circleRadius stays 0 until
 * onPreviewHook sets it.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

public class SimpleWeekView extends WeekView {

    private int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // STROKE makes the selection mark a ring.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
    }

    // 计算圆的半径
    @Override
    protected void onPreviewHook() {
        int width = Math.min(mItemWidth, mItemHeight);
        // Integer division comes first: a 110x70 cell gives 70 / 5 * 2 = 28.
        circleRadius = width / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    // 在格子中心画圆
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // There is no y offset here: the centre height is mItemHeight / 2 alone, unlike the month views,
        // which add the cell's y.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Drawn at the same centre and radius as the selection ring, with mSchemePaint set to
        // STROKE in onPreviewHook.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSchemePaint);
    }

    // 绘制日期数字及标记圆点
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Every text baseline and dot in this view uses mTextBaseLine directly, with no row offset.
        float top = mTextBaseLine;

        // Selected days use mSelectTextPaint and skip the scheme dots.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            if (!calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mOtherMonthTextPaint);
            } else {
                if (calendar.isCurrentDay()) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurDayTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
                }
            }
            // "日报" and "全部" share the #2AB914 dot, "部分" gets #ffab00, and any other scheme string
            // draws no dot; mSchemeLunarTextPaint is recoloured before each dot because it is
            // shared.
            if (((calendar.getScheme()).equals("日报")) || (calendar.getScheme()).equals("全部"))
            {
                mSchemeLunarTextPaint.setColor(Color.parseColor("#2AB914"));
                mSchemeLunarTextPaint.setStyle(Paint.Style.FILL);
                // x + mItemWidth / 2 equals cx; with mTextBaseLine 40 the dot's centre sits at y
                // 52 with radius 5.
                canvas.drawCircle(x + mItemWidth / 2, top + 12, 5, mSchemeLunarTextPaint);
            } else {

                if (calendar.getScheme().equals("部分")) {
                    mSchemeLunarTextPaint.setColor(Color.parseColor("#ffab00"));
                    mSchemeLunarTextPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + mItemWidth / 2, top + 12, 5, mSchemeLunarTextPaint);
                }
            }
        } else {
            // Unschemed days take the same paint order: other month first, then today, then
            // current month.
            if (!calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mOtherMonthTextPaint);
            } else {
                if (calendar.isCurrentDay()) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurDayTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
                }
            }

        }
    }
}
