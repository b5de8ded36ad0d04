/*
 * Binds the month plan layout to a MonthPlanViewDelegate and routes four throttled click targets
 * back to it. Setting the delegate, or a change in either observed LiveData (the filter flag and
 * the title), sets a dirty bit. executeBindings then walks delegate, view model, user and phrase,
 * re-registers the LiveData it reads, and pushes values into the RecyclerView adapter, the phrase
 * text, the title text and the filter icon's selected state. Clicks go through ViewClickBinder
 * instances, and each carries a source id that onViewClick maps to a delegate method. All dirty
 * bits live in mDirtyFlags and are read and cleared under a lock on this.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMonthplanBindingImpl extends FragmentMonthplanBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 to 7 are tagged views, 8 is the placeholder
        // included under the root, and 9 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // These three views have ids but no bindings of their own; mapBindings stores them at the
        // given indices so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.filterLayout, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.contentLayout, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.refreshImage, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public FragmentMonthplanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMonthplanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the placeholder, 1 for the filter LiveData and 2 for the
        // title LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.contentLayout.setTag(null);
        this.leftImage.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galvalin.baodao.customview.TitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.phraseText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask tested in executeBindings (0x1e, 0x18,
                // 0x1a, 0x1c, 0x10) includes it, so a full rebind re-applies everything.
                mDirtyFlags = 0x10L;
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
        // Variable id 1 is the only id accepted; any other id returns false.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x8 marks the delegate as changed; it belongs to masks 0x18, 0x1a and 0x1c, so a
            // new delegate refreshes every value derived from it but does not re-attach the click
            // handlers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the placeholder, and slots 1 and 2 are the LiveData objects registered in
        // executeBindings; an unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewDelegateViewModelFilterLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDelegateViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateViewModelFilterLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelFilterLiveData, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    // A new filter value sets 0x2. With dirtyFlags 0x2, the 0x1e test passes, 0x18
                    // and 0x1c fail and 0x1a passes, so only the filter flag is re-read and the
                    // selected state reapplied.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelegateViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelTitle, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    // A title change sets 0x4, which reaches only the 0x1c branches, so only the
                    // title text on mboundView2 is updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included placeholder shares the lifecycle owner so that the LiveData it observes
        // follows the same lifecycle.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewDelegate.viewModel.user.phrase.content
        java.lang.String viewDelegateViewModelUserPhraseContent = null;
        // viewDelegate
        com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate.viewModel.user.phrase
        com.galvalin.baodao.ui.login.instans.Phrase viewDelegateViewModelUserPhrase = null;
        // viewDelegate.viewModel.filterLiveData
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateViewModelFilterLiveData = null;
        // viewDelegate.viewModel.user
        com.galvalin.baodao.ui.login.instans.UserRsp viewDelegateViewModelUser = null;
        // viewDelegate.viewModel.adapter
        com.galvalin.baodao.ui.home.record.monthplan.ListAdapter viewDelegateViewModelAdapter = null;
        // viewDelegate.viewModel
        com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewModel viewDelegateViewModel = null;
        // viewDelegate.viewModel.title
        androidx.lifecycle.LiveData<java.lang.String> viewDelegateViewModelTitle = null;
        // viewDelegate.viewModel.title.getValue()
        java.lang.String viewDelegateViewModelTitleGetValue = null;
        // viewDelegate.viewModel.filterLiveData.getValue()
        boolean viewDelegateViewModelFilterLiveDataGetValue = false;

        // 0x1e covers the filter (0x2), title (0x4), delegate (0x8) and full (0x10) bits; a
        // placeholder change alone (0x1) skips every read here.
        if ((dirtyFlags & 0x1eL) != 0) {

            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewDelegateViewModel = viewDelegate.getViewModel();
            }

            // User, phrase and adapter are re-read only when the delegate changed or on a full
            // rebind, since no observed LiveData leads to them; any null link leaves the phrase
            // content and the adapter null.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewDelegateViewModel != null) {
                    // read viewDelegate.viewModel.user
                    viewDelegateViewModelUser = viewDelegateViewModel.getUser();
                    // read viewDelegate.viewModel.adapter
                    viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
                }

                if (viewDelegateViewModelUser != null) {
                    // read viewDelegate.viewModel.user.phrase
                    viewDelegateViewModelUserPhrase = viewDelegateViewModelUser.getPhrase();
                }

                if (viewDelegateViewModelUserPhrase != null) {
                    // read viewDelegate.viewModel.user.phrase.content
                    viewDelegateViewModelUserPhraseContent = viewDelegateViewModelUserPhrase.getContent();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewDelegateViewModel != null) {
                    // read viewDelegate.viewModel.filterLiveData
                    viewDelegateViewModelFilterLiveData = viewDelegateViewModel.getFilterLiveData();
                }
                // Registration is redone on each pass so the binding observes whichever LiveData
                // the current view model returns; passing null drops the earlier observer for slot
                // 1.
                updateLiveDataRegistration(1, viewDelegateViewModelFilterLiveData);

                // read viewDelegate.viewModel.filterLiveData.getValue()
                viewDelegateViewModelFilterLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelFilterLiveData != null ? viewDelegateViewModelFilterLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewDelegateViewModel != null) {
                    // read viewDelegate.viewModel.title
                    viewDelegateViewModelTitle = viewDelegateViewModel.getTitleLiveData();
                }
                // Same re-registration for the title, in slot 2; a null LiveData leaves the title
                // text null.
                updateLiveDataRegistration(2, viewDelegateViewModelTitle);

                if (viewDelegateViewModelTitle != null) {
                    // read viewDelegate.viewModel.title.getValue()
                    viewDelegateViewModelTitleGetValue = viewDelegateViewModelTitle.getValue();
                }
            }
        }
        // Click handlers are attached only on a full rebind: the four callbacks are final for the
        // life of this binding and read the delegate only when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.contentLayout, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.leftImage, mCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, mCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView4, mCallback3, null);
        }
        // Adapter, placeholder owner and phrase text share the 0x18 condition with their reads
        // above, so they always receive values from this same pass.
        if ((dirtyFlags & 0x18L) != 0) {
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewDelegateViewModelAdapter);
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phraseText, viewDelegateViewModelUserPhraseContent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The title goes to mboundView2, a TitleTextView; titleText only carries the click
            // with source 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDelegateViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The filter icon mboundView4 gets the unboxed filter value through bindSelected and
            // also carries the click with source 3.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.mboundView4, viewDelegateViewModelFilterLiveDataGetValue);
        }
        // Runs the placeholder's pending bindings after this layout's own.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.home.record.monthplan.MonthPlanViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;



        // The delegate is read once into a local, so each case checks and calls the same instance;
        // a click while no delegate is set does nothing.
        switch(sourceId) {
            // Source 1 comes from the contentLayout click.
            case 1: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.pickSendPersons();
                }
                break;
            }
            // Source 2 comes from leftImage.
            case 2: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.goBack();
                }
                break;
            }
            // Source 3 comes from the filter icon mboundView4.
            case 3: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.refreshPlans();
                }
                break;
            }
            // Source 4 comes from titleText.
            case 4: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.refreshCalendar();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
