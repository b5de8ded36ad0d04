/*
 * Binds the choose-person screen's views to a ChoosePersonViewDelegate and the view model it
 * exposes, and sends two clicks back to that delegate. Setting the delegate, or a change in one of
 * three observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits and refreshes only the views whose inputs
 * changed. The included loading placeholder is a contained binding, so invalidation, pending
 * checks, lifecycle owner and execution are passed on to it. The constructor ends with
 * invalidateAll so the first pass writes every view.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.chooseperson.ChoosePersonAdapter;
import com.galvalin.baodao.ui.chooseperson.ChoosePersonViewDelegate;
import com.galvalin.baodao.ui.chooseperson.ChoosePersonViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Acting as IndexedClickListener lets both ViewClickBinder instances call back into onViewClick
 * with the index each was built with.
 */
public class ActivityChoosePersonBindingImpl extends ActivityChoosePersonBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 to 5 are the views the bindings write to, 6 holds the
        // included placeholder, and 7 and 8 are views found only by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{6},
                new int[]{R.layout.layout_placeholder_loading});
        // The refresh layout lands in slot 7 and the list container in slot 8; neither has a
        // binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.listContainer, 8);
    }

    @Nullable
    private final ViewClickConsumer callbackOne;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewClickConsumer callbackTwo;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public ActivityChoosePersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the nine-slot array from the two tables
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private ActivityChoosePersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, one for each id handled in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (TitleTextView) bindings[4]
                , (ImageView) bindings[8]
                , (LayoutPlaceholderLoadingBinding) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TitleTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.pageTitle.setTag(null);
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
            // This assigns rather than ORs. Bit 0x20 is part of every mask tested in
            // executeBindings, so this one bit makes the next pass recompute every view.
            mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported when either this binding's flags or the placeholder's flags
            // are non-zero.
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
        // Only variable id 1 is accepted. Any other id returns false, so the caller knows the
        // variable is not part of this layout.
        if (1 == variableId) {
            setDelegate((ChoosePersonViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable ChoosePersonViewDelegate Delegate) {
        this.delegate = Delegate;
        synchronized (this) {
            // Bit 0x10 is in every data mask (0x3b, 0x31, 0x32, 0x30, 0x38) but not in 0x20. A new
            // delegate therefore re-reads the view model and its values without rebinding clicks.
            mDirtyFlags |= 0x10L;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits as follows: 0 is the check-all LiveData (0x1), 1 the
        // title LiveData (0x2), 2 the placeholder binding (0x4) and 3 the selected-text LiveData
        // (0x8). Bit 0x10 is the delegate and 0x20 a full invalidation.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3:
                return onChangeTextData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledData(MutableLiveData<Boolean> EnabledData, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true, which asks for a
        // rebind; any other field id changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleData(MutableLiveData<String> TitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        // The delegate is read once into a local, so the null check and the call use the same
        // object.
        @Nullable final ChoosePersonViewDelegate delegate = this.delegate;

        // The flag is true only when a delegate is present; with none set, a click does nothing.
        boolean delegateJavaLangObjectNull = false;
        if ((delegate) != (null)) {
            delegateJavaLangObjectNull = true;
        }
        if (delegateJavaLangObjectNull) {
            // Index 1 comes from callbackTwo on imageView and index 2 from callbackOne on
            // titleView; any other index is ignored.
            switch (index) {
                case 1: {
                    delegate.hideLoading();
                    break;
                }
                case 2: {
                    delegate.bindCommands();
                    break;
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observation follows this screen's
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textDataGet = null;
        String titleDataGet = null;
        ChoosePersonAdapter viewModelAdapter = null;
        ChoosePersonViewDelegate delegate = this.delegate;
        ChoosePersonViewModel viewModel = null;

        boolean EnabledDataGet = false;

        // Mask 0x3b covers every bit except the placeholder's 0x4. A placeholder-only change
        // (flags 0x4) skips all reads here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x3bL) != 0) {
            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            }

            // Example: if only the check-all LiveData fires, the flags are 0x1. This branch runs,
            // and below only titleView and textView get setEnabled; the title, adapter and text
            // branches are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.getCheckAllLiveData()
                LiveData<Boolean> checkAllData = null;
                if (viewModel != null) {
                    checkAllData = viewModel.getCheckAllLiveData();
                }
                // Registering under local field 0 routes later changes of this LiveData to
                // onFieldChange case 0. A null LiveData is registered too when no view model is
                // present.
                updateLiveDataRegistration(0, checkAllData);

                // read viewModel.getCheckAllLiveData().getValue()
                EnabledDataGet = ViewDataBinding.safeUnbox((checkAllData != null) ? checkAllData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.getTitleText()
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getTitleText();
                }
                updateLiveDataRegistration(1, titleData);

                if (titleData != null) {
                    // read viewModel.getTitleText().getValue()
                    titleDataGet = titleData.getValue();
                }
            }
            // The adapter is a plain getter, not a LiveData, so it is re-read only when the
            // delegate changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.getSelectedText()
                LiveData<String> selectedTextData = null;
                if (viewModel != null) {
                    selectedTextData = viewModel.getSelectedText();
                }
                updateLiveDataRegistration(3, selectedTextData);

                if (selectedTextData != null) {
                    // read viewModel.getSelectedText().getValue()
                    textDataGet = selectedTextData.getValue();
                }
            }
        }
        // Click listeners depend on no data, so they are bound only on a full invalidation such as
        // the one the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.imageView, this.callbackTwo, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, this.callbackOne, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.titleView.setEnabled(EnabledDataGet);
            this.textView.setEnabled(EnabledDataGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The delegate itself becomes the placeholder's loading state owner, set in the same
            // pass that swaps the list adapter.
            this.placeholderLoading.setLoadingStateOwner(delegate);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textDataGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.pageTitle, titleDataGet);
        }
        // The included placeholder's own pending work runs after this binding's views are written.
        executeBindingsOn(placeholderLoading);
    }
}
