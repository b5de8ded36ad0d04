/*
 * Binds the add-case-type screen's views to an AddCaseTypeViewDelegate and its view model.
 * setViewDelegate and the LiveData observers set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits so that only the affected views are refreshed. The
 * type-name input is two-way: executeBindings writes the typeName LiveData into caseTypeInput, and
 * inputListener writes typed text back. The back button and mboundView5 send clicks through
 * ViewClickBinder to onViewClick, which passes them on to the delegate by callback id. The
 * included placeholder-loading binding is invalidated, rebound and given the lifecycle owner
 * together with this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewDelegate;
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewModel;
import com.galvalin.baodao.ui.addcasetype.NoTypeFileAdapter;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityAddCaseTypeBindingImpl extends ActivityAddCaseTypeBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Click consumer for backButton; its ViewClickBinder carries id 1, which onViewClick maps to
     * the delegate's getActivity call.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;
    /**
     * Click consumer for mboundView5, carrying id 2, which onViewClick maps to the delegate's
     * submit.
     */
    @Nullable
    private final ViewClickConsumer mCallback2;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows the selectedCount LiveData text and is refreshed whenever bit 0x4, 0x8 or 0x10 is
     * dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.typeNameInput.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(caseTypeInput);
            // localize variables for thread safety
            AddCaseTypeViewDelegate viewDelegate = mViewDelegate;
            // The chain of delegate, view model and LiveData is null-checked link by link, so text
            // typed before a delegate is set, or while getTypeName returns null, is dropped rather
            // than thrown.
            if (viewDelegate != null) {
                AddCaseTypeViewModel viewModel = viewDelegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelTypeNameInput = viewModel.getTypeName();
                    if (viewModelTypeNameInput != null) {
                        // Writing here fires the observer registered on local field 0, which sets
                        // bit 0x1 and schedules a rebind that writes the same text back; the
                        // androidx setText adapter leaves the view alone when the content is
                        // equal, so the round trip does not loop.
                        viewModelTypeNameInput.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 typeName LiveData changed, 0x2 placeholder include changed, 0x4 selectedCount
     * LiveData changed, 0x8 viewDelegate replaced, 0x10 full rebind. The field starts at -1 (all
     * bits) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 11 matches the slot count passed to mapBindings. The include is declared on
        // slot 0, the root, and its binding is stored in slot 6, which the constructor casts to
        // LayoutPlaceholderLoadingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{6}, new int[]{R.layout.layout_placeholder_loading});
        // These views are found by id rather than by binding tag. Their slots, 7 to 10, are passed
        // to super, but executeBindings never sets anything on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.btRight, 9);
        sViewsWithIds.put(R.id.case_type_list, 10);
    }

    public ActivityAddCaseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-entry array: tagged views go in by tag index, ids
        // by sViewsWithIds, and the include goes in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAddCaseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching onFieldChange ids 0 to 2; the slots
        // passed here fill the base class's public view fields.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (com.galvalin.baodao.customview.SpaceEditText) bindings[2]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
        );
        // The tags that marked these views for mapBindings are cleared once the views are
        // captured.
        this.backButton.setTag(null);
        this.caseTypeInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galvalin.baodao.customview.TitleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickBinder(this, 1);
        // The ids given to ViewClickBinder are the sourceId values that onViewClick switches on.
        mCallback2 = new ViewClickBinder(this, 2);
        // Sets everything dirty (0x10) and schedules the first executeBindings, which attaches the
        // listeners and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x10 is part of every mask that executeBindings
            // tests.
            mDirtyFlags = 0x10L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending if either this binding or the included placeholder has
            // dirty bits.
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
        // Variable id 1 is the viewDelegate; any other id returns false, meaning not handled.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewDelegate ViewDelegate) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads mViewDelegate once into a local, sees the new delegate.
        this.mViewDelegate = ViewDelegate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe its own LiveData under the same
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is typeName, 2 is
        // selectedCount, and 1 is the placeholder include. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onTextDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, the whole-value change reported by LiveData observers, marks the field
        // dirty; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding ViewDelegatePlaceholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextDataGetValue = null;
        java.lang.String viewModelTypeNameInputGetValue = null;
        AddCaseTypeViewModel viewModel = null;
        NoTypeFileAdapter viewModelAdapter = null;
        LiveData<String> viewModelTypeNameInput = null;
        LiveData<String> viewModelTextData = null;
        AddCaseTypeViewDelegate viewDelegate = mViewDelegate;
        // 0x1d is 0x1|0x4|0x8|0x10, so the view model is read only when something derived from it
        // may have changed; a change that sets only 0x2 goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }
            // Example: typing sets only 0x1. 0x1 & 0x19 is nonzero, so the input text is re-read,
            // while 0x1 & 0x18 and 0x1 & 0x1c are zero, so the adapter and the count label are
            // left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.typeNameInput
                    viewModelTypeNameInput = viewModel.getTypeName();
                }
                // Registering, even with null, replaces the previous observer on slot 0, so
                // LiveData from an earlier view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTypeNameInput);
                if (viewModelTypeNameInput != null) {
                    viewModelTypeNameInputGetValue = viewModelTypeNameInput.getValue();
                }
            }
            // The adapter is not LiveData, so it is re-read only when the delegate changes (0x8)
            // or on a full rebind (0x10).
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCountText
                    viewModelTextData = viewModel.getSelectedCount();
                }
                updateLiveDataRegistration(2, viewModelTextData);
                if (viewModelTextData != null) {
                    viewModelTextDataGetValue = viewModelTextData.getValue();
                }
            }
        }
        // click listeners and the text watcher are bound only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backButton, mCallback1, null);
            TextViewBindingAdapter.setTextWatcher(this.caseTypeInput, null, null, null, inputListener);
            ViewBindingAdapters.bindThrottledClick(this.mboundView5, mCallback2, null);
        }
        // With no delegate, no LiveData or no value, the text is null and the input is emptied.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.caseTypeInput, viewModelTypeNameInputGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The delegate itself, possibly null, becomes the owner of the include's loading state
            // and is refreshed together with the adapter.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTextDataGetValue);
        }
        // Runs the included binding's own pending work after this layout's views are updated.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.addcasetype.AddCaseTypeViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;

        // sourceId 1 comes from backButton and 2 from mboundView5; with a null delegate, or any
        // other id, a click does nothing.
        switch (sourceId) {
            case 1: {

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.getActivity();
                }
                break;
            }
            case 2: {

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.submit();
                }
                break;
            }
        }
    }

}
