/*
 * Binds the edit-sum screen's views to an EditSumViewDelegate and the EditSumViewModel it exposes.
 * The constructor maps 43 view slots from the root, clears their binding tags, builds 25 indexed
 * click binders and calls invalidateAll, which schedules the first full pass. Nine LiveData
 * values, registered in slots 0–5 and 7–9 during executeBindings, report changes through
 * onFieldChange, and each change sets one bit in mDirtyFlags. setDelegate sets bit 0x400 and
 * invalidateAll sets 0x800. executeBindings takes and clears the bits under the object lock,
 * rereads only the groups whose masks match, writes the values into the views and then runs the
 * included loading layout. Clicks come back through onViewClick by index and go to the current
 * delegate, and typing in tagNameEdit writes back into the view model's tagName.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.binding.ViewBindingKt;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.editsum.TagsAdapter;
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumAdapter;
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumViewDelegate;
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Acts as the IndexedClickListener for its own ViewClickBinder instances, so every click binder
 * built in the constructor reports to onViewClick on this object with its index.
 */
public class ActivityEditSumBindingImpl extends ActivityEditSumBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the one included layout: the root slot 0 holds layout_placeholder_loading, whose
     * binding lands in slot 35 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression but still need a field are found by id and placed in
     * slots 36 to 42, after the 36 tagged slots 0–35.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 43 must match the count passed to mapBindings in the public constructor, or
        // slots would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Arguments are parallel arrays: layout name, target slot and layout resource for each
        // include under parent slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {35},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot, and the private constructor casts that slot to the
        // type the base class expects. For example, calendar_view goes to slot 42 and is passed on
        // as a CalendarView.
        sViewsWithIds.put(com.galvalin.baodao.R.id.constraint_top, 36);
        sViewsWithIds.put(com.galvalin.baodao.R.id.frame_bottom, 37);
        sViewsWithIds.put(com.galvalin.baodao.R.id.frame_img, 38);
        sViewsWithIds.put(com.galvalin.baodao.R.id.frame_more, 39);
        sViewsWithIds.put(com.galvalin.baodao.R.id.frame_send, 40);
        sViewsWithIds.put(com.galvalin.baodao.R.id.frame_title, 41);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendar_view, 42);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        // Runs when tagNameEdit's text changes and pushes the new text into viewModel.tagName. It
        // silently does nothing when the delegate, its view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.tagName.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tagNameEdit);
            // localize variables for thread safety
            EditSumViewDelegate delegate = ActivityEditSumBindingImpl.this.delegate;
            // The delegate was copied into a local above, so a concurrent setDelegate cannot swap
            // it between this null check and its use.
            if (delegate != null) {
                EditSumViewModel viewModel = delegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelTagName = viewModel.getTagName();
                    if (viewModelTagName != null) {
                        // Setting the LiveData marks slot 3 dirty, which rebinds the same text
                        // into tagNameEdit. That rebind goes through
                        // TextViewBindingAdapter.setText, which skips unchanged content and so
                        // stops the write from looping back.
                        viewModelTagName.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * One bit per source of change. Bits 0x1–0x200 are local field slots 0–9, 0x400 is the
     * delegate and 0x800 is a full invalidation. The constructor's call to invalidateAll replaces
     * this start value of -1 with 0x800. Example: slot 4 changing sets 0x10, and 0x10 & 0xc10 is
     * nonzero, so only the title group reruns.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView13;
    /**
     * Shows the image resource taken from viewModel.getTitleIcon(), slot 7.
     */
    @NonNull
    private final ImageView mboundView15;
    /**
     * Visibility follows viewModel.getHintVisible(), slot 9. A click goes to delegate.finishEdit()
     * through index 13.
     */
    @NonNull
    private final FrameLayout mboundView19;
    /**
     * A click goes to delegate.finishEdit() through index 14.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Visibility follows viewModel.getButtonVisible(), slot 5. A click goes to
     * delegate.resetState() through index 15.
     */
    @NonNull
    private final FrameLayout mboundView21;
    /**
     * Receives the view model's GridLayoutManager and TagsAdapter. Both are read only when bit
     * 0x400 or 0x800 is set.
     */
    @NonNull
    private final RecyclerView mboundView23;
    /**
     * Visible while viewModel.getInputFocused() is true, slot 1. A click goes to
     * delegate.enterEditMode() through index 17.
     */
    @NonNull
    private final FrameLayout mboundView24;
    /**
     * Visibility follows viewModel.getRefreshing(), slot 8. A click calls delegate.selectTab(0)
     * through index 20.
     */
    @NonNull
    private final FrameLayout mboundView28;
    /**
     * Shows viewModel.getPlaceholderRes(), or resource 0 when there is no view model.
     */
    @NonNull
    private final ImageView mboundView29;
    /**
     * A click goes to delegate.stopRecording() through index 3.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * A click goes to delegate.switchToCalendar() through index 21.
     */
    @NonNull
    private final ImageView mboundView30;
    /**
     * A click goes to delegate.switchToCalendar() through index 23.
     */
    @NonNull
    private final ImageView mboundView32;
    /**
     * A click goes to delegate.switchToCalendar() through index 24.
     */
    @NonNull
    private final ImageView mboundView33;
    /**
     * A click calls delegate.selectTab(0) through index 25.
     */
    @NonNull
    private final ImageView mboundView34;
    /**
     * A click goes to delegate.stopRecording() through index 5.
     */
    @NonNull
    private final ImageView mboundView5;
    // Custom Callbacks
    @Nullable
    private final ViewClickConsumer callback25;
    /**
     * Each callbackN field holds a binder built with index N. onViewClick switches on that index,
     * so a field's number, its case label and the view it is attached to in executeBindings must
     * stay in step.
     */
    @Nullable
    private final ViewClickConsumer callback1;
    @Nullable
    private final ViewClickConsumer callback13;
    @Nullable
    private final ViewClickConsumer callback9;
    @Nullable
    private final ViewClickConsumer callback14;
    @Nullable
    private final ViewClickConsumer callback2;
    @Nullable
    private final ViewClickConsumer callback10;
    @Nullable
    private final ViewClickConsumer callback7;
    @Nullable
    private final ViewClickConsumer callback19;
    @Nullable
    private final ViewClickConsumer callback23;
    @Nullable
    private final ViewClickConsumer callback11;
    @Nullable
    private final ViewClickConsumer callback8;
    @Nullable
    private final ViewClickConsumer callback12;
    @Nullable
    private final ViewClickConsumer callback24;
    @Nullable
    private final ViewClickConsumer callback20;
    @Nullable
    private final ViewClickConsumer callback5;
    @Nullable
    private final ViewClickConsumer callback17;
    @Nullable
    private final ViewClickConsumer callback21;
    @Nullable
    private final ViewClickConsumer callback18;
    @Nullable
    private final ViewClickConsumer callback6;
    @Nullable
    private final ViewClickConsumer callback22;
    @Nullable
    private final ViewClickConsumer callback3;
    @Nullable
    private final ViewClickConsumer callback15;
    @Nullable
    private final ViewClickConsumer callback16;
    @Nullable
    private final ViewClickConsumer callback4;
    // End Custom Callbacks

    public ActivityEditSumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 43-slot array from binding tags, the include
        // table and the id table. The private constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by slot. Each cast must match the view type at that slot and
     * the parameter order of the base class constructor.
     */
    private ActivityEditSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots. It must cover ids 0 to 9 as used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TitleTextView) bindings[26]
            , (RelativeLayout) bindings[18]
            , (TitleTextView) bindings[22]
            , (TitleTextView) bindings[27]
            , (TitleTextView) bindings[6]
            , (TitleTextView) bindings[8]
            , (CalendarView) bindings[42]
            , (TitleEditText) bindings[25]
            , (FrameLayout) bindings[39]
            , (FrameLayout) bindings[41]
            , (LinearLayout) bindings[12]
            , (LayoutPlaceholderLoadingBinding) bindings[35]
            , (ImageView) bindings[38]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[36]
            , (RecyclerView) bindings[9]
            , (TitleTextView) bindings[40]
            , (TitleTextView) bindings[4]
            , (TitleTextView) bindings[7]
            , (TitleTextView) bindings[31]
            , (RelativeLayout) bindings[37]
            , (View) bindings[10]
            , (View) bindings[11]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // the tags are free for other uses and the views are not mapped twice.
        this.cancelLayout.setTag(null);
        this.editModeLayout.setTag(null);
        this.addPicLayout.setTag(null);
        this.reloadImage.setTag(null);
        this.firstTabImage.setTag(null);
        this.enterEditTextView.setTag(null);
        this.dismissLayout.setTag(null);
        this.sumEditorText.setTag(null);
        this.startRecordText.setTag(null);
        this.listSwitchText.setTag(null);
        this.secondTabText.setTag(null);
        this.tagNameEdit.setTag(null);
        this.keyboardLayout.setTag(null);
        // mboundView13 has no field in the base class. A click on it goes to
        // delegate.requestPermissions() through index 8.
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (RecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.sumList.setTag(null);
        this.titleText.setTag(null);
        this.refreshingText.setTag(null);
        this.monthText.setTag(null);
        this.panelView.setTag(null);
        this.buttonView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        callback25 = new ViewClickBinder(this, 25);
        // Like callback25 above, each binder receives this object and a fixed index. The numbering
        // follows no view order, so the case labels in onViewClick are the only place each index
        // is decoded.
        callback1 = new ViewClickBinder(this, 1);
        callback13 = new ViewClickBinder(this, 13);
        callback9 = new ViewClickBinder(this, 9);
        callback14 = new ViewClickBinder(this, 14);
        callback2 = new ViewClickBinder(this, 2);
        callback10 = new ViewClickBinder(this, 10);
        callback7 = new ViewClickBinder(this, 7);
        callback19 = new ViewClickBinder(this, 19);
        callback23 = new ViewClickBinder(this, 23);
        callback11 = new ViewClickBinder(this, 11);
        callback8 = new ViewClickBinder(this, 8);
        callback12 = new ViewClickBinder(this, 12);
        callback24 = new ViewClickBinder(this, 24);
        callback20 = new ViewClickBinder(this, 20);
        callback5 = new ViewClickBinder(this, 5);
        callback17 = new ViewClickBinder(this, 17);
        callback21 = new ViewClickBinder(this, 21);
        callback18 = new ViewClickBinder(this, 18);
        callback6 = new ViewClickBinder(this, 6);
        callback22 = new ViewClickBinder(this, 22);
        callback3 = new ViewClickBinder(this, 3);
        callback15 = new ViewClickBinder(this, 15);
        callback16 = new ViewClickBinder(this, 16);
        callback4 = new ViewClickBinder(this, 4);
        // Sets the full-invalidation bit and schedules the first pass, which attaches listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than OR-ing it in, dropping any finer bits. Every mask in
                // executeBindings includes 0x800, so they all match anyway.
                mDirtyFlags = 0x800L;
        }
        // The included loading layout is invalidated together with this binding so both rebind in
        // the same pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the lone 0x40 set by slot 6, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included layout still has its own bindings to run, even if
        // this binding's flags are clear.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the delegate. Any other id is left unset and reported back as false.
        if (1 == variableId) {
            setDelegate((EditSumViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable EditSumViewDelegate Delegate) {
        this.delegate = Delegate;
        synchronized(this) {
            // Bit 0x400 appears in every read mask except the listener block's 0x800, so a new
            // delegate rereads all values but does not reattach click listeners. That is not
            // needed, since each click reads this.delegate when it fires.
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id 1 as setVariable so observers of this binding learn that the delegate
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout's LiveData observers follow the same lifecycle
        // as this binding's.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration in executeBindings, not
        // the LiveData's name. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to viewModel.getMonthTitle().
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                // Slot 1 is registered to viewModel.getInputFocused().
                return onSaveEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                // Slot 2 is registered to viewModel.getKeyboardVisible().
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                // Slot 3 is registered to viewModel.getTagName().
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                // Slot 4 is registered to viewModel.getTitleDate().
                return onDescriptionChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                // Slot 5 is registered to viewModel.getButtonVisible().
                return onEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                // Slot 6 carries the included loading layout binding, not a LiveData.
                return onPlaceholderChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 7 :
                // Slot 7 is registered to viewModel.getTitleIcon().
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                // Slot 8 is registered to viewModel.getRefreshing().
                return onEmptyChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                // Slot 9 is registered to viewModel.getHintVisible().
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(MutableLiveData<String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-object change id, which is what LiveData observers report. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches mask 0xc01, which rereads the month title and sets
                    // monthText.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSaveEnabledChanged(MutableLiveData<Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches mask 0xc02, which rereads input focus and toggles
                    // mboundView24.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches mask 0xc04, which rereads keyboard visibility for
                    // keyboardLayout.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 matches mask 0xc08, which rereads the tag name and sets tagNameEdit.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 matches mask 0xc10, which rereads getTitleDate() and sets
                    // titleText.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditableChanged(MutableLiveData<Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 matches mask 0xc20, which rereads button visibility for
                    // mboundView21 and buttonView.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaceholderChanged(LayoutPlaceholderLoadingBinding Delegate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 only marks the binding as pending.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 matches mask 0xc80, which rereads the title icon for mboundView15.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 matches mask 0xd00, which rereads the refreshing flag for four
                    // views.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 matches mask 0xe00, which rereads getHintVisible() for
                    // mboundView19 and panelView.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the values whose dirty bits are set, then writes them
     * into the views under the same masks. A value is only written in a pass where it was also
     * read, so the fallback defaults never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the delegate once so the whole pass uses a single consistent delegate, even if
        // setDelegate runs at the same time.
        EditSumViewDelegate delegate = this.delegate;
        boolean keyboardVisible;
        String tagName;
        boolean buttonVisible;
        TagsAdapter tagsAdapter;
        int placeholderRes;
        Integer titleIcon;
        boolean refreshing;
        EditSumAdapter sumAdapter;
        boolean panelVisible;
        GridLayoutManager layoutManager;
        String monthTitle;
        String title;
        boolean inputFocused;

        // 0xfbf covers every bit from 0x1 to 0x800 except 0x40. Example: flags equal to 0x40 alone
        // skip every view-model read.
        if ((dirtyFlags & 0xfbfL) != 0L) {
            EditSumViewModel viewModel;
            // With no delegate, every updateLiveDataRegistration below is passed null. That drops
            // the observer on the previous LiveData and leaves each value null, false or 0.
            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<String> viewModelMonthTitle;
                if (viewModel != null) {
                    viewModelMonthTitle = viewModel.getMonthTitle();
                } else {
                    viewModelMonthTitle = null;
                }
                // Moves the slot 0 observer to the current LiveData instance. A view model that
                // returns a new LiveData is followed, and the old one stops notifying.
                updateLiveDataRegistration(0, viewModelMonthTitle);
                if (viewModelMonthTitle != null) {
                    monthTitle = viewModelMonthTitle.getValue();
                } else {
                    monthTitle = null;
                }
            } else {
                monthTitle = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<Boolean> viewModelInputFocused;
                if (viewModel != null) {
                    viewModelInputFocused = viewModel.getInputFocused();
                } else {
                    viewModelInputFocused = null;
                }
                updateLiveDataRegistration(1, viewModelInputFocused);
                // safeUnbox turns a null Boolean, whether from a missing LiveData or an unset
                // value, into false instead of throwing.
                inputFocused = ViewDataBinding.safeUnbox(viewModelInputFocused != null ? viewModelInputFocused.getValue() : null);
            } else {
                inputFocused = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<Boolean> viewModelKeyboardVisible;
                if (viewModel != null) {
                    viewModelKeyboardVisible = viewModel.getKeyboardVisible();
                } else {
                    viewModelKeyboardVisible = null;
                }
                updateLiveDataRegistration(2, viewModelKeyboardVisible);
                // When false, keyboardLayout is hidden. The actual view change comes from
                // bindVisibility.
                keyboardVisible = ViewDataBinding.safeUnbox(viewModelKeyboardVisible != null ? viewModelKeyboardVisible.getValue() : null);
            } else {
                keyboardVisible = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData<String> viewModelTagName;
                if (viewModel != null) {
                    viewModelTagName = viewModel.getTagName();
                } else {
                    viewModelTagName = null;
                }
                updateLiveDataRegistration(3, viewModelTagName);
                if (viewModelTagName != null) {
                    tagName = viewModelTagName.getValue();
                } else {
                    tagName = null;
                }
            } else {
                tagName = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleDate();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<Boolean> viewModelButtonVisible;
                if (viewModel != null) {
                    viewModelButtonVisible = viewModel.getButtonVisible();
                } else {
                    viewModelButtonVisible = null;
                }
                updateLiveDataRegistration(5, viewModelButtonVisible);
                // A null LiveData or value gives false, so buttonVisible treats "unknown" the same
                // as "hidden".
                buttonVisible = ViewDataBinding.safeUnbox(viewModelButtonVisible != null ? viewModelButtonVisible.getValue() : null);
            } else {
                buttonVisible = false;
            }
            // These four values are plain getters with no LiveData. They are reread only when the
            // delegate changes (0x400) or on full invalidation (0x800), and changing them inside
            // the view model alone does not refresh the views.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                tagsAdapter = viewModel.getTagsAdapter();
                placeholderRes = viewModel.getPlaceholderRes();
                sumAdapter = viewModel.getMAdapter();
                layoutManager = viewModel.getGridLayoutManager();
            } else {
                tagsAdapter = null;
                placeholderRes = 0;
                sumAdapter = null;
                layoutManager = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<Integer> viewModelTitleIcon;
                if (viewModel != null) {
                    viewModelTitleIcon = viewModel.getTitleIcon();
                } else {
                    viewModelTitleIcon = null;
                }
                // Slot 7 skips slot 6, which belongs to the included loading binding.
                updateLiveDataRegistration(7, viewModelTitleIcon);
                if (viewModelTitleIcon != null) {
                    // Stays a boxed Integer, so a null value reaches setImageRes as null rather
                    // than 0.
                    titleIcon = viewModelTitleIcon.getValue();
                } else {
                    titleIcon = null;
                }
            } else {
                titleIcon = null;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData<Boolean> viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getRefreshing();
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(8, viewModelRefreshing);
                // Drives four views at once in the apply phase below.
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<Boolean> viewModelPanelVisible;
                if (viewModel != null) {
                    // Slot 9 is registered to getHintVisible() and stored as panelVisible.
                    viewModelPanelVisible = viewModel.getHintVisible();
                } else {
                    viewModelPanelVisible = null;
                }
                updateLiveDataRegistration(9, viewModelPanelVisible);
                panelVisible = ViewDataBinding.safeUnbox(viewModelPanelVisible != null ? viewModelPanelVisible.getValue() : null);
            } else {
                panelVisible = false;
            }
        } else {
            // These defaults only satisfy definite assignment. No write below runs in this case,
            // because every apply mask is a subset of 0xfbf.
            refreshing = false;
            layoutManager = null;
            sumAdapter = null;
            panelVisible = false;
            titleIcon = null;
            monthTitle = null;
            inputFocused = false;
            keyboardVisible = false;
            title = null;
            buttonVisible = false;
            tagName = null;
            tagsAdapter = null;
            placeholderRes = 0;
        }
        // The listeners close over no values and each click reads this.delegate when it fires.
        // Attaching them once per full invalidation is therefore enough.
        if ((dirtyFlags & 0x800L) != 0L) {
            // click listeners and the tag name text watcher are bound once
            ViewBindingAdapters.bindThrottledClick(this.cancelLayout, callback10, null);
            ViewBindingAdapters.bindThrottledClick(this.editModeLayout, callback9, null);
            ViewBindingAdapters.bindThrottledClick(this.addPicLayout, callback11, null);
            ViewBindingAdapters.bindThrottledClick(this.reloadImage, callback1, null);
            ViewBindingAdapters.bindThrottledClick(this.firstTabImage, callback2, null);
            ViewBindingAdapters.bindThrottledClick(this.enterEditTextView, callback18, null);
            ViewBindingAdapters.bindThrottledClick(this.dismissLayout, callback12, null);
            ViewBindingAdapters.bindThrottledClick(this.sumEditorText, callback16, null);
            ViewBindingAdapters.bindThrottledClick(this.startRecordText, callback19, null);
            ViewBindingAdapters.bindThrottledClick(this.listSwitchText, callback6, null);
            ViewBindingAdapters.bindThrottledClick(this.secondTabText, callback7, null);
            // Passes a limit of 10 for tagNameEdit through the project's own setMaxCounts adapter.
            ViewBindingKt.setMaxCounts(this.tagNameEdit, 10);
            // Only the after-change listener is set. The three nulls leave the before, on and
            // after text callbacks empty, and textInverseListener is the route back into
            // viewModel.tagName.
            TextViewBindingAdapter.setTextWatcher(this.tagNameEdit, null, null, null, textInverseListener);
            ViewBindingAdapters.bindThrottledClick(this.mboundView13, callback8, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView19, callback13, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView20, callback14, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView21, callback15, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView24, callback17, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView28, callback20, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView3, callback3, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView30, callback21, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView32, callback23, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView33, callback24, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView34, callback25, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView5, callback5, null);
            ViewBindingAdapters.bindThrottledClick(this.titleText, callback4, null);
            ViewBindingAdapters.bindThrottledClick(this.monthText, callback22, null);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // The same refreshing flag sets the visibility of firstTabImage, secondTabText,
            // mboundView28 and refreshingText together.
            ViewBindingAdapters.bindVisibility(this.firstTabImage, refreshing);
            ViewBindingAdapters.bindVisibility(this.secondTabText, refreshing);
            ViewBindingAdapters.bindVisibility(this.mboundView28, refreshing);
            ViewBindingAdapters.bindVisibility(this.refreshingText, refreshing);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // Runs before the watcher from the listener block could echo this value back.
            // Unchanged text is skipped by setText, so a write that came from the inverse listener
            // ends here.
            TextViewBindingAdapter.setText(this.tagNameEdit, tagName);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.keyboardLayout, keyboardVisible);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Hands the delegate, or null, to the included layout every time the delegate changes
            // or on full invalidation.
            this.loadingLayout.setLoadingStateOwner(delegate);
            // The layout manager is set before the adapter so the tag list lays out its first
            // items with the grid.
            RecyclerViewBindingAdapters.bindLayoutManager(this.mboundView23, layoutManager);
            RecyclerViewBindingAdapters.bindAdapter(this.mboundView23, tagsAdapter);
            // With no view model, placeholderRes stays 0 and resource 0 is passed to setImageRes.
            ImageBindingAdapters.setImageRes(this.mboundView29, Integer.valueOf(placeholderRes));
            // sumList gets the view model's EditSumAdapter, or null when there is no view model,
            // which detaches the previous adapter.
            RecyclerViewBindingAdapters.bindAdapter(this.sumList, sumAdapter);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // titleIcon may be null, either when the LiveData is missing or when its value is
            // unset.
            ImageBindingAdapters.setImageRes(this.mboundView15, titleIcon);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // mboundView19 and panelView always share the same visibility.
            ViewBindingAdapters.bindVisibility(this.mboundView19, panelVisible);
            ViewBindingAdapters.bindVisibility(this.panelView, panelVisible);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // mboundView21 and buttonView always share the same visibility.
            ViewBindingAdapters.bindVisibility(this.mboundView21, buttonVisible);
            ViewBindingAdapters.bindVisibility(this.buttonView, buttonVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // mboundView24 is shown only while input is focused.
            ViewBindingAdapters.bindVisibility(this.mboundView24, inputFocused);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // titleText receives getTitleDate(), and null when that is missing.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // monthText receives getMonthTitle(), and null when that is missing.
            TextViewBindingAdapter.setText(this.monthText, monthTitle);
        }
        // Runs the included layout's pending bindings last, after the loading state owner was set
        // above in the same pass.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int viewId, View callbackArg_0) {
        switch(viewId) {
            // Index 10 comes from cancelLayout.
            case 10: {
                // localize variables for thread safety
                // delegate.cancelEdit()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateCancelEdit = this.delegate;


                delegateJavaLangObjectNull = (DelegateCancelEdit) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateCancelEdit.cancelEdit();
                }
                break;
            }
            // Index 22 comes from monthText.
            case 22: {
                // localize variables for thread safety
                // delegate.switchToCalendar()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSwitchToCalendar = this.delegate;


                delegateJavaLangObjectNull = (DelegateSwitchToCalendar) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSwitchToCalendar.switchToCalendar();
                }
                break;
            }
            // Index 13 comes from mboundView19.
            case 13: {
                // localize variables for thread safety
                // delegate.finishEdit()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateFinishEdit = this.delegate;


                delegateJavaLangObjectNull = (DelegateFinishEdit) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateFinishEdit.finishEdit();
                }
                break;
            }
            // Index 5 comes from mboundView5.
            case 5: {
                // localize variables for thread safety
                // delegate.stopRecording()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateStopRecording = this.delegate;


                delegateJavaLangObjectNull = (DelegateStopRecording) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateStopRecording.stopRecording();
                }
                break;
            }
            // Index 11 comes from addPicLayout.
            case 11: {
                // localize variables for thread safety
                // delegate.addPic2()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateAddPic2 = this.delegate;


                delegateJavaLangObjectNull = (DelegateAddPic2) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateAddPic2.addPic2();
                }
                break;
            }
            // Index 15 comes from mboundView21.
            case 15: {
                // localize variables for thread safety
                // delegate.resetState()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateResetState = this.delegate;


                delegateJavaLangObjectNull = (DelegateResetState) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateResetState.resetState();
                }
                break;
            }
            // Index 18 comes from enterEditTextView.
            case 18: {
                // localize variables for thread safety
                // delegate.enterEditMode()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateEnterEditMode = this.delegate;


                delegateJavaLangObjectNull = (DelegateEnterEditMode) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateEnterEditMode.enterEditMode();
                }
                break;
            }
            // Index 25 comes from mboundView34.
            case 25: {
                // localize variables for thread safety
                // delegate.selectTab(0)
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSelectTab = this.delegate;


                delegateJavaLangObjectNull = (DelegateSelectTab) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSelectTab.selectTab(0);
                }
                break;
            }
            // Index 6 comes from listSwitchText.
            case 6: {
                // localize variables for thread safety
                // delegate.switchToList()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSwitchToList = this.delegate;


                delegateJavaLangObjectNull = (DelegateSwitchToList) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSwitchToList.switchToList();
                }
                break;
            }
            // Index 3 comes from mboundView3.
            case 3: {
                // localize variables for thread safety
                // delegate.stopRecording()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateStopRecording = this.delegate;


                delegateJavaLangObjectNull = (DelegateStopRecording) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateStopRecording.stopRecording();
                }
                break;
            }
            // Index 21 comes from mboundView30.
            case 21: {
                // localize variables for thread safety
                // delegate.switchToCalendar()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSwitchToCalendar = this.delegate;


                delegateJavaLangObjectNull = (DelegateSwitchToCalendar) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSwitchToCalendar.switchToCalendar();
                }
                break;
            }
            // Index 17 comes from mboundView24.
            case 17: {
                // localize variables for thread safety
                // delegate.enterEditMode()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateEnterEditMode = this.delegate;


                delegateJavaLangObjectNull = (DelegateEnterEditMode) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateEnterEditMode.enterEditMode();
                }
                break;
            }
            // Index 12 comes from dismissLayout.
            case 12: {
                // localize variables for thread safety
                // delegate.onDismiss()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateOnDismiss = this.delegate;


                delegateJavaLangObjectNull = (DelegateOnDismiss) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateOnDismiss.onDismiss();
                }
                break;
            }
            // Index 20 comes from mboundView28.
            case 20: {
                // localize variables for thread safety
                // delegate.selectTab(0)
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSelectTab = this.delegate;


                delegateJavaLangObjectNull = (DelegateSelectTab) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSelectTab.selectTab(0);
                }
                break;
            }
            // Index 19 comes from startRecordText.
            case 19: {
                // localize variables for thread safety
                // delegate.startRecording()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateStartRecording = this.delegate;


                delegateJavaLangObjectNull = (DelegateStartRecording) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateStartRecording.startRecording();
                }
                break;
            }
            // Index 2 comes from firstTabImage and selects tab 0, as indices 20 and 25 also do.
            case 2: {
                // localize variables for thread safety
                // delegate.selectTab(0)
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSelectTab = this.delegate;


                delegateJavaLangObjectNull = (DelegateSelectTab) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSelectTab.selectTab(0);
                }
                break;
            }
            // Index 1 comes from reloadImage.
            case 1: {
                // localize variables for thread safety
                // delegate.reloadData()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateReloadData = this.delegate;


                delegateJavaLangObjectNull = (DelegateReloadData) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateReloadData.reloadData();
                }
                break;
            }
            // Index 24 comes from mboundView33.
            case 24: {
                // localize variables for thread safety
                // delegate.switchToCalendar()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSwitchToCalendar = this.delegate;


                delegateJavaLangObjectNull = (DelegateSwitchToCalendar) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSwitchToCalendar.switchToCalendar();
                }
                break;
            }
            // Index 23 comes from mboundView32.
            case 23: {
                // localize variables for thread safety
                // delegate.switchToCalendar()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSwitchToCalendar = this.delegate;


                delegateJavaLangObjectNull = (DelegateSwitchToCalendar) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSwitchToCalendar.switchToCalendar();
                }
                break;
            }
            // Index 14 comes from mboundView20 and calls the same finishEdit as index 13.
            case 14: {
                // localize variables for thread safety
                // delegate.finishEdit()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateFinishEdit = this.delegate;


                delegateJavaLangObjectNull = (DelegateFinishEdit) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateFinishEdit.finishEdit();
                }
                break;
            }
            // Index 9 comes from editModeLayout.
            case 9: {
                // localize variables for thread safety
                // delegate.toggleEditMode()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateToggleEditMode = this.delegate;


                delegateJavaLangObjectNull = (DelegateToggleEditMode) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateToggleEditMode.toggleEditMode();
                }
                break;
            }
            // Index 4 comes from titleText. It calls the same stopRecording as indices 3 and 5.
            case 4: {
                // localize variables for thread safety
                // delegate.stopRecording()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateStopRecording = this.delegate;


                delegateJavaLangObjectNull = (DelegateStopRecording) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateStopRecording.stopRecording();
                }
                break;
            }
            // Index 16 comes from sumEditorText.
            case 16: {
                // localize variables for thread safety
                // delegate.showSumEditor()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateShowSumEditor = this.delegate;


                delegateJavaLangObjectNull = (DelegateShowSumEditor) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateShowSumEditor.showSumEditor();
                }
                break;
            }
            // Index 8 comes from mboundView13.
            case 8: {
                // localize variables for thread safety
                // delegate.requestPermissions()
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateRequestPermissions = this.delegate;


                delegateJavaLangObjectNull = (DelegateRequestPermissions) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateRequestPermissions.requestPermissions();
                }
                break;
            }
            // Index 7 comes from secondTabText and is the only click that selects tab 1.
            case 7: {
                // localize variables for thread safety
                // delegate.selectTab(1)
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate
                EditSumViewDelegate DelegateSelectTab = this.delegate;


                delegateJavaLangObjectNull = (DelegateSelectTab) != (null);
                if (delegateJavaLangObjectNull) {


                    DelegateSelectTab.selectTab(1);
                }
                break;
            }
        }
    }
}
