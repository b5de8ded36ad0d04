/*
 * Shows the yearMonth string of a DatumFile in one TitleTextView. setDatumFile, or setVariable
 * with id 3, stores the object and sets bit 0x1. executeBindings then writes the text.
 * invalidateAll's 0x2 bit shares mDirtyFlags with 0x1 under synchronized(this), and either bit
 * causes the write. A null DatumFile writes null text.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFile;

public class AdapterRepositoryYearmonth2BindingImpl extends AdapterRepositoryYearmonth2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone. Both slots, the root and the text view, are found
        // through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final TitleTextView yearMonthText;

    public AdapterRepositoryYearmonth2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the FrameLayout root and 1 is the TitleTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryYearmonth2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.yearMonthText = (TitleTextView) bindings[1];
        this.yearMonthText.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x2, so the first pass always sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, because 0x2 already forces the same full write that
                // 0x1 would.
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
        // Id 3 is the only one handled, and other ids return false. A non-DatumFile value throws
        // ClassCastException.
        if (3 == variableId) {
            setDatumFile((DatumFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatumFile(@Nullable DatumFile DatumFile) {
        this.mDatumFile = DatumFile;
        synchronized(this) {
            // The dirty bit is set before the rebind request so the next executeBindings picks it
            // up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically, so a setter running concurrently is handled
        // either now or in the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatumFile datumFile = mDatumFile;
        String yearMonth = null;

        // A null datumFile leaves yearMonth null, and the text is still written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (datumFile != null) {
                    // read datumFile.yearMonth
                    yearMonth = datumFile.getYearMonth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.yearMonthText, yearMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datumFile
        flag 1 (0x2L): null
    flag mapping end*/
}
