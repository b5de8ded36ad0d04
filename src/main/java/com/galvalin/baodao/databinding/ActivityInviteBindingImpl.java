/*
 * Binds an invite layout to an InviteViewDelegate and its view model: a user name, two image
 * resources, an editable field synced both ways with the view model's name LiveData, and an
 * included loading layout. setViewDelegate (bit 0x4), a name LiveData change (bit 0x2) or
 * invalidateAll (bit 0x8) sets mDirtyFlags and requests a rebind. executeBindings then takes the
 * bits and updates only the views they cover. Text typed in the field flows back through the
 * inverse binding listener into the same LiveData, which then rebinds both text views. Two click
 * listeners route through onViewClick to the delegate's share and close.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.invite.InviteViewModel;
import com.galvalin.baodao.ui.login.instans.UserRsp;

public class ActivityInviteBindingImpl extends ActivityInviteBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the loading include sits at slot 8, and five views that have ids but no
        // expressions fill slots 9–13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {8},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.guideline, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.guideline2, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.text3, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.text1, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView nameView;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView valueView;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on every edit once setTextWatcher has registered it during the initial pass. Each
        // link from delegate to view model to LiveData is null-checked, so text typed before a
        // delegate is set is not stored anywhere.
        @Override
        public void onChange() {
            // write the edited text back into the view model
            java.lang.String delegateInputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // Read at change time, so edits always go to the view model of the delegate that is
            // current at that moment.
            com.galvalin.baodao.ui.invite.InviteViewDelegate delegate = mViewDelegate;
            if (delegate != null) {
                InviteViewModel viewModel = delegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> delegateInputText = viewModel.getNameLiveData();
                    if (delegateInputText != null) {
                        delegateInputText.setValue(delegateInputTextValue);
                    }
                }
            }
        }
    };

    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 entries (indices 0–13) from the layout using the include and id
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are field 0, the loading layout, and field 1, the name LiveData, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.galvalin.baodao.customview.SpaceEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[12]
            );
        this.backImage.setTag(null);
        this.titleView.setTag(null);
        this.inputEdit.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameView = (com.galvalin.baodao.customview.TitleTextView) bindings[3];
        this.nameView.setTag(null);
        this.valueView = (com.galvalin.baodao.customview.TitleTextView) bindings[4];
        this.valueView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        clickListener1 = new ViewClickBinder(this, 1);
        clickListener2 = new ViewClickBinder(this, 2);

        // Starts with only the initial-bind bit set; this pass wires the clicks, the length limit
        // and the text watcher.
        invalidateAll();
    }

    // dirty bits: 0x1 loading layout, 0x2 input text, 0x4 view delegate, 0x8 initial bind
    private long mDirtyFlags = -1L;
    /**
     * Setting only 0x8 still runs every branch, because both the 0xe and 0xc masks include it; the
     * loading include is invalidated along with this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true until both this binding's flags and the loading include's own pending state are
     * cleared.
     */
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

    /**
     * Gives the include the same owner, so its LiveData observers start and stop with this
     * binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 1 is accepted and is cast to InviteViewDelegate; other ids return false and
     * are ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.invite.InviteViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 re-reads the user name, both image ids, the loading owner and the name LiveData, but
     * it does not rewire clicks or the text watcher.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.invite.InviteViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns true only when a handler set a dirty bit, which tells the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A name change sets 0x2 alone, so only the two text views get the new value; the user name
     * and images are not re-read.
     */
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.String> InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so changes made during the pass are kept for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.invite.InviteViewDelegate viewDelegate = mViewDelegate;
        // These defaults, 0 and null, are what the views receive when the delegate or view model
        // is missing.
        int viewModelClearImageRes = 0;
        int viewModelIconImageRes = 0;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelInputTextValue = null;

        if ((dirtyFlags & 0xeL) != 0) {
                InviteViewModel viewModel = null;
                if (viewDelegate != null) {
                    viewModel = viewDelegate.getViewModel();
                }

                // Runs for 0x4 or 0x8 only. With a view model but a null user, the images still
                // update while the name stays null.
                if ((dirtyFlags & 0xcL) != 0) {
                    UserRsp viewModelUser = null;
                    if (viewModel != null) {
                        viewModelUser = viewModel.getUserInfo();
                        viewModelClearImageRes = viewModel.getPosterResId();
                        viewModelIconImageRes = viewModel.getIconResId();
                    }

                    if (viewModelUser != null) {
                        viewModelUserName = viewModelUser.getName();
                    }
                }

                LiveData<String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getNameLiveData();
                }
                // Re-registers the observer against the LiveData the current view model returns; a
                // null value removes the old observer.
                updateLiveDataRegistration(1, viewModelInputText);

                if (viewModelInputText != null) {
                    viewModelInputTextValue = viewModelInputText.getValue();
                }
        }
        // Runs only on the initial pass. The watcher passes the inverse listener alone, with the
        // before, on and after callbacks all null.
        if ((dirtyFlags & 0x8L) != 0) {
            // The back image uses listener index 2, which calls close; the title view uses index
            // 1, which calls share.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.clickListener2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView, this.clickListener1, null);
            com.galvalin.baodao.binding.ViewBindingKt.setMaxCounts(this.inputEdit, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both the input field and valueView show the same LiveData value.
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches,
            // which stops the two-way loop between the typed text and the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelInputTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelInputTextValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // clearImage receives the view model's poster resource id and iconImage receives its
            // icon resource id; each is 0 when no view model is present.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageResWithFade(this.clearImage, viewModelClearImageRes);
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageResWithFade(this.iconImage, viewModelIconImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelUserName);
        }
        // Runs the loading include's pending bindings after this layout's own bindings, within the
        // same pass.
        executeBindingsOn(loadingLayout);
    }

    /**
     * sourceId is the index given to each ViewClickBinder. mDelegate is read at click time, and a
     * null delegate makes the click do nothing.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.galvalin.baodao.ui.invite.InviteViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.share();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.invite.InviteViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {

                    viewDelegate.close();
                }
                break;
            }
        }
    }
}
