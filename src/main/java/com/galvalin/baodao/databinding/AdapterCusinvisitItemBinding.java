/*
 * Base type for a customer visit row: it keeps the visitText view found by id and the current
 * Customer3. The subclass defines setCustomer so that storing a value schedules a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3;

public abstract class AdapterCusinvisitItemBinding extends ViewDataBinding {
    @NonNull
    public final View visitText;

    @Bindable
    protected Customer3 mCustomer;

    protected AdapterCusinvisitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View visitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visitText = visitText;
    }

    public abstract void setCustomer(@Nullable Customer3 customer);

    /**
     * Null until setCustomer is called.
     */
    @Nullable
    public Customer3 getCustomer() {
        return mCustomer;
    }
}
