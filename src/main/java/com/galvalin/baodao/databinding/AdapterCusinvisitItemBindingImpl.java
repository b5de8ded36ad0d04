/*
 * Binds a Customer3 to its row by writing the customer's name into visitText. setCustomer stores
 * the value, sets dirty bit 0x1 and asks for a rebind, and executeBindings does the write. The
 * bits sit in one long under this object's lock, and each pass takes and clears them together, so
 * a customer set mid-pass is bound in the next pass.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3;

public class AdapterCusinvisitItemBindingImpl extends AdapterCusinvisitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visitText, 1);
    }

    public AdapterCusinvisitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is visitText; this row has no views beyond those listed
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterCusinvisitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        setRootTag(root);
        // Queues a first pass, so visitText is set even before any customer is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags; 0x2 alone passes the 0x3 test.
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
            setCustomer((Customer3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable Customer3 Customer) {
        this.mCustomer = Customer;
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
            mDirtyFlags = 0;
        }
        Customer3 customer = mCustomer;
        java.lang.String customerName = null;
        // Either bit triggers the write: 0x1 comes from setCustomer and 0x2 from invalidateAll. A
        // null customer writes a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customer != null) {
                customerName = customer.getName();
            }
            // visitText is declared as a View, so it is cast to reach the text setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.visitText, customerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
