/*
 * Registers itself as its adapter's one change listener and, on each change, swaps all its
 * children for fresh views from the adapter, which FlowLayout then wraps into rows.
 */
package com.galvalin.baodao.customview.view_flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose children are the tag views of its TagAdapter, rebuilt when the adapter is set
 * and on each notifyDataChanged().
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter must not be null, since its listener is set at once.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter keeps a single listener, so only the layout it was last given to is rebuilt
        // on notifyDataChanged().
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // All children are removed first so that repeated changes do not add the tags again beside
        // the old ones.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
        }
    }
}
