/*
 * Base type for a daily report row: it exposes the divider, title, subtitle and container views
 * found by id, and keeps the current Person for the subclass to bind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.report.instans.Person;

public abstract class AdapterDailyreportItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View container;

    @Bindable
    protected Person mPerson;

    /**
     * Arguments follow slots 1 to 4 of the subclass's bindings array; the two TextViews share a
     * type, so swapping them would still compile.
     */
    protected AdapterDailyreportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView titleView
        , TextView subtitleView
        , View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    public abstract void setPerson(@Nullable Person person);

    @Nullable
    public Person getPerson() {
        return mPerson;
    }
}
