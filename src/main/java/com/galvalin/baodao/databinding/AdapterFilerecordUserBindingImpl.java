/*
 * Binds one Case onto a file-record user row: avatar image, name text, info text and an unread
 * marker. setCase, or setVariable with id 3, stores the case, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object lock, reads every Case value once when either bit is set, and pushes the values to the
 * views through binding adapters. With a null case every read value keeps its default: null
 * strings, avatar resource 0 and false for both visibility flags.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterFilerecordUserBindingImpl extends AdapterFilerecordUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id vp fills slot 5 of the array that mapBindings returns; it reaches the
        // base class as the ConstraintLayout and no value is bound to it.
        sViewsWithIds.put(com.galvalin.baodao.R.id.vp, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout8;

    public AdapterFilerecordUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 to 4 are the tagged bound views and 5 is the
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterFilerecordUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // mapBindings located these views through their layout tags, and the tags are set to null
        // once the views are held in fields.
        this.avatarView.setTag(null);
        this.rootLayout8 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        this.unreadView.setTag(null);
        setRootTag(root);
        // Runs a full bind from construction, so the views show the default values before any case
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so every view is written again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has been set since the last executeBindings cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Any other id leaves the binding unchanged and returns
        // false so the caller knows the value was not taken.
        if (3 == variableId) {
            // The cast throws ClassCastException if the object is not a Case.
            setCase((com.galvalin.baodao.ui.filerecord.instans.Case) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCase(@Nullable com.galvalin.baodao.ui.filerecord.instans.Case CaseInfo) {
        this.caseInfo = CaseInfo;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setCase that arrives during binding
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseInfoFromUserImg = null;
        int caseInfoDefaultAvatar = 0;
        boolean showUserInfo = false;
        com.galvalin.baodao.ui.filerecord.instans.Case caseInfo = this.caseInfo;
        java.lang.String caseInfoUserNameStr = null;
        java.lang.String caseInfoFromUserPosition = null;
        boolean caseInfoIsNotRead = false;
        int caseInfoCaseType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null case, caseType stays 0 and showUserInfo stays false. A case of type
                // 2 also gives false, and only type 1 gives true.
                if (caseInfo != null) {
                    // read caseInfo.fromUserImg
                    caseInfoFromUserImg = caseInfo.getFromUserImg();
                    // read caseInfo.userNameStr
                    caseInfoUserNameStr = caseInfo.getUserNameStr();
                    // read caseInfo.caseType
                    caseInfoCaseType = caseInfo.caseType();
                    // read caseInfo.defaultAvatar
                    caseInfoDefaultAvatar = caseInfo.getDefaultAvatar();
                    // read caseInfo.fromUserPosition
                    caseInfoFromUserPosition = caseInfo.getFromUserPosition();
                    // read caseInfo.isNotRead
                    caseInfoIsNotRead = caseInfo.isNotRead();
                }
                // avatar and position are only shown for case type 1
                if (caseInfoCaseType == 1) {
                    showUserInfo = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.avatarView, showUserInfo);
            // The default avatar resource is boxed for the adapter. It is 0 when the case is null.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarView, caseInfoFromUserImg, Integer.valueOf(caseInfoDefaultAvatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, caseInfoUserNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, caseInfoFromUserPosition);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.infoView, showUserInfo);
            // The unread marker follows isNotRead alone, whatever the case type.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.unreadView, caseInfoIsNotRead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caseInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
