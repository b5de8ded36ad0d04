/*
 * Base for the notice row binding: it exposes the action button and container views found by id,
 * and holds the Notice being shown, which a subclass stores through setNotice before scheduling a
 * rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.message.instans.Notice;

public abstract class AdapterMessageNoticeBinding extends ViewDataBinding {
    @NonNull
    public final View actionButton;
    @NonNull
    public final View container;

    @Bindable
    protected Notice mNotice;

    protected AdapterMessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionButton
        , View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setNotice(@Nullable Notice notice);

    @Nullable
    public Notice getNotice() {
        // Returns the last Notice passed to setNotice, or null before any call.
        return mNotice;
    }
}
