/*
 * Pages horizontally through every month between the delegate's minimum and maximum year-month.
 * Each page is a seven-column RecyclerView grid bound by MonthViewAdapter, with day cells carrying
 * festival text and the monthMap plan strings for that date. setup must run first: it stores the
 * shared CalendarViewDelegate, sizes the pager, builds the adapter and installs the page listener.
 * On each page change the listener moves the delegate's index and selected calendars, and notifies
 * the month and select listeners, weekBar, weekViewPager and calendarLayout. It also recomputes
 * the current, previous and next month heights that onPageScrolled blends during a swipe.
 * scrollToDate and the update methods drive the same delegate state from outside.
 */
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

    /**
     * Month count set in initPager and returned by the adapter's getCount.
     */
    private int pageCount;
    /**
     * True only while refreshMonths runs, so getItemPosition answers POSITION_NONE and ViewPager
     * rebuilds every page.
     */
    private boolean notifying;
    private CalendarViewDelegate delegate;
    /**
     * Set by scrollToDate and cleared at the end of onPageSelected, so a programmatic jump does
     * not repeat the weekBar and select-listener calls.
     */
    private boolean skipPageChange = false;
    /**
     * weekBar and weekViewPager are assigned from outside and used without null checks in
     * onPageSelected, so both must be set before the page changes. Every use of calendarLayout
     * checks it for null.
     */
    WeekBar weekBar;
    CalendarLayout calendarLayout;
    WeekViewPager weekViewPager;
    /**
     * Heights of the shown month and its two neighbours, written by updateHeight, updateHeights
     * and updateSelectedLayout and read by onPageScrolled.
     */
    private int currentHeight;
    private int prevMonthHeight;
    private int nextMonthHeight;
    /**
     * Maps a key of year, two-digit month and two-digit day joined by hyphens to prefixed plan
     * strings. While it is null, pages get no plan lists or date strings.
     */
    HashMap<String,ArrayList<String>> monthMap;
    /**
     * Each instantiateItem overwrites this, and ViewPager also builds neighbouring pages. It
     * therefore holds the days of the last page built, which need not be the current one.
     */
    List<Calendar> monthCalendars;
    OnDateClickListener onDateClickListener;

    public MonthViewPager2(Context context) {
        this(context, null);
    }

    /**
     * Finds the current page by its position tag and returns null when no child carries that tag.
     */
    List<Calendar> getCurrentMonthCalendars() {
        BaseView view = findViewWithTag(getCurrentItem());
        if (view == null) {
            return null;
        }
        return ((BaseMonthView) view).mItems;
    }

    public OnDateClickListener getOnDateClickListener() {
        return onDateClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Paging by touch works only while isMonthViewScrollable() is true. When it is false, super is never called
        // and the event is not consumed.
        boolean isIntercept = delegate.isMonthViewScrollable();
        return isIntercept && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Uses the same gate as interception, so dragging is ignored entirely while month
        // scrolling is off.
        boolean isIntercept = delegate.isMonthViewScrollable();
        return isIntercept && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Routing through the two-argument override means a jump of more than one page never
        // animates.
        setCurrentItem(item, true);
    }

    public void setMonthMap(HashMap monthMap) {
        // A new adapter discards all pages, so every month is rebuilt with the new plans. setup
        // must already have run, because the adapter reads the delegate and pageCount.
        this.monthMap = monthMap;
        setAdapter(new MonthPagerAdapter());
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    /**
     * The heights are computed before initPager so the first swipe has neighbour heights to blend.
     * Both dimensions are set to -1, which is MATCH_PARENT, and this needs getLayoutParams() to be
     * non-null already.
     */
    void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        updateHeight(this.delegate.getCurrentDay().getYear(), this.delegate.getCurrentDay().getMonth());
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
        // This is the month count between both ends, inclusive. With getMaxYear() - getMinYear() = 1,
        // getMinYearMonth() = 3 and getMaxYearMonth() = 5, it is 12 - 3 + 1 + 5 = 15 pages.
        this.pageCount = (delegate.getMaxYear() - delegate.getMinYear()) * 12 - delegate.getMinYearMonth() + 1 + delegate.getMaxYearMonth();
        setAdapter(new MonthPagerAdapter());
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When getMonthViewShowMode() is 0 the height stays fixed at six rows, so there is nothing to
                // interpolate.
                if (delegate.getMonthViewShowMode() == 0) {
                    return;
                }
                int height;
                // A position below the current item means a drag toward the previous page, with
                // the offset falling from 1 to 0. With prevMonthHeight 250, currentHeight 300 and
                // offset 0.5, the height is 275.
                if (position < getCurrentItem()) {
                    height = (int) (prevMonthHeight * (1 - positionOffset) + currentHeight * positionOffset);
                } else {
                    // Otherwise the drag moves toward the next page, with the offset rising from
                    // 0. With currentHeight 300, nextMonthHeight 360 and offset 0.25, the height
                    // is 315.
                    height = (int) (currentHeight * (1 - positionOffset) + nextMonthHeight * positionOffset);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // The page's month comes from its position, and the result is that month's first
                // calendar.
                Calendar calendar = CalendarUtil.getFirstCalendarFromMonthViewPager(position, delegate);
                // The index calendar follows the page only while this pager is shown.
                if (getVisibility() == View.VISIBLE) {
                    delegate.mIndexCalendar = calendar;
                }
                if (delegate.mMonthChangeListener != null) {
                    delegate.mMonthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
                }

                // While the week pager is shown, only the heights follow the new month, and the
                // selection and callbacks below are skipped.
                if (weekViewPager.getVisibility() == VISIBLE) {
                    updateHeight(calendar.getYear(), calendar.getMonth());
                    return;
                }

                // With getSelectMode() of 0 the selection follows the swiped page. Otherwise
                // mIndexCalendar only switches to mSelectedStartRangeCalendar or mSelectedCalendar when their checks pass.
                if (delegate.getSelectMode() == 0) {
                    // In select mode 0, a page whose calendar is not flagged isCurrentMonth
                    // selects that calendar directly. Otherwise getRangeEdgeCalendar chooses the
                    // day to select.
                    if (!calendar.isCurrentMonth()) {
                        delegate.mSelectedCalendar = calendar;
                    } else {
                        delegate.mSelectedCalendar = CalendarUtil.getRangeEdgeCalendar(calendar, delegate);
                    }

                    delegate.mIndexCalendar = delegate.mSelectedCalendar;
                } else {
                    if (delegate.mSelectedStartRangeCalendar != null && delegate.mSelectedStartRangeCalendar.isSameMonth(delegate.mIndexCalendar)) {
                        delegate.mIndexCalendar = delegate.mSelectedStartRangeCalendar;
                    } else {
                        if (calendar.isSameMonth(delegate.mSelectedCalendar)) {
                            delegate.mIndexCalendar = delegate.mSelectedCalendar;
                        }
                    }
                }

                delegate.updateSelectCalendarScheme();
                // Listeners hear of the new selection only for swipes, because scrollToDate
                // reports its date itself.
                if (!skipPageChange && delegate.getSelectMode() == 0) {
                    weekBar.onDateSelected(delegate.mSelectedCalendar, delegate.getWeekStart(), false);
                    if (delegate.mCalendarSelectListener != null) {
                        delegate.mCalendarSelectListener.onCalendarSelect(delegate.mSelectedCalendar, false);
                    }
                }


                // The page view is found by its position tag, and when none matches the highlight
                // step is skipped.
                BaseMonthView view = findViewWithTag(position);
                if (view != null) {
                    int index = view.getSelectedIndex(delegate.mIndexCalendar);
                    if (delegate.getSelectMode() == 0) {
                        view.mCurrentItem = index;
                    }
                    // A negative index means mIndexCalendar is not on this page, so calendarLayout is not told
                    // about it.
                    if (index >= 0 && calendarLayout != null) {
                        calendarLayout.updateSelectPosition(index);
                    }
                    view.invalidate();
                }

                // The week pager is synced first, then the heights are recomputed so the next
                // swipe blends from this month's neighbours.
                weekViewPager.updateSelected(delegate.mIndexCalendar, false);
                updateHeight(calendar.getYear(), calendar.getMonth());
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
        // The flag is only raised for the synchronous notifyDataSetChanged call, during which
        // ViewPager asks getItemPosition about each page.
        notifying = true;
        getAdapter().notifyDataSetChanged();
        notifying = false;
    }

    /**
     * 更新子控件
     */
    void updateChildren() {
        // Every attached child is cast to BaseMonthView and asked to redraw from the delegate's
        // current settings.
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.update();
        }
    }

    /**
     * 更新高度
     */
    void updateHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.updateShowMode();
            monthView.requestLayout();
        }
        // In fixed mode all three heights are six rows, matching the early return in
        // onPageScrolled. Otherwise they come from the selected month.
        if (delegate.getMonthViewShowMode() == 0) {
            currentHeight = (delegate.getCalendarItemHeight() * 6);
            prevMonthHeight = currentHeight;
            nextMonthHeight = currentHeight;
        } else {
            updateHeight(delegate.mSelectedCalendar.getYear(), delegate.mSelectedCalendar.getMonth());
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
        // calendarLayout repositions the content below the pager to match the new height.
        if (calendarLayout != null) {
            calendarLayout.updateContentViewTranslateY();
        }
    }

    /**
     * 更新选择区域高度
     */
    void updateSelectedHeight() {
        //更新view高度
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.updateWeekStart();
            monthView.requestLayout();
        }
        // The height follows mSelectedCalendar's month, and calendarLayout is told which week row
        // of that month holds the selected day.
        updateHeight(delegate.mSelectedCalendar.getYear(), delegate.mSelectedCalendar.getMonth());
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
        if (calendarLayout != null) {
            int week = CalendarUtil.getWeekFromDayInMonth(delegate.mSelectedCalendar, delegate.getWeekStart());
            calendarLayout.updateSelectWeek(week);
        }
        onPagerUpdate();
    }


    /**
     * An empty hook called at the end of updateSelectedHeight and scrollToDate, and a subclass can
     * override it.
     */
    void onPagerUpdate() {

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // For example, going from page 3 to page 10 jumps without animation, while going from 3 to
        // 4 honours smoothScroll.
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
        // Fixed mode always uses six rows of delegate.getCalendarItemHeight(); for example, 50 gives 300.
        if (delegate.getMonthViewShowMode() == 0) {
            currentHeight = (delegate.getCalendarItemHeight() * 6);
            return;
        }
        // When the pager is hidden, its layout height is written straight from the target month.
        // calendarLayout is told to reposition its content in either case.
        if (calendarLayout != null) {
            if (getVisibility() != VISIBLE) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = CalendarUtil.getMonthViewHeight(year, month, delegate.getCalendarItemHeight(), delegate.getWeekStart());
                setLayoutParams(params);
            }
            calendarLayout.updateContentViewTranslateY();
        }
        this.currentHeight = CalendarUtil.getMonthViewHeight(year, month, delegate.getCalendarItemHeight(), delegate.getWeekStart());

        // The month wraps around the year: January's previous month is December of year - 1, and
        // December's next month is January of year + 1.
        if (month == 1) {
            this.prevMonthHeight = CalendarUtil.getMonthViewHeight(year - 1, 12, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year, 2, delegate.getCalendarItemHeight(), delegate.getWeekStart());
        } else {
            this.prevMonthHeight = CalendarUtil.getMonthViewHeight(year, month - 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            if (month == 12) {
                this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year + 1, 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            } else {
                this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year, month + 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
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
        // Set before paging so the resulting onPageSelected skips the weekBar and mCalendarSelectListener callbacks,
        // which this method sends itself below. ViewPager fires no selection when the target is
        // already current, so the flag is cleared at once in that case.
        skipPageChange = true;
        // A new Calendar is built and flagged as today when it equals the delegate's current day.
        // Its lunar fields are filled before it becomes both the index and the selected calendar.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(delegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        delegate.mIndexCalendar = calendar;
        delegate.mSelectedCalendar = calendar;
        delegate.updateSelectCalendarScheme();
        // This is the inverse of the mapping in instantiateItem. With getMinYearMonth() = 3, a
        // calendar one year past getMinYear() in month 1 gives 12 + 1 - 3 = 10.
        int y = (calendar.getYear() - delegate.getMinYear()) * 12
                + calendar.getMonth() - delegate.getMinYearMonth();
        if (getCurrentItem() == y) {
            skipPageChange = false;
        }
        setCurrentItem(y, smoothScroll);
        // The target page may not be attached yet, for example after a long jump, and in that case
        // the highlight is left to onPageSelected.
        BaseMonthView view = findViewWithTag(y);
        if (view != null) {
            view.setSelectedCalendar(delegate.mIndexCalendar);
            view.invalidate();
            if (calendarLayout != null) {
                calendarLayout.updateSelectPosition(view.getSelectedIndex(delegate.mIndexCalendar));
            }
        }
        // calendarLayout gets the week row of the target day even when no page was found.
        if (calendarLayout != null) {
            int week = CalendarUtil.getWeekFromDayInMonth(calendar, delegate.getWeekStart());
            calendarLayout.updateSelectWeek(week);
        }
        // Both listeners are called with the new calendar every time, whether or not the page
        // changed.
        if (delegate.mCalendarSelectListener != null) {
            delegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        if (delegate.mInnerListener != null) {
            delegate.mInnerListener.onMonthDateSelected(calendar, false);
        }
        onPagerUpdate();
    }

    /**
     * 更新选择
     */
    final void updateSelectedLayout() {
        // Each page's item height is refreshed, and then the three heights are rebuilt with the
        // same month wrap as updateHeight. Unlike updateHeight, this does not check the show mode,
        // so the heights always follow the month's own rows.
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView monthView = (BaseMonthView) getChildAt(i);
            monthView.updateItemHeight();
            monthView.requestLayout();
        }
        // This takes the month from mIndexCalendar, whereas updateSelectedHeight reads mSelectedCalendar.
        int year = delegate.mIndexCalendar.getYear();
        int month = delegate.mIndexCalendar.getMonth();
        this.currentHeight = CalendarUtil.getMonthViewHeight(year, month, delegate.getCalendarItemHeight(), delegate.getWeekStart());

        if (month == 1) {
            this.prevMonthHeight = CalendarUtil.getMonthViewHeight(year - 1, 12, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year, 2, delegate.getCalendarItemHeight(), delegate.getWeekStart());
        } else {
            this.prevMonthHeight = CalendarUtil.getMonthViewHeight(year, month - 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            if (month == 12) {
                this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year + 1, 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            } else {
                this.nextMonthHeight = CalendarUtil.getMonthViewHeight(year, month + 1, delegate.getCalendarItemHeight(), delegate.getWeekStart());
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
    }

    /**
     * A new instance is made on each setAdapter, and it reads the outer pageCount, delegate and
     * monthMap.
     */
    private final class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            return notifying ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // A null object has no view to remove, so nothing is done.
            if (view == null) {
                return;
            }
            container.removeView(view);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // This maps a page position to a year and a month from 1 to 12, and is the inverse of
            // the position formula in scrollToDate. With getMinYearMonth() = 3 and position 10: year =
            // 12 / 12 + getMinYear() = getMinYear() + 1, and month = 12 % 12 + 1 = 1.
            int year = (delegate.getMinYearMonth() + position - 1) / 12 + delegate.getMinYear();
            int month = (position + delegate.getMinYearMonth() - 1) % 12 + 1;
            // The page is inflated without a parent, then attached below with container.addView.
            View view  = LayoutInflater.from(getContext()).inflate(R.layout.cv_recycl, null, false);
            // The grid includes the days of the adjacent months that fill the first and last
            // weeks.
            monthCalendars = CalendarUtil.initCalendarForMonthView(year, month, delegate.getCurrentDay(), delegate.getWeekStart());

            if (monthMap!=null) {
                for (int i = 0; i <= monthCalendars.size() - 1; i++) {
                    int y = monthCalendars.get(i).getYear();
                    int m = monthCalendars.get(i).getMonth();
                    int d = monthCalendars.get(i).getDay();
                    String keyM = "";
                    String keyD = "";
                    // Month and day are padded to two digits, so month 3 and day 7 give the key
                    // y-03-07. The year is written as is.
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
                    // Each day gets its own new list, so no two cells share plan entries.
                    ArrayList<String> planList = new ArrayList<>();
                    // getGregorianFestival() must not be null. Its text goes first, with prefix "2", ahead of the
                    // monthMap entries.
                    if (!monthCalendars.get(i).getGregorianFestival().equals("")){
                        planList.add("2" + monthCalendars.get(i).getGregorianFestival());
                    }
                    // Map entries are appended unchanged, so each must carry its own prefix
                    // character. For example, "1Meeting" shows "Meeting" in the selected style.
                    if (monthMap.containsKey("" + y + "-" +keyM + "-" + keyD)) {
                        planList.addAll(monthMap.get("" + y + "-" + keyM + "-" + keyD));
                    }
                    monthCalendars.get(i).setPlanList(planList);
                    Log.v("AAA", y + "-" + keyM + "-" + keyD);
                    // The date string is only set while monthMap is non-null, and the click
                    // handler below checks it.
                    monthCalendars.get(i).setDateString(y + "-" + keyM + "-" + keyD);
                }
            }
            RecyclerView recyclerView = view.findViewById(R.id.rv);
            // Seven columns give one column per weekday.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            MonthViewAdapter monthViewAdapter = new MonthViewAdapter(R.layout.item_monthsum, monthCalendars);
            recyclerView.setAdapter(monthViewAdapter);
            monthViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked cell is read from the adapter's data at the reported position.
                    Log.v("AAA111", ((Calendar)monthViewAdapter.getData().get(position)).getDateString());
                    // Cells with an empty getDateString() do nothing. A non-empty click needs
                    // onDateClickListener to be set beforehand.
                    if (!((Calendar)monthViewAdapter.getData().get(position)).getDateString().equals("")){
                        onDateClickListener.onDateClick(((Calendar)monthViewAdapter.getData().get(position)).getDateString());
                    }
                }
            });

            // The view is attached to the pager and returned as the page's key object, which
            // matches isViewFromObject.
            container.addView(view);
            return view;
        }
    }
}
