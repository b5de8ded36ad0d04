/*
 * Binds the customer-details screen. The status text shows the view model's visit-source LiveData,
 * and the inner constraint layout's visibility follows its has-transfer LiveData. The recycler
 * view gets the view model's adapter, and three views forward clicks to the delegate. setDelegate,
 * invalidateAll and the observers set bits in dirtyFlags under the instance lock. executeBindings
 * takes and clears those bits and runs only the steps whose masks match. The adapter is not
 * observed, so it is read again only after a delegate change or a full rebind.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.customerdetails.CusDailyAdapter;
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsViewDelegate;
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityCustomerDetailsBindingImpl extends ActivityCustomerDetailsBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Layout root at slot 0. It is separate from the inherited rootLayout, the inner constraint
     * layout at slot 4 whose click and visibility are bound.
     */
    @NonNull
    private final ConstraintLayout rootLayout3;
    /**
     * The consumers are built with indexes 2, 3 and 1. onViewClick maps each index to a delegate
     * method.
     */
    @Nullable
    private final ViewClickConsumer backClickListener;
    @Nullable
    private final ViewClickConsumer refreshClickListener;
    @Nullable
    private final ViewClickConsumer moreClickListener;
    /**
     * Bits: 1 placeholder, 2 visit-source LiveData, 4 has-transfer LiveData, 8 delegate, 16 full
     * rebind. The field stays -1 until the constructor's invalidateAll sets 16.
     */
    private long dirtyFlags = -1L;

    static {
        // Ten slots: 0 root, 1 image view, 2 title text, 3 recycler view, 4 inner layout, 5 status
        // text, 6 included placeholder, 7 to 9 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{6}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
    }

    public ActivityCustomerDetailsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the slots 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2], (LayoutPlaceholderLoadingBinding) bindings[6], (ConstraintLayout) bindings[4], (RecyclerView) bindings[3], (RelativeLayout) bindings[7], (TitleTextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[5]);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        this.backClickListener = new ViewClickBinder(this, 2);
        this.refreshClickListener = new ViewClickBinder(this, 3);
        this.moreClickListener = new ViewClickBinder(this, 1);
        // Schedules the first full bind, which attaches the click listeners and reads every view
        // model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDelegate((CustomerDetailsViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable CustomerDetailsViewDelegate delegate) {
        this.delegate = delegate;
        synchronized (this) {
            // Bit 8 is part of masks 30, 26, 24 and 28 but not mask 16. A new delegate refreshes
            // the text, adapter, visibility and placeholder owner without reattaching clicks.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LayoutPlaceholderLoadingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> viewModelVisitSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(MutableLiveData<Boolean> viewModelHasTransfer, int fieldId) {
        // Only field id 0 sets bit 4. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set during binding wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusTextGetText = null;
        boolean safeUnboxViewModelHasTransfer = false;
        CusDailyAdapter androidxLifecycleLiveDataViewModelObj = null;
        CustomerDetailsViewDelegate delegateObj = this.delegate;
        CustomerDetailsViewModel viewModel = null;
        // Mask 30 (2|4|8|16) fetches the view model for every change except one that comes only
        // from the placeholder.
        if ((dirtyFlags & 30) != 0) {
            viewModel = ((delegateObj != null) ? delegateObj.getViewModel() : null);
        }
        if ((dirtyFlags & 26) != 0) {
            LiveData<String> viewModelVisitSource = null;
            if (viewModel != null) {
                viewModelVisitSource = viewModel.getVisitSource();
            }
            // Registered as local id 1, so later visit-source changes arrive as bit 2.
            updateLiveDataRegistration(1, viewModelVisitSource);
            if (viewModelVisitSource != null) {
                statusTextGetText = viewModelVisitSource.getValue();
            }
        }
        // Mask 24 (8|16): the adapter is picked up only on a delegate change or a full rebind.
        if ((dirtyFlags & 24) != 0) {
            if (viewModel != null) {
                androidxLifecycleLiveDataViewModelObj = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 28) != 0) {
            LiveData<Boolean> viewModelHasTransfer = null;
            if (viewModel != null) {
                viewModelHasTransfer = viewModel.getHasTransfer();
            }
            // Example: when has-transfer emits, bit 4 is set. Masks 30 and 28 match, so the view
            // model is re-read and, of the view updates, only the visibility call runs.
            updateLiveDataRegistration(2, viewModelHasTransfer);
            // safeUnbox turns a null value, or a missing LiveData, into false.
            safeUnboxViewModelHasTransfer = ViewDataBinding.safeUnbox(viewModelHasTransfer != null ? viewModelHasTransfer.getValue() : null);
        }
        // Clicks: imageView goes through index 1 to closeActivity, titleText through index 2 to
        // openEditDetails, and rootLayout through index 3 to openHistory.
        if ((dirtyFlags & 16) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.imageView, this.moreClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleText, this.backClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.rootLayout, this.refreshClickListener, null);
        }
        if ((dirtyFlags & 24) != 0) {
            this.loadingLayout.setLoadingStateOwner(delegateObj);
            // The adapter argument is null when there is no delegate or no view model.
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, androidxLifecycleLiveDataViewModelObj);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewBindingAdapters.bindVisibility(this.rootLayout, safeUnboxViewModelHasTransfer);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextGetText);
        }
        // Runs on every pass so the placeholder flushes its own pending bindings. No mask here
        // tests bit 1.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int position, View view) {
        switch (position) {
            case 1: {
                CustomerDetailsViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.closeActivity();
                }
                break;
            }
            case 2: {
                CustomerDetailsViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.openEditDetails();
                }
                break;
            }
            case 3: {
                CustomerDetailsViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.openHistory();
                }
                break;
            }
        }

    }
}
