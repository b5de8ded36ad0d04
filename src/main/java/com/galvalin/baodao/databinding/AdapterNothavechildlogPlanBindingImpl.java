/*
 * Binds one plan item to a frame root, showing permissions text, content, a notice time with an
 * icon, and a status label. setPlan or setVariable with id 3 stores the Plan, raises dirty bit 0x1
 * and schedules a rebind. executeBindings takes the flags under the lock, reads all needed values
 * from the plan once and writes them to the views. Only the reference is tracked, so changes
 * inside the same Plan need another setPlan or invalidateAll before they show.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.Plan;

public class AdapterNothavechildlogPlanBindingImpl extends AdapterNothavechildlogPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One view is found by id, into slot 6; slots 0 to 5 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.ei_ratingview, 6);
    }

    // views
    @NonNull
    private final FrameLayout frameRoot;

    /**
     * A 7-slot array covers indexes 0 to 6.
     */
    public AdapterNothavechildlogPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterNothavechildlogPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so a wrong index would fail a cast or
        // bind the wrong view. Slot 0, the root frame, is kept separately below.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.ivNoticeTime.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.tvPermissions.setTag(null);
        this.tvContent.setTag(null);
        this.tvNoticeTime.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // An assignment, not an OR: a pending 0x1 is dropped, but 0x2 alone still triggers a full
        // bind.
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
     * Only id 3 is accepted; any other id returns false. A wrong-typed value for id 3 throws at
     * the Plan cast.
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
     * The plan is stored before bit 0x1 is set, so a rebind that sees the bit reads the new plan;
     * null is permitted.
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
     * The locked copy-and-clear ensures that a setter running during the bind leaves a fresh bit
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planPermissionsStr = null;
        int planStatus = 0;
        java.lang.String planStatusText = null;
        java.lang.String planContent = null;
        boolean planIsShowNoticeTime = false;
        boolean planStatusOne = false;
        java.lang.String planNoticeTimeString = null;
        // A single read of mPlan keeps both blocks consistent.
        Plan plan = mPlan;

        // Passes for 0x1 or 0x2; with flags of 0 no view is written.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the plan is null, all texts stay null, the notice flag stays false and the
            // status stays 0.
            if (plan != null) {
                // read plan.permissionsStr
                planPermissionsStr = plan.getPermissionsStr();
                // read plan.status
                planStatus = plan.getStatus();
                // read plan.statusText
                planStatusText = plan.getStatusText();
                // read plan.content
                planContent = plan.getContent();
                // read plan.noticeTimeString
                planNoticeTimeString = plan.getNoticeTimeString();
                // read plan.showNoticeTime
                planIsShowNoticeTime = plan.isShowNoticeTime();
            }


            // read plan.status == 1
            planStatusOne = planStatus == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The notice icon and the notice time text share one flag, so they are shown or hidden
            // together.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivNoticeTime, planIsShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPermissions, planPermissionsStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, planContent);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.tvNoticeTime, planIsShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticeTime, planNoticeTimeString);
            // The status label is selected only for status 1; for example, status 2 or the
            // null-plan default of 0 leaves it unselected.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvStatus, planStatusOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, planStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
