/*
 * Binds a Timmer to two TextViews that show its title and count string. setTimmer and
 * invalidateAll only raise dirty bits and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock and, when any bit is set, writes both texts. No observable
 * fields are watched, so edits inside a Timmer appear only after setTimmer or invalidateAll runs
 * again.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.Timmer;

public class AdapterFilerecordDateBindingImpl extends AdapterFilerecordDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView countText;

    public AdapterFilerecordDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, and with no id map the two text views come from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterFilerecordDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this narrows them to 0x2, so the first pass
        // writes both views even before any Timmer is given.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (3 == variableId) {
            setTimmer((Timmer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimmer(@Nullable Timmer Timmer) {
        this.mTimmer = Timmer;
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
            // Taking and zeroing the bits in one locked step means a setTimmer during this pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timmerTitle = null;
        java.lang.String timmerCountStr = null;
        com.galvalin.baodao.ui.filerecord.instans.Timmer timmer = mTimmer;

        // 0x3 matches either bit: construction followed by setTimmer gives 0x2 | 0x1 = 0x3, and
        // 0x1 or 0x2 alone also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Timmer leaves both strings null, so both views receive null text.
                if (timmer != null) {
                    // read timmer.title
                    timmerTitle = timmer.getTitle();
                    // read timmer.countStr
                    timmerCountStr = timmer.getCountStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timmerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, timmerCountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timmer
        flag 1 (0x2L): null
    flag mapping end*/
}
