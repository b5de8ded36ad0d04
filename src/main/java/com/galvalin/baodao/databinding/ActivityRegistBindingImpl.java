/*
 * Binds the registration screen to a RegistViewDelegate and the RegistViewModel it returns.
 * executeBindings copies the view model's LiveData values (check code, name, password, phone, code
 * button text and enabled state) into the views. Inverse text listeners write user edits back into
 * the same MutableLiveData fields. What to rebind is tracked as bits in mDirtyFlags: onFieldChange
 * sets one bit per observed field, setViewDelegate sets the delegate bit, and invalidateAll sets
 * the bit that also attaches the listeners. Clicks reach onViewClick through ViewClickBinder
 * indices, and the included loading placeholder binding is invalidated, given the lifecycle owner
 * and executed together with this one.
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

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.regist.RegistViewDelegate;
import com.galvalin.baodao.ui.regist.RegistViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityRegistBindingImpl extends ActivityRegistBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 binding slots; slot 0, the root, includes layout_placeholder_loading,
        // whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {R.layout.layout_placeholder_loading});
        // Maps the ids of views that no expression binds to their slots 9 to 12, so mapBindings
        // puts them in the array the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.btRight, 11);
        sViewsWithIds.put(R.id.title, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 5. Its enabled state and text come from the view model, and its clicks go through
     * verifyCodeCallback.
     */
    @NonNull
    private final TextView codeButton;
    // click listeners
    @Nullable
    private final ViewClickConsumer submitCallback;
    /**
     * The ints given to ViewClickBinder in the constructor (1 close, 2 verify code, 3 submit) must
     * match the cases in onViewClick.
     */
    @Nullable
    private final ViewClickConsumer closeCallback;
    @Nullable
    private final ViewClickConsumer verifyCodeCallback;
    /**
     * Runs after editText changes and stores its text in viewModel.checkCode. Each link is
     * null-checked, so an edit made before a delegate or view model exists is dropped. The
     * setValue comes back as flag 0x2 and sets editText again; TextViewBindingAdapter.setText
     * skips text equal to what is shown, which stops the loop.
     */
    private InverseBindingListener checkCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checkCode.getValue()
            //         is viewModel.checkCode.setValue(text)
            String text = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            RegistViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                RegistViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    MutableLiveData<String> viewModelCheckCode = viewDelegateViewModel.getCheckCode();
                    if (viewModelCheckCode != null) {
                        viewModelCheckCode.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern as checkCodeTextListener, but it reads codeEditText and writes viewModel.name,
     * which executeBindings shows in codeEditText.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue(text)
            String text = TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            RegistViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                RegistViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    MutableLiveData<String> viewModelName = viewDelegateViewModel.getName();
                    if (viewModelName != null) {
                        viewModelName.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Reads passwordEditText and writes viewModel.password; the write returns as flag 0x1.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue(text)
            String text = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            RegistViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                RegistViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    MutableLiveData<String> viewModelPassword = viewDelegateViewModel.getPassword();
                    if (viewModelPassword != null) {
                        viewModelPassword.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Reads confirmEditText and writes viewModel.phone; the write returns as flag 0x4 and rebinds
     * confirmEditText.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue(text)
            String text = TextViewBindingAdapter.getTextString(confirmEditText);
            // localize variables for thread safety
            RegistViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                RegistViewModel viewDelegateViewModel = viewDelegate.getViewModel();
                if (viewDelegateViewModel != null) {
                    MutableLiveData<String> viewModelPhone = viewDelegateViewModel.getPhone();
                    if (viewModelPhone != null) {
                        viewModelPhone.setValue(text);
                    }
                }
            }
        }
    };

    public ActivityRegistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array using sIncludes and
        // sViewsWithIds, then the private constructor takes views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local field ids, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (EditText) bindings[4]
            , (LayoutPlaceholderLoadingBinding) bindings[8]
            , (TitleTextView) bindings[7]
            , (SpaceEditText) bindings[2]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[9]
            , (TitleTextView) bindings[12]
            , (TitleTextView) bindings[10]
            );
        // Clears the tags that let mapBindings find these views; setRootTag then ties the root
        // view to this binding.
        this.backButton.setTag(null);
        this.editText.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeButton = (TextView) bindings[5];
        this.codeButton.setTag(null);
        this.codeEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.confirmEditText.setTag(null);
        setRootTag(root);
        // listeners
        submitCallback = new ViewClickBinder(this, 3);
        closeCallback = new ViewClickBinder(this, 1);
        verifyCodeCallback = new ViewClickBinder(this, 2);
        // Sets flag 0x100 and requests the first bind, which attaches the listeners below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces the all-ones start value. Every mask
                // tested in executeBindings includes 0x100, so this one bit rebinds everything.
                mDirtyFlags = 0x100L;
        }
        // Invalidates the included binding too, so its own bindings are redone on the next pass.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set, or if the included binding still has work.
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
        // Id 1 is viewDelegate, the same id setViewDelegate passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setViewDelegate((RegistViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable RegistViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, so a new delegate makes executeBindings read
            // its view model again and move each LiveData observer to it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's LiveData observers follow the same
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; id 3 is the included
        // placeholderLoading binding. Ids outside 0 to 6 return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCodeButtonText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCodeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only fieldId 0, which LiveData changes arrive with. Returning true tells the base
     * class the change counts, and it schedules a rebind.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckCode(MutableLiveData<String> ViewModelCheckCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x8. The rebind this triggers still ends in
     * executeBindingsOn(placeholderLoading).
     */
    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonText(MutableLiveData<String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnabled(MutableLiveData<Boolean> ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock, so a change that arrives during binding
        // sets new bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RegistViewDelegate viewDelegate = mViewDelegate;
        // These defaults are bound when the delegate, view model or LiveData is null: empty text
        // and a disabled code button.
        String viewModelCheckCodeGetValue = null;
        String viewModelCodeButtonTextGetValue = null;
        String viewModelPhoneGetValue = null;
        String viewModelPasswordGetValue = null;
        String viewModelNameGetValue = null;
        boolean viewModelCodeEnabledGetValue = false;

        // 0x1f7 is every view-model bit plus 0x80 and 0x100. Example: only phone changed (0x4), so
        // 0x4 & 0x1f7 passes, and of the blocks below only 0x184 matches. Only phone is read
        // again, and later only confirmEditText is set.
        if ((dirtyFlags & 0x1f7L) != 0) {
            RegistViewModel viewModel = null;
            if (viewDelegate != null) {
                // read viewDelegate.getViewModel()
                viewModel = viewDelegate.getViewModel();
            }

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Moves the id-0 observer to the current LiveData, or drops it when null, so the
                // next setValue reaches onChangeViewModelPassword.
                updateLiveDataRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelCheckCode = null;
                if (viewModel != null) {
                    viewModelCheckCode = viewModel.getCheckCode();
                }
                updateLiveDataRegistration(1, viewModelCheckCode);
                if (viewModelCheckCode != null) {
                    viewModelCheckCodeGetValue = viewModelCheckCode.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelCodeButtonText = null;
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(4, viewModelCodeButtonText);
                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelCodeEnabled = null;
                if (viewModel != null) {
                    viewModelCodeEnabled = viewModel.getCodeEnabled();
                }
                updateLiveDataRegistration(5, viewModelCodeEnabled);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or a null value
                // disables the code button.
                viewModelCodeEnabledGetValue = safeUnbox(viewModelCodeEnabled != null ? viewModelCodeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(6, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }

        // Only invalidateAll sets 0x100. The callbacks and listeners never change, so they are
        // attached once here rather than on every value change.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backButton, closeCallback, null);
            // The last argument is the listener called after the text changes; the other watcher
            // hooks are left null.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, checkCodeTextListener);
            ViewBindingAdapters.bindThrottledClick(this.titleView, submitCallback, null);
            ViewBindingAdapters.bindThrottledClick(this.codeButton, verifyCodeCallback, null);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEditText, null, null, null, phoneTextListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelCheckCodeGetValue);
        }
        // Runs on the first bind or a delegate change, and gives the current delegate (possibly
        // null) to the included binding.
        if ((dirtyFlags & 0x180L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.codeButton.setEnabled(viewModelCodeEnabledGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.codeButton, viewModelCodeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.confirmEditText, viewModelPhoneGetValue);
        }
        // Runs the included binding's pending work after this binding's views are set.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                RegistViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.close();
                }
                break;
            }
            case 2: {
                RegistViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.requestVerifyCode();
                }
                break;
            }
            case 3: {
                RegistViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.submitRegist();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.checkCode
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): placeholderLoading
        flag 4 (0x10L): viewModel.codeButtonText
        flag 5 (0x20L): viewModel.codeEnabled
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewDelegate
        flag 8 (0x100L): null
    flag mapping end*/
}
