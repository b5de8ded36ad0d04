/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, not served): what month and week
 * views share: the paints the drawing hooks use, the days shown, the cell size, the touched point
 * and the selected cell.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {

    CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    CalendarLayout mParentLayout;
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mX, mY;
    int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        float textSize = CalendarUtil.dipToPx(context, 14);
        initTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, textSize);
        initTextPaint(mSchemeTextPaint, 0xFFED5353, textSize);
        initTextPaint(mSchemeLunarTextPaint, 0xFFED5353, textSize);
        initTextPaint(mSelectTextPaint, 0xFFFFFFFF, textSize);
        initTextPaint(mCurDayTextPaint, Color.RED, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(0xFF046CEA);
        setOnClickListener(this);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /**
     * The library's setup also copies the delegate's text colours and sizes onto the paints; this
     * stub keeps the fixed colours and sizes from the constructor.
     */
    final void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        updateItemHeight();
    }

    void updateItemHeight() {
        mItemHeight = mDelegate.getCalendarItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** marks the days found in the delegate's scheme map, clears the others */
    final void addSchemesFromMap() {
        // When the delegate's map is null or empty, the library leaves the days' marks as they are
        // on this call; this stub clears every mark then.
        for (Calendar a : mItems) {
            Calendar d = mDelegate.mSchemeDatesMap == null ? null : mDelegate.mSchemeDatesMap.get(a.toString());
            a.setScheme(d == null ? "" : d.getScheme() == null || d.getScheme().isEmpty() ? mDelegate.getSchemeText() : d.getScheme());
            a.setSchemeColor(d == null ? 0 : d.getSchemeColor());
        }
    }

    /** re-reads the marks */
    final void update() {
        addSchemesFromMap();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** called once before each drawing pass, e.g. to size the marks from the cell size */
    protected void onPreviewHook() {
    }

}
