/*
 * Binds a screen's views to a delegate: a back image, a status text, a second image, a recycler
 * view, a title text and an included loading layout. Setting the delegate, or a change in the view
 * model's title LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views they cover. Three click listeners are
 * created once with indices 1–3 and route back through onViewClick to the delegate. The included
 * loading binding follows this binding's lifecycle owner, invalidation and pending state, and runs
 * at the end of each pass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers;
import com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewModel;

import java.util.ArrayList;

/**
 * Implements IndexedClickListener so that each ViewClickBinder, built with this binding and an
 * index, calls back into onViewClick with that index.
 */
public class ActivityHisCusDailyBindingImpl extends ActivityHisCusDailyBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots cover the mapped views; the root at slot 0 holds the loading
        // placeholder include, which is placed at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {6},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // rlBar has an id but no binding expression; it is given slot 7 only so it can be passed
        // to the base constructor.
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickListener3;

    public ActivityHisCusDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 entries (indices 0–7) from the view tree, using the
        // include and id tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHisCusDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: field 0 is the loading placeholder
        // binding and field 1 is the title LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            );
        // mapBindings found these views by their tags; once they are held in fields, the tags are
        // cleared.
        this.backImage.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage2 = (android.widget.ImageView) bindings[4];
        this.backImage2.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        clickListener1 = new ViewClickBinder(this, 1);
        clickListener2 = new ViewClickBinder(this, 2);
        clickListener3 = new ViewClickBinder(this, 3);

        // Starts with only the initial-bind bit set, so the first executeBindings wires the clicks
        // and also evaluates every value.
        invalidateAll();
    }

    // dirty bits: 0x1 loading layout, 0x2 title data, 0x4 delegate, 0x8 initial bind
    private long mDirtyFlags = -1L;
    /**
     * The masks 0xe and 0xc both contain 0x8, so setting only 0x8 forces every branch in
     * executeBindings. The loading include is invalidated at the same time so both refresh in the
     * same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here, or while the included loading binding
     * still has its own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passing the owner to the include lets its LiveData observers follow the same lifecycle as
     * this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 1 is the only one this layout accepts; any other id returns false. A value
     * passed with id 1 is cast to the delegate type, so any other object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 selects both the 0xc and 0xe blocks, so the list size, adapter, loading owner and
     * title are recomputed. Click wiring, which runs under 0x8 only, is left as it is.
     */
    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field ids are the slots passed to setContainedBinding and updateLiveDataRegistration.
     * Returning true tells the base class that a rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeDelegateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observed object as a whole, sets a bit; changes to other
     * property ids return false and cause no rebind.
     */
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A title change sets 0x2, which is inside 0xe but not 0xc, so only the title is re-read and
     * the list-size checks are skipped.
     */
    private boolean onChangeDelegateData(androidx.lifecycle.MutableLiveData<java.lang.String> DelegateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate delegate = mDelegate;
        // true when the transfer user list does not hold exactly one entry
        boolean delegateListSizeNotOne = false;
        java.lang.String delegateDataGet = null;
        com.galvalin.baodao.ui.customer.customerdetails.CusDailyAdapter delegateListGet = null;

        // Every step from the delegate through the view model is null-checked; a missing link
        // leaves the defaults: false, a null title and a null adapter.
        if ((dirtyFlags & 0xeL) != 0) {
                HisCusDailyViewModel viewModel = null;
                if (delegate != null) {
                    viewModel = delegate.getViewModel();
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    ArrayList<TransferUsers> delegateListTransferUsersList = null;
                    if (viewModel != null) {
                        delegateListTransferUsersList = viewModel.getTransferUsers();
                        delegateListGet = viewModel.getAdapter();
                    }
                    int delegateListTransferUsersListSize = 0;
                    if (delegateListTransferUsersList != null) {
                        delegateListTransferUsersListSize = delegateListTransferUsersList.size();
                    }
                    // A list of 3 gives true, which shows the status text and second image. A list
                    // of exactly 1 gives false, which hides them. A null view model or null list
                    // counts as size 0, so both views are shown.
                    delegateListSizeNotOne = delegateListTransferUsersListSize != 1;
                }

                LiveData<String> delegateData = null;
                if (viewModel != null) {
                    delegateData = viewModel.getTitle();
                }
                // Registering on every pass makes the observer follow whichever LiveData the
                // current view model returns; a null value drops the previous registration.
                updateLiveDataRegistration(1, delegateData);

                if (delegateData != null) {
                    delegateDataGet = delegateData.getValue();
                }
        }
        // Clicks are wired only on the initial pass; the listeners read mDelegate when clicked, so
        // a new delegate needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.clickListener1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.statusText, this.clickListener2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage2, this.clickListener3, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.statusText, delegateListSizeNotOne);
            // Hands the current delegate, possibly null, to the loading include whenever the
            // delegate changes.
            this.placeholderLoading.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.backImage2, delegateListSizeNotOne);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, delegateListGet);
        }
        // The title is re-set on bit 0x2, 0x4 or 0x8, so the view tracks both a new delegate and
        // each new LiveData value.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, delegateDataGet);
        }
        // Runs the include's pending bindings after this layout's own, inside the same pass.
        executeBindingsOn(placeholderLoading);
    }

    /**
     * sourceId is the index given to ViewClickBinder. Each case reads mDelegate at click time and
     * does nothing when it is null. Index 1 calls goBack; indices 2 and 3 (status text and second
     * image) both call refresh.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.goBack();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.refresh();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {

                    delegate.refresh();
                }
                break;
            }
        }
    }
}
