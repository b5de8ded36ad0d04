/*
 * Binds one Title onto a four-view row made of a FrameLayout root, an icon, the TitleTextView name
 * and a count label. setTitle, directly or through setVariable, stores the Title and raises bit 0,
 * and requestRebind schedules a pass. executeBindings reads the Title once and applies its
 * resource id, count text, count visibility and name. All reads and writes of mDirtyFlags happen
 * inside synchronized(this).
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class AdapterNothavechildlogTitleBindingImpl extends AdapterNothavechildlogTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All views are reached through binding expressions, so there is no id-only table.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public AdapterNothavechildlogTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, matching the root, icon, name view and count label read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterNothavechildlogTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleTextView) bindings[2]
            );
        // Slots 0, 1 and 3 have no public field in the base class and are kept privately; slot 2
        // became titleTextView through the super constructor.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass binds every view, overriding the all-ones field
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
        // Only id 3 is accepted; other ids return false, and a wrong type for id 3 fails the cast.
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
        // The Title is stored before the flag is raised, so the pass that follows reads it.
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
            // Clearing the flags under the same lock that setTitle uses keeps a concurrent change
            // from being dropped: it raises bit 0 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleName = null;
        Title title = mTitle;
        int titleRes = 0;
        String titleCountStr = null;
        boolean titleShowCount = false;

        // 0x1 from setTitle and 0x2 from invalidateAll both give a nonzero result under the 0x3
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Title leaves titleRes at 0, the texts null and showCount false, and those
                // defaults are still applied to the views.
                if (title != null) {
                    titleRes = title.getRes();
                    titleShowCount = title.isShowCount();
                    titleName = title.getName();
                    titleCountStr = title.getCountStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageRes(this.mboundView1, Integer.valueOf(titleRes));
            // Here the count text is set before its visibility; both are applied in the same pass.
            TextViewBindingAdapter.setText(this.mboundView3, titleCountStr);
            ViewBindingAdapters.bindVisibility(this.mboundView3, titleShowCount);
            TextViewBindingAdapter.setText(this.titleTextView, titleName);
        }
    }
    // dirty flag: bit 0 = title changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
