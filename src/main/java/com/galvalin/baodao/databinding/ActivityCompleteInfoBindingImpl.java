/*
 * Binds the complete-info screen. Two text inputs mirror the view model's company-name and phone
 * LiveData in both directions. A click on the title view calls the delegate's submit, and the
 * included loading placeholder gets the delegate as its loading-state owner. setDelegate,
 * invalidateAll and the registered observers each set a bit in dirtyFlags under the instance lock.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks match.
 * The inverse listeners write user edits back into the LiveData, and those writes return through
 * onFieldChange as new dirty bits.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.R;
import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.regist.completeinfo.CompleteInfoViewDelegate;
import com.galvalin.baodao.ui.regist.completeinfo.CompleteInfoViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityCompleteInfoBindingImpl extends ActivityCompleteInfoBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Declares one included layout at binding slot 4, so mapBindings creates a separate binding
     * object for the placeholder.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have no binding expression to fixed slots 5 to 8 of the bindings array, so
     * the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewClickConsumer clickCallback;
    /**
     * Fires when the contentInput text changes. It walks from the delegate to the view model to
     * the company-name LiveData and stores the text there. If any link in that chain is null, the
     * edit is dropped without notice.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(contentInput);
            CompleteInfoViewDelegate obj = delegate;
            boolean hasDelegate = obj != null;
            if (hasDelegate) {
                CompleteInfoViewModel vm = obj.getViewModel();
                boolean hasViewModel = vm != null;
                if (hasViewModel) {
                    MutableLiveData<String> companyNameData = vm.getCompanyNameData();
                    boolean hasLiveData = companyNameData != null;
                    if (hasLiveData)
                        companyNameData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back path as nameListener, but from secondaryInput into the phone LiveData.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondaryInput);
            CompleteInfoViewDelegate obj = delegate;
            boolean hasDelegate = obj != null;
            if (hasDelegate) {
                CompleteInfoViewModel vm = obj.getViewModel();
                boolean hasViewModel = vm != null;
                if (hasViewModel) {
                    MutableLiveData<String> phoneData = vm.getPhoneData();
                    boolean hasLiveData = phoneData != null;
                    if (hasLiveData)
                        phoneData.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 1 loading placeholder, 2 company-name LiveData, 4 phone LiveData, 8 delegate, 16 full
     * rebind. The field starts at -1 (every bit set) until the constructor's invalidateAll
     * replaces it with 16.
     */
    private long dirtyFlags = -1L;

    static {
        // Nine slots in total: 0 root, 1 and 2 the two inputs, 3 the title view, 4 the included
        // placeholder, 5 to 8 the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{4}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 5);
        sViewsWithIds.put(R.id.backArrow, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
    }

    public ActivityCompleteInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the observed slots 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3, (ImageView) bindings[6], (TextView) bindings[8], (LayoutPlaceholderLoadingBinding) bindings[4], (TitleTextView) bindings[3], (SpaceEditText) bindings[1], (EditText) bindings[2], (RelativeLayout) bindings[5], (TitleTextView) bindings[7]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentInput.setTag(null);
        this.secondaryInput.setTag(null);
        setRootTag(root);
        // Index 1 is the position onViewClick receives when the title view is clicked.
        this.clickCallback = new ViewClickBinder(this, 1);
        // Schedules the first full bind. Without it the inputs would get no text watchers, no
        // initial text and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here, because 16 alone is part of every mask
        // tested in executeBindings.
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The placeholder keeps its own dirty state, so it has to be invalidated separately.
        this.placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included placeholder has any. The
        // placeholder is checked outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Variable id 1 is the delegate, the only variable this layout accepts. Any other id
        // returns false, so the caller can tell it was not applied.
        if (1 == variableId) {
            setDelegate((CompleteInfoViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable CompleteInfoViewDelegate delegate) {
        this.delegate = delegate;
        synchronized (this) {
            // Bit 8 is part of masks 30, 26, 28 and 24 but not of mask 16. A new delegate
            // therefore re-reads the view model, re-registers both LiveData and resets the
            // placeholder owner, without re-adding the watchers or the click listener.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1:
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onContactChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LayoutPlaceholderLoadingBinding binding, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(MutableLiveData<String> viewModelCompanyNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onContactChanged(MutableLiveData<String> viewModelPhoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String phoneData = null;
        String companyNameData = null;
        CompleteInfoViewDelegate obj = delegate;
        CompleteInfoViewModel viewModel = null;
        // Mask 30 (2|4|8|16) fetches the view model whenever either LiveData, the delegate or
        // everything changed. A placeholder-only change skips it.
        if ((dirtyFlags & 30) != 0)
            viewModel = ((obj != null) ? obj.getViewModel() : null);


        // Example: a company-name change sets bit 2, which matches 26 (2|8|16) but not 28, so only
        // the content input is refreshed.
        if ((dirtyFlags & 26) != 0) {
            LiveData<String> companyNameLiveData = null;

            if (viewModel != null) {
                companyNameLiveData = viewModel.getCompanyNameData();
            }
            // Registering under local id 1 routes later company-name changes to onNameChanged,
            // which sets bit 2.
            updateLiveDataRegistration(1, companyNameLiveData);


            if (companyNameLiveData != null) {
                companyNameData = companyNameLiveData.getValue();
            }
        }
        if ((dirtyFlags & 28) != 0) {
            LiveData<String> phoneLiveData = null;

            if (viewModel != null) {
                phoneLiveData = viewModel.getPhoneData();
            }
            // Local id 2 ties the phone LiveData to onContactChanged and bit 4.
            updateLiveDataRegistration(2, phoneLiveData);


            if (phoneLiveData != null) {
                phoneData = phoneLiveData.getValue();
            }
        }


        // Mask 24 (8|16): the placeholder owner changes only with a new delegate or a full rebind.
        if ((dirtyFlags & 24) != 0) {


            this.placeholderLoading.setLoadingStateOwner(obj);
        }


        // Only invalidateAll sets bit 16, so the click listener and watchers are attached once per
        // full rebind, not on every data change.
        if ((dirtyFlags & 16) != 0) {


            ViewBindingAdapters.bindThrottledClick(this.titleView, this.clickCallback, null);


            // Only the after-change slot is filled, and it holds the listener that writes the text
            // back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, this.nameListener);


            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, this.phoneListener);
        }


        if ((dirtyFlags & 26) != 0) {


            TextViewBindingAdapter.setText(this.contentInput, companyNameData);
        }
        if ((dirtyFlags & 28) != 0) {


            TextViewBindingAdapter.setText(this.secondaryInput, phoneData);
        }


        // Runs on every pass. Bit 1 is part of no mask here, so this call is how a placeholder
        // change is applied.
        executeBindingsOn(this.placeholderLoading);
    }

    @Override
    public final void onViewClick(int position, View view) {

        CompleteInfoViewDelegate obj = this.delegate;
        boolean hasDelegate = obj != null;
        if (hasDelegate) {


            obj.submit();
        }
    }
}
