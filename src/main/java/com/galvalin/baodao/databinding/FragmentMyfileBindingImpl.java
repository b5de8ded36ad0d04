/*
 * Binds the my-file layout to a MyFileViewDelegate. Its view model supplies a list adapter, two
 * listeners for the SmartRefreshLayout, a default icon for the empty image and an empty-state
 * LiveData that drives the content container's visibility. Setting the delegate, or a change in
 * the empty-state LiveData, sets a dirty bit in mDirtyFlags under a lock on this. executeBindings
 * reads and applies only what those bits require, then runs the included loading placeholder.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyfileBindingImpl extends FragmentMyfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 to 4 are tagged views, 5 is the placeholder
        // included under the root and 6 is editImage, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {5},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.editImage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentMyfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the empty-state LiveData and 1 for the placeholder binding,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.emptyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to the full-rebind
        // bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it is part of both masks, 0xd and 0xc, used in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted; any other id returns false.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x4 marks the delegate as changed; it lies in both 0xd and 0xc, so a new
            // delegate refreshes every binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDelegateViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDelegateViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelEmptyState, int fieldId) {
        // An empty-state change sets 0x1, which is in 0xd but not in 0xc, so only the visibility
        // is recomputed while the adapter, icon and listeners stay as they are.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // A whole-object change of the placeholder sets 0x2, which neither mask includes, so the
        // pass only runs executeBindingsOn for the placeholder.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate.viewModel.emptyState
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateViewModelEmptyState = null;
        // viewDelegate.viewModel.defaultIcon
        int viewDelegateViewModelDefaultIcon = 0;
        // viewDelegate.viewModel
        com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileViewModel viewDelegateViewModel = null;
        // viewDelegate.viewModel.adapter
        com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileAdapter viewDelegateViewModelAdapter = null;
        // viewDelegate.viewModel.refreshListener
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewDelegateViewModelLoadMoreListener = null;
        // viewDelegate.viewModel.loadMoreListener
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewDelegateViewModelRefreshListener = null;
        // viewDelegate.viewModel.emptyState.getValue()
        boolean viewDelegateViewModelEmptyStateGetValue = false;

        // 0xd covers the empty-state (0x1), delegate (0x4) and full (0x8) bits.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewDelegateViewModel = viewDelegate.getViewModel();
            }

            if (viewDelegateViewModel != null) {
                // read viewDelegate.viewModel.emptyState
                viewDelegateViewModelEmptyState = viewDelegateViewModel.getEmptyState();
            }
            // Re-registered each time this block runs so the binding follows the LiveData of the
            // current view model; a null model or LiveData unregisters slot 0.
            updateLiveDataRegistration(0, viewDelegateViewModelEmptyState);

            // read viewDelegate.viewModel.emptyState.getValue()
            viewDelegateViewModelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelEmptyState != null ? viewDelegateViewModelEmptyState.getValue() : null);

            // The model's other values are read only when the delegate changed or on a full
            // rebind; with a null model the icon stays 0 and the adapter and listeners stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewDelegateViewModel != null) {
                viewDelegateViewModelLoadMoreListener = viewDelegateViewModel.getRefreshListener();
                viewDelegateViewModelDefaultIcon = viewDelegateViewModel.getDefaultIcon();
                viewDelegateViewModelRefreshListener = viewDelegateViewModel.getLoadMoreListener();
                viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
            }
        }
        // Applied under the same 0xc condition as the reads, and 0xc implies 0xd, so these views
        // always receive values from this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.emptyImage, viewDelegateViewModelDefaultIcon);
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mboundView2, viewDelegateViewModelAdapter);
            com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewDelegateViewModelLoadMoreListener);
            com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, viewDelegateViewModelRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // contentLayout's visibility follows the unboxed empty-state value whenever the
            // empty-state, delegate or full bit is set.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.contentLayout, viewDelegateViewModelEmptyStateGetValue);
        }
        // Runs the placeholder's pending bindings after this layout's own.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
