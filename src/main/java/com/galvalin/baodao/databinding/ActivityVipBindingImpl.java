/*
 * Binds the VIP screen to a VipViewDelegate and the VipViewModel it returns. Setting the delegate
 * marks bit 0x2, and full invalidation marks 0x4. executeBindings applies the view model's layout
 * manager and adapter to recyclerView, gives the delegate to the included loading binding, and on
 * full refresh attaches a throttled click to imageView. That click reaches onViewClick, which
 * calls finishActivity when a delegate is set. Invalidation, pending checks, the lifecycle owner
 * and binding passes are forwarded to the included loading binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;

public class ActivityVipBindingImpl extends ActivityVipBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * The root layout (index 0) includes layout_placeholder_loading into slot 3 of a 7-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {3},
            new int[] {R.layout.layout_placeholder_loading});
        // Slots 4 to 6 are found by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.titleText, 6);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed slot 0, the included loading binding. Slots
        // are cast in the order the parent expects: imageView 1, titleText 6, loading 3,
        // titleContainer 4, recyclerView 2, titleView 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks tested in executeBindings (0x4 and
                // 0x6) include it.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.vip.VipViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.vip.VipViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // 0x2 marks a new delegate; together with 0x4 it forms the 0x6 mask for the view-model
            // branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // A change with field id 0 sets 0x1. No mask tests that bit, so only the rebind it
        // triggers has an effect.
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
        // Bits are copied and cleared under the lock, so changes during the pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.vip.VipViewDelegate delegate = mDelegate;
        // If the delegate or its view model is null, the layout manager and adapter stay null, and
        // those nulls are passed on to the recycler view.
        androidx.recyclerview.widget.GridLayoutManager vipViewModelLayoutManager = null;
        com.galvalin.baodao.ui.vip.VipAdapter vipViewModelAdapter = null;
        com.galvalin.baodao.ui.vip.VipViewModel vipViewModel = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (delegate != null) {
                    // read delegate.viewModel
                    vipViewModel = delegate.getViewModel();
                }


                // Plain reads with no observer: they refresh only on a new delegate or a full
                // refresh, not when the view model later swaps them.
                if (vipViewModel != null) {
                    // read vipViewModel.layoutManager
                    vipViewModelLayoutManager = vipViewModel.getLayoutManager();
                    // read vipViewModel.adapter
                    vipViewModelAdapter = vipViewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageView, mCallback1, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingLayout.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.recyclerView, vipViewModelLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, vipViewModelAdapter);
        }
        // The included binding runs its pending pass after receiving the delegate as owner.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        boolean delegateNotNull = false;
        com.galvalin.baodao.ui.vip.VipViewDelegate delegate = mDelegate;

        // delegate != null
        delegateNotNull = (delegate) != (null);
        // A null delegate makes the click do nothing; there is one callback, so sourceId is not
        // checked.
        if (delegateNotNull) {




            delegate.finishActivity();
        }
    }
}
