/*
 * Binds the manage screen's list to the delegate's view model. Nothing here observes LiveData:
 * only setting the delegate, invalidateAll, or a change reported by the placeholder include sets a
 * bit in mDirtyFlags. executeBindings then pushes the view model's grid layout manager and adapter
 * into the list and hands the delegate to the placeholder.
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
import com.galvalin.baodao.ui.home.manage.ManageViewDelegate;

public class FragmentManageBindingImpl extends FragmentManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: root 0, list 1 and the included placeholder in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{2}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is used only for the contained placeholder.
        super(bindingComponent, root, 1
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidateAll bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x6, so the next pass re-reads the layout manager and
                // adapter.
                mDirtyFlags = 0x4L;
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
        // Pending if this binding has bits set or if the include still has work.
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the one setViewDelegate notifies, is taken; any other id returns false.
        if (1 == variableId) {
            setViewDelegate((ManageViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable ManageViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Delegate bit 0x2, which together with invalidateAll makes up mask 0x6.
            mDirtyFlags |= 0x2L;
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
        // Only slot 0, the placeholder, is tracked; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, which no mask in executeBindings
        // tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.GridLayoutManager viewModelLayoutManager = null;
        com.galvalin.baodao.ui.home.manage.HomeMnueAdapter viewModelAdapter = null;
        com.galvalin.baodao.ui.home.manage.ManageViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.home.manage.ManageViewModel viewModel = null;

        // Runs only for a new delegate or invalidateAll; a placeholder-only change (0x1) skips it
        // and leaves the include to executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }
                // With no delegate or view model, both stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getGridLayoutManager();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            // The layout manager is set before the adapter.
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        // Runs the included placeholder's pending bindings last.
        executeBindingsOn(placeholderLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Placeholder
        flag 1 (0x2L): viewDelegate
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
