/*
 * Base type for a group header row holding one @Bindable GroupTitle. getGroup returns the stored
 * value. setGroup is left to the subclass, which in the shown implementation stores the value,
 * marks it dirty and schedules a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHavechildlogGroupBinding extends ViewDataBinding {

    protected AdapterHavechildlogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setGroup(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle group);

    @Bindable
    protected com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle group;

    @Nullable
    public com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle getGroup() {
        return group;
    }
}
