/*
 * Holds the views of a row with four person slots, each made of a layout, an avatar, a name and a
 * status icon, all found by id. setGroup, or setVariable with id 3, only stores the PersonGroup in
 * mGroup. invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings clears the bits
 * under the lock and writes nothing to the views.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHavechildlogItemBindingImpl extends AdapterHavechildlogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots come in groups of four per person: 4k+1 layout, 4k+2 avatar, 4k+3 name and 4k+4
        // status, for k from 0 to 3. For person 3, k is 2, which gives clPerson3 9, ivAvatar3 10,
        // tvName3 11 and ivStatus3 12.
        sViewsWithIds.put(com.galvalin.baodao.R.id.clPerson1, 1);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivAvatar1, 2);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName1, 3);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivStatus1, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clPerson2, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivAvatar2, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName2, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivStatus2, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clPerson3, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivAvatar3, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName3, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivStatus3, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clPerson4, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivAvatar4, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName4, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivStatus4, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout3;

    public AdapterHavechildlogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root FrameLayout at 0 plus the 16 person views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterHavechildlogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views grouped by kind: four layouts, four avatars, four
        // status icons, then four names. Slots are therefore read as 1,5,9,13, then 2,6,10,14,
        // then 4,8,12,16, then 3,7,11,15.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, which only clears the dirty bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // Only id 3 is handled. Other ids return false, and a non-PersonGroup value throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setGroup((com.galvalin.baodao.ui.home.record.mylog.instans.PersonGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.PersonGroup PersonGroup) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings does not change here.
        this.mGroup = PersonGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the only work done, and it ends every pending bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
