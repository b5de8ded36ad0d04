/*
 * Binds one AddFileBean to a frame holding a single image. setAddFile stores the bean, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings then passes the bean's resource id to the
 * image. Construction maps two views and calls invalidateAll, so the first pass runs from whatever
 * bean is set by then.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.uploadfile.instans.AddFileBean;
import com.galvalin.mvvm.binding.ImageBindingAdapters;

public class AdapterUploadsendfileAddbtBindingImpl extends AdapterUploadsendfileAddbtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so every slot comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdapterUploadsendfileAddbtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the frame in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterUploadsendfileAddbtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 in place of any pending bits. Because 0x2 is inside the 0x3 mask,
                // the next pass rebinds the image.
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
        // 3 is the variable id that setAddFile also sends to notifyPropertyChanged. Any other id
        // returns false.
        if (3 == variableId) {
            setAddFile((AddFileBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddFile(@Nullable AddFileBean addFile) {
        this.mAddFile = addFile;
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
        // Reading and zeroing the flags under the lock means a setAddFile that lands afterwards
        // marks the flags again and is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddFileBean addFile = mAddFile;
        // Stays 0 when addFile is null, so setImageRes receives 0 rather than a stale resource.
        int addFileRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (addFile != null) {
                    // read addFile.res
                    addFileRes = addFile.getRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageRes(this.mboundView1, addFileRes);
        }
    }
}
