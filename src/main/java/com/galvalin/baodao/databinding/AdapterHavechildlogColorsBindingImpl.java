/*
 * Shows one ColorsIntBean as an image resource in a single ImageView inside a FrameLayout root.
 * setColors, or setVariable with id 3, stores the bean, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings clears the bits under the lock, reads res once
 * when either bit is set and passes it to setImageRes. A null bean passes resource 0.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHavechildlogColorsBindingImpl extends AdapterHavechildlogColorsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout1;
    @NonNull
    private final android.widget.ImageView colorIcon;

    public AdapterHavechildlogColorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 is the icon. No ids are mapped, so sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterHavechildlogColorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout1 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout1.setTag(null);
        this.colorIcon = (android.widget.ImageView) bindings[1];
        this.colorIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough for the 0x3 test below, so the icon is rewritten.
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
        // Only id 3 is taken. Other ids return false, and a value that is not a ColorsIntBean
        // throws at the cast.
        if (3 == variableId) {
            setColors((com.galvalin.baodao.ui.home.record.mylog.instans.ColorsIntBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColors(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.ColorsIntBean Colors) {
        this.colors = Colors;
        synchronized(this) {
            // OR keeps a pending 0x2 set alongside this change.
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
            // Clearing under the lock means a setColors arriving now schedules a new pass rather
            // than being dropped.
            mDirtyFlags = 0;
        }
        int colorsRes = 0;
        com.galvalin.baodao.ui.home.record.mylog.instans.ColorsIntBean colors = this.colors;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean colorsRes stays 0, and that 0 is what reaches the icon.
                if (colors != null) {
                    // read colors.res
                    colorsRes = colors.getRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id is boxed to Integer for the adapter.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.colorIcon, Integer.valueOf(colorsRes));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/
}
