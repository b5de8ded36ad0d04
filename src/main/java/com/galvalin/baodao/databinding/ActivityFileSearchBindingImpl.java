/*
 * Binds the file search screen's layout to a FileSearchViewDelegate and its FileSearchViewModel,
 * and uses a set of dirty-flag bits to decide which views need refreshing. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the object's lock, reads the view model once, and pushes the adapter, the refresh and
 * load-more listeners and the visibility values into the views. Clicks on eight views go through
 * ViewClickBinder objects that carry fixed indices back into onViewClick, which forwards each
 * index to a delegate method. The included placeholder layout is invalidated, bound and given the
 * lifecycle owner together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.filesearch.FileSearchViewDelegate;
import com.galvalin.baodao.ui.filesearch.FileSearchViewModel;
import com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileAdapter;

/**
 * Implements IndexedClickListener so that the ViewClickBinder objects built in the constructor can
 * route clicks back into onViewClick by their index.
 */
public class ActivityFileSearchBindingImpl extends ActivityFileSearchBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 must equal the count passed to mapBindings in the public constructor. The
        // placeholder include sits under the root (slot 0) and lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {14},
            new int[] {R.layout.layout_placeholder_loading});
        // Views that carry an id but no binding expression are found by id and placed in slots 15
        // to 26. The private constructor casts those slots to the matching parameter types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlBar, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.btRight, 17);
        sViewsWithIds.put(R.id.etSearch, 18);
        sViewsWithIds.put(R.id.clear, 19);
        sViewsWithIds.put(R.id.cancelSearch, 20);
        sViewsWithIds.put(R.id.btSearch, 21);
        sViewsWithIds.put(R.id.ivZfBg, 22);
        sViewsWithIds.put(R.id.flRename, 23);
        sViewsWithIds.put(R.id.etNewName, 24);
        sViewsWithIds.put(R.id.btCancel, 25);
        sViewsWithIds.put(R.id.btOk, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateRefreshListenerClickAndroidxDatabindingViewClickListener;
    /**
     * Each click consumer is a ViewClickBinder with a fixed index, and onViewClick switches on
     * that index. The index, not the field name, decides the delegate method: the ClearSearch
     * field has index 6, so its clicks end in checkVip.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateClearSearchListenerClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateReloadListenerClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateSendToGroupKotlinUnitsClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateSendToPersonKotlinUnitsClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateLoadMoreListenerClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateLoadDataListenerClickAndroidxDatabindingViewClickListener;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateFinishScreenKotlinUnitsClickAndroidxDatabindingViewClickListener;

    /**
     * mapBindings walks the inflated root and fills the 27-slot array. The private constructor
     * then casts that array into typed views.
     */
    public ActivityFileSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFileSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields that onFieldChange handles as ids 0 to 2.
        // Views reach the base constructor by argument position, so the slot index, not a name,
        // ties each view to its parameter.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[25]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[26]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[24]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[16]
            );
        // Clearing the tags removes the binding markers that inflation left on these views, which
        // frees the View tags for other use.
        this.flClear.setTag(null);
        this.flContent.setTag(null);
        this.flFilter.setTag(null);
        this.flSearch.setTag(null);
        this.flSort.setTag(null);
        this.ivBack.setTag(null);
        this.ivDel.setTag(null);
        this.ivFilter.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSort.setTag(null);
        this.llBold.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mViewDelegateRefreshListenerClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mViewDelegateClearSearchListenerClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mViewDelegateReloadListenerClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mViewDelegateSendToGroupKotlinUnitsClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
        mViewDelegateSendToPersonKotlinUnitsClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 8);
        mViewDelegateLoadMoreListenerClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mViewDelegateLoadDataListenerClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mViewDelegateFinishScreenKotlinUnitsClickAndroidxDatabindingViewClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        // Runs last, so every listener field is assigned before the first full pass (bit 0x10)
        // attaches the listeners to views.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10 instead of OR-ing it in. Every mask tested in executeBindings
     * contains 0x10, so the next pass rebinds every view. The include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included placeholder still
     * has pending bindings of its own.
     */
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

    /**
     * Only variable id 1 is accepted, as the view delegate. Any other id leaves the state
     * untouched and returns false, so the caller can tell the value was not applied. A value of
     * the wrong type for id 1 throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.filesearch.FileSearchViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x18, 0x1a, 0x1c and 0x1e, so a new delegate makes the next pass
     * re-read the view model, adapter, listeners and both LiveData values. The click bindings
     * (mask 0x10 only) are left alone because they look up mViewDelegate at click time.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.filesearch.FileSearchViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field ids follow the registration slots: 0 is the included placeholder, 1 is the
     * LiveData registered from getSelectionState, and 2 is the one from getVipGate. Returning true
     * tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewDelegateViewModelIsAdapterEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDelegateViewModelFilterSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1. No mask in executeBindings tests that bit, so its
     * only effect is the scheduled pass, which ends with executeBindingsOn(placeholderLoading).
     */
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in masks 0x1a and 0x1e. A change here therefore re-reads the view model
     * and the getSelectionState value and rebinds only llBold.
     */
    private boolean onChangeViewDelegateViewModelIsAdapterEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateViewModelIsAdapterEmpty, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in masks 0x1c and 0x1e. A change here re-reads the getVipGate value and
     * rebinds only ivSort.
     */
    private boolean onChangeViewDelegateViewModelFilterSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateViewModelFilterSelected, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The include gets the same owner, so its LiveData observers follow the same lifecycle as this
     * binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A bit set by another thread during this
        // pass is therefore kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every step of this pass uses the same delegate.
        FileSearchViewDelegate viewDelegate = mViewDelegate;
        // These defaults are what the views receive when the delegate or view model is null: null
        // listeners and adapter, and false for every boolean.
        OnLoadMoreListener viewDelegateViewModelLoadMoreListener = null;
        LiveData<Boolean> viewDelegateViewModelFilterSelected = null;
        LiveData<Boolean> viewDelegateViewModelIsAdapterEmpty = null;
        MyFileAdapter viewDelegateViewModelAdapter = null;
        boolean viewDelegateViewModelSelectMode = false;
        boolean viewDelegateViewModelSelectModeNot = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsAdapterEmpty = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelFilterSelected = false;
        FileSearchViewModel viewDelegateViewModel = null;
        OnRefreshListener viewDelegateViewModelRefreshListener = null;

        // 0x1e covers every bit except the placeholder's. The view model is read only when one of
        // those bits is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewDelegateViewModel = viewDelegate.getViewModel();
            }

            // Bit 0x18 means the delegate changed or a full rebind was requested. Example: with no
            // view model, isGroupMode stays false and selectModeNot becomes true, so flContent,
            // flFilter and flSearch receive true while flSort receives false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewDelegateViewModel != null) {
                    viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
                    viewDelegateViewModelLoadMoreListener = viewDelegateViewModel.getLoadMoreListener();
                    viewDelegateViewModelSelectMode = viewDelegateViewModel.isGroupMode();
                    viewDelegateViewModelRefreshListener = viewDelegateViewModel.getRefreshListener();
                }
                viewDelegateViewModelSelectModeNot = !viewDelegateViewModelSelectMode;
            }
            // updateLiveDataRegistration moves the observer for local field 1 to the current
            // LiveData, or drops it when the value is null. Later changes then come back through
            // onFieldChange with id 1. safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewDelegateViewModel != null) {
                    viewDelegateViewModelIsAdapterEmpty = viewDelegateViewModel.getSelectionState();
                }
                updateLiveDataRegistration(1, viewDelegateViewModelIsAdapterEmpty);
                androidDatabindingViewDataBindingSafeUnboxViewModelIsAdapterEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelIsAdapterEmpty != null ? viewDelegateViewModelIsAdapterEmpty.getValue() : null);
            }
            // Same pattern for local field 2. A null view model or a null value passes false on to
            // ivSort.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewDelegateViewModel != null) {
                    // read viewDelegate.viewModel.filterSelected
                    viewDelegateViewModelFilterSelected = viewDelegateViewModel.getVipGate();
                }
                updateLiveDataRegistration(2, viewDelegateViewModelFilterSelected);
                androidDatabindingViewDataBindingSafeUnboxViewModelFilterSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelFilterSelected != null ? viewDelegateViewModelFilterSelected.getValue() : null);
            }
        }
        // Click handlers are attached only on a full rebind. The binders are fixed objects that
        // read the delegate when clicked, so a new delegate needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
                // Routing through onIndexedClick: flClear 1 shareFile, flContent 2 changeFileType,
                // flFilter 3 deleteFile, flSort 4 collectFile, ivBack 6 checkVip, ivDel 7 sendForGroup,
                // ivFilter 8 sendForPerson, ivSearch 5 finishScreen.
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flClear, mViewDelegateLoadDataListenerClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flContent, mViewDelegateRefreshListenerClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flFilter, mViewDelegateReloadListenerClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flSort, mViewDelegateLoadMoreListenerClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivBack, mViewDelegateClearSearchListenerClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivDel, mViewDelegateSendToGroupKotlinUnitsClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivFilter, mViewDelegateSendToPersonKotlinUnitsClickAndroidxDatabindingViewClickListener, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivSearch, mViewDelegateFinishScreenKotlinUnitsClickAndroidxDatabindingViewClickListener, null);
        }
        // The adapter, both refresh-layout listeners and the placeholder owner depend only on the
        // delegate, so they are rebound under 0x18. The placeholder receives the delegate itself,
        // which may be null.
        if ((dirtyFlags & 0x18L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flContent, viewDelegateViewModelSelectModeNot);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flFilter, viewDelegateViewModelSelectModeNot);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flSearch, viewDelegateViewModelSelectModeNot);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flSort, viewDelegateViewModelSelectMode);
                this.placeholderLoading.setLoadingStateOwner(viewDelegate);
                com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewDelegateViewModelAdapter);
                com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewDelegateViewModelLoadMoreListener);
                com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, viewDelegateViewModelRefreshListener);
        }
        // ivSort follows the value from getVipGate. It is rebound when its own bit, the delegate
        // bit or the full bit is set.
        if ((dirtyFlags & 0x1cL) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivSort, androidDatabindingViewDataBindingSafeUnboxViewModelFilterSelected);
        }
        // llBold follows the value from getSelectionState, under the same rule with bit 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llBold, androidDatabindingViewDataBindingSafeUnboxViewModelIsAdapterEmpty);
        }
        // Runs the include's pending bindings after this layout's views are set, including those
        // queued by its own invalidateAll.
        executeBindingsOn(placeholderLoading);
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void onViewClick(int sourceId, View view) {
        // Each branch re-reads mViewDelegate and does nothing when it is null, so a click that
        // arrives before a delegate is set is dropped. Ids outside 1 to 8 are ignored.
        switch (sourceId) {
            case 1: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.shareFile();
                }
                break;
            }
            case 2: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.changeFileType();
                }
                break;
            }
            case 3: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.deleteFile();
                }
                break;
            }
            case 4: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.collectFile();
                }
                break;
            }
            case 5: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.finishScreen();
                }
                break;
            }
            case 6: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.checkVip();
                }
                break;
            }
            case 7: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.sendForGroup();
                }
                break;
            }
            case 8: {
                FileSearchViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.sendForPerson();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: placeholderLoading
        0x2L: viewDelegate.viewModel.isPlaceholderEmpty
        0x4L: viewDelegate.viewModel.filterSelected
        0x8L: viewDelegate
        0x10L: all bindings
    */
}
