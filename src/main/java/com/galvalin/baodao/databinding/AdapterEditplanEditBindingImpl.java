/*
 * Keeps a plan row's content EditText in step with the plan's content. setPlan stores the plan,
 * sets bit 0x1 and requests a rebind. executeBindings then writes the content into the field. On a
 * full pass (bit 0x2) it also installs a text watcher whose inverse listener copies edits back
 * into the plan. No other view is touched here.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public class AdapterEditplanEditBindingImpl extends AdapterEditplanEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.ivNzStatys, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvNoticetime, 4);
        sViewsWithIds.put(R.id.checkView, 5);
        sViewsWithIds.put(R.id.detailsIcon, 6);
    }

    // writes the edited text back into plan.content
    private androidx.databinding.InverseBindingListener contentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher after each text change. Edits are written into whichever plan is
        // bound at that moment, and are dropped while no plan is set.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContent);
            PlanRsp.PlanBean plan = mPlan;
            if (plan != null) {
                plan.setContent(callbackArg_0);
            }
        }
    };

    public AdapterEditplanEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6, matching the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterEditplanEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        setRootTag(root);
        // This runs after the mDirtyFlags initialiser and replaces its all-ones value with 0x2, so
        // the first pass both sets the text and installs the watcher.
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
        // Any id other than 3 leaves the plan unchanged and returns false.
        if (3 == variableId) {
            setPlan((PlanRsp.PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlan(@Nullable PlanRsp.PlanBean Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made to the plan's fields elsewhere appear only after
        // setPlan or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter fills the images and colours itself after executePendingBindings; the text
        // is bound both ways to plan.content.
        PlanRsp.PlanBean plan = mPlan;
        // Example: setPlan(p) leaves the flags at 0x1, so the text is refreshed from
        // p.getContent() but the watcher is not added again. A null plan empties the field.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, plan != null ? plan.getContent() : null);
        }
        // The watcher stays attached across rebinds. A refresh that changes the text therefore
        // also calls the listener, which writes the same content back into the plan.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, contentEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
