package com.galvalin.baodao.ui.editplan.editplaninlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.b_2;

public class SimpleWeekView extends WeekView {

    private int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        i.setStyle(Paint.Style.STROKE);
    }

    // 计算圆的半径
    @Override
    protected void f() {
        int width = Math.min(r, q);
        // Integer division runs first: a minimum of 53 gives 53 / 5 = 10, then 20.
        circleRadius = width / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    // 在格子中心画圆
    @Override
    protected boolean a(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        // There is no y offset here: the centre height is q / 2 alone, unlike the month views,
        // which add the cell's y.
        canvas.drawCircle(x + r / 2, q / 2, circleRadius, i);
        return false;
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x) {
        canvas.drawCircle(x + r / 2, q / 2, circleRadius, h);
    }

    // 绘制日期数字及标记圆点
    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        // Every text baseline and dot in this view uses s directly, with no row offset.
        float top = s;

        // Selection is checked first, so a selected day never gets a marker dot.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, top, l);
        } else if (hasScheme) {
            if (!calendar.r()) {
                canvas.drawText(String.valueOf(calendar.c()), cx, top, c);
            } else {
                if (calendar.q()) {
                    canvas.drawText(String.valueOf(calendar.c()), cx, top, m);
                } else {
                    canvas.drawText(String.valueOf(calendar.c()), cx, top, b);
                }
            }
            // "日报" or "全部" give a green dot, "部分" gives amber, and any other string gives no dot.
            if (((calendar.g()).equals("日报")) || (calendar.g()).equals("全部"))
            {
                k.setColor(Color.parseColor("#2AB914"));
                k.setStyle(Paint.Style.FILL);
                // The dot has radius 5 and sits 12 px below the text baseline.
                canvas.drawCircle(x + r / 2, top + 12, 5, k);
            } else {

                if (calendar.g().equals("部分")) {
                    k.setColor(Color.parseColor("#ffab00"));
                    k.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + r / 2, top + 12, 5, k);
                }
            }
        } else {
            if (!calendar.r()) {
                canvas.drawText(String.valueOf(calendar.c()), cx, top, c);
            } else {
                if (calendar.q()) {
                    canvas.drawText(String.valueOf(calendar.c()), cx, top, m);
                } else {
                    canvas.drawText(String.valueOf(calendar.c()), cx, top, b);
                }
            }

        }
    }
}
