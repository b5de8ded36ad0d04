/*
 * Binds one plan item to a constraint layout that shows a notice time, three priority icons and an
 * operation label. setPlan or setVariable with id 3 stores the Plan, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, reads the plan
 * once, works out which single priority icon and which selected state apply, and writes them with
 * the text. Only the Plan reference is tracked, so changes made inside the same Plan object appear
 * only after another setPlan or invalidateAll.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.Plan;

public class AdapterNothavechildlogPlan2BindingImpl extends AdapterNothavechildlogPlan2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 7 to 9; slots 0 to 6 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvContent, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivTypeIcon, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine, 9);
    }

    // views
    @NonNull
    private final ImageView ivPriority3;
    @NonNull
    private final ImageView ivPriority2;
    @NonNull
    private final ImageView ivPriority1;
    @NonNull
    private final TextView tvNoticeTime;

    /**
     * mapBindings fills 10 slots, indexes 0 to 9, for the casts in the private constructor.
     */
    public AdapterNothavechildlogPlan2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterNothavechildlogPlan2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent's parameters: slot 5 becomes ivPlanChildImg, slot 0
        // becomes clRoot (which is also the root) and slot 1 becomes tvPlanOperation.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[9]
        );
        this.ivPlanChildImg.setTag(null);
        this.clRoot.setTag(null);
        // Slots 2 to 4 and 6 are not passed to the parent, so this class keeps them as private
        // fields.
        this.ivPriority3 = (android.widget.ImageView) bindings[2];
        this.ivPriority3.setTag(null);
        this.ivPriority2 = (android.widget.ImageView) bindings[3];
        this.ivPriority2.setTag(null);
        this.ivPriority1 = (android.widget.ImageView) bindings[4];
        this.ivPriority1.setTag(null);
        this.tvNoticeTime = (android.widget.TextView) bindings[6];
        this.tvNoticeTime.setTag(null);
        this.tvPlanOperation.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and queues the first bind.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 outright; this still passes the 0x3 test even if a pending 0x1 is
     * discarded.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 3 only, and other ids return false. A value for id 3 that is not a Plan causes a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPlan((Plan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The plan is stored before bit 0x1 is raised so that the rebind reads the new value; a null
     * plan is allowed.
     */
    @Override
    public void setPlan(@Nullable Plan Plan) {
        this.mPlan = Plan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Copying and zeroing the flags inside one lock means a setter called during the bind leaves
     * its own bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planNoticeTimeString = null;
        java.lang.String planStatusText = null;
        boolean planIsShowNoticeTime = false;
        boolean planStatusOne = false;
        boolean planPriorityThree = false;
        boolean planPriorityTwo = false;
        // Reading mPlan once keeps both blocks on the same object.
        Plan plan = mPlan;
        int planPriority = 0;
        int planStatus = 0;
        boolean planPriorityOne = false;

        // Entered for setter bit 0x1 or full-refresh bit 0x2; flags of 0 skip everything.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null plan, status and priority stay 0, so every comparison below is false: no
            // priority icon, the operation label not selected, and null texts.
            if (plan != null) {
                // read plan.noticeTimeString
                planNoticeTimeString = plan.getNoticeTimeString();
                // read plan.showNoticeTime
                planIsShowNoticeTime = plan.isShowNoticeTime();
                // read plan.status
                planStatus = plan.getStatus();
                // read plan.statusText
                planStatusText = plan.getStatusText();
                // read plan.priority
                planPriority = plan.getPriority();
            }


            // read plan.status == 1
            planStatusOne = planStatus == 1;
            // read plan.priority == 3
            planPriorityThree = planPriority == 3;
            // read plan.priority == 2
            planPriorityTwo = planPriority == 2;
            // read plan.priority == 1
            planPriorityOne = planPriority == 1;
        }
        // The priority icons are mutually exclusive by value. For example, priority 2 makes only
        // planPriorityTwo true, so just ivPriority2 is shown, while a priority of 0 or 4 leaves
        // all three off.
        if ((dirtyFlags & 0x3L) != 0) {

            // ivPlanChildImg and tvNoticeTime share the isShowNoticeTime flag, so they always
            // appear or disappear together.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivPlanChildImg, planIsShowNoticeTime);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivPriority3, planPriorityThree);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivPriority2, planPriorityTwo);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivPriority1, planPriorityOne);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.tvNoticeTime, planIsShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeTime, planNoticeTimeString);
            // The label is selected only when status equals 1; any other status, including the
            // default 0, leaves it unselected.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvPlanOperation, planStatusOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanOperation, planStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
