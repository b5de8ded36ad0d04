/*
 * Connects the transfer-person screen to a TransferPersonViewDelegate and its
 * TransferPersonViewModel through AndroidX data binding. Three things each set a bit in
 * mDirtyFlags and schedule a rebind: delegate changes, LiveData changes and a full invalidation.
 * executeBindings clears the bits and pushes only the affected values into the search field, the
 * action image's visibility, the list adapter and the included loading placeholder. Typing in the
 * search field writes back to the view model's search text. Clicks on the back image, action image
 * and title reach onViewClick by index and call the delegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.transferperson.TransferPersonAdapter;
import com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate;
import com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityTransferPersonBindingImpl extends ActivityTransferPersonBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Runs on every edit of inputEditText and copies its text into the view model's search text; a
     * null delegate, view model or LiveData drops the edit. The resulting 0x4 pass calls setText
     * with identical text, which returns early, so the edit is not pushed back.
     */
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into the view model
            java.lang.String text = TextViewBindingAdapter.getTextString(inputEditText);
            // localize variables for thread safety
            com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate viewDelegate = mViewDelegate;

            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {
                TransferPersonViewModel viewModel = viewDelegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewDelegateCustomerSearch = viewModel.getSearchText();

                    if (viewDelegateCustomerSearch != null) {
                        viewDelegateCustomerSearch.setValue(text);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 of the bindings array, bound only here; it is the click target that leads to
     * showTransferDialog.
     */
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView titleText;
    // listeners
    @Nullable
    private final ViewClickConsumer sendClickListener;
    /**
     * Like sendClickListener above and cancelClickListener below, a ViewClickBinder with a fixed
     * index that onViewClick switches on: back 1, send 2, cancel 3.
     */
    @Nullable
    private final ViewClickConsumer backClickListener;
    @Nullable
    private final ViewClickConsumer cancelClickListener;


    /**
     * Bit 0 marks the placeholder binding, bit 1 allSelected, bit 2 search text, bit 3 (0x8) a new
     * delegate and bit 4 (0x10) a full invalidation. It starts as all ones until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: 0 is the root, 1 to 5 are views with bindings, 6 is the included
        // placeholder, and 7 to 11 are id-only views from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{6},
                new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.galvalin.baodao.R.id.rlBar, 7);
        viewIdMap.put(com.galvalin.baodao.R.id.transferTitle, 8);
        viewIdMap.put(com.galvalin.baodao.R.id.info, 9);
        viewIdMap.put(com.galvalin.baodao.R.id.layout_top, 10);
        viewIdMap.put(com.galvalin.baodao.R.id.left_symbol, 11);
    }

    /**
     * mapBindings fills a 12-element array from the inflated root, using includedLayouts and
     * viewIdMap to place the placeholder and the id-only views.
     */
    public ActivityTransferPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ActivityTransferPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching cases 0 to 2 in onFieldChange. The slots cast here must stay in
        // step with the static tables.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
        );
        // These tags let mapBindings find the views; each is reset to null once the view is
        // captured.
        this.backImage.setTag(null);
        this.actionImage.setTag(null);
        this.inputEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.galvalin.baodao.customview.TitleTextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new ViewClickBinder(this, 2);
        cancelClickListener = new ViewClickBinder(this, 3);
        backClickListener = new ViewClickBinder(this, 1);
        // Runs after every listener is assigned so the first pass installs all of them.
        invalidateAll();
    }

    /**
     * 0x10 alone re-runs everything because every mask in executeBindings contains it; the
     * placeholder is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included placeholder has bits left to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1, the view delegate, is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in every read mask, so the next pass re-reads the adapter, allSelected and search
     * text from the new delegate's view model and moves both registrations to it.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Keeps the placeholder's observers on the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case numbers match the registration ids: 0 placeholder, 1 getAllSelected, 2 getSearchText.
     * Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0, the placeholder; bit 0x1 is in no mask of executeBindings, so it only leads
     * to executeBindingsOn.
     */
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding ViewDelegatePlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, registered to getAllSelected; sets bit 0x2 on a whole-value change (fieldId
     * 0).
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateAllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, registered to getSearchText; sets bit 0x4, also after the inverse listener
     * stores typed text.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and writes share their masks, so unread defaults never reach a view. Example: typing
     * sets 0x4. Since 0x4 & 0x1e is nonzero, the view model is fetched; 0x4 & 0x1c is nonzero
     * while 0x18 and 0x1a are not, so only the search text is read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets changes made during this pass start a
        // pass of their own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewDelegate.customerSearch
        java.lang.String viewDelegateCustomerSearch = null;
        TransferPersonAdapter viewDelegateAdapter = null;
        // read viewDelegate.allSelected
        boolean viewDelegateAllSelected = false;

        TransferPersonViewDelegate viewDelegate = mViewDelegate;

        // 0x1e covers every bit except 0x1, so a placeholder-only change reads nothing from the
        // view model.
        if ((dirtyFlags & 0x1eL) != 0) {
            TransferPersonViewModel viewModel = null;
            if (viewDelegate != null) {
                viewModel = viewDelegate.getViewModel();
            }
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewDelegateAdapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> allSelected = null;
                if (viewModel != null) {
                    allSelected = viewModel.getAllSelected();
                }
                // Re-points local field 1's observer at the current LiveData and drops the old
                // one; null leaves it unregistered, and safeUnbox then yields false.
                updateLiveDataRegistration(1, allSelected);
                viewDelegateAllSelected = safeUnbox(allSelected != null ? allSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> searchText = null;
                if (viewModel != null) {
                    searchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(2, searchText);
                if (searchText != null) {
                    viewDelegateCustomerSearch = searchText.getValue();
                }
            }
        }
        // Click listeners and the text watcher are installed only on a full invalidation.
        // backImage maps to back, actionImage to cancel and titleText to send.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backImage,backClickListener,null);
            ViewBindingAdapters.bindThrottledClick(this.actionImage,cancelClickListener,null);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inverseBindingListener);
            ViewBindingAdapters.bindThrottledClick(this.titleText,sendClickListener,null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // actionImage's visibility follows allSelected, which is false when the delegate, view
            // model or value is missing.
            ViewBindingAdapters.bindVisibility(this.actionImage, viewDelegateAllSelected);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, viewDelegateCustomerSearch);
        }
        // Both the placeholder's delegate and the list adapter change only on a new delegate or a
        // full invalidation; without a view model the adapter passed is null.
        if ((dirtyFlags & 0x18L) != 0) {
            placeholderLoading.setLoadingStateOwner(viewDelegate);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewDelegateAdapter);
        }
        // Runs the placeholder's own pending bindings within this pass.
        executeBindingsOn(placeholderLoading);
    }

    /**
     * Each index reads mViewDelegate once into a local and skips a null delegate. Index 1 calls
     * finishActivity, 2 calls showTransferDialog and 3 calls resetSearch; other indices are
     * ignored.
     */
    @Override
    public final void onViewClick(int index, View view) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.finishActivity();
                }
                break;
            }

            case 2: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate viewDelegate = mViewDelegate;

                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.showTransferDialog();
                }
                break;
            }

            case 3: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.resetSearch();
                }
                break;
            }

        }
    }
}
