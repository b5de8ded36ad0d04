/*
 * Binds the tag report details screen to a TagReportDetailsViewDelegate and the view model it
 * exposes, with one long dirty mask as shared state. Setting the delegate or calling invalidateAll
 * sets bits in the mask and requests a rebind. LiveData changes arrive in onFieldChange, which
 * routes by local field slot to a method that ORs in that slot's bit. executeBindings copies and
 * clears the mask under the lock, then reads only the values whose bits are set and re-registers
 * each LiveData. It then pushes the results into visibility, text, adapter, image and progress
 * binding adapters. Clicks return through onViewClick, keyed by the index each ViewClickBinder was
 * built with, and go to the delegate.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.galvalin.baodao.binding.ViewBindingKt;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.report.tagreportdetails.OtherTagAdapter;
import com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsViewDelegate;
import com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class ActivityTagReportDetailsBindingImpl extends ActivityTagReportDetailsBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 29 slots, one for each entry of the bindings array; slot 0, the root, includes the
        // loading placeholder layout, whose binding is placed at index 25.
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        includedLayouts.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{25}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views with no binding expressions still get fixed indices (26 to 28) so the constructor
        // can pass them to the superclass by position.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.galvalin.baodao.R.id.ll_, 26);
        viewIdMap.put(com.galvalin.baodao.R.id.v_divide_horizontal, 27);
        viewIdMap.put(com.galvalin.baodao.R.id.vbg, 28);
    }

    /**
     * Each click consumer below is a ViewClickBinder that holds this binding and a fixed index;
     * onViewClick switches on that index to pick the delegate call.
     */
    @Nullable
    private final ViewClickConsumer tipClickListener;
    @NonNull
    private final TitleTextView amountText;
    @Nullable
    private final ViewClickConsumer periodFourClickListener;
    @Nullable
    private final ViewClickConsumer periodOneClickListener;
    @Nullable
    private final ViewClickConsumer periodThreeClickListener;
    @Nullable
    private final ViewClickConsumer periodTwoClickListener;
    @NonNull
    private final TitleTextView percentText;
    @Nullable
    private final ViewClickConsumer reloadClickListener;
    @Nullable
    private final ViewClickConsumer retryClickListener;
    @NonNull
    private final TitleTextView tagCountText;
    @NonNull
    private final TitleTextView statusText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x10000 alone.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final ViewClickConsumer backClickListener;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final View divider;
    @NonNull
    private final ImageView emptyImage;
    @NonNull
    private final RecyclerView tagRecycler;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TitleTextView tagNameText;


    /**
     * mapBindings walks the root view tree and fills a 29-element array using includedLayouts and
     * viewIdMap; the private constructor casts entries by index, so every index used there must
     * match those two tables.
     */
    public ActivityTagReportDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    private ActivityTagReportDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of local observable slots, matching cases 0 to 14 in onFieldChange; the
        // cast entries go to the superclass in its parameter order, e.g. bindings[25] becomes the
        // placeholder binding.
        super(bindingComponent, root, 15, (TitleTextView) bindings[16], (ImageView) bindings[1], (LineChart) bindings[13], (ColorfulRingProgressView) bindings[17], (LayoutPlaceholderLoadingBinding) bindings[25], (TextView) bindings[14], (RelativeLayout) bindings[26], (TitleTextView) bindings[15], (TitleTextView) bindings[20], (TitleTextView) bindings[19], (TextView) bindings[5], (TextView) bindings[21], (TextView) bindings[7], (TitleTextView) bindings[2], (TextView) bindings[6], (TitleTextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[28], (View) bindings[27]);
        // Each view that takes a binding expression has its tag cleared after mapping, so the tag
        // used to find it during mapping is not left on the view.
        titleBar.setTag(null);
        iconImage.setTag(null);
        lineChart.setTag(null);
        progressRing.setTag(null);
        valueText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        statusText = (TitleTextView) bindings[10];
        statusText.setTag(null);
        amountText = (TitleTextView) bindings[11];
        amountText.setTag(null);
        percentText = (TitleTextView) bindings[12];
        percentText.setTag(null);
        divider = (View) bindings[18];
        divider.setTag(null);
        tagNameText = (TitleTextView) bindings[22];
        tagNameText.setTag(null);
        tagRecycler = (RecyclerView) bindings[23];
        tagRecycler.setTag(null);
        emptyImage = (ImageView) bindings[24];
        emptyImage.setTag(null);
        backImage = (ImageView) bindings[4];
        backImage.setTag(null);
        tagCountText = (TitleTextView) bindings[9];
        tagCountText.setTag(null);
        titleStart.setTag(null);
        titleEnd.setTag(null);
        titleMiddle.setTag(null);
        captionOne.setTag(null);
        captionTwo.setTag(null);
        captionThree.setTag(null);
        titleFour.setTag(null);
        captionFour.setTag(null);
        titleFive.setTag(null);
        captionFive.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Index to action, as handled in onViewClick: 1 goBack, 2 and 3 refresh, 4 to 7
        // setShowType 1 to 4, 8 openReport.
        periodOneClickListener = new ViewClickBinder(this, 4);
        tipClickListener = new ViewClickBinder(this, 8);
        periodTwoClickListener = new ViewClickBinder(this, 5);
        backClickListener = new ViewClickBinder(this, 1);
        periodThreeClickListener = new ViewClickBinder(this, 6);
        reloadClickListener = new ViewClickBinder(this, 2);
        periodFourClickListener = new ViewClickBinder(this, 7);
        retryClickListener = new ViewClickBinder(this, 3);
        // Must follow the listener setup, because the first executeBindings runs the 0x10000 block
        // that attaches these final listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10000 alone is enough, because every test mask in
        // executeBindings includes that bit, so all blocks run on the next pass.
        synchronized (this) {
            dirtyFlags = 0x10000;
        }
        // The included placeholder binding keeps its own mask, so it is invalidated separately
        // before the rebind is requested.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((TagReportDetailsViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable TagReportDetailsViewDelegate ViewDelegate) {
        this.viewDelegate = ViewDelegate;
        synchronized (this) {
            dirtyFlags |= 0x8000;
        }
        // Notifies listeners of property id 1 before the rebind is requested; the rebind runs
        // later, not inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return observeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return observeLoadingBinding((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return observeHasData((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return observeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return observeSubtitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return observeCount((MutableLiveData<String>) object, fieldId);
            case 6:
                return observeDate((MutableLiveData<String>) object, fieldId);
            case 7:
                return observeTabIndex((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return observeEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return observeError((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return observeName((MutableLiveData<String>) object, fieldId);
            case 11:
                return observeTag((MutableLiveData<String>) object, fieldId);
            case 12:
                return observeExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return observeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return observePercent((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean observeLoading(MutableLiveData<Boolean> LiveData, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData reports; any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean observeLoadingBinding(LayoutPlaceholderLoadingBinding LayoutPlaceholderLoadingBinding, int fieldId) {
        // Bit 0x2 is tested by no block in executeBindings; setting it only makes
        // hasPendingBindings true until the next pass clears the mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean observeHasData(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean observeTitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean observeSubtitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean observeCount(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean observeDate(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean observeTabIndex(MutableLiveData<Integer> LiveData, int fieldId) {
        // Slot 7 holds the Integer LiveData behind scopeType; bit 0x80 reruns the scope read and
        // the four visibility writes that depend on it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean observeEmpty(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean observeError(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    private boolean observeName(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    private boolean observeTag(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    private boolean observeExpanded(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    private boolean observeSelected(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    private boolean observePercent(MutableLiveData<Integer> LiveData, int fieldId) {
        // Bit 0x4000 reruns both the percent read and setPercent through mask 0x1C000.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1..0x4000 mark the observed fields, 0x8000 the delegate, 0x10000 a full rebind.
    @Override
    protected void executeBindings() {
        // The mask is copied and reset while holding the lock, so bits set during this pass are
        // kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain when a block is skipped or its source is null; views are written
        // only by blocks whose masks match the reads, so a skipped value is never written.
        TagReportDetailsViewModel viewModel = null;
        boolean isEmpty = false;
        boolean barVisible = false;
        String labelText = null;
        String summaryText = null;
        String totalTextValue = null;
        String percentTextValue = null;
        int role = 0;
        int reportType = 0;
        OtherTagAdapter adapter = null;
        int emptyIconRes = 0;
        boolean isRoleNotOne = false;
        boolean periodThreeVisible = false;
        boolean periodOneVisible = false;
        int scopeType = 0;
        boolean scopeOne = false;
        boolean scopeTwo = false;
        boolean scopeThree = false;
        boolean scopeFour = false;
        boolean groupEnabled = false;
        boolean dailyLogVisible = false;
        String titleTextValue = null;
        String groupNameText = null;
        boolean chartVisible = false;
        boolean tagVisible = false;
        int percent = 0;

        // The view model is fetched for every bit except 0x2; with a null delegate it stays null
        // and every read below falls back to null, false or 0.
        if ((dirtyFlags & 0x1FFFDL) != 0) {
            if (viewDelegate != null) {
                viewModel = viewDelegate.getViewModel();
            }
        }
        // Each read block registers the LiveData it just fetched in a fixed slot, here slot 0, so
        // a later change on that object calls onFieldChange with that slot. A swapped view model
        // therefore moves the registration to the new object.
        if ((dirtyFlags & 0x18001L) != 0) {
            MutableLiveData<Boolean> emptyFlagLiveData = viewModel != null ? viewModel.getEmptyFlag() : null;
            updateLiveDataRegistration(0, emptyFlagLiveData);
            // safeUnbox turns a null Boolean into false, so a missing value or missing LiveData
            // gives false.
            isEmpty = ViewDataBinding.safeUnbox(emptyFlagLiveData != null ? emptyFlagLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            MutableLiveData<Boolean> barVisibleLiveData = viewModel != null ? viewModel.getBarVisible() : null;
            updateLiveDataRegistration(2, barVisibleLiveData);
            barVisible = ViewDataBinding.safeUnbox(barVisibleLiveData != null ? barVisibleLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            MutableLiveData<String> labelLiveData = viewModel != null ? viewModel.getAxisLabel() : null;
            updateLiveDataRegistration(3, labelLiveData);
            labelText = labelLiveData != null ? labelLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            MutableLiveData<String> summaryLiveData = viewModel != null ? viewModel.getSummaryText() : null;
            updateLiveDataRegistration(4, summaryLiveData);
            summaryText = summaryLiveData != null ? summaryLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            MutableLiveData<String> totalLiveData = viewModel != null ? viewModel.getTotalText() : null;
            updateLiveDataRegistration(5, totalLiveData);
            totalTextValue = totalLiveData != null ? totalLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            MutableLiveData<String> percentLiveData = viewModel != null ? viewModel.getPercentText() : null;
            updateLiveDataRegistration(6, percentLiveData);
            percentTextValue = percentLiveData != null ? percentLiveData.getValue() : null;
        }
        // Plain getters, not LiveData, so these are read only on a delegate change or a full
        // rebind; later changes to them in the view model stay unseen until one of those happens.
        if ((dirtyFlags & 0x18000L) != 0) {
            if (viewModel != null) {
                role = viewModel.getRole();
                reportType = viewModel.getReportType();
                adapter = viewModel.getAdapter();
                emptyIconRes = viewModel.getEmptyIconRes();
            }
            // Example: role 1 gives false for backImage and titleFive; reportType 7 gives true for
            // the ring, divider, titleEnd, titleMiddle and captionTwo; reportType 6 gives true
            // only for the recycler; any other reportType gives false to both groups.
            isRoleNotOne = (role != 1);
            periodThreeVisible = (reportType == 6);
            periodOneVisible = (reportType == 7);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            MutableLiveData<Integer> scopeLiveData = viewModel != null ? viewModel.getScopeText() : null;
            updateLiveDataRegistration(7, scopeLiveData);
            // A null scope value unboxes to 0, which matches none of the four cases below.
            scopeType = ViewDataBinding.safeUnbox(scopeLiveData != null ? scopeLiveData.getValue() : null);
            // Exactly one of these four can be true: 1 tagCountText, 2 statusText, 3 amountText, 4
            // percentText; any other value leaves all four false.
            scopeOne = (scopeType == 1);
            scopeFour = (scopeType == 4);
            scopeThree = (scopeType == 3);
            scopeTwo = (scopeType == 2);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            MutableLiveData<Boolean> groupEnabledLiveData = viewModel != null ? viewModel.getGroupEnabled() : null;
            updateLiveDataRegistration(8, groupEnabledLiveData);
            groupEnabled = ViewDataBinding.safeUnbox(groupEnabledLiveData != null ? groupEnabledLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            MutableLiveData<Boolean> dailyLogVisibleLiveData = viewModel != null ? viewModel.getDailyLogVisible() : null;
            updateLiveDataRegistration(9, dailyLogVisibleLiveData);
            dailyLogVisible = ViewDataBinding.safeUnbox(dailyLogVisibleLiveData != null ? dailyLogVisibleLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            MutableLiveData<String> titleTextLiveData = viewModel != null ? viewModel.getTitleText() : null;
            updateLiveDataRegistration(10, titleTextLiveData);
            titleTextValue = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            MutableLiveData<String> groupNameLiveData = viewModel != null ? viewModel.getGroupNameText() : null;
            updateLiveDataRegistration(11, groupNameLiveData);
            groupNameText = groupNameLiveData != null ? groupNameLiveData.getValue() : null;
        }
        // Mask 0x19000 joins bit 0x1000 with the delegate and full-rebind bits; 0x1A000 and
        // 0x1C000 below follow the same pattern for 0x2000 and 0x4000.
        if ((dirtyFlags & 0x19000L) != 0) {
            MutableLiveData<Boolean> chartVisibleLiveData = viewModel != null ? viewModel.getChartVisible() : null;
            updateLiveDataRegistration(12, chartVisibleLiveData);
            chartVisible = ViewDataBinding.safeUnbox(chartVisibleLiveData != null ? chartVisibleLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1A000L) != 0) {
            MutableLiveData<Boolean> tagVisibleLiveData = viewModel != null ? viewModel.getTagVisible() : null;
            updateLiveDataRegistration(13, tagVisibleLiveData);
            tagVisible = ViewDataBinding.safeUnbox(tagVisibleLiveData != null ? tagVisibleLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1C000L) != 0) {
            MutableLiveData<Integer> percentLiveData = viewModel != null ? viewModel.getPercentValue() : null;
            updateLiveDataRegistration(14, percentLiveData);
            // A null percent value becomes 0 before it reaches the progress ring.
            percent = ViewDataBinding.safeUnbox(percentLiveData != null ? percentLiveData.getValue() : null);
        }
        // Write blocks reuse the read masks, so a view is written only in the same pass that
        // computed its value; tagVisible drives four views together.
        if ((dirtyFlags & 0x1A000L) != 0) {
            ViewBindingAdapters.bindVisibility(titleBar, tagVisible);
            ViewBindingAdapters.bindVisibility(lineChart, tagVisible);
            ViewBindingAdapters.bindVisibility(valueText, tagVisible);
            ViewBindingAdapters.bindVisibility(titleStart, tagVisible);
        }
        // Listeners are attached only on a full rebind; because they are final and never replaced,
        // later passes have no need to attach them again.
        if ((dirtyFlags & 0x10000L) != 0) {
            ViewBindingAdapters.bindThrottledClick(iconImage, backClickListener, null);
            ViewBindingAdapters.bindThrottledClick(tagNameText, tipClickListener, null);
            ViewBindingAdapters.bindThrottledClick(backImage, retryClickListener, null);
            ViewBindingAdapters.bindThrottledClick(captionOne, periodOneClickListener, null);
            ViewBindingAdapters.bindThrottledClick(captionThree, periodThreeClickListener, null);
            ViewBindingAdapters.bindThrottledClick(captionFour, periodTwoClickListener, null);
            ViewBindingAdapters.bindThrottledClick(titleFive, reloadClickListener, null);
            ViewBindingAdapters.bindThrottledClick(captionFive, periodFourClickListener, null);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            ViewBindingAdapters.bindVisibility(progressRing, periodOneVisible);
            // The current delegate, possibly null, is handed to the included placeholder binding
            // each time the delegate or the whole binding changes.
            placeholderLoading.setLoadingStateOwner(viewDelegate);
            ViewBindingAdapters.bindVisibility(divider, periodOneVisible);
            ViewBindingAdapters.bindVisibility(tagRecycler, periodThreeVisible);
            // The adapter comes from a plain getter, so it is set on the recycler only on a
            // delegate change or a full rebind.
            RecyclerViewBindingAdapters.bindAdapter(tagRecycler, adapter);
            ImageBindingAdapters.setImageRes(emptyImage, emptyIconRes);
            ViewBindingAdapters.bindVisibility(backImage, isRoleNotOne);
            ViewBindingAdapters.bindVisibility(titleEnd, periodOneVisible);
            ViewBindingAdapters.bindVisibility(titleMiddle, periodOneVisible);
            ViewBindingAdapters.bindVisibility(captionTwo, periodOneVisible);
            ViewBindingAdapters.bindVisibility(titleFive, isRoleNotOne);
        }
        if ((dirtyFlags & 0x1C000L) != 0) {
            // Runs for bit 0x4000 and also on delegate or full rebinds, so the ring always matches
            // the latest percent value.
            ViewBindingKt.setPercent(progressRing, percent);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(valueText, labelText);
        }
        // All four scope views are written together so the one matching scopeType gets true and
        // the other three get false in the same pass.
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewBindingAdapters.bindVisibility(statusText, scopeTwo);
            ViewBindingAdapters.bindVisibility(amountText, scopeThree);
            ViewBindingAdapters.bindVisibility(percentText, scopeFour);
            ViewBindingAdapters.bindVisibility(tagCountText, scopeOne);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ViewBindingAdapters.bindVisibility(tagNameText, dailyLogVisible);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ViewBindingAdapters.bindVisibility(emptyImage, isEmpty);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(titleStart, totalTextValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(titleEnd, percentTextValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ViewBindingAdapters.bindVisibility(captionOne, groupEnabled);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(captionTwo, summaryText);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindingAdapters.bindVisibility(captionThree, chartVisible);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(titleFour, titleTextValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewBindingAdapters.bindVisibility(captionFour, barVisible);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(titleFive, groupNameText);
        }
        // Runs on every pass, even with an empty mask, so the placeholder flushes its own pending
        // bindings at the end of this pass.
        ViewDataBinding.executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // The delegate is read once into a local, so the null check and the call use the same
        // object; with no delegate every click is dropped.
        TagReportDetailsViewDelegate delegate = this.viewDelegate;
        // sourceId is the index given to the ViewClickBinder in the constructor; e.g. captionFour
        // carries index 5, so tapping it calls setShowType(2).
        switch (sourceId) {
            case 1: {
                if (delegate != null) {
                    delegate.goBack();
                }
                break;
            }
            // Indices 2 (from titleFive) and 3 (from backImage) both lead to refresh.
            case 2: {
                if (delegate != null) {
                    delegate.refresh();
                }
                break;
            }
            case 3: {
                if (delegate != null) {
                    delegate.refresh();
                }
                break;
            }
            // Indices 4 to 7 map in order to show types 1 to 4, from captionOne, captionFour,
            // captionThree and captionFive.
            case 4: {
                if (delegate != null) {
                    delegate.setShowType(1);
                }
                break;
            }
            case 5: {
                if (delegate != null) {
                    delegate.setShowType(2);
                }
                break;
            }
            case 6: {
                if (delegate != null) {
                    delegate.setShowType(3);
                }
                break;
            }
            case 7: {
                if (delegate != null) {
                    delegate.setShowType(4);
                }
                break;
            }
            // Index 8 comes from tagNameText.
            case 8: {
                if (delegate != null) {
                    delegate.openReport();
                }
                break;
            }
            // Any index not listed above is ignored.
            default:
                break;
        }
    }
}
