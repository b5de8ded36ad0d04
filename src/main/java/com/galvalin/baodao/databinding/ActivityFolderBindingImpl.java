/*
 * Connects an activity layout to a FolderViewDelegate and its view model. mapBindings looks up the
 * layout's views into a 42-slot array, and the constructor hands them to the superclass and builds
 * eighteen indexed click listeners. executeBindings then pushes view-model state into the views. A
 * long of dirty bits is shared by every method: setters and LiveData callbacks set bits under the
 * object's lock, and executeBindings takes and clears them, then updates only the views whose
 * inputs changed. Clicks come back through onViewClick, which turns the listener index into a call
 * on the current delegate, and the included loading placeholder binding is invalidated, checked
 * and executed together with this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFolderBindingImpl extends ActivityFolderBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Room for 42 binding slots; the root layout at index 0 includes the loading placeholder
        // layout, whose binding is stored in slot 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {24},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no binding expressions map to slots 25 to 41, so mapBindings can
        // place them in the array by id.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.galvalin.baodao.R.id.text1, 25);
        sViewIds.put(com.galvalin.baodao.R.id.backgroundFrame, 26);
        sViewIds.put(com.galvalin.baodao.R.id.editFolder, 27);
        sViewIds.put(com.galvalin.baodao.R.id.actionCancelImage, 28);
        sViewIds.put(com.galvalin.baodao.R.id.createLayout, 29);
        sViewIds.put(com.galvalin.baodao.R.id.playerFrame, 30);
        sViewIds.put(com.galvalin.baodao.R.id.friendFrame, 31);
        sViewIds.put(com.galvalin.baodao.R.id.filterLayout, 32);
        sViewIds.put(com.galvalin.baodao.R.id.filterFrame, 33);
        sViewIds.put(com.galvalin.baodao.R.id.uploadImage, 34);
        sViewIds.put(com.galvalin.baodao.R.id.tipImage, 35);
        sViewIds.put(com.galvalin.baodao.R.id.actionFrame, 36);
        sViewIds.put(com.galvalin.baodao.R.id.actionSelectImage, 37);
        sViewIds.put(com.galvalin.baodao.R.id.optionLayout, 38);
        sViewIds.put(com.galvalin.baodao.R.id.optionMenuText, 39);
        sViewIds.put(com.galvalin.baodao.R.id.optionPlayerText, 40);
        sViewIds.put(com.galvalin.baodao.R.id.optionFriendText, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Eighteen listeners, each built with this binding and an index from 1 to 18, the same index
     * that onViewClick switches on.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener12;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener15;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener16;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener10;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener13;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener11;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener14;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener7;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener9;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener8;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener17;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener18;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener6;

    /**
     * mapBindings walks root and fills a 42-entry array indexed by the slot numbers used in
     * sIncludes, sViewIds and the casts of the private constructor.
     */
    public ActivityFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewIds));
    }
    private ActivityFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observed fields and matches the ids 0 to 4 that
        // onFieldChange switches on; each bindings[n] cast must match the view at slot n, or
        // construction throws a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[40]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[39]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[32]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags on the mapped views are cleared once mapBindings has used them to find each view.
        this.backImage.setTag(null);
        this.leftFrame.setTag(null);
        this.centerFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.searchImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.addImage.setTag(null);
        this.actionFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.listLayoutOne.setTag(null);
        this.listLayoutTwo.setTag(null);
        // rootLayout6 and recyclerView are held by this class rather than the superclass; slot 0
        // is the layout root.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.recyclerView.setTag(null);
        this.panelOne.setTag(null);
        this.panelTwo.setTag(null);
        this.panelThree.setTag(null);
        this.panelFour.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.tipImage.setTag(null);
        this.uploadImage.setTag(null);
        this.uploadLayout.setTag(null);
        this.uploadLayoutPanel.setTag(null);
        // Tags root with this binding object.
        setRootTag(root);
        // listeners
        clickListener12 = new com.galvalin.baodao.listener.ViewClickBinder(this, 12);
        clickListener3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        clickListener15 = new com.galvalin.baodao.listener.ViewClickBinder(this, 15);
        clickListener1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        clickListener16 = new com.galvalin.baodao.listener.ViewClickBinder(this, 16);
        clickListener4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        clickListener10 = new com.galvalin.baodao.listener.ViewClickBinder(this, 10);
        clickListener13 = new com.galvalin.baodao.listener.ViewClickBinder(this, 13);
        clickListener11 = new com.galvalin.baodao.listener.ViewClickBinder(this, 11);
        clickListener14 = new com.galvalin.baodao.listener.ViewClickBinder(this, 14);
        clickListener7 = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
        clickListener9 = new com.galvalin.baodao.listener.ViewClickBinder(this, 9);
        clickListener8 = new com.galvalin.baodao.listener.ViewClickBinder(this, 8);
        clickListener2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        clickListener5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        clickListener17 = new com.galvalin.baodao.listener.ViewClickBinder(this, 17);
        clickListener18 = new com.galvalin.baodao.listener.ViewClickBinder(this, 18);
        clickListener6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        // Must come after the listeners are built, because the first executeBindings uses the 0x40
        // bit set here to wire all eighteen of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings contains 0x40, so every
                // block runs; for example 0x40 & 0x68 is nonzero, so the title is read again.
                mDirtyFlags = 0x40L;
        }
        // The included placeholder binding is invalidated as well, so its own bindings run again
        // too.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then the included binding; pending work
            // in either one is enough for true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the delegate, is accepted; any other id returns false so the caller
        // learns this layout has no such variable, and an object that is not a FolderViewDelegate
        // passed for id 1 fails the cast.
        boolean variableSet = true;
        // 1 is the id of the delegate variable
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.folder.FolderViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.folder.FolderViewDelegate Delegate) {
        // Stored before the dirty bit so the next executeBindings reads the new delegate; 0x20 is
        // in 0x60, 0x61, 0x64, 0x68 and 0x70, so every block that goes through the view model runs
        // again.
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it can observe LiveData under the same
        // lifecycle as this binding.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 2, 3, 4) or the
        // contained loading binding (1); each handler sets flag n as bit 1 << n, and returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPlaceholderFlagChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onToggleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCommentFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onLoadingFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        // Only fieldId 0 is handled; any other field id returns false and marks nothing dirty.
        // Example: loadingVisible gets a new value, bit 0x1 is set, and the next pass runs the
        // 0x61 blocks again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaceholderFlagChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding StateFlag, int fieldId) {
        // Bit 0x2 is in no mask of executeBindings, so it only makes hasPendingBindings report
        // true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        // Sets 0x4, which reruns the actionFinished read and the tipImage visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Flag, int fieldId) {
        // Sets 0x8; only the title read and the titleView text depend on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        // Sets 0x10, which reruns the vipAllowed read and the rootLayout visibility.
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
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when nothing can be read: null title, false flags, type 0, and null
        // listeners and adapter.
        java.lang.String title = null;
        boolean typeTwo = false;
        com.galvalin.baodao.ui.folder.FolderViewModel viewModel = null;
        boolean typeOne = false;
        boolean isLoading = false;
        boolean vipAllowed = false;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener = null;
        int type = 0;
        boolean uploadFinished = false;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener load = null;
        com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileAdapter fileAdapter = null;
        // Read once into a local so that the whole pass works with one delegate even if
        // setDelegate runs meanwhile.
        com.galvalin.baodao.ui.folder.FolderViewDelegate Delegate = mDelegate;

        // 0x7d is every bit except 0x2; the view model is fetched only when some value read from
        // it may have changed.
        if ((dirtyFlags & 0x7dL) != 0) {
            if (Delegate != null) {
                viewModel = Delegate.getViewModel();
            }
            // Plain getters without LiveData are read again only when the delegate changed or on
            // full invalidation. Example: type 2 gives typeTwo true and typeOne false; with no
            // view model, type stays 0 and both are false.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    listener = viewModel.getRefreshListener();
                    type = viewModel.getType();
                    fileAdapter = viewModel.getMAdapter();
                    load = viewModel.getLoadMoreListener();
                }
                typeTwo = type == 2;
                typeOne = type == 1;
            }
            // Registering slot 0 again moves observation to the current LiveData, or drops it when
            // loadingVisible is null; safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> loadingVisible = null;
                if (viewModel != null) {
                    loadingVisible = viewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(0, loadingVisible);
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> actionFinished = null;
                if (viewModel != null) {
                    actionFinished = viewModel.getActionFinished();
                }
                // Slot 2, matching case 2 in onFieldChange.
                updateLiveDataRegistration(2, actionFinished);
                uploadFinished = androidx.databinding.ViewDataBinding.safeUnbox(actionFinished != null ? actionFinished.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, titleData);
                // A missing LiveData and an unset value both leave title null.
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> vipAllowedData = null;
                if (viewModel != null) {
                    vipAllowedData = viewModel.getVipAllowed();
                }
                updateLiveDataRegistration(4, vipAllowedData);
                vipAllowed = androidx.databinding.ViewDataBinding.safeUnbox(vipAllowedData != null ? vipAllowedData.getValue() : null);
            }
        }
        // Runs only on full invalidation: each view goes to bindThrottledClick with the listener
        // whose index onViewClick maps to a delegate action, e.g. backImage with index 1, which
        // calls finishActivity.
        if ((dirtyFlags & 0x40L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.clickListener1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.leftFrame, this.clickListener11, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.centerFrame, this.clickListener12, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.rightFrame, this.clickListener13, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.searchImage, this.clickListener15, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, this.clickListener16, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.subtitleText, this.clickListener17, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.addImage, this.clickListener2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.actionFrame, this.clickListener14, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.listLayoutOne, this.clickListener5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.panelOne, this.clickListener10, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.panelTwo, this.clickListener6, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.panelThree, this.clickListener7, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.panelFour, this.clickListener4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tipImage, this.clickListener18, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.uploadImage, this.clickListener8, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.uploadLayout, this.clickListener9, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.uploadLayoutPanel, this.clickListener3, null);
        }
        // Visibility, the placeholder's owner, the list adapter and both refresh-layout listeners
        // follow the delegate and view model, so they share the 0x60 mask with the values read
        // above.
        if ((dirtyFlags & 0x60L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.centerFrame, typeOne);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.rightFrame, typeTwo);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.addImage, typeTwo);
            this.loadingBinding.setLoadingStateOwner(Delegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, fileAdapter);
            com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, listener);
            com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, load);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.rootLayout, vipAllowed);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The visibility of listLayoutTwo follows isLoading, which is false when the LiveData
            // or its value is null.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.listLayoutTwo, isLoading);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.tipImage, uploadFinished);
        }
        // The included binding runs last, after this binding has handed it the delegate.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Read once so the null check and the call use the same delegate; with no delegate every
        // click is ignored. Indices 3 to 10 call searchByType with the index minus 2, except that
        // 9 passes 8 and 10 passes 7.
        com.galvalin.baodao.ui.folder.FolderViewDelegate Delegate = mDelegate;
        boolean hasDelegate = false;

        switch(sourceId) {
            case 12: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.reloadData();
                }
                break;
            }
            case 3: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(1);
                }
                break;
            }
            case 15: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.toggleSelectMode();
                }
                break;
            }
            case 1: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.finishActivity();
                }
                break;
            }
            case 16: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.sendToGroup();
                }
                break;
            }
            case 4: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(2);
                }
                break;
            }
            case 10: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(7);
                }
                break;
            }
            case 13: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.clearSearch();
                }
                break;
            }
            case 11: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.refresh();
                }
                break;
            }
            case 14: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.cancelUpload();
                }
                break;
            }
            case 7: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(5);
                }
                break;
            }
            case 9: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(8);
                }
                break;
            }
            case 2: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.observeGroupSelection();
                }
                break;
            }
            case 5: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(3);
                }
                break;
            }
            case 17: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.sendToPerson();
                }
                break;
            }
            case 18: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.selectAll();
                }
                break;
            }
            case 8: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(6);
                }
                break;
            }
            case 6: {
                hasDelegate = Delegate != null;
                if (hasDelegate) {
                    Delegate.searchByType(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingVisible
        flag 1 (0x2L): loadingBinding
        flag 2 (0x4L): viewModel.actionFinished
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.vipAllowed
        flag 5 (0x20L): delegate
        flag 6 (0x40L): invalidate all
      flag mapping end*/
}
