/*
 * Binds one Title onto a four-view row made of an icon, the TitleTextView name and a count label.
 * setTitle, directly or through setVariable, stores the Title and raises bit 0 of mDirtyFlags, and
 * requestRebind schedules a pass. executeBindings reads the Title once and pushes its resource id,
 * name, count text and count visibility onto the views. mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.record.mylog.instans.Title;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterNothavechildlogTitle2BindingImpl extends AdapterNothavechildlogTitle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is reached through a binding expression, so no id-only lookup table is
        // needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public AdapterNothavechildlogTitle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, covering the root, icon, name view and count label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterNothavechildlogTitle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleTextView) bindings[2]
            );
        // Slots 0, 1 and 3 have no public field in the base class, so they are held in private
        // fields; slot 2 became titleTextView through the super constructor.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 so the first pass is a full bind.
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
        // Only id 3 is handled; other ids return false, and a non-Title value fails the cast.
        if (3 == variableId) {
            setTitle((Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable Title Title) {
        // mTitle is stored before bit 0 is raised, so the scheduled pass reads this Title.
        this.mTitle = Title;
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
            // Swapping the flags to zero under the lock means a setTitle during the pass raises
            // bit 0 again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleName = null;
        Title title = mTitle;
        int titleRes = 0;
        boolean titleShowCount = false;
        String titleCountStr = null;

        // Both setTitle (0x1) and invalidateAll (0x2) leave a nonzero result under the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Title, titleRes stays 0 and is still passed to setImageRes as
                // Integer 0, while the count label gets false and null text.
                if (title != null) {
                    titleRes = title.getRes();
                    titleShowCount = title.isShowCount();
                    titleName = title.getName();
                    titleCountStr = title.getCountStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageRes(this.mboundView1, Integer.valueOf(titleRes));
            // The count label's visibility is set before its text; both run in the same pass.
            ViewBindingAdapters.bindVisibility(this.mboundView3, titleShowCount);
            TextViewBindingAdapter.setText(this.mboundView3, titleCountStr);
            TextViewBindingAdapter.setText(this.titleTextView, titleName);
        }
    }
    // dirty flag: bit 0 = title changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
