/*
 * Renders each Calendar of a month page as one grid cell. It sets the day number and greys out
 * cells where isCurrentMonth() is false. It then hides all five plan slots and shows as many as
 * planList fills, styling each slot from its entry's leading character and labelling it with the
 * rest. A list of six or more entries turns slot five into a fixed overflow label.
 */
package com.haibin.calendarview;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one day cell of the month grid: the day number, a colour chosen by isCurrentMonth(), and
 * up to five plan slots filled from item.planList.
 */
public class MonthViewAdapter extends BaseQuickAdapter<Calendar, BaseViewHolder> {

    /**
     * BaseQuickAdapter keeps the list, and convert is called once per visible cell with the
     * Calendar at that position.
     */
    public MonthViewAdapter(int layoutResId, @Nullable List<Calendar> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Calendar item) {
        // Appending an empty string turns the int day into text before it is set.
        helper.setText(R.id.tv_date, item.getDay()+"");
        if (item.isCurrentMonth()){
            helper.setTextColor(R.id.tv_date, Color.parseColor("#000000"));
        }else {
            helper.setTextColor(R.id.tv_date, Color.parseColor("#999999"));
        }
        // Cells are recycled, so all five slots are hidden first. Without this, a cell reused from
        // a busier day would keep showing that day's plans.
        helper.getView(R.id.jihua1).setVisibility(View.GONE);
        helper.getView(R.id.jihua2).setVisibility(View.GONE);
        helper.getView(R.id.jihua3).setVisibility(View.GONE);
        helper.getView(R.id.jihua4).setVisibility(View.GONE);
        helper.getView(R.id.jihua5).setVisibility(View.GONE);
        // 首字符为类型前缀，其余为显示文本
        if (item.planList != null) {
            if (item.planList.size() >= 1) {
                helper.getView(R.id.jihua1).setVisibility(View.VISIBLE);
                // Only slot one checks for prefix "2", which gets the bg_jh_month2 background.
                // Prefix "1" keeps bg_jh_month but marks the view selected, and any other prefix
                // is unselected.
                if (item.planList.get(0).startsWith("2")) {
                    helper.getView(R.id.jihua1).setBackgroundResource(R.drawable.bg_jh_month2);
                    helper.getView(R.id.jihua1).setSelected(false);
                } else if (item.planList.get(0).startsWith("1")) {
                    helper.getView(R.id.jihua1).setBackgroundResource(R.drawable.bg_jh_month);
                    helper.getView(R.id.jihua1).setSelected(true);
                } else {
                    helper.getView(R.id.jihua1).setBackgroundResource(R.drawable.bg_jh_month);
                    helper.getView(R.id.jihua1).setSelected(false);
                }
                ((TextView) helper.getView(R.id.jihua1)).setText(item.planList.get(0).substring(1));
            }
            if (item.planList.size() >= 2) {
                helper.getView(R.id.jihua2).setVisibility(View.VISIBLE);
                // Slots two to five only toggle the selected state, and their background is never
                // set in this method.
                if (item.planList.get(1).startsWith("1")) {
                    helper.getView(R.id.jihua2).setSelected(true);
                } else {
                    helper.getView(R.id.jihua2).setSelected(false);
                }
                ((TextView) helper.getView(R.id.jihua2)).setText(item.planList.get(1).substring(1));
            }
            if (item.planList.size() >= 3) {
                helper.getView(R.id.jihua3).setVisibility(View.VISIBLE);
                if (item.planList.get(2).startsWith("1")) {
                    helper.getView(R.id.jihua3).setSelected(true);
                } else {
                    helper.getView(R.id.jihua3).setSelected(false);
                }
                ((TextView) helper.getView(R.id.jihua3)).setText(item.planList.get(2).substring(1));
            }
            if (item.planList.size() >= 4) {
                helper.getView(R.id.jihua4).setVisibility(View.VISIBLE);
                if (item.planList.get(3).startsWith("1")) {
                    helper.getView(R.id.jihua4).setSelected(true);
                } else {
                    helper.getView(R.id.jihua4).setSelected(false);
                }
                ((TextView) helper.getView(R.id.jihua4)).setText(item.planList.get(3).substring(1));
            }
            if (item.planList.size() == 5) {
                helper.getView(R.id.jihua5).setVisibility(View.VISIBLE);
                if (item.planList.get(4).startsWith("1")) {
                    helper.getView(R.id.jihua5).setSelected(true);
                } else {
                    helper.getView(R.id.jihua5).setSelected(false);
                }
                ((TextView) helper.getView(R.id.jihua5)).setText(item.planList.get(4).substring(1));
            }
            // For example, seven entries fill slots one to four with entries 0 to 3, and slot five
            // shows the overflow text instead of entry 4.
            if (item.planList.size() > 5) {
                helper.getView(R.id.jihua5).setVisibility(View.VISIBLE);
                helper.getView(R.id.jihua5).setSelected(false);
                ((TextView) helper.getView(R.id.jihua5)).setText("···更多");
            }
        }
    }
}
