/*
 * Binds the send-team-plan screen's views to a SendTeamPlanViewDelegate and to the view model that
 * delegate returns, and forwards five clickable views to the delegate. Setting the delegate, or a
 * change in any observed LiveData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the lock, and updates only the views
 * whose bits are set. The included loading-placeholder binding is kept in step: invalidation,
 * pending checks, the lifecycle owner and binding execution are all passed on to it. Until a
 * delegate is set, clicks do nothing and every view-model value resolves to null or false.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.record.monthplan.ListAdapter;
import com.galvalin.baodao.ui.sendteamplan.InfoAdapter;
import com.galvalin.baodao.ui.sendteamplan.SendTeamPlanViewDelegate;
import com.galvalin.baodao.ui.sendteamplan.SendTeamPlanViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Implements IndexedClickListener, so each ViewClickBinder made with an index calls back into
 * onViewClick with that index.
 */
public class ActivitySendTeamPlanBindingImpl extends ActivitySendTeamPlanBinding implements ViewClickBinder.IndexedClickListener {
    /**
     * The 17-slot bindings array holds one include: the placeholder binding goes in slot 12, under
     * the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that have ids but no bindings are mapped to slots 13 to 16, so the constructor can
     * pass them to the parent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout7;
    @NonNull
    private final TitleTextView titleView4;
    /**
     * The slot 9 image, whose selected state follows the recipients-selected LiveData.
     */
    @NonNull
    private final ImageView mboundView9;
    /**
     * Click forwarders are made once in the constructor; the number in each name is the index it
     * passes to onViewClick.
     */
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback4;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback5;
    // One bit per observed source; 128 requests a full rebind
    private long mDirtyFlags;

    static {
        // Of the seventeen slots, 0 to 11 are bound views, 12 is the include and 13 to 16 are the
        // id-only views.
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{12}, new int[]{R.layout.layout_placeholder_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rel_header, 13);
        sViewsWithIds.put(R.id.title_view1, 14);
        sViewsWithIds.put(R.id.dateText, 15);
        sViewsWithIds.put(R.id.imageView, 16);
    }

    public ActivitySendTeamPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }

    private ActivitySendTeamPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots and matches local field ids 0 to 5 in
        // onFieldChange. Array slots are cast to the types the parent expects, so the slot order
        // must stay in step with the static tables.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (ConstraintLayout) bindings[5], (TitleTextView) bindings[11], (TitleTextView) bindings[15], (RecyclerView) bindings[7], (LayoutPlaceholderLoadingBinding) bindings[12], (RecyclerView) bindings[2], (LinearLayout) bindings[16], (View) bindings[3], (View) bindings[4], (RelativeLayout) bindings[13], (TextView) bindings[10], (TextView) bindings[8], (TitleTextView) bindings[14]);
        // All bits are set here until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1;
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are mapped.
        this.backImage.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.memberList.setTag((Object) null);
        this.planList.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout7 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleView4 = (TitleTextView) bindings[6];
        this.titleView4.setTag((Object) null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.topDivider.setTag((Object) null);
        this.bottomDivider.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.labelText.setTag((Object) null);
        // Marks the root so the binding can later be found from the view.
        setRootTag(root);
        // Indexes 1 to 5 are the cases of onViewClick; executeBindings decides which view gets
        // which forwarder.
        this.mCallback3 = new ViewClickBinder(this, 3);
        this.mCallback1 = new ViewClickBinder(this, 1);
        this.mCallback4 = new ViewClickBinder(this, 4);
        this.mCallback2 = new ViewClickBinder(this, 2);
        this.mCallback5 = new ViewClickBinder(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setDelegate((SendTeamPlanViewDelegate) variable);
        return true;
    }

    @Override
    public void setDelegate(@Nullable SendTeamPlanViewDelegate delegate) {
        this.mDelegate = delegate;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((MutableLiveData) object, fieldId);
            case 1:
                return onPlaceholderChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onVisibleChanged((MutableLiveData) object, fieldId);
            case 3:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 4:
                return onHeadlineChanged((MutableLiveData) object, fieldId);
            case 5:
                return onRefreshingChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole observed value, sets the bit; any other property id is
     * ignored.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 drives no view update in this class; it only makes executeBindings run, and that run
     * executes the included binding.
     */
    private boolean onPlaceholderChanged(LayoutPlaceholderLoadingBinding placeholder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 shows or hides both dividers together.
     */
    private boolean onVisibleChanged(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * executeBindings registers local field 3 with the recipient label, so bit 8 drives nameText.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 4 holds the month title, so bit 16 drives titleView4.
     */
    private boolean onHeadlineChanged(MutableLiveData<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 5 holds the recipients-selected flag, so bit 32 drives the selected state of
     * mboundView9.
     */
    private boolean onRefreshingChanged(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during the
            // bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SendTeamPlanViewDelegate delegate = this.mDelegate;
        boolean titleEnabled;
        boolean dividerVisible;
        String name;
        InfoAdapter infoAdapter;
        boolean selected;
        String title;
        ListAdapter listAdapter;
        GridLayoutManager layoutManager;
        // The placeholder flag (2) alone does not touch the view model values
        if ((253 & dirtyFlags) != 0) {
            SendTeamPlanViewModel viewModel = null;
            if (delegate != null) {
                // A null delegate leaves viewModel null, so every LiveData below resolves to null
                // and its registration is dropped.
                viewModel = delegate.getViewModel();
            }
            // 193 is 128|64|1: a full rebind, a new delegate, or a change in the submit-enabled
            // value. For example, a submit-enabled change alone gives flags 1. That passes this
            // test but fails the 192 test, so the adapters are not read again.
            if ((dirtyFlags & 193) != 0) {
                MutableLiveData<Boolean> enabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
                // Registering under id 0 moves observation to the current LiveData; passing null
                // stops observing.
                updateLiveDataRegistration(0, enabled);
                // safeUnbox turns a null value into false.
                titleEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            } else {
                titleEnabled = false;
            }
            // Adapters and the layout manager are plain values, read only on a full rebind or a
            // delegate change. With no view model they stay null, and null is then bound, which
            // clears the lists.
            if ((dirtyFlags & 192) == 0 || viewModel == null) {
                listAdapter = null;
                layoutManager = null;
                infoAdapter = null;
            } else {
                listAdapter = viewModel.getDayAdapter();
                layoutManager = viewModel.getDayLayoutManager();
                infoAdapter = viewModel.getInfoAdapter();
            }
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData<Boolean> visible = viewModel != null ? viewModel.getInfoVisible() : null;
                updateLiveDataRegistration(2, visible);
                dividerVisible = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            } else {
                dividerVisible = false;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<String> nameData = viewModel != null ? viewModel.getRecipientLabel() : null;
                updateLiveDataRegistration(3, nameData);
                // A null LiveData and a null value both leave the text null.
                if (nameData != null) {
                    name = nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<String> titleData = viewModel != null ? viewModel.getMonthTitle() : null;
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 224) != 0) {
                MutableLiveData<Boolean> selectedData = viewModel != null ? viewModel.getRecipientsSelected() : null;
                updateLiveDataRegistration(5, selectedData);
                selected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
            } else {
                selected = false;
            }
        } else {
            // Reached only when bit 2 alone is set. No update mask below matches in that case, so
            // these defaults are never applied to views.
            layoutManager = null;
            listAdapter = null;
            infoAdapter = null;
            title = null;
            name = null;
            titleEnabled = false;
            selected = false;
            dividerVisible = false;
        }
        // Click forwarders never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 128) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backImage, this.mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.rootLayout, this.mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, this.mCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.nameText, this.mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.labelText, this.mCallback3, null);
        }
        if ((dirtyFlags & 193) != 0) {
            this.titleView.setEnabled(titleEnabled);
        }
        // memberList gets its layout manager and then its adapter. The placeholder receives the
        // delegate itself, not the view model.
        if ((192 & dirtyFlags) != 0) {
            RecyclerViewBindingAdapters.bindLayoutManager(this.memberList, layoutManager);
            RecyclerViewBindingAdapters.bindAdapter(this.memberList, listAdapter);
            this.placeholderLoading.setLoadingStateOwner(delegate);
            RecyclerViewBindingAdapters.bindAdapter(this.planList, infoAdapter);
        }
        if ((208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView4, title);
        }
        if ((224 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindSelected(this.mboundView9, selected);
        }
        if ((196 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindVisibility(this.topDivider, dividerVisible);
            ViewBindingAdapters.bindVisibility(this.bottomDivider, dividerVisible);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Runs the included binding's pending work on every pass, including passes set off only by
        // bit 2.
        ViewDataBinding.executeBindingsOn(this.placeholderLoading);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClick(int _internalCallbackViewIndex, View _internalCallbackControl) {
        switch (_internalCallbackViewIndex) {
            case 1: {
                SendTeamPlanViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.navigateBack();
                    return;
                }
                return;
            }
            case 2: {
                SendTeamPlanViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.loadData();
                    return;
                }
                return;
            }
            case 3: {
                SendTeamPlanViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.openDetail();
                    return;
                }
                return;
            }
            case 4: {
                SendTeamPlanViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.openDetail();
                    return;
                }
                return;
            }
            case 5: {
                SendTeamPlanViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.confirmPlan();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
