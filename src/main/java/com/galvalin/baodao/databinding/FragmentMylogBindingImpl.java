/*
 * Binds the fragment layout to a MyLogViewDelegate and its view model, so a date title, two pairs
 * of visibilities and two RecyclerView adapters track the view model's LiveData. Setting the
 * delegate, calling invalidateAll or a change in an observed LiveData sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views whose bits are set. The included loading placeholder binding is
 * invalidated, given the lifecycle owner and executed together with this one. Clicks on three
 * views reach onViewClick through ViewClickBinder objects indexed 1 to 3, which forward to
 * whatever delegate is current at click time.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements IndexedClickListener so the ViewClickBinder objects built in the constructor can call
 * back into onViewClick with their own index.
 */
public class FragmentMylogBindingImpl extends com.galvalin.baodao.databinding.FragmentMylogBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots (0 to 12) are mapped from the layout; slot 0, the root, holds the
        // layout_placeholder_loading include, and that include's binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {9},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have an id but no binding expression get fixed slots 10 to 12, looked up by
        // id, so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendarView, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.calendarView2, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.llWeeks, 12);
    }
    /**
     * Views with binding expressions that the base class has no field for, kept here so
     * executeBindings can reach them: the root, the date title text in slot 2 and the two calendar
     * layouts whose visibility follows the written state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView2;
    @NonNull
    private final com.haibin.calendarview.CalendarLayout3 mboundView3;
    @NonNull
    private final com.haibin.calendarview.CalendarLayout mboundView5;
    // click listeners, dispatched to onViewClick by their source id
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback2;

    public FragmentMylogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-entry array; its positions must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMylogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields and matches ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.haibin.calendarview.CalendarView) bindings[10]
            , (com.haibin.calendarview.CalendarView) bindings[11]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the binding tags that the layout put on each bound view; setRootTag then attaches
        // this binding to the root view.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galvalin.baodao.customview.TitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.haibin.calendarview.CalendarLayout3) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.haibin.calendarview.CalendarLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.logRecyclerView.setTag(null);
        this.dayRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Each index is the value onViewClick switches on: 1 goes on contentLayout, 2 on leftImage
        // and 3 on rightImage, as attached in executeBindings.
        clickCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        clickCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        // Runs last so every field is assigned before the first rebind; its 0x20 bit makes the
        // first executeBindings run every block and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, and 0x20 alone is enough because every mask tested
                // in executeBindings contains 0x20, so all values are recomputed.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so it is redrawn in the same pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it at the end.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observers follow the same lifecycle as this
        // binding's.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1, the same id notified in setViewDelegate, is accepted; any other
            // id returns false so the caller knows the variable is not part of this layout, and a
            // wrong object type for id 1 fails at the cast.
            if (1 == variableId) {
                setViewDelegate((com.galvalin.baodao.ui.home.record.mylog.MyLogViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.record.mylog.MyLogViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x10 marks every value read from the delegate as stale, since masks 0x31, 0x30,
            // 0x34 and 0x38 all contain it.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers that property 1 changed; requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or used for the
        // placeholder, and each handler maps it to one dirty bit: 0 (date title) to 0x1, 1
        // (placeholder) to 0x2, 2 (today flag) to 0x4, 3 (written flag) to 0x8; unknown slots
        // return false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStringData(androidx.lifecycle.MutableLiveData<java.lang.String> StringData, int fieldId) {
        // Only a whole-object change (BR._all, which is what LiveData reports) sets the bit;
        // returning true makes the base class schedule a rebind.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        // No mask in executeBindings tests bit 0x2; the include is refreshed by executeBindingsOn
        // at the end of every pass.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagData, int fieldId) {
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a LiveData change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateTitle = null;
        boolean isToday = false;
        boolean hasWritten = false;
        boolean notHasWritten = false;
        com.galvalin.baodao.ui.home.record.mylog.HaveChildLogAdapter viewModelTeamAdapter = null;
        com.galvalin.baodao.ui.home.record.mylog.HaveChildLogAdapter viewModelMyAdapter = null;
        com.galvalin.baodao.ui.home.record.mylog.MyLogViewModel viewModel = null;
        com.galvalin.baodao.ui.home.record.mylog.MyLogViewDelegate viewDelegate = this.mViewDelegate;

        // 0x3d is every bit except the placeholder's 0x2. Example: a change to the today flag sets
        // 0x4, so the view model is read and only the 0x34 blocks run, while the 0x31, 0x30 and
        // 0x38 tests fail and the title, adapters and calendar layouts are left alone.
        if ((dirtyFlags & 0x3dL) != 0) {

            // With a null delegate viewModel stays null, and every value below keeps its default:
            // a null title, null adapters and false flags.
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> dateTitleData = null;
                if (viewModel != null) {
                    dateTitleData = viewModel.getDateTitleLiveData();
                }
                // Registration runs even with a null LiveData, so the LiveData previously observed
                // in slot 0 is dropped when the view model changes.
                updateLiveDataRegistration(0, dateTitleData);
                if (dateTitleData != null) {
                    dateTitle = dateTitleData.getValue();
                }
            }
            // The adapters are plain getters, not LiveData, so they are read again only when the
            // delegate changes or after invalidateAll.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelTeamAdapter = viewModel.getTeamAdapter();
                viewModelMyAdapter = viewModel.getMyAdapter();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> isTodayData = null;
                if (viewModel != null) {
                    isTodayData = viewModel.getIsTodayLiveData();
                }
                updateLiveDataRegistration(2, isTodayData);
                // safeUnbox turns a missing LiveData or a null value into false.
                isToday = androidx.databinding.ViewDataBinding.safeUnbox(isTodayData != null ? isTodayData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> hasWrittenData = null;
                if (viewModel != null) {
                    hasWrittenData = viewModel.getHasWrittenLiveData();
                }
                updateLiveDataRegistration(3, hasWrittenData);
                hasWritten = androidx.databinding.ViewDataBinding.safeUnbox(hasWrittenData != null ? hasWrittenData.getValue() : null);
                // The inverse gives the two calendar layouts opposite visibilities; with no value,
                // hasWritten is false and notHasWritten is true.
                notHasWritten = !hasWritten;
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.leftImage, isToday);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.rightImage, isToday);
        }
        // Listeners are attached only on the 0x20 pass, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.leftImage, clickCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.rightImage, clickCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.contentLayout, clickCallback1, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The placeholder's loading-state owner and both adapters follow the delegate: the
            // team adapter goes to logRecyclerView and the my adapter to dayRecyclerView.
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.logRecyclerView, viewModelTeamAdapter);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.dayRecyclerView, viewModelMyAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView3, hasWritten);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView5, notHasWritten);
        }
        // Runs the include's own pending bindings on every pass, after this layout's views are
        // updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The delegate is read at click time, not at bind time, so a click reaches whatever
        // delegate is current and does nothing when it is null.
        com.galvalin.baodao.ui.home.record.mylog.MyLogViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;

        // sourceId is the index given to each ViewClickBinder: 1 from contentLayout calls
        // bindDateListener, 2 from leftImage calls goBack, 3 from rightImage calls openRecordPage,
        // and any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.bindDateListener();
                }
                break;
            }
            case 2: {
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.goBack();
                }
                break;
            }
            case 3: {
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    viewDelegate.openRecordPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
