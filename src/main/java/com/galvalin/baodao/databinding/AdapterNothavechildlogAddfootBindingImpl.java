/*
 * Binds the footer layout's two text views to an AddFoot. setVariable routes variable id 3 to
 * setAddFoot, which records the object, flags it dirty and schedules a pass. executeBindings only
 * clears the flags, so the views change only through code that uses the public fields.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.record.mylog.instans.AddFoot;

public class AdapterNothavechildlogAddfootBindingImpl extends AdapterNothavechildlogAddfootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.bt, 2);
    }

    public AdapterNothavechildlogAddfootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, text at 1 and bt at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterNothavechildlogAddfootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        // Sets bit 0x2 so a binding pass is pending right after construction.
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
        // Variable id 3 is the only one this layout accepts; any other id returns false.
        if (3 == variableId) {
            setAddFoot((AddFoot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddFoot(@Nullable AddFoot AddFoot) {
        this.mAddFoot = AddFoot;
        synchronized(this) {
            // ORs bit 0x1 into the flags under the lock, so it stacks with a pending 0x2 instead
            // of replacing it.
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
        synchronized(this) {
            // Zeroing here ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // No expressions: the adapter sets the prompt and the button text from the foot's type.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addFoot
        flag 1 (0x2L): null
    flag mapping end*/
}
