/*
 * Holds the views of an editable datum row (a name EditText and two TextViews) together with the
 * TeamDatumRsp they show. The subclass fills the views from that datum and writes typed names back
 * into it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp;

public abstract class AdapterEditdatumItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNewName;
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;

    @Bindable
    protected TeamDatumRsp mDatum;

    protected AdapterEditdatumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNewName
        , android.widget.TextView firstButton
        , android.widget.TextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewName = etNewName;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Implementations store the datum, mark it dirty and schedule a rebind. getDatum returns
     * whatever was last set, and null before any call.
     */
    public abstract void setDatum(@Nullable TeamDatumRsp datum);

    @Nullable
    public TeamDatumRsp getDatum() {
        return mDatum;
    }
}
