/*
 * Binds one FileData to a search-result row with six binding slots. setFileData, or setVariable
 * with id 3, stores the object and sets bit 0x1. executeBindings later writes the file name and
 * size text into two TitleTextViews. The 0x2 bit from invalidateAll shares mDirtyFlags with 0x1
 * under synchronized(this), and either bit rewrites both texts. Edits made inside the FileData
 * show only after setFileData is called again.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData;

public class AdapterSearchfileItemBindingImpl extends AdapterSearchfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with ids vp, ivFileIcon and check take slots 3, 4 and 5. Slots 0 to 2 are the
        // root and the two tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.vp, 3);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivFileIcon, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.check, 5);
    }
    // views
    @NonNull
    private final FrameLayout containerLayout;

    public AdapterSearchfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the highest slot used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterSearchfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (id check) is passed as fileIcon, slot 4 (id ivFileIcon) as fileMore and slot 3
        // (id vp) as itemLayout. Reordering these casts changes which view each superclass field
        // refers to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TitleTextView) bindings[1]
            , (TitleTextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Tags on the bound text views exist only for mapBindings and are cleared once the slots
        // are resolved.
        this.fileNameText.setTag(null);
        this.fileSizeText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass writes both texts
        // even without data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment absorbs a pending 0x1, since executeBindings masks 0x3.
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
        // Id 3 is the only accepted id, and anything else returns false. A wrong value type throws
        // ClassCastException.
        if (3 == variableId) {
            setFileData((FileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileData(@Nullable FileData FileData) {
        this.mFileData = FileData;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees the new FileData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a racing setter's bit is handled either
            // now or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileData fileData = mFileData;
        String sizeInfo = null;
        String fileName = null;

        // With a null fileData both strings stay null, and both views are still written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fileData != null) {
                    // read fileData.fileName
                    fileName = fileData.getFileName();
                    // read fileData.sizeInfo
                    sizeInfo = fileData.getSizeInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together whenever either flag is set. For example, flags 0x1
            // from a setter update the name and the size alike.
            TextViewBindingAdapter.setText(this.fileNameText, fileName);
            TextViewBindingAdapter.setText(this.fileSizeText, sizeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileData
        flag 1 (0x2L): null
    flag mapping end*/
}
