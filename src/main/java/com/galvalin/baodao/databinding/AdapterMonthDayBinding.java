/*
 * Holds the views of a month-calendar day cell (the text views tvDay and tvLunar and a nested
 * RecyclerView, plans) together with the bindable Day it shows. A subclass stores the Day through
 * setDay and redraws from it; getDay only reads back the stored field, which may be null.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.ui.home.record.monthplan.instans.Day;

public abstract class AdapterMonthDayBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvLunar;
    @NonNull
    public final RecyclerView plans;

    /**
     * Protected so the subclass setter can store it; the default is null until setDay runs.
     */
    @Bindable
    protected Day mDay;

    protected AdapterMonthDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDay
        , TextView tvLunar
        , RecyclerView plans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDay = tvDay;
        this.tvLunar = tvLunar;
        this.plans = plans;
    }

    public abstract void setDay(@Nullable Day day);

    @Nullable
    public Day getDay() {
        return mDay;
    }
}
