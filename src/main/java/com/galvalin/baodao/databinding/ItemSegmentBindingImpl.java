/*
 * Binds a PlanRsp.Segment to the segment item layout: the segment's content becomes the text of
 * tvContent, and the other views are only handed to the base class. Changes are tracked in the
 * mDirtyFlags bit mask, where 0x1 means a new segment and 0x2 means a full invalidation.
 * setSegment and invalidateAll set bits and request a rebind; executeBindings later copies and
 * clears the mask under the same lock before touching the view.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public class ItemSegmentBindingImpl extends ItemSegmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills, and must match the index cast
        // in the private constructor; changing one means changing the other.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.ivCheckIcon, 2);
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.ivTypeIcon, 4);
        sViewsWithIds.put(R.id.llDay, 5);
        sViewsWithIds.put(R.id.fl_status, 6);
    }

    public ItemSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        setRootTag(root);
        // Starts with the binding dirty, so the first rebind writes tvContent even before
        // setSegment is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which still works: 0x2 falls inside the 0x3 mask
                // tested in executeBindings, so the text is rebound.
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
        if (com.galvalin.baodao.BR.segment == variableId) {
            setSegment((PlanRsp.Segment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSegment(@Nullable PlanRsp.Segment Segment) {
        this.mSegment = Segment;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings uses. The bit is either picked up
            // by a rebind that has not yet copied the mask, or set after that copy and handled by
            // the rebind requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvalin.baodao.BR.segment);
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
            // Copies and clears the mask in one locked step; a setSegment arriving after this
            // point sets a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanRsp.Segment segment = mSegment;
        java.lang.String segmentContent = null;
        // 0x3 covers both a new segment and a full invalidation. For example, after only
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null segment, segmentContent stays null and tvContent is given null text.
                if (segment != null) {
                    // read segment.content
                    segmentContent = segment.content;
                }
            // the section header shows its title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, segmentContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segment
        flag 1 (0x2L): null
    flag mapping end*/
}
