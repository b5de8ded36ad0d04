/*
 * Drives the trajectory screen from a TrajectoryViewDelegate and the TrajectoryViewModel it
 * returns. Eight LiveData values from the view model pick the selected status and type tabs,
 * switch between the chart views and the progress views, fill four text views, set a progress
 * percent and toggle an image. Eleven click callbacks send taps back to the delegate as goBack,
 * selectTab(1..6) or setDisplayMode(1..4). Every input owns one bit of mDirtyFlags: bits 0 to 8
 * follow onFieldChange's local field ids, 0x200 is the delegate and 0x400 a full invalidation. A
 * setter or LiveData change ORs its bit and requests a rebind; executeBindings then takes and
 * clears the bits, re-reads only the groups they touch and writes only the matching views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.binding.ViewBindingKt;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.team.trajectory.TrajectoryViewDelegate;
import com.galvalin.baodao.ui.team.trajectory.TrajectoryViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class ActivityTrajectoryBindingImpl extends ActivityTrajectoryBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The loading layout is included inside the root at slot 0, and its binding lands in slot
        // 25 of the 30-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {25},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views referenced only by ID take slots 26 to 29; the lower slots are found through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.container, 26);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tv_title, 27);
        sViewsWithIds.put(com.galvalin.baodao.R.id.view_tab_trajectory, 28);
        sViewsWithIds.put(com.galvalin.baodao.R.id.divider_top, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the image resource from vm.getLayoutId(), and its visibility follows the Boolean from
     * vm.getEmptyLive().
     */
    @NonNull
    private final ImageView mboundView13;
    /**
     * Visible only while the status value is 6.
     */
    @NonNull
    private final View mboundView15;
    /**
     * Visible only while the selected type is 2; mboundView7 and mboundView8 do the same for 3 and
     * 4.
     */
    @NonNull
    private final TitleTextView mboundView6;
    @NonNull
    private final TitleTextView mboundView7;
    @NonNull
    private final TitleTextView mboundView8;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    /**
     * Attached to tabStatus5 with index 10, which onViewClick turns into selectTab(5).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback10;
    /**
     * Attached to tabStatus1 with index 6, giving selectTab(1).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    /**
     * Attached to tabStatus6 with index 11, giving selectTab(6).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback11;
    /**
     * Attached to tabStatus2 with index 7, giving selectTab(2).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback7;
    /**
     * Attached to tabType2 with index 3, giving setDisplayMode(2).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    /**
     * Attached to tabStatus3 with index 8, giving selectTab(3).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback8;
    /**
     * Attached to tabType3 with index 4, giving setDisplayMode(3).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    /**
     * Attached to ivBack with index 1, giving goBack().
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    /**
     * Attached to tabStatus4 with index 9, giving selectTab(4).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback9;
    /**
     * Attached to tabType4 with index 5, giving setDisplayMode(4).
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTrajectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 matches the size given to sIncludes; each slot number filled here is read back by
        // a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityTrajectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields: ids 0, 1 and 3 to 8 are view-model LiveData registered in
        // executeBindings, and id 2 is the included loading binding.
        super(bindingComponent, root, 9
            , (com.galvalin.baodao.customview.TitleTextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (com.timqi.sectorprogressview.ColorfulRingProgressView) bindings[14]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[19]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[20]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[21]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[22]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[23]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[24]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[11]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[17]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[28]
            );
        // Tags on views that carry binding expressions are cleared once mapBindings has used them
        // to locate the views.
        this.tvChartTitle.setTag(null);
        this.ivBack.setTag(null);
        this.lineChart.setTag(null);
        this.viewProgress.setTag(null);
        this.tvLogState.setTag(null);
        // Slot 0 is the root; mboundView13, 15, 6, 7 and 8 have no public field in the base class,
        // so this class keeps its own references.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (TitleTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TitleTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TitleTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tabStatus1.setTag(null);
        this.tabStatus2.setTag(null);
        this.tabStatus3.setTag(null);
        this.tabStatus4.setTag(null);
        this.tabStatus5.setTag(null);
        this.tabStatus6.setTag(null);
        this.tvMore.setTag(null);
        this.tvProgressTitle.setTag(null);
        this.tvProgressHint.setTag(null);
        this.tabType1.setTag(null);
        this.tvNullFollow.setTag(null);
        this.tabType3.setTag(null);
        this.tabType2.setTag(null);
        this.tabType4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // The number given to each ViewClickBinder is the index onViewClick receives and must
        // match a case there; for example 10 reaches selectTab(5).
        mCallback10 = new com.galvalin.baodao.listener.ViewClickBinder(this, 10);
        mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mCallback11 = new com.galvalin.baodao.listener.ViewClickBinder(this, 11);
        mCallback7 = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback8 = new com.galvalin.baodao.listener.ViewClickBinder(this, 8);
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback9 = new com.galvalin.baodao.listener.ViewClickBinder(this, 9);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        // Scheduled last so every callback exists before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, yet every view-writing mask in executeBindings includes it,
                // so this one bit reruns all groups and re-registers every LiveData.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too and is rebound at the end of the same pass.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and field-change handlers use for writing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading layout counts as pending here, since executeBindings runs
        // it.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; a value of another type throws ClassCastException,
        // and any other id returns false.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.team.trajectory.TrajectoryViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.team.trajectory.TrajectoryViewDelegate ViewDelegate) {
        // The field is set before bit 0x200. Every read mask in executeBindings contains 0x200, so
        // a new delegate makes each group re-read from the new view model and moves the LiveData
        // observation to it.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers of id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its own observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration, and
        // each handler sets bit 1 << id; for example id 3 (title) sets 0x8 and id 8 (percent) sets
        // 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmSelectedType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Status, bit 0x1, drives tab selection and the chart/progress switch; fieldId 0 means the
     * value changed, and any other id returns false without marking anything, so no rebind is
     * requested.
     */
    private boolean onChangeVmStatus(MutableLiveData<Integer> vmStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The empty flag, bit 0x2, drives only the visibility of mboundView13.
     */
    private boolean onChangeVmFlag(MutableLiveData<Boolean> vmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading binding is field 2 and sets 0x4, which keeps hasPendingBindings true until the
     * next pass.
     */
    private boolean onChangeLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title, bit 0x8, rewrites the text of tvLogState.
     */
    private boolean onChangeVmTitle(MutableLiveData<String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hint, bit 0x10, rewrites the text of tvNullFollow.
     */
    private boolean onChangeVmHint(MutableLiveData<String> vmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Subtitle, bit 0x20, rewrites the text of tvMore.
     */
    private boolean onChangeVmSubtitle(MutableLiveData<String> vmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Description, bit 0x40, rewrites the text of tvProgressTitle.
     */
    private boolean onChangeVmDescription(MutableLiveData<String> vmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Selected type, bit 0x80, toggles mboundView6, 7 and 8.
     */
    private boolean onChangeVmSelectedType(MutableLiveData<Integer> vmSelectedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Percent, bit 0x100, updates viewProgress.
     */
    private boolean onChangeVmPercent(MutableLiveData<Integer> vmPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step; a change that arrives during the pass
        // sets a bit in the fresh value and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one delegate for the whole pass even if setViewDelegate runs
        // meanwhile.
        TrajectoryViewDelegate viewDelegate = mViewDelegate;
        // Each local starts at a default. A group that is not dirty keeps that default, but its
        // write block below tests the same mask, so a default reaches a view only when its group
        // is dirty.
        boolean status1 = false;
        boolean status2 = false;
        boolean status3 = false;
        boolean status4 = false;
        boolean status5 = false;
        boolean status6 = false;
        boolean statusNot6 = false;
        boolean vmFlagGetValue = false;
        String vmTitleGetValue = null;
        String vmHintGetValue = null;
        String vmSubtitleGetValue = null;
        String vmDescriptionGetValue = null;
        boolean type2 = false;
        boolean type3 = false;
        boolean type4 = false;
        int vmImageRes = 0;
        int vmPercentGetValue = 0;

        // 0x7fb is every bit from 0 to 10 except 0x4, so a change only in the loading binding
        // skips all view-model reads.
        if ((dirtyFlags & 0x7fbL) != 0) {
            TrajectoryViewModel vm = null;
            // With no delegate vm stays null; each group then registers null, which drops its
            // observation, and writes false, null text or 0.
            if (viewDelegate != null) {
                vm = viewDelegate.getViewModel();
            }
            // 0x601 matches a status change, a new delegate or a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Integer> vmStatus = null;
                if (vm != null) {
                    vmStatus = vm.getTypeLive();
                }
                // Registering under id 0 routes later changes of this LiveData to
                // onChangeVmStatus; passing null drops the previous observation.
                updateLiveDataRegistration(0, vmStatus);
                // safeUnbox turns a missing value into 0, which matches no status, so every
                // statusN is false and statusNot6 is true.
                int vmStatusGetValue = ViewDataBinding.safeUnbox(vmStatus != null ? vmStatus.getValue() : null);
                // For example a value of 6 makes status6 true and statusNot6 false, and every
                // other statusN false.
                status4 = vmStatusGetValue == 4;
                status6 = vmStatusGetValue == 6;
                status3 = vmStatusGetValue == 3;
                status5 = vmStatusGetValue == 5;
                status1 = vmStatusGetValue == 1;
                status2 = vmStatusGetValue == 2;
                statusNot6 = vmStatusGetValue != 6;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> vmFlag = null;
                if (vm != null) {
                    vmFlag = vm.getEmptyLive();
                }
                updateLiveDataRegistration(1, vmFlag);
                // A missing or null value unboxes to false, which hides mboundView13.
                vmFlagGetValue = ViewDataBinding.safeUnbox(vmFlag != null ? vmFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> vmTitle = null;
                if (vm != null) {
                    // vmTitle is whatever getValueLive returns; its text goes to tvLogState.
                    vmTitle = vm.getValueLive();
                }
                updateLiveDataRegistration(3, vmTitle);
                // With no LiveData the text stays null.
                if (vmTitle != null) {
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> vmHint = null;
                if (vm != null) {
                    // vmHint comes from getPercentLive and feeds tvNullFollow.
                    vmHint = vm.getPercentLive();
                }
                updateLiveDataRegistration(4, vmHint);
                if (vmHint != null) {
                    vmHintGetValue = vmHint.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> vmSubtitle = null;
                if (vm != null) {
                    // vmSubtitle comes from getLabelLive and feeds tvMore.
                    vmSubtitle = vm.getLabelLive();
                }
                updateLiveDataRegistration(5, vmSubtitle);
                if (vmSubtitle != null) {
                    vmSubtitleGetValue = vmSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> vmDescription = null;
                if (vm != null) {
                    // vmDescription comes from getSummaryLive and feeds tvProgressTitle.
                    vmDescription = vm.getSummaryLive();
                }
                updateLiveDataRegistration(6, vmDescription);
                if (vmDescription != null) {
                    vmDescriptionGetValue = vmDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Integer> vmSelectedType = null;
                if (vm != null) {
                    vmSelectedType = vm.getSegmentLive();
                }
                updateLiveDataRegistration(7, vmSelectedType);
                // A value of 1, or a missing value unboxed to 0, leaves type2, type3 and type4 all
                // false.
                int vmSelectedTypeGetValue = ViewDataBinding.safeUnbox(vmSelectedType != null ? vmSelectedType.getValue() : null);
                type4 = vmSelectedTypeGetValue == 4;
                type3 = vmSelectedTypeGetValue == 3;
                type2 = vmSelectedTypeGetValue == 2;
            }
            // getLayoutId is a plain call, not LiveData, so it is re-read only on a new delegate
            // or a full invalidation; a change inside the view model does not show until then.
            if ((dirtyFlags & 0x600L) != 0 && vm != null) {
                vmImageRes = vm.getLayoutId();
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Integer> vmPercent = null;
                if (vm != null) {
                    // vmPercent comes from getProgressLive; a missing value unboxes to 0.
                    vmPercent = vm.getProgressLive();
                }
                updateLiveDataRegistration(8, vmPercent);
                vmPercentGetValue = ViewDataBinding.safeUnbox(vmPercent != null ? vmPercent.getValue() : null);
            }
        }
        // Status 6 shows the progress views (viewProgress, mboundView15, tvProgressTitle,
        // tvProgressHint, tvNullFollow) and hides tvChartTitle, lineChart, tvLogState and tvMore;
        // any other value does the reverse. A tab is selected only when the value equals its
        // number, so at most one of the six is selected.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapters.bindVisibility(this.tvChartTitle, statusNot6);
            ViewBindingAdapters.bindVisibility(this.lineChart, statusNot6);
            ViewBindingAdapters.bindVisibility(this.viewProgress, status6);
            ViewBindingAdapters.bindVisibility(this.tvLogState, statusNot6);
            ViewBindingAdapters.bindVisibility(this.mboundView15, status6);
            ViewBindingAdapters.bindSelected(this.tabStatus1, status1);
            ViewBindingAdapters.bindSelected(this.tabStatus2, status2);
            ViewBindingAdapters.bindSelected(this.tabStatus3, status3);
            ViewBindingAdapters.bindSelected(this.tabStatus4, status4);
            ViewBindingAdapters.bindSelected(this.tabStatus5, status5);
            ViewBindingAdapters.bindSelected(this.tabStatus6, status6);
            ViewBindingAdapters.bindVisibility(this.tvMore, statusNot6);
            ViewBindingAdapters.bindVisibility(this.tvProgressTitle, status6);
            ViewBindingAdapters.bindVisibility(this.tvProgressHint, status6);
            ViewBindingAdapters.bindVisibility(this.tvNullFollow, status6);
        }
        // The callbacks are fixed after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.ivBack, mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus1, mCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus2, mCallback7, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus3, mCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus4, mCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus5, mCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.tabStatus6, mCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.tabType1, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.tabType3, mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.tabType2, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.tabType4, mCallback5, null);
        }
        // Passes the unboxed percent, 0 when missing, to viewProgress through
        // ViewBindingKt.setPercent.
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindingKt.setPercent(this.viewProgress, vmPercentGetValue);
        }
        // The delegate and the image resource change only with a new delegate or a full
        // invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
            this.loading.setLoadingStateOwner(viewDelegate);
            // With no view model this passes 0 as the resource.
            ImageBindingAdapters.setImageRes(this.mboundView13, Integer.valueOf(vmImageRes));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvLogState, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapters.bindVisibility(this.mboundView13, vmFlagGetValue);
        }
        // Type 1, or no value, leaves all three views hidden.
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdapters.bindVisibility(this.mboundView6, type2);
            ViewBindingAdapters.bindVisibility(this.mboundView7, type3);
            ViewBindingAdapters.bindVisibility(this.mboundView8, type4);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvMore, vmSubtitleGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvProgressTitle, vmDescriptionGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvNullFollow, vmHintGetValue);
        }
        // Runs the included binding last, after its owner has been set in this pass.
        executeBindingsOn(loading);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int index, android.view.View callbackArg_0) {
        // index is the number given to the ViewClickBinder. Each case re-reads mViewDelegate into
        // a local and ignores the tap while it is null.
        switch(index) {
            case 1:
            {
                // viewDelegate.goBack()
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.goBack();
                }
                break;
            }
            case 10:
            {
                // viewDelegate.selectTab(5)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(5);
                }
                break;
            }
            case 11:
            {
                // viewDelegate.selectTab(6)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(6);
                }
                break;
            }
            // Indexes 2 to 5 come from tabType1 to tabType4 and call setDisplayMode(index - 1).
            case 2:
            {
                // viewDelegate.setDisplayMode(1)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.setDisplayMode(1);
                }
                break;
            }
            case 3:
            {
                // viewDelegate.setDisplayMode(2)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.setDisplayMode(2);
                }
                break;
            }
            case 4:
            {
                // viewDelegate.setDisplayMode(3)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.setDisplayMode(3);
                }
                break;
            }
            case 5:
            {
                // viewDelegate.setDisplayMode(4)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.setDisplayMode(4);
                }
                break;
            }
            // Indexes 6 to 11 come from tabStatus1 to tabStatus6 and call selectTab(index - 5).
            case 6:
            {
                // viewDelegate.selectTab(1)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(1);
                }
                break;
            }
            case 7:
            {
                // viewDelegate.selectTab(2)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(2);
                }
                break;
            }
            case 8:
            {
                // viewDelegate.selectTab(3)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(3);
                }
                break;
            }
            case 9:
            {
                // viewDelegate.selectTab(4)
                TrajectoryViewDelegate viewDelegate = mViewDelegate;
                boolean viewDelegateJavaLangObjectNull = false;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.selectTab(4);
                }
                break;
            }
            // An index with no case is ignored.
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.status
        flag 1 (0x2L): vm.flag
        flag 2 (0x4L): loading
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): vm.hint
        flag 5 (0x20L): vm.subtitle
        flag 6 (0x40L): vm.description
        flag 7 (0x80L): vm.selectedType
        flag 8 (0x100L): vm.percent
        flag 9 (0x200L): viewDelegate
        flag 10 (0x400L): null
    flag mapping end*/
}
