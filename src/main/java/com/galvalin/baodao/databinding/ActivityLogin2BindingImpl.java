/*
 * Binds the login screen to a LoginViewDelegate and its LoginViewModel. Phone and password
 * LiveData fill the two EditTexts, and edits flow back into the same LiveData through two
 * InverseBindingListeners. Two Boolean LiveData, passwordValid and phoneValid, drive the
 * visibility of eyeImage and checkImage, and five click callbacks route taps to the delegate
 * through onViewClick by id. Each LiveData change, delegate change or full refresh sets a bit in
 * mDirtyFlags; executeBindings takes the bits under the lock, re-registers the LiveData it reads,
 * updates only the matching views, then runs the included placeholder binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvalin.baodao.listener.ViewClickBinder;

public class ActivityLogin2BindingImpl extends ActivityLogin2Binding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots; the placeholder layout is included inside slot 2 (codeLayout) and its
        // binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no expressions get slots 9 to 12 so mapBindings can locate them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rightTexts, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.stubImage, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.pwdEdit, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.rightIcon, 12);
    }
    @NonNull
    private final android.widget.TextView tipText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout codeLayout;
    @NonNull
    private final android.widget.ImageView eyeImage;
    @NonNull
    private final android.widget.ImageView checkImage;
    /**
     * Five click callbacks, each created in the constructor with the id onViewClick switches on:
     * code 1, clear 2, showPassword 3, passwordToggle 4, register 5.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clearCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer passwordToggleCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer showPasswordCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer registerCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer codeCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when phoneEdit's text changes; copies the text into viewDelegate.viewModel.phone.
        // If the delegate, its view model or the phone LiveData is null, the edit is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.phone.value
            //         is viewDelegate.viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewDelegate.viewModel != null
            boolean viewDelegateViewModelJavaLangObjectNull = false;
            // viewDelegate.viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelPhone = null;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate
            com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate.viewModel.phone != null
            boolean viewDelegateViewModelPhoneJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.login.LoginViewModel viewDelegateViewModel = null;


            // The delegate was read once into a local, so each null check and the calls after it
            // all work on the same delegate.
            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {




                viewDelegateViewModel = viewDelegate.getViewModel();

                viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
                if (viewDelegateViewModelJavaLangObjectNull) {


                    viewDelegateViewModelPhone = viewDelegateViewModel.getPhone();

                    viewDelegateViewModelPhoneJavaLangObjectNull = (viewDelegateViewModelPhone) != (null);
                    if (viewDelegateViewModelPhoneJavaLangObjectNull) {

                        // The stored value comes back through onPhoneChanged and executeBindings
                        // into setText, which returns early when phoneEdit already shows that
                        // text, so the round trip does not loop.
                        viewDelegateViewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as the phone listener but for passwordEdit and the view model's getPassWord() LiveData;
     * a null at any link drops the edit.
     */
    private androidx.databinding.InverseBindingListener passwordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.password.value
            //         is viewDelegate.viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate
            com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
            // viewDelegate.viewModel != null
            boolean viewDelegateViewModelJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.login.LoginViewModel viewDelegateViewModel = null;
            // viewDelegate.viewModel.password != null
            boolean viewDelegateViewModelPasswordJavaLangObjectNull = false;
            // viewDelegate.viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelPassword = null;


            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {




                viewDelegateViewModel = viewDelegate.getViewModel();

                viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
                if (viewDelegateViewModelJavaLangObjectNull) {


                    viewDelegateViewModelPassword = viewDelegateViewModel.getPassWord();

                    viewDelegateViewModelPasswordJavaLangObjectNull = (viewDelegateViewModelPassword) != (null);
                    if (viewDelegateViewModelPasswordJavaLangObjectNull) {

                        viewDelegateViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Bit map: 0x1 phone, 0x2 placeholder, 0x4 passwordValid, 0x8 password, 0x10 phoneValid (each
     * is 1 shifted by its local field id 0 to 4), 0x20 viewDelegate, 0x40 full refresh. It starts
     * with every bit set; the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityLogin2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLogin2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields: phone, placeholder, passwordValid, password and phoneValid,
        // numbered 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        // These tags were needed only by mapBindings to locate the views; they are cleared once
        // the fields hold the views.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.tipText = (android.widget.TextView) bindings[1];
        this.tipText.setTag(null);
        this.codeLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.codeLayout.setTag(null);
        this.eyeImage = (android.widget.ImageView) bindings[6];
        this.eyeImage.setTag(null);
        this.checkImage = (android.widget.ImageView) bindings[7];
        this.checkImage.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(root);
        // listeners
        this.clearCallback = new ViewClickBinder(this, 2);
        this.passwordToggleCallback = new ViewClickBinder(this, 4);
        this.showPasswordCallback = new ViewClickBinder(this, 3);
        this.registerCallback = new ViewClickBinder(this, 5);
        this.codeCallback = new ViewClickBinder(this, 1);
        // Called after every field and callback exists, so the first pass can bind them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every mask in executeBindings, so it replaces whatever bits
                // were set.
                mDirtyFlags = 0x40L;
        }
        // Also refreshes the included placeholder.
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
        // Only id 1, the delegate, is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.login.LoginViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.login.LoginViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x20 is in every mask of executeBindings except the full-refresh click and watcher
            // block, so a new delegate rereads all four LiveData and moves the observers to the
            // new view model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given to updateLiveDataRegistration (0 phone, 2
        // passwordValid, 3 password, 4 phoneValid), or 1 for the placeholder; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; 0x1 reruns the phoneEdit text block.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        switch (fieldId) {
            // Sets 0x2 so hasPendingBindings reports pending work.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2, the passwordValid LiveData; 0x4 reruns the eyeImage visibility block.
     */
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3, the password LiveData; 0x8 reruns the passwordEdit text block.
     */
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4, the phoneValid LiveData; 0x10 reruns the checkImage visibility block.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding as well.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during this pass set new bits and trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDelegateViewModelPasswordValue = null;
        boolean viewDelegateViewModelEnabledValueGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelEnabled = null;
        boolean viewDelegateViewModelVisibleValueGetBoolean = false;
        java.lang.Boolean viewDelegateViewModelVisibleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelPhone = null;
        java.lang.Boolean viewDelegateViewModelEnabledValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelPassword = null;
        com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
        java.lang.String viewDelegateViewModelPhoneValue = null;
        com.galvalin.baodao.ui.login.LoginViewModel viewDelegateViewModel = null;

        // 0x7d is every bit except the placeholder's 0x2, so the view model is fetched whenever
        // any LiveData, the delegate or a full refresh is dirty.
        if ((dirtyFlags & 0x7dL) != 0) {



                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewDelegateViewModel = viewDelegate.getViewModel();
                }


                // Example: after only a phone change dirtyFlags is 0x1; 0x1 & 0x61 passes while
                // 0x64, 0x68 and 0x70 fail, so only the phone LiveData is reread and only
                // phoneEdit's text is set.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.phone
                            viewDelegateViewModelPhone = viewDelegateViewModel.getPhone();
                        }
                        // Re-registering on each pass keeps the observer on the current LiveData;
                        // with a null delegate or view model it receives null and the old
                        // observation is dropped.
                        updateLiveDataRegistration(0, viewDelegateViewModelPhone);


                        if (viewDelegateViewModelPhone != null) {
                            // read viewDelegate.viewModel.phone.value
                            viewDelegateViewModelPhoneValue = viewDelegateViewModelPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.passwordValid
                            viewDelegateViewModelVisible = viewDelegateViewModel.getPasswordValid();
                        }
                        updateLiveDataRegistration(2, viewDelegateViewModelVisible);


                        if (viewDelegateViewModelVisible != null) {
                            // read viewDelegate.viewModel.passwordValid.value
                            viewDelegateViewModelVisibleValue = viewDelegateViewModelVisible.getValue();
                        }
                        // safeUnbox turns a null Boolean into false, so an unset passwordValid
                        // passes false to bindVisibility.
                        viewDelegateViewModelVisibleValueGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelVisibleValue);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.passWord
                            viewDelegateViewModelPassword = viewDelegateViewModel.getPassWord();
                        }
                        updateLiveDataRegistration(3, viewDelegateViewModelPassword);


                        if (viewDelegateViewModelPassword != null) {
                            // read viewDelegate.viewModel.passWord.value
                            viewDelegateViewModelPasswordValue = viewDelegateViewModelPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.phoneValid
                            viewDelegateViewModelEnabled = viewDelegateViewModel.getPhoneValid();
                        }
                        updateLiveDataRegistration(4, viewDelegateViewModelEnabled);


                        if (viewDelegateViewModelEnabled != null) {
                            // read viewDelegate.viewModel.phoneValid.value
                            viewDelegateViewModelEnabledValue = viewDelegateViewModelEnabled.getValue();
                        }
                        // Same for phoneValid: a null value becomes false.
                        viewDelegateViewModelEnabledValueGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelEnabledValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Set when the delegate changes or on a full refresh; a null delegate is passed
            // through as the owner.
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Callbacks and text listeners are fixed objects, so they are attached only on a full
            // refresh. By id: titleView goes to 3 (login), tipText to 1 (toPrivacy), codeLayout to
            // 2 (hideKeyboard), eyeImage to 4 (clearInput(1)) and checkImage to 5 (clearInput(2)).
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView, showPasswordCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tipText, codeCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.codeLayout, clearCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.eyeImage, passwordToggleCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.checkImage, registerCallback, null);
            // The InverseBindingListener is passed as the text-change listener; the other three
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // eyeImage follows passwordValid and checkImage follows phoneValid.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.eyeImage, viewDelegateViewModelVisibleValueGetBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.checkImage, viewDelegateViewModelEnabledValueGetBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewDelegateViewModelPhoneValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewDelegateViewModelPasswordValue);
        }
        // Runs the included binding after its owner was updated above, so it sees the new owner in
        // this same pass.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the delegate once into a local and does nothing when it is null; an
        // unknown sourceId is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.toPrivacy();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.hideKeyboard();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.login();
                }
                break;
            }
            case 4: {
                com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    // eyeImage's callback (id 4) passes 1 to clearInput, and checkImage's (id 5)
                    // passes 2.
                    viewDelegate.clearInput(1);
                }
                break;
            }
            case 5: {
                com.galvalin.baodao.ui.login.LoginViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.clearInput(2);
                }
                break;
            }
        }
    }
}
