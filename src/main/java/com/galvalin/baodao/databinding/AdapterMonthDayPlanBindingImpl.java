/*
 * Ties a plan row's four views to a PlanRsp.PlanBean. setPlanBean stores the bean, raises a dirty
 * bit and requests a rebind, but executeBindings only clears the bits. Storing a bean therefore
 * changes no view by itself, and callers reach the views through the public fields.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public class AdapterMonthDayPlanBindingImpl extends AdapterMonthDayPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivYxj, 1);
        sViewsWithIds.put(R.id.pt, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ll, 4);
    }

    public AdapterMonthDayPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterMonthDayPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first pass.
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
        // PlanAdapterInDay binds the plan as variable 7.
        if (7 == variableId) {
            setPlanBean((PlanRsp.PlanBean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlanBean(@Nullable PlanRsp.PlanBean PlanBean) {
        // Stores the bean before raising the bit so the scheduled pass sees it;
        // notifyPropertyChanged(7) tells property listeners using the same id that setVariable
        // checks.
        this.mPlanBean = PlanBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so afterwards hasPendingBindings returns false
            // until the next setPlanBean or invalidateAll.
            mDirtyFlags = 0;
        }
        // No expressions: the adapter sets the text, the icons and the frame itself.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planBean
        flag 1 (0x2L): null
    flag mapping end*/
}
