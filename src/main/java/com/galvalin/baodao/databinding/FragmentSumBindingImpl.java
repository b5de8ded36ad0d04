/*
 * Binds a SumViewDelegate's view model to a list adapter, to the visibility of the content layout
 * and to the included placeholder, rebinding only what the bit mask marks as changed. Four things
 * set bits in mDirtyFlags and request a rebind: setDelegate, a change in the observed empty-state
 * LiveData, a placeholder change, and invalidateAll. executeBindings reads and clears the mask and
 * applies only the matching updates. A click on the back icon returns through onViewClick and
 * calls the delegate's requestTodayRecord. The placeholder receives the delegate as its
 * loading-state owner and runs its own bindings at the end of each pass.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.home.record.sum.HomeSumAdapter;
import com.galvalin.baodao.ui.home.record.sum.SumViewDelegate;
import com.galvalin.baodao.ui.home.record.sum.SumViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class FragmentSumBindingImpl extends FragmentSumBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 8 slots. Slot 0, the root, includes layout_placeholder_loading
        // into slot 4, and slots 5 to 7 are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{4},
                new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.sendIcon, 6);
        sViewsWithIds.put(R.id.topIcon, 7);
    }

    /**
     * Bit meanings: 0x1 is the empty-state LiveData, 0x2 the placeholder, 0x4 the delegate, and
     * 0x8 a full rebind. The start value -1 marks every bit until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * This is the only click consumer, with source id 1, so onViewClick does not check the id.
     */
    @Nullable
    private final ViewClickConsumer backClickListener;

    public FragmentSumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 for the empty-state LiveData and 1 for the contained
        // placeholder.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LayoutPlaceholderLoadingBinding) bindings[4]
                , (SmartRefreshLayout) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.backIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone runs every block, because every mask in executeBindings contains
            // it.
            mDirtyFlags = 0x8L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.home.record.sum.SumViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.home.record.sum.SumViewDelegate viewDelegate) {
        this.mViewDelegate = viewDelegate;
        synchronized (this) {
            // Example: with only 0x4 set, both 0x4 & 0xd and 0x4 & 0xc are nonzero. The view
            // model, empty state and adapter are all re-read, but the back-icon click is not
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the placeholder's LiveData observers on the same lifecycle owner.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An index other than 0 or 1 returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePlaceholderBinding((LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeEmptyState(MutableLiveData<Boolean> Sum_EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholderBinding(LayoutPlaceholderLoadingBinding placeholderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a bit set during this pass waits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sumEmptyStateBoolean = false;
        com.galvalin.baodao.ui.home.record.sum.SumViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.home.record.sum.HomeSumAdapter sumAdapter = null;

        // The mask 0xd is 0x8|0x4|0x1. The empty state is re-read whenever any of these bits is
        // set. With a null delegate or view model, the LiveData is null and safeUnbox yields
        // false.
        if ((dirtyFlags & 0xdL) != 0) {
            com.galvalin.baodao.ui.home.record.sum.SumViewModel ViewModel = null;
            if (viewDelegate != null) {
                ViewModel = viewDelegate.getViewModel();
            }

            LiveData<Boolean> viewModelEmptyState = null;
            if (ViewModel != null) {
                viewModelEmptyState = ViewModel.getEmptyState();
            }
            // Observation moves to the current LiveData as local field 0, so later value changes
            // reach onChangeEmptyState.
            updateLiveDataRegistration(0, viewModelEmptyState);
            sumEmptyStateBoolean = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);

            // The adapter is read only on a delegate change or a full rebind. An empty-state
            // change alone (0x1 & 0xc is 0) leaves the list untouched.
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                sumAdapter = ViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads mViewDelegate when clicked, so it needs attaching only on a full
            // rebind.
            ViewBindingAdapters.bindThrottledClick(this.backIcon, backClickListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, sumAdapter);
            // The delegate doubles as the placeholder's loading-state owner. Setting it therefore
            // also drives the placeholder's loading, error and empty views.
            this.placeholderBinding.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The visibility of contentLayout follows the empty-state value, and a null state
            // counts as false.
            ViewBindingAdapters.bindVisibility(this.contentLayout, sumEmptyStateBoolean);
        }
        // Flushes the placeholder's pending bindings after its owner was set above.
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // The delegate is read at click time. When none is set, the click is ignored.
        com.galvalin.baodao.ui.home.record.sum.SumViewDelegate sumViewDelegate = mViewDelegate;
        if (sumViewDelegate == null ? false : true) {
            sumViewDelegate.requestTodayRecord();
        }
    }
}
