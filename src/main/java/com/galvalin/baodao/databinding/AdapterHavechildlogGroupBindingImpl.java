/*
 * Writes a GroupTitle's name into one TitleTextView inside a FrameLayout root. setGroup, or
 * setVariable with id 3, stores the title, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock and, when either is set,
 * reads name once and sets the text. A null group writes null text.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHavechildlogGroupBindingImpl extends AdapterHavechildlogGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout0;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView titleText;

    public AdapterHavechildlogGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 is the title view. No id-mapped views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterHavechildlogGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout0 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout0.setTag(null);
        this.titleText = (com.galvalin.baodao.customview.TitleTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check, so an invalidate rewrites the title.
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
        // Only id 3 is handled. Other ids return false, and a non-GroupTitle value throws
        // ClassCastException.
        if (3 == variableId) {
            setGroup((com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle Group) {
        this.group = Group;
        synchronized(this) {
            // OR preserves any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Property 3 is announced before the rebind request.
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
            // Copy and clear under one lock, so a later setGroup always leaves bits for another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String groupName = null;
        com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle group = this.group;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group, groupName stays null and that null is what setText receives.
                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, groupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
