/*
 * Connects the welcome screen to a WelcomViewDelegate. Setting the delegate marks bit 0x2, a full
 * invalidation marks 0x4, and a change in the included loading layout marks 0x1. executeBindings
 * takes and clears those bits and binds the click callbacks only on a full rebind. On a full
 * rebind or a delegate change, it binds the banner list's layout manager and adapter from the
 * delegate's view model. Clicks on the logo and start images come back through onViewClick as
 * indexes 1 and 2, which select login or registration on the delegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWelcomBindingImpl extends ActivityWelcomBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, bound views at 1 to 3, the included loading layout
        // at 4 and backgroundImage at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {4},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.backgroundImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners, each reports its id to onViewClick
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer startClickCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer logoClickCallback;

    public ActivityWelcomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the included loading layout. bindings[0] is not
        // passed up but kept here as rootLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerRecycler.setTag(null);
        this.startImage.setTag(null);
        setRootTag(root);
        // listeners
        startClickCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        logoClickCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Replaces the initial -1 with 0x4, so the first pass binds the clicks and the delegate
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work also counts as pending for this binding.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x4 and the 0x6 checks, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // A change with any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout; any other id returns false without changing
        // state.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.welcom.WelcomViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.welcom.WelcomViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 checks, so a new delegate rebinds the loading owner,
            // layout manager and adapter but leaves the click callbacks alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.welcom.WelcomViewDelegate viewDelegate = this.viewDelegate;
        com.galvalin.baodao.ui.welcom.BannerAdapter viewDelegateCAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager viewDelegateCELinearLayoutManager = null;
        com.galvalin.baodao.ui.welcom.WelcomViewModel viewDelegateC = null;

        // 0x6 is the delegate bit plus full rebind. If viewDelegate or its viewModel is null, both layout
        // manager and adapter are bound as null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewDelegateC = viewDelegate.getViewModel();
                }


                if (viewDelegateC != null) {
                    // read viewDelegate.viewModel.layoutManager
                    viewDelegateCELinearLayoutManager = viewDelegateC.getLayoutManager();
                    // read viewDelegate.viewModel.bannerAdapter
                    viewDelegateCAdapter = viewDelegateC.getBannerAdapter();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click callbacks never change, so they are attached only on a full rebind.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.logoImage, logoClickCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.startImage, startClickCallback, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.bannerRecycler, viewDelegateCELinearLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.bannerRecycler, viewDelegateCAdapter);
        }
        // Runs the included layout's pending bindings after its owner has been set above.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // Index 2 leads to registration and index 1 to login; other indexes do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.welcom.WelcomViewDelegate delegate = viewDelegate;
                // A click before any delegate is set is ignored.
                if (delegate != null) {
                    delegate.navigateToRegist();
                }
                break;
            }
            case 1: {
                com.galvalin.baodao.ui.welcom.WelcomViewDelegate delegate = viewDelegate;
                if (delegate != null) {
                    delegate.navigateToLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
