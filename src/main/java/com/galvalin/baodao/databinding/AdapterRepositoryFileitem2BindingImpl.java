/*
 * Implements the file-row binding for FileInDatum items. The constructor maps the inflated layout
 * into a ten-slot view array, hands the bound views to the superclass and triggers a first full
 * bind. setFileInDatum, also reached through setVariable, stores the item, raises a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the object lock,
 * then pushes the item's check state, icon URL, name, size, sender name and unread state into the
 * views. Dirty-flag reads and writes in the methods sit in blocks synchronized on this binding,
 * while the view updates run outside the lock.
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
import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDatum;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterRepositoryFileitem2BindingImpl extends AdapterRepositoryFileitem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression get fixed slots here: vp goes to index 8
     * and bgCheck to index 9 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.vp, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgCheck, 9);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final View fromUserDivider;

    public AdapterRepositoryFileitem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover every slot index read in the constructor below, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryFileitem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TitleTextView) bindings[3]
            , (ImageView) bindings[4]
            , (TitleTextView) bindings[7]
            , (TitleTextView) bindings[5]
            , (ConstraintLayout) bindings[8]
            );
        // Clearing the tags removes the markers the inflated layout put on bound views, after
        // mapBindings has used them to find those views.
        this.checkBox.setTag(null);
        this.fileIcon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.fromUserDivider = (View) bindings[6];
        this.fromUserDivider.setTag(null);
        this.fileName.setTag(null);
        this.unreadDot.setTag(null);
        this.fromUserName.setTag(null);
        this.sizeInfo.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the item's state, or the empty defaults if no
        // item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full refresh; executeBindings tests the mask 0x3, so
                // either bit updates every view.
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
        // Variable id 3 is the only one this binding accepts; any other id returns false so the
        // caller knows it was ignored.
        if (3 == variableId) {
            setFileInDatum((FileInDatum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileInDatum(@Nullable FileInDatum fileInDatum) {
        this.fileInDatum = fileInDatum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 3 changed, then schedules
        // the view update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and this returns false, so changes made inside a FileInDatum
        // reach the views only when setFileInDatum or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter call during the bind
        // raises new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String fileInDatumFileName = null;
        boolean fileInDatumIsCheckedCheckBox = false;
        boolean fileInDatumNotReadInt1FileInDatumNotReadInt0 = false;
        String fileInDatumFileIcon = null;
        String fileInDatumSizeInfo = null;
        int fileInDatumNotRead = 0;
        boolean fileInDatumShowFromUserName = false;
        String fileInDatumFromUserNameStr = null;
        FileInDatum fileInDatum = this.fileInDatum;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: checkbox unselected, icon URL
                // null, texts null and the sender views bound with false.
                if (fileInDatum != null) {
                    // read fileInDatum.check
                    fileInDatumIsCheckedCheckBox = fileInDatum.isCheck();
                    // read fileInDatum.fileName
                    fileInDatumFileName = fileInDatum.getFileName();
                    // read fileInDatum.sizeInfo
                    fileInDatumSizeInfo = fileInDatum.getSizeInfo();
                    // read fileInDatum.showFromUserName()
                    fileInDatumShowFromUserName = fileInDatum.showFromUserName();
                    // read fileInDatum.notRead
                    fileInDatumNotRead = fileInDatum.getNotRead();
                    // read fileInDatum.fromUserNameStr
                    fileInDatumFromUserNameStr = fileInDatum.getFromUserNameStr();
                    // read fileInDatum.fileIcon
                    fileInDatumFileIcon = fileInDatum.getFileIcon();
                }


                // read fileInDatum.getNotRead() == 1
                fileInDatumNotReadInt1FileInDatumNotReadInt0 = (fileInDatumNotRead) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindSelected(this.checkBox, fileInDatumIsCheckedCheckBox);
            // Placeholder and error drawables are passed as null, so the adapter receives only the
            // icon URL.
            ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.fileIcon, fileInDatumFileIcon, null, null);
            // The divider and the sender name bound below share the showFromUserName result, so
            // they are shown or hidden together.
            ViewBindingAdapters.bindVisibility(this.fromUserDivider, fileInDatumShowFromUserName);
            TextViewBindingAdapter.setText(this.fileName, fileInDatumFileName);
            // The unread dot is bound true only when notRead is exactly 1; for example notRead 0
            // or 2, or a null item (which leaves it at 0), gives false.
            ViewBindingAdapters.bindVisibility(this.unreadDot, fileInDatumNotReadInt1FileInDatumNotReadInt0);
            ViewBindingAdapters.bindVisibility(this.fromUserName, fileInDatumShowFromUserName);
            TextViewBindingAdapter.setText(this.fromUserName, fileInDatumFromUserNameStr);
            TextViewBindingAdapter.setText(this.sizeInfo, fileInDatumSizeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileInDatum
        flag 1 (0x2L): null
    flag mapping end*/
}
