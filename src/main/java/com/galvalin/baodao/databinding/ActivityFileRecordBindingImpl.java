/*
 * Binds the file-record screen's layout to a FileRecordViewDelegate and the FileRecordViewModel it
 * exposes. Titles, visibilities, the refresh layout and the record list follow LiveData values,
 * and clicks are routed back to the delegate. Setting the delegate, or a change in one of five
 * observed LiveData objects, sets a bit in a dirty mask guarded by this object's lock.
 * executeBindings takes a snapshot of that mask, re-reads only the values whose bits are set and
 * pushes them into the views. Seven ViewClickBinder callbacks carry fixed indices 1 to 7, and
 * onViewClick turns each index into one delegate method call.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The indices given to the ViewClickBinder instances in the constructor are the sourceId values
 * that onViewClick switches on, so this class is both the binding and the click sink.
 */
public class ActivityFileRecordBindingImpl extends ActivityFileRecordBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression; each is mapped to a fixed slot from 13
        // to 20 in the bindings array so the constructor can hand it to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tabslist, 16);
        sViewsWithIds.put(com.galvalin.baodao.R.id.iv_noact, 17);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bt_gowx, 18);
        sViewsWithIds.put(com.galvalin.baodao.R.id.statusEmpty, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.wuneirong2, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mIvCover;
    @NonNull
    private final android.widget.ImageView mIvIcon;
    @NonNull
    private final android.widget.TextView mTvTitle;
    // variables
    private long mDirtyFlags = -1L;

    // OnClickListener Callbacks
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;

    /**
     * Collects the layout's views into a 21-slot array, indices 0 to 20, the top slot being the 20
     * used for wuneirong2 above, then delegates to the private constructor.
     */
    public ActivityFileRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityFileRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the number of local observed fields, ids 0 to 4, shared by onFieldChange and
        // the updateLiveDataRegistration calls in executeBindings. Each bindings index here must
        // match the slot its view was mapped to, or the cast picks up the wrong view.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[16]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[14]
                , (android.widget.ImageView) bindings[20]
        );
        // Clears the tag of each view that takes part in a binding expression once mapBindings has
        // placed it in the array.
        this.ivClose.setTag(null);
        this.ivLeft.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIvCover = (android.widget.ImageView) bindings[2];
        this.mIvCover.setTag(null);
        this.mIvIcon = (android.widget.ImageView) bindings[5];
        this.mIvIcon.setTag(null);
        this.mTvTitle = (android.widget.TextView) bindings[7];
        this.mTvTitle.setTag(null);
        this.tvCancel.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvRecord.setTag(null);
        this.tvSpace.setTag(null);
        this.flLeft.setTag(null);
        this.flMiddle.setTag(null);
        this.flRight.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // Requests a full rebind, so the first pass attaches the click listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x40 is the all-values bit. Every mask tested in executeBindings (0x7f,
                // 0x70, 0x6f, 0x61, 0x62, 0x64, 0x60, 0x68, 0x40) includes it, so setting it alone
                // rebinds every view and reattaches the listeners. The field starts at -1, all
                // bits set, which has the same effect before the first pass.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means some bit is still set that executeBindings has not yet taken and
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the viewDelegate, is accepted; any other id returns false and changes
     * nothing. An object of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewDelegate variable
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.filerecord.FileRecordViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.filerecord.FileRecordViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x20 marks a new delegate. It is part of 0x70, 0x6f and every narrower mask
            // except 0x40, so all values are re-read but the click listeners are left alone. They
            // need no update, because onViewClick reads mViewDelegate at click time.
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 is the same id setVariable uses for viewDelegate.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData by its local field id, matching the ids given to
     * updateLiveDataRegistration: 0 filterChanged, 1 hasMore, 2 emptyVisible, 3 filterText, 4 the
     * delegate's loading state. Unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<com.galvalin.baodao.loadings.LoadingState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets one dirty bit, 0x1, 0x2, 0x4, 0x8 or 0x10 for fields 0 to 4, and returns
     * true so a rebind is scheduled. Only fieldId 0, the whole-object id, is treated as a change.
     */
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadMore, int fieldId) {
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
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<com.galvalin.baodao.loadings.LoadingState> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock. A change that arrives during the pass then
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The delegate is read once into a local, so the whole pass works on one delegate even if
        // setViewDelegate runs meanwhile.
        com.galvalin.baodao.ui.filerecord.FileRecordViewDelegate viewDelegate = mViewDelegate;
        // Each local keeps its default (false, 0 or null) unless its own mask is set, and each
        // view update below is guarded by the same mask that computed its value. A narrower change
        // therefore never overwrites a view with an unread default. When the delegate or view
        // model is null, the defaults themselves are bound.
        boolean viewModelRefreshingGetValue = false;
        boolean viewModelLoadMoreGetValue = false;
        boolean viewModelEmptyGetValue = false;
        int viewModelEmptyImageRes = 0;
        com.galvalin.baodao.ui.filerecord.FileRecordAdapter viewModelAdapter = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewDelegateIsLoading = false;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;

        // Example: only filterText changes, so dirtyFlags is 0x8. It passes 0x7f and 0x6f but not
        // 0x70, so the view model is fetched and only the 0x68 branch re-registers and reads
        // filterText; below, only the mTvTitle text is set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // The loading state is read from the delegate, not the view model, so it is gated
                // by 0x70: loading, delegate or all.
                if ((dirtyFlags & 0x70L) != 0) {
                        androidx.lifecycle.MutableLiveData<com.galvalin.baodao.loadings.LoadingState> viewModelLoading = null;
                        if (viewDelegate != null) {
                            // read viewDelegate.loadingState
                            viewModelLoading = viewDelegate.getLoadingState();
                        }
                        // Re-registering field 4 moves observation to the current LiveData, or
                        // drops it when null, so a replaced delegate's old state no longer
                        // triggers rebinds here.
                        updateLiveDataRegistration(4, viewModelLoading);

                        if (viewDelegate != null) {
                            // read viewDelegate.isLoading(viewDelegate.loadingState)
                            viewDelegateIsLoading = viewDelegate.isLoading(viewModelLoading);
                        }
                    }
                // 0x6f covers the four view-model LiveData bits plus delegate and all; the view
                // model is fetched only when one of them is set.
                if ((dirtyFlags & 0x6fL) != 0) {
                        com.galvalin.baodao.ui.filerecord.FileRecordViewModel viewModel = null;
                        if (viewDelegate != null) {
                            // read viewDelegate.viewModel
                            viewModel = viewDelegate.getViewModel();
                        }

                        if ((dirtyFlags & 0x61L) != 0) {
                                androidx.lifecycle.LiveData viewModelRefreshing = null;
                                if (viewModel != null) {
                                    // read viewModel.filterChanged
                                    viewModelRefreshing = viewModel.getFilterChanged();
                                }
                                updateLiveDataRegistration(0, viewModelRefreshing);

                                // safeUnbox turns a missing LiveData or a null value into false
                                // before it reaches bindVisibility.
                                viewModelRefreshingGetValue = safeUnbox(viewModelRefreshing != null ? (java.lang.Boolean) viewModelRefreshing.getValue() : null);
                            }
                        if ((dirtyFlags & 0x62L) != 0) {
                                androidx.lifecycle.LiveData viewModelLoadMore = null;
                                if (viewModel != null) {
                                    // read viewModel.hasMore
                                    viewModelLoadMore = viewModel.getHasMore();
                                }
                                updateLiveDataRegistration(1, viewModelLoadMore);

                                viewModelLoadMoreGetValue = safeUnbox(viewModelLoadMore != null ? (java.lang.Boolean) viewModelLoadMore.getValue() : null);
                            }
                        if ((dirtyFlags & 0x64L) != 0) {
                                androidx.lifecycle.LiveData viewModelEmpty = null;
                                if (viewModel != null) {
                                    // read viewModel.emptyVisible
                                    viewModelEmpty = viewModel.getEmptyVisible();
                                }
                                updateLiveDataRegistration(2, viewModelEmpty);

                                viewModelEmptyGetValue = safeUnbox(viewModelEmpty != null ? (java.lang.Boolean) viewModelEmpty.getValue() : null);
                            }
                        // These plain getters are not observed. They are refreshed only on a new
                        // delegate or a full rebind (0x60), never when a LiveData fires, and with
                        // no view model they stay 0 and null.
                        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                                viewModelEmptyImageRes = viewModel.getEmptyImageRes();
                                viewModelAdapter = viewModel.getAdapter();
                                viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                                viewModelRefreshListener = viewModel.getRefreshListener();
                            }
                        if ((dirtyFlags & 0x68L) != 0) {
                                androidx.lifecycle.LiveData viewModelTitle = null;
                                if (viewModel != null) {
                                    // read viewModel.filterText
                                    viewModelTitle = viewModel.getFilterText();
                                }
                                updateLiveDataRegistration(3, viewModelTitle);

                                // A missing LiveData leaves the title null, and setText then
                                // receives null.
                                if (viewModelTitle != null) {
                                    // read viewModel.filterText.value
                                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                                }
                            }
                    }
            }
        // Listeners are attached only on a full rebind; replacing the delegate does not need them
        // reattached.
        if ((dirtyFlags & 0x40L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivClose, mCallback1, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mIvCover, mCallback2, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mIvIcon, mCallback5, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tvCancel, mCallback3, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tvSpace, mCallback7, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flLeft, mCallback4, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.flMiddle, mCallback6, null);
            }
        if ((dirtyFlags & 0x64L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivLeft, viewModelEmptyGetValue);
            }
        // mIvIcon's visibility follows filterChanged, the LiveData registered as field 0.
        if ((dirtyFlags & 0x61L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mIvIcon, viewModelRefreshingGetValue);
            }
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, viewModelTitleGetValue);
            }
        // hasMore turns load-more on or off on the refresh layout.
        if ((dirtyFlags & 0x62L) != 0) {
                com.galvalin.baodao.binding.ViewBindingKt.setEnableLoadMore(this.refreshLayout, viewModelLoadMoreGetValue);
            }
        if ((dirtyFlags & 0x60L) != 0) {
                com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
                com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, viewModelRefreshListener);
                com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.rvRecord, viewModelAdapter);
                // The resource id is boxed for setImageRes; 0 is passed when there is no view
                // model.
                com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.tvSpace, Integer.valueOf(viewModelEmptyImageRes));
            }
        // flRight's visibility follows the delegate's isLoading result for its loading-state
        // LiveData.
        if ((dirtyFlags & 0x70L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flRight, viewDelegateIsLoading);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.filerecord.FileRecordViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;



        // With no delegate set, a click does nothing; a sourceId outside 1 to 7 also falls through
        // without effect.
        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    // viewDelegate.close()
                    viewDelegate.close();
                    break;
                }
                case 2: {
                    // viewDelegate.openDetails()
                    viewDelegate.openDetails();
                    break;
                }
                case 3: {
                    // viewDelegate.switchToReceive()
                    viewDelegate.switchToReceive();
                    break;
                }
                case 4: {
                    // viewDelegate.switchToSend()
                    viewDelegate.switchToSend();
                    break;
                }
                case 5: {
                    // viewDelegate.resetList()
                    viewDelegate.resetList();
                    break;
                }
                case 6: {
                    // viewDelegate.loadMore()
                    viewDelegate.loadMore();
                    break;
                }
                case 7: {
                    // viewDelegate.loadReceived()
                    viewDelegate.loadReceived();
                    break;
                }
            }
        }
    }

}
