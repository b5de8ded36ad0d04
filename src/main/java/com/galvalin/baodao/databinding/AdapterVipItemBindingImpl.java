/*
 * Binds a Vip plan to its item views. setVip stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock. When either bit is set, it reads the name, the two price strings and the selection state,
 * writes the texts, and applies one selected state to the container and all three text views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.vip.instans.Vip;

public class AdapterVipItemBindingImpl extends AdapterVipItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two divider ids resolve to indices 5 and 6 of the bindings array, which the base
        // constructor stores as v1 and v2.
        sViewsWithIds.put(R.id.view_devider, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public AdapterVipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root FrameLayout, 1 to 4 are the container and text views, and 5
        // to 6 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterVipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.flContainer.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPrice3.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        // Seeds bit 0x2 so the first pass binds all views even before setVip is called.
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
        // Accepts only id 3, and other ids return false. A value that is not a Vip throws
        // ClassCastException on the cast.
        if (3 == variableId) {
            setVip((com.galvalin.baodao.ui.vip.instans.Vip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(@Nullable Vip Vip) {
        this.vip = Vip;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // call made during binding is picked up on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means a rebind requested during this pass is
            // not cleared by it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vipIsSelect = false;
        java.lang.String vipMarkPriceStr = null;
        java.lang.String vipName = null;
        com.galvalin.baodao.ui.vip.instans.Vip vip = this.vip;
        java.lang.String vipPriceStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Vip leaves null texts and false selection, so the item is cleared and
                // shown unselected.
                if (vip != null) {
                    // read vip.isSelect
                    vipIsSelect = vip.isSelect();
                    // read vip.markPriceStr
                    vipMarkPriceStr = vip.getMarkPriceStr();
                    // read vip.name
                    vipName = vip.getName();
                    // read vip.priceStr
                    vipPriceStr = vip.getPriceStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Selection is applied to the container and to each text view separately, which keeps
            // all four in the same state. For example, isSelect=true marks all four selected, and
            // v1 and v2 are not touched.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.flContainer, vipIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, vipPriceStr);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvPrice, vipIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice3, vipMarkPriceStr);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvPrice3, vipIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, vipName);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.tvItemName, vipIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vip
        flag 1 (0x2L): null
    flag mapping end*/
}
