/*
 * Implements the file-row binding for File items. The constructor maps the layout into an
 * eleven-slot view array, passes the bound views to the superclass, keeps the root frame, sender
 * divider and case-type label privately, and requests a first full bind. setFile, also reached via
 * setVariable with id 3, stores the file, sets a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the object lock and copies the file's check state, icon
 * URL, case-type label, name, size, sender and read state into the views. Dirty bits are changed
 * inside blocks synchronized on this binding.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.File;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterRepositoryFileitemBindingImpl extends AdapterRepositoryFileitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * vp and bgCheck have ids but no expressions; they take slots 9 and 10 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.vp, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgCheck, 10);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final View fromUserDivider;
    @NonNull
    private final TextView caseTypeLabel;

    public AdapterRepositoryFileitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryFileitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TitleTextView) bindings[3]
            , (ImageView) bindings[4]
            , (TitleTextView) bindings[7]
            , (TitleTextView) bindings[5]
            , (ConstraintLayout) bindings[9]
            );
        this.checkBox.setTag(null);
        this.fileIcon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.fromUserDivider = (View) bindings[6];
        this.fromUserDivider.setTag(null);
        // Slot 8 holds the case-type label, which has no public field and is reached only through
        // this class.
        this.caseTypeLabel = (TextView) bindings[8];
        this.caseTypeLabel.setTag(null);
        this.fileName.setTag(null);
        this.unreadDot.setTag(null);
        this.fromUserName.setTag(null);
        this.sizeInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings makes it update
                // every view, just as a new file would.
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
        // Any id other than 3 is refused with false, and the current file stays unchanged.
        if (3 == variableId) {
            setFile((File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable File file) {
        this.file = file;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the File are observed, so edits inside it reach the views only after
        // setFile or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setFile during binding raises a fresh bit
        // for the next pass rather than being absorbed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String fileFileName = null;
        boolean fileIsCheckedCheckBox = false;
        boolean fileShowCaseTypeName = false;
        int fileHasRead = 0;
        boolean filegetHasReadInt0 = false;
        String fileFileIcon = null;
        String fileSizeInfo = null;
        String fileCaseTypeName = null;
        boolean fileShowFromUserName = false;
        String fileFromUserNameStr = null;
        File file = this.file;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null file leaves every value at its default, including hasRead at 0.
                if (file != null) {
                    // read file.check
                    fileIsCheckedCheckBox = file.isCheck();
                    // read file.fileName
                    fileFileName = file.getFileName();
                    // read file.sizeInfo
                    fileSizeInfo = file.getSizeInfo();
                    // read file.showFromUserName()
                    fileShowFromUserName = file.showFromUserName();
                    // read file.showCaseTypeName()
                    fileShowCaseTypeName = file.showCaseTypeName();
                    // read file.caseTypeName
                    fileCaseTypeName = file.getCaseTypeName();
                    // read file.hasRead
                    fileHasRead = file.getHasRead();
                    // read file.fromUserNameStr
                    fileFromUserNameStr = file.getFromUserNameStr();
                    // read file.fileIcon
                    fileFileIcon = file.getFileIcon();
                }


                // read file.getHasRead() == 0
                filegetHasReadInt0 = (fileHasRead) == (0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindSelected(this.checkBox, fileIsCheckedCheckBox);
            ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.fileIcon, fileFileIcon, null, null);
            // Divider and sender name use the same showFromUserName value, so they change
            // visibility together.
            ViewBindingAdapters.bindVisibility(this.fromUserDivider, fileShowFromUserName);
            // The case-type label's visibility and text come from two separate calls on the file,
            // showCaseTypeName and getCaseTypeName.
            ViewBindingAdapters.bindVisibility(this.caseTypeLabel, fileShowCaseTypeName);


            TextViewBindingAdapter.setText(this.caseTypeLabel, fileCaseTypeName);
            TextViewBindingAdapter.setText(this.fileName, fileFileName);
            // The unread dot is bound true when hasRead equals 0: hasRead 1 gives false, while a
            // null file, which leaves hasRead at 0, gives true.
            ViewBindingAdapters.bindVisibility(this.unreadDot, filegetHasReadInt0);
            ViewBindingAdapters.bindVisibility(this.fromUserName, fileShowFromUserName);
            TextViewBindingAdapter.setText(this.fromUserName, fileFromUserNameStr);
            TextViewBindingAdapter.setText(this.sizeInfo, fileSizeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
