/*
 * Abstract item binding that stores one CaseDetailsRsp in mCaseDetails; the subclass's
 * setCaseDetails stores it and schedules the refresh of the avatar, name and info views.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseDetailsRsp;

public abstract class AdapterFilerecordUser2Binding extends ViewDataBinding {

    @Bindable
    protected CaseDetailsRsp mCaseDetails;

    protected AdapterFilerecordUser2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must assign mCaseDetails, since getCaseDetails returns that field.
     */
    public abstract void setCaseDetails(@Nullable CaseDetailsRsp caseDetails);

    @Nullable
    public CaseDetailsRsp getCaseDetails() {
        return mCaseDetails;
    }
}
