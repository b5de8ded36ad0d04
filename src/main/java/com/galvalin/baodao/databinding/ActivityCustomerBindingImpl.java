/*
 * Binds the customer-list screen's views to a CustomerViewDelegate and the CustomerViewModel it
 * exposes. Each MutableLiveData read from the view model is observed under a local slot from 0 to
 * 17. A change sets that slot's bit in mDirtyFlags and asks for a rebind; executeBindings later
 * takes the bits once, re-reads only the affected values and pushes them into text, visibility,
 * image and adapter setters. Five edit fields write typed text back into their LiveData through
 * inverse listeners, and twelve click callbacks reach delegate methods through onViewClick. A
 * lifecycle owner must be set for LiveData changes to arrive, and the included loading layout is
 * invalidated, observed and executed alongside this binding.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.customerlist.CustomerAdapter;
import com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate;
import com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Implements IndexedClickListener so that one onViewClick method can serve all twelve
 * ViewClickBinder instances. The binders are told apart by the index each one was built with.
 */
public class ActivityCustomerBindingImpl extends ActivityCustomerBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the single include: layout_placeholder_loading sits inside the view at slot 0, and
     * its binding fills slot 21 of the 24-slot array that mapBindings returns.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag. filter_back lands in slot 22 and
     * search_filter_edit in slot 23; both are passed to the superclass constructor, and no binding
     * step in this class reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The first argument is the slot of the view that contains the include. 21 is the slot
        // that the private constructor later casts to LayoutPlaceholderLoadingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {21},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.filter_back, 22);
        sViewsWithIds.put(com.galvalin.baodao.R.id.search_filter_edit, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView20;
    /**
     * Click callbacks, one for each ViewClickBinder index. The number in each name is the index
     * passed back to onViewClick, not the order of declaration, and executeBindings decides which
     * view each one is attached to.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback12;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback10;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback11;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback9;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    // two-way bindings: write the edited text back into the view model
    private androidx.databinding.InverseBindingListener nameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in nameText once setTextWatcher installs it during a full pass.
        // It copies the text into getBatchButtonText, the same LiveData (slot 2) that
        // executeBindings reads to set nameText's text, so an edit and the model value stay in
        // step.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            // mDelegate is copied into a local so that a delegate replaced during the callback
            // cannot become null between the check and the use.
            com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
            // A null anywhere along delegate, view model and LiveData drops the edit. The view
            // keeps the typed text, but nothing is stored.
            if (delegate != null) {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = delegate.getViewModel();
                if (delegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> liveDataTitle = delegateViewModel.getBatchButtonText();
                    if (liveDataTitle != null) {
                        // setValue has to run on the main thread, which is where the TextWatcher
                        // fires for UI edits. It notifies the slot 2 observer, which sets 0x4 and
                        // leads to setText on nameText; TextViewBindingAdapter.setText returns
                        // early for unchanged text, so the write-back does not loop.
                        liveDataTitle.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for phoneText: edits go into getSelectedCountText. That LiveData is observed as
     * slot 5 (bit 0x20), which also feeds phoneText's text.
     */
    private androidx.databinding.InverseBindingListener phoneTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
            if (delegate != null) {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = delegate.getViewModel();
                if (delegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> liveDataNameText = delegateViewModel.getSelectedCountText();
                    if (liveDataNameText != null) {
                        liveDataNameText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for addressText: edits go into getKeyword. That LiveData is observed as slot 16
     * (bit 0x10000), which sets addressText's text.
     */
    private androidx.databinding.InverseBindingListener addressTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressText);
            com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
            if (delegate != null) {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = delegate.getViewModel();
                if (delegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> liveDataPhoneText = delegateViewModel.getKeyword();
                    if (liveDataPhoneText != null) {
                        liveDataPhoneText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for remarkText: edits go into getRemark. That LiveData is observed as slot 8
     * (bit 0x100), which sets remarkText's text.
     */
    private androidx.databinding.InverseBindingListener remarkTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkText);
            com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
            if (delegate != null) {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = delegate.getViewModel();
                if (delegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> liveDataAddressText = delegateViewModel.getRemark();
                    if (liveDataAddressText != null) {
                        liveDataAddressText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for searchText: edits go into getAddButtonText. That LiveData is observed as
     * slot 17 (bit 0x20000), which sets searchText's text.
     */
    private androidx.databinding.InverseBindingListener searchTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchText);
            com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
            if (delegate != null) {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = delegate.getViewModel();
                if (delegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> liveDataRemarkText = delegateViewModel.getAddButtonText();
                    if (liveDataRemarkText != null) {
                        liveDataRemarkText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills 24 slots. Tagged views go to their indexes,
     * the two id-only views go to 22 and 23, and the included loading layout's binding goes to 21.
     */
    public ActivityCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the count of observable slots, 0 to 17, which matches the cases that onFieldChange
        // dispatches. The slots are cast one by one to the view types the superclass constructor
        // expects.
        super(bindingComponent, root, 18
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[16], (android.widget.ImageView) bindings[5]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[10], (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.ImageView) bindings[19]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[21], (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[17], (com.galvalin.baodao.customview.TitleTextView) bindings[23]
            , (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]);
        // The tags served only to find each view during mapBindings, so they are cleared once the
        // views are held in fields.
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.backButton.setTag(null);
        this.moreButton.setTag(null);
        this.refreshButton.setTag(null);
        this.addressText.setTag(null);
        this.remarkText.setTag(null);
        this.filterLayout.setTag(null);
        this.pageIcon.setTag(null);
        // The root ConstraintLayout (slot 0) and mboundView20 (slot 20) are the two views this
        // class keeps in its own fields. mboundView20 is bound only to click index 12.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.placeholderView.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerView2.setTag(null);
        this.searchPlaceholderIcon.setTag(null);
        this.searchText.setTag(null);
        this.sortText.setTag(null);
        this.vp.setTag(null);
        this.pageButton.setTag(null);
        this.clearButton.setTag(null);
        this.deleteButton.setTag(null);
        // Links the binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickBinder(this, 2);
        // Each binder stores this listener and its index, and onViewClick switches on that index.
        // The binders are final and exist before any pass runs, so the full pass can hand every
        // one of them to its view.
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback12 = new ViewClickBinder(this, 12);
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback10 = new ViewClickBinder(this, 10);
        mCallback6 = new ViewClickBinder(this, 6);
        mCallback11 = new ViewClickBinder(this, 11);
        mCallback7 = new ViewClickBinder(this, 7);
        mCallback4 = new ViewClickBinder(this, 4);
        mCallback8 = new ViewClickBinder(this, 8);
        mCallback9 = new ViewClickBinder(this, 9);
        mCallback5 = new ViewClickBinder(this, 5);
        // Schedules the first pass with the full-pass bit set. That bit is the only route into the
        // block that installs the text watchers and click handlers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80000 instead of adding it. Every per-slot mask in executeBindings
     * contains this bit, so the next pass re-reads every value and re-attaches the listeners; the
     * included loading binding is invalidated as well, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit, including the delegate and full-pass bits, means work is pending. The
        // included loading binding is asked second, only when this binding has none of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the delegate, is accepted. Any other id returns false, so the caller can tell
        // that the variable does not belong to this binding.
        boolean variableSet = true;
        // 1 is the id of the delegate variable
        if (1 == variableId) {
            // A null delegate is accepted: the next pass finds no view model, resets every view to
            // its default, and removes every LiveData observer. A non-null object of another type
            // fails the cast with ClassCastException.
            setViewDelegate((com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x40000, which every 0xc-based mask in executeBindings includes. The next pass
     * therefore re-reads all values from the new delegate's view model and moves each slot's
     * observer onto the new LiveData. notifyPropertyChanged(1) informs listeners on this binding
     * that the delegate property changed.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    // a fieldId of 0 means the whole observable changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets bit 1 <<
        // slot, so slot 11 sets 0x800; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onNameTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onAddressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onLoadingBindingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 10 :
                return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onSortChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onEditableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onPageChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onTotalChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onPhoneTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onRemarkTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0, bit 0x1. Only fieldId 0, the whole-value change that a LiveData reports, marks it;
     * the value comes from getEmptyFlag and drives searchPlaceholderIcon's visibility.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. The value comes from getEditMode and drives phoneText's visibility.
     */
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. The value comes from getBatchButtonText and becomes nameText's text; it is
     * also the target of nameText's inverse listener.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. The value comes from getDeleteFlag and drives refreshButton's visibility.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. The value comes from getRefreshFlag and drives recyclerView's visibility.
     */
    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. The value comes from getSelectedCountText and becomes phoneText's text.
     */
    private boolean onNameTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NameTextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. The value comes from getIconB and sets vp's image resource.
     */
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> StatusChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. The value comes from getIconE and sets deleteButton's image resource.
     */
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. The value comes from getRemark and becomes remarkText's text.
     */
    private boolean onAddressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AddressTextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, belongs to the included loading binding. The mask 0xffdff leaves this bit
     * out and no block in executeBindings tests it, so on its own it only leads to
     * executeBindingsOn(loading).
     */
    private boolean onLoadingBindingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingBindingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. The value comes from getFilterVisible and drives filterLayout's
     * visibility.
     */
    private boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CheckedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. The value comes from getIconD and sets clearButton's image resource.
     */
    private boolean onSortChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> SortChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. The value comes from getAddFlag and drives recyclerView2's visibility.
     */
    private boolean onEditableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditableChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. The value comes from getIconC and sets pageButton's image resource.
     */
    private boolean onPageChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> PageChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. The value comes from getHeaderIcon and sets recyclerView2's image
     * resource.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. The value comes from getIconA and sets sortText's image resource.
     */
    private boolean onTotalChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. The value comes from getKeyword and becomes addressText's text.
     */
    private boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneTextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000. The value comes from getAddButtonText and becomes searchText's text.
     */
    private boolean onRemarkTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> RemarkTextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are
        // updated sets fresh bits for the next pass instead of being lost. Bits 0 to 17 are the
        // LiveData slots, 0x40000 is a new delegate and 0x80000 is a full pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
        // These locals start at false, null or 0 and keep those values when the delegate or its
        // view model is null. Views are then reset instead of left showing old data.
        com.galvalin.baodao.ui.customer.customerlist.CustomerViewModel delegateViewModel = null;
        boolean liveDataLoadingValue = false;
        boolean liveDataRefreshingValue = false;
        java.lang.String liveDataTitleValue = null;
        boolean delegateViewModelModeIsOne = false;
        int delegateViewModelPageIcon = 0;
        com.galvalin.baodao.ui.customer.customerlist.CustomerAdapter delegateViewModelAdapter = null;
        com.galvalin.baodao.ui.customer.customerlist.CustomerAdapter delegateViewModelPlaceholderAdapter = null;
        boolean liveDataEnabledValue = false;
        boolean liveDataEmptyValue = false;
        java.lang.String liveDataNameTextValue = null;
        java.lang.Integer liveDataStatusValue = null;
        java.lang.Integer liveDataSelectedValue = null;
        java.lang.String liveDataAddressTextValue = null;
        boolean liveDataCheckedValue = false;
        java.lang.Integer liveDataSortValue = null;
        boolean liveDataEditableValue = false;
        java.lang.Integer liveDataPageValue = null;
        java.lang.Integer liveDataCountValue = null;
        java.lang.Integer liveDataTotalValue = null;
        java.lang.String liveDataPhoneTextValue = null;
        java.lang.String liveDataRemarkTextValue = null;

        // 0xffdff covers bits 0 to 19 except 0x200. When only the loading-binding bit is set, no
        // view model value is read and the pass goes straight to executeBindingsOn(loading).
        if ((dirtyFlags & 0xffdffL) != 0) {

            if (delegate != null) {
                // read delegate.viewModel
                delegateViewModel = delegate.getViewModel();
            }

            // Each block re-reads one LiveData only when its slot bit, the delegate bit or the
            // full bit is set. For example, a change to getIconD's LiveData sets only 0x800, so
            // among these blocks only the 0xc0800 one runs, and of the views only clearButton's
            // image is set again.
            if ((dirtyFlags & 0xc0001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataLoading = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.loading
                    liveDataLoading = delegateViewModel.getEmptyFlag();
                }
                // Moves slot 0's observer onto this LiveData, or removes it when the LiveData is
                // null. A replaced view model therefore stops driving these views.
                updateLiveDataRegistration(0, liveDataLoading);
                // safeUnbox turns a null Boolean into false, so a LiveData that never got a value
                // passes false to bindVisibility for searchPlaceholderIcon.
                liveDataLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataLoading != null ? liveDataLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataRefreshing = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.refreshing
                    liveDataRefreshing = delegateViewModel.getEditMode();
                }
                updateLiveDataRegistration(1, liveDataRefreshing);
                liveDataRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataRefreshing != null ? liveDataRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveDataTitle = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.title
                    liveDataTitle = delegateViewModel.getBatchButtonText();
                }
                updateLiveDataRegistration(2, liveDataTitle);
                // String and Integer values are not unboxed. A missing LiveData or value reaches
                // its setter as null.
                if (liveDataTitle != null) {
                    // read delegate.viewModel.title.getValue()
                    liveDataTitleValue = liveDataTitle.getValue();
                }
            }
            // These are plain getters, not LiveData. They are read only on a new delegate or a
            // full pass, so a later change to them in the view model reaches the views only after
            // one of those.
            if ((dirtyFlags & 0xc0000L) != 0) {
                int delegateViewModelMode = 0;
                if (delegateViewModel != null) {
                    delegateViewModelPageIcon = delegateViewModel.getDefaultIcon();
                    delegateViewModelMode = delegateViewModel.getPageType();
                    delegateViewModelAdapter = delegateViewModel.getAdapter();
                    delegateViewModelPlaceholderAdapter = delegateViewModel.getEditAdapter();
                }
                // nameText's visibility flag is true only for page type 1. A type of 0 or 2, or a
                // missing view model (the mode stays 0), gives bindVisibility false.
                delegateViewModelModeIsOne = delegateViewModelMode == 1;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataEnabled = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.enabled
                    liveDataEnabled = delegateViewModel.getDeleteFlag();
                }
                updateLiveDataRegistration(3, liveDataEnabled);
                liveDataEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataEnabled != null ? liveDataEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataEmpty = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.empty
                    liveDataEmpty = delegateViewModel.getRefreshFlag();
                }
                updateLiveDataRegistration(4, liveDataEmpty);
                liveDataEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataEmpty != null ? liveDataEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveDataNameText = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.nameText
                    liveDataNameText = delegateViewModel.getSelectedCountText();
                }
                updateLiveDataRegistration(5, liveDataNameText);
                if (liveDataNameText != null) {
                    liveDataNameTextValue = liveDataNameText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataStatus = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.status
                    liveDataStatus = delegateViewModel.getIconB();
                }
                updateLiveDataRegistration(6, liveDataStatus);
                if (liveDataStatus != null) {
                    liveDataStatusValue = liveDataStatus.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataSelected = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.selected
                    liveDataSelected = delegateViewModel.getIconE();
                }
                updateLiveDataRegistration(7, liveDataSelected);
                if (liveDataSelected != null) {
                    liveDataSelectedValue = liveDataSelected.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveDataAddressText = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.addressText
                    liveDataAddressText = delegateViewModel.getRemark();
                }
                updateLiveDataRegistration(8, liveDataAddressText);
                if (liveDataAddressText != null) {
                    liveDataAddressTextValue = liveDataAddressText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataChecked = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.checked
                    liveDataChecked = delegateViewModel.getFilterVisible();
                }
                // Slot 10 is registered here; slot 9 is not registered anywhere in this method,
                // because it belongs to the included binding.
                updateLiveDataRegistration(10, liveDataChecked);
                liveDataCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataChecked != null ? liveDataChecked.getValue() : null);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataSort = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.sort
                    liveDataSort = delegateViewModel.getIconD();
                }
                updateLiveDataRegistration(11, liveDataSort);
                if (liveDataSort != null) {
                    liveDataSortValue = liveDataSort.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataEditable = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.editable
                    liveDataEditable = delegateViewModel.getAddFlag();
                }
                updateLiveDataRegistration(12, liveDataEditable);
                liveDataEditableValue = androidx.databinding.ViewDataBinding.safeUnbox(liveDataEditable != null ? liveDataEditable.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataPage = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.page
                    liveDataPage = delegateViewModel.getIconC();
                }
                updateLiveDataRegistration(13, liveDataPage);
                if (liveDataPage != null) {
                    liveDataPageValue = liveDataPage.getValue();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataCount = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.count
                    liveDataCount = delegateViewModel.getHeaderIcon();
                }
                updateLiveDataRegistration(14, liveDataCount);
                if (liveDataCount != null) {
                    liveDataCountValue = liveDataCount.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> liveDataTotal = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.total
                    liveDataTotal = delegateViewModel.getIconA();
                }
                updateLiveDataRegistration(15, liveDataTotal);
                if (liveDataTotal != null) {
                    liveDataTotalValue = liveDataTotal.getValue();
                }
            }
            // 0xd0000 is the delegate and full bits plus 0x10000, the slot for getKeyword; 0xe0000
            // below adds 0x20000 for getAddButtonText in the same way.
            if ((dirtyFlags & 0xd0000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveDataPhoneText = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.phoneText
                    liveDataPhoneText = delegateViewModel.getKeyword();
                }
                updateLiveDataRegistration(16, liveDataPhoneText);
                if (liveDataPhoneText != null) {
                    liveDataPhoneTextValue = liveDataPhoneText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveDataRemarkText = null;
                if (delegateViewModel != null) {
                    // read delegate.viewModel.remarkText
                    liveDataRemarkText = delegateViewModel.getAddButtonText();
                }
                updateLiveDataRegistration(17, liveDataRemarkText);
                if (liveDataRemarkText != null) {
                    liveDataRemarkTextValue = liveDataRemarkText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0000L) != 0) {
            // From here on, the gathered values are pushed into the views. Each push is guarded by
            // the same mask as its read, so a view is touched only when its input may have
            // changed; this group needs a new delegate or a full pass.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.nameText, delegateViewModelModeIsOne);
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.pageIcon, java.lang.Integer.valueOf(delegateViewModelPageIcon));
            // The loading binding gets the delegate, null included, as its state owner.
            this.loading.setLoadingStateOwner(delegate);
            // placeholderView gets the adapter from getEditAdapter, and recyclerView gets the one
            // from getAdapter. With no view model, both get null.
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.placeholderView, delegateViewModelPlaceholderAdapter);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, delegateViewModelAdapter);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, liveDataTitleValue);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners are attached only on a full pass, which means the constructor's
            // invalidateAll or a later one. A new delegate does not need this step, because the
            // watchers and callbacks read mDelegate when each event fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, nameTextandroidTextAttrChanged);
            // nameText gets click index 2 and phoneText gets 3, next to their text watchers.
            // backButton gets 1, moreButton 11 and refreshButton 4.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.nameText, mCallback2, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, phoneTextandroidTextAttrChanged);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.phoneText, mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.moreButton, mCallback11, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.refreshButton, mCallback4, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, addressTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkText, null, null, null, remarkTextandroidTextAttrChanged);
            // mboundView20 gets index 12 and recyclerView2 gets 5. sortText, vp, pageButton,
            // clearButton and deleteButton get 6 to 10, which onViewClick maps to selectPosition 0
            // to 4 in that order.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView20, mCallback12, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.recyclerView2, mCallback5, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchText, null, null, null, searchTextandroidTextAttrChanged);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.sortText, mCallback6, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.vp, mCallback7, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.pageButton, mCallback8, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.clearButton, mCallback9, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.deleteButton, mCallback10, null);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // phoneText's visibility comes from getEditMode and its text from
            // getSelectedCountText. They are separate slots, so each updates without the other.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.phoneText, liveDataRefreshingValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, liveDataNameTextValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.refreshButton, liveDataEnabledValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, liveDataPhoneTextValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, liveDataAddressTextValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.filterLayout, liveDataCheckedValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.recyclerView, liveDataEmptyValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // recyclerView2 takes two inputs: visibility from getAddFlag (slot 12) and an image
            // resource from getHeaderIcon (slot 14).
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.recyclerView2, liveDataEditableValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.recyclerView2, liveDataCountValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.searchPlaceholderIcon, liveDataLoadingValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, liveDataRemarkTextValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The five image slots receive Integer values as read from LiveData. A LiveData with
            // no value hands setImageRes a null.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.sortText, liveDataTotalValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.vp, liveDataStatusValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.pageButton, liveDataPageValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.clearButton, liveDataSortValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.deleteButton, liveDataSelectedValue);
        }
        // Runs the included loading binding's pending work at the end of every pass, whatever bits
        // were set.
        executeBindingsOn(loading);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the index a ViewClickBinder was built with. Every case reads mDelegate into
        // a local and does nothing when it is null, so taps before setViewDelegate or after a null
        // delegate is set have no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onFinishClick();
                }
                break;
            }
            case 2: {
                // Index 2 comes from nameText. Index 12, from mboundView20, calls the same
                // onCancelEdit.
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onCancelEdit();
                }
                break;
            }
            case 3: {
                // Index 3 comes from phoneText, whose visibility follows getEditMode.
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onSaveClick();
                }
                break;
            }
            case 4: {
                // Index 4 comes from refreshButton, whose visibility follows getDeleteFlag.
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.clearSearch();
                }
                break;
            }
            case 5: {
                // Index 5 comes from recyclerView2, whose visibility follows getAddFlag.
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onActionClick();
                }
                break;
            }
            case 6: {
                // Indexes 6 to 10 pass fixed positions 0 to 4. For example, a tap on clearButton,
                // index 9, calls selectPosition(3).
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.selectPosition(0);
                }
                break;
            }
            case 7: {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.selectPosition(1);
                }
                break;
            }
            case 8: {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.selectPosition(2);
                }
                break;
            }
            case 9: {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.selectPosition(3);
                }
                break;
            }
            case 10: {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.selectPosition(4);
                }
                break;
            }
            case 11: {
                // Index 11 comes from moreButton.
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.transferCustomers();
                }
                break;
            }
            case 12: {
                com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onCancelEdit();
                }
                break;
            }
            // Any other index is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
