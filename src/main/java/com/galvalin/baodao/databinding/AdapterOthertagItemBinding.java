/*
 * Abstract base for an other-tag item row that holds only the bound OtherTagRsp; it declares no
 * view fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.report.instans.OtherTagRsp;

public abstract class AdapterOthertagItemBinding extends ViewDataBinding {

    /**
     * Starts null; getOtherTagRsp returns whatever the subclass's setOtherTagRsp last stored.
     */
    @Bindable
    protected OtherTagRsp mOtherTag;

    protected AdapterOthertagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOtherTagRsp(@Nullable OtherTagRsp OtherTagRsp);

    @Nullable
    public OtherTagRsp getOtherTagRsp() {
        return mOtherTag;
    }
}
