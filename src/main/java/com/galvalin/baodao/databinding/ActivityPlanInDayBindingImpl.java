/*
 * Binds the plan-in-day screen layout to a PlanInDayViewDelegate and the view model it returns.
 * Nine view-model LiveData values and the included placeholder binding each own one bit from 0x1
 * to 0x200 in mDirtyFlags; the delegate owns 0x400 and a full rebind owns 0x800. Observers
 * registered through updateLiveDataRegistration call onFieldChange, which sets the matching bit so
 * a rebind is scheduled. executeBindings then takes and clears the bits, re-reads only the values
 * whose bits are set, and pushes them into images, visibility, selection and text. Sixteen click
 * callbacks route taps into onViewClick, which calls one delegate method per index, and an inverse
 * listener copies edits in etInput back into the view model.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.planinday.PlanInDayAdapter;
import com.galvalin.baodao.ui.planinday.PlanInDayViewDelegate;
import com.galvalin.baodao.ui.planinday.PlanInDayViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Implements IndexedClickListener so that a single onViewClick method can serve every click
 * callback created in the constructor.
 */
public class ActivityPlanInDayBindingImpl extends ActivityPlanInDayBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 43 slots. Index 29 holds the included layout and 30 to 42 hold
        // views found only by id. mapBindings fills the lower indices from the layout's binding
        // tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        String[] includeLayoutNames0 = new String[]{"layout_placeholder_loading"};
        int[] includeLayouts0 = new int[]{29};
        int[] includeLayoutRes0 = new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading};
        // Declares the include as a child of the view at index 0, the root, and stores its binding
        // at index 29.
        sIncludes.setIncludes(0, includeLayoutNames0, includeLayouts0, includeLayoutRes0);
        // Maps the ids of views that have an id but no bound expressions to binding indices 30 to
        // 42, so that mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 30);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calender, 31);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendarView2, 32);
        sViewsWithIds.put(com.galvalin.baodao.R.id.llWeeks, 33);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yuyinbg, 34);
        sViewsWithIds.put(com.galvalin.baodao.R.id.shuohua, 35);
        sViewsWithIds.put(com.galvalin.baodao.R.id.kuaisuyuyin, 36);
        sViewsWithIds.put(com.galvalin.baodao.R.id.scjh, 37);
        sViewsWithIds.put(com.galvalin.baodao.R.id.meiyouneirong, 38);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yuyinbg2, 39);
        sViewsWithIds.put(com.galvalin.baodao.R.id.shuohua2, 40);
        sViewsWithIds.put(com.galvalin.baodao.R.id.meiyoutingdao, 41);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yiyintishi, 42);
    }

    /**
     * Root view taken from bindings[0].
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The click callbacks are created once in the constructor and never replaced. The number in
     * each name is the index passed to ViewClickBinder and matched in onViewClick. It does not say
     * which view the callback serves; that wiring is in executeBindings.
     */
    @Nullable
    private final ViewClickConsumer mCallback13;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback5;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback14;
    @Nullable
    private final ViewClickConsumer mCallback6;
    @Nullable
    private final ViewClickConsumer mCallback11;
    @Nullable
    private final ViewClickConsumer mCallback12;
    @Nullable
    private final ViewClickConsumer mCallback16;
    @Nullable
    private final ViewClickConsumer mCallback15;
    @Nullable
    private final ViewClickConsumer mCallback9;
    @Nullable
    private final ViewClickConsumer mCallback10;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback7;
    @Nullable
    private final ViewClickConsumer mCallback4;
    @Nullable
    private final ViewClickConsumer mCallback8;
    /**
     * Attached to etInput only during a full rebind. If the delegate, its view model or
     * contentText is null, the edit is dropped without error.
     */
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into delegate.viewModel.contentText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            PlanInDayViewDelegate delegate = mDelegate;
            if (delegate != null) {
                PlanInDayViewModel viewModel = delegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelContentText = viewModel.getContentText();
                    if (viewModelContentText != null) {
                        // Setting the value sets bit 0x80, so executeBindings writes the same text
                        // back into etInput. TextViewBindingAdapter.setText skips text that
                        // already matches, which stops this from looping.
                        viewModelContentText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 stand for local fields 0 to 9, and 0x20 is the placeholder. Bit 0x400 is
     * the delegate and 0x800 is a full rebind. The start value of -1 sets every bit until
     * invalidateAll in the constructor replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views the base class does not expose. They come from bindings indices 10, 21, 23, 25,
     * 27, 3, 5 and 7.
     */
    @NonNull
    private final View mboundView10;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final ImageView mboundView25;
    @NonNull
    private final ImageView mboundView27;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TitleTextView mboundView5;
    @NonNull
    private final View mboundView7;


    /**
     * mapBindings walks root and returns the 43-slot array, which the private constructor then
     * unpacks.
     */
    public ActivityPlanInDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ActivityPlanInDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count. It matches ids 0 to 9, which onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 10
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[4]
                , (TitleTextView) bindings[16]
                , (ImageView) bindings[28]
                , (ImageView) bindings[15]
                , (ImageView) bindings[11]
                , (CalendarView) bindings[32]
                , (CalendarLayout) bindings[31]
                , (View) bindings[18]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[17]
                , (EditText) bindings[9]
                , (FrameLayout) bindings[24]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[22]
                , (FrameLayout) bindings[26]
                , (LayoutPlaceholderLoadingBinding) bindings[29]
                , (ConstraintLayout) bindings[36]
                , (LinearLayout) bindings[33]
                , (TitleTextView) bindings[38]
                , (ImageView) bindings[41]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[30]
                , (TitleTextView) bindings[37]
                , (TextView) bindings[35]
                , (View) bindings[40]
                , (View) bindings[19]
                , (ImageView) bindings[42]
                , (View) bindings[34]
                , (View) bindings[39]
        );
        // Each call clears the binding tag that mapBindings used to find the view. After that the
        // tag no longer marks the view.
        this.ivBack.setTag(null);
        this.ivAdd.setTag(null);
        this.ivCalendar.setTag(null);
        this.tvDate.setTag(null);
        this.tvWeek.setTag(null);
        this.layoutTop.setTag(null);
        this.tvTitle.setTag(null);
        this.ivPrev.setTag(null);
        this.ivNext.setTag(null);
        this.ivSearch.setTag(null);
        this.viewDivider.setTag(null);
        this.layoutCalendar.setTag(null);
        this.layoutContent.setTag(null);
        this.etInput.setTag(null);
        this.flOne.setTag(null);
        this.flTwo.setTag(null);
        this.flThree.setTag(null);
        this.flFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TitleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.viewBottom.setTag(null);
        // setRootTag links root to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new ViewClickBinder(this, 13);
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback5 = new ViewClickBinder(this, 5);
        mCallback2 = new ViewClickBinder(this, 2);
        mCallback14 = new ViewClickBinder(this, 14);
        mCallback6 = new ViewClickBinder(this, 6);
        mCallback11 = new ViewClickBinder(this, 11);
        mCallback12 = new ViewClickBinder(this, 12);
        mCallback16 = new ViewClickBinder(this, 16);
        mCallback15 = new ViewClickBinder(this, 15);
        mCallback9 = new ViewClickBinder(this, 9);
        mCallback10 = new ViewClickBinder(this, 10);
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback7 = new ViewClickBinder(this, 7);
        mCallback4 = new ViewClickBinder(this, 4);
        mCallback8 = new ViewClickBinder(this, 8);
        // invalidateAll sets 0x800, so the first executeBindings reads every view-model value and
        // attaches every click handler and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x800 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x800L;
        }
        // Invalidates the included binding as well, so it rebinds in the same pass.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any bit of this binding is set, or if the included layout
            // has pending bindings of its own.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout can observe its own LiveData. Data binding
        // only follows LiveData changes when a lifecycle owner is set.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the delegate. Any other id returns false, which tells the caller this
        // binding does not declare that variable.
        if (1 == variableId) {
            setDelegate((PlanInDayViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable PlanInDayViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized (this) {
            // Bit 0x400 is in every view-model mask. A new delegate therefore makes the binding
            // re-read all nine LiveData values and move the observers to the new view model's
            // instances. It does not reattach click handlers, which need 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of the bindable delegate property, using the same id 1 as
        // setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object observed under localFieldId changes. The id chooses the handler
        // and the cast type. An unknown id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onIntDirty1((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onIntDirty2((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onStringDirty4((MutableLiveData<String>) object, fieldId);
            case 3:
                return onIntDirty8((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onBoolDirty16((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onPlaceholderDirty32((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 6:
                return onBoolDirty64((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onStringDirty80((MutableLiveData<String>) object, fieldId);
            case 8:
                return onBoolDirty256((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onBoolDirty512((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onIntDirty1(MutableLiveData<Integer> ViewModelIconResId, int fieldId) {
        // fieldId 0 means the whole object changed, which is how LiveData updates arrive. Only
        // then is the bit set and true returned, so a rebind is scheduled. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1, priority, using bit 0x2.
     */
    private boolean onIntDirty2(MutableLiveData<Integer> ViewModelPriority, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, dateTitle, using bit 0x4.
     */
    private boolean onStringDirty4(MutableLiveData<String> ViewModelDateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, backgroundResId, using bit 0x8.
     */
    private boolean onIntDirty8(MutableLiveData<Integer> ViewModelBackgroundResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, teacherVisible, using bit 0x10.
     */
    private boolean onBoolDirty16(MutableLiveData<Boolean> ViewModelTeacherVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x20 on its own. Setting it still makes
     * hasPendingBindings true, so a pass runs and ends with executeBindingsOn for the included
     * layout.
     */
    private boolean onPlaceholderDirty32(LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, inputVisible, using bit 0x40.
     */
    private boolean onBoolDirty64(MutableLiveData<Boolean> ViewModelInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, contentText, using bit 0x80.
     */
    private boolean onStringDirty80(MutableLiveData<String> ViewModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, loadingVisible, using bit 0x100.
     */
    private boolean onBoolDirty256(MutableLiveData<Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, listening, using bit 0x200.
     */
    private boolean onBoolDirty512(MutableLiveData<Boolean> ViewModelListening, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change that arrives during
        // the pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanInDayViewDelegate delegate = mDelegate;
        Integer viewModelIconResId;
        Integer viewModelBackgroundResId;
        PlanInDayAdapter viewModelAdapter;
        boolean viewModelInputVisible;
        boolean viewModelInputHidden;
        boolean viewModelLoadingVisible;
        boolean viewModelListening;
        String viewModelDateTitle;
        boolean viewModelTeacherVisible;
        boolean viewModelPriority0;
        boolean viewModelPriorityInt3;
        String viewModelContentText;
        boolean viewModelPlanType;
        boolean viewModelPriorityInt1;
        boolean viewModelPriorityInt2;

        // 0xfdf is every bit except 0x20. A change to the placeholder alone, 0x20, skips the
        // view-model reads and only runs executeBindingsOn at the end.
        if ((dirtyFlags & 0xfdfL) != 0) {
            PlanInDayViewModel viewModel;
            // A null delegate gives a null view model. Every value below then falls back to null
            // or false, and its observer registration is cleared.
            if (delegate != null) {
                viewModel = delegate.getViewModel();
            } else {
                viewModel = null;
            }

            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Integer> viewModelIconResId2 = viewModel != null ? viewModel.getIconResId() : null;
                // updateLiveDataRegistration moves the observer for field 0 onto the current
                // LiveData and drops the previous one, so a replaced view model is followed.
                // Passing null only unregisters.
                updateLiveDataRegistration(0, viewModelIconResId2);
                viewModelIconResId = viewModelIconResId2 != null ? viewModelIconResId2.getValue() : null;
            } else {
                viewModelIconResId = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Integer> viewModelPriority2 = viewModel != null ? viewModel.getPriority() : null;
                updateLiveDataRegistration(1, viewModelPriority2);
                // safeUnbox turns a null value into 0, and the four flags record which of 0 to 3
                // the priority is. For example, null gives 0, so only viewModelPriority0 is true,
                // while 7 leaves all four false.
                int viewModelPriorityInt0 = ViewDataBinding.safeUnbox(viewModelPriority2 != null ? viewModelPriority2.getValue() : null);
                viewModelPriority0 = viewModelPriorityInt0 == 0;
                viewModelPriorityInt3 = viewModelPriorityInt0 == 3;
                viewModelPriorityInt2 = viewModelPriorityInt0 == 2;
                viewModelPriorityInt1 = viewModelPriorityInt0 == 1;
            } else {
                viewModelPriorityInt1 = false;
                viewModelPriority0 = false;
                viewModelPriorityInt3 = false;
                viewModelPriorityInt2 = false;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> viewModelDateTitle2 = viewModel != null ? viewModel.getDateTitle() : null;
                updateLiveDataRegistration(2, viewModelDateTitle2);
                viewModelDateTitle = viewModelDateTitle2 != null ? viewModelDateTitle2.getValue() : null;
            } else {
                viewModelDateTitle = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Integer> viewModelBackgroundResId2 = viewModel != null ? viewModel.getBackgroundResId() : null;
                updateLiveDataRegistration(3, viewModelBackgroundResId2);
                viewModelBackgroundResId = viewModelBackgroundResId2 != null ? viewModelBackgroundResId2.getValue() : null;
            } else {
                viewModelBackgroundResId = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Boolean> viewModelTeacherVisible2 = viewModel != null ? viewModel.getTeacherVisible() : null;
                updateLiveDataRegistration(4, viewModelTeacherVisible2);
                viewModelTeacherVisible = ViewDataBinding.safeUnbox(viewModelTeacherVisible2 != null ? viewModelTeacherVisible2.getValue() : null);
            } else {
                viewModelTeacherVisible = false;
            }
            // planType and the adapter are plain getters with no observer. They are re-read only
            // when the delegate changes or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0) {
                int viewModelPlanType2;
                if (viewModel != null) {
                    viewModelPlanType2 = viewModel.getPlanType();
                    viewModelAdapter = viewModel.getMAdapter();
                } else {
                    viewModelPlanType2 = 0;
                    viewModelAdapter = null;
                }
                // Only planType 2 gives true for tvDate's visibility. A null view model gives 0,
                // and therefore false.
                viewModelPlanType = viewModelPlanType2 == 2;
            } else {
                viewModelAdapter = null;
                viewModelPlanType = false;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> viewModelInputVisible2 = viewModel != null ? viewModel.getInputVisible() : null;
                updateLiveDataRegistration(6, viewModelInputVisible2);
                viewModelInputVisible = ViewDataBinding.safeUnbox(viewModelInputVisible2 != null ? viewModelInputVisible2.getValue() : null);
                // The inverse value drives ivPrev. For example, true passes true for
                // layoutCalendar and mboundView7 but false for ivPrev.
                viewModelInputHidden = !viewModelInputVisible;
            } else {
                viewModelInputVisible = false;
                viewModelInputHidden = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> viewModelContentText2 = viewModel != null ? viewModel.getContentText() : null;
                updateLiveDataRegistration(7, viewModelContentText2);
                viewModelContentText = viewModelContentText2 != null ? viewModelContentText2.getValue() : null;
            } else {
                viewModelContentText = null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> viewModelLoadingVisible2 = viewModel != null ? viewModel.getLoadingVisible() : null;
                updateLiveDataRegistration(8, viewModelLoadingVisible2);
                viewModelLoadingVisible = ViewDataBinding.safeUnbox(viewModelLoadingVisible2 != null ? viewModelLoadingVisible2.getValue() : null);
            } else {
                viewModelLoadingVisible = false;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Boolean> viewModelListening2 = viewModel != null ? viewModel.getListening() : null;
                updateLiveDataRegistration(9, viewModelListening2);
                viewModelListening = ViewDataBinding.safeUnbox(viewModelListening2 != null ? viewModelListening2.getValue() : null);
            } else {
                viewModelListening = false;
            }
        } else {
            viewModelPlanType = false;
            viewModelLoadingVisible = false;
            viewModelListening = false;
            viewModelIconResId = null;
            viewModelContentText = null;
            viewModelPriorityInt3 = false;
            viewModelInputVisible = false;
            viewModelInputHidden = false;
            viewModelBackgroundResId = null;
            viewModelAdapter = null;
            viewModelPriorityInt2 = false;
            viewModelPriorityInt1 = false;
            viewModelPriority0 = false;
            viewModelTeacherVisible = false;
            viewModelDateTitle = null;
        }
        // Each block below runs for its own bit together with 0x400 and 0x800, and uses the value
        // read above.
        if ((dirtyFlags & 0xc08L) != 0) {
            ImageBindingAdapters.setImageRes(this.ivBack, viewModelBackgroundResId);
        }
        // Click handlers and the text watcher are attached only on a full rebind. The callbacks
        // are final, and onViewClick reads mDelegate at tap time, so a delegate change needs no
        // rewiring.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.ivBack, mCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.ivAdd, mCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.ivCalendar, mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.tvDate, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.tvWeek, mCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutTop, mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.tvTitle, mCallback12, null);
            ViewBindingAdapters.bindThrottledClick(this.ivNext, mCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.ivSearch, mCallback7, null);
            // No before, on or after callbacks are passed. Only the inverse listener is attached,
            // and it runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputandroidTextAttrChanged);
            // Frame taps become positions through onViewClick: flOne goes to index 15 and sends 1,
            // flTwo to 13 and sends 3, flThree to 14 and sends 2, and flFour to 16 and sends 0.
            ViewBindingAdapters.bindThrottledClick(this.flOne, mCallback15, null);
            ViewBindingAdapters.bindThrottledClick(this.flTwo, mCallback13, null);
            ViewBindingAdapters.bindThrottledClick(this.flThree, mCallback14, null);
            ViewBindingAdapters.bindThrottledClick(this.flFour, mCallback16, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView10, mCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView3, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView7, mCallback5, null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageBindingAdapters.setImageRes(this.ivAdd, viewModelIconResId);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewBindingAdapters.bindVisibility(this.tvDate, viewModelPlanType);
            // The included layout's loading owner follows the delegate, so it is updated only when
            // the delegate changes or on a full rebind.
            this.placeholder.setLoadingStateOwner(delegate);
            // The adapter comes from the view model without an observer, so a new adapter takes
            // effect only on a delegate change or a full rebind.
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindingAdapters.bindVisibility(this.ivPrev, viewModelInputHidden);
            ViewBindingAdapters.bindVisibility(this.layoutCalendar, viewModelInputVisible);
            ViewBindingAdapters.bindVisibility(this.mboundView7, viewModelInputVisible);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The listening flag drives six views together, including all four frames.
            ViewBindingAdapters.bindVisibility(this.viewDivider, viewModelListening);
            ViewBindingAdapters.bindVisibility(this.flOne, viewModelListening);
            ViewBindingAdapters.bindVisibility(this.flTwo, viewModelListening);
            ViewBindingAdapters.bindVisibility(this.flThree, viewModelListening);
            ViewBindingAdapters.bindVisibility(this.flFour, viewModelListening);
            ViewBindingAdapters.bindVisibility(this.viewBottom, viewModelListening);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The loading flag is passed both to layoutContent and to mboundView10, and
            // mboundView10 is the view wired to onRefresh.
            ViewBindingAdapters.bindVisibility(this.layoutContent, viewModelLoadingVisible);
            ViewBindingAdapters.bindVisibility(this.mboundView10, viewModelLoadingVisible);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelContentText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Each priority image is selected for exactly one value: mboundView21 for 3,
            // mboundView23 for 2, mboundView25 for 1 and mboundView27 for 0. These values match
            // the positions the frame taps send.
            ViewBindingAdapters.bindSelected(this.mboundView21, viewModelPriorityInt3);
            ViewBindingAdapters.bindSelected(this.mboundView23, viewModelPriorityInt2);
            ViewBindingAdapters.bindSelected(this.mboundView25, viewModelPriorityInt1);
            ViewBindingAdapters.bindSelected(this.mboundView27, viewModelPriority0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapters.bindVisibility(this.mboundView3, viewModelTeacherVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDateTitle);
        }
        // Runs the included layout's pending bindings last, after this binding has updated its own
        // views.
        executeBindingsOn(placeholder);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.closePage();
                }
                break;
            }
            case 2: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.closePage();
                }
                break;
            }
            case 3: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.startDictation();
                }
                break;
            }
            case 4: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onVoiceInput();
                }
                break;
            }
            case 5: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.startDictation();
                }
                break;
            }
            case 6: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onRefresh();
                }
                break;
            }
            case 7: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.stopDictation();
                }
                break;
            }
            case 8: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.dismissDialog();
                }
                break;
            }
            case 9: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onNextPlan();
                }
                break;
            }
            case 10: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onIconClick();
                }
                break;
            }
            case 11: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.stopDictation();
                }
                break;
            }
            case 12: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onNextPlan();
                }
                break;
            }
            case 13: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    // Index 13 sends position 3, and indices 14, 15 and 16 send 2, 1 and 0. These
                    // are the same values the priority images are selected by.
                    delegate.onPositionChanged(3);
                }
                break;
            }
            case 14: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onPositionChanged(2);
                }
                break;
            }
            case 15: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onPositionChanged(1);
                }
                break;
            }
            case 16: {
                PlanInDayViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onPositionChanged(0);
                }
                break;
            }
            // Indices outside 1 to 16 are ignored.
            default:
                break;
        }
    }
}
