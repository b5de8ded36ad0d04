/*
 * Base type for an editable case type row: it exposes the name EditText and two button TextViews
 * found by id. It keeps the current DatumFileTypeVOS for the subclass to bind and to receive typed
 * text.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS;

public abstract class AdapterEditcasetypeItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNewName;
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;

    @Bindable
    protected DatumFileTypeVOS mDatum;

    /**
     * Arguments follow slots 1 to 3 of the subclass's bindings array; the two buttons share a
     * type, so swapping them would still compile.
     */
    protected AdapterEditcasetypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNewName
        , android.widget.TextView firstButton
        , android.widget.TextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewName = etNewName;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setDatum(@Nullable DatumFileTypeVOS datum);

    @Nullable
    public DatumFileTypeVOS getDatum() {
        return mDatum;
    }
}
