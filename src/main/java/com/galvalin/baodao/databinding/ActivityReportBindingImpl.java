/*
 * Binds the report screen layout to a ReportViewDelegate and a ReportRsp. The delegate's view
 * model LiveData becomes titles, visibility flags and an image, and the response's group and
 * personal result maps become count texts. Setters and LiveData change handlers OR bits into one
 * shared dirty mask under the object's lock. executeBindings takes and clears that mask, then
 * refreshes only the view groups whose bits are set. Clicks on 21 views go through ViewClickBinder
 * objects that call onViewClick with a fixed index, which forwards to a delegate method, while the
 * included loading placeholder binding is invalidated, checked, given the lifecycle owner and
 * executed alongside this one.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.report.instans.ReportResultMap;
import com.galvalin.baodao.ui.report.reporthome.ReportViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implements IndexedClickListener so that one onViewClick method serves every ViewClickBinder
 * created below; the base class supplies the public view fields and the mViewDelegate and
 * mReportRsp fields read here.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Per-slot layout includes, built once in the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers for the views this layout reaches by id rather than by slot
     * index alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Forty slots cover the whole tree: the constructor casts and untags slots 0 to 35, slot
        // 36 holds the included placeholder binding and slots 37 to 39 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The root view at slot 0 includes layout_placeholder_loading, whose binding lands in slot
        // 36 and is handed to the base class as loadingPlaceholder.
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {36},
            new int[] {R.layout.layout_placeholder_loading});
        // The loading container gets slot 37, the share image 38 and the radar chart 39, matching
        // the casts of bindings[37], [38] and [39] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_loading_container, 37);
        sViewsWithIds.put(R.id.share_image, 38);
        sViewsWithIds.put(R.id.chart, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Private views taken from the slot array: the TitleTextView counts receive strings from the
     * response, while the LinearLayouts and icons take click and visibility bindings.
     */
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView addGroupCount;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView addMyCount;
    @NonNull
    private final android.widget.LinearLayout otherGroupLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView giftPriceGroupCount;
    @NonNull
    private final android.widget.LinearLayout studyGroupLayout;
    @NonNull
    private final android.widget.LinearLayout giftGroupLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView giftMyCount;
    @NonNull
    private final android.widget.LinearLayout visitGroupLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView studyMyCount;
    @NonNull
    private final android.widget.LinearLayout addMyLayout;
    @NonNull
    private final android.widget.ImageView studyIcon;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView giftGroupCount;
    @NonNull
    private final android.widget.LinearLayout otherMyLayout;
    @NonNull
    private final android.widget.LinearLayout giftPriceGroupLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView visitMyCount;
    @NonNull
    private final android.widget.LinearLayout dailyGroupLayout;
    @NonNull
    private final android.widget.LinearLayout studyMyLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView studyGroupCount;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView giftPriceMyCount;
    @NonNull
    private final android.widget.LinearLayout addGroupLayout;
    @NonNull
    private final android.widget.ImageView otherIcon;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView visitGroupCount;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView otherMyCount;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView dailyMyCount;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView dailyGroupCount;
    // listeners
    @Nullable
    private final ViewClickConsumer mCallback18;
    /**
     * Each callback field holds a ViewClickBinder built in the constructor with the number in its
     * name; a click on the view it is attached to calls onViewClick with that number.
     */
    @Nullable
    private final ViewClickConsumer mCallback6;
    @Nullable
    private final ViewClickConsumer mCallback14;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback10;
    @Nullable
    private final ViewClickConsumer mCallback7;
    @Nullable
    private final ViewClickConsumer mCallback19;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback15;
    @Nullable
    private final ViewClickConsumer mCallback11;
    @Nullable
    private final ViewClickConsumer mCallback8;
    @Nullable
    private final ViewClickConsumer mCallback16;
    @Nullable
    private final ViewClickConsumer mCallback4;
    @Nullable
    private final ViewClickConsumer mCallback12;
    @Nullable
    private final ViewClickConsumer mCallback20;
    @Nullable
    private final ViewClickConsumer mCallback9;
    @Nullable
    private final ViewClickConsumer mCallback5;
    @Nullable
    private final ViewClickConsumer mCallback17;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback13;
    @Nullable
    private final ViewClickConsumer mCallback21;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the 40-slot array once, then hands that array to the private
        // constructor so every field is filled from the same mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observed fields this binding tracks, matching slots
        // 0 to 4 dispatched in onFieldChange; the remaining arguments are the slot values behind
        // the base class's public view fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.github.mikephil.charting.charts.RadarChart) bindings[39]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[10]
            );
        // Each bound view's tag is reset to null once its slot has been read, for base class views
        // and private views alike.
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[27];
        this.addGroupCount.setTag(null);
        this.addMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[29];
        this.addMyCount.setTag(null);
        this.otherGroupLayout = (android.widget.LinearLayout) bindings[30];
        this.otherGroupLayout.setTag(null);
        this.giftPriceGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[23];
        this.giftPriceGroupCount.setTag(null);
        this.studyGroupLayout = (android.widget.LinearLayout) bindings[28];
        this.studyGroupLayout.setTag(null);
        this.giftGroupLayout = (android.widget.LinearLayout) bindings[16];
        this.giftGroupLayout.setTag(null);
        this.giftMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[21];
        this.giftMyCount.setTag(null);
        this.visitGroupLayout = (android.widget.LinearLayout) bindings[14];
        this.visitGroupLayout.setTag(null);
        this.studyMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[33];
        this.studyMyCount.setTag(null);
        this.addMyLayout = (android.widget.LinearLayout) bindings[26];
        this.addMyLayout.setTag(null);
        this.studyIcon = (android.widget.ImageView) bindings[3];
        this.studyIcon.setTag(null);
        this.giftGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[19];
        this.giftGroupCount.setTag(null);
        this.otherMyLayout = (android.widget.LinearLayout) bindings[34];
        this.otherMyLayout.setTag(null);
        this.giftPriceGroupLayout = (android.widget.LinearLayout) bindings[22];
        this.giftPriceGroupLayout.setTag(null);
        this.visitMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[17];
        this.visitMyCount.setTag(null);
        this.dailyGroupLayout = (android.widget.LinearLayout) bindings[11];
        this.dailyGroupLayout.setTag(null);
        this.studyMyLayout = (android.widget.LinearLayout) bindings[32];
        this.studyMyLayout.setTag(null);
        this.studyGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[31];
        this.studyGroupCount.setTag(null);
        this.giftPriceMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[25];
        this.giftPriceMyCount.setTag(null);
        this.addGroupLayout = (android.widget.LinearLayout) bindings[24];
        this.addGroupLayout.setTag(null);
        this.otherIcon = (android.widget.ImageView) bindings[5];
        this.otherIcon.setTag(null);
        this.visitGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[15];
        this.visitGroupCount.setTag(null);
        this.otherMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[35];
        this.otherMyCount.setTag(null);
        this.dailyMyCount = (com.galvalin.baodao.customview.TitleTextView) bindings[13];
        this.dailyMyCount.setTag(null);
        this.dailyGroupCount = (com.galvalin.baodao.customview.TitleTextView) bindings[12];
        this.dailyGroupCount.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.scoreText.setTag(null);
        this.scoreTitle.setTag(null);
        this.summaryText.setTag(null);
        this.summaryTitle.setTag(null);
        this.detailTitle.setTag(null);
        this.adviceTitle.setTag(null);
        this.shareImage.setTag(null);
        // Marks the root view with this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback18 = new ViewClickBinder(this, 18);
        // The listener objects are created once with their index and, being final, never replaced;
        // which view each one serves is decided in executeBindings.
        mCallback6 = new ViewClickBinder(this, 6);
        mCallback14 = new ViewClickBinder(this, 14);
        mCallback2 = new ViewClickBinder(this, 2);
        mCallback10 = new ViewClickBinder(this, 10);
        mCallback7 = new ViewClickBinder(this, 7);
        mCallback19 = new ViewClickBinder(this, 19);
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback15 = new ViewClickBinder(this, 15);
        mCallback11 = new ViewClickBinder(this, 11);
        mCallback8 = new ViewClickBinder(this, 8);
        mCallback16 = new ViewClickBinder(this, 16);
        mCallback4 = new ViewClickBinder(this, 4);
        mCallback12 = new ViewClickBinder(this, 12);
        mCallback20 = new ViewClickBinder(this, 20);
        mCallback9 = new ViewClickBinder(this, 9);
        mCallback5 = new ViewClickBinder(this, 5);
        mCallback17 = new ViewClickBinder(this, 17);
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback13 = new ViewClickBinder(this, 13);
        mCallback21 = new ViewClickBinder(this, 21);
        // Marks everything dirty so the first executeBindings pass sets click handlers, text and
        // visibility on all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x80 instead of ORing it; every mask tested in
                // executeBindings includes 0x80, so this one bit refreshes all groups, e.g. 0x80 &
                // 0xbd is nonzero.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so a full rebind also rebinds the placeholder.
        loadingPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own dirty bit is set, read under the same lock the
            // setters use, or if the included placeholder reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two variable ids this layout declares to their typed setters; any other id
        // returns false so the caller learns the variable does not belong here, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate) variable);
        }
        else if (9 == variableId) {
            setReportRsp((com.galvalin.baodao.ui.report.instans.ReportRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate ViewDelegate) {
        // Bit 0x20 appears in every view model block of executeBindings, so a new delegate rereads
        // title, rangeType, showType, dateLabel and layoutId and moves each LiveData registration
        // to the new view model. Click handlers are not rebound because onViewClick reads
        // mViewDelegate at click time.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the new variable first, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setReportRsp(@Nullable com.galvalin.baodao.ui.report.instans.ReportRsp ReportRsp) {
        // Bit 0x40 is tested only by the 0xc0 blocks, so a new response refreshes the thirteen
        // count texts and nothing else.
        this.mReportRsp = ReportRsp;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so its LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        loadingPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, with slot 1 being the
        // included placeholder binding per the cast; each handler raises its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLoadingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSummaryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a fieldId of 0 raises the title bit 0x1; returning true asks for a rebind, any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingPlaceholder, int fieldId) {
        // The included placeholder binding maps to bit 0x2 by the same fieldId rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Slot 2 is registered with the view model's rangeType LiveData in executeBindings, so its
        // changes raise 0x4 and rerun the 0xa4 visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Slot 3 holds showType; raising 0x8 reruns the 0xa8 block and its fifteen visibility
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        // Slot 4 holds the dateLabel LiveData; bit 0x10 reruns the 0xb0 blocks that read it and
        // set adviceTitle's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 title, 0x2 placeholder, 0x4 rangeType, 0x8 showType, 0x10 dateLabel, 0x20
     * delegate, 0x40 response, 0x80 full rebind. Each block tests its sources plus 0x80, e.g. 0xa4
     * = 0x80 | 0x20 | 0x4, so range visibility reruns on a full rebind, a new delegate or a
     * rangeType change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a change arriving while views are
            // being set raises fresh bits for a later pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegate and response are captured in locals once so every block in this pass works from
        // the same pair even if a setter runs meanwhile.
        com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;
        java.lang.String viewModelTitle = null;
        com.galvalin.baodao.ui.report.instans.ReportRsp reportRsp = mReportRsp;
        java.lang.String viewModelSummary = null;
        boolean rangeTypeIsOne = false;
        boolean showTypeIsTwo = false;
        boolean showTypeIsOne = false;
        int viewModelImageRes = 0;
        java.lang.String reportMapDailyCountStr = null;
        java.lang.String reportMyMapVisitCountStr = null;
        java.lang.String reportGroupMapAddCountStr = null;
        java.lang.String reportGroupMapVisitCountStr = null;
        java.lang.String reportGroupMapGiftPriceStr = null;
        java.lang.String reportGroupMapStudyCountStr = null;
        java.lang.String reportMyMapStudyCountStr = null;
        java.lang.String reportGroupMapGiftCountStr = null;
        java.lang.String reportMyMapOtherCountStr = null;
        java.lang.String reportMyMapDailyCountStr = null;
        java.lang.String reportMyMapAddCountStr = null;
        java.lang.String reportMyMapGiftCountStr = null;
        java.lang.String reportMyMapGiftPriceStr = null;

        // 0xbd joins every view-model-driven bit with the delegate and full bits; the view model
        // is fetched only then, and a null delegate leaves it null so every value below keeps its
        // default of null, false or 0.
        if ((dirtyFlags & 0xbdL) != 0) {
            ReportViewModel viewModel = null;
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                    LiveData<java.lang.String> viewModelTitleData = null;
                    if (viewModel != null) {
                        // read viewDelegate.viewModel.title
                        viewModelTitleData = viewModel.getTitle();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // left on the previous view model's title.
                    updateLiveDataRegistration(0, viewModelTitleData);
                    if (viewModelTitleData != null) {
                        viewModelTitle = viewModelTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    LiveData<java.lang.Integer> viewModelRangeType = null;
                    if (viewModel != null) {
                        // read viewDelegate.viewModel.rangeType
                        viewModelRangeType = viewModel.getRangeType();
                    }
                    // safeUnbox turns a null value into 0, so a missing rangeType or one with no
                    // value gives false; only a value of 1 gives true.
                    updateLiveDataRegistration(2, viewModelRangeType);

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewDelegate.viewModel.rangeType.getValue())) == (1)
                    rangeTypeIsOne = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRangeType != null ? viewModelRangeType.getValue() : null) == 1;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    LiveData<java.lang.Integer> viewModelShowType = null;
                    if (viewModel != null) {
                        // read viewDelegate.viewModel.showType
                        viewModelShowType = viewModel.getShowType();
                    }
                    updateLiveDataRegistration(3, viewModelShowType);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewDelegate.viewModel.showType.getValue())
                    int showType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowType != null ? viewModelShowType.getValue() : null);

                    // showType is unboxed once and split into two flags: 1 sets showTypeIsOne, 2
                    // sets showTypeIsTwo, and null, 0 or any other value leaves both false.
                    showTypeIsTwo = showType == 2;
                    showTypeIsOne = showType == 1;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    LiveData<java.lang.String> viewModelSummaryData = null;
                    if (viewModel != null) {
                        // read viewDelegate.viewModel.dateLabel
                        viewModelSummaryData = viewModel.getDateLabel();
                    }
                    // The dateLabel LiveData sits in slot 4; its value becomes the text of
                    // adviceTitle.
                    updateLiveDataRegistration(4, viewModelSummaryData);
                    if (viewModelSummaryData != null) {
                        viewModelSummary = viewModelSummaryData.getValue();
                    }
            }
            // layoutId is read through a plain getter rather than LiveData, so it is reread only
            // on a delegate change or full rebind; with no view model it stays 0 and 0 goes to
            // setImageRes.
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                    // read viewDelegate.viewModel.layoutId
                    viewModelImageRes = viewModel.getLayoutId();
            }
        }
        // Both result maps come from the response; a null response or a null map leaves that
        // side's strings null, and setText receives those nulls.
        if ((dirtyFlags & 0xc0L) != 0) {
                ReportResultMap groupResultMap = null;
                ReportResultMap myResultMap = null;
                if (reportRsp != null) {
                    groupResultMap = reportRsp.getGroupResultMap();
                    myResultMap = reportRsp.getMyResultMap();
                }
                // The group map supplies six strings; its dailyCountStr feeds dailyGroupCount.
                if (groupResultMap != null) {
                    // read reportRsp.groupResultMap.dailyCountStr
                    reportMapDailyCountStr = groupResultMap.getDailyCountStr();
                    // read reportRsp.groupResultMap.addCountStr
                    reportGroupMapAddCountStr = groupResultMap.getAddCountStr();
                    // read reportRsp.groupResultMap.visitCountStr
                    reportGroupMapVisitCountStr = groupResultMap.getVisitCountStr();
                    // read reportRsp.groupResultMap.giftPriceStr
                    reportGroupMapGiftPriceStr = groupResultMap.getGiftPriceStr();
                    // read reportRsp.groupResultMap.studyCountStr
                    reportGroupMapStudyCountStr = groupResultMap.getStudyCountStr();
                    // read reportRsp.groupResultMap.giftCountStr
                    reportGroupMapGiftCountStr = groupResultMap.getGiftCountStr();
                }
                // The personal map supplies seven strings, one for each personal count view below.
                if (myResultMap != null) {
                    // read reportRsp.myResultMap.visitCountStr
                    reportMyMapVisitCountStr = myResultMap.getVisitCountStr();
                    // read reportRsp.myResultMap.studyCountStr
                    reportMyMapStudyCountStr = myResultMap.getStudyCountStr();
                    // read reportRsp.myResultMap.otherCountStr
                    reportMyMapOtherCountStr = myResultMap.getOtherCountStr();
                    // read reportRsp.myResultMap.dailyCountStr
                    reportMyMapDailyCountStr = myResultMap.getDailyCountStr();
                    // read reportRsp.myResultMap.addCountStr
                    reportMyMapAddCountStr = myResultMap.getAddCountStr();
                    // read reportRsp.myResultMap.giftCountStr
                    reportMyMapGiftCountStr = myResultMap.getGiftCountStr();
                    // read reportRsp.myResultMap.giftPriceStr
                    reportMyMapGiftPriceStr = myResultMap.getGiftPriceStr();
                }
        }
        // Click handlers are attached only on a full rebind, since the listener objects never
        // change and resolve the delegate when clicked. The pairing of view and index here decides
        // which delegate method runs, e.g. avatarImage with mCallback1 leads to goBack.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.avatarImage, mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.dailyGroupLayout, mCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.visitGroupLayout, mCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.giftGroupLayout, mCallback12, null);
            ViewBindingAdapters.bindThrottledClick(this.giftPriceGroupLayout, mCallback15, null);
            ViewBindingAdapters.bindThrottledClick(this.addGroupLayout, mCallback16, null);
            ViewBindingAdapters.bindThrottledClick(this.addMyLayout, mCallback17, null);
            ViewBindingAdapters.bindThrottledClick(this.studyGroupLayout, mCallback18, null);
            ViewBindingAdapters.bindThrottledClick(this.studyIcon, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.otherGroupLayout, mCallback19, null);
            ViewBindingAdapters.bindThrottledClick(this.studyMyLayout, mCallback20, null);
            ViewBindingAdapters.bindThrottledClick(this.otherMyLayout, mCallback21, null);
            ViewBindingAdapters.bindThrottledClick(this.otherIcon, mCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.leftPanel, mCallback14, null);
            ViewBindingAdapters.bindThrottledClick(this.rightPanel, mCallback13, null);
            ViewBindingAdapters.bindThrottledClick(this.scoreText, mCallback7, null);
            ViewBindingAdapters.bindThrottledClick(this.scoreTitle, mCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.summaryText, mCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.summaryTitle, mCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.detailTitle, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.adviceTitle, mCallback4, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The placeholder gets the delegate as its loading state owner and the share image
            // gets the layoutId resource whenever the delegate changes or a full rebind runs.
            this.loadingPlaceholder.setLoadingStateOwner(viewDelegate);
            ImageBindingAdapters.setImageRes(this.shareImage, viewModelImageRes);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each count view gets the matching group or personal string from the response, passed
            // on as is when null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyGroupCount, reportMapDailyCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyMyCount, reportMyMapDailyCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitGroupCount, reportGroupMapVisitCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitMyCount, reportMyMapVisitCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftGroupCount, reportGroupMapGiftCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftMyCount, reportMyMapGiftCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftPriceGroupCount, reportGroupMapGiftPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftPriceMyCount, reportMyMapGiftPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addGroupCount, reportGroupMapAddCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addMyCount, reportMyMapAddCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyGroupCount, reportGroupMapStudyCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyMyCount, reportMyMapStudyCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherMyCount, reportMyMapOtherCountStr);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // When showType is 1 or 2, views bound to showTypeIsOne and those bound to
            // showTypeIsTwo get opposite flags, e.g. showType 1 passes true for leftPanel and
            // scoreTitle and false for rightPanel and summaryTitle; any other value passes false
            // to both sets.
            ViewBindingAdapters.bindVisibility(this.dailyGroupCount, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.dailyMyCount, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.visitGroupLayout, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.giftGroupLayout, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.giftPriceGroupLayout, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.addGroupLayout, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.addMyLayout, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.studyGroupLayout, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.otherGroupLayout, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.studyMyLayout, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.otherMyLayout, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.leftPanel, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.rightPanel, showTypeIsTwo);
            ViewBindingAdapters.bindVisibility(this.scoreTitle, showTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.summaryTitle, showTypeIsTwo);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // otherIcon and adviceTitle get true only when rangeType is 1.
            ViewBindingAdapters.bindVisibility(this.otherIcon, rangeTypeIsOne);
            ViewBindingAdapters.bindVisibility(this.adviceTitle, rangeTypeIsOne);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // detailTitle shows the view model title, which is null when the delegate, view model,
            // LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // adviceTitle's text comes from dateLabel, while its visibility follows rangeType
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adviceTitle, viewModelSummary);
        }
        // Runs the included placeholder's pending bindings in this same pass, after its loading
        // state owner was set above.
        executeBindingsOn(loadingPlaceholder);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the index given to the ViewClickBinder that fired; each case reads
        // mViewDelegate at click time and does nothing when it is null.
        switch(sourceId) {
            // Index 1 is attached to avatarImage.
            case 1: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.goBack();
                }
                break;
            }
            // detailTitle (2) and studyIcon (3) both call reload.
            case 2: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.reload();
                }
                break;
            }
            case 3: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.reload();
                }
                break;
            }
            // adviceTitle (4) and otherIcon (5) both call loadData.
            case 4: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.loadData();
                }
                break;
            }
            case 5: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.loadData();
                }
                break;
            }
            // summaryText (6) and summaryTitle (8) pass 2 to selectTab, while scoreText (7) and
            // scoreTitle (9) pass 1.
            case 6: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.selectTab(2);
                }
                break;
            }
            case 7: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.selectTab(1);
                }
                break;
            }
            case 8: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.selectTab(2);
                }
                break;
            }
            case 9: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.selectTab(1);
                }
                break;
            }
            // dailyGroupLayout (10) is the one view that passes 7 to openReport.
            case 10: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(7);
                }
                break;
            }
            // visitGroupLayout (11) and giftGroupLayout (12) both pass 1 to openReport.
            case 11: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(1);
                }
                break;
            }
            case 12: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(1);
                }
                break;
            }
            // rightPanel (13) and leftPanel (14) both pass 2 to openReport, so either panel leads
            // to the same call.
            case 13: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(2);
                }
                break;
            }
            case 14: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(2);
                }
                break;
            }
            // giftPriceGroupLayout (15) and addGroupLayout (16) both pass 3 to openReport.
            case 15: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(3);
                }
                break;
            }
            case 16: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(3);
                }
                break;
            }
            // addMyLayout (17) and studyGroupLayout (18) both pass 4 to openReport.
            case 17: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(4);
                }
                break;
            }
            case 18: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(4);
                }
                break;
            }
            // otherGroupLayout (19) and studyMyLayout (20) both pass 5 to openReport.
            case 19: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(5);
                }
                break;
            }
            case 20: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(5);
                }
                break;
            }
            // otherMyLayout (21) alone passes 6 to openReport.
            case 21: {
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;
                com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate viewDelegate = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openReport(6);
                }
                break;
            }
            // Indexes outside 1 to 21 are ignored.
            default:
                break;
        }
    }
}
