/*
 * Binds the team screen's views to a TeamViewDelegate and to the TeamViewModel it exposes, keeping
 * a bit mask of what changed so only the affected views are updated. Setting the delegate, a
 * change in one of five view model LiveData, or a change in the included loading placeholder each
 * sets one bit and requests a rebind. executeBindings then snapshots and clears the mask, re-reads
 * the view model, re-registers the LiveData it observes and pushes values into views. Two text
 * fields write user edits back into view model LiveData, and five click binders funnel into
 * onViewClick by index, which calls the delegate read at click time.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements IndexedClickListener so that each ViewClickBinder created in the constructor calls
 * back into onViewClick with its own index.
 */
public class ActivityTeamBindingImpl extends ActivityTeamBinding  implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 15 slots; the root (slot 0) hosts one included layout, whose
        // binding object is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_placeholder_loading"},
            new int[] {11},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no binding expressions go to slots 12 to 14, so mapBindings
        // still finds them and the base constructor receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.group_layout, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.search_layout, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.add_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Each click consumer carries the index shown in its name, and that index selects the branch
     * taken in onViewClick.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // Copies the current text of searchInput into the view model's group-name LiveData; if
            // the delegate, its view model or that LiveData is null at this moment, the edit is
            // dropped.
            com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                com.galvalin.baodao.ui.team.TeamViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelTitle = viewDelegateViewModel.getGroupNameLiveData();
                    if (viewDelegateViewModelTitle != null) {
                        // setValue triggers onChangeTitleData and a rebind that calls setText on
                        // searchInput with the same string; TextViewBindingAdapter.setText returns
                        // early when the text is unchanged, so the write does not loop.
                        viewDelegateViewModelTitle.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same two-way path as titleTextWatcher, but from searchEdit into the view model's
     * search-member LiveData.
     */
    private androidx.databinding.InverseBindingListener keywordTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.keyword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                com.galvalin.baodao.ui.team.TeamViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelKeyword = viewDelegateViewModel.getSearchMemberLiveData();
                    if (viewDelegateViewModelKeyword != null) {
                        viewDelegateViewModelKeyword.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    public ActivityTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 15-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange; the cast slots must stay in the base constructor's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[9]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[13]
            );
        // The layout tags on bound views were only needed by mapBindings to locate them, so they
        // are cleared once the views are mapped.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.rightText.setTag(null);
        this.emptyText.setTag(null);
        this.searchIcon.setTag(null);
        this.searchInput.setTag(null);
        this.searchEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.memberRecycler.setTag(null);
        this.rankRecycler.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        clickCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        clickCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        clickCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        clickCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // invalidateAll replaces the all-ones initial mask with the single full-rebind bit and
        // schedules the first executeBindings, so every field must already be assigned before this
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind bit, and every mask tested in executeBindings
                // contains it, so this one bit makes every block run, including the 0x80-only
                // block that installs listeners. The included placeholder keeps its own mask, so
                // it is invalidated separately.
                mDirtyFlags = 128L;
        }
        loadingPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the included placeholder has its
            // own pending changes; the lock matches every other access to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view delegate, belongs to this layout; any other id returns
        // false so the caller knows it was not applied, and a value of the wrong type fails the
        // cast.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.team.TeamViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.team.TeamViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x40 marks a new delegate. Because the view model and all its LiveData are
            // reached through the delegate, every mask from 0xc0 to 0xfd includes this bit, so
            // each LiveData is re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle as
        // this binding's.
        loadingPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object registered under localFieldId changes. Ids 0 and 2 to 5 are the
        // LiveData slots registered in executeBindings, and id 1 is the included placeholder.
        // Returning true makes the base class request a rebind; an unknown id returns false and
        // nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeKeywordData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        // fieldId 0 is the all-properties id, which LiveData observers always report; other ids
        // are ignored, so only a whole-object change of the placeholder sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is excluded from every mask in executeBindings; it only forces a
                    // pass, whose final executeBindingsOn updates the placeholder.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 tracks the refreshing LiveData and is tested by mask 0xc4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 tracks the search-active LiveData and is tested by mask 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 tracks the empty-visible LiveData and is tested by mask 0xd0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeywordData(androidx.lifecycle.MutableLiveData<java.lang.String> KeywordData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 tracks the search-member keyword LiveData and is tested by mask
                    // 0xe0.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 tracks the group-name LiveData and is tested by mask 0xc1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.team.TeamViewModel viewModelViewData = null;
        java.lang.String viewModelTitleDataGet = null;
        java.lang.String viewModelKeywordDataGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagDataGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanDataGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingDataGet = false;
        com.galvalin.baodao.ui.team.TeamAdapter viewModelMemberAdapter = null;
        com.galvalin.baodao.ui.team.TeamAdapter viewModelGroupAdapter = null;

        // 0xfd is every bit except 0x2, so a placeholder-only change skips reading the view model.
        if ((dirtyFlags & 0xfdL) != 0) {

                // A null delegate leaves the view model null, which flows on as null LiveData,
                // null strings and false booleans.
                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModelViewData = viewDelegate.getViewModel();
                }

                // The two adapters are read only for a new delegate or a full rebind, never
                // because a LiveData changed.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModelViewData != null) {
                            // read viewModel.memberAdapter
                            viewModelMemberAdapter = viewModelViewData.getMemberAdapterValue();
                            // read viewModel.groupAdapter
                            viewModelGroupAdapter = viewModelViewData.getMAdapter();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData = null;

                        if (viewModelViewData != null) {
                            // read viewModel.title
                            viewModelTitleData = viewModelViewData.getGroupNameLiveData();
                        }
                    // Re-registering slot 0 moves observation to the current LiveData and drops
                    // the previous one; passing null stops observing, so a LiveData that is no
                    // longer reachable cannot set bit 0x1.
                    updateLiveDataRegistration(0, viewModelTitleData);

                        if (viewModelTitleData != null) {
                            // read viewModel.title.get()
                            viewModelTitleDataGet = viewModelTitleData.getValue();
                        }
                }
                // Example: the refreshing LiveData changes, so dirtyFlags is 0x4. Since 0x4 & 0xc4
                // is nonzero, this block re-reads it, and later only the 0xc4 block updates
                // searchIcon, because 0x4 ANDed with 0xc0, 0xc1, 0xc8, 0xd0 and 0xe0 is zero in
                // each case.
                if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagData = null;

                        if (viewModelViewData != null) {
                            // read viewModel.refreshing
                            viewModelFlagData = viewModelViewData.getRefreshingLiveData();
                        }
                    updateLiveDataRegistration(2, viewModelFlagData);

                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value binds as false.
                    androidxDatabindingViewDataBindingSafeUnboxFlagDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagData != null ? viewModelFlagData.getValue() : null);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBooleanData = null;

                        if (viewModelViewData != null) {
                            // read viewModel.searchActive
                            viewModelBooleanData = viewModelViewData.getSearchActiveLiveData();
                        }
                    updateLiveDataRegistration(3, viewModelBooleanData);

                    androidxDatabindingViewDataBindingSafeUnboxBooleanDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanData != null ? viewModelBooleanData.getValue() : null);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingData = null;

                        if (viewModelViewData != null) {
                            // read viewModel.loading
                            viewModelLoadingData = viewModelViewData.getEmptyVisibleLiveData();
                        }
                    updateLiveDataRegistration(4, viewModelLoadingData);

                    androidxDatabindingViewDataBindingSafeUnboxLoadingDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingData != null ? viewModelLoadingData.getValue() : null);
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeywordData = null;

                        if (viewModelViewData != null) {
                            // read viewModel.keyword
                            viewModelKeywordData = viewModelViewData.getSearchMemberLiveData();
                        }
                    updateLiveDataRegistration(5, viewModelKeywordData);

                        if (viewModelKeywordData != null) {
                            // read viewModel.keyword.get()
                            viewModelKeywordDataGet = viewModelKeywordData.getValue();
                        }
                }
        }

        // Only the full-rebind bit installs click listeners and text watchers; they are not
        // rebound on a new delegate because the callbacks read mViewDelegate when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.clickCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, this.clickCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.rightText, this.clickCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.emptyText, this.clickCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.searchIcon, this.clickCallback3, null);
            // The watcher is passed as the InverseBindingListener, so each text change in
            // searchInput runs titleTextWatcher.onChange and writes back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordTextWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // searchIcon's visibility follows the refreshing value.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.searchIcon, androidxDatabindingViewDataBindingSafeUnboxFlagDataGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelTitleDataGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelKeywordDataGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The placeholder gets the delegate itself as its loading-state owner; memberRecycler
            // receives the adapter from getMAdapter, and rankRecycler receives the one from
            // getMemberAdapterValue.
            this.loadingPlaceholder.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.memberRecycler, viewModelGroupAdapter);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.rankRecycler, viewModelMemberAdapter);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // footerLayout's visibility follows the empty-visible value, and rankRecycler's
            // visibility follows search-active below.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.footerLayout, androidxDatabindingViewDataBindingSafeUnboxLoadingDataGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.rankRecycler, androidxDatabindingViewDataBindingSafeUnboxBooleanDataGet);
        }
        // Runs the included placeholder's pending bindings now, so it is drawn in the same pass
        // even when no bit here covered it.
        executeBindingsOn(loadingPlaceholder);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Index to action: 1 is backImage and closes the activity, 2 is emptyText and starts
        // searching, 3 is searchIcon and resets the list, 4 is titleText and stops searching, 5 is
        // rightText and cancels the search. The delegate is read at click time, and a null
        // delegate makes the click do nothing.
        switch (sourceId) {
            case 1: {
                com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.closeActivity();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setSearching(true);
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetList();
                }
                break;
            }
            case 4: {
                com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setSearching(false);
                }
                break;
            }
            case 5: {
                com.galvalin.baodao.ui.team.TeamViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.cancelSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
