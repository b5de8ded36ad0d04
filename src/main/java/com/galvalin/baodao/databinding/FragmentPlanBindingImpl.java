/*
 * Binds the plan fragment layout to a PlanViewDelegate. An editable LiveData drives which of two
 * title views is selected, an empty-state LiveData drives an empty layout's visibility, and the
 * list gets the view model's adapter. Delegate changes, invalidateAll and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, updates
 * only the affected views and then runs the included placeholder's bindings. Five clickable views
 * reach onViewClick through ViewClickBinder objects indexed 1 to 5, which forward to the delegate
 * current at click time.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements IndexedClickListener so each ViewClickBinder built in the constructor can call
 * onViewClick with its own index.
 */
public class FragmentPlanBindingImpl extends com.galvalin.baodao.databinding.FragmentPlanBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots (0 to 11); the root in slot 0 holds the layout_placeholder_loading include,
        // whose binding goes to slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views with an id but no binding expression get fixed slots 9 to 11, so the constructor
        // can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.search, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.refreshLayout, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.wuneirong, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners, dispatched to onViewClick by their source id
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback2;

    public FragmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, matching ids 0 to 2 in onFieldChange. Positions must
        // follow the base constructor's parameter order: slot 3 is titleView, 1 leftIcon, 4
        // rightTitleView, 7 rightIcon, 5 recyclerView, 6 emptyLayout, 8 the placeholder and 2
        // bottomIcon.
        super(bindingComponent, root, 3
            , (com.galvalin.baodao.customview.TitleTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tags on each bound view; setRootTag afterwards attaches this binding
        // to the root.
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightTitleView.setTag(null);
        this.rightIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        // Indices used by onViewClick: 1 goes on leftIcon, 2 on bottomIcon, 3 on titleView, 4 on
        // rightTitleView and 5 on rightIcon, as attached in executeBindings.
        clickCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        clickCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        clickCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        clickCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // Runs last so the first pass sees every field set; its 0x10 bit makes each block of
        // executeBindings run and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings (0x1e, 0x18, 0x1a,
                // 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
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
        // Pending work in the include also counts, since executeBindings runs it at the end.
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData under the same lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1, the id notified in setDelegate, is accepted; other ids return
            // false.
            if (1 == variableId) {
                setDelegate((com.galvalin.baodao.ui.home.record.plan.PlanViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.home.record.plan.PlanViewDelegate Delegate) {
        this.mViewDelegate = Delegate;
        synchronized(this) {
            // Bit 0x8 marks the view model and everything read from it as stale; masks 0x18, 0x1a
            // and 0x1c all contain it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the placeholder (bit 0x1), slot 1 the editable LiveData (0x2) and slot 2 the
        // empty-state LiveData (0x4), as registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeToggleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ToggleData, int fieldId) {
        // Only BR._all changes, the kind LiveData reports, set the bit; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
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
        // Reads and clears under the lock, so changes that arrive during the update set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = false;
        boolean notEditable = false;
        boolean emptyState = false;
        com.galvalin.baodao.ui.home.record.plan.HomePlanAdapter viewModelAdapter = null;
        com.galvalin.baodao.ui.home.record.plan.PlanViewDelegate Delegate = this.mViewDelegate;
        com.galvalin.baodao.ui.home.record.plan.PlanViewModel viewModel = null;

        // 0x1e covers every bit except the placeholder's 0x1. Example: the editable LiveData
        // changes and sets 0x2; the view model is read, the 0x1a block updates both title
        // selections, and the 0x18 and 0x1c tests fail, so the adapter and the empty layout are
        // untouched.
        if ((dirtyFlags & 0x1eL) != 0) {

            // A null delegate leaves viewModel null, so the adapter stays null and both flags are
            // false.
            if (Delegate != null) {
                // read Delegate.viewModel
                viewModel = Delegate.getViewModel();
            }
            // The adapter is a plain getter, so it is read again only when the delegate changes or
            // after invalidateAll.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> editableData = null;
                if (viewModel != null) {
                    editableData = viewModel.getEditable();
                }
                // Registering a null LiveData still drops the one previously observed in slot 1.
                updateLiveDataRegistration(1, editableData);
                editable = androidx.databinding.ViewDataBinding.safeUnbox(editableData != null ? editableData.getValue() : null);
                // The inverse keeps exactly one title view selected; with no value, rightTitleView
                // is the selected one.
                notEditable = !editable;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> emptyStateData = null;
                if (viewModel != null) {
                    emptyStateData = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(2, emptyStateData);
                // safeUnbox maps a missing LiveData or a null value to false.
                emptyState = androidx.databinding.ViewDataBinding.safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.titleView, editable);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.rightTitleView, notEditable);
        }
        // Listeners are attached only on the 0x10 pass, because the callback objects never change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView, clickCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.leftIcon, clickCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.rightTitleView, clickCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.rightIcon, clickCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.bottomIcon, clickCallback2, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            // The placeholder's loading-state owner is set again whenever the delegate changes.
            this.placeholderBinding.setLoadingStateOwner(Delegate);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.emptyLayout, emptyState);
        }
        // Runs the include's pending bindings on every pass, after this layout's views.
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Delegate != null
        boolean delegateJavaLangObjectNull = false;
        // Read at click time, so clicks go to the current delegate and do nothing when it is null.
        com.galvalin.baodao.ui.home.record.plan.PlanViewDelegate Delegate = mViewDelegate;

        // Ids 1 (leftIcon) and 2 (bottomIcon) both call navigateToToday; 3 (titleView) calls
        // setFilter(true), 4 (rightTitleView) calls setFilter(false), 5 (rightIcon) calls goBack,
        // and any other id does nothing.
        switch(sourceId) {
            case 1: {
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.navigateToToday();
                }
                break;
            }
            case 2: {
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.navigateToToday();
                }
                break;
            }
            case 3: {
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.setFilter(true);
                }
                break;
            }
            case 4: {
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.setFilter(false);
                }
                break;
            }
            case 5: {
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
