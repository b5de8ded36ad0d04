/*
 * Binds the edit-simple-info screen's views to the delegate's view model in both directions.
 * LiveData title, hint, input, tip and tip visibility flow into the views, and edits in the input
 * box flow back into inputValue. Clicks on the avatar image and the action text call the
 * delegate's closeScreen and reload. Each change sets a bit in mDirtyFlags under the object's
 * lock, and executeBindings takes and clears those bits in one step and refreshes only the views
 * they cover. Every view-model read goes through the delegate, so nothing shows until setDelegate
 * has run, and the included loading placeholder is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package com.galvalin.baodao.databinding;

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
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoViewDelegate;
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityEditSimpleInfoBindingImpl extends ActivityEditSimpleInfoBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots for mapBindings: index 0 is the root, 1 to 5 are tagged views, 6 is the
        // included placeholder layout, and 7 and 8 are the id-only views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes layout_placeholder_loading, and that include's binding is
        // stored at bindings[6].
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {6},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that carry an id but no binding expression are still mapped, so they can be handed
        // to the superclass constructor as bindings[7] and bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleLayout, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.avatarLayout, 8);
    }
    // views
    @NonNull
    private final TextView tipText;
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final ViewClickConsumer reloadClickListener;
    @Nullable
    private final ViewClickConsumer closeClickListener;
    /**
     * Reverse half of the input binding, installed on inputEdit as an after-change watcher during
     * the one-time setup in executeBindings; if the delegate, view model or inputValue is null,
     * the edit is dropped without error.
     */
    private InverseBindingListener inputEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.inputValue
            String text = TextViewBindingAdapter.getTextString(inputEdit);
            EditSimpleInfoViewDelegate delegate = mDelegate;
            if (delegate != null) {
                EditSimpleInfoViewModel viewModel = delegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelInputValue = viewModel.getInputValue();
                    if (viewModelInputValue != null) {
                        viewModelInputValue.setValue(text);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityEditSimpleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-slot array by tag and id, which
        // the private constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditSimpleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the six localFieldId cases in
        // onFieldChange; each cast assumes that index holds that view type in the layout.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (LayoutPlaceholderLoadingBinding) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TitleTextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.actionText.setTag(null);
        this.inputEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[5];
        this.tipText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        reloadClickListener = new ViewClickBinder(this, 2);
        // Both wrappers call back into onViewClick with their index, 2 running reload and 1
        // running closeScreen, so these numbers must match the switch there.
        closeClickListener = new ViewClickBinder(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which also replaces the initial -1; 0x80 alone is
                // enough because every mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, so both rebind in the same pass.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or if the included placeholder has
            // pending work of its own.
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
            // 1 is the id of the "delegate" variable
            if (1 == variableId) {
                // Id 1 is also the id setDelegate notifies; any other id returns false, so the
                // caller learns the variable does not belong to this layout.
                setDelegate((EditSimpleInfoViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable EditSimpleInfoViewDelegate delegate) {
        this.mDelegate = delegate;
        synchronized(this) {
            // 0x40 is part of every view-model mask in executeBindings, so a new delegate forces
            // all values to be re-read and moves the LiveData registrations to the new view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the include so its LiveData is observed under the same lifecycle.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0, 1,
        // 3, 4, 5), and slot 2 belongs to the placeholder; true asks for a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePlaceholder((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTip((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTipVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputValue(MutableLiveData<String> viewModelInputValue, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification, the id LiveData changes arrive with, marks the value
            // dirty; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<String> viewModelHint, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is left out of the 0xfb mask, so a placeholder change on its own triggers no
     * view-model reads; the placeholder is still executed at the end of every pass.
     */
    private boolean onChangePlaceholder(LayoutPlaceholderLoadingBinding placeholder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTip(MutableLiveData<String> viewModelTip, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTipVisible(MutableLiveData<Boolean> viewModelTipVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditSimpleInfoViewDelegate delegate = mDelegate;
        String viewModelInputValueValue = null;
        String viewModelHintValue = null;
        String viewModelTitleValue = null;
        String viewModelTipValue = null;
        boolean viewModelTipVisibleValue = false;

        // 0xfb covers every bit except the placeholder's. Example: a tip change sets 0x10, so only
        // the 0xd0 branch reads viewModel.tip; 0xe0 does not match, so tipVisible is neither read
        // nor rebound.
        if ((dirtyFlags & 0xfbL) != 0) {
            EditSimpleInfoViewModel viewModel = null;
            if (delegate != null) {
                viewModel = delegate.getViewModel();
            }
            // Each mask is the value's own bit plus 0x40 (delegate) and 0x80 (invalidate all), for
            // example 0xc1 = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<String> viewModelInputValue = null;
                if (viewModel != null) {
                    viewModelInputValue = viewModel.getInputValue();
                }
                // Called even with null, so after a delegate change the old view model's LiveData
                // is no longer observed.
                updateLiveDataRegistration(0, viewModelInputValue);
                if (viewModelInputValue != null) {
                    viewModelInputValueValue = viewModelInputValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.getHint();
                }
                updateLiveDataRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<String> viewModelTip = null;
                if (viewModel != null) {
                    viewModelTip = viewModel.getTip();
                }
                updateLiveDataRegistration(4, viewModelTip);
                if (viewModelTip != null) {
                    viewModelTipValue = viewModelTip.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Boolean> viewModelTipVisible = null;
                if (viewModel != null) {
                    viewModelTipVisible = viewModel.getTipVisible();
                }
                updateLiveDataRegistration(5, viewModelTipVisible);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelTipVisibleValue = ViewDataBinding.safeUnbox(viewModelTipVisible != null ? viewModelTipVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // one-time setup after invalidateAll()
            ViewBindingAdapters.bindThrottledClick(this.avatarImage, this.closeClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.actionText, this.reloadClickListener, null);
            // Only the InverseBindingListener is set, which is how typed text reaches
            // viewModel.inputValue.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.inputEditTextChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.inputEdit.setHint(viewModelHintValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The adapter's setText skips text equal to what is already shown, so a value that
            // inputEditTextChanged just wrote back does not reset the box or start a loop.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelInputValueValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs only when the delegate changes or after invalidateAll; the delegate itself is
            // passed as the placeholder's loading-state owner.
            this.placeholder.setLoadingStateOwner(delegate);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, viewModelTipValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapters.bindVisibility(this.tipText, viewModelTipVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        // Always runs, so pending changes in the included layout are applied in the same pass.
        executeBindingsOn(placeholder);
    }

    @Override
    public final void onViewClick(int indexedId, View view) {
        // The index comes from the ViewClickBinder instances built in the constructor; with a null
        // delegate the click does nothing.
        switch(indexedId) {

            case 2: {
                EditSimpleInfoViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.reload();
                }
                break;
            }
            case 1: {
                EditSimpleInfoViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.closeScreen();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputValue
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): placeholder
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.tip
        flag 5 (0x20L): viewModel.tipVisible
        flag 6 (0x40L): delegate
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
