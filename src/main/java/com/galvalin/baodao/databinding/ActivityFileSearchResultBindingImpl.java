/*
 * Binds the file search result layout to a FileSearchResultViewDelegate and its
 * FileSearchResultViewModel through dirty-flag bits. Setters and LiveData callbacks only mark bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, reads the view
 * model once, and updates the list adapter, the load-more settings and the content visibility.
 * Four views send clicks through ViewClickBinder objects whose fixed indices onViewClick maps to
 * delegate methods. The included placeholder is invalidated, bound and given the lifecycle owner
 * together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultViewDelegate;
import com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultViewModel;
import com.galvalin.baodao.ui.filerecord.searchresult.SearchFileAdapter;

/**
 * Implements IndexedClickListener so the four ViewClickBinder objects can call onViewClick with
 * their index.
 */
public class ActivityFileSearchResultBindingImpl extends ActivityFileSearchResultBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 must match the count passed to mapBindings. The placeholder include under
        // the root (slot 0) lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {R.layout.layout_placeholder_loading});
        // rlBar, tvTitle and btRight are found by id into slots 9 to 11. They carry no bindings
        // and are only handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlBar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.btRight, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateShowFilesViewClickConsumer;
    /**
     * The four consumers differ only by the index given in the constructor, and that index picks
     * the branch in onViewClick.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateShowFilesViewClickConsumer1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateShowFilesViewClickConsumer2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mViewDelegateShowFilesViewClickConsumer3;

    /**
     * mapBindings fills the 12-slot array from the inflated root. The private constructor casts
     * each slot into its base-class parameter by position.
     */
    public ActivityFileSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFileSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields: id 0 is the placeholder, 1 is the
        // LiveData from getHasMore, and 2 is the one from getHasChecked, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[10]
            );
        // Clearing the binding tags that inflation left on these views frees the View tags for
        // other use.
        this.contentLayout.setTag(null);
        this.frameBottom.setTag(null);
        this.frameTop.setTag(null);
        this.imageBottom.setTag(null);
        this.imageTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mViewDelegateShowFilesViewClickConsumer = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mViewDelegateShowFilesViewClickConsumer1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mViewDelegateShowFilesViewClickConsumer2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mViewDelegateShowFilesViewClickConsumer3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // Called after every listener field is set, so the first full pass (bit 0x10) can attach
        // them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10, which every mask in executeBindings contains, so the next
     * pass rebinds everything. The include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        placeholder.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set or the included placeholder has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1 is taken, as the view delegate. Other ids change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 sits in masks 0x18, 0x1a, 0x1c and 0x1e, so a new delegate makes the next pass
     * re-read the view model, adapter, listener and both LiveData values. The click bindings (0x10
     * only) stay, since they read mViewDelegate at click time.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returning true tells the framework that a rebind is needed. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewDelegateViewModelLoadMoreEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDelegateViewModelContentVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in no mask below, so the pass it triggers only rebinds the include through
     * executeBindingsOn.
     */
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (masks 0x1a and 0x1e) re-reads the getHasMore value and rebinds only the load-more
     * enabling.
     */
    private boolean onChangeViewDelegateViewModelLoadMoreEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateViewModelLoadMoreEnabled, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (masks 0x1c and 0x1e) re-reads the getHasChecked value and rebinds only
     * contentLayout's visibility.
     */
    private boolean onChangeViewDelegateViewModelContentVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateViewModelContentVisible, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The include follows the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set during this pass survives
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one delegate. The variables below hold null or false
        // when there is no delegate or view model.
        FileSearchResultViewDelegate viewDelegate = mViewDelegate;
        OnLoadMoreListener viewDelegateViewModelLoadMoreListener = null;
        LiveData<Boolean> viewDelegateViewModelLoadMoreEnabled = null;
        LiveData<Boolean> viewDelegateViewModelContentVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible = false;
        SearchFileAdapter viewDelegateViewModelAdapter = null;
        FileSearchResultViewModel viewDelegateViewModel = null;

        // The view model is read only when some bit other than 0x1 is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewDelegateViewModel = viewDelegate.getViewModel();
            }

            // With a null view model the adapter and listener stay null, and the 0x18 step passes
            // them on as null.
            if ((dirtyFlags & 0x18L) != 0 && viewDelegateViewModel != null) {
                // read viewDelegate.viewModel.adapter
                viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
                // read viewDelegate.viewModel.loadMoreListener
                viewDelegateViewModelLoadMoreListener = viewDelegateViewModel.getRefreshListener();
            }
            // Registration moves the observer for local field 1 to the current LiveData, or drops
            // it when the value is null. safeUnbox maps a null value to false, so a missing view
            // model passes false to setEnableLoadMore.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewDelegateViewModel != null) {
                    viewDelegateViewModelLoadMoreEnabled = viewDelegateViewModel.getHasMore();
                }
                updateLiveDataRegistration(1, viewDelegateViewModelLoadMoreEnabled);
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelLoadMoreEnabled != null ? viewDelegateViewModelLoadMoreEnabled.getValue() : null);
            }
            // Same pattern for field 2. The getHasChecked value, with null read as false, drives
            // contentLayout's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewDelegateViewModel != null) {
                    viewDelegateViewModelContentVisible = viewDelegateViewModel.getHasChecked();
                }
                updateLiveDataRegistration(2, viewDelegateViewModelContentVisible);
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelContentVisible != null ? viewDelegateViewModelContentVisible.getValue() : null);
            }
        }
        // Example: a tap on frameTop reaches the binder with index 2, which onViewClick sends to
        // showFiles, while imageBottom carries index 4 and reaches loadMore. The handlers are
        // attached only on full rebinds because the binders never change.
        if ((dirtyFlags & 0x10L) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageTop, mViewDelegateShowFilesViewClickConsumer1, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.frameTop, mViewDelegateShowFilesViewClickConsumer3, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageBottom, mViewDelegateShowFilesViewClickConsumer, null);
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.frameBottom, mViewDelegateShowFilesViewClickConsumer2, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisible);
        }
        // These depend only on the delegate, so they are rebound under 0x18. The placeholder is
        // handed the delegate itself, which may be null.
        if ((dirtyFlags & 0x18L) != 0) {
                this.placeholder.setLoadingStateOwner(viewDelegate);
                com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewDelegateViewModelLoadMoreListener);
                com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewDelegateViewModelAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                com.galvalin.baodao.binding.ViewBindingKt.setEnableLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadMoreEnabled);
        }
        // Runs the include's own pending bindings after this layout's views are set.
        executeBindingsOn(placeholder);
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void onViewClick(int sourceId, View view) {
        // Index 1 calls goBack, 2 showFiles, 3 showFileTypeDialog and 4 loadMore, and any other id
        // does nothing. Each branch re-reads mViewDelegate and drops the click when it is null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        FileSearchResultViewDelegate viewDelegate = this.mViewDelegate;
                        if (viewDelegate != null) {
                            viewDelegate.loadMore();
                        }
                    }
                } else {
                    FileSearchResultViewDelegate viewDelegate = this.mViewDelegate;
                    if (viewDelegate != null) {
                        viewDelegate.showFileTypeDialog();
                    }
                }
            } else {
                FileSearchResultViewDelegate viewDelegate = this.mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.showFiles();
                }
            }
        } else {
            FileSearchResultViewDelegate viewDelegate = this.mViewDelegate;
            if (viewDelegate != null) {
                viewDelegate.goBack();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: placeholder
        0x2L: viewDelegate.viewModel.loadMoreEnabled
        0x4L: viewDelegate.viewModel.contentVisible
        0x8L: viewDelegate
        0x10L: all bindings
    */
}
