/*
 * Binds an EditDatumViewDelegate to a layout with a back button, a RecyclerView and an included
 * loading placeholder. The setters and the placeholder change callback set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and pushes
 * only the affected values into views. The delegate's view model supplies the list adapter and
 * layout manager, and the delegate itself becomes the placeholder's loading-state owner. A back
 * click reaches onViewClick, which calls goBack.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEditDatumBindingImpl extends ActivityEditDatumBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, 0 to 7: the root at 0 holds the placeholder include in slot 3, bound views
        // take 1 and 2, and the id-only views below take 4 to 7; mapBindings gets the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {3},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityEditDatumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditDatumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange treats id 0 as the placeholder
        // binding. Each cast depends on its slot holding that view type, otherwise a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Runs after every field is assigned, because it reaches placeholderBinding and schedules
        // a bind that reads mboundView2 and mCallback1. It replaces the all-ones initial flags
        // with only the invalidate-all bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the id that setViewDelegate passes to notifyPropertyChanged. A matching id
            // with a value of another type throws ClassCastException from the cast; any other id
            // returns false and changes nothing.
            if (1 == variableId) {
                setViewDelegate((com.galvalin.baodao.ui.editdatum.EditDatumViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.editdatum.EditDatumViewDelegate ViewDelegate) {
        // The field is written before the flag is set under the lock, so the executeBindings that
        // later takes the lock also sees the new delegate.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and then zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galvalin.baodao.ui.editdatum.EditDatumViewDelegate viewDelegate = mViewDelegate;
        androidx.recyclerview.widget.LinearLayoutManager viewDelegateViewModelLayoutManager = null;
        com.galvalin.baodao.ui.editdatum.EditDatumAdapter viewDelegateViewModelAdapter = null;
        com.galvalin.baodao.ui.editdatum.EditDatumViewModel viewDelegateViewModel = null;

        // Example: after only setViewDelegate, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the
        // adapter and layout manager are re-read, while 0x2 & 0x4 is zero, so the click binding is
        // skipped. A null delegate or view model leaves both as null, and null is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewDelegate != null) {
                viewDelegateViewModel = viewDelegate.getViewModel();
            }
            if (viewDelegateViewModel != null) {
                viewDelegateViewModelLayoutManager = viewDelegateViewModel.getLayoutManager();
                viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivBack, mCallback1, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.placeholderBinding.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mboundView2, viewDelegateViewModelAdapter);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.mboundView2, viewDelegateViewModelLayoutManager);
        }
        // The include binds after setLoadingStateOwner, so it uses the new owner in the same pass.
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.editdatum.EditDatumViewDelegate viewDelegate = mViewDelegate;

        // A click before any delegate is set, or after it is set to null, does nothing; sourceId
        // and the clicked view are unused.
        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {
            viewDelegate.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): viewDelegate
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
