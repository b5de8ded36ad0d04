/*
 * Binds the edit-plan screen: it finds the layout's views, records which inputs changed as bits in
 * mDirtyFlags, and on executeBindings copies values from the delegate's EditPlanViewModel into
 * visibility, text, image and adapter setters. Changes arrive by two routes: setViewDelegate sets
 * the delegate bit, and each observed LiveData reports through onFieldChange, which sets its own
 * bit so the base class schedules a rebind. executeBindings takes and clears the mask under the
 * lock, then re-registers each LiveData it reads so the next change is caught. Clicks from
 * eighteen views go through indexed ViewClickBinder callbacks to onViewClick, which forwards them
 * to the delegate.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanAdapter;
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanViewDelegate;
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

/**
 * Implementing IndexedClickListener lets one onViewClick method serve every callback field; each
 * ViewClickBinder is built with this object and an index from 1 to 18.
 */
public class ActivityEditPlanBindingImpl extends ActivityEditPlanBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 29 slots, the same count passed to mapBindings: slots 0 to 23 hold views with
        // bindings, 24 the included layout, and 25 to 28 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The root view (slot 0) includes layout_placeholder_loading, whose binding is stored in
        // slot 24 and becomes loadingLayout.
        sIncludes.setIncludes(0,
            new String[] {"layout_placeholder_loading"},
            new int[] {24},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // These four ids carry no binding expression, so mapBindings locates them by id instead of
        // by tag and places them in the given slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 25);
        sViewsWithIds.put(com.galvalin.baodao.R.id.voice1, 26);
        sViewsWithIds.put(com.galvalin.baodao.R.id.keyboardicon1, 27);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendarView, 28);
    }
    // dirty bits: 0x1 loading layout, 0x2..0x20 view model live data, 0x40 view delegate, 0x80 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * The mboundView fields hold views that take bindings here but have no public field in the
     * base class; each is read from the slot matching its suffix and has its tag cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final ViewClickConsumer mCallback14;
    /**
     * Callback fields are final and named by their click index; all are created in the
     * constructor, so they need binding only once, on the full-invalidate pass.
     */
    @Nullable
    private final ViewClickConsumer mCallback10;
    @Nullable
    private final ViewClickConsumer mCallback18;
    @Nullable
    private final ViewClickConsumer mCallback5;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback15;
    @Nullable
    private final ViewClickConsumer mCallback11;
    @Nullable
    private final ViewClickConsumer mCallback8;
    @Nullable
    private final ViewClickConsumer mCallback4;
    @Nullable
    private final ViewClickConsumer mCallback16;
    @Nullable
    private final ViewClickConsumer mCallback12;
    @Nullable
    private final ViewClickConsumer mCallback7;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback13;
    @Nullable
    private final ViewClickConsumer mCallback9;
    @Nullable
    private final ViewClickConsumer mCallback17;
    @Nullable
    private final ViewClickConsumer mCallback6;
    @Nullable
    private final ViewClickConsumer mCallback2;

    /**
     * Maps the inflated root into a 29-slot array, then hands it to the private constructor; the
     * slot numbers used there must match sIncludes and sViewsWithIds.
     */
    public ActivityEditPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityEditPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, ids 0 to 5, that onFieldChange handles:
        // the included loading layout plus five LiveData values. The remaining arguments are cast
        // from their slots in the order the super constructor takes them.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
            , (com.haibin.calendarview.CalendarView) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.actionLayout.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.thirdTitle.setTag(null);
        this.titleTwo.setTag(null);
        this.textTwo.setTag(null);
        this.maskView.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback14 = new ViewClickBinder(this, 14);
        // Each binder reports its own index to onViewClick; the index chooses the delegate call,
        // and the view it is attached to is chosen in executeBindings.
        mCallback10 = new ViewClickBinder(this, 10);
        mCallback18 = new ViewClickBinder(this, 18);
        mCallback5 = new ViewClickBinder(this, 5);
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback15 = new ViewClickBinder(this, 15);
        mCallback11 = new ViewClickBinder(this, 11);
        mCallback8 = new ViewClickBinder(this, 8);
        mCallback4 = new ViewClickBinder(this, 4);
        mCallback16 = new ViewClickBinder(this, 16);
        mCallback12 = new ViewClickBinder(this, 12);
        mCallback7 = new ViewClickBinder(this, 7);
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback13 = new ViewClickBinder(this, 13);
        mCallback9 = new ViewClickBinder(this, 9);
        mCallback17 = new ViewClickBinder(this, 17);
        mCallback6 = new ViewClickBinder(this, 6);
        mCallback2 = new ViewClickBinder(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // click listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 alone already selects every branch in executeBindings,
                // since each mask tested there includes it.
                mDirtyFlags = 0x80L;
        }
        // The included loading layout keeps its own flags, so it is invalidated separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included layout has bindings
     * of its own waiting.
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
     * Only variable id 1 is accepted, and its value must be an EditPlanViewDelegate; any other id
     * returns false so the caller knows this layout has no such variable, and a wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanViewDelegate viewDelegate) {
        this.mViewDelegate = viewDelegate;
        synchronized(this) {
            // Bit 0x40 makes executeBindings fetch the view model again from the new delegate,
            // re-register all five LiveData values and rebind icon, adapter and loading owner; a
            // null delegate yields the defaults.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 1, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData observers follow this
        // screen's lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable changes; localFieldId is the id given
     * at registration, with 1 to 5 coming from updateLiveDataRegistration in executeBindings, so
     * each cast relies on those ids staying matched. A true result marks the change as relevant
     * and leads to a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnable((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout, int fieldId) {
        // fieldId 0 means the whole object changed, which is what LiveData observers report; any
        // other field id is ignored and returns false, and the same rule holds in the handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered with getSpeaking() in executeBindings, so bit 0x2 follows that value.
     */
    private boolean onChangeViewModelShowLoading(MutableLiveData<Boolean> viewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is registered with getMonthTitle(), so bit 0x4 follows the month title.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is registered with getFooterVisible(), so bit 0x8 follows that value.
     */
    private boolean onChangeViewModelEnable(MutableLiveData<Boolean> viewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered with getKeyboardVisible(), so bit 0x10 follows that value.
     */
    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is registered with getDateTitle(), so bit 0x20 follows the date title.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes the mask names. For example, if only the month-title LiveData
     * changed, the mask is 0x4: 0x4 & 0xfe is nonzero, so the view model is fetched; of the value
     * tests only 0xc4 matches, so only that LiveData is re-registered and textTwo gets its text,
     * while the click, visibility, icon and adapter steps are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditPlanViewDelegate viewDelegate = mViewDelegate;
        // Pre-set to false because the keyboard-visible branch below has no else; every other
        // value gets a default on each path.
        boolean viewModelFlagValue = false;
        int viewModelIconRes;
        EditPlanAdapter viewModelAdapter;
        boolean viewModelShowLoadingValue;
        String viewModelTitleValue;
        boolean viewModelEnableValue;
        String viewModelNameValue;

        // 0xfe is every bit except the loading layout's 0x1, so a change only in the included
        // layout skips the view model.
        if ((dirtyFlags & 0xfeL) != 0) {
            EditPlanViewModel viewModel;
            // With no delegate the view model is null, every value below falls back to false, 0 or
            // null, and each LiveData registration is cleared.
            if (viewDelegate != null) {
                viewModel = viewDelegate.getViewModel();
            } else {
                viewModel = null;
            }
            // Icon resource and adapter are not LiveData, so they are read only when the delegate
            // changes or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // getLayoutId() supplies the value later used as an image resource for
                // mboundView18.
                viewModelIconRes = viewModel.getLayoutId();
                viewModelAdapter = viewModel.getAdapter();
            } else {
                viewModelIconRes = 0;
                viewModelAdapter = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelShowLoading;
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getSpeaking();
                } else {
                    viewModelShowLoading = null;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData; a null argument leaves id 1 with nothing observed.
                updateLiveDataRegistration(1, viewModelShowLoading);
                // safeUnbox turns a null or unset Boolean into false, so missing data binds as
                // false.
                viewModelShowLoadingValue = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
            } else {
                viewModelShowLoadingValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getMonthTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelEnable;
                if (viewModel != null) {
                    viewModelEnable = viewModel.getFooterVisible();
                } else {
                    viewModelEnable = null;
                }
                updateLiveDataRegistration(3, viewModelEnable);
                viewModelEnableValue = ViewDataBinding.safeUnbox(viewModelEnable != null ? viewModelEnable.getValue() : null);
            } else {
                viewModelEnableValue = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getKeyboardVisible();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(4, viewModelFlag);
                viewModelFlagValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getDateTitle();
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(5, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelNameValue = null;
            }
        } else {
            // Reached when no bit of 0xfe is set; these defaults are never applied to views,
            // because every apply step below also needs a bit from 0xfe.
            viewModelFlagValue = false;
            viewModelIconRes = 0;
            viewModelShowLoadingValue = false;
            viewModelAdapter = null;
            viewModelEnableValue = false;
            viewModelNameValue = null;
            viewModelTitleValue = null;
        }
        // Listeners are attached only on the full pass; the callbacks are final, so later passes
        // have nothing new to bind.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.firstImage, mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.secondImage, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.firstRow, mCallback10, null);
            ViewBindingAdapters.bindThrottledClick(this.secondRow, mCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.firstTitle, mCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.secondTitle, mCallback7, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView12, mCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView15, mCallback11, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView16, mCallback12, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView17, mCallback13, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView19, mCallback14, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView21, mCallback16, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView22, mCallback17, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView23, mCallback18, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView3, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.mboundView5, mCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.thirdTitle, mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.textTwo, mCallback15, null);
        }
        // Each apply step uses the same mask as the step that read its value, so a view is only
        // written with a value read in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapters.bindVisibility(this.secondImage, viewModelShowLoadingValue);
            ViewBindingAdapters.bindVisibility(this.secondTitle, viewModelShowLoadingValue);
            ViewBindingAdapters.bindVisibility(this.mboundView17, viewModelShowLoadingValue);
            ViewBindingAdapters.bindVisibility(this.titleTwo, viewModelShowLoadingValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapters.bindVisibility(this.actionLayout, viewModelFlagValue);
        }
        // The delegate itself becomes the loading layout's state owner, alongside the icon and
        // adapter that come from its view model.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            // Integer.valueOf boxes the id; with no view model this passes 0.
            ImageBindingAdapters.setImageRes(this.mboundView18, Integer.valueOf(viewModelIconRes));
            // A null adapter is passed when there is no view model.
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapters.bindVisibility(this.mboundView15, viewModelEnableValue);
            ViewBindingAdapters.bindVisibility(this.maskView, viewModelEnableValue);
        }
        // thirdTitle gets the date title and textTwo the month title; both also carry the click
        // callbacks 4 and 15 bound above.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTitle, viewModelNameValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, viewModelTitleValue);
        }
        // The included layout's pending bindings run on every pass, after this binding's own
        // steps.
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // Each case reads mViewDelegate once into a local and does nothing when it is null.
        // Several indices share one call: 3, 4 and 5 select a date; 11 and 12 cancel; 14 to 17 add
        // a plan; 2, 13 and 18 call changeMode(0); 7 calls changeMode(1).
        switch(sourceId) {
            // Click sources by index: 1 firstImage, 2 secondImage, 3 mboundView3, 4 thirdTitle, 5
            // mboundView5, 6 firstTitle, 7 secondTitle, 8 mboundView12, 9 secondRow, 10 firstRow,
            // 11 mboundView15, 12 mboundView16, 13 mboundView17, 14 mboundView19, 15 textTwo, 16
            // mboundView21, 17 mboundView22, 18 mboundView23.
            case 1: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.reloadPlans();
                }
                break;
            }
            case 2: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.changeMode(0);
                }
                break;
            }
            case 3: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.switchToCalendar();
                }
                break;
            }
            case 4: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.switchToCalendar();
                }
                break;
            }
            case 5: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.switchToCalendar();
                }
                break;
            }
            case 6: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.refresh();
                }
                break;
            }
            // Index 7 is the only one that passes mode 1.
            case 7: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.changeMode(1);
                }
                break;
            }
            case 8: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onRetry();
                }
                break;
            }
            case 9: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetAndRefresh();
                }
                break;
            }
            case 10: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onHide();
                }
                break;
            }
            // mboundView15, the source of index 11, has its visibility bound to the footer-visible
            // value in executeBindings.
            case 11: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetState();
                }
                break;
            }
            case 12: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.resetState();
                }
                break;
            }
            case 13: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.changeMode(0);
                }
                break;
            }
            case 14: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onAddPlan();
                }
                break;
            }
            case 15: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onAddPlan();
                }
                break;
            }
            case 16: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onAddPlan();
                }
                break;
            }
            case 17: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.onAddPlan();
                }
                break;
            }
            case 18: {
                EditPlanViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.changeMode(0);
                }
                break;
            }
            // Indexes outside 1 to 18 are ignored.
            default:
                break;
        }
    }

}
