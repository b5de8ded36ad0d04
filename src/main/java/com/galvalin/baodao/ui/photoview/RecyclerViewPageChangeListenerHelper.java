/*
 * Turns RecyclerView scroll events into pager-style callbacks for a single listener, letting the
 * SnapHelper that snaps the list decide which item counts as the current page. The only state
 * carried between calls is the last reported position, so one instance serves one list.
 */
package com.galvalin.baodao.ui.photoview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * A scroll listener for a paged list: passes the scroll calls on, and when the list comes to rest
 * on another page than before, reports that page (before the idle state) through onPageSelected.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1, which no adapter position equals, so the first time the list settles its page
     * is reported, even if that page is 0.
     */
    private int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onPageChangeListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View view = snapHelper.findSnapView(layoutManager);
            // With no snap view, as in an empty list, the page is taken as 0, and the first idle
            // still fires onPageSelected(0).
            int position = view == null ? 0 : layoutManager.getPosition(view);
            if (position != oldPosition) {
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
        onPageChangeListener.onScrollStateChanged(recyclerView, newState);
    }

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
