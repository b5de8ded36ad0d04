/*
 * Binds the group-management screen layout to a GroupManagementViewDelegate and keeps it in step
 * through dirty bits in mDirtyFlags. The static tables map the included loading placeholder and
 * the id-only views into a 9-slot array, and the constructor casts those slots into fields.
 * setViewDelegate and LiveData change callbacks set bits and request a rebind. executeBindings
 * takes and clears the bits, reads the view model through the delegate, and pushes the adapter,
 * title visibility and search text into the views. Clicks reach onViewClick through
 * ViewClickBinder indices 1 to 3, and edits to the search field flow back into the view model's
 * search text.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGroupManagementBindingImpl extends ActivityGroupManagementBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    /**
     * Sized 9 to match the array length passed to mapBindings; the root (slot 0) includes
     * layout_placeholder_loading, whose binding lands in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {6},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no binding expressions get fixed slots: loadingLayout in 7 and
        // tvTitle in 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.loadingLayout, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each consumer forwards to onViewClick with the index it was built with, and that index picks
     * the case, not the field's number suffix.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    // listeners
    // two-way binding: writes the edited search text back into the view model
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Each step null-checks the delegate, then the view model, then the LiveData, so an
            // edit made before a delegate is set is dropped without effect.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            boolean delegateJavaLangObjectNull = false;
            com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate delegate = mViewDelegate;
            com.galvalin.baodao.ui.groupmanagement.GroupManagementViewModel viewModel = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> searchText = null;

            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {
                viewModel = delegate.getViewModel();

                delegateJavaLangObjectNull = (viewModel) != (null);
                if (delegateJavaLangObjectNull) {
                    searchText = viewModel.getSearchText();

                    delegateJavaLangObjectNull = (searchText) != (null);
                    if (delegateJavaLangObjectNull) {
                        searchText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills the 9-slot array using sIncludes and
     * sViewsWithIds.
     */
    public ActivityGroupManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the included placeholder binding and 1
        // for the search-text LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
            );
        // mapBindings finds the bound views by their tags, so the tags are cleared once the views
        // have been captured.
        this.backImage.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.searchEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x8 alone.
                // 0x8 lies in both the 0xe and 0xc masks, so the next pass runs every branch and
                // also wires the listeners.
                mDirtyFlags = 0x8L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in either this binding or the included placeholder counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, so the caller can tell that
        // the value was not consumed.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate viewDelegate) {
        this.mViewDelegate = viewDelegate;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the view model, adapter, role and search text
            // through the new delegate.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the included binding and 1 is the LiveData
        // registered through updateLiveDataRegistration(1, ...).
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x1 is in none of the masks tested in executeBindings, so a placeholder
                        // change only leads to executeBindingsOn(placeholderLoading) at the end of
                        // the pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SearchText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.groupmanagement.PersonsAdapter viewModelAdapter = null;
        int viewModelType = 0;
        com.galvalin.baodao.ui.groupmanagement.GroupManagementViewModel viewModel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchText = null;
        com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate viewDelegate = mViewDelegate;
        boolean viewModelTypeEquals1 = false;
        java.lang.String viewModelSearchTextGetValue = null;

        // 0xe is search text (0x2), delegate (0x4) and full rebind (0x8). For example, dirty 0x2
        // enters this block, but 0x2 & 0xc is 0, so the adapter and role are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewDelegate != null) {
                    viewModel = viewDelegate.getViewModel();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelAdapter = viewModel.getAdapter();
                        viewModelType = viewModel.getUserRole();
                    }
                    // With no view model the type stays 0, so the title is shown only when
                    // getUserRole() returns 1.
                    viewModelTypeEquals1 = (viewModelType)==(1);
                }

                // Re-registering slot 1 on each pass moves the observer to the current view
                // model's LiveData, or drops it when the value is null, so onChangeSearchText
                // tracks the right object.
                viewModelSearchText = ((viewModel != null) ? viewModel.getSearchText() : null);
                updateLiveDataRegistration(1, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
        }
        // Runs only after invalidateAll: the throttled click handlers and the text watcher that
        // feeds the inverse listener are attached here.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.summaryText, this.mCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, this.mCallback4, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        // Uses the values computed in the 0xc branch; with a null delegate the adapter stays null
        // and the title is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.titleText, viewModelTypeEquals1);
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.searchList, viewModelAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setText from the data binding adapters leaves the field alone when the text is
            // unchanged, which keeps the two-way write-back from cycling.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetValue);
        }
        // The included placeholder binding runs after this binding's own views.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewDelegate at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.showDialog();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Index 2 comes from a click on titleText.
                    viewDelegate.getViewModel().deleteGroup();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.groupmanagement.GroupManagementViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Index 3 comes from a click on summaryText, and passes the view model's lib
                    // id to the navigator's activity.
                    viewDelegate.getNavigator().getActivity().addPerson(viewDelegate.getViewModel().getLibId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
