/*
 * Binds one NoTypeFile onto a file-list row: a selectable check image, a file icon loaded from a
 * URL, the file name, a size line and an optional sender name. setNotypeFile, directly or through
 * setVariable, stores the file and raises a dirty bit, and requestRebind schedules a pass.
 * executeBindings reads every field once and applies them. mDirtyFlags is the state shared between
 * callers and the pass, and it is only touched inside synchronized(this).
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

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.addcasetype.instans.NoTypeFile;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterNotypefileItemBindingImpl extends AdapterNotypefileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // bgCheck has an id but no binding expression, so it is registered for slot 7, which the
        // constructor passes on as divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgCheck, 7);
    }
    /**
     * Slots 0, 3 and 5 have no public field in the base class and are held privately; slot 3 shows
     * the file name and slot 5 is shown or hidden with the sender name.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TitleTextView mboundView3;
    @NonNull
    private final View mboundView5;

    public AdapterNotypefileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterNotypefileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TitleTextView) bindings[6]
            , (TitleTextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.fileIconView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TitleTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.fromUserNameView.setTag(null);
        this.sizeInfoView.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass is a full bind, replacing the all-ones field
        // initializer.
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
        // Only id 3 is handled; other ids return false, and a value that is not a NoTypeFile fails
        // the cast.
        if (3 == variableId) {
            setNotypeFile((NoTypeFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotypeFile(@Nullable NoTypeFile NoTypeFile) {
        // The file is stored before bit 0 is raised, so the scheduled pass reads this file.
        this.mFile = NoTypeFile;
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
            // Reading and zeroing under one lock means a setNotypeFile during the pass raises bit
            // 0 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fileShowFromUserName = false;
        boolean fileCheck = false;
        String fileIcon = null;
        String fileFileName = null;
        NoTypeFile file = mFile;
        String fileFromUserNameStr = null;
        String fileSizeInfo = null;

        // 0x1 from setNotypeFile and 0x2 from invalidateAll both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null file, the selected state and the sender visibility get false and
                // every text and the icon URL get null.
                if (file != null) {
                    fileCheck = file.isCheck();
                    fileFileName = file.getFileName();
                    fileSizeInfo = file.getSizeInfo();
                    fileShowFromUserName = file.showFromUserName();
                    fileFromUserNameStr = file.getFromUserNameStr();
                    fileIcon = file.getFileIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The check state is shown as the ImageView's selected state rather than through a
            // checkable widget.
            ViewBindingAdapters.bindSelected(this.checkBox, fileCheck);
            // The icon is loaded from the URL with null for both the placeholder and the error
            // image.
            ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.fileIconView, fileIcon, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, fileFileName);
            // The view in slot 5 and fromUserNameView share one flag, so they are always shown or
            // hidden together.
            ViewBindingAdapters.bindVisibility(this.mboundView5, fileShowFromUserName);
            ViewBindingAdapters.bindVisibility(this.fromUserNameView, fileShowFromUserName);
            TextViewBindingAdapter.setText(this.fromUserNameView, fileFromUserNameStr);
            TextViewBindingAdapter.setText(this.sizeInfoView, fileSizeInfo);
        }
    }
    // dirty flag: bit 0 = file changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
