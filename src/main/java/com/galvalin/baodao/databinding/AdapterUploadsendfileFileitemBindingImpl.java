/*
 * Binds one File to a row with an icon, a name and a size line. setFile stores the file, sets bit
 * 0x1 and requests a rebind. executeBindings reads the name, size info and icon location from the
 * file and applies all three together whenever bit 0x1 or the invalidation bit 0x2 is set.
 * Construction maps five slots, resets the tags of the bound views and calls invalidateAll.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.R;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.File;
import com.galvalin.mvvm.binding.ImageBindingAdapters;

public class AdapterUploadsendfileFileitemBindingImpl extends AdapterUploadsendfileFileitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fileIconSelect is found by id only; the adapter gives it its click. As slot 4, it sets the bindings
        // array size to 5.
        sViewsWithIds.put(R.id.fileIconSelect, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TitleTextView mboundView2;
    /**
     * Starts with every bit set, so a first pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public AdapterUploadsendfileFileitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 come from binding tags: the frame in 0, the icon in 1, the name in 2 and
        // the size text in 3. Slot 4 holds the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterUploadsendfileFileitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: bindings[4] goes in as fileIconSelect,
        // then the icon and the size text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TitleTextView) bindings[3]
            );
        // Only the four tagged views have their tags reset; the id-only view in slot 4 is left as
        // it is.
        this.fileIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.fileInfoText.setTag(null);
        setRootTag(root);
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
        // 3 matches the id that setFile reports through notifyPropertyChanged. Any other id
        // returns false.
        if (3 == variableId) {
            setFile((File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable File file) {
        this.mFile = file;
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
        // The flags are taken and cleared in one locked step, so a later setFile sets them again
        // and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fileFileName = null;
        String fileSizeInfo = null;
        String fileFileIcon = null;
        File file = mFile;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null file leaves all three values null, so the icon call gets a null location
                // and both texts are set to null.
                if (file != null) {
                    // read file.fileName
                    fileFileName = file.getFileName();
                    // read file.sizeInfo
                    fileSizeInfo = file.getSizeInfo();
                    // read file.fileIcon
                    fileFileIcon = file.getFileIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is given as a string location rather than a resource id, and neither a
            // placeholder nor an error image is supplied.
            ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.fileIcon, fileFileIcon, null, null);
            // The name goes to slot 2 and the size info to slot 3, which is fileInfoText.
            TextViewBindingAdapter.setText(this.mboundView2, fileFileName);
            TextViewBindingAdapter.setText(this.fileInfoText, fileSizeInfo);
        }
    }
}
