/*
 * Binds the message screen's views to a MessageViewDelegate and its view model, and tracks what
 * changed in a bit set so each pass updates only the views that need it. Setting the delegate, a
 * change in one of five observed LiveData values, or a change in the included loading placeholder
 * sets a bit and requests a rebind. executeBindings then snapshots and clears those bits, reads
 * the view model values they call for, and pushes them into views. Six click callbacks, each built
 * with an index, route taps through onViewClick to delegate methods. The placeholder's own
 * bindings run at the end of every pass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMessageBindingImpl extends ActivityMessageBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all. The loading layout is included inside the root (slot 0)
        // and stored at slot 12, which the constructor casts to LayoutPlaceholderLoadingBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {12},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // No view is looked up by id for this layout, so the id map stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.ImageView ivDelete;
    @NonNull
    private final android.widget.ImageView ivEmpty;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    /**
     * The callbacks below are final and never rebuilt, so they only need to be attached to views
     * once, on a full invalidation.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, and the private constructor
     * casts those slots into fields.
     */
    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 covers observed ids 0 to 5 used by onFieldChange. The slot indexes
        // must match the layout mapping: for example, ivClose is slot 4, rvTab slot 1 and the
        // private ivDelete slot 2.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tag each located view carried once it has been stored in a field.
        this.ivClose.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[10];
        this.ivAvatar.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[11];
        this.ivCover.setTag(null);
        this.ivDelete = (android.widget.ImageView) bindings[2];
        this.ivDelete.setTag(null);
        this.ivEmpty = (android.widget.ImageView) bindings[3];
        this.ivEmpty.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvMessage.setTag(null);
        this.rvTab.setTag(null);
        this.tvTitle.setTag(null);
        this.vContent.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        // The index given to each callback selects its case in onViewClick: 1 refreshList, 2
        // reload, 3 close, 4 refreshAll, 5 loadMore, 6 openSettings.
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        // This must come after the callbacks are created, because the first pass attaches them. It
        // also replaces the all-ones starting value of mDirtyFlags with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone forces a full pass, because every mask tested in executeBindings
                // includes it: all values are reread and the click handlers are attached.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, so the same pass also rebinds the
        // placeholder.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any of this binding's own bits is set, or if the included
            // placeholder still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the view delegate, and a value of another type fails the cast with
            // ClassCastException. Any other id returns false so the caller knows the variable was
            // not taken.
            if (1 == variableId) {
                setViewDelegate((com.galvalin.baodao.ui.message.MessageViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.message.MessageViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x40 appears in every view-model mask (0xfd, 0xc1, 0xe0, 0xc4, 0xc0, 0xd0,
            // 0xc8). A new delegate therefore rereads every value, but it does not reattach click
            // handlers, which need 0x80.
            mDirtyFlags |= 0x40L;
        }
        // Tells callbacks observing this binding that property 1 changed, and only then schedules
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout follows the same lifecycle
        // owner as this screen.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration (0
        // titleText, 2 readAllVisible, 3 hasMore, 4 deleteVisible, 5 tabSwitching), and 1 is the
        // placeholder. Returning true asks for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDelegateVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onChangeViewDelegateVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDelegateVmHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDelegateVmRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewDelegateVmEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDelegateVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateVmTitle, int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId leaves the flags alone and returns
        // false. Each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside every mask tested in executeBindings, so a placeholder
                    // change only causes executeBindingsOn(placeholder) to run again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateVmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateVmHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateVmHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateVmRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateVmRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateVmEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateVmEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDelegateVmTitleGetValue = null;
        // The delegate is read once, so the whole pass works from a single value. If it is null,
        // every local below keeps its default of null or false: adapters, layout manager and
        // listener are bound as null, the title text is null, and bindVisibility receives false.
        com.galvalin.baodao.ui.message.MessageViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.message.MessageAdapter viewDelegateVmAdapter = null;
        boolean viewDelegateVmHasMoreGetValue = false;
        com.galvalin.baodao.ui.home.record.TabAdapter viewDelegateVmTabAdapter = null;
        boolean viewDelegateVmEmptyGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewDelegateVmTitle = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewDelegateVmLoadMore = null;
        boolean viewDelegateVmRefreshingGetValue = false;
        boolean viewDelegateVmLoadingGetValue = false;
        com.galvalin.baodao.ui.message.MessageViewModel viewDelegateVm = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateVmEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateVmHasMore = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateVmLoading = null;
        androidx.recyclerview.widget.LinearLayoutManager viewDelegateVmLayoutManager = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateVmRefreshing = null;

        // 0xfd is every bit except the placeholder's 0x2, so a change in the placeholder alone
        // skips reading the view model.
        if ((dirtyFlags & 0xfdL) != 0) {



                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewDelegateVm = viewDelegate.getViewModel();
                }


                // Example: titleText changes and sets 0x1. Since 0x1 & 0xc1 is nonzero, the title
                // is reread; since 0x1 & 0xc0 is zero, adapters and listeners are left as they
                // are.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.titleText
                            viewDelegateVmTitle = viewDelegateVm.getTitleText();
                        }
                        // Moves the slot 0 observer to the current LiveData, or to null when the
                        // delegate or view model is missing. This keeps updates following a
                        // LiveData that was replaced.
                        updateLiveDataRegistration(0, viewDelegateVmTitle);


                        if (viewDelegateVmTitle != null) {
                            // read viewDelegate.viewModel.titleText.getValue()
                            viewDelegateVmTitleGetValue = viewDelegateVmTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.tabSwitching
                            viewDelegateVmEmpty = viewDelegateVm.getTabSwitching();
                        }
                        updateLiveDataRegistration(5, viewDelegateVmEmpty);


                        // safeUnbox turns a LiveData that holds no value yet into false instead of
                        // throwing on a null Boolean.
                        if (viewDelegateVmEmpty != null) {
                            // read viewDelegate.viewModel.tabSwitching.getValue()
                            viewDelegateVmEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateVmEmpty.getValue());
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.readAllVisible
                            viewDelegateVmLoading = viewDelegateVm.getReadAllVisible();
                        }
                        updateLiveDataRegistration(2, viewDelegateVmLoading);


                        if (viewDelegateVmLoading != null) {
                            // read viewDelegate.viewModel.readAllVisible.getValue()
                            viewDelegateVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateVmLoading.getValue());
                        }
                }
                // Adapters, layout manager and listener come from plain getters that are not
                // observed. They are reread only when the delegate is set or on a full
                // invalidation, both of which fall under 0xc0.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.messageAdapter
                            viewDelegateVmAdapter = viewDelegateVm.getMessageAdapter();
                            // read viewDelegate.viewModel.tabAdapter
                            viewDelegateVmTabAdapter = viewDelegateVm.getTabAdapter();
                            // read viewDelegate.viewModel.refreshListener
                            viewDelegateVmLoadMore = viewDelegateVm.getRefreshListener();
                            // read viewDelegate.viewModel.layoutManager
                            viewDelegateVmLayoutManager = viewDelegateVm.getLayoutManager();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.deleteVisible
                            viewDelegateVmRefreshing = viewDelegateVm.getDeleteVisible();
                        }
                        updateLiveDataRegistration(4, viewDelegateVmRefreshing);


                        if (viewDelegateVmRefreshing != null) {
                            // read viewDelegate.viewModel.deleteVisible.getValue()
                            viewDelegateVmRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateVmRefreshing.getValue());
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewDelegateVm != null) {
                            // read viewDelegate.viewModel.hasMore
                            viewDelegateVmHasMore = viewDelegateVm.getHasMore();
                        }
                        updateLiveDataRegistration(3, viewDelegateVmHasMore);


                        if (viewDelegateVmHasMore != null) {
                            // read viewDelegate.viewModel.hasMore.getValue()
                            viewDelegateVmHasMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateVmHasMore.getValue());
                        }
                }
        }
        // The delegate itself is handed to the placeholder as its loading-state owner under the
        // same bits that rebind the lists.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.placeholder.setLoadingStateOwner(viewDelegate);
            com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, viewDelegateVmLoadMore);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.rvMessage, viewDelegateVmAdapter);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.rvTab, viewDelegateVmLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.rvTab, viewDelegateVmTabAdapter);
        }
        // Click handlers are attached only on a full invalidation, since the callback objects
        // never change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivClose, this.mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivAvatar, this.mCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivCover, this.mCallback6, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivDelete, this.mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivEmpty, this.mCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.vContent, this.mCallback4, null);
        }
        // Example: hasMore changes to true and sets 0x8. The view model is read because 0x8 & 0xfd
        // is nonzero, hasMore is read because 0x8 & 0xc8 is nonzero, and setEnableLoadMore is the
        // only view update, receiving true.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.galvalin.baodao.binding.ViewBindingKt.setEnableLoadMore(this.refreshLayout, viewDelegateVmHasMoreGetValue);
        }
        // Each view update uses the same mask as the block that read its value. A value is
        // therefore never applied in a pass that did not read it.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.frameLayout, viewDelegateVmEmptyGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewDelegateVmTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivDelete, viewDelegateVmRefreshingGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.vContent, viewDelegateVmLoadingGetValue);
        }
        // The included placeholder's pending bindings run on every pass, even when none of this
        // binding's own views changed.
        executeBindingsOn(placeholder);
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.message.MessageViewDelegate viewDelegate = mViewDelegate;



        // If the delegate is null or sourceId matches no case, the click does nothing.
        switch(sourceId) {
            // Index 4 is attached to vContent.
            case 4: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.refreshAll();
                }
                break;
            }
            // Index 1 is attached to ivDelete.
            case 1: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.refreshList();
                }
                break;
            }
            // Index 5 is attached to ivAvatar.
            case 5: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.loadMore();
                }
                break;
            }
            // Index 2 is attached to ivEmpty.
            case 2: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.reload();
                }
                break;
            }
            // Index 6 is attached to ivCover.
            case 6: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.openSettings();
                }
                break;
            }
            // Index 3 is attached to ivClose.
            case 3: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDelegate.viewModel.titleText
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): viewDelegate.viewModel.readAllVisible
        flag 3 (0x8L): viewDelegate.viewModel.hasMore
        flag 4 (0x10L): viewDelegate.viewModel.deleteVisible
        flag 5 (0x20L): viewDelegate.viewModel.tabSwitching
        flag 6 (0x40L): viewDelegate
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
