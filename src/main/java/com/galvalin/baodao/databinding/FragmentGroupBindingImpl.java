/*
 * Binds the group screen to a delegate and its view model. Setting the delegate, a change in the
 * observed empty LiveData, a placeholder change or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings reads the matching values and applies them: the title image
 * resource, the list adapter, the placeholder owner and the root layout's visibility. One view's
 * clicks go through onViewClick to the delegate's exit.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.home.filelibrary3.group.GroupViewDelegate;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class FragmentGroupBindingImpl extends FragmentGroupBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots; slot 5 is the included layout_placeholder_loading inside root slot 0, and no
        // extra ids are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{5}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    // OnClickListener
    @Nullable
    private final ViewClickConsumer mCallback1;

    public FragmentGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the empty LiveData, 1 for the placeholder. Slot 3 is the title
        // image and slot 2 the root layout.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.titleImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickBinder(this, 1);
        // The first pass binds mCallback1, so it must be created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is present in every mask used in executeBindings (0xd, 0xc, 0x8), so one
                // pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Accepts only id 1, the id setViewDelegate notifies; other ids return false.
        if (1 == variableId) {
            setViewDelegate((GroupViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable GroupViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Delegate bit 0x4, present in masks 0xd and 0xc but not in the click-only mask 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the empty LiveData registered in executeBindings, slot 1 the contained
        // placeholder; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are snapshotted and cleared under the lock so that changes during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyViewId = 0;
        com.galvalin.baodao.ui.home.filelibrary3.group.GroupViewDelegate viewDelegate = mViewDelegate;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean viewModelEmptyGetValue = false;
        com.galvalin.baodao.ui.home.filelibrary3.group.GroupViewModel viewModel = null;
        com.galvalin.baodao.ui.home.filelibrary3.group.GroupAdapter viewModelAdapter = null;

        // 0xd covers invalidateAll, delegate and empty. An empty-only change (0x1) re-reads just
        // the empty value and updates the root layout.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmptyState();
                }
                // Registers slot 0 on the current empty LiveData, or clears it when there is none;
                // safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, viewModelEmpty);
                // read viewModel.empty.getValue()
                viewModelEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);

            // 0xc: the resource id and adapter are plain getters, re-read only on a new delegate
            // or invalidateAll; with no view model they stay 0 and null.
            if((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyViewId
                        viewModelEmptyViewId = viewModel.getEmptyViewId();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title image gets viewModel.getEmptyViewId as a resource; 0 is passed when there
            // is no view model.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.titleImage, viewModelEmptyViewId);
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mboundView1, viewModelAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bound only on full invalidation; the callback reads the delegate at click time.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView4, this.mCallback1, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.rootLayout, viewModelEmptyGetValue);
        }
        // Runs the included placeholder's pending bindings after this binding's own.
        executeBindingsOn(placeholderLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): Placeholder
        flag 2 (0x4L): viewDelegate
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.home.filelibrary3.group.GroupViewDelegate viewDelegate = mViewDelegate;



        // The local copy keeps the null check and the exit call on the same delegate; a click with
        // no delegate does nothing.
        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {



            viewDelegate.exit();
        }
    }
}
