/*
 * Binds the summary foot row, whose layout has only its root bound. setSumBean, or setVariable
 * with id 3, stores the bean, sets bit 0 and schedules a rebind; invalidateAll sets bit 1 instead.
 * executeBindings only clears the flags, so the bean is kept but drives no view.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.SumRsp;

public class AdapterHomesummaryFootBindingImpl extends AdapterHomesummaryFootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public AdapterHomesummaryFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is the root, and no view is looked up by id or tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdapterHomesummaryFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind and is kept apart from bit 0, which setSumBean
                // sets.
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
        // Only id 3 is accepted; any other id returns false and leaves the bean unchanged, and a
        // value of another type throws ClassCastException at the cast.
        if (3 == variableId) {
            setSumBean((SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSumBean(@Nullable SumRsp.SumBean SumBean) {
        // The field is written before the dirty bit so the rebind sees the new bean; null is
        // accepted.
        this.mSumBean = SumBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 3 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock so hasPendingBindings reports false once this
            // pass has run.
            mDirtyFlags = 0;
        }
        // No expressions: the row closing a day shows no field of its empty bean.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sumBean
        flag 1 (0x2L): null
    flag mapping end*/
}
