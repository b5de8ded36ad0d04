/*
 * Binds one Notice to the row's title, time and content text views. The constructor maps the views
 * and calls invalidateAll. setNotice stores the notice, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when bit 0x1 or 0x2
 * is set, copies the three strings into the views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.message.instans.Notice;

public class AdapterMessageNoticeBindingImpl extends AdapterMessageNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView contentText;

    public AdapterMessageNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root 0, actionButton 1, container 2 and the three text views 3 to
        // 5, which the private constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterMessageNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.titleText = (android.widget.TextView) bindings[3];
        // Clears the binding tag through which mapBindings found this view.
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the views even if setNotice is never called; the
        // three texts then get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value, because bit 0x2
                // alone already makes executeBindings write every view.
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
        // 3 is the same id that setNotice passes to notifyPropertyChanged; any other id returns
        // false, so the caller learns the variable is not on this layout.
        if (3 == variableId) {
            setNotice((Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotice(@Nullable Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, and the lock pairs with the swap in
            // executeBindings, so the bit is not lost between threads.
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
            // Taking and clearing the flags in one locked step means a setNotice arriving during
            // this pass sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeTitle = null;
        java.lang.String noticeNotiecTime = null;
        java.lang.String noticeContent = null;
        com.galvalin.baodao.ui.message.instans.Notice notice = mNotice;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this runs;
        // with a null notice the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.notiecTime
                    noticeNotiecTime = notice.getNotiecTime();
                    // read notice.content
                    noticeContent = notice.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noticeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, noticeNotiecTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, noticeContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
