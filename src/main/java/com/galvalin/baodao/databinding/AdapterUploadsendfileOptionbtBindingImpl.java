/*
 * Binds a ChoosePersonOrTypeBean to a frame with two text views: the title goes to a plain
 * TextView and the content to a TitleTextView. setChoosePersonOrType stores the bean, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and, if bit 0x1
 * or the invalidation bit 0x2 is set, sets both texts. Construction maps three views and calls
 * invalidateAll so the first pass is queued.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.uploadfile.instans.ChoosePersonOrTypeBean;

public class AdapterUploadsendfileOptionbtBindingImpl extends AdapterUploadsendfileOptionbtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag; none is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TitleTextView mboundView2;
    @NonNull
    private final TextView mboundView1;
    /**
     * -1 sets all bits, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public AdapterUploadsendfileOptionbtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the frame in 0, the title text in 1 and the content text in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterUploadsendfileOptionbtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x2 is enough, because the 0x3 mask treats it like a
                // bean change.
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
        // 3 is the id that setChoosePersonOrType also sends. Any other id returns false.
        if (3 == variableId) {
            setChoosePersonOrType((ChoosePersonOrTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoosePersonOrType(@Nullable ChoosePersonOrTypeBean choosePersonOrType) {
        this.mChoosePersonOrType = choosePersonOrType;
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
        // The flags are read and zeroed together under the lock, so a setter call after this point
        // sets bit 0x1 again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when the bean is null, so each text view is set to null.
        String choosePersonOrTypeTitle = null;
        String choosePersonOrTypeContent = null;
        ChoosePersonOrTypeBean choosePersonOrType = mChoosePersonOrType;

        if ((dirtyFlags & 0x3L) != 0) {
                if (choosePersonOrType != null) {
                    // read choosePersonOrType.title
                    choosePersonOrTypeTitle = choosePersonOrType.getTitle();
                    // read choosePersonOrType.content
                    choosePersonOrTypeContent = choosePersonOrType.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title fills slot 1 and the content fills slot 2, even though the content view is
            // declared first among the fields.
            TextViewBindingAdapter.setText(this.mboundView1, choosePersonOrTypeTitle);
            TextViewBindingAdapter.setText(this.mboundView2, choosePersonOrTypeContent);
        }
    }
}
