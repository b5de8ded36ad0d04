/*
 * Concrete binding for the plan row. The constructor maps the inflated tree into a ten-slot array,
 * passes the views to the base class and marks everything dirty. setPlan, reached directly or
 * through setVariable with id 3, stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the instance lock, reads content,
 * notice time and the show flag from the bean, and writes text and visibility to three views. The
 * notice icon and the notice time share one visibility flag.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterEditplanNoteditBindingImpl extends AdapterEditplanNoteditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by ID and placed in slots 4 to 9; slots
        // 0 to 3 come from the binding tags on the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.content, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivStatus, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ei_ratingview, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btCheck, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btndelay, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btnDelete, 9);
    }

    public AdapterEditplanNoteditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterEditplanNoteditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag then links the
        // root view to this binding.
        this.swipeMenu.setTag(null);
        this.ivNzStatys.setTag(null);
        this.tvContent.setTag(null);
        this.tvNoticetime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the rebind-all bit
                // alone. Since executeBindings tests mask 0x3, 0x2 by itself (0x2 & 0x3 = 0x2)
                // still refreshes every view.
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
        // 3 is the property id this binding uses for plan, the same one setPlan passes to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type makes
        // the cast throw.
        if (3 == variableId) {
            setPlan((com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean Plan) {
        // Stored before the flag is raised so the pass triggered below reads the new bean.
        this.plan = Plan;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setPlan that lands during binding sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planContent = null;
        java.lang.String planNoticeTimeString = null;
        boolean planShowNoticeTime = false;
        com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean plan = this.plan;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan the defaults stand: null text for both text views and false
                // passed to both visibility bindings.
                if (plan != null) {
                    // read Plan.content
                    planContent = plan.getContent();
                    // read Plan.noticeTimeString
                    planNoticeTimeString = plan.getNoticeTimeString();
                    // read Plan.showNoticeTime
                    planShowNoticeTime = plan.isShowNoticeTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivNzStatys, planShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, planContent);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.tvNoticetime, planShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoticetime, planNoticeTimeString);
        }
    }
    // dirty flags: 0x1L = plan changed, 0x2L = rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
