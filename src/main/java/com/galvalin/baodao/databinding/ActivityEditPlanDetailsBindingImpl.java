/*
 * Binds the edit-plan-details screen's views to a plan bean, a delegate and six observed sources,
 * and sends their clicks back to the delegate. Construction maps the inflated layout into 56 view
 * slots, passes most of them to the base class, keeps the rest as private fields, builds one
 * indexed click listener per clickable view and schedules a full bind. Setters and change handlers
 * each OR a bit into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. Each click reaches onViewClick with its
 * listener's index, which picks the delegate method and its argument, while text typed into
 * nameEdit flows back into the plan bean's content.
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

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editplan.editplanindetails.EditPlanDetailsViewDelegate;
import com.galvalin.baodao.ui.editplan.editplanindetails.EditPlanDetailsViewModel;
import com.galvalin.baodao.ui.home.instans.PlanRsp;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implementing IndexedClickListener lets every ViewClickBinder built with this binding call back
 * into onViewClick, passing the fixed index it was created with.
 */
public class ActivityEditPlanDetailsBindingImpl extends ActivityEditPlanDetailsBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the one included layout: the root at slot 0 contains the placeholder loading
     * layout, whose binding is stored at slot 46. The static block fills it in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps resource ids to slots 47 through 55 so that mapBindings places those views at fixed
     * positions for the base constructor. Filled in by the static block.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Inverse listener for the two-way text binding on nameEdit. It is attached as a text watcher
     * only in a full-rebind pass, then copies the current text into the plan bean's content on
     * every change. When no plan bean is set, the typed text is not stored anywhere.
     */
    private InverseBindingListener nameEditChanged;
    /**
     * Bit set of pending work, always read and written under synchronized(this). Bits 0x1, 0x2,
     * 0x4, 0x10 and 0x20 track LiveData slots 0, 1, 2, 4 and 5, 0x8 tracks the included
     * placeholder, 0x40 the plan bean, 0x80 the delegate and 0x100 a full rebind. For example,
     * setPlanBean followed by a priority change leaves 0x42.
     */
    private long dirtyFlags;
    /**
     * The views from here through titleFive are held only by this class. The constructor takes
     * each one from its slot in the mapped array and clears its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final TitleTextView leftTitle;
    @NonNull
    private final ImageView rightImage;
    @NonNull
    private final TitleTextView rightTitle;
    @NonNull
    private final ImageView cornerImage;
    @NonNull
    private final View divider;
    @NonNull
    private final ImageView iconOne;
    @NonNull
    private final ImageView iconTwo;
    @NonNull
    private final ImageView iconThree;
    @NonNull
    private final ImageView iconFour;
    @NonNull
    private final RelativeLayout rowLayout;
    @NonNull
    private final TitleTextView titleThree;
    @NonNull
    private final TitleTextView titleFour;
    @NonNull
    private final ImageView iconFive;
    @NonNull
    private final TitleTextView titleFive;
    /**
     * Each consumer below is a ViewClickBinder tied to this binding with a distinct index from 1
     * to 36, and that index selects the case in onViewClick. They are assigned once in the
     * constructor and attached to their views only in a full-rebind pass.
     */
    @Nullable
    private final ViewClickConsumer imageThreeListener;
    @Nullable
    private final ViewClickConsumer leftTitleListener;
    @Nullable
    private final ViewClickConsumer arrowIconListener;
    @Nullable
    private final ViewClickConsumer textOneListener;
    @Nullable
    private final ViewClickConsumer viewFiveListener;
    @Nullable
    private final ViewClickConsumer closeButtonListener;
    @Nullable
    private final ViewClickConsumer leftIconListener;
    @Nullable
    private final ViewClickConsumer titleThreeListener;
    @Nullable
    private final ViewClickConsumer imageTwoListener;
    @Nullable
    private final ViewClickConsumer viewFourListener;
    @Nullable
    private final ViewClickConsumer frameFiveListener;
    @Nullable
    private final ViewClickConsumer imageFourListener;
    @Nullable
    private final ViewClickConsumer leftImageListener;
    @Nullable
    private final ViewClickConsumer textThreeListener;
    @Nullable
    private final ViewClickConsumer rightIconListener;
    @Nullable
    private final ViewClickConsumer rightTitleListener;
    @Nullable
    private final ViewClickConsumer frameFourListener;
    @Nullable
    private final ViewClickConsumer imageOneListener;
    @Nullable
    private final ViewClickConsumer iconFiveListener;
    @Nullable
    private final ViewClickConsumer bottomLayoutListener;
    @Nullable
    private final ViewClickConsumer viewTwoListener;
    @Nullable
    private final ViewClickConsumer frameTwoListener;
    @Nullable
    private final ViewClickConsumer subtitleTextListener;
    @Nullable
    private final ViewClickConsumer titleFiveListener;
    @Nullable
    private final ViewClickConsumer textFourListener;
    @Nullable
    private final ViewClickConsumer topLayoutListener;
    @Nullable
    private final ViewClickConsumer titleTwoListener;
    @Nullable
    private final ViewClickConsumer cornerImageListener;
    @Nullable
    private final ViewClickConsumer titleFourListener;
    @Nullable
    private final ViewClickConsumer frameOneListener;
    @Nullable
    private final ViewClickConsumer rightImageListener;
    @Nullable
    private final ViewClickConsumer viewThreeListener;
    @Nullable
    private final ViewClickConsumer frameThreeListener;
    @Nullable
    private final ViewClickConsumer titleTextListener;
    @Nullable
    private final ViewClickConsumer rowLayoutListener;
    @Nullable
    private final ViewClickConsumer toolbarTitleListener;

    /**
     * mapBindings walks the inflated root with INCLUDES and VIEWS_WITH_IDS and returns a
     * 56-element array in which each view, or the included binding, sits at its slot. The private
     * constructor then reads that array.
     */
    public ActivityEditPlanDetailsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, ActivityEditPlanDetailsBindingImpl.INCLUDES, ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS));
    }

    /**
     * Casts each slot to the type the base class and the fields expect. The slot numbers must
     * agree with how the layout was mapped, otherwise construction fails with a
     * ClassCastException.
     */
    private ActivityEditPlanDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 6 tells the base class how many observable slots this binding tracks, numbered 0 to
        // 5. They match the indices used by updateLiveDataRegistration and onFieldChange, where
        // slot 3 is the included placeholder binding taken from array[46].
        super(bindingComponent, root, 6, (TextView) array[21], (TextView) array[23], (ImageView) array[19], (ImageView) array[29], (ImageView) array[30], (RelativeLayout) array[45], (RelativeLayout) array[44], (TitleTextView) array[2], (ImageView) array[31], (ConstraintLayout) array[50], (TitleEditText) array[3], (FrameLayout) array[32], (FrameLayout) array[39], (FrameLayout) array[35], (FrameLayout) array[37], (FrameLayout) array[41], (LinearLayout) array[53], (LayoutPlaceholderLoadingBinding) array[46], (ImageView) array[22], (ImageView) array[24], (ImageView) array[26], (ImageView) array[28], (ImageView) array[55], (RelativeLayout) array[47], (TextView) array[52], (TextView) array[18], (TextView) array[16], (TextView) array[49], (TitleTextView) array[1], (TextView) array[48], (TextView) array[25], (TextView) array[27], (TextView) array[17], (View) array[34], (View) array[4], (View) array[7], (View) array[10], (View) array[13], (RelativeLayout) array[54], (View) array[51]);
        this.nameEditChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is read from the binding's own nameEdit field rather than from any
                // argument, so it is always the view's current content.
                final String s = TextViewBindingAdapter.getTextString(ActivityEditPlanDetailsBindingImpl.this.nameEdit);
                final PlanRsp.PlanBean planBean = ActivityEditPlanDetailsBindingImpl.this.planBean;
                // planBean is copied into a local once, so the null check and the setter see the
                // same object even if setPlanBean replaces the field in between.
                if (planBean != null) {
                    planBean.setContent(s);
                }
            }
        };
        // Every bit is set as a starting value. invalidateAll, at the end of this constructor,
        // overwrites it with 0x100 before any binding pass can run.
        this.dirtyFlags = -1L;
        // Layout tags are needed only by mapBindings, which has already run, so each mapped view's
        // tag is reset to null.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        this.closeButton.setTag(null);
        this.nameEdit.setTag(null);
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        this.frameThree.setTag(null);
        this.frameFour.setTag(null);
        this.frameFive.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        // Slot 0 is the root of the inflated layout itself.
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        (this.leftImage = (ImageView) array[11]).setTag(null);
        (this.leftTitle = (TitleTextView) array[12]).setTag(null);
        (this.rightImage = (ImageView) array[14]).setTag(null);
        (this.rightTitle = (TitleTextView) array[15]).setTag(null);
        (this.cornerImage = (ImageView) array[20]).setTag(null);
        (this.divider = (View) array[33]).setTag(null);
        (this.iconOne = (ImageView) array[36]).setTag(null);
        (this.iconTwo = (ImageView) array[38]).setTag(null);
        (this.iconThree = (ImageView) array[40]).setTag(null);
        (this.iconFour = (ImageView) array[42]).setTag(null);
        (this.rowLayout = (RelativeLayout) array[43]).setTag(null);
        (this.titleThree = (TitleTextView) array[5]).setTag(null);
        (this.titleFour = (TitleTextView) array[6]).setTag(null);
        (this.iconFive = (ImageView) array[8]).setTag(null);
        (this.titleFive = (TitleTextView) array[9]).setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.titleTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.viewOne.setTag(null);
        this.viewTwo.setTag(null);
        this.viewThree.setTag(null);
        this.viewFour.setTag(null);
        this.viewFive.setTag(null);
        // Stores this binding on the root view so that the binding can later be found from that
        // view.
        this.setRootTag(root);
        // Indices must stay unique and must match the cases in onViewClick. For example,
        // closeButton gets 28 and rowLayout gets 34, and both lead to goBack.
        this.imageThreeListener = new ViewClickBinder(this, 23);
        this.leftTitleListener = new ViewClickBinder(this, 11);
        this.arrowIconListener = new ViewClickBinder(this, 27);
        this.textOneListener = new ViewClickBinder(this, 15);
        this.viewFiveListener = new ViewClickBinder(this, 12);
        this.closeButtonListener = new ViewClickBinder(this, 28);
        this.leftIconListener = new ViewClickBinder(this, 16);
        this.titleThreeListener = new ViewClickBinder(this, 4);
        this.imageTwoListener = new ViewClickBinder(this, 21);
        this.viewFourListener = new ViewClickBinder(this, 9);
        this.frameFiveListener = new ViewClickBinder(this, 33);
        this.imageFourListener = new ViewClickBinder(this, 25);
        this.leftImageListener = new ViewClickBinder(this, 10);
        this.textThreeListener = new ViewClickBinder(this, 22);
        this.rightIconListener = new ViewClickBinder(this, 26);
        this.rightTitleListener = new ViewClickBinder(this, 14);
        this.frameFourListener = new ViewClickBinder(this, 31);
        this.imageOneListener = new ViewClickBinder(this, 19);
        this.iconFiveListener = new ViewClickBinder(this, 7);
        this.bottomLayoutListener = new ViewClickBinder(this, 35);
        this.viewTwoListener = new ViewClickBinder(this, 3);
        this.frameTwoListener = new ViewClickBinder(this, 32);
        this.subtitleTextListener = new ViewClickBinder(this, 20);
        this.titleFiveListener = new ViewClickBinder(this, 8);
        this.textFourListener = new ViewClickBinder(this, 24);
        this.topLayoutListener = new ViewClickBinder(this, 36);
        this.titleTwoListener = new ViewClickBinder(this, 1);
        this.cornerImageListener = new ViewClickBinder(this, 17);
        this.titleFourListener = new ViewClickBinder(this, 5);
        this.frameOneListener = new ViewClickBinder(this, 29);
        this.rightImageListener = new ViewClickBinder(this, 13);
        this.viewThreeListener = new ViewClickBinder(this, 6);
        this.frameThreeListener = new ViewClickBinder(this, 30);
        this.titleTextListener = new ViewClickBinder(this, 18);
        this.rowLayoutListener = new ViewClickBinder(this, 34);
        this.toolbarTitleListener = new ViewClickBinder(this, 2);
        // Sets only the full-rebind bit and requests a rebind, so the first pass binds every view,
        // including all click listeners and the text watcher.
        this.invalidateAll();
    }

    /**
     * Handler for observable slot 3, the included placeholder binding; it sets 0x8.
     * executeBindings tests 0x8 in none of its masks, so the bit only makes this binding dirty. A
     * pass then runs, and executeBindingsOn refreshes the placeholder.
     */
    private boolean onChangeLayoutPlaceholder(final LayoutPlaceholderLoadingBinding layoutPlaceholderLoadingBinding, final int n) {
        // Field id 0 means the whole object changed and falls through to the locked update. Any
        // other id returns false, so the base class schedules no rebind for it.
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Change handler for slot 0, the LiveData returned by getPriorityIcon. It sets 0x1.
     */
    private boolean onChangeViewModelCount(final MutableLiveData<Integer> mutableLiveData, final int n) {
        // Uses the same guard as the slot 3 handler: only field id 0 marks the binding dirty, and
        // the return value tells the base class whether to rebind.
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        // Takes the same lock that executeBindings uses for its snapshot, so a bit set during a
        // pass survives into the next pass instead of being cleared.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Change handler for slot 4, the LiveData returned by getDidAnim. It sets 0x10.
     */
    private boolean onChangeViewModelFlagA(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        // The bit set here is tested only by the frameOne visibility group, together with the
        // delegate and full-rebind bits.
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Change handler for slot 5, the LiveData returned by getListening. It sets 0x20.
     */
    private boolean onChangeViewModelFlagB(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        // The bit set here drives the shared visibility of the four option frames, the divider and
        // viewOne.
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Change handler for slot 2, the LiveData returned by getNoticeIcon. It sets 0x4.
     */
    private boolean onChangeViewModelIndex(final MutableLiveData<Integer> mutableLiveData, final int n) {
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        // The bit set here is tested only when refreshing rightIcon's image.
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Change handler for slot 1, the LiveData returned by getPriority. It sets 0x2.
     */
    private boolean onChangeViewModelStatus(final MutableLiveData<Integer> mutableLiveData, final int n) {
        Label_0035:
        {
            if (n == 0) {
                break Label_0035;
            }
            return false;
        }
        // The bit set here recomputes which of the four priority icons is selected.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Runs one binding pass. It takes and clears the pending bits, recomputes each group of values
     * only when a bit in that group's mask is set, then pushes the results to the views. Every
     * mask includes 0x100, so a full rebind recomputes and applies everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the field under the lock. A setter that runs during this
        // pass sets bits in the cleared field and so causes a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both inputs are read once, so the whole pass works with the same plan bean and delegate.
        final PlanRsp.PlanBean planBean = this.planBean;
        final EditPlanDetailsViewDelegate delegate = this.delegate;
        // 0x40: planBean changed, 0x100: full rebind
        final long planBeanDirty = 0x140L & dirtyFlags;
        boolean showNoticeTime;
        Integer checkRes1;
        Integer statusRes1;
        String noticeTimeString2;
        String content;
        boolean hideNoticeTime;
        Integer statusRes0;
        Integer checkRes0;
        boolean planTypeFour;
        boolean planTypeTwo;
        boolean planTypeOne;
        boolean planTypeThree;
        // Example: a plan bean with planType 3 and showNoticeTime true gives planTypeThree true,
        // the other three type flags false and hideNoticeTime false. A null plan bean gives
        // planType 0, all four type flags false and hideNoticeTime true.
        if (planBeanDirty != 0L) {
            int planType;
            if (planBean != null) {
                showNoticeTime = planBean.isShowNoticeTime();
                // The check and status lookups are called with 1 and then 0. Their results go to
                // imageOne, imageTwo, imageThree and imageFour, in the order checkRes1, checkRes0,
                // statusRes1, statusRes0.
                checkRes1 = planBean.getCheckRes1(1);
                statusRes1 = planBean.getStatusRes(1);
                planType = planBean.planType;
                noticeTimeString2 = planBean.getNoticeTimeString2();
                checkRes0 = planBean.getCheckRes1(0);
                content = planBean.getContent();
                statusRes0 = planBean.getStatusRes(0);
            } else {
                statusRes0 = null;
                showNoticeTime = false;
                checkRes1 = null;
                planType = 0;
                statusRes1 = null;
                noticeTimeString2 = null;
                checkRes0 = null;
                content = null;
            }
            planTypeThree = planType == 3;
            hideNoticeTime = !showNoticeTime;
            planTypeTwo = planType == 2;
            planTypeOne = planType == 1;
            planTypeFour = planType == 4;
        } else {
            checkRes0 = null;
            content = null;
            statusRes0 = null;
            hideNoticeTime = false;
            checkRes1 = null;
            planTypeTwo = false;
            statusRes1 = null;
            planTypeOne = false;
            noticeTimeString2 = null;
            planTypeFour = false;
            showNoticeTime = false;
            planTypeThree = false;
        }
        Integer arrowIconRes;
        Integer rightIconRes;
        boolean frameOneVisible;
        boolean modeOne;
        boolean optionOneSelected;
        boolean optionZeroSelected;
        boolean optionThreeSelected;
        boolean optionsVisible;
        boolean optionTwoSelected;
        // 0x1b7 covers the five LiveData bits plus the delegate and full-rebind bits. It leaves
        // out 0x40 and 0x8, so a change to the plan bean alone skips the view model entirely.
        if ((dirtyFlags & 0x1b7L) != 0L) {
            // With a null delegate the view model is null and every source below resolves to null.
            // Registering null drops that slot's observer, so old LiveData no longer marks this
            // binding dirty.
            final EditPlanDetailsViewModel viewModel = (delegate != null) ? delegate.getViewModel() : null;
            if ((dirtyFlags & 0x181L) != 0L) {
                final LiveData<Integer> liveData = (viewModel != null) ? viewModel.getPriorityIcon() : null;
                // Pointing slot 0 at the current LiveData makes later changes to its value call
                // onFieldChange with slot 0, which sets 0x1. Because this reruns on every delegate
                // change, the binding always follows the current view model's source.
                this.updateLiveDataRegistration(0, liveData);
                arrowIconRes = (liveData != null) ? liveData.getValue() : null;
            } else {
                arrowIconRes = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                final LiveData<Integer> liveData = (viewModel != null) ? viewModel.getPriority() : null;
                this.updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null value into 0. A missing priority therefore selects option
                // 0 (iconFour), and a priority of 2 selects iconTwo.
                final int selectedOption = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
                optionZeroSelected = selectedOption == 0;
                optionThreeSelected = selectedOption == 3;
                optionTwoSelected = selectedOption == 2;
                optionOneSelected = selectedOption == 1;
            } else {
                optionOneSelected = false;
                optionZeroSelected = false;
                optionThreeSelected = false;
                optionTwoSelected = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                final LiveData<Integer> liveData = (viewModel != null) ? viewModel.getNoticeIcon() : null;
                this.updateLiveDataRegistration(2, liveData);
                rightIconRes = (liveData != null) ? liveData.getValue() : null;
            } else {
                rightIconRes = null;
            }
            // getPosition is read as a plain int and is not observed. It is refreshed only when
            // the delegate changes or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0L) {
                final int mode = (viewModel != null) ? viewModel.getPosition() : 0;
                modeOne = mode == 1;
            } else {
                modeOne = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                final LiveData<Boolean> liveData = (viewModel != null) ? viewModel.getDidAnim() : null;
                this.updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a missing Boolean into false, so frameOne is bound as not
                // visible when the source or its value is absent.
                frameOneVisible = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
            } else {
                frameOneVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                final LiveData<Boolean> liveData = (viewModel != null) ? viewModel.getListening() : null;
                this.updateLiveDataRegistration(5, liveData);
                optionsVisible = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
            } else {
                optionsVisible = false;
            }
        } else {
            modeOne = false;
            frameOneVisible = false;
            optionsVisible = false;
            arrowIconRes = null;
            rightIconRes = null;
            optionThreeSelected = false;
            optionTwoSelected = false;
            optionOneSelected = false;
            optionZeroSelected = false;
        }
        // The same bits also give the included placeholder the current delegate as its
        // loading-state owner, so that owner is replaced whenever the delegate is.
        if ((dirtyFlags & 0x180L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.titleText, modeOne);
            ViewBindingAdapters.bindVisibility(this.subtitleText, modeOne);
            this.loadingPlaceholder.setLoadingStateOwner(delegate);
            ViewBindingAdapters.bindVisibility(this.imageOne, modeOne);
            ViewBindingAdapters.bindVisibility(this.imageTwo, modeOne);
            ViewBindingAdapters.bindVisibility(this.imageThree, modeOne);
            ViewBindingAdapters.bindVisibility(this.imageFour, modeOne);
            ViewBindingAdapters.bindVisibility(this.textTwo, modeOne);
            ViewBindingAdapters.bindVisibility(this.textThree, modeOne);
            ViewBindingAdapters.bindVisibility(this.textFour, modeOne);
            ViewBindingAdapters.bindVisibility(this.textFive, modeOne);
        }
        // Only the 0x100 bit reaches this block, meaning the first pass and any pass after
        // invalidateAll. No setter sets 0x100, so the views keep the same listener objects in
        // between.
        if ((dirtyFlags & 0x100L) != 0L) {
            ViewBindingAdapters.bindThrottledClick(this.titleText, this.titleTextListener, null);
            ViewBindingAdapters.bindThrottledClick(this.subtitleText, this.subtitleTextListener, null);
            ViewBindingAdapters.bindThrottledClick(this.leftIcon, this.leftIconListener, null);
            ViewBindingAdapters.bindThrottledClick(this.rightIcon, this.rightIconListener, null);
            ViewBindingAdapters.bindThrottledClick(this.arrowIcon, this.arrowIconListener, null);
            ViewBindingAdapters.bindThrottledClick(this.topLayout, this.topLayoutListener, null);
            ViewBindingAdapters.bindThrottledClick(this.bottomLayout, this.bottomLayoutListener, null);
            ViewBindingAdapters.bindThrottledClick(this.toolbarTitle, this.toolbarTitleListener, null);
            ViewBindingAdapters.bindThrottledClick(this.closeButton, this.closeButtonListener, null);
            // The before, on and after callbacks are null. Only the inverse listener is attached,
            // so every text change in nameEdit runs nameEditChanged.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameEditChanged);
            ViewBindingAdapters.bindThrottledClick(this.frameOne, this.frameOneListener, null);
            ViewBindingAdapters.bindThrottledClick(this.frameTwo, this.frameTwoListener, null);
            ViewBindingAdapters.bindThrottledClick(this.frameThree, this.frameThreeListener, null);
            ViewBindingAdapters.bindThrottledClick(this.frameFour, this.frameFourListener, null);
            ViewBindingAdapters.bindThrottledClick(this.frameFive, this.frameFiveListener, null);
            ViewBindingAdapters.bindThrottledClick(this.imageOne, this.imageOneListener, null);
            ViewBindingAdapters.bindThrottledClick(this.imageTwo, this.imageTwoListener, null);
            ViewBindingAdapters.bindThrottledClick(this.imageThree, this.imageThreeListener, null);
            ViewBindingAdapters.bindThrottledClick(this.imageFour, this.imageFourListener, null);
            ViewBindingAdapters.bindThrottledClick(this.leftImage, this.leftImageListener, null);
            ViewBindingAdapters.bindThrottledClick(this.leftTitle, this.leftTitleListener, null);
            ViewBindingAdapters.bindThrottledClick(this.rightImage, this.rightImageListener, null);
            ViewBindingAdapters.bindThrottledClick(this.rightTitle, this.rightTitleListener, null);
            ViewBindingAdapters.bindThrottledClick(this.cornerImage, this.cornerImageListener, null);
            ViewBindingAdapters.bindThrottledClick(this.rowLayout, this.rowLayoutListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleThree, this.titleThreeListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleFour, this.titleFourListener, null);
            ViewBindingAdapters.bindThrottledClick(this.iconFive, this.iconFiveListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleFive, this.titleFiveListener, null);
            ViewBindingAdapters.bindThrottledClick(this.textOne, this.textOneListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleTwo, this.titleTwoListener, null);
            ViewBindingAdapters.bindThrottledClick(this.textThree, this.textThreeListener, null);
            ViewBindingAdapters.bindThrottledClick(this.textFour, this.textFourListener, null);
            ViewBindingAdapters.bindThrottledClick(this.viewTwo, this.viewTwoListener, null);
            ViewBindingAdapters.bindThrottledClick(this.viewThree, this.viewThreeListener, null);
            ViewBindingAdapters.bindThrottledClick(this.viewFour, this.viewFourListener, null);
            ViewBindingAdapters.bindThrottledClick(this.viewFive, this.viewFiveListener, null);
        }
        // Applies the values derived from the plan bean. It runs on 0x40 or 0x100, and never on a
        // delegate change alone.
        if (planBeanDirty != 0L) {
            ViewBindingAdapters.bindVisibility(this.leftIcon, hideNoticeTime);
            // Writing content into nameEdit triggers the watcher, which copies the same text back
            // into the bean. TextViewBindingAdapter.setText leaves the view unchanged when the
            // text is the same, which keeps typing from being overwritten.
            TextViewBindingAdapter.setText(this.nameEdit, content);
            ImageBindingAdapters.setImageRes(this.imageOne, checkRes1);
            ImageBindingAdapters.setImageRes(this.imageTwo, checkRes0);
            ImageBindingAdapters.setImageRes(this.imageThree, statusRes1);
            ImageBindingAdapters.setImageRes(this.imageFour, statusRes0);
            // Each planType value selects one group of three views: 4 selects leftImage, leftTitle
            // and viewFour; 2 selects rightImage, rightTitle and viewFive; 1 selects titleThree,
            // titleFour and viewTwo; 3 selects iconFive, titleFive and viewThree. Since the four
            // flags are mutually exclusive, at most one group is selected, and planType 0 selects
            // none.
            ViewBindingAdapters.bindSelected(this.leftImage, planTypeFour);
            ViewBindingAdapters.bindSelected(this.leftTitle, planTypeFour);
            ViewBindingAdapters.bindSelected(this.rightImage, planTypeTwo);
            ViewBindingAdapters.bindSelected(this.rightTitle, planTypeTwo);
            // cornerImage receives showNoticeTime, while leftIcon above received its negation, so
            // the two views always get opposite visibility flags.
            ViewBindingAdapters.bindVisibility(this.cornerImage, showNoticeTime);
            ViewBindingAdapters.bindSelected(this.titleThree, planTypeOne);
            ViewBindingAdapters.bindSelected(this.titleFour, planTypeOne);
            ViewBindingAdapters.bindSelected(this.iconFive, planTypeThree);
            ViewBindingAdapters.bindSelected(this.titleFive, planTypeThree);
            TextViewBindingAdapter.setText(this.textOne, noticeTimeString2);
            ViewBindingAdapters.bindSelected(this.viewTwo, planTypeOne);
            ViewBindingAdapters.bindSelected(this.viewThree, planTypeThree);
            ViewBindingAdapters.bindSelected(this.viewFour, planTypeFour);
            ViewBindingAdapters.bindSelected(this.viewFive, planTypeTwo);
        }
        // rightIcon's image is refreshed only when the notice-icon source, the delegate or the
        // full-rebind bit changed.
        if ((dirtyFlags & 0x184L) != 0L) {
            ImageBindingAdapters.setImageRes(this.rightIcon, rightIconRes);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ImageBindingAdapters.setImageRes(this.arrowIcon, arrowIconRes);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.frameOne, frameOneVisible);
        }
        // Six views share the listening flag, so they always appear or disappear together.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.frameTwo, optionsVisible);
            ViewBindingAdapters.bindVisibility(this.frameThree, optionsVisible);
            ViewBindingAdapters.bindVisibility(this.frameFour, optionsVisible);
            ViewBindingAdapters.bindVisibility(this.frameFive, optionsVisible);
            ViewBindingAdapters.bindVisibility(this.divider, optionsVisible);
            ViewBindingAdapters.bindVisibility(this.viewOne, optionsVisible);
        }
        // Icons pair with priority values in reverse order: iconOne for 3, iconTwo for 2,
        // iconThree for 1 and iconFour for 0.
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewBindingAdapters.bindSelected(this.iconOne, optionThreeSelected);
            ViewBindingAdapters.bindSelected(this.iconTwo, optionTwoSelected);
            ViewBindingAdapters.bindSelected(this.iconThree, optionOneSelected);
            ViewBindingAdapters.bindSelected(this.iconFour, optionZeroSelected);
        }
        // The included placeholder binding is run on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.loadingPlaceholder);
    }

    /**
     * Reports pending work if any bit of this binding is set, or if the included binding still has
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock is released before asking the included binding, so this binding's monitor is
        // never held while calling into the child.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.loadingPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 rather than ORing it in. Since every mask in executeBindings includes
            // 0x100, the next pass covers any bits this discards.
            this.dirtyFlags = 256L;
        }
        // The included binding is invalidated as well, so both refresh fully on the next pass.
        this.loadingPlaceholder.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change by slot: 0, 1, 2, 4 and 5 go to the LiveData handlers, 3 goes to the
     * placeholder handler, and any other slot returns false. The unchecked casts hold because each
     * slot is only ever registered with the type cast here.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                return false;
                            }
                            return this.onChangeViewModelFlagB((MutableLiveData<Boolean>) o, n2);
                        }
                        return this.onChangeViewModelFlagA((MutableLiveData<Boolean>) o, n2);
                    }
                    else {
                        return this.onChangeLayoutPlaceholder((LayoutPlaceholderLoadingBinding) o, n2);
                    }
                }
                else {
                    return this.onChangeViewModelIndex((MutableLiveData<Integer>) o, n2);
                }
            }
            else {
                return this.onChangeViewModelStatus((MutableLiveData<Integer>) o, n2);
            }
        }
        else {
            return this.onChangeViewModelCount((MutableLiveData<Integer>) o, n2);
        }
    }

    /**
     * b, b2 and b3 start true and act as null guards for the delegate. Each case flips one of them
     * in one of two polarities, but in every case the delegate method runs only when the delegate
     * is non-null. Only one case runs per call, and return and break end the method alike. Indices
     * outside 1 to 36 do nothing.
     */
    @Override
    public final void onViewClick(final int n, final View view) {
        boolean b = true;
        boolean b2 = true;
        boolean b3 = true;
        Label_0102:
        {
            switch (n) {
                default: {
                    break;
                }
                // Indices 36 down to 29 map as follows. 36 topLayout calls applyStatusBar. 35
                // bottomLayout calls showNoticePicker. 34 rowLayout and 28 closeButton call
                // goBack. 33, 32, 31 and 30 (frameFive, frameTwo, frameFour, frameThree)
                // call updatePriority with 0, 1, 2 and 3. 29 frameOne calls resetRecordState.
                case 36: {
                    final EditPlanDetailsViewDelegate delegate = this.delegate;
                    if (delegate != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate.applyStatusBar();
                        return;
                    }
                    break;
                }
                case 35: {
                    final EditPlanDetailsViewDelegate delegate2 = this.delegate;
                    if (delegate2 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate2.showNoticePicker();
                        return;
                    }
                    break;
                }
                case 34: {
                    final EditPlanDetailsViewDelegate delegate3 = this.delegate;
                    if (delegate3 == null) {
                        b = false;
                    }
                    if (!b) {
                        break;
                    }
                    delegate3.goBack();
                    break;
                }
                case 33: {
                    final EditPlanDetailsViewDelegate delegate4 = this.delegate;
                    if (delegate4 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate4.updatePriority(0);
                        return;
                    }
                    break;
                }
                case 32: {
                    final EditPlanDetailsViewDelegate delegate5 = this.delegate;
                    if (delegate5 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate5.updatePriority(1);
                        return;
                    }
                    break;
                }
                case 31: {
                    final EditPlanDetailsViewDelegate delegate6 = this.delegate;
                    if (delegate6 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate6.updatePriority(2);
                        return;
                    }
                    break;
                }
                case 30: {
                    final EditPlanDetailsViewDelegate delegate7 = this.delegate;
                    if (delegate7 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate7.updatePriority(3);
                        break;
                    }
                    break;
                }
                case 29: {
                    final EditPlanDetailsViewDelegate delegate8 = this.delegate;
                    if (delegate8 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate8.resetRecordState();
                    break;
                }
                case 28: {
                    final EditPlanDetailsViewDelegate delegate9 = this.delegate;
                    if (delegate9 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate9.goBack();
                        return;
                    }
                    break;
                }
                // Indices 27 down to 15 map as follows. 27 arrowIcon calls toggleListening. 26
                // rightIcon, 16 leftIcon and 15 textOne call showNoticePicker. 25 imageFour and
                // 24 textFour call updateStatus(1). 23 imageThree and 22 textThree call
                // updateStatus(0). 21 imageTwo and 20 subtitleText call updatePermissions(1). 19
                // imageOne and 18 titleText call updatePermissions(2). 17 cornerImage calls
                // clearNoticeTime.
                case 27: {
                    final EditPlanDetailsViewDelegate delegate10 = this.delegate;
                    if (delegate10 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate10.toggleListening();
                        return;
                    }
                    break;
                }
                case 26: {
                    final EditPlanDetailsViewDelegate delegate11 = this.delegate;
                    if (delegate11 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate11.showNoticePicker();
                        break;
                    }
                    break;
                }
                case 25: {
                    final EditPlanDetailsViewDelegate delegate12 = this.delegate;
                    if (delegate12 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate12.updateStatus(1);
                        return;
                    }
                    break;
                }
                case 24: {
                    final EditPlanDetailsViewDelegate delegate13 = this.delegate;
                    if (delegate13 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate13.updateStatus(1);
                        return;
                    }
                    break;
                }
                case 23: {
                    final EditPlanDetailsViewDelegate delegate14 = this.delegate;
                    if (delegate14 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate14.updateStatus(0);
                        return;
                    }
                    break;
                }
                case 22: {
                    final EditPlanDetailsViewDelegate delegate15 = this.delegate;
                    if (delegate15 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate15.updateStatus(0);
                    break;
                }
                case 21: {
                    final EditPlanDetailsViewDelegate delegate16 = this.delegate;
                    if (delegate16 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate16.updatePermissions(1);
                        return;
                    }
                    break;
                }
                case 20: {
                    final EditPlanDetailsViewDelegate delegate17 = this.delegate;
                    if (delegate17 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate17.updatePermissions(1);
                        return;
                    }
                    break;
                }
                case 19: {
                    final EditPlanDetailsViewDelegate delegate18 = this.delegate;
                    if (delegate18 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate18.updatePermissions(2);
                        break;
                    }
                    break;
                }
                case 18: {
                    final EditPlanDetailsViewDelegate delegate19 = this.delegate;
                    if (delegate19 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate19.updatePermissions(2);
                    break;
                }
                case 17: {
                    final EditPlanDetailsViewDelegate delegate20 = this.delegate;
                    if (delegate20 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate20.clearNoticeTime();
                        return;
                    }
                    break;
                }
                case 16: {
                    final EditPlanDetailsViewDelegate delegate21 = this.delegate;
                    if (delegate21 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate21.showNoticePicker();
                        return;
                    }
                    break;
                }
                case 15: {
                    final EditPlanDetailsViewDelegate delegate22 = this.delegate;
                    if (delegate22 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate22.showNoticePicker();
                        break;
                    }
                    break;
                }
                // Indices 14 down to 3 set the plan type, three views per value. 14 rightTitle, 13
                // rightImage and 12 viewFive pass 2; 11 leftTitle, 10 leftImage and 9 viewFour
                // pass 4; 8 titleFive, 7 iconFive and 6 viewThree pass 3; 5 titleFour, 4
                // titleThree and 3 viewTwo pass 1. Each group is the one executeBindings marks
                // selected when planType equals that value.
                case 14: {
                    final EditPlanDetailsViewDelegate delegate23 = this.delegate;
                    if (delegate23 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate23.updatePlanType(2);
                    break;
                }
                case 13: {
                    final EditPlanDetailsViewDelegate delegate24 = this.delegate;
                    if (delegate24 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate24.updatePlanType(2);
                        return;
                    }
                    break;
                }
                case 12: {
                    final EditPlanDetailsViewDelegate delegate25 = this.delegate;
                    if (delegate25 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate25.updatePlanType(2);
                        return;
                    }
                    break;
                }
                case 11: {
                    final EditPlanDetailsViewDelegate delegate26 = this.delegate;
                    if (delegate26 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate26.updatePlanType(4);
                        break;
                    }
                    break;
                }
                case 10: {
                    final EditPlanDetailsViewDelegate delegate27 = this.delegate;
                    if (delegate27 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate27.updatePlanType(4);
                    break;
                }
                case 9: {
                    final EditPlanDetailsViewDelegate delegate28 = this.delegate;
                    if (delegate28 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate28.updatePlanType(4);
                        return;
                    }
                    break;
                }
                case 8: {
                    final EditPlanDetailsViewDelegate delegate29 = this.delegate;
                    if (delegate29 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate29.updatePlanType(3);
                        return;
                    }
                    break;
                }
                case 7: {
                    final EditPlanDetailsViewDelegate delegate30 = this.delegate;
                    if (delegate30 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate30.updatePlanType(3);
                        break;
                    }
                    break;
                }
                case 6: {
                    final EditPlanDetailsViewDelegate delegate31 = this.delegate;
                    if (delegate31 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate31.updatePlanType(3);
                    break;
                }
                case 5: {
                    final EditPlanDetailsViewDelegate delegate32 = this.delegate;
                    if (delegate32 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate32.updatePlanType(1);
                        return;
                    }
                    break;
                }
                case 4: {
                    final EditPlanDetailsViewDelegate delegate33 = this.delegate;
                    if (delegate33 != null) {
                        b3 = false;
                    }
                    if (!b3) {
                        delegate33.updatePlanType(1);
                        return;
                    }
                    break;
                }
                case 3: {
                    final EditPlanDetailsViewDelegate delegate34 = this.delegate;
                    if (delegate34 != null) {
                        b = false;
                    }
                    if (!b) {
                        delegate34.updatePlanType(1);
                        break;
                    }
                    break;
                }
                // Index 2 (toolbarTitle) calls savePlan, and index 1 (titleTwo) calls
                // startRecordWithPermission.
                case 2: {
                    final EditPlanDetailsViewDelegate delegate35 = this.delegate;
                    if (delegate35 == null) {
                        b3 = false;
                    }
                    if (!b3) {
                        break;
                    }
                    delegate35.savePlan();
                    break;
                }
                case 1: {
                    final EditPlanDetailsViewDelegate delegate36 = this.delegate;
                    if (delegate36 != null) {
                        b2 = false;
                    }
                    if (!b2) {
                        delegate36.startRecordWithPermission();
                        // Leaving the labelled block has the same effect as the plain breaks,
                        // because nothing follows the switch.
                        break Label_0102;
                    }
                    break Label_0102;
                }
            }
        }
    }

    /**
     * Setting the delegate marks 0x80. The next pass then re-reads the view model, re-registers
     * all five LiveData slots, refreshes the position-based visibility and hands the placeholder
     * its new owner. Views bound to the plan bean are left alone.
     */
    @Override
    public void setDelegate(@Nullable final EditPlanDetailsViewDelegate delegate) {
        this.delegate = delegate;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.loadingPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPlanBean(@Nullable final PlanRsp.PlanBean planBean) {
        // Setting the bean marks 0x40, which only the plan-bean group tests. Property id 7 matches
        // setVariable.
        this.planBean = planBean;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes variable id 7 to setPlanBean and id 1 to setDelegate. Any other id returns false so
     * the caller knows it was not handled here, while an object of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (7 == n) {
            this.setPlanBean((PlanRsp.PlanBean) o);
        } else if (1 == n) {
            this.setDelegate((EditPlanDetailsViewDelegate) o);
        } else {
            b = false;
        }
        return b;
    }

    static {
        // The size 56 matches the array length that mapBindings is given in the public
        // constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(56);
        INCLUDES.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{46}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(com.galvalin.baodao.R.id.rlBar, 47);
        // Together with rlBar above, these ids fill slots 47 to 55. Those slots reach the base
        // constructor only as typed views.
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.tvType, 48);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.tvTime, 49);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.clEdit, 50);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.yuyinbg, 51);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.shuohua, 52);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.function1, 53);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.voice1, 54);
        ActivityEditPlanDetailsBindingImpl.VIEWS_WITH_IDS.put(com.galvalin.baodao.R.id.keyboardicon1, 55);
    }
}
