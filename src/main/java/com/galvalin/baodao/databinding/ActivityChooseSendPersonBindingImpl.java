/*
 * Binds the choose-send-person screen to a ChooseSendPersonViewDelegate and its view model. Two
 * RecyclerViews get a layout manager and adapters, actionText shows a selection summary, and two
 * views are enabled by a selection flag. Changes to the delegate or to the two observed LiveData
 * values OR bits into mDirtyFlags and request a rebind; executeBindings clears those bits under a
 * lock and refreshes only the affected views. Clicks on backImage and titleView pass through
 * ViewClickBinder to onViewClick and then to the delegate. Invalidation, pending checks, lifecycle
 * owner and execution are passed on to the included loading placeholder.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.chooseperson.ChoosePersonAdapter;
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.ChooseSendPersonViewDelegate;
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.ChooseSendPersonViewModel;
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.PersonGroupsAdapter;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityChooseSendPersonBindingImpl extends ActivityChooseSendPersonBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 to 5 are the bound views, 6 is the included placeholder,
        // and 7 and 8 are the refresh layout and title bar found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{6},
                new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.titleBar, 8);
    }

    @Nullable
    private final ViewClickConsumer callbackOne;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewClickConsumer callbackTwo;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public ActivityChooseSendPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array from the include and id tables, and the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private ActivityChooseSendPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TitleTextView) bindings[4]
                , (LayoutPlaceholderLoadingBinding) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TitleTextView) bindings[8]
        );
        this.backImage.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupsList.setTag(null);
        this.personList.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new ViewClickBinder(this, 2);
        callbackTwo = new ViewClickBinder(this, 1);
        // binding flush
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings (0x1d, 0x18, 0x19, 0x1c, 0x10), so
            // this single bit forces a full pass.
            mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags and is invalidated on its own.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setDelegate((ChooseSendPersonViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable ChooseSendPersonViewDelegate Delegate) {
        this.delegate = Delegate;
        synchronized (this) {
            // Bit 0x8 is in every data mask but not in 0x10. A new delegate re-reads the view
            // model, the layout manager, both adapters and both LiveData values, but leaves the
            // click listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits as follows: 0 is the hasSelection LiveData (0x1), 1
        // the placeholder binding (0x2) and 2 the selected-summary LiveData (0x4). Bit 0x8 is the
        // delegate and 0x10 a full invalidation.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onChangeTextData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledData(MutableLiveData<Boolean> EnabledData, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a click to the delegate by the index of its callback.
     */
    @Override
    public final void onViewClick(int index, View view) {
        // A single read of the delegate keeps the null check and the call on the same object.
        @Nullable final ChooseSendPersonViewDelegate delegate = this.delegate;

        // The flag is true only when a delegate is present; without one, clicks are dropped.
        boolean delegateJavaLangObjectNull = false;
        if ((delegate) != (null)) {
            delegateJavaLangObjectNull = true;
        }
        if (delegateJavaLangObjectNull) {
            // Index 1 comes from callbackTwo on backImage and index 2 from callbackOne on
            // titleView; other indexes do nothing.
            switch (index) {
                case 1: {
                    delegate.closePage();
                    break;
                }
                case 2: {
                    delegate.observeSelection();
                    break;
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same owner as this screen.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that lands during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textDataGet = null;
        LinearLayoutManager androidxRecyclerviewWidgetLinearLayoutManager = null;
        PersonGroupsAdapter viewModelGroupsAdapter = null;
        ChoosePersonAdapter viewModelPersonAdapter = null;
        ChooseSendPersonViewDelegate delegate = this.delegate;
        ChooseSendPersonViewModel viewModel = null;

        boolean EnabledDataGet = false;

        // Mask 0x1d leaves out the placeholder bit 0x2. A placeholder-only change reads nothing
        // here and reaches only executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            }

            // The layout manager and both adapters are plain getters, not LiveData, so they are
            // re-read only when the delegate changes or on full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    androidxRecyclerviewWidgetLinearLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getChoosePersonAdapter()
                    viewModelPersonAdapter = viewModel.getChoosePersonAdapter();
                    // read viewModel.getGroupsAdapter()
                    viewModelGroupsAdapter = viewModel.getGroupsAdapter();
                }
            }
            // Example: a hasSelection change alone gives flags 0x1. Masks 0x1d and 0x19 match, so
            // the view model is read and only titleView and actionText get setEnabled; the 0x18
            // and 0x1c branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getHasSelection()
                LiveData<Boolean> hasSelection = null;
                if (viewModel != null) {
                    hasSelection = viewModel.getHasSelection();
                }
                // Local field 0 routes later changes of this LiveData to onFieldChange case 0 and
                // bit 0x1.
                updateLiveDataRegistration(0, hasSelection);

                // read viewModel.getHasSelection().getValue()
                EnabledDataGet = ViewDataBinding.safeUnbox((hasSelection != null) ? hasSelection.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.getSelectedSummary()
                LiveData<String> selectedSummary = null;
                if (viewModel != null) {
                    selectedSummary = viewModel.getSelectedSummary();
                }
                // Local field 2 routes summary changes to bit 0x4, so only actionText's text is
                // refreshed for them.
                updateLiveDataRegistration(2, selectedSummary);

                if (selectedSummary != null) {
                    // read viewModel.getSelectedSummary().getValue()
                    textDataGet = selectedSummary.getValue();
                }
            }
        }
        // The click binders carry no data, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backImage, this.callbackTwo, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, this.callbackOne, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleView.setEnabled(EnabledDataGet);
            this.actionText.setEnabled(EnabledDataGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(delegate);
            // The layout manager is set on groupsList before its adapter; personList gets only an
            // adapter here.
            RecyclerViewBindingAdapters.bindLayoutManager(this.groupsList, androidxRecyclerviewWidgetLinearLayoutManager);
            RecyclerViewBindingAdapters.bindAdapter(this.groupsList, viewModelGroupsAdapter);
            RecyclerViewBindingAdapters.bindAdapter(this.personList, viewModelPersonAdapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.actionText, textDataGet);
        }
        // The included placeholder runs its own pending bindings last.
        executeBindingsOn(placeholderLoading);
    }
}
