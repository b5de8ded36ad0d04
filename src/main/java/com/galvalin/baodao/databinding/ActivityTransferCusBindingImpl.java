/*
 * Connects the transfer-customer screen's views to a TransferCusViewDelegate and its
 * TransferCusViewModel through AndroidX data binding. Three things each set a bit in mDirtyFlags
 * and schedule a rebind: setting the delegate, a change in an observed LiveData, and a full
 * invalidation. executeBindings then takes and clears those bits, reads only the view-model values
 * whose bits are set, and pushes them into the views and the included loading placeholder. Edits
 * to the search field flow back into the view model's search keyword. Clicks go through
 * ViewClickBinder indices to onViewClick, which forwards each to a delegate method. After
 * construction, every read or update of mDirtyFlags happens inside synchronized(this).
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
import com.galvalin.baodao.ui.customer.transfer.TransferCusAdapter;
import com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate;
import com.galvalin.baodao.ui.customer.transfer.TransferCusViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Also implements IndexedClickListener so the five ViewClickBinder instances created in the
 * constructor can route clicks back to onViewClick by their index.
 */
public class ActivityTransferCusBindingImpl extends ActivityTransferCusBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Shared by all instances and built once in the static block, then handed to mapBindings so it
     * can place the included loading layout's binding into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that carry no binding expressions to their bindings-array slots, so
     * mapBindings still captures them for the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Installed on searchInput as the text watcher's change callback. Each edit reads the current
     * text and stores it in the view model's search keyword. The edit is dropped when the
     * delegate, its view model or the keyword LiveData is null. When that store comes back through
     * the keyword observer as bit 0x40, the following setText on searchInput returns early because
     * the text already matches, so the round trip does not repeat.
     */
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited search text back into the view model
            java.lang.String text = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

            if (viewDelegateJavaLangObjectNull) {
                TransferCusViewModel viewModel = viewDelegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewDelegateEditContent = viewModel.getSearchKeyword();
                    if (viewDelegateEditContent != null) {
                        viewDelegateEditContent.setValue(text);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7 of the bindings array; only executeBindings touches it, setting its selected state
     * from the view model's hasPersons.
     */
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private final ViewClickConsumer submitClickListener;
    /**
     * Like submitClickListener above and the ones below, a ViewClickBinder with a fixed index that
     * onViewClick switches on: back 1, confirm 2, cancel 3, retry 4, submit 5.
     */
    @Nullable
    private final ViewClickConsumer backClickListener;
    @Nullable
    private final ViewClickConsumer cancelClickListener;
    @Nullable
    private final ViewClickConsumer retryClickListener;
    @Nullable
    private final ViewClickConsumer confirmClickListener;


    /**
     * Bits 0 to 7 mark changes of local fields 0 to 7, bit 8 (0x100) a new view delegate and bit 9
     * (0x200) a full invalidation. The starting all-ones value is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots: 0 is the root, 1 to 9 are views with bindings, 10 is the included
        // placeholder, and 11 and 12 are the id-only views from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{10},
                new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.galvalin.baodao.R.id.rlBar, 11);
        viewIdMap.put(com.galvalin.baodao.R.id.transferTitle, 12);
    }

    /**
     * mapBindings walks the inflated root and fills a 13-element array with the views, the
     * included binding and the id-only views; the private constructor then casts each slot to its
     * view type.
     */
    public ActivityTransferCusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private ActivityTransferCusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local fields this binding observes, matching cases 0 to 7 in
        // onFieldChange. The slot numbers cast here must stay in step with includedLayouts and
        // viewIdMap, or the wrong view lands in a field or a cast fails.
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[12]
        );
        // mapBindings locates these views through the tags the layout gives them; each tag is
        // reset to null once the view has been captured.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.addButton.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[7];
        this.imageView.setTag(null);
        this.customerList.setTag(null);
        this.transferList.setTag(null);
        this.emptyHint.setTag(null);
        this.confirmButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        submitClickListener = new ViewClickBinder(this, 5);
        backClickListener = new ViewClickBinder(this, 1);
        cancelClickListener = new ViewClickBinder(this, 3);
        retryClickListener = new ViewClickBinder(this, 4);
        confirmClickListener = new ViewClickBinder(this, 2);
        // Runs last so the first pass has every listener field assigned and binds everything,
        // including the click listeners and text watcher that only a 0x200 pass installs.
        invalidateAll();
    }

    /**
     * Sets only 0x200 and discards other bits, because every read and apply mask in
     * executeBindings contains 0x200, so this one bit re-runs all of them. The included
     * placeholder is invalidated too, so executeBindingsOn rebinds it fully in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    /**
     * True when any dirty bit is set here or when the included placeholder still has pending work
     * of its own.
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
     * Id 1 is the only id handled and selects the view delegate; any other id returns false so the
     * caller knows it was not applied. An object of another type under id 1 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every read mask, so the next pass re-reads the view model from the new
     * delegate and moves every LiveData registration to it; with a null delegate every value falls
     * back to null or false. Observers of bindable id 1 are notified before the pass is scheduled.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the placeholder's own LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the observers that updateLiveDataRegistration installs, with the local field id
     * they were registered under. The ids are 0 confirm text, 1 confirm enabled, 2 placeholder, 3
     * hasCustomers, 4 search result visible, 5 title text, 6 search keyword and 7 hasPersons.
     * Returning true makes the base class schedule a rebind; unknown ids return false and change
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3:
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local field 0, registered in executeBindings to getConfirmText. Only fieldId 0, the
     * whole-value change that LiveData reports, sets bit 0x1; any other fieldId is ignored.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, registered to getConfirmEnabled; sets bit 0x2.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the included placeholder binding; sets bit 0x4. No read or apply mask in
     * executeBindings contains 0x4, so this bit alone only leads to a pass that ends in
     * executeBindingsOn.
     */
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding ViewDelegatePlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, registered to getHasCustomers; sets bit 0x8.
     */
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateHasCustomers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, registered to getSearchResultVisible; sets bit 0x10.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateSearchResultVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, registered to getTitleText; sets bit 0x20.
     */
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, registered to getSearchKeyword; sets bit 0x40. This is also reached after the
     * inverse listener writes typed text into that LiveData.
     */
    private boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, registered to getHasPersons; sets bit 0x80.
     */
    private boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateHasPersons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is read and its view updated under the same mask, so a skipped read never writes
     * its null or false default into a view. Example: a change to the confirm text alone gives
     * 0x1. Since 0x1 & 0x3fb is nonzero, the view model is fetched, only the 0x301 read runs, and
     * only titleView's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits and get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewDelegate
        TransferCusViewDelegate viewDelegate = mViewDelegate;
        // Defaults used when the delegate, view model or a LiveData is null: null for text and
        // false for booleans.
        java.lang.String viewDelegateConfirmText = null;
        boolean viewDelegateSearchEnabled = false;
        TransferCusAdapter viewDelegateSearchAdapter = null;
        boolean viewDelegateHasCustomers = false;
        boolean viewDelegateSearchResultVisible = false;
        java.lang.String viewDelegateEditHint = null;
        java.lang.String viewDelegateEditContent = null;
        boolean viewDelegateHasPersons = false;
        TransferCusAdapter viewDelegateGroupAdapter = null;

        // 0x3fb covers every bit except 0x4. The view model is fetched once here and shared by all
        // the reads below.
        if ((dirtyFlags & 0x3fbL) != 0) {
            TransferCusViewModel viewModel = null;
            if (viewDelegate != null) {
                viewModel = viewDelegate.getViewModel();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> confirmText = null;
                if (viewModel != null) {
                    confirmText = viewModel.getConfirmText();
                }
                // Moves local field 0's observer onto the current confirm text LiveData and drops
                // any observer on the previous one; a null LiveData leaves the field unregistered.
                updateLiveDataRegistration(0, confirmText);
                if (confirmText != null) {
                    viewDelegateConfirmText = confirmText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> confirmEnabled = null;
                if (viewModel != null) {
                    confirmEnabled = viewModel.getConfirmEnabled();
                }
                updateLiveDataRegistration(1, confirmEnabled);
                // safeUnbox turns a null Boolean into false, so an unset LiveData leaves titleView
                // disabled.
                viewDelegateSearchEnabled = safeUnbox(confirmEnabled != null ? confirmEnabled.getValue() : null);
            }
            // The adapters are plain getters, not LiveData, so they are re-read only on a new
            // delegate or full invalidation; without a view model both stay null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewDelegateSearchAdapter = viewModel.getSearchAdapter();
                viewDelegateGroupAdapter = viewModel.getGroupAdapter();
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> hasCustomers = null;
                if (viewModel != null) {
                    hasCustomers = viewModel.getHasCustomers();
                }
                updateLiveDataRegistration(3, hasCustomers);
                viewDelegateHasCustomers = safeUnbox(hasCustomers != null ? hasCustomers.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> searchResultVisible = null;
                if (viewModel != null) {
                    searchResultVisible = viewModel.getSearchResultVisible();
                }
                updateLiveDataRegistration(4, searchResultVisible);
                viewDelegateSearchResultVisible = safeUnbox(searchResultVisible != null ? searchResultVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> titleText = null;
                if (viewModel != null) {
                    titleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(5, titleText);
                if (titleText != null) {
                    viewDelegateEditHint = titleText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> searchKeyword = null;
                if (viewModel != null) {
                    searchKeyword = viewModel.getSearchKeyword();
                }
                updateLiveDataRegistration(6, searchKeyword);
                if (searchKeyword != null) {
                    viewDelegateEditContent = searchKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Boolean> hasPersons = null;
                if (viewModel != null) {
                    hasPersons = viewModel.getHasPersons();
                }
                updateLiveDataRegistration(7, hasPersons);
                viewDelegateHasPersons = safeUnbox(hasPersons != null ? hasPersons.getValue() : null);
            }
        }
        // Listeners and the text watcher do not depend on view-model values, so they are installed
        // only on a full invalidation. The wiring is backButton to back, titleView to submit,
        // addButton to confirm, emptyHint to retry and confirmButton to cancel.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backButton, backClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, submitClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.addButton, confirmClickListener, null);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inverseBindingListener);
            ViewBindingAdapters.bindThrottledClick(this.emptyHint, retryClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.confirmButton, cancelClickListener, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // titleView shows the confirm text and is enabled by the confirm-enabled flag, so it
            // acts as the submit button of this screen.
            this.titleView.setEnabled(viewDelegateSearchEnabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewDelegateConfirmText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdapters.bindVisibility(this.confirmButton, viewDelegateHasCustomers);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewDelegateEditContent);
        }
        // The delegate goes to the placeholder, the group adapter to customerList and the search
        // adapter to transferList, only when the delegate changes or on a full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {
            placeholderLoading.setLoadingStateOwner(viewDelegate);
            RecyclerViewBindingAdapters.bindAdapter(this.customerList, viewDelegateGroupAdapter);
            RecyclerViewBindingAdapters.bindAdapter(this.transferList, viewDelegateSearchAdapter);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapters.bindSelected(this.imageView, viewDelegateHasPersons);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapters.bindVisibility(this.transferList, viewDelegateSearchResultVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.emptyHint, viewDelegateEditHint);
        }
        // Runs the included placeholder's pending bindings as part of this same pass.
        executeBindingsOn(placeholderLoading);
    }

    /**
     * Each index reads mViewDelegate once into a local and does nothing when it is null. Index 1
     * calls goBack, 2 calls openTransferPerson, 3 and 4 both call resetSearch, and 5 calls
     * refresh. Any other index is ignored.
     */
    @Override
    public final void onViewClick(int index, View view) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.goBack();
                }
                break;
            }

            case 2: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openTransferPerson();
                }
                break;
            }

            case 3: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.resetSearch();
                }
                break;
            }

            case 4: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.resetSearch();
                }
                break;
            }

            case 5: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.transfer.TransferCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);

                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.refresh();
                }
                break;
            }

        }
    }
}
