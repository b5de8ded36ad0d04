/*
 * Binds an edit screen's views to two inputs and sends taps back to the code behind the screen.
 * The first input is a view delegate whose view model exposes LiveData values plus a tags adapter
 * and grid layout manager; the second is a SumBean. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and refreshes
 * just the views whose bits are set. A full pass also installs throttled click listeners and two
 * text watchers that copy user edits back: nameEdit into the bean's content and noteEdit into the
 * view model's tag-name LiveData. The included loading layout is forwarded invalidation, lifecycle
 * owner, pending-binding checks, the delegate and a rebind on every pass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galvalin.baodao.binding.ViewBindingKt;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.editsum.TagsAdapter;
import com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewDelegate;
import com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewModel;
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Implements IndexedClickListener so that every ViewClickBinder made in the constructor, each
 * holding its own numeric id, reports taps to onViewClick with that id.
 */
public class ActivityEditSumDetailsBindingImpl extends ActivityEditSumDetailsBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the one included layout: the loading placeholder sits inside the root view (slot
     * 0) and its binding object is stored in slot 40 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots, 41 through 51, so mapBindings
     * can still find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 52 here must match the slot count passed to mapBindings in the public constructor,
        // because slots 0 through 51 are all used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {40},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // These eleven views are reached only through this id table, not through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.pic_frag, 41);
        sViewsWithIds.put(com.galvalin.baodao.R.id.file_frag, 42);
        sViewsWithIds.put(com.galvalin.baodao.R.id.camera_frag, 43);
        sViewsWithIds.put(com.galvalin.baodao.R.id.select_tv, 44);
        sViewsWithIds.put(com.galvalin.baodao.R.id.save_tv, 45);
        sViewsWithIds.put(com.galvalin.baodao.R.id.buttonLayout, 46);
        sViewsWithIds.put(com.galvalin.baodao.R.id.showFramLayout, 47);
        sViewsWithIds.put(com.galvalin.baodao.R.id.camera_frag2, 48);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clear_tv, 49);
        sViewsWithIds.put(com.galvalin.baodao.R.id.gallery_frag, 50);
        sViewsWithIds.put(com.galvalin.baodao.R.id.gallery_frag2, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    /**
     * Private view references that are filled from slots 23, 25, 26, 30, 33, 35, 37 and 39 in the
     * private constructor and used only inside executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout tagFrame;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.FrameLayout bottomFrame;
    @NonNull
    private final android.view.View dividerView2;
    @NonNull
    private final android.widget.ImageView checkIconA;
    @NonNull
    private final android.widget.ImageView checkIconB;
    @NonNull
    private final android.widget.ImageView checkIconC;
    @NonNull
    private final android.widget.ImageView checkIconD;
    // click callbacks, each dispatching its id to _internalCallbackOnViewClick
    @Nullable
    private final ViewClickConsumer clickCallback3;
    @Nullable
    private final ViewClickConsumer clickCallback7;
    @Nullable
    private final ViewClickConsumer clickCallback19;
    @Nullable
    private final ViewClickConsumer clickCallback15;
    @Nullable
    private final ViewClickConsumer clickCallback20;
    @Nullable
    private final ViewClickConsumer clickCallback8;
    @Nullable
    private final ViewClickConsumer clickCallback4;
    @Nullable
    private final ViewClickConsumer clickCallback13;
    @Nullable
    private final ViewClickConsumer clickCallback25;
    @Nullable
    private final ViewClickConsumer clickCallback1;
    @Nullable
    private final ViewClickConsumer clickCallback17;
    @Nullable
    private final ViewClickConsumer clickCallback2;
    @Nullable
    private final ViewClickConsumer clickCallback14;
    @Nullable
    private final ViewClickConsumer clickCallback18;
    @Nullable
    private final ViewClickConsumer clickCallback6;
    @Nullable
    private final ViewClickConsumer clickCallback11;
    @Nullable
    private final ViewClickConsumer clickCallback23;
    @Nullable
    private final ViewClickConsumer clickCallback27;
    @Nullable
    private final ViewClickConsumer clickCallback24;
    @Nullable
    private final ViewClickConsumer clickCallback12;
    @Nullable
    private final ViewClickConsumer clickCallback16;
    @Nullable
    private final ViewClickConsumer clickCallback28;
    @Nullable
    private final ViewClickConsumer clickCallback9;
    @Nullable
    private final ViewClickConsumer clickCallback21;
    @Nullable
    private final ViewClickConsumer clickCallback5;
    @Nullable
    private final ViewClickConsumer clickCallback22;
    @Nullable
    private final ViewClickConsumer clickCallback10;
    @Nullable
    private final ViewClickConsumer clickCallback26;
    // dirty bits: 0x1-0x80 observed fields, 0x100 viewDelegate, 0x200 sumBean, 0x400 full rebind
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentWatcher = new androidx.databinding.InverseBindingListener() {

        // Runs after the user changes nameEdit and writes the field's current text into the bound
        // bean's content. With no bean set the edit is dropped, and nothing is copied anywhere
        // else.
        @Override
        public void onChange() {
            // Inverse of sumBean.content
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // Reads the field once into a local, so the null check and the setContent call act on
            // the same bean even if setSumBean runs in between.
            SumRsp.SumBean sumBean = mSumBean;
            if (sumBean != null) {
                sumBean.setContent(text);
            }
        }
    };
    /**
     * Runs after the user changes noteEdit and pushes the text into the view model's tag-name
     * LiveData. That change comes back through onChangeViewModelTagName and sets noteEdit's text
     * again. TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
     * the round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener inputWatcher = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.tagName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
            if (viewDelegate != null) {
                // Each link in the delegate, view model and LiveData chain may be null. A text
                // change made before all three exist is simply not stored.
                EditSumDetailsViewModel viewModel = viewDelegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelTagName = viewModel.getTagName();
                    if (viewModelTagName != null) {
                        // setValue rather than postValue, so the new value is visible at once.
                        // This relies on text watchers firing on the main thread.
                        viewModelTagName.setValue(text);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree once and fills a 52-slot array, using the include
     * table and id table above. Every view reference below is then read from that array.
     */
    public ActivityEditSumDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityEditSumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed field slots, ids 0 through 7, which onFieldChange
        // switches on. The remaining arguments hand the base class its view references in the
        // order its constructor expects.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[24]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[3]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[27]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[38]
            , (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[40]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[1]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[47]
            );
        // Views that mapBindings located by their layout tags get those tags cleared so the
        // markers do not stay on the views once binding is set up.
        this.closeIcon.setTag(null);
        this.tagOneText.setTag(null);
        this.backIcon.setTag(null);
        this.inputTitle.setTag(null);
        this.editIcon.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.deleteIcon.setTag(null);
        this.secretTitle.setTag(null);
        this.viewModeIcon.setTag(null);
        this.exitEditIcon.setTag(null);
        this.nameEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        this.frameThree.setTag(null);
        this.frameFour.setTag(null);
        this.frameFive.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.imageSeven.setTag(null);
        this.imageEight.setTag(null);
        // Slot 0 is the root view of the layout, which also hosts the included loading layout.
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.tagFrame = (android.widget.FrameLayout) bindings[23];
        this.tagFrame.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[25];
        this.recyclerView.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[26];
        this.bottomFrame.setTag(null);
        this.dividerView2 = (android.view.View) bindings[30];
        this.dividerView2.setTag(null);
        this.checkIconA = (android.widget.ImageView) bindings[33];
        this.checkIconA.setTag(null);
        this.checkIconB = (android.widget.ImageView) bindings[35];
        this.checkIconB.setTag(null);
        this.checkIconC = (android.widget.ImageView) bindings[37];
        this.checkIconC.setTag(null);
        this.checkIconD = (android.widget.ImageView) bindings[39];
        this.checkIconD.setTag(null);
        this.countText.setTag(null);
        this.statusField.setTag(null);
        this.dividerView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback3 = new ViewClickBinder(this, 3);
        // Ids 1 through 28 are each used exactly once. The creation order does not matter, because
        // each binder carries its own id and onViewClick switches on that id.
        clickCallback7 = new ViewClickBinder(this, 7);
        clickCallback19 = new ViewClickBinder(this, 19);
        clickCallback15 = new ViewClickBinder(this, 15);
        clickCallback20 = new ViewClickBinder(this, 20);
        clickCallback8 = new ViewClickBinder(this, 8);
        clickCallback4 = new ViewClickBinder(this, 4);
        clickCallback13 = new ViewClickBinder(this, 13);
        clickCallback25 = new ViewClickBinder(this, 25);
        clickCallback1 = new ViewClickBinder(this, 1);
        clickCallback17 = new ViewClickBinder(this, 17);
        clickCallback2 = new ViewClickBinder(this, 2);
        clickCallback14 = new ViewClickBinder(this, 14);
        clickCallback18 = new ViewClickBinder(this, 18);
        clickCallback6 = new ViewClickBinder(this, 6);
        clickCallback11 = new ViewClickBinder(this, 11);
        clickCallback23 = new ViewClickBinder(this, 23);
        clickCallback27 = new ViewClickBinder(this, 27);
        clickCallback24 = new ViewClickBinder(this, 24);
        clickCallback12 = new ViewClickBinder(this, 12);
        clickCallback16 = new ViewClickBinder(this, 16);
        clickCallback28 = new ViewClickBinder(this, 28);
        clickCallback9 = new ViewClickBinder(this, 9);
        clickCallback21 = new ViewClickBinder(this, 21);
        clickCallback5 = new ViewClickBinder(this, 5);
        clickCallback22 = new ViewClickBinder(this, 22);
        clickCallback10 = new ViewClickBinder(this, 10);
        clickCallback26 = new ViewClickBinder(this, 26);
        // Sets the full-rebind bit so the first executeBindings pass installs every listener and
        // watcher and reads every value.
        invalidateAll();
    }

    /**
     * localFieldId is the slot used when an observable was registered. Slots 0–4, 6 and 7 match
     * the updateLiveDataRegistration calls in executeBindings, and slot 5 is the loading layout
     * binding. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriorityIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 1 :
                return onChangeViewModelPriority((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 2 :
                return onChangeViewModelInputVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 3 :
                return onChangeViewModelTagName((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 4 :
                return onChangeViewModelTagsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 5 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) observable, fieldId);
            case 6 :
                return onChangeViewModelListening((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 7 :
                return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that LiveData reports. Any other id is ignored and
     * returns false. Bit 0x1 guards only the backIcon image update.
     */
    private boolean onChangeViewModelPriorityIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPriorityIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read the priority and recompute which of the four check icons
     * is selected.
     */
    private boolean onChangeViewModelPriority(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPriority, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only bottomFrame's visibility.
     */
    private boolean onChangeViewModelInputVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only noteEdit's text. This is also how the inputWatcher's own write comes
     * back here.
     */
    private boolean onChangeViewModelTagName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only tagFrame's visibility.
     */
    private boolean onChangeViewModelTagsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTagsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x20. The bit keeps hasPendingBindings true until the next
     * pass clears mDirtyFlags, and the loading layout is rebound at the end of every pass anyway.
     */
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only frameOne's visibility.
     */
    private boolean onChangeViewModelListening(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelListening, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives six views at once: frameTwo through frameFive and both divider views.
     */
    private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Every mask tested in executeBindings contains 0x400,
     * so the next pass runs every branch whatever bits were set before. The child layout is
     * invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here, or if the included loading layout has
     * work of its own.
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
     * Forwards the owner to the included layout so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts variable ids 1 (view delegate) and 5 (sum bean). Any other id returns false, telling
     * the caller this binding has no such variable. A value of the wrong type would fail at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewDelegate) variable);
        }
        else if (5 == variableId) {
            setSumBean((com.galvalin.baodao.ui.home.instans.SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 appears in every view-model mask (0x501 through 0x580 and 0x500). Swapping the
     * delegate therefore re-reads and re-registers every LiveData of the new view model, and also
     * re-reads its adapter and layout manager. Click listeners are not reinstalled; they read
     * mViewDelegate at tap time.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x200 gates only the bean block (mask 0x600). The bean itself is never registered as
     * observable here, so later changes inside the same bean reach the views only after another
     * setSumBean or invalidateAll.
     */
    @Override
    public void setSumBean(@Nullable com.galvalin.baodao.ui.home.instans.SumRsp.SumBean SumBean) {
        this.mSumBean = SumBean;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Copies the dirty bits and clears them while holding the lock. Changes that arrive during the
     * pass then set fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.home.instans.SumRsp.SumBean sumBean = mSumBean;
        // These defaults are what the views receive when the delegate, view model, LiveData or
        // bean is null: null text and images, false visibility flags, and no selected-state flags.
        Integer viewModelPriorityIconGetValue = null;
        boolean viewModelPriorityIs0 = false;
        boolean viewModelPriorityIs1 = false;
        boolean viewModelPriorityIs2 = false;
        boolean viewModelPriorityIs3 = false;
        boolean viewModelInputVisibleGetValue = false;
        String viewModelTagNameGetValue = null;
        boolean viewModelTagsVisibleGetValue = false;
        TagsAdapter viewModelTagsAdapter = null;
        GridLayoutManager viewModelGridLayoutManager = null;
        boolean viewModelListeningGetValue = false;
        boolean viewModelEditModeGetValue = false;
        Integer sumBeanCheckRes11 = null;
        boolean sumBeanIsShowImg3 = false;
        boolean sumBeanIsShowImg1 = false;
        boolean sumBeanIsShowImgView1 = false;
        String sumBeanDailyHours = null;
        boolean sumBeanIsShowImg5 = false;
        boolean sumBeanIsShowImg4 = false;
        Integer sumBeanCheckRes10 = null;
        boolean sumBeanIsShowImg6 = false;
        boolean sumBeanIsShowImg2 = false;
        boolean sumBeanIsShowImgView2 = false;
        String sumBeanContent = null;

        // 0x5df is every view-model bit (0x1–0x10, 0x40, 0x80) plus 0x100 and 0x400, leaving out
        // 0x20 and 0x200. For example, if only the priority LiveData changed, the flags are 0x2:
        // this test passes and so does 0x502, while the other view-model branches are skipped.
        if ((dirtyFlags & 0x5dfL) != 0) {
            EditSumDetailsViewModel viewModel = null;
            // The view model is fetched once here and shared by every branch below, so they all
            // read from the same object.
            if (viewDelegate != null) {
                viewModel = viewDelegate.getViewModel();
            }

            if ((dirtyFlags & 0x501L) != 0) {
                LiveData<Integer> viewModelPriorityIcon = null;
                if (viewModel != null) {
                    viewModelPriorityIcon = viewModel.getPriorityIcon();
                }
                // Registration happens even when the LiveData is null. This drops any observer
                // left on slot 0 from an earlier view model, so a replaced model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelPriorityIcon);
                if (viewModelPriorityIcon != null) {
                    viewModelPriorityIconGetValue = viewModelPriorityIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {
                LiveData<Integer> viewModelPriority = null;
                if (viewModel != null) {
                    viewModelPriority = viewModel.getPriority();
                }
                updateLiveDataRegistration(1, viewModelPriority);
                // safeUnbox turns a null value into 0. A missing priority therefore counts as 0
                // and selects checkIconD.
                int viewModelPriorityValue = ViewDataBinding.safeUnbox(viewModelPriority != null ? viewModelPriority.getValue() : null);
                // the priority selects which of the four check icons is shown as selected
                viewModelPriorityIs0 = viewModelPriorityValue == 0;
                viewModelPriorityIs3 = viewModelPriorityValue == 3;
                viewModelPriorityIs2 = viewModelPriorityValue == 2;
                viewModelPriorityIs1 = viewModelPriorityValue == 1;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                LiveData<Boolean> viewModelInputVisible = null;
                if (viewModel != null) {
                    viewModelInputVisible = viewModel.getInputVisible();
                }
                updateLiveDataRegistration(2, viewModelInputVisible);
                viewModelInputVisibleGetValue = ViewDataBinding.safeUnbox(viewModelInputVisible != null ? viewModelInputVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x508L) != 0) {
                LiveData<String> viewModelTagName = null;
                if (viewModel != null) {
                    viewModelTagName = viewModel.getTagName();
                }
                updateLiveDataRegistration(3, viewModelTagName);
                if (viewModelTagName != null) {
                    viewModelTagNameGetValue = viewModelTagName.getValue();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                LiveData<Boolean> viewModelTagsVisible = null;
                if (viewModel != null) {
                    viewModelTagsVisible = viewModel.getTagsVisible();
                }
                updateLiveDataRegistration(4, viewModelTagsVisible);
                viewModelTagsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTagsVisible != null ? viewModelTagsVisible.getValue() : null);
            }
            // The tags adapter and grid layout manager are plain getters, not LiveData. They are
            // re-read only on a delegate change or a full rebind and are never registered for
            // updates.
            if ((dirtyFlags & 0x500L) != 0 && viewModel != null) {
                viewModelTagsAdapter = viewModel.getTagsAdapter();
                viewModelGridLayoutManager = viewModel.getGridLayoutManager();
            }
            if ((dirtyFlags & 0x540L) != 0) {
                LiveData<Boolean> viewModelListening = null;
                if (viewModel != null) {
                    viewModelListening = viewModel.getListening();
                }
                updateLiveDataRegistration(6, viewModelListening);
                viewModelListeningGetValue = ViewDataBinding.safeUnbox(viewModelListening != null ? viewModelListening.getValue() : null);
            }
            if ((dirtyFlags & 0x580L) != 0) {
                LiveData<Boolean> viewModelEditMode = null;
                if (viewModel != null) {
                    viewModelEditMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(7, viewModelEditMode);
                viewModelEditModeGetValue = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
            }
        }
        // With no bean, every bean-driven value keeps its default. The bean views then get null
        // text and images and false visibility flags.
        if ((dirtyFlags & 0x600L) != 0 && sumBean != null) {
                // Index 1 feeds imageSeven and index 0 feeds imageEight, as applied further down.
                sumBeanCheckRes11 = sumBean.getCheckRes1(1);
                sumBeanIsShowImg3 = sumBean.isShowImg(3);
                sumBeanIsShowImg1 = sumBean.isShowImg(1);
                sumBeanIsShowImgView1 = sumBean.isShowImgView1();
                sumBeanDailyHours = sumBean.getDailyHours();
                sumBeanIsShowImg5 = sumBean.isShowImg(5);
                sumBeanIsShowImg4 = sumBean.isShowImg(4);
                sumBeanCheckRes10 = sumBean.getCheckRes1(0);
                sumBeanIsShowImg6 = sumBean.isShowImg(6);
                sumBeanIsShowImg2 = sumBean.isShowImg(2);
                sumBeanIsShowImgView2 = sumBean.isShowImgView2();
                sumBeanContent = sumBean.getContent();
        }
        // Runs only on a full rebind. Listeners and watchers are installed once and are not
        // replaced when the delegate or bean changes, which works because they look up their
        // targets when they fire.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.closeIcon, clickCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.tagOneText, clickCallback12, null);
            ViewBindingAdapters.bindThrottledClick(this.backIcon, clickCallback14, null);
            ViewBindingAdapters.bindThrottledClick(this.inputTitle, clickCallback23, null);
            ViewBindingAdapters.bindThrottledClick(this.editIcon, clickCallback15, null);
            ViewBindingAdapters.bindThrottledClick(this.firstTitle, clickCallback21, null);
            ViewBindingAdapters.bindThrottledClick(this.secondTitle, clickCallback24, null);
            ViewBindingAdapters.bindThrottledClick(this.deleteIcon, clickCallback17, null);
            ViewBindingAdapters.bindThrottledClick(this.secretTitle, clickCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.viewModeIcon, clickCallback16, null);
            ViewBindingAdapters.bindThrottledClick(this.exitEditIcon, clickCallback18, null);
            // Only the after-change slot is given, as the inverse listener. The before, on and
            // after text callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, contentWatcher);
            // The limit of 10 is applied to noteEdit once, in the same full pass that attaches
            // inputWatcher.
            ViewBindingKt.setMaxCounts(this.noteEdit, 10);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, inputWatcher);
            ViewBindingAdapters.bindThrottledClick(this.frameOne, clickCallback19, null);
            ViewBindingAdapters.bindThrottledClick(this.frameTwo, clickCallback27, null);
            ViewBindingAdapters.bindThrottledClick(this.frameThree, clickCallback25, null);
            ViewBindingAdapters.bindThrottledClick(this.frameFour, clickCallback26, null);
            ViewBindingAdapters.bindThrottledClick(this.frameFive, clickCallback28, null);
            ViewBindingAdapters.bindThrottledClick(this.imageOne, clickCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.imageTwo, clickCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.imageThree, clickCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.imageFour, clickCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.imageFive, clickCallback7, null);
            ViewBindingAdapters.bindThrottledClick(this.imageSix, clickCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.imageSeven, clickCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.imageEight, clickCallback13, null);
            ViewBindingAdapters.bindThrottledClick(this.tagFrame, clickCallback20, null);
            ViewBindingAdapters.bindThrottledClick(this.bottomFrame, clickCallback22, null);
            ViewBindingAdapters.bindThrottledClick(this.countText, clickCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.statusField, clickCallback1, null);
        }
        // backIcon shows the priority icon resource. When the view model or its value is missing,
        // null is passed.
        if ((dirtyFlags & 0x501L) != 0) {
            ImageBindingAdapters.setImageRes(this.backIcon, viewModelPriorityIconGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, sumBeanContent);
            ViewBindingAdapters.bindVisibility(this.contentLayout, sumBeanIsShowImgView1);
            ViewBindingAdapters.bindVisibility(this.rootLayout, sumBeanIsShowImgView2);
            // imageOne through imageSix each follow isShowImg with their own index 1 to 6. A
            // hidden image can't be tapped, so its removeVisit click has no effect while hidden.
            ViewBindingAdapters.bindVisibility(this.imageOne, sumBeanIsShowImg1);
            ViewBindingAdapters.bindVisibility(this.imageTwo, sumBeanIsShowImg2);
            ViewBindingAdapters.bindVisibility(this.imageThree, sumBeanIsShowImg3);
            ViewBindingAdapters.bindVisibility(this.imageFour, sumBeanIsShowImg4);
            ViewBindingAdapters.bindVisibility(this.imageFive, sumBeanIsShowImg5);
            ViewBindingAdapters.bindVisibility(this.imageSix, sumBeanIsShowImg6);
            ImageBindingAdapters.setImageRes(this.imageSeven, sumBeanCheckRes11);
            ImageBindingAdapters.setImageRes(this.imageEight, sumBeanCheckRes10);
            TextViewBindingAdapter.setText(this.countText, sumBeanDailyHours);
        }
        // The text comes from the tag-name LiveData, so edits made through inputWatcher come back
        // here and are skipped when unchanged.
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.noteEdit, viewModelTagNameGetValue);
        }
        // frameOne follows the listening flag, while frameTwo through frameFive follow edit mode
        // below.
        if ((dirtyFlags & 0x540L) != 0) {
            ViewBindingAdapters.bindVisibility(this.frameOne, viewModelListeningGetValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            ViewBindingAdapters.bindVisibility(this.frameTwo, viewModelEditModeGetValue);
            ViewBindingAdapters.bindVisibility(this.frameThree, viewModelEditModeGetValue);
            ViewBindingAdapters.bindVisibility(this.frameFour, viewModelEditModeGetValue);
            ViewBindingAdapters.bindVisibility(this.frameFive, viewModelEditModeGetValue);
            ViewBindingAdapters.bindVisibility(this.dividerView2, viewModelEditModeGetValue);
            ViewBindingAdapters.bindVisibility(this.dividerView, viewModelEditModeGetValue);
        }
        // Runs on a delegate change or a full rebind. The loading layout receives the delegate,
        // possibly null. The RecyclerView receives the view model's layout manager and tags
        // adapter, both null when there is no view model.
        if ((dirtyFlags & 0x500L) != 0) {
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            RecyclerViewBindingAdapters.bindLayoutManager(this.recyclerView, viewModelGridLayoutManager);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelTagsAdapter);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            ViewBindingAdapters.bindVisibility(this.tagFrame, viewModelTagsVisibleGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            ViewBindingAdapters.bindVisibility(this.bottomFrame, viewModelInputVisibleGetValue);
        }
        // The mapping runs in reverse order. For example, priority 3 selects checkIconA, 2 selects
        // checkIconB, 1 selects checkIconC, and 0 (or a null value) selects checkIconD. The other
        // three get false, so at most one is selected.
        if ((dirtyFlags & 0x502L) != 0) {
            ViewBindingAdapters.bindSelected(this.checkIconA, viewModelPriorityIs3);
            ViewBindingAdapters.bindSelected(this.checkIconB, viewModelPriorityIs2);
            ViewBindingAdapters.bindSelected(this.checkIconC, viewModelPriorityIs1);
            ViewBindingAdapters.bindSelected(this.checkIconD, viewModelPriorityIs0);
        }
        // Runs on every pass regardless of the flags, so the included loading layout applies its
        // own pending bindings last.
        executeBindingsOn(this.loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewDelegate at click time and does nothing while it is null, so taps
        // before setViewDelegate are ignored. Several ids share an action: 12 and 13 both select
        // visit tag 1, 10 and 11 select tag 2, and 22 and 23 both call onCancel.
        switch(sourceId) {
            // Id 28 comes from frameFive, which is visible only in edit mode, as are frameTwo
            // through frameFour. The four frames map to positions 0 through 3.
            case 28: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setVisitPosition(0);
                }
                break;
            }
            // Id 12 comes from tagOneText.
            case 12: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.selectVisitTag(1);
                }
                break;
            }
            // Id 16 comes from viewModeIcon.
            case 16: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.enterViewMode();
                }
                break;
            }
            // Id 13 comes from imageEight, whose image is the bean's check resource at index 0.
            case 13: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.selectVisitTag(1);
                }
                break;
            }
            // Id 26 comes from frameFour.
            case 26: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setVisitPosition(2);
                }
                break;
            }
            // Id 15 comes from editIcon.
            case 15: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.focusContent();
                }
                break;
            }
            // Id 21 comes from firstTitle.
            case 21: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.selectSum();
                }
                break;
            }
            // Ids 3 to 8 come from imageOne to imageSix, and image n removes visit n − 1. For
            // example, imageFive (id 7) calls removeVisit(4).
            case 3: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(0);
                }
                break;
            }
            // Id 14 comes from backIcon, the view that shows the priority icon.
            case 14: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onVisitsChanged();
                }
                break;
            }
            // Id 9 comes from countText, which shows the bean's daily hours.
            case 9: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.showVisitList();
                }
                break;
            }
            // Id 27 comes from frameTwo.
            case 27: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setVisitPosition(1);
                }
                break;
            }
            // Id 17 comes from deleteIcon. Id 19 from frameOne also calls resetEditing.
            case 17: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetEditing();
                }
                break;
            }
            // Id 2 comes from secretTitle.
            case 2: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onAddSecret();
                }
                break;
            }
            case 5: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(2);
                }
                break;
            }
            // Id 19 comes from frameOne, which is visible only while the listening flag is true.
            case 19: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetEditing();
                }
                break;
            }
            // Id 25 comes from frameThree.
            case 25: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.setVisitPosition(3);
                }
                break;
            }
            // Id 11 comes from imageSeven, whose image is the bean's check resource at index 1.
            case 11: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.selectVisitTag(2);
                }
                break;
            }
            // Id 1 comes from statusField.
            case 1: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onBack();
                }
                break;
            }
            // Id 22 comes from bottomFrame, which is visible only while the input-visible flag is
            // true.
            case 22: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onCancel();
                }
                break;
            }
            case 7: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(4);
                }
                break;
            }
            // Id 18 comes from exitEditIcon.
            case 18: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.exitEditMode();
                }
                break;
            }
            case 6: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(3);
                }
                break;
            }
            case 4: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(1);
                }
                break;
            }
            // Id 20 comes from tagFrame, which is visible only while the tags-visible flag is
            // true.
            case 20: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.toggleEditMode();
                }
                break;
            }
            case 8: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.removeVisit(5);
                }
                break;
            }
            // Id 23 comes from inputTitle.
            case 23: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onCancel();
                }
                break;
            }
            // Id 10 comes from closeIcon.
            case 10: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.selectVisitTag(2);
                }
                break;
            }
            // Id 24 comes from secondTitle. No other id triggers requestPermissions.
            case 24: {
                EditSumDetailsViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.requestPermissions();
                }
                break;
            }
        }
    }
}
