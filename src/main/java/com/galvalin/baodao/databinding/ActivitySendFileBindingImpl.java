/*
 * Connects the send-file screen to a SendFileViewDelegate and its SendFileViewModel. Five LiveData
 * values drive the send button's enabled state, the uploading panel's visibility and three texts;
 * the view model's adapter feeds the file list, and four clickable views call delegate actions.
 * Each LiveData has its own local field id (1 to 5) and dirty bit, the included placeholder is
 * field 0, and the delegate and full-rebind requests use bits 0x40 and 0x80. Change callbacks only
 * set bits; executeBindings reads the view model once, then re-reads and re-registers only the
 * LiveData whose own bit, or the delegate or full bit, is set.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.sendfile.SendFileViewDelegate;
import com.galvalin.baodao.ui.sendfile.SendFileViewModel;
import com.galvalin.baodao.ui.uploadfile.UploadOrSendFileAdapter;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivitySendFileBindingImpl extends ActivitySendFileBinding implements ViewClickBinder.IndexedClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root includes the loading placeholder into slot 9, and slots 10 to 14
        // hold id-only views that are passed to the base class.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {9},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.progress, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.fldx, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout uploadingLayout;
    @NonNull
    private final TitleTextView secondaryText;
    @NonNull
    private final TitleTextView targetText;
    @Nullable
    private final ViewClickConsumer sendClick;
    @Nullable
    private final ViewClickConsumer backClick;
    @Nullable
    private final ViewClickConsumer targetClick;
    @Nullable
    private final ViewClickConsumer addClick;

    public ActivitySendFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySendFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: the placeholder binding is field 0, and the five view-model LiveData
        // values are fields 1 to 5.
        super(bindingComponent, root, 6
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TitleTextView) bindings[8]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[14]
            , (LayoutPlaceholderLoadingBinding) bindings[9]
            , (TextView) bindings[7]
            , (SeekBar) bindings[13]
            , (RelativeLayout) bindings[10]
            , (TitleTextView) bindings[11]
        );
        this.backImage.setTag(null);
        this.addImage.setTag(null);
        this.sendButton.setTag(null);
        this.fileList.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadingLayout = (ConstraintLayout) bindings[3];
        this.uploadingLayout.setTag(null);
        this.secondaryText = (TitleTextView) bindings[4];
        this.secondaryText.setTag(null);
        this.targetText = (TitleTextView) bindings[6];
        this.targetText.setTag(null);
        setRootTag(root);
        // Each consumer's index is the id that onViewClick switches on: 1 is the add image, 2 is
        // back, 3 is the target text and 4 is the send button.
        sendClick = new ViewClickBinder(this, 4);
        backClick = new ViewClickBinder(this, 2);
        targetClick = new ViewClickBinder(this, 3);
        addClick = new ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks a full rebind. Every mask tested in executeBindings includes it, so
                // all views refresh, and only this bit attaches the four click handlers.
                mDirtyFlags = 0x80L;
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
            // Pending work in the included placeholder counts as pending here as well.
            if (placeholderLoading.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only property id 1, the delegate, is accepted; other ids return false.
        if (1 == variableId) {
            setDelegate((SendFileViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable SendFileViewDelegate delegate) {
        this.delegate = delegate;
        synchronized(this) {
            // 0x40 lies in every mask except the full-rebind one. A new delegate therefore
            // re-reads all five LiveData values and the adapter, but the click handlers are not
            // reattached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData follows the same lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the slots given to updateLiveDataRegistration in
        // executeBindings, and the casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeSendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePrimaryText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSecondaryText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatusText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding placeholderLoading, int fieldId) {
        // Each handler here reacts only to field id 0, a change of the whole value, and sets its
        // own bit: 0x1 placeholder, 0x2 send-enabled, 0x4 primary text, 0x8 secondary text, 0x10
        // panel, 0x20 status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(MutableLiveData<Boolean> sendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryText(MutableLiveData<String> primaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(MutableLiveData<String> secondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelVisible(MutableLiveData<Boolean> panelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(MutableLiveData<String> statusText, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock, so bits set during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadOrSendFileAdapter viewModelAdapter = null;
        boolean viewModelPanelVisibleValue = false;
        String viewModelStatusTextValue = null;
        boolean viewModelSendEnabledValue = false;
        SendFileViewDelegate delegate = this.delegate;
        String viewModelPrimaryTextValue = null;
        String viewModelSecondaryTextValue = null;

        // 0xfe is any bit except the placeholder's own 0x1. A change in the placeholder alone
        // skips the view model and only runs the included binding.
        if ((dirtyFlags & 0xfeL) != 0) {
                SendFileViewModel viewModelValue = null;
                if (delegate != null) {
                    viewModelValue = delegate.getViewModel();
                }

                // Example: hasFiles emits and sets 0x2. That bit matches 0xfe and 0xc2 only, so
                // only the send button's enabled state is redone. safeUnbox turns a missing
                // LiveData or a null value into false, which disables the button.
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<Boolean> viewModelSendEnabled = null;
                    if (viewModelValue != null) {
                        viewModelSendEnabled = viewModelValue.getHasFiles();
                    }
                    updateLiveDataRegistration(1, viewModelSendEnabled);
                    viewModelSendEnabledValue = ViewDataBinding.safeUnbox(viewModelSendEnabled != null ? viewModelSendEnabled.getValue() : null);
                }

                // The adapter is not LiveData, so it is re-read only when the delegate changes or
                // on a full rebind.
                if ((dirtyFlags & 0xc0L) != 0 && viewModelValue != null) {
                    viewModelAdapter = viewModelValue.getMAdapter();
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<String> viewModelPrimaryText = null;
                    if (viewModelValue != null) {
                        viewModelPrimaryText = viewModelValue.getSelectedTargets();
                    }
                    // Registering a null LiveData drops the earlier observation for that field, so
                    // a missing view model leaves nothing observed.
                    updateLiveDataRegistration(2, viewModelPrimaryText);
                    if (viewModelPrimaryText != null) {
                        viewModelPrimaryTextValue = viewModelPrimaryText.getValue();
                    }
                }

                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<String> viewModelSecondaryText = null;
                    if (viewModelValue != null) {
                        viewModelSecondaryText = viewModelValue.getPercentText();
                    }
                    updateLiveDataRegistration(3, viewModelSecondaryText);
                    if (viewModelSecondaryText != null) {
                        viewModelSecondaryTextValue = viewModelSecondaryText.getValue();
                    }
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<Boolean> viewModelPanelVisible = null;
                    if (viewModelValue != null) {
                        viewModelPanelVisible = viewModelValue.getUploading();
                    }
                    updateLiveDataRegistration(4, viewModelPanelVisible);
                    // A missing uploading value becomes false, and false is what is passed to
                    // bindVisibility.
                    viewModelPanelVisibleValue = ViewDataBinding.safeUnbox(viewModelPanelVisible != null ? viewModelPanelVisible.getValue() : null);
                }

                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<String> viewModelStatusText = null;
                    if (viewModelValue != null) {
                        viewModelStatusText = viewModelValue.getHeader();
                    }
                    updateLiveDataRegistration(5, viewModelStatusText);
                    if (viewModelStatusText != null) {
                        viewModelStatusTextValue = viewModelStatusText.getValue();
                    }
                }
        }
        // Click handlers are attached only on a full rebind; they read the delegate at click time,
        // so a new delegate does not need them reattached.
        if ((dirtyFlags & 0x80L) != 0) {
                    ViewBindingAdapters.bindThrottledClick(this.backImage, backClick, null);
                    ViewBindingAdapters.bindThrottledClick(this.addImage, addClick, null);
                    ViewBindingAdapters.bindThrottledClick(this.sendButton, sendClick, null);
                    ViewBindingAdapters.bindThrottledClick(this.targetText, targetClick, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                this.sendButton.setEnabled(viewModelSendEnabledValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                RecyclerViewBindingAdapters.bindAdapter(this.fileList, viewModelAdapter);
                // The placeholder receives the delegate together with the adapter, whenever the
                // delegate changes or on a full rebind.
                this.placeholderLoading.setLoadingStateOwner(delegate);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ViewBindingAdapters.bindVisibility(this.uploadingLayout, viewModelPanelVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.targetText, viewModelPrimaryTextValue);
        }
        // The included placeholder binds last, in the same pass.
        executeBindingsOn(placeholderLoading);
    }

        // id is the index each click consumer was created with
        @Override
        public final void onViewClick(int id, View callbackArg0)  {
            // Clicks are ignored while no delegate is set, and ids other than 1 to 4 do nothing.
            SendFileViewDelegate delegate = this.delegate;
            if (id == 1) {
                if (delegate != null) {
                    delegate.refresh();
                }
            } else if (id == 2) {
                if (delegate != null) {
                    delegate.goBack();
                }
            } else if (id == 3) {
                if (delegate != null) {
                    delegate.goChoosePerson();
                }
            } else if (id == 4) {
                if (delegate != null) {
                    delegate.reload();
                }
            }
        }
    // pending rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
