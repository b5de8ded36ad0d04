/*
 * Adapts a ViewClickConsumer to an IndexedClickListener. Each instance pairs a handler with a
 * fixed index and forwards every click to onViewClick with that index, so one handler can serve
 * several views.
 */
package com.galvalin.baodao.listener;

import android.view.View;

import com.galvalin.mvvm.binding.ViewClickConsumer;

public final class ViewClickBinder implements ViewClickConsumer {
    public interface IndexedClickListener {
        void onViewClick(int index, View v);
    }

    final IndexedClickListener handler;
    final int index;

    public ViewClickBinder(IndexedClickListener handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void accept(View view) {
        handler.onViewClick(index, view);
    }
}
