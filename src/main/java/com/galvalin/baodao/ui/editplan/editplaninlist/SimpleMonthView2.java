package com.galvalin.baodao.ui.editplan.editplaninlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b_2;

public class SimpleMonthView2 extends MonthView {

    private int circleRadius;


    public SimpleMonthView2(Context context) {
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

    @Override
    protected void b(int w, int h) {

    }

    // 在格子中心画圆
    @Override
    protected boolean a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, i);
        return false;
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, int y) {
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, h);
    }

    // 绘制日期数字，按标记设置文字颜色
    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + r / 2;
        // Selection is checked first and overrides the scheme colour.
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.c()), cx, s + y, l);
        } else if (hasScheme) {
            // j changes only for "全部" or "部分". For any other scheme string it keeps the colour
            // last set, possibly from an earlier cell.
            if(calendar.g().equals("全部"))
            {

                j.setColor(Color.parseColor("#000000"));

            } else if (calendar.g().equals("部分")) {
                j.setColor(Color.parseColor("#FFC300"));
            }

            // j is used only when r() is true; otherwise c is used.
            canvas.drawText(String.valueOf(calendar.c()), cx, s + y, calendar.r() ? j : c);

        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, s + y, calendar.r() ? b : c);
        }

    }
}
