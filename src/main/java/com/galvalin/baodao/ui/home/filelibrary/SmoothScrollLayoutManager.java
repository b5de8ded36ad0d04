/*
 * A LinearLayoutManager whose smoothScrollToPosition animates more slowly than the library default
 * by giving its scroller a larger time per pixel; layout and every other behaviour come unchanged
 * from LinearLayoutManager.
 */
package com.galvalin.baodao.ui.home.filelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager
{
    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
            {
                // 数值越大滑动越慢
                return 300f / displayMetrics.densityDpi;
            }
        };
        // The target has to be set before startSmoothScroll, because starting the scroller reads
        // it to find the view to scroll to.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
