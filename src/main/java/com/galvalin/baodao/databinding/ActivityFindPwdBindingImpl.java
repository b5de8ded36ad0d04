/*
 * Binds the password-recovery screen to a FindPwdViewDelegate. The phone, verification-code and
 * new-password edit texts sync both ways with LiveData on the delegate's view model. The code
 * button takes its text and enabled state from LiveData, and three click callbacks send back,
 * send-code and reset clicks to the delegate. Changes arrive through setViewDelegate or
 * onFieldChange, and both only set bits in mDirtyFlags. executeBindings then copies and clears
 * those bits and updates only the views whose bits are set. The included loading placeholder is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

/**
 * Serves as the IndexedClickListener for its own ViewClickBinder callbacks, so a click comes back
 * into onViewClick with the index that binder was created with.
 */
public class ActivityFindPwdBindingImpl extends ActivityFindPwdBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    /**
     * Slot 0, the root, includes the loading-placeholder layout, whose binding is stored at slot 7
     * of the 11-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"},
            new int[]{7}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views found by id rather than by a binding expression, mapped to bindings slots 8, 9 and
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.image_back, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.title_view, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.submit_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView codeButton;
    /**
     * Created once in the constructor; the number each ViewClickBinder receives selects the
     * matching case in onViewClick.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer codeClickCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer backClickCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer resetClickCallback;
    /**
     * Inverse binding for the code field: when the text changes, the typed string is written into
     * viewModel.verifyCode. If the delegate, the view model or the LiveData is null, the edit is
     * dropped.
     */
    private InverseBindingListener verifyCodeEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // localize variables for thread safety
            // viewDelegate
            com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.findpwd.FindPwdViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;



            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {


                viewModel = viewDelegate.getViewModel();

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelVerifyCode = viewModel.getVerifyCode();

                    viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                    if (viewModelVerifyCodeJavaLangObjectNull) {




                        // Setting the LiveData fires its observer, which reaches onFieldChange
                        // slot 1 and schedules setText back onto this same field.
                        // TextViewBindingAdapter.setText leaves the view alone when the text is
                        // unchanged, so the round trip stops there.
                        viewModelVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the code field's inverse binding, but writes viewModel.password and comes
     * back through slot 0.
     */
    private InverseBindingListener passwordEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull1 = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewDelegate
            com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.findpwd.FindPwdViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {


                viewModel = viewDelegate.getViewModel();

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull1 = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull1) {




                        viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern again for viewModel.phone, which comes back through slot 2.
     */
    private InverseBindingListener phoneEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewDelegate
            com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.findpwd.FindPwdViewModel viewModel = null;



            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {


                viewModel = viewDelegate.getViewModel();

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityFindPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: tagged views and the root go in by layout position,
        // the included layout at slot 7, and the id-only views at slots 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFindPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of six observable local fields matches slots 0 to 5 handled in onFieldChange.
        // The bindings slots passed here must stay in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[9]
            );
        // Tags are cleared once the views have been mapped; the root gets its own tag from
        // setRootTag.
        this.imageBack.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.resetButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeButton = (android.widget.TextView) bindings[4];
        this.codeButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // listeners
        codeClickCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        backClickCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        resetClickCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        // Schedules the first full binding pass, which attaches the listeners and shows the
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone stands for everything, because every block
                // in executeBindings tests a mask that includes it.
                mDirtyFlags = 0x80L;
        }
        // The included placeholder keeps its own dirty state, so it has to be invalidated
        // separately.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder also counts as pending for this binding.
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, so the caller can tell the
        // variable was not applied here.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate ViewDelegate) {
        // The field is written before the flag is set, so the next executeBindings sees the new
        // delegate. Bit 0x40 is in every read mask, so all view-model values are read again from
        // the new delegate.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts, then asks
        // for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the placeholder's LiveData observers follow the same lifecycle.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 password, 1 verifyCode,
        // 2 phone, 4 codeButtonText, 5 safeEnabled. Slot 3 is the included placeholder, and any
        // other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLle((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSafeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only a whole-object change (BR._all) marks the password bit; any other field id returns
        // false and triggers nothing.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the placeholder. The read section of executeBindings excludes that bit
     * (mask 0xf7), so this bit alone leads only to executeBindingsOn(placeholder).
     */
    private boolean onChangeLle(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Lle, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSafeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSafeEnabled, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelVerifyCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSafeEnabled = null;
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelSafeEnabledGetValue = false;
        com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
        com.galvalin.baodao.ui.findpwd.FindPwdViewModel viewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelCodeButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;

        // 0xf7 covers every bit except 0x8, so a change in the placeholder alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xf7L) != 0) {


            // Without a delegate, viewModel stays null, so every value below stays null or false
            // and the views are cleared.
            if ((viewDelegate) != (null)) {

                    // read viewModel
                    viewModel = viewDelegate.getViewModel();
            }


            // Example: if only the password LiveData changed, dirtyFlags is 0x1, and 0x1 & 0xc1 is
            // non-zero, so password is read again. 0x1 & 0xc2 is zero, so the code field is
            // skipped. The 0x40 and 0x80 bits in each mask force a fresh read on a delegate change
            // or a full invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if ((viewModel) != (null)) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Moves the slot 0 observer to the current LiveData and drops any previous
                    // one; with null the slot ends up unobserved. This runs before getValue, so
                    // later changes to this object are tracked.
                    updateLiveDataRegistration(0, viewModelPassword);


                    if ((viewModelPassword) != (null)) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if ((viewModel) != (null)) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                    }
                    updateLiveDataRegistration(1, viewModelVerifyCode);


                    if ((viewModelVerifyCode) != (null)) {
                        // read viewModel.verifyCode.getValue()
                        viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if ((viewModel) != (null)) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, viewModelPhone);


                    if ((viewModelPhone) != (null)) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // Covers bits 0x10, 0x40 and 0x80. The value lives in slot 4 because slot 3 belongs to
            // the placeholder.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if ((viewModel) != (null)) {
                        // read viewModel.codeButtonText
                        viewModelCodeButtonText = viewModel.getCodeButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelCodeButtonText);


                    if ((viewModelCodeButtonText) != (null)) {
                        // read viewModel.codeButtonText.getValue()
                        viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // Reads getCodeEnabled, which is registered and tracked as the safeEnabled
                    // slot 5.
                    if ((viewModel) != (null)) {
                        // read viewModel.safeEnabled
                        viewModelSafeEnabled = viewModel.getCodeEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelSafeEnabled);


                    if ((viewModelSafeEnabled) != (null)) {
                        // read viewModel.safeEnabled.getValue(), a null value counts as false
                        viewModelSafeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSafeEnabled.getValue());
                    }
            }
        }
        // Runs only on a full invalidation: the click callbacks and the inverse-binding text
        // watchers are attached once, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageBack, backClickCallback, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeEditTextAttrChanged);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.resetButton, resetClickCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.codeButton, codeClickCallback, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextAttrChanged);
        }
        // All view writes come after all reads. Each write uses the same mask as its read block,
        // so a view is touched only when its source or the delegate changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeEdit, viewModelVerifyCodeGetValue);
        }
        // The placeholder's loading-state owner follows the delegate and is updated on a delegate
        // change or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.placeholder.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null or false safeEnabled value disables the button, because
            // viewModelSafeEnabledGetValue starts as false.
            this.codeButton.setEnabled(viewModelSafeEnabledGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeButton, viewModelCodeButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        // Runs the placeholder's own pending bindings after this binding's views are updated.
        executeBindingsOn(placeholder);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the index given to each ViewClickBinder: 1 back, 2 code, 3 reset. Each case
        // reads mViewDelegate into a local and ignores the click when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.requestCheckCode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.finishPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.resetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.verifyCode
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): lle
        flag 4 (0x10L): viewModel.codeButtonText
        flag 5 (0x20L): viewModel.safeEnabled
        flag 6 (0x40L): viewDelegate
        flag 7 (0x80L): null
    flag mapping end*/
}
