/*
 * Binds a CaseDetailsRsp to an ImageView and two TextViews. setCaseDetails and invalidateAll set
 * dirty bits and request a rebind. executeBindings drains the bits under the lock, reads five
 * values from the details, and derives one flag from the case type that sets the visibility of
 * both the avatar and the info view. The image and visibility work is handed to helpers in
 * com.galvalin.mvvm.binding.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseDetailsRsp;

public class AdapterFilerecordUser2BindingImpl extends AdapterFilerecordUser2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView infoView;

    public AdapterFilerecordUser2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views; with no id map they are located by the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterFilerecordUser2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.infoView = (android.widget.TextView) bindings[3];
        this.infoView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so a first pass writes all three views even with no details bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so callers can tell the variable is not part of this layout.
        if (3 == variableId) {
            setCaseDetails((CaseDetailsRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaseDetails(@Nullable CaseDetailsRsp CaseDetails) {
        this.mCaseDetails = CaseDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen under one lock, so a setCaseDetails racing this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String caseDetailsFromUserImg = null;
        int caseDetailsDefaultAvatar = 0;
        boolean showUserInfo = false;
        java.lang.String caseDetailsUserNameStr = null;
        java.lang.String caseDetailsFromUserPosition = null;
        // These defaults stand when caseDetails is null, so the image helper then gets a null URL
        // and a fallback of 0.
        int caseDetailsCaseType = 0;
        com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseDetailsRsp caseDetails = mCaseDetails;

        // Example: a null caseDetails keeps caseType at 0, so showUserInfo stays false; any type
        // other than 1 also leaves it false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (caseDetails != null) {
                    // read caseDetails.fromUserImg
                    caseDetailsFromUserImg = caseDetails.getFromUserImg();
                    // read caseDetails.userNameStr
                    caseDetailsUserNameStr = caseDetails.getUserNameStr();
                    // read caseDetails.caseType
                    caseDetailsCaseType = caseDetails.caseType();
                    // read caseDetails.defaultAvatar
                    caseDetailsDefaultAvatar = caseDetails.getDefaultAvatar();
                    // read caseDetails.fromUserPosition
                    caseDetailsFromUserPosition = caseDetails.getFromUserPosition();
                }
                // avatar and position are only shown for case type 1 (received)
                if (caseDetailsCaseType == 1) {
                    showUserInfo = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.avatarView, showUserInfo);
            // The default avatar is boxed with Integer.valueOf, so a missing details object still
            // passes 0 and never null.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarView, caseDetailsFromUserImg, Integer.valueOf(caseDetailsDefaultAvatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, caseDetailsUserNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, caseDetailsFromUserPosition);
            // The info view's visibility follows the same flag as the avatar's, so the two show or
            // hide together.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.infoView, showUserInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caseDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
