/*
 * Binds a fragment layout to a SumInDayViewModel reached through a SumInDayViewDelegate. LiveData
 * values from the view model drive texts, images, visibility and selection, two edit fields write
 * their text back into the view model, and clicks on 21 views go through one indexed callback to
 * delegate methods. Changes arrive as bits in mDirtyFlags, set by setViewDelegate, invalidateAll
 * and the per-LiveData handlers reached from onFieldChange; executeBindings later takes and clears
 * those bits and updates only the views whose mask matches. An included placeholder loading
 * binding shares the lifecycle owner, the pending-binding check and every binding pass. While the
 * delegate is null, every read yields null, false or status 0 and every click does nothing.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.home.record.suminday.SumInDayAdapter;
import com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate;
import com.galvalin.baodao.ui.home.record.suminday.SumInDayViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class FragmentSumindayBindingImpl extends FragmentSumindayBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the single include: slot 0, the root, holds layout_placeholder_loading, and
     * mapBindings puts that child binding into slot 36 of the array it fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings places them in slots 37 to 44
     * so the superclass constructor can expose them as fields without this class updating them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the full slot count: bound views 0 to 35, the include at 36 and the id-only views
        // 37 to 44.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {36},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.calender, 37);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendarView2, 38);
        sViewsWithIds.put(com.galvalin.baodao.R.id.llWeeks, 39);
        sViewsWithIds.put(com.galvalin.baodao.R.id.contents, 40);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btMi, 41);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yuyinbg, 42);
        sViewsWithIds.put(com.galvalin.baodao.R.id.shuohua, 43);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yiyintishi, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views without an id, held only here so bindings and click handlers can reach them;
     * mboundView14 follows getShowInput and calls closeEditor when clicked (case 8).
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Follows getEditing together with inputEdit and calls showPicker when clicked (case 9).
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Follows getShowInput like mboundView14 and also calls closeEditor when clicked (case 10).
     */
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Shows the string from getMonthLabel, registered under local id 3.
     */
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView2;
    /**
     * mboundView28, 30, 32 and 34 form a four-way selector: each is marked selected for one status
     * value, 3, 2, 1 and 0 respectively, so at most one is selected at a time.
     */
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView34;
    /**
     * Receives the getLoading value in its visibility binding and calls dismissSheet when clicked
     * (case 4).
     */
    @NonNull
    private final android.view.View mboundView6;
    // listener callbacks
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback5;
    /**
     * Each ViewClickBinder is built in the constructor with this binding and the number in its
     * field name, so a click returns to onViewClick with that number as the case to run.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback17;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback18;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback10;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback20;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback15;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback21;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback16;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback9;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback13;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback14;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback7;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback19;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback11;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback8;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mClickCallback12;

    // listeners
    private InverseBindingListener mSearchTextListener = new InverseBindingListener() {
        // Runs when searchEdit's text changes: it reads the current text and stores it in the view
        // model's getContent LiveData, checking delegate, view model and LiveData for null in
        // turn, so a missing link simply drops the edit.
        @Override
        public void onChange() {
            // Inverse of delegate.viewModel.searchText
            //         is viewModel.getContent().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // delegate.viewModel
            com.galvalin.baodao.ui.home.record.suminday.SumInDayViewModel delegateViewModel = null;
            // delegate
            com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate delegate = mDelegate;
            // delegate.viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;
            // delegate.viewModel != null
            boolean delegateViewModelJavaLangObjectNull = false;
            // delegate != null
            boolean delegateJavaLangObjectNull = false;
            // delegate.viewModel.searchText != null
            boolean vmSearchTextJavaLangObjectNull = false;

            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {

                delegateViewModel = delegate.getViewModel();
                delegateViewModelJavaLangObjectNull = (delegateViewModel) != (null);
                if (delegateViewModelJavaLangObjectNull) {

                    vmSearchText = delegateViewModel.getContent();

                    vmSearchTextJavaLangObjectNull = (vmSearchText) != (null);
                    if (vmSearchTextJavaLangObjectNull) {

                        // setValue must run on the main thread, which holds because a TextWatcher
                        // on the EditText drives this listener; the stored value returns through
                        // executeBindings under bit 0x80.
                        vmSearchText.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same two-way pattern for inputEdit, writing into getInputName, the LiveData that
     * executeBindings registers under id 5 and shows back in inputEdit.
     */
    private InverseBindingListener mInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delegate.viewModel.inputText
            //         is viewModel.getInputName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            // delegate.viewModel
            com.galvalin.baodao.ui.home.record.suminday.SumInDayViewModel delegateViewModel = null;
            // delegate
            com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate delegate = mDelegate;
            // delegate.viewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputText = null;
            // delegate.viewModel.inputText != null
            boolean vmInputTextJavaLangObjectNull = false;
            // delegate.viewModel != null
            boolean delegateViewModelJavaLangObjectNull = false;
            // delegate != null
            boolean delegateJavaLangObjectNull = false;

            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {

                delegateViewModel = delegate.getViewModel();
                delegateViewModelJavaLangObjectNull = (delegateViewModel) != (null);
                if (delegateViewModelJavaLangObjectNull) {

                    vmInputText = delegateViewModel.getInputName();

                    vmInputTextJavaLangObjectNull = (vmInputText) != (null);
                    if (vmInputTextJavaLangObjectNull) {

                        vmInputText.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns the 45-slot array laid out by the static
     * block; the private constructor then unpacks that array by slot index.
     */
    public FragmentSumindayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentSumindayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids, 0 to 12, used by updateLiveDataRegistration
        // and onFieldChange. Each cast below must match the slot its view received, e.g. slot 36
        // is the placeholder binding and slot 41 the id-only btMi.
        super(bindingComponent, root, 13
            , (ImageView) bindings[20]
            , (View) bindings[11]
            , (TextView) bindings[19]
            , (ImageView) bindings[41]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[22]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[10]
            , (ImageView) bindings[21]
            , (TitleTextView) bindings[24]
            , (ImageView) bindings[35]
            , (ImageView) bindings[23]
            , (ImageView) bindings[18]
            , (View) bindings[12]
            , (CalendarView) bindings[38]
            , (CalendarLayout) bindings[37]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[25]
            , (View) bindings[40]
            , (EditText) bindings[16]
            , (EditText) bindings[13]
            , (FrameLayout) bindings[31]
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[33]
            , (LayoutPlaceholderLoadingBinding) bindings[36]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[39]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[43]
            , (View) bindings[26]
            , (ImageView) bindings[44]
            , (View) bindings[42]
            );
        // Clearing each tag removes the marker the bound view carried so mapBindings could locate
        // it, leaving the tag free afterwards.
        this.tabImage.setTag(null);
        this.optionTwoView.setTag(null);
        this.dayLabel.setTag(null);
        this.messageLayout.setTag(null);
        this.dayTwoImage.setTag(null);
        this.loadMoreImage.setTag(null);
        this.deleteImage.setTag(null);
        this.optionOneView.setTag(null);
        this.dayOneImage.setTag(null);
        this.headerTitle.setTag(null);
        this.flagBOffImage.setTag(null);
        this.submitImage.setTag(null);
        this.submitButton.setTag(null);
        this.optionThreeView.setTag(null);
        this.flagDView.setTag(null);
        this.flagBLayout.setTag(null);
        this.flagALayout.setTag(null);
        this.searchEdit.setTag(null);
        this.inputEdit.setTag(null);
        this.statusOneFrame.setTag(null);
        this.statusThreeFrame.setTag(null);
        this.statusTwoFrame.setTag(null);
        this.statusZeroFrame.setTag(null);
        this.countImage.setTag(null);
        // Views with expressions but no id are taken from the array here because the superclass
        // has no field for them.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView28 = (ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.flagDBottomView.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // click callbacks; the number is the case handled in onViewClick
        mClickCallback5 = new ViewClickBinder(this, 5);
        mClickCallback17 = new ViewClickBinder(this, 17);
        mClickCallback18 = new ViewClickBinder(this, 18);
        mClickCallback6 = new ViewClickBinder(this, 6);
        mClickCallback10 = new ViewClickBinder(this, 10);
        mClickCallback20 = new ViewClickBinder(this, 20);
        mClickCallback3 = new ViewClickBinder(this, 3);
        mClickCallback15 = new ViewClickBinder(this, 15);
        mClickCallback21 = new ViewClickBinder(this, 21);
        mClickCallback16 = new ViewClickBinder(this, 16);
        mClickCallback4 = new ViewClickBinder(this, 4);
        mClickCallback9 = new ViewClickBinder(this, 9);
        mClickCallback1 = new ViewClickBinder(this, 1);
        mClickCallback13 = new ViewClickBinder(this, 13);
        mClickCallback14 = new ViewClickBinder(this, 14);
        mClickCallback2 = new ViewClickBinder(this, 2);
        mClickCallback7 = new ViewClickBinder(this, 7);
        mClickCallback19 = new ViewClickBinder(this, 19);
        mClickCallback11 = new ViewClickBinder(this, 11);
        mClickCallback8 = new ViewClickBinder(this, 8);
        mClickCallback12 = new ViewClickBinder(this, 12);
        // invalidateAll replaces the initial all-ones mDirtyFlags with only 0x4000, a bit every
        // branch mask in executeBindings contains, so the first pass reads every value and
        // attaches every click handler and text watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, as the delegate; any other id returns false and changes
        // nothing, while a non-delegate object passed with id 1 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // Bit 13 (0x2000) is part of every view-model mask, so a new delegate re-reads every
            // LiveData, moves observers to the new view model's LiveData and rebinds the adapter
            // and placeholder owner.
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged(1) tells listeners on this binding that variable 1 changed;
        // requestRebind then schedules executeBindings instead of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included placeholder gets the same owner so its LiveData observations follow the
        // same lifecycle as this binding's.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings (0 to 3
        // and 5 to 12), or 4 for the placeholder. Each handler sets dirty bit 1 shifted by that
        // id, e.g. id 7 sets 0x80; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 5 :
                return onChangeVmInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmFlagB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmFlagA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmFlagD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmFlagC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCount, int fieldId) {
        // Like every handler below, it treats only fieldId 0, meaning the whole object changed, as
        // a change and returns true so a rebind is requested; other field ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is in no mask tested by executeBindings; it only makes
                    // hasPendingBindings report work, and the pass always ends with
                    // executeBindingsOn(placeholder) anyway.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputText(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> VmLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHintText(androidx.lifecycle.MutableLiveData<java.lang.String> VmHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFlagD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, which is harmless because
                // 0x4000 alone already selects every branch.
                mDirtyFlags = 0x4000L;
        }
        // The placeholder is invalidated as well so both bindings refresh fully in the same pass.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the included placeholder reports
            // its own pending bindings.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a LiveData change that arrives while
        // views are being updated sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDelegate is read once, so the whole pass uses one delegate even if setViewDelegate runs
        // meanwhile.
        SumInDayViewDelegate delegate = mDelegate;
        java.lang.Integer viewModelTabIndexGetValue = null;
        java.lang.String viewModelInputTextGetValue = null;
        boolean viewModelFlagBNot = false;
        boolean viewModelStatusIs1 = false;
        boolean viewModelStatusIs2 = false;
        boolean viewModelStatusIs3 = false;
        java.lang.String viewModelTitleTextGetValue = null;
        boolean viewModelStatusIs0 = false;
        boolean viewModelFlagBGetValue = false;
        java.lang.String viewModelSearchTextGetValue = null;
        java.lang.String viewModelHintTextGetValue = null;
        boolean viewModelFlagAGetValue = false;
        boolean viewModelFlagCGetValue = false;
        java.lang.String viewModelLabelTextGetValue = null;
        boolean viewModelFlagDGetValue = false;
        java.lang.Integer viewModelCountGetValue = null;
        SumInDayAdapter vmAdapter = null;

        // 0x7fef is bits 0 to 14 without bit 4: every view-model value plus the delegate and
        // full-invalidate bits. A change to the placeholder alone skips all reads.
        if ((dirtyFlags & 0x7fefL) != 0) {
            SumInDayViewModel viewModel = null;
            // With no delegate, viewModel stays null, every LiveData below is null,
            // updateLiveDataRegistration drops the old observers and the values fall back to null,
            // false or status 0.
            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            }
            // Each mask pairs one value bit with 0x2000 and 0x4000, so a value is re-read when its
            // LiveData emits, when the delegate changes or on full invalidation; 0x6001 covers
            // getBtnIcon.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData<java.lang.Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getBtnIcon();
                }
                // Moves the observer for id 0 to this LiveData instance, or removes it when null;
                // later emissions reach onFieldChange case 0 and set bit 0x1.
                updateLiveDataRegistration(0, viewModelCount);
                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<java.lang.Integer> viewModelTabIndex = null;
                if (viewModel != null) {
                    // read viewModel.tabIndex
                    viewModelTabIndex = viewModel.getIcon();
                }
                updateLiveDataRegistration(1, viewModelTabIndex);
                if (viewModelTabIndex != null) {
                    // read viewModel.tabIndex.getValue()
                    viewModelTabIndexGetValue = viewModelTabIndex.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<java.lang.Integer> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getPriority();
                }
                updateLiveDataRegistration(2, viewModelStatus);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())
                int viewModelStatusGetValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
                // One of the four flags is true for status 0 to 3 and none for any other value;
                // e.g. status 2 sets only viewModelStatusIs2, which later selects mboundView30
                // alone, and status 5 selects none.
                viewModelStatusIs0 = viewModelStatusGetValue == 0;
                viewModelStatusIs3 = viewModelStatusGetValue == 3;
                viewModelStatusIs2 = viewModelStatusGetValue == 2;
                viewModelStatusIs1 = viewModelStatusGetValue == 1;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getMonthLabel();
                }
                updateLiveDataRegistration(3, viewModelTitleText);
                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getInputName();
                }
                updateLiveDataRegistration(5, viewModelInputText);
                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<java.lang.Boolean> viewModelFlagB = null;
                if (viewModel != null) {
                    // read viewModel.flagB
                    viewModelFlagB = viewModel.getLoading();
                }
                updateLiveDataRegistration(6, viewModelFlagB);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagB.getValue())
                viewModelFlagBGetValue = ViewDataBinding.safeUnbox(viewModelFlagB != null ? viewModelFlagB.getValue() : null);
                viewModelFlagBNot = !viewModelFlagBGetValue;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<java.lang.String> viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getContent();
                }
                updateLiveDataRegistration(7, viewModelSearchText);
                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<java.lang.String> viewModelLabelText = null;
                if (viewModel != null) {
                    // read viewModel.labelText
                    viewModelLabelText = viewModel.getLabel();
                }
                updateLiveDataRegistration(8, viewModelLabelText);
                if (viewModelLabelText != null) {
                    // read viewModel.labelText.getValue()
                    viewModelLabelTextGetValue = viewModelLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<java.lang.String> viewModelHintText = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getHint();
                }
                updateLiveDataRegistration(9, viewModelHintText);
                if (viewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<java.lang.Boolean> viewModelFlagA = null;
                if (viewModel != null) {
                    // read viewModel.flagA
                    viewModelFlagA = viewModel.getShowInput();
                }
                updateLiveDataRegistration(10, viewModelFlagA);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagA.getValue())
                viewModelFlagAGetValue = ViewDataBinding.safeUnbox(viewModelFlagA != null ? viewModelFlagA.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<java.lang.Boolean> viewModelFlagD = null;
                if (viewModel != null) {
                    // read viewModel.flagD
                    viewModelFlagD = viewModel.getListening();
                }
                updateLiveDataRegistration(11, viewModelFlagD);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagD.getValue())
                viewModelFlagDGetValue = ViewDataBinding.safeUnbox(viewModelFlagD != null ? viewModelFlagD.getValue() : null);
            }
            // The adapter is not observed: it is fetched only on a delegate change or full
            // invalidation, so replacing the view model's adapter alone does not reach the
            // RecyclerView.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // read viewModel.adapter
                vmAdapter = viewModel.getAdapter();
            }
            // 0x7000 is bit 12 for getEditing plus the delegate and invalidate bits, the same
            // pattern as the other masks.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<java.lang.Boolean> viewModelFlagC = null;
                if (viewModel != null) {
                    // read viewModel.flagC
                    viewModelFlagC = viewModel.getEditing();
                }
                updateLiveDataRegistration(12, viewModelFlagC);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagC.getValue())
                viewModelFlagCGetValue = ViewDataBinding.safeUnbox(viewModelFlagC != null ? viewModelFlagC.getValue() : null);
            }
        }
        // View updates run only after all reads, each under the same mask as its read, so a view
        // is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x6002L) != 0) {
            // tabImage shows the resource id from getIcon, registered under id 1; a null Integer
            // is passed on as is.
            ImageBindingAdapters.setImageRes(this.tabImage, viewModelTabIndexGetValue);
        }
        // Click handlers and both text watchers are attached only on full invalidation, once after
        // construction or after invalidateAll; they look up mDelegate when fired, so a later
        // setViewDelegate needs no rebinding of them.
        if ((dirtyFlags & 0x4000L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.tabImage, this.mClickCallback13, null);
            ViewBindingAdapters.bindThrottledClick(this.optionTwoView, this.mClickCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.dayLabel, this.mClickCallback12, null);
            ViewBindingAdapters.bindThrottledClick(this.messageLayout, this.mClickCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.dayTwoImage, this.mClickCallback15, null);
            ViewBindingAdapters.bindThrottledClick(this.loadMoreImage, this.mClickCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.deleteImage, this.mClickCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.optionOneView, this.mClickCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.dayOneImage, this.mClickCallback14, null);
            ViewBindingAdapters.bindThrottledClick(this.headerTitle, this.mClickCallback17, null);
            ViewBindingAdapters.bindThrottledClick(this.submitImage, this.mClickCallback16, null);
            ViewBindingAdapters.bindThrottledClick(this.submitButton, this.mClickCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.optionThreeView, this.mClickCallback7, null);
            // Passing the inverse listener last installs a TextWatcher that calls
            // mSearchTextListener when the text changes, closing the two-way link with getContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSearchTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInputTextListener);
            ViewBindingAdapters.bindThrottledClick(this.statusOneFrame, this.mClickCallback20, null);
            ViewBindingAdapters.bindThrottledClick(this.statusThreeFrame, this.mClickCallback18, null);
            ViewBindingAdapters.bindThrottledClick(this.statusTwoFrame, this.mClickCallback19, null);
            ViewBindingAdapters.bindThrottledClick(this.statusZeroFrame, this.mClickCallback21, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView14, this.mClickCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView15, this.mClickCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView17, this.mClickCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView6, this.mClickCallback4, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // dayLabel shows the string from getLabel, id 8, and also calls observeDay(0) when
            // clicked.
            TextViewBindingAdapter.setText(this.dayLabel, viewModelLabelTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // The negated flag lets flagBOffImage take the opposite value from flagBLayout and
            // mboundView6 for the same getLoading value.
            ViewBindingAdapters.bindVisibility(this.flagBOffImage, viewModelFlagBNot);
            ViewBindingAdapters.bindVisibility(this.flagBLayout, viewModelFlagBGetValue);
            ViewBindingAdapters.bindVisibility(this.mboundView6, viewModelFlagBGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // All six views follow getListening together, including the four status frames whose
            // clicks call selectPosition.
            ViewBindingAdapters.bindVisibility(this.flagDView, viewModelFlagDGetValue);
            ViewBindingAdapters.bindVisibility(this.statusOneFrame, viewModelFlagDGetValue);
            ViewBindingAdapters.bindVisibility(this.statusThreeFrame, viewModelFlagDGetValue);
            ViewBindingAdapters.bindVisibility(this.statusTwoFrame, viewModelFlagDGetValue);
            ViewBindingAdapters.bindVisibility(this.statusZeroFrame, viewModelFlagDGetValue);
            ViewBindingAdapters.bindVisibility(this.flagDBottomView, viewModelFlagDGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // flagALayout, mboundView14 and mboundView17 follow getShowInput together.
            ViewBindingAdapters.bindVisibility(this.flagALayout, viewModelFlagAGetValue);
            ViewBindingAdapters.bindVisibility(this.mboundView14, viewModelFlagAGetValue);
            ViewBindingAdapters.bindVisibility(this.mboundView17, viewModelFlagAGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the value
            // stored by mSearchTextListener does not echo back as a second edit.
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // inputEdit and mboundView15 follow getEditing together.
            ViewBindingAdapters.bindVisibility(this.inputEdit, viewModelFlagCGetValue);
            ViewBindingAdapters.bindVisibility(this.mboundView15, viewModelFlagCGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // The hint is set directly on the EditText; a null getHint value, or no view model,
            // passes null.
            this.inputEdit.setHint(viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Text from getInputName, id 5; as with searchEdit, equal text is skipped, so
            // mInputTextListener's write does not loop.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // A delegate change reaches the placeholder as its loading-state owner and rebinds the
            // RecyclerView adapter, which is null when no view model is present.
            placeholder.setLoadingStateOwner(delegate);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, vmAdapter);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // countImage takes its resource id from getBtnIcon, the LiveData registered under id
            // 0.
            ImageBindingAdapters.setImageRes(this.countImage, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // mboundView2 takes the string from getMonthLabel.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The order is reversed against the status value: 3 selects mboundView28 and 0 selects
            // mboundView34.
            ViewBindingAdapters.bindSelected(this.mboundView28, viewModelStatusIs3);
            ViewBindingAdapters.bindSelected(this.mboundView30, viewModelStatusIs2);
            ViewBindingAdapters.bindSelected(this.mboundView32, viewModelStatusIs1);
            ViewBindingAdapters.bindSelected(this.mboundView34, viewModelStatusIs0);
        }
        // The included placeholder binding runs last, on every pass, whatever bits were set.
        executeBindingsOn(placeholder);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int _internalCallbackOtherEvent1, android.view.View callbackArg_0) {
        // The delegate is read when the click happens, so clicks follow the latest
        // setViewDelegate; with a null delegate each case does nothing, and a number with no case
        // falls through the switch untouched.
        com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate delegate = mDelegate;
        switch (_internalCallbackOtherEvent1) {
            // Case 10 comes from mboundView17; case 8, from mboundView14, runs the same
            // closeEditor.
            case 10: {
                // delegate.closeEditor()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.closeEditor();
                }
                break;
            }
            // Cases 21, 20, 19 and 18 come from statusZeroFrame, statusOneFrame, statusTwoFrame
            // and statusThreeFrame and pass positions 0, 1, 2 and 3 in that order.
            case 21: {
                // delegate.selectPosition(0)
                boolean delegateJavaLangObjectNull1 = (delegate) != (null);
                if (delegateJavaLangObjectNull1) {

                    delegate.selectPosition(0);
                }
                break;
            }
            // Case 13 comes from tabImage.
            case 13: {
                // delegate.showDialog()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.showDialog();
                }
                break;
            }
            // Cases 5, 6 and 7 come from optionOneView, optionTwoView and optionThreeView and pass
            // 1, 2 and 3 to deleteAt.
            case 6: {
                // delegate.deleteAt(2)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.deleteAt(2);
                }
                break;
            }
            // Case 16 comes from submitImage; case 11 from submitButton calls the same
            // beginSubmit.
            case 16: {
                // delegate.beginSubmit()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.beginSubmit();
                }
                break;
            }
            // Case 1 comes from messageLayout.
            case 1: {
                // delegate.observeMessage()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.observeMessage();
                }
                break;
            }
            // Cases 12, 14 and 15 come from dayLabel, dayOneImage and dayTwoImage and pass 0, 1
            // and 2 to observeDay.
            case 12: {
                // delegate.observeDay(0)
                boolean delegateJavaLangObjectNull2 = (delegate) != (null);
                if (delegateJavaLangObjectNull2) {

                    delegate.observeDay(0);
                }
                break;
            }
            // Case 4 comes from mboundView6.
            case 4: {
                // delegate.dismissSheet()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.dismissSheet();
                }
                break;
            }
            case 5: {
                // delegate.deleteAt(1)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.deleteAt(1);
                }
                break;
            }
            case 14: {
                // delegate.observeDay(1)
                boolean delegateJavaLangObjectNull2 = (delegate) != (null);
                if (delegateJavaLangObjectNull2) {

                    delegate.observeDay(1);
                }
                break;
            }
            case 7: {
                // delegate.deleteAt(3)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.deleteAt(3);
                }
                break;
            }
            case 8: {
                // delegate.closeEditor()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.closeEditor();
                }
                break;
            }
            // Case 3 comes from loadMoreImage.
            case 3: {
                // delegate.loadMoreData()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.loadMoreData();
                }
                break;
            }
            // Case 9 comes from mboundView15.
            case 9: {
                // delegate.showPicker()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.showPicker();
                }
                break;
            }
            case 20: {
                // delegate.selectPosition(1)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.selectPosition(1);
                }
                break;
            }
            case 11: {
                // delegate.beginSubmit()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.beginSubmit();
                }
                break;
            }
            case 19: {
                // delegate.selectPosition(2)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.selectPosition(2);
                }
                break;
            }
            // Case 2 comes from deleteImage.
            case 2: {
                // delegate.confirmDelete()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.confirmDelete();
                }
                break;
            }
            case 18: {
                // delegate.selectPosition(3)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.selectPosition(3);
                }
                break;
            }
            // Case 17 comes from headerTitle.
            case 17: {
                // delegate.loadPreviousPage()
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.loadPreviousPage();
                }
                break;
            }
            case 15: {
                // delegate.observeDay(2)
                boolean delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.observeDay(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.tabIndex
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): placeholder
        flag 5 (0x20L): viewModel.inputText
        flag 6 (0x40L): viewModel.flagB
        flag 7 (0x80L): viewModel.searchText
        flag 8 (0x100L): viewModel.labelText
        flag 9 (0x200L): viewModel.hintText
        flag 10 (0x400L): viewModel.flagA
        flag 11 (0x800L): viewModel.flagD
        flag 12 (0x1000L): viewModel.flagC
        flag 13 (0x2000L): delegate
        flag 14 (0x4000L): null
    flag mapping end*/
}
