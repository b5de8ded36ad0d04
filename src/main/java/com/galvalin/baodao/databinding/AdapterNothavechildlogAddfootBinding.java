/*
 * Holds the two text views of a list footer row, text and bt, together with the bindable AddFoot
 * that the row stands for. The subclass stores the AddFoot via setAddFoot, and getAddFoot returns
 * the stored value or null.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.AddFoot;

public abstract class AdapterNothavechildlogAddfootBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView bt;

    /**
     * Null until a subclass setter runs.
     */
    @Bindable
    protected AddFoot mAddFoot;

    protected AdapterNothavechildlogAddfootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
        , TextView bt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.bt = bt;
    }

    public abstract void setAddFoot(@Nullable AddFoot addFoot);

    @Nullable
    public AddFoot getAddFoot() {
        return mAddFoot;
    }
}
