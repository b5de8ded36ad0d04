/*
 * Shows one HomeMenuBean as an icon and a title. The constructor maps the views and calls
 * invalidateAll. setMenuItem stores the bean and sets bit 0x1 before requesting a rebind.
 * executeBindings takes and clears the flags under the lock and writes both views when bit 0x1 or
 * 0x2 is set.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.HomeMenuBean;

public class AdapterMineButtonsBindingImpl extends AdapterMineButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the container, found by its id; the icon and texts inside it
        // are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    // views
    @NonNull
    private final android.widget.ImageView menuIcon;
    @NonNull
    private final android.widget.TextView menuTitle;

    public AdapterMineButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, container 1, icon 2 and title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterMineButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.menuIcon = (android.widget.ImageView) bindings[2];
        // Clears the binding tag mapBindings used to find the icon.
        this.menuIcon.setTag(null);
        this.menuTitle = (android.widget.TextView) bindings[3];
        this.menuTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even without a setMenuItem call.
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
        // Only id 3, the id setMenuItem passes to notifyPropertyChanged, is accepted; other ids
        // return false.
        if (3 == variableId) {
            setMenuItem((HomeMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItem(@Nullable HomeMenuBean MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // OR keeps a pending 0x2; the lock pairs with the swap in executeBindings, so bits set
            // from another thread are not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor got 0 local fields, so no observable change ever needs handling
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setMenuItem call that lands after this swap sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null menuItem, resource 0 and a null title are written.
        int menuItemImgRes = 0;
        java.lang.String menuItemTitle = null;
        com.galvalin.baodao.ui.home.instans.HomeMenuBean menuItem = mMenuItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (menuItem != null) {
                    // read menuItem.imgRes
                    menuItemImgRes = menuItem.getImgRes();
                    // read menuItem.title
                    menuItemTitle = menuItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.menuIcon, menuItemImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, menuItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): null
    flag mapping end*/
}
