/*
 * Binds one UserBaseInfoVOS onto a group-member row: action button, avatar, gender icon, type name
 * and name. setUserInfo, or setVariable with id 3, stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits under the
 * lock. When either bit is set, it reads all ten values from the user info once and then writes
 * them through text, image, selection and visibility adapters. A null user info yields null
 * strings, zero resource ids and false flags.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterGruoppersonsItemBindingImpl extends AdapterGruoppersonsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id pv takes slot 6. It is handed to the base class as the root layout and
        // nothing is bound to it.
        sViewsWithIds.put(com.galvalin.baodao.R.id.pv, 6);
    }
    // views
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView typeNameView;

    public AdapterGruoppersonsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the container FrameLayout, 1 to 5 are tagged views and 6 is the
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterGruoppersonsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. actionView is slot 5, nameText 2, avatar 1,
        // genderIcon 3 and the type name view 4.
        super(bindingComponent, root, 0
            , (com.galvalin.baodao.customview.TitleTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            );
        this.actionView.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.genderIcon.setTag(null);
        // The base class declares no field for the type-name view, so this class keeps it
        // privately.
        this.typeNameView = (com.galvalin.baodao.customview.TitleTextView) bindings[4];
        this.typeNameView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules a full bind from construction so the defaults are applied before any user info
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing. This still passes the 0x3 test, so every view is
                // rewritten.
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
        // Only id 3 is handled. Other ids return false and leave the binding unchanged. A value of
        // the wrong type throws ClassCastException from the cast.
        if (3 == variableId) {
            setUserInfo((com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock lets a setter that runs during binding
            // set new bits and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userInfoShowTypeName = false;
        java.lang.String userInfoHeadImg = null;
        java.lang.String userInfoTypeName = null;
        boolean userInfoIsAdmin = false;
        boolean userInfoShowXb = false;
        boolean userInfoCanEditType = false;
        int userInfoDefaultAvatar = 0;
        int userInfoXbRes = 0;
        java.lang.String userInfoName = null;
        java.lang.String userInfoBtName = null;
        com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS userInfo = this.userInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // Every value is read only if userInfo is non-null. Otherwise the locals keep the
                // defaults declared above.
                if (userInfo != null) {
                    // read userInfo.showTypeName
                    userInfoShowTypeName = userInfo.showTypeName();
                    // read userInfo.headImg
                    userInfoHeadImg = userInfo.getHeadImg();
                    // read userInfo.typeName
                    userInfoTypeName = userInfo.getTypeName();
                    // read userInfo.isAdmin
                    userInfoIsAdmin = userInfo.isAdmin();
                    // read userInfo.showXb
                    userInfoShowXb = userInfo.showXb();
                    // read userInfo.canEditType
                    userInfoCanEditType = userInfo.getCanEditType();
                    // read userInfo.defaultAvatar
                    userInfoDefaultAvatar = userInfo.getDefaultAvatar();
                    // read userInfo.xbRes
                    userInfoXbRes = userInfo.xbRes();
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                    // read userInfo.btName
                    userInfoBtName = userInfo.btName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The action view carries three values: its text comes from btName, its selected state
            // from isAdmin and its visibility from canEditType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, userInfoBtName);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.actionView, userInfoIsAdmin);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.actionView, userInfoCanEditType);
            // Loads headImg as a circular image. The default avatar resource is boxed and is 0
            // when userInfo is null.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatar, userInfoHeadImg, Integer.valueOf(userInfoDefaultAvatar));
            // The gender icon's image comes from xbRes and its visibility from showXb, set
            // separately in the next line.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.genderIcon, Integer.valueOf(userInfoXbRes));
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.genderIcon, userInfoShowXb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, userInfoTypeName);
            // The type name is written first, then its visibility is set from showTypeName.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.typeNameView, userInfoShowTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
