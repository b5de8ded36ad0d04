/*
 * Binds a VipInfo to the row's views. setVipInfo stores the value, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object's lock. If either bit was set, it reads each VipInfo property once and writes the values
 * into the background, avatar, VIP badge, name and end-time views. The dirty-flag field is the
 * only state that the setters and the binding pass share.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvalin.baodao.R;

import com.galvalin.baodao.ui.vip.instans.VipInfo;

public class AdapterVipInfoBindingImpl extends AdapterVipInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is looked up by resource id, and it lands at index 6 of the
        // seven-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivVip;

    public AdapterVipInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout, 1 to 5 are the bound views, and 6 is the title
        // view registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterVipInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBackground.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The VIP badge image is kept private because only executeBindings writes to it.
        this.ivVip = (android.widget.ImageView) bindings[4];
        this.ivVip.setTag(null);
        this.tvName.setTag(null);
        this.tvVipEndTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if setVipInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 means full invalidation and is enough on its
                // own to pass the 0x3 mask in executeBindings.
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
        // Only variable id 3 is accepted, and any other id returns false. A value for id 3 that is
        // not a VipInfo fails the cast with ClassCastException.
        if (3 == variableId) {
            setVipInfo((com.galvalin.baodao.ui.vip.instans.VipInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipInfo(@Nullable VipInfo VipInfo) {
        this.mVipInfo = VipInfo;
        synchronized(this) {
            // Bit 0x1 records that the VipInfo changed. The lock pairs with the read-and-clear in
            // executeBindings, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this method never handles
        // a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a setter called
            // afterwards starts a fresh set of bits instead of being wiped when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String isVipEndTime = null;
        java.lang.String vipbgUrlstr = null;
        boolean isVipIsVip0 = false;
        java.lang.String isVipName = null;
        boolean isVipNegateIsVip2 = false;
        com.galvalin.baodao.ui.vip.instans.VipInfo vipInfo = mVipInfo;
        int isVipBg = 0;
        int isVipDefaultAvatar = 0;;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null VipInfo, every local keeps its default: null strings, false for vip
                // and 0 for both resources. The views are therefore cleared rather than left
                // showing old data.
                if (vipInfo != null) {
                    // read vipInfo.headImg
                    vipbgUrlstr = vipInfo.getHeadImg();
                    // read vipInfo.vip
                    isVipIsVip0 = vipInfo.isVip();
                    // read vipInfo.bg
                    isVipBg = vipInfo.getBg();
                    // read vipInfo.vipEndTimeStr()
                    isVipEndTime = vipInfo.vipEndTimeStr();
                    // read vipInfo.name
                    isVipName = vipInfo.getName();
                    // read vipInfo.defaultAvatar
                    isVipDefaultAvatar = vipInfo.getDefaultAvatar();
                }


                // read !vipInfo.vip
                isVipNegateIsVip2 = !isVipIsVip0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.ivBackground, isVipBg);
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.ivAvatar, vipbgUrlstr, isVipDefaultAvatar);
            // The badge and the end-time view follow the same flag in opposite senses:
            // bindVisibility gets vip, and bindSelected gets its negation.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivVip, isVipIsVip0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, isVipName);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvVipEndTime, isVipNegateIsVip2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipEndTime, isVipEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
