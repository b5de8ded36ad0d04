/*
 * Binds one summary item row. The static table maps ten ids to slots 1 to 10, and mapBindings
 * fills a twelve-slot array whose slot 11 is a tagged TextView kept privately as mboundView11. The
 * constructor passes slots 1 to 10 to the base class, clears the tag on slot 11 and marks
 * everything dirty. Setting the bean raises bit 0 and requests a rebind, and executeBindings then
 * copies the bean's content into mboundView11.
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
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;

public class AdapterHomesummaryItemBindingImpl extends AdapterHomesummaryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission, 1);
        sViewsWithIds.put(R.id.firstImage, 2);
        sViewsWithIds.put(R.id.secondImage, 3);
        sViewsWithIds.put(R.id.thirdImage, 4);
        sViewsWithIds.put(R.id.fourthImage, 5);
        sViewsWithIds.put(R.id.fifthImage, 6);
        sViewsWithIds.put(R.id.sixthImage, 7);
        sViewsWithIds.put(R.id.idFlowlayout, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.deleteButton, 10);
    }
    /** The summary's text (slot 11, bound by tag). */
    @NonNull
    private final TextView mboundView11;

    public AdapterHomesummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root 0, the id-mapped views 1 to 10 and the tagged text at 11; the size
        // must be one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterHomesummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TagFlowLayout) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            );
        this.mboundView11 = (TextView) bindings[11];
        // The tag served only to let mapBindings find this view; clearing it frees the view's tag.
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone requests a full rebind; executeBindings tests 0x3L, so it fires for
                // this bit as well as for bit 0.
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
        // Only id 3 reaches setSumBean; other ids return false, and a value that is not a SumBean
        // throws ClassCastException.
        if (3 == variableId) {
            setSumBean((SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSumBean(@Nullable SumRsp.SumBean SumBean) {
        // null is allowed and clears the text at the next rebind.
        this.mSumBean = SumBean;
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
            // The flags are read and cleared together under the lock; a setter that runs after
            // this sets its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The summary's text; the adapter fills the other views itself.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setSumBean alone the copy is 0x1, and 0x1 & 0x3 is nonzero, so the
            // content is written; a null bean writes null. The bean is read from the field at this
            // moment, not from a snapshot.
            TextViewBindingAdapter.setText(this.mboundView11, mSumBean != null ? mSumBean.getContent() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sumBean
        flag 1 (0x2L): null
    flag mapping end*/
}
