/*
 * Abstract row binding that stores one Timmer in mTimmer; getTimmer returns that field, and the
 * subclass's setTimmer stores it and schedules the row's refresh.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.Timmer;

public abstract class AdapterFilerecordDateBinding extends ViewDataBinding {

    @Bindable
    protected Timmer mTimmer;

    protected AdapterFilerecordDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must assign mTimmer, because getTimmer reads only that field.
     */
    public abstract void setTimmer(@Nullable Timmer timmer);

    @Nullable
    public Timmer getTimmer() {
        return mTimmer;
    }
}
