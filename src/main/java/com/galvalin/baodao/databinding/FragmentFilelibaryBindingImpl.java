/*
 * Binds the file-library screen to a delegate and the view model it returns. Setting the delegate,
 * a change in any of three observed Boolean LiveData values, a change in the placeholder include,
 * or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then reads
 * only the values whose masks match those bits and pushes them into the views. The back and add
 * buttons report clicks through onViewClick with source ids 1 and 2, which forward to the delegate
 * read at click time. All flag updates share this object's lock.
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
import com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewDelegate;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class FragmentFilelibaryBindingImpl extends FragmentFilelibaryBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Nine binding slots in all; slot 7 is the included layout_placeholder_loading inside root
     * slot 0, and the title_bar id maps to slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{7}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view with no public field; its visibility follows viewModel.empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // OnClickListener
    @Nullable
    private final ViewClickConsumer mCallback2;
    /**
     * Created with source id 1 and bound to backButton, so its clicks reach case 1 of onViewClick.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;

    public FragmentFilelibaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a nine-entry array indexed by the slots set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFilelibaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3, match the cases of onFieldChange; the slots go to back
        // button 2, add button 5, placeholder 7, refresh layout 3, files list 4, tab list 1 and
        // title bar 8.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[7]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[8]
        );
        // Clears the tags mapBindings used to find each view.
        this.backButton.setTag(null);
        this.addButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        this.filesRecycler.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickBinder(this, 2);
        mCallback1 = new ViewClickBinder(this, 1);
        // Runs after both callbacks exist, because the first pass binds them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, and every mask in executeBindings contains
                // 0x20, so the next pass re-reads every value and rebinds the clicks.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set or if the placeholder include still has
            // work.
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
        // Only variable id 1, the same id setViewDelegate notifies with, is taken; any other id
        // leaves the delegate unchanged and returns false.
        if (1 == variableId) {
            setViewDelegate((FileLibaryViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable FileLibaryViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Delegate bit 0x10; a pass with only this bit passes the 0x3d, 0x31, 0x30, 0x34 and
            // 0x38 checks, so every view-model value is re-read, but the 0x20 click block is
            // skipped.
            mDirtyFlags |= 0x10L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id leaves the flags
        // unchanged and returns false.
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
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEmptyGetValue = false;
        com.galvalin.baodao.ui.home.filelibrary.FilesRepositoryAdapter viewModelFilesAdapter = null;
        com.galvalin.baodao.ui.home.filelibrary.SmoothScrollLayoutManager viewModelLayoutManager = null;
        boolean viewModelRefreshGetValue = false;
        com.galvalin.baodao.ui.home.record.TabAdapter viewModelTabsAdapter = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewDelegate viewDelegate = mViewDelegate;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewModel viewModel = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefresh = null;

        // 0x3d is the union of the empty, loading, refresh, delegate and invalidateAll bits; the
        // placeholder bit 0x2 is absent because the include rebinds itself through
        // executeBindingsOn.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }

            // 0x31: invalidateAll, a new delegate, or a change in empty.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Moves the slot-0 observer onto the current LiveData; passing null drops the
                    // previous registration, and safeUnbox then turns the missing value into
                    // false.
                    updateLiveDataRegistration(0, viewModelEmpty);
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            }
            // The adapters, listeners and layout manager are read through plain getters with no
            // observer, so they are refreshed only on a new delegate or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabsAdapter
                        viewModelTabsAdapter = viewModel.getTabsAdapter();
                        // read viewModel.filesAdapter
                        viewModelFilesAdapter = viewModel.getFilesAdapter();
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
            }
            // 0x34 adds the loading bit to the delegate and invalidateAll bits; the observer goes
            // in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            // 0x38 adds the refresh bit; the observer goes in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refresh
                        viewModelRefresh = viewModel.getRefresh();
                    }
                    updateLiveDataRegistration(3, viewModelRefresh);
                    // read viewModel.refresh.getValue()
                    viewModelRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefresh != null ? viewModelRefresh.getValue() : null);
            }
        }
        // The callbacks never change and read the delegate only when clicked, so they are bound
        // only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, this.mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.addButton, this.mCallback2, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When only loading changes (bit 0x4), this is the only view updated: 0x4 matches 0x34
            // here but none of 0x31, 0x30 or 0x38.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.addButton, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The included placeholder gets the delegate as its loading-state owner; passing null
            // clears it.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, viewModelRefreshListener);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.filesRecycler, viewModelFilesAdapter);
            // The tab list gets its layout manager before its adapter.
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelTabsAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView6, viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The refresh value switches load-more on the refresh layout; a null or missing value
            // gives false.
            com.galvalin.baodao.binding.ViewBindingKt.setEnableLoadMore(this.refreshLayout, viewModelRefreshGetValue);
        }
        // Runs the included placeholder's pending bindings after this binding's own.
        executeBindingsOn(placeholderLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): Placeholder
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.refresh
        flag 4 (0x10L): viewDelegate
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from the back button and 2 from the add button; any other id is
        // ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate
                com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewDelegate viewDelegate = mViewDelegate;

                // The delegate is copied to a local so the null check and the call see the same
                // object; with no delegate the click is dropped.
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.bindLibraryClick();
                }
                break;
            }
        }
    }
}
