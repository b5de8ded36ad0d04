/*
 * Binds the views of a log-info row by id and writes no values into them. setVariable accepts id 3
 * and hands the value to setInfo. invalidateAll sets dirty bit 0x2 and requests a rebind.
 * executeBindings only clears the bits under the lock, so after its first run hasPendingBindings
 * reports false until the next invalidate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galvalin.baodao.R;

public class AdapterHavechildlogInfoBindingImpl extends AdapterHavechildlogInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six ids fill slots 1 to 6. Each mapped view is passed to the base constructor, with
        // ivHead at slot 5 going in as statusIcon.
        sViewsWithIds.put(R.id.tvInfo, 1);
        sViewsWithIds.put(R.id.btFilter, 2);
        sViewsWithIds.put(R.id.btShare2, 3);
        sViewsWithIds.put(R.id.clInfo, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public AdapterHavechildlogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the LinearLayout root at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHavechildlogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor. Slot 2 is read first for btFilter, and
        // tvInfo at slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, which only clears the dirty bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, so hasPendingBindings is true until executeBindings
                // runs.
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
        // Returns true for id 3 and false for any other id. A value that is not a HaveChildLogRsp
        // throws at the cast.
        if (3 == variableId) {
            setInfo((com.galvalin.baodao.ui.home.record.mylog.instans.HaveChildLogRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.HaveChildLogRsp Info) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the bits is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
