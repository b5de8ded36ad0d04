/*
 * Binds the group-setting screen layout to a GroupSettingViewDelegate using nine dirty bits in
 * mDirtyFlags. The constructor casts an 18-slot array, built from the static include and id
 * tables, into fields and creates six ViewClickBinder consumers. Setting the delegate or any of
 * six observed LiveData values sets a bit and requests a rebind. executeBindings takes and clears
 * the bits, reads the view model through the delegate, and updates only the views whose inputs
 * changed. Clicks reach onViewClick by index, and text typed into nameEdit flows back to the view
 * model's name input.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galvalin.baodao.R;

public class ActivityGroupSettingBindingImpl extends ActivityGroupSettingBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the array length passed to mapBindings; the root (slot 0) includes
        // layout_placeholder_loading, whose binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {13},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // The id-only views take slots 14 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.loadingLayout, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.allperson, 16);
        sViewsWithIds.put(R.id.title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that have no public field in the base class are kept here; they come from slots
     * 5, 7 and 8.
     */
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView helpText;
    @NonNull
    private final android.widget.TextView titleText1;
    /**
     * The ViewClickBinder index, not the field suffix, selects the onViewClick case. For example,
     * mCallback8 carries 6, so clicks on confirmText call release.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    // listeners
    // two-way binding: writes the edited name back into the view model
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text to getNameInput only when the delegate, view model and LiveData are
            // all non-null; otherwise the edit is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
            com.galvalin.baodao.ui.groupmanagement.GroupSettingViewModel viewModel = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            boolean delegateJavaLangObjectNull = false;

            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {
                viewModel = delegate.getViewModel();

                if (viewModel != null) {
                    viewModelName = viewModel.getNameInput();

                    if (viewModelName != null) {
                        viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 observable slots: 0 group name, 1 name input, 2 placeholder, 3 editable, 4
        // notice button text, 5 notice, 6 has notice. The same order is used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[12]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[15]
            );
        this.backImage.setTag(null);
        this.commintText.setTag(null);
        this.menuLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.optionLayout.setTag(null);
        this.confirmText.setTag(null);
        this.nameEdit.setTag(null);
        this.savingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.helpText = (android.widget.TextView) bindings[7];
        this.helpText.setTag(null);
        this.titleText1 = (android.widget.TextView) bindings[8];
        this.titleText1.setTag(null);
        this.personList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback8 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: 0x100 alone replaces the pending bits. It lies in
                // every mask in executeBindings, so the next pass does everything, including the
                // one-time listener wiring.
                mDirtyFlags = 0x100L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate) {
        this.mDelegate = delegate;
        synchronized(this) {
            // 0x80 also lies in every view-model mask, so a new delegate re-reads each LiveData
            // and moves every observer to the new view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3 :
                return onChangeSaving((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHelpText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole value, and sets its own bit:
     * 0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in the handlers that follow.
     */
    private boolean onChangeCountText(androidx.lifecycle.MutableLiveData<java.lang.String> CountText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x4 is left out of 0x1fb and every later mask, so a placeholder change
                        // only reaches executeBindingsOn(placeholderLoading).
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSaving(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Saving, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeHelpText(androidx.lifecycle.MutableLiveData<java.lang.String> HelpText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TitleVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes that arrive during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
        com.galvalin.baodao.ui.groupmanagement.GroupSettingViewModel viewModel = null;
        java.lang.String countTextGetValue = null;
        java.lang.String nameGetValue = null;
        boolean savingSafeUnbox = false;
        com.galvalin.baodao.ui.groupmanagement.GroupPersonsAdapter viewModelAdapter = null;
        androidx.recyclerview.widget.GridLayoutManager viewModelLayoutManager = null;
        java.lang.String helpTextGetValue = null;
        java.lang.String titleTextGetValue = null;
        boolean titleVisibleSafeUnbox = false;

        // 0x1fb is every bit except 0x4. For example, after a notice change only 0x20 is set: 0x20
        // & 0x1fb is nonzero, 0x20 & 0x181 is 0, so the group name is skipped and only the 0x1a0
        // block runs.
        if ((dirtyFlags & 0x1fbL) != 0) {
                if (delegate != null) {
                    viewModel = delegate.getViewModel();
                }
                // Each LiveData block pairs its own bit with 0x180 (delegate and full rebind), so
                // it runs on its own change or when the delegate is replaced.
                if ((dirtyFlags & 0x181L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> countTextData = null;
                    if (viewModel != null) {
                        countTextData = viewModel.getGroupName();
                    }
                    // Registers slot 0 on the current view model's LiveData, or clears the slot
                    // with null, so onChangeCountText tracks the right object.
                    updateLiveDataRegistration(0, countTextData);
                    if (countTextData != null) {
                        countTextGetValue = countTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> nameData = null;
                    if (viewModel != null) {
                        nameData = viewModel.getNameInput();
                    }
                    updateLiveDataRegistration(1, nameData);
                    if (nameData != null) {
                        nameGetValue = nameData.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> savingData = null;
                    if (viewModel != null) {
                        savingData = viewModel.getEditable();
                    }
                    updateLiveDataRegistration(3, savingData);
                    // safeUnbox turns a missing view model, missing LiveData or null value into
                    // false.
                    savingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(savingData != null ? savingData.getValue() : null);
                }
                // The adapter and layout manager are not observed, so they are re-read only on a
                // delegate change or a full rebind.
                if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                    viewModelAdapter = viewModel.getPersonsAdapter();
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> helpTextData = null;
                    if (viewModel != null) {
                        helpTextData = viewModel.getNoticeButtonText();
                    }
                    updateLiveDataRegistration(4, helpTextData);
                    if (helpTextData != null) {
                        helpTextGetValue = helpTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> titleTextData = null;
                    if (viewModel != null) {
                        titleTextData = viewModel.getNotice();
                    }
                    updateLiveDataRegistration(5, titleTextData);
                    if (titleTextData != null) {
                        titleTextGetValue = titleTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> titleVisibleData = null;
                    if (viewModel != null) {
                        titleVisibleData = viewModel.getHasNotice();
                    }
                    updateLiveDataRegistration(6, titleVisibleData);
                    titleVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(titleVisibleData != null ? titleVisibleData.getValue() : null);
                }
        }
        // Runs only after invalidateAll: it attaches the six throttled click handlers and the
        // watcher that drives the inverse listener on nameEdit.
        if ((dirtyFlags & 0x100L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.mCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.commintText, this.mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.menuLayout, this.mCallback6, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.headerLayout, this.mCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.optionLayout, this.mCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.confirmText, this.mCallback8, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // setText from the data binding adapters skips unchanged text, which stops the
            // write-back from onChange from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, nameGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // savingLayout's visibility follows getEditable, computed in the 0x188 block.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.savingLayout, savingSafeUnbox);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(delegate);
            // On each delegate change the layout manager is bound before the adapter, and the
            // placeholder gets the new delegate as its loading-state owner.
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.personList, viewModelLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.personList, viewModelAdapter);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // countText shows the value of getGroupName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, helpTextGetValue);
        }
        // titleText1 takes its visibility from getHasNotice and its text from getNotice; the two
        // masks are separate, so either can update alone.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.titleText1, titleVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText1, titleTextGetValue);
        }
        // The included placeholder binding runs after this binding's own views.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks with no delegate set are ignored. Indices 3 and 5 both call setLoading and
        // differ only in the flag.
        switch(sourceId) {
            case 1: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 1 comes from backImage.
                    delegate.goBack();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 2 comes from headerLayout.
                    delegate.openNotice();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 3 comes from optionLayout.
                    delegate.setLoading(true);
                }
                break;
            }
            case 4: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 4 comes from menuLayout.
                    delegate.bindNoticeEdit();
                }
                break;
            }
            case 5: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 5 comes from commintText.
                    delegate.setLoading(false);
                }
                break;
            }
            case 6: {
                com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate = mDelegate;
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Index 6 comes from confirmText.
                    delegate.release();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
