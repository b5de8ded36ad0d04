/*
 * Binds a TagRsp to its row: setTagRsp stores the value, marks it dirty and asks for a rebind, and
 * executeBindings later writes the tag's name into the private TextView. One long holds a bit for
 * the value and a bit for a full refresh, and this object's lock guards it. Each pass takes and
 * clears both bits together, so a value stored during a pass is bound in the next pass.
 * frameLayout is only held for callers and is never written here.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.editsum.instans.TagRsp;

public class AdapterAddtagItem1BindingImpl extends AdapterAddtagItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
    }

    // views
    @NonNull
    private final android.widget.TextView nameText;

    public AdapterAddtagItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is frameLayout listed by id, and 2 is the name view, which
        // has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterAddtagItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.nameText = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings used to find this view.
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the name view is bound even with no TagRsp set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags: bit 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only this id is handled; any other id returns false with no change.
        if (3 == variableId) {
            setTagRsp((TagRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagRsp(@Nullable TagRsp TagRsp) {
        this.mTagRsp = TagRsp;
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
            mDirtyFlags = 0;
        }
        java.lang.String tagRspName = null;
        com.galvalin.baodao.ui.editsum.instans.TagRsp tagRsp = mTagRsp;

        // Either bit triggers the read: 0x1 comes from setTagRsp and 0x2 from invalidateAll. A
        // null TagRsp keeps tagRspName null, so the text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tagRsp != null) {
                    // read tagRsp.name
                    tagRspName = tagRsp.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tagRspName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagRsp
        flag 1 (0x2L): null
    flag mapping end*/
}
