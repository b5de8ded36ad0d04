/*
 * Binds the add-in-group screen to an AddInGroupViewDelegate and its view model. Changes to the
 * delegate or to the view model's hasChecked and title LiveData set bits in mDirtyFlags, and
 * executeBindings turns those bits into updates of titleView's enabled state and text and of the
 * list adapter. titleView is also clickable: it and the back button send clicks through
 * ViewClickBinder to onViewClick, which calls cancelSearch or finishPage on the delegate. The
 * included placeholder-loading binding is invalidated, rebound and given the lifecycle owner
 * alongside this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.team.addingroup.AddInGroupAdapter;
import com.galvalin.baodao.ui.team.addingroup.AddInGroupViewDelegate;
import com.galvalin.baodao.ui.team.addingroup.AddInGroupViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityAddInGroupBindingImpl extends ActivityAddInGroupBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bound to titleView and created with id 2, so onViewClick sends its clicks to cancelSearch.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;
    /**
     * Bound to backButton and created with id 1, which onViewClick maps to finishPage.
     */
    @Nullable
    private final ViewClickConsumer mCallback2;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 hasChecked changed, 0x2 placeholder include changed, 0x4 title changed, 0x8
     * viewDelegate replaced, 0x10 full rebind. The field stays at -1 until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // The array has eight slots: the include sits in slot 4 under root slot 0, and the ids
        // icon_image, title_view and add_edit fill slots 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{4}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.add_edit, 7);
    }

    public ActivityAddInGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAddInGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches onFieldChange ids 0 to 2; slots 5, 6 and 7 are handed to
        // super, but executeBindings sets nothing on them.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
                , (android.widget.EditText) bindings[7]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
        );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickBinder(this, 2);
        mCallback2 = new ViewClickBinder(this, 1);
        // Schedules the first full bind, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask that executeBindings checks, so it alone forces every
            // view update.
            mDirtyFlags = 0x10L;
        }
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
        // Only variable id 1, the view delegate, is accepted; other ids return false.
        if (1 == variableId) {
            setViewDelegate((AddInGroupViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable AddInGroupViewDelegate ViewDelegate) {
        // The field is written before the dirty bit, so executeBindings and onViewClick read the
        // new delegate.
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
        // Keeps the include's LiveData observation tied to the same lifecycle owner.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasChecked and slot 2 is title, as registered in executeBindings, and slot 1
        // is the include; returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasChecked, int fieldId) {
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

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasCheckedGetValue = false;
        AddInGroupAdapter viewModelAdapter = null;
        java.lang.String viewModelTitleGetValue = null;
        AddInGroupViewModel viewModel = null;
        LiveData<String> viewModelTitle = null;
        LiveData<Boolean> viewModelHasChecked = null;
        AddInGroupViewDelegate viewDelegate = mViewDelegate;
        java.lang.Boolean viewModelHasCheckedGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }
            // Example: a hasChecked change sets 0x1. 0x1 & 0x1d and 0x1 & 0x19 are nonzero, so the
            // value is re-read and titleView's enabled state is updated, while the title text and
            // the adapter are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasChecked
                    viewModelHasChecked = viewModel.getHasChecked();
                }
                // Replaces the slot-0 observer, dropping any LiveData from a previous view model.
                updateLiveDataRegistration(0, viewModelHasChecked);


                // read viewModel.hasChecked.getValue()
                if (viewModelHasChecked != null) {
                    viewModelHasCheckedGetValueJavaLangObjectNull = viewModelHasChecked.getValue();
                }


                // safeUnbox turns a null Boolean into false. A missing delegate, view model,
                // LiveData or value therefore leaves titleView disabled.
                viewModelHasCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCheckedGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);


                // read viewModel.title.getValue()
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // The adapter is not LiveData, so it is re-read only when the delegate changes or on a
            // full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getMAdapter();
                    }
            }
        }
        // click listeners are bound only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backButton, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, mCallback1, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleView.setEnabled(viewModelHasCheckedGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null title clears titleView's text.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same delegate becomes the include's loading-state owner and is refreshed
            // together with the adapter.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        // Runs the include's pending bindings after this layout's own.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.team.addingroup.AddInGroupViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;


        // sourceId 1 is backButton and 2 is titleView; with a null delegate, either click is a
        // no-op.
        switch (sourceId) {
            case 1: {

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.finishPage();
                }
                break;
            }
            case 2: {

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.cancelSearch();
                }
                break;
            }
        }
    }

}
