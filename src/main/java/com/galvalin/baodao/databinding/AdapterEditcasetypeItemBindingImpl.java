/*
 * Two-way binds a DatumFileTypeVOS to a rename row. executeBindings writes the new name into the
 * EditText, enables it from isEdit, labels the two buttons from bt1Str() and bt2Str() and sets the
 * line's visibility from showLine. An inverse listener copies each edit of the text back through
 * setNewName. setDatum stores the value, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets 0x2, which also installs the text watcher. Flags share one long under this
 * object's lock, and each pass takes and clears them together.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS;

public class AdapterEditcasetypeItemBindingImpl extends AdapterEditcasetypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etNewName, 1);
        sViewsWithIds.put(R.id.firstButton, 2);
        sViewsWithIds.put(R.id.secondButton, 3);
    }

    // writes the typed name back into datum.newName
    private androidx.databinding.InverseBindingListener etNewNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The listener reads mDatum when the text changes, not when it was installed, so edits go
        // to whichever datum is current; with none, the text is dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewName);
            com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS datum = mDatum;
            if (datum != null) {
                datum.setNewName(callbackArg_0);
            }
        }
    };
    // views
    @NonNull
    private final android.view.View lineView;

    public AdapterEditcasetypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the views listed by id, and 4 is the line view,
        // which has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterEditcasetypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.lineView = (android.view.View) bindings[4];
        // setTag(null) clears the tag that mapBindings used to find the line view.
        this.lineView.setTag(null);
        setRootTag(root);
        // Queues a first pass with bit 0x2, which both binds the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags; 0x2 alone passes both the 0x3 and the 0x2 tests.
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
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setDatum((DatumFileTypeVOS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDatum(@Nullable DatumFileTypeVOS Datum) {
        // Sets only bit 0x1, so a new datum refreshes the views but leaves the watcher in place;
        // the watcher already reads mDatum on each change.
        this.mDatum = Datum;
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
            // Taking and clearing the flags under the lock keeps a setDatum made mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String datumNewName = null;
        java.lang.String datumBt1Str = null;
        java.lang.String datumBt2Str = null;
        boolean datumIsEdit = false;
        boolean datumShowLine = false;
        com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS datum = mDatum;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null datum leaves the name and labels null and isEdit and showLine false, so
                // the field is disabled.
                if (datum != null) {
                    // read datum.newName
                    datumNewName = datum.getNewName();
                    // read datum.bt1Str()
                    datumBt1Str = datum.bt1Str();
                    // read datum.bt2Str()
                    datumBt2Str = datum.bt2Str();
                    // read datum.isEdit
                    datumIsEdit = datum.isEdit();
                    // read datum.showLine
                    datumShowLine = datum.getShowLine();
                }
        }
        // The name can be typed only while the row is being renamed; the adapter then focuses it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewName, datumNewName);
            this.etNewName.setEnabled(datumIsEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, datumBt1Str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, datumBt2Str);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.lineView, datumShowLine);
        }
        // Installed after the first setText, so the initial name is not written back.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: the constructor's pass sees 0x2, so the watcher is set. A later pass after
            // setDatum sees 0x1, and 0x1 & 0x2 is zero, so this call is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datum
        flag 1 (0x2L): null
    flag mapping end*/
}
