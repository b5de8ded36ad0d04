/*
 * Base type for the holiday message row binding. It exposes no views and holds the Holiday that
 * the subclass's setHoliday stores, which getHoliday returns and which is null until set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.message.instans.Holiday;

public abstract class AdapterMessageHolidayBinding extends ViewDataBinding {

    @Bindable
    protected Holiday mHoliday;

    protected AdapterMessageHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHoliday(@Nullable Holiday holiday);

    @Nullable
    public Holiday getHoliday() {
        return mHoliday;
    }
}
