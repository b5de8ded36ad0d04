/*
 * Shows a filerecord Content in one TextView. setContent stores it, sets bit 0x1 and requests a
 * rebind. executeBindings then sets the text from getContent() and passes showContent() to
 * bindVisibility. Only setContent and invalidateAll mark the binding dirty.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.Content;

public class AdapterFilerecordContentBindingImpl extends AdapterFilerecordContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView contentText;

    public AdapterFilerecordContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the TextView at 1. Because sViewsWithIds is null, the
        // TextView is found through its binding tag, which is cleared once it is captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterFilerecordContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initialiser, so the all-ones value becomes 0x2. The
        // first pass then refreshes the TextView even when no content is set.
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
        // Any other id returns false and leaves the content unchanged.
        if (3 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable Content Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes to the Content's fields show only after setContent or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentContent = null;
        boolean contentShowContent = false;
        com.galvalin.baodao.ui.filerecord.instans.Content content = mContent;

        // Example: with a null content the defaults stay, so the text is set to null and false
        // goes to bindVisibility. Either 0x1 or 0x2 on its own is enough to pass this test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    // read content.content
                    contentContent = content.getContent();
                    // read content.showContent()
                    contentShowContent = content.showContent();
                }
        }
        // There is no text watcher here, unlike the editable rows, so the view never writes back
        // into the content.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentContent);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.contentText, contentShowContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
