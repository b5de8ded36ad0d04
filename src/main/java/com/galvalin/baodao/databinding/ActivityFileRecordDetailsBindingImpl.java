/*
 * Binds the file-record details layout to a FileRecordDetailsViewDelegate and its
 * FileRecordDetailsViewModel: the right title's text, the bottom bar's visibility, the list
 * adapter and the included loading placeholder follow the view model, and five click callbacks
 * call the delegate. The included placeholder binding is kept in step: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it, and each executeBindings pass ends
 * by running its bindings. Changes are tracked in a dirty mask under this object's lock, and
 * executeBindings recomputes only the values whose bits are set.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFileRecordDetailsBindingImpl extends ActivityFileRecordDetailsBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // One included layout, layout_placeholder_loading, sits under the root (slot 0) and is
        // stored at slot 9 of the 11-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_placeholder_loading"}
            , new int[] {9}
            , new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // rlBar has an id but no expressions; it takes slot 10 and reaches the base constructor as
        // includePlaceholderLoading.
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // variables
    private long mDirtyFlags = -1L;

    // OnClickListener Callbacks
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityFileRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 11 slots, indices 0 to 10, hold the root, eight bound views in slots 1 to 8, the
        // include and rlBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFileRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are 3 local observed fields: 0 the placeholder binding, 1 the title LiveData and 2
        // the hasSelection LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
        );
        this.ivBack.setTag(null);
        this.titleBar.setTag(null);
        this.flContent.setTag(null);
        this.ivEmpty.setTag(null);
        this.flLoading.setTag(null);
        this.llBottom.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBarRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the all-values bit, and every mask in executeBindings includes it. The
                // placeholder is invalidated too, so the whole screen, placeholder included,
                // rebinds.
                mDirtyFlags = 16L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the placeholder also counts as pending here, since its bindings run
        // inside this binding's executeBindings.
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the viewDelegate, is handled; other ids return false.
        boolean variableSet = true;
        // 1 is the id of the viewDelegate variable
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x8 marks a new delegate. Masks 0x1e, 0x18, 0x1a and 0x1c include it, so title,
            // selection, adapter and the placeholder's owner are refreshed; click listeners need
            // nothing, since they read mViewDelegate when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding's own LiveData bindings follow the same
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown field ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers set bit 0x1 for the placeholder, 0x2 for title and 0x4 for hasSelection. No
     * mask in executeBindings tests 0x1, so a placeholder change alone reads nothing from the view
     * model and only the final executeBindingsOn call acts.
     */
    private boolean onChangePlaceholder(LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so changes arriving mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        com.galvalin.baodao.ui.filerecord.FileRecordAdapter viewModelAdapter = null;
        com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewDelegate viewDelegate = mViewDelegate;
        boolean viewModelEmptyGetValue = false;

        // 0x1e covers title, selection, delegate or all; only in these cases is the view model
        // read through the delegate.
        if ((dirtyFlags & 0x1eL) != 0) {
                com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewModel viewModel = null;
                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }
                // The adapter comes from a plain getter and is refreshed only on a new delegate or
                // a full rebind (0x18). With no view model it stays null, and null is bound.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getMAdapter();
                }
                // Example: only the title changes, so dirtyFlags is 0x2. 0x1e passes, 0x18 and
                // 0x1c fail and 0x1a passes, so only the title LiveData is re-registered and read,
                // and below only titleBarRight's text is set.
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.lifecycle.LiveData viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Re-registering field 1 moves observation to the current LiveData and
                        // drops the previous one when the view model has changed.
                        updateLiveDataRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.value
                            viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                        }
                    }
                if ((dirtyFlags & 0x1cL) != 0) {
                        androidx.lifecycle.LiveData viewModelEmpty = null;
                        if (viewModel != null) {
                            // read viewModel.hasSelection
                            viewModelEmpty = viewModel.getHasSelection();
                        }
                        updateLiveDataRegistration(2, viewModelEmpty);

                        // A missing LiveData or a null value becomes false.
                        viewModelEmptyGetValue = safeUnbox(viewModelEmpty != null ? (java.lang.Boolean) viewModelEmpty.getValue() : null);
                    }
            }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivBack, mCallback1, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleBar, mCallback2, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flContent, mCallback3, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivEmpty, mCallback5, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flLoading, mCallback4, null);
            }
        if ((dirtyFlags & 0x1cL) != 0) {
                // llBottom's visibility follows hasSelection.
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llBottom, viewModelEmptyGetValue);
            }
        if ((dirtyFlags & 0x18L) != 0) {
                // The placeholder receives the current delegate, null included, as its
                // loading-state owner.
                this.placeholderLoading.setLoadingStateOwner(viewDelegate);
                com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            }
        if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleBarRight, viewModelTitleGetValue);
            }
        // Runs the included binding's pending bindings last, so the owner set on it above takes
        // effect in this same pass.
        executeBindingsOn(placeholderLoading);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsViewDelegate viewDelegate = mViewDelegate;



        // With no delegate, clicks do nothing; sourceIds outside 1 to 5 fall through the switch.
        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    // viewDelegate.closeScreen()
                    viewDelegate.closeScreen();
                    break;
                }
                case 2: {
                    // viewDelegate.refreshCaseList()
                    viewDelegate.refreshCaseList();
                    break;
                }
                case 3: {
                    // viewDelegate.retryLoad()
                    viewDelegate.retryLoad();
                    break;
                }
                case 4: {
                    // viewDelegate.refreshCaseDetails()
                    viewDelegate.refreshCaseDetails();
                    break;
                }
                case 5: {
                    // viewDelegate.openPersonPicker()
                    viewDelegate.openPersonPicker();
                    break;
                }
            }
        }
    }
}
