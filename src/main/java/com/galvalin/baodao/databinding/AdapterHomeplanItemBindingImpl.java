/*
 * Binds a PlanRsp.PlanBean to a row of ten views, each found by id and handed to the parent. Only
 * the content text is written by the binding: setPlanBean raises bit 0x1, invalidateAll sets 0x2,
 * and both request a rebind. executeBindings serves that rebind by clearing the bits under the
 * lock and setting contentText from the plan. The other nine views are not touched here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public class AdapterHomeplanItemBindingImpl extends AdapterHomeplanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 10 must match the cast order in the private constructor, or a view
        // lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.labelText, 2);
        sViewsWithIds.put(R.id.arrowImage, 3);
        sViewsWithIds.put(R.id.noticeImage, 4);
        sViewsWithIds.put(R.id.contentText, 5);
        sViewsWithIds.put(R.id.noticeTimeText, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.leftButton, 9);
        sViewsWithIds.put(R.id.rightButton, 10);
    }

    public AdapterHomeplanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdapterHomeplanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            );
        setRootTag(root);
        // The flags go from all ones to 0x2, so the first pass sets contentText even if
        // setPlanBean never runs.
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
        // Returns false for every other id, so the caller knows this layout lacks that variable.
        if (3 == variableId) {
            setPlanBean((PlanRsp.PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlanBean(@Nullable PlanRsp.PlanBean PlanBean) {
        this.mPlanBean = PlanBean;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setPlanBean during the pass raises a new bit after this reset and so triggers
            // another pass.
            mDirtyFlags = 0;
        }
        // The plan's text; the adapter fills the date labels and colours itself after executePendingBindings.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null plan gives null text. Example: flags of 0x3 masked with 0x3 are nonzero,
            // while flags of 0 after a finished pass would skip this write.
            TextViewBindingAdapter.setText(this.contentText, mPlanBean != null ? mPlanBean.getContent() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planBean
        flag 1 (0x2L): null
    flag mapping end*/
}
