/*
 * Connects the daily report layout's views to a DailyReportViewDelegate and the view model it
 * exposes, and runs the included loading placeholder binding as a child. Setting the delegate,
 * invalidating, or a change in one of the observed LiveData values sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose mask overlaps them. Typing in the search field flows the other way, through
 * dataChangeListener into the view model's search LiveData. Clicks on three views are routed by
 * index through onViewClick to close, toggleSort or refresh on whatever delegate is current at
 * click time.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implements IndexedClickListener so the three ViewClickBinder instances created in the
 * constructor can report clicks back to onViewClick along with their index.
 */
public class ActivityDailyReportBindingImpl extends ActivityDailyReportBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way binding for the search field; it is attached as the text watcher's change callback,
     * and only during a full rebind.
     */
    private InverseBindingListener dataChangeListener;
    // bits 0-3: observed fields, bit 4: delegate, bit 5: full rebind
    private long mDirtyFlags;

    static {
        // Sized to the nine binding slots that mapBindings fills; the loading placeholder layout
        // is included under slot 0, the root, and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{7}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        // title_bar is looked up by id into slot 8 and is only handed to the superclass; no
        // expression here reads it.
        sViewsWithIds.put(R.id.title_bar, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @Nullable
    private final ViewClickConsumer clickListenerThird;
    @Nullable
    private final ViewClickConsumer clickListenerFirst;
    @Nullable
    private final ViewClickConsumer clickListenerSecond;

    public ActivityDailyReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns nine views or bindings, indexed as the
        // casts in the private constructor expect.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDailyReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of locally observed fields, matching the local field ids 0 to 3 handled
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (EditText) bindings[4]
                , (LayoutPlaceholderLoadingBinding) bindings[7]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (TitleTextView) bindings[2]
                , (TitleTextView) bindings[3]
        );
        this.dataChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text and pushes it into the view model's search
                // LiveData; if the delegate, view model or LiveData is null at that moment, the
                // edit is dropped without error.
                String textoldTitleLiveDataGet = TextViewBindingAdapter.getTextString(inputText);
                com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate delegate = ActivityDailyReportBindingImpl.this.delegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;
                // delegate.viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // delegate.viewModel
                com.galvalin.baodao.ui.report.daily.DailyReportViewModel viewModel = null;
                // delegate.viewModel.searchLiveData != null
                boolean viewModelSearchLiveDataJavaLangObjectNull = false;
                // delegate.viewModel.searchLiveData
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchLiveData = null;


                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    viewModel = delegate.getViewModel();

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelSearchLiveData = viewModel.getSearchLiveData();

                        viewModelSearchLiveDataJavaLangObjectNull = (viewModelSearchLiveData) != (null);
                        if (viewModelSearchLiveDataJavaLangObjectNull) {




                            // setValue notifies observers at once, including this binding through
                            // local field 0, which then writes the same text back into the field;
                            // the library's setText skips unchanged content, so the round trip
                            // stops there.
                            viewModelSearchLiveData.setValue(((java.lang.String) (textoldTitleLiveDataGet)));
                        }
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.inputText.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.titleView.setTag(null);
        this.toolbarTitle.setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        clickListenerThird = new ViewClickBinder(this, 3);
        // Each listener carries the index that onViewClick switches on: 1 for the image view, 2
        // for the toolbar title, 3 for the content text. executeBindings attaches them to those
        // views.
        clickListenerFirst = new ViewClickBinder(this, 1);
        clickListenerSecond = new ViewClickBinder(this, 2);
        // Schedules the first pass, which runs with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x20 is part of every mask tested in
            // executeBindings, so it alone refreshes every view and re-attaches every listener.
            mDirtyFlags = 0x20L;
        }
        // The included placeholder binding keeps its own dirty flags, so it has to be invalidated
        // separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised and goes to setDelegate; any other id returns false so
        // the caller knows nothing was stored.
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate delegate) {
        this.delegate = delegate;
        synchronized (this) {
            // Bit 0x10 is in every delegate-dependent mask, so a new delegate re-reads the view
            // model, re-registers the three LiveData observers and rebinds the adapter and loading
            // state owner.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData expressions are observed with the same
        // owner; without an owner, LiveData changes are not observed.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateLiveDataRegistration in executeBindings (0
        // search, 1 title, 3 sort), plus 2 for the placeholder binding. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFirstLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSecondLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangePlaceholderBinding((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3:
                return onChangeFourthLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification, the kind a LiveData change delivers, marks bit 0x1; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeFirstLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> FirstLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> SecondLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 appears in none of the masks in executeBindings, so this only marks the binding
     * dirty; the placeholder's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangePlaceholderBinding(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the other LiveData handlers, for the sort value in slot 3, marking bit 0x8.
     */
    private boolean onChangeFourthLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> FourthLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSortLiveDataGet = null;

        java.lang.String viewModelSearchLiveDataGet = null;

        com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate delegate = this.delegate;
    // delegate.viewModel
        com.galvalin.baodao.ui.report.daily.DailyReportViewModel viewModel = null;
    // delegate.viewModel.adapter
        com.galvalin.baodao.ui.report.daily.DailyReportAdapter viewModelAdapter = null;
    // delegate.viewModel.titleLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
    // delegate.viewModel.sortLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSortLiveData = null;
    // delegate.viewModel.titleLiveData.getValue()
        java.lang.String viewModelTitleLiveDataGet = null;
    // delegate.viewModel.searchLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchLiveData = null;


        // 0x3b covers every bit except the placeholder's 0x4. Example: a search change alone gives
        // 0x1, and 0x1 & 0x3b is nonzero, so the view model is read and the 0x31 block runs. The
        // 0x32, 0x30 and 0x38 blocks are skipped, because 0x1 shares no bit with them.
        if ((dirtyFlags & 0x3bL) != 0) {


            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            }


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read delegate.viewModel.searchLiveData
                        viewModelSearchLiveData = viewModel.getSearchLiveData();
                    }
                    // Moves the slot 0 observer onto the current LiveData instance; a null
                    // instance drops the earlier observer, so a replaced view model's old LiveData
                    // no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelSearchLiveData);


                    if (viewModelSearchLiveData != null) {
                        // read delegate.viewModel.searchLiveData.getValue()
                        viewModelSearchLiveDataGet = viewModelSearchLiveData.getValue();
                    }
                }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read delegate.viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.getTitleLiveData();
                    }
                    // Slot 1 tracks the title LiveData, whose value is shown in titleView.
                    updateLiveDataRegistration(1, viewModelTitleLiveData);


                    if (viewModelTitleLiveData != null) {
                        // read delegate.viewModel.titleLiveData.getValue()
                        viewModelTitleLiveDataGet = viewModelTitleLiveData.getValue();
                    }
                }
            // The adapter is not observed, so it is re-read only when the delegate changes or on a
            // full rebind.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read delegate.viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read delegate.viewModel.sortLiveData
                        viewModelSortLiveData = viewModel.getSortLiveData();
                    }
                    // Slot 3 tracks the sort LiveData, whose value is shown in toolbarTitle.
                    updateLiveDataRegistration(3, viewModelSortLiveData);


                    if (viewModelSortLiveData != null) {
                        // read delegate.viewModel.sortLiveData.getValue()
                        viewModelSortLiveDataGet = viewModelSortLiveData.getValue();
                    }
                }
        }
        // The listeners and text watcher read the delegate only when they fire, so they are
        // attached on a full rebind only.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageView, clickListenerFirst, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dataChangeListener);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.contentText, clickListenerThird, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.toolbarTitle, clickListenerSecond, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelSearchLiveDataGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The delegate doubles as the placeholder's loading state owner and is passed here
            // whether or not it is null.
            this.loadingLayout.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleLiveDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelSortLiveDataGet);
        }
        // Runs the included placeholder binding's pending work in the same pass, after this
        // layout's views are set.
        executeBindingsOn(loadingLayout);
    }

    // click callbacks, dispatched by listener index
    @Override
    public final void onViewClick(int viewId, android.view.View callbackArg_0) {
        // delegate != null
        boolean delegateJavaLangObjectNull = false;
        // delegate
        com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate delegate = ActivityDailyReportBindingImpl.this.delegate;



        // The delegate is read at click time, so a click before a delegate is set, or after it is
        // cleared, does nothing.
        switch(viewId) {
            case 1: {

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.close();
                }
                break;
            }
            case 2: {

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.toggleSort();
                }
                break;
            }
            case 3: {

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.refresh();
                }
                break;
            }
        }
    }
}
