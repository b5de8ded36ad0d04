/*
 * Fills the profile header from one UserBean. The avatar is given the head image string and the
 * int from getDefaultAvatar, and six text views get the name, position, superior, teacher, VIP end
 * time and size info. The constructor maps 20 views and calls invalidateAll. setUserBean stores
 * the bean, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and, when bit 0x1 or 0x2 is set, reads all eight values and writes them to the seven
 * views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.UserBean;

public class AdapterMineInfoBindingImpl extends AdapterMineInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 13 are found by their ids and the texts (14 to 19) by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconFirst, 1);
        sViewsWithIds.put(R.id.iconSecond, 2);
        sViewsWithIds.put(R.id.iconThird, 3);
        sViewsWithIds.put(R.id.iconFourth, 4);
        sViewsWithIds.put(R.id.editProfileIcon, 5);
        sViewsWithIds.put(R.id.vipBadge, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.spaceText, 8);
        sViewsWithIds.put(R.id.editUpgradeText, 9);
        sViewsWithIds.put(R.id.editTrainerText, 10);
        sViewsWithIds.put(R.id.vipExplainIcon, 11);
        sViewsWithIds.put(R.id.trainerExplainIcon, 12);
        sViewsWithIds.put(R.id.bgSize2, 13);
    }

    // views
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.TextView superiorText;
    @NonNull
    private final android.widget.TextView teacherText;
    @NonNull
    private final android.widget.TextView vipEndTimeText;
    @NonNull
    private final android.widget.TextView sizeInfoText;

    public AdapterMineInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: root 0, the thirteen id views 1 to 13 and the six text views 14 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private AdapterMineInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of slots 1 to 13 must match the base constructor's parameters and the numbers
        // in sViewsWithIds, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        this.nameText = (android.widget.TextView) bindings[14];
        // Clears the binding tag mapBindings used to find this text view; the same is done for
        // each of the six.
        this.nameText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[15];
        this.positionText.setTag(null);
        this.superiorText = (android.widget.TextView) bindings[16];
        this.superiorText.setTag(null);
        this.teacherText = (android.widget.TextView) bindings[17];
        this.teacherText.setTag(null);
        this.vipEndTimeText = (android.widget.TextView) bindings[18];
        this.vipEndTimeText.setTag(null);
        this.sizeInfoText = (android.widget.TextView) bindings[19];
        this.sizeInfoText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes every view even if setUserBean is never called.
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
        // Only id 3, the id setUserBean passes to notifyPropertyChanged, is accepted; any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setUserBean((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBean(@Nullable UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            // OR keeps a pending 0x2; the lock pairs with the swap in executeBindings, so a bit
            // set from another thread survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor got a local field count of
        // 0. Changes inside the UserBean therefore show only after setUserBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a setUserBean call during this pass
            // marks the flags again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBeanHeadImg = null;
        // With a null userBean these defaults are written: a null image string with avatar int 0,
        // and null for all six texts.
        int userBeanDefaultAvatar = 0;
        java.lang.String userBeanName = null;
        java.lang.String userBeanPosition = null;
        java.lang.String userBeanSuperiorName = null;
        java.lang.String userBeanTeacher = null;
        java.lang.String userBeanVipEndTime = null;
        java.lang.String userBeanSizeInfo = null;
        com.galvalin.baodao.ui.home.instans.UserBean userBean = mUserBean;

        // Example: after setUserBean the flags hold 0x1, and 0x1 & 0x3 = 0x1, so every getter
        // runs; a single changed field still rewrites all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userBean != null) {
                    // read userBean.headImg
                    userBeanHeadImg = userBean.getHeadImg();
                    // read userBean.defaultAvatar
                    userBeanDefaultAvatar = userBean.getDefaultAvatar();
                    // read userBean.name
                    userBeanName = userBean.getName();
                    // read userBean.position
                    userBeanPosition = userBean.getPosition();
                    // read userBean.superiorName
                    userBeanSuperiorName = userBean.getSuperiorName();
                    // read userBean.teacher
                    userBeanTeacher = userBean.getTeacher();
                    // read userBean.vipEndTime
                    userBeanVipEndTime = userBean.getVipEndTime();
                    // read userBean.getSizeInfo()
                    userBeanSizeInfo = userBean.getSizeInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image string and the default avatar int go to one adapter call together,
            // and are passed even when the string is null.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle((android.widget.ImageView) this.avatar, userBeanHeadImg, userBeanDefaultAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, userBeanPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superiorText, userBeanSuperiorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, userBeanTeacher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipEndTimeText, userBeanVipEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeInfoText, userBeanSizeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBean
        flag 1 (0x2L): null
    flag mapping end*/
}
