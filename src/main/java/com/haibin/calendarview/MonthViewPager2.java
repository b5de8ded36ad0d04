package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 月视图 ViewPager
 */

public class MonthViewPager2 extends ViewPager {

    private int pageCount;
    private boolean notifying;
    private d_2 delegate;
    private boolean skipPageChange = false;
    WeekBar weekBar;
    CalendarLayout calendarLayout;
    WeekViewPager weekViewPager;
    /**
     * These cached heights for the current, previous and next month drive the height interpolation
     * while swiping.
     */
    private int currentHeight;
    private int prevMonthHeight;
    private int nextMonthHeight;
    HashMap<String,ArrayList<String>> monthMap;
    /**
     * Each instantiateItem overwrites this, so it holds the last page built, which may be an
     * offscreen neighbour.
     */
    List<b_2> monthCalendars;
    h_2 onDateClickListener;

    public MonthViewPager2(Context context) {
        this(context, null);
    }

    List<b_2> getCurrentMonthCalendars() {
        BaseView view = findViewWithTag(getCurrentItem());
        if (view == null) {
            return null;
        }
        return ((BaseMonthView) view).p;
    }

    public h_2 getOnDateClickListener() {
        return onDateClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Paging by touch works only while k0() is true. When it is false, super is never called
        // and the event is not consumed.
        boolean isIntercept = delegate.k0();
        return isIntercept && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isIntercept = delegate.k0();
        return isIntercept && super.onTouchEvent(ev);
    }

    /**
     * This routes to the override below, so long jumps skip the animation.
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Swapping in a new adapter rebuilds every page with the new plans. Keys must be year-MM-dd
     * with a zero-padded month and day; month 3, day 7 gives "-03-07".
     */
    public void setMonthMap(HashMap monthMap) {
        this.monthMap = monthMap;
        setAdapter(new MonthPagerAdapter());
    }

    public void setOnDateClickListener(h_2 listener) {
        this.onDateClickListener = listener;
    }

    /**
     * This must run before any touch or paging, because the handlers and the adapter dereference
     * delegate. -1 sets both dimensions to MATCH_PARENT.
     */
    void setup(d_2 delegate) {
        this.delegate = delegate;
        updateHeight(this.delegate.g().n(), this.delegate.g().f());
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = -1;
        params.height = -1;
        setLayoutParams(params);
        initPager();
    }

    public MonthViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化
     */
    private void initPager() {
        Log.v("CCCC", "init()");
        // This is the month count between both ends, inclusive. With o() - t() = 1, v() = 3 and
        // q() = 5, it is 12 - 3 + 1 + 5 = 15 pages.
        this.pageCount = (delegate.o() - delegate.t()) * 12 - delegate.v() + 1 + delegate.q();
        setAdapter(new MonthPagerAdapter());
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When x() is 0 the height stays fixed at six rows, so there is nothing to
                // interpolate.
                if (delegate.x() == 0) {
                    return;
                }
                int height;
                if (position < getCurrentItem()) {
                    // Moving toward the previous page blends its height with the current one by
                    // positionOffset. With prev 300, current 360 and offset 0.25, the height is
                    // 300*0.75 + 360*0.25 = 315.
                    height = (int) (prevMonthHeight * (1 - positionOffset) + currentHeight * positionOffset);
                } else {
                    height = (int) (currentHeight * (1 - positionOffset) + nextMonthHeight * positionOffset);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                b_2 calendar = c_2.a(position, delegate);
                if (getVisibility() == View.VISIBLE) {
                    delegate.y0 = calendar;
                }
                if (delegate.t0 != null) {
                    delegate.t0.a(calendar.n(), calendar.f());
                }

                // While the week pager is shown, only the cached heights follow the page.
                // Selection and callbacks are left untouched.
                if (weekViewPager.getVisibility() == VISIBLE) {
                    updateHeight(calendar.n(), calendar.f());
                    return;
                }

                // With F() of 0 the selection follows the swiped page. Otherwise y0 only switches
                // to B0 or x0 when their checks pass.
                if (delegate.F() == 0) {
                    if (!calendar.r()) {
                        delegate.x0 = calendar;
                    } else {
                        delegate.x0 = c_2.a(calendar, delegate);
                    }

                    delegate.y0 = delegate.x0;
                } else {
                    if (delegate.B0 != null && delegate.B0.c(delegate.y0)) {
                        delegate.y0 = delegate.B0;
                    } else {
                        if (calendar.c(delegate.x0)) {
                            delegate.y0 = delegate.x0;
                        }
                    }
                }

                delegate.o0();
                // Skipped for the one selection caused by scrollToDate.
                if (!skipPageChange && delegate.F() == 0) {
                    weekBar.a(delegate.x0, delegate.O(), false);
                    if (delegate.n0 != null) {
                        delegate.n0.a(delegate.x0, false);
                    }
                }


                BaseMonthView view = findViewWithTag(position);
                if (view != null) {
                    int index = view.c(delegate.y0);
                    if (delegate.F() == 0) {
                        view.w = index;
                    }
                    // A negative index means y0 is not on this page, so calendarLayout is not told
                    // about it.
                    if (index >= 0 && calendarLayout != null) {
                        calendarLayout.c(index);
                    }
                    view.invalidate();
                }

                weekViewPager.a(delegate.y0, false);
                updateHeight(calendar.n(), calendar.f());
                // Cleared here so that only the first selection after scrollToDate is affected.
                skipPageChange = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 更新日历
     */
    void refreshMonths() {
        // While notifying is true, getItemPosition answers POSITION_NONE, so ViewPager destroys
        // and rebuilds every page instead of keeping the old ones.
        notifying = true;
        getAdapter().notifyDataSetChanged();
        notifying = false;
    }

    /**
     * 更新子控件
     */
    void updateChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.d();
        }
    }

    /**
     * 更新高度
     */
    void updateHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.g();
            monthView.requestLayout();
        }
        if (delegate.x() == 0) {
            currentHeight = (delegate.c() * 6);
            prevMonthHeight = currentHeight;
            nextMonthHeight = currentHeight;
        } else {
            updateHeight(delegate.x0.n(), delegate.x0.f());
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
        if (calendarLayout != null) {
            calendarLayout.l();
        }
    }

    /**
     * 更新选择区域高度
     */
    void updateSelectedHeight() {
        //更新view高度
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.h();
            monthView.requestLayout();
        }
        updateHeight(delegate.x0.n(), delegate.x0.f());
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
        if (calendarLayout != null) {
            int week = c_2.b(delegate.x0, delegate.O());
            calendarLayout.d(week);
        }
        onPagerUpdate();
    }


    void onPagerUpdate() {

    }

    /**
     * Jumps of more than one page are never animated. Going from 5 to 8 is instant, while 5 to 6
     * honours smoothScroll.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (Math.abs(getCurrentItem() - item) > 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 更新日历视图高度
     *
     * @param year  年
     * @param month 月
     */
    private void updateHeight(int year, int month) {
        // Fixed mode always uses six rows of delegate.c(); for example, 50 gives 300.
        if (delegate.x() == 0) {
            currentHeight = (delegate.c() * 6);
            return;
        }
        if (calendarLayout != null) {
            if (getVisibility() != VISIBLE) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = c_2.b(year, month, delegate.c(), delegate.O());
                setLayoutParams(params);
            }
            calendarLayout.l();
        }
        this.currentHeight = c_2.b(year, month, delegate.c(), delegate.O());

        // January borrows December of the previous year. December's next month is January of the
        // following year.
        if (month == 1) {
            this.prevMonthHeight = c_2.b(year - 1, 12, delegate.c(), delegate.O());
            this.nextMonthHeight = c_2.b(year, 2, delegate.c(), delegate.O());
        } else {
            this.prevMonthHeight = c_2.b(year, month - 1, delegate.c(), delegate.O());
            if (month == 12) {
                this.nextMonthHeight = c_2.b(year + 1, 1, delegate.c(), delegate.O());
            } else {
                this.nextMonthHeight = c_2.b(year, month + 1, delegate.c(), delegate.O());
            }
        }
    }

    /**
     * 滚动到该指定日期下
     *
     * @param year         年
     * @param month        月
     * @param day          日
     * @param smoothScroll 是否滚动过程有动画
     */
    void scrollToDate(int year, int month, int day, boolean smoothScroll) {
        // Set before paging so the resulting onPageSelected skips the weekBar and n0 callbacks,
        // which this method sends itself below. ViewPager fires no selection when the target is
        // already current, so the flag is cleared at once in that case.
        skipPageChange = true;
        b_2 calendar = new b_2();
        calendar.f(year);
        calendar.c(month);
        calendar.a(day);
        calendar.a(calendar.equals(delegate.g()));
        e_2.a(calendar);
        delegate.y0 = calendar;
        delegate.x0 = calendar;
        delegate.o0();
        // This is the inverse of the mapping in instantiateItem. With v() = 3, a calendar one year
        // past t() in month 1 gives 12 + 1 - 3 = 10.
        int y = (calendar.n() - delegate.t()) * 12
                + calendar.f() - delegate.v();
        if (getCurrentItem() == y) {
            skipPageChange = false;
        }
        setCurrentItem(y, smoothScroll);
        BaseMonthView view = findViewWithTag(y);
        if (view != null) {
            view.setSelectedCalendar(delegate.y0);
            view.invalidate();
            if (calendarLayout != null) {
                calendarLayout.c(view.c(delegate.y0));
            }
        }
        if (calendarLayout != null) {
            int week = c_2.b(calendar, delegate.O());
            calendarLayout.d(week);
        }
        if (delegate.n0 != null) {
            delegate.n0.a(calendar, false);
        }
        if (delegate.r0 != null) {
            delegate.r0.a(calendar, false);
        }
        onPagerUpdate();
    }

    /**
     * 更新选择
     */
    final void updateSelectedLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.e();
            monthView.requestLayout();
        }
        // This takes the month from y0, whereas updateSelectedHeight reads x0.
        int year = delegate.y0.n();
        int month = delegate.y0.f();
        this.currentHeight = c_2.b(year, month, delegate.c(), delegate.O());

        if (month == 1) {
            this.prevMonthHeight = c_2.b(year - 1, 12, delegate.c(), delegate.O());
            this.nextMonthHeight = c_2.b(year, 2, delegate.c(), delegate.O());
        } else {
            this.prevMonthHeight = c_2.b(year, month - 1, delegate.c(), delegate.O());
            if (month == 12) {
                this.nextMonthHeight = c_2.b(year + 1, 1, delegate.c(), delegate.O());
            } else {
                this.nextMonthHeight = c_2.b(year, month + 1, delegate.c(), delegate.O());
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
    }

    private final class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            return notifying ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            if (view == null) {
                return;
            }
            container.removeView(view);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // This maps a page position to a year and a month from 1 to 12, and is the inverse of
            // the position formula in scrollToDate. With v() = 3 and position 10: year = 12 / 12 +
            // t() = t() + 1, and month = 12 % 12 + 1 = 1.
            int year = (delegate.v() + position - 1) / 12 + delegate.t();
            int month = (position + delegate.v() - 1) % 12 + 1;
            View view  = LayoutInflater.from(getContext()).inflate(R.layout.cv_recycl, null, false);
            monthCalendars = c_2.a(year, month, delegate.g(), delegate.O());

            if (monthMap!=null) {
                for (int i = 0; i <= monthCalendars.size() - 1; i++) {
                    int y = monthCalendars.get(i).n();
                    int m = monthCalendars.get(i).f();
                    int d = monthCalendars.get(i).c();
                    String keyM = "";
                    String keyD = "";
                    if (m < 10) {
                        keyM = "0" + m;
                    } else {
                        keyM = "" + m;
                    }
                    if (d < 10) {
                        keyD = "0" + d;
                    } else {
                        keyD = "" + d;
                    }
                    ArrayList<String> planList = new ArrayList<>();
                    // d() must not be null. Its text goes first, with prefix "2", ahead of the
                    // monthMap entries.
                    if (!monthCalendars.get(i).d().equals("")){
                        planList.add("2" + monthCalendars.get(i).d());
                    }
                    if (monthMap.containsKey("" + y + "-" +keyM + "-" + keyD)) {
                        planList.addAll(monthMap.get("" + y + "-" + keyM + "-" + keyD));
                    }
                    monthCalendars.get(i).a(planList);
                    Log.v("AAA", y + "-" + keyM + "-" + keyD);
                    monthCalendars.get(i).a(y + "-" + keyM + "-" + keyD);
                }
            }
            RecyclerView recyclerView = view.findViewById(R.id.rv);
            // Seven columns, one per weekday.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            MonthViewAdapter monthViewAdapter = new MonthViewAdapter(R.layout.item_monthsum, monthCalendars);
            recyclerView.setAdapter(monthViewAdapter);
            monthViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.v("AAA111", ((b_2)monthViewAdapter.getData().get(position)).b());
                    // Cells with an empty b() do nothing. A non-empty click needs
                    // onDateClickListener to be set beforehand.
                    if (!((b_2)monthViewAdapter.getData().get(position)).b().equals("")){
                        onDateClickListener.a(((b_2)monthViewAdapter.getData().get(position)).b());
                    }
                }
            });

            container.addView(view);
            return view;
        }
    }
}
