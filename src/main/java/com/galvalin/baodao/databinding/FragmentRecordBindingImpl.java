/*
 * Connects a layout to a RecordViewDelegate: it keeps typed view references, records changed
 * inputs as bits in mDirtyFlags, and on each rebind copies the delegate's view-model values into
 * the views. Three things set bits and request a rebind: setDelegate, a change in either observed
 * LiveData, and invalidateAll. executeBindings then reads and clears the mask and updates only the
 * views whose bits are set. Clicks on two views come back through onViewClick with a source id and
 * go to the delegate. The included placeholder binding gets the delegate as its loading-state
 * owner and the same lifecycle owner, and it runs at the end of every pass.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.CustomViewPager;
import com.galvalin.baodao.ui.home.record.RecordViewDelegate;
import com.galvalin.baodao.ui.home.record.RecordViewModel;
import com.galvalin.baodao.ui.home.record.TabAdapter;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class FragmentRecordBindingImpl extends FragmentRecordBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit meanings: 0x1 is the showMsgCount LiveData, 0x2 the placeholder binding, 0x4 the
     * msgCount LiveData, 0x8 the delegate, and 0x10 a full rebind. The start value -1 marks every
     * bit pending until the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * The two consumers carry source ids 1 and 2, which onViewClick uses to choose between refresh
     * and goBack.
     */
    @Nullable
    private final ViewClickConsumer refreshListener;
    @Nullable
    private final ViewClickConsumer goBackListener;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;

    static {
        // The bindings array has 10 slots. Slot 0, the root, includes layout_placeholder_loading
        // and puts that binding in slot 5. Views listed by id fill slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{5},
                new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.viewpager2, 7);
        sViewsWithIds.put(R.id.leftIcon, 8);
        sViewsWithIds.put(R.id.backIcon, 9);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields. Indexes 0 and 2 are the LiveData
        // registered in executeBindings, and index 1 is the placeholder binding.
        super(bindingComponent, root, 3
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[3]
                , (LayoutPlaceholderLoadingBinding) bindings[5]
                , (RecyclerView) bindings[1]
                , (CustomViewPager) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find each of these views.
        this.addBindings.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new ViewClickBinder(this, 1);
        goBackListener = new ViewClickBinder(this, 2);
        // Schedules the first pass, so the views are bound even before a delegate is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone gives a full pass, because every mask tested in executeBindings
            // contains it. The placeholder is bound separately, so it is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending when any bit of this binding is set, or when the included
            // placeholder still has work of its own.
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
        // Variable id 1 is the delegate. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.home.record.RecordViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.home.record.RecordViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read the view model and rebind every view driven by
            // the delegate. The click listeners are not rebound, because only 0x10 does that.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the placeholder's LiveData observers on the same lifecycle as this
        // binding's.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the object was registered under. An unknown index returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeShowMsgCount((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePlaceholderBinding((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onChangeMsgCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeShowMsgCount(MutableLiveData<Boolean> showMsgCount, int fieldId) {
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
    private boolean onChangeMsgCount(MutableLiveData<String> msgCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a bit set during this pass stays
        // pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.home.record.RecordViewDelegate delegate = mDelegate;
        boolean showMsgCount = false;
        LinearLayoutManager recordLayoutManager = null;
        String msgCount = null;
        TabAdapter recordAdapter = null;

        // The mask 0x1d is 0x10|0x8|0x4|0x1, so the view model is looked up only when one of its
        // values may be needed. The placeholder bit 0x2 needs no work here beyond
        // executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {
            RecordViewModel viewModel = null;
            if (delegate != null) {
                viewModel = delegate.getViewModel();
            }

            // The layout manager and adapter are read only on a delegate change or a full rebind.
            // With a null view model, both stay null and are bound as null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                recordLayoutManager = viewModel.getLayoutManager();
                recordAdapter = viewModel.getTabAdapter();
            }

            // Example: a new showMsgCount value sets 0x1. This block and the visibility call run,
            // while the others are skipped, because 0x1 & 0x18 and 0x1 & 0x1c are both 0.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelShowMsgCount = null;
                if (viewModel != null) {
                    viewModelShowMsgCount = viewModel.getShowMsgCount();
                }
                // Observation moves to the current LiveData under local field 0. safeUnbox turns a
                // missing LiveData or a null value into false.
                updateLiveDataRegistration(0, viewModelShowMsgCount);
                showMsgCount = ViewDataBinding.safeUnbox(viewModelShowMsgCount != null ? viewModelShowMsgCount.getValue() : null);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelMsgCount = null;
                if (viewModel != null) {
                    viewModelMsgCount = viewModel.getMsgCount();
                }
                // The count text follows the same pattern under local field 2. A null LiveData or
                // a null value leaves msgCount null.
                updateLiveDataRegistration(2, viewModelMsgCount);
                if (viewModelMsgCount != null) {
                    msgCount = viewModelMsgCount.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read mDelegate at click time, so a
        // later setDelegate does not need to rebind them.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.addBindings, goBackListener, null);
            ViewBindingAdapters.bindThrottledClick(this.imageView, refreshListener, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The delegate is also handed to the placeholder as its LoadingStateOwner, which
            // drives the placeholder's empty, error and progress views.
            this.placeholderBinding.setLoadingStateOwner(delegate);
            RecyclerViewBindingAdapters.bindLayoutManager(this.recyclerView, recordLayoutManager);
            RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, recordAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // One text view carries both the visibility from showMsgCount and the text from
            // msgCount. Each is updated only when its own bit or a broader bit is set.
            ViewBindingAdapters.bindVisibility(this.textView, showMsgCount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textView, msgCount);
        }
        // The placeholder's pending bindings run after this binding's, so the owner set above
        // takes effect in the same pass.
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Source 1 (imageView) calls refresh and source 2 (addBindings) calls goBack. With no
        // delegate set, a click does nothing.
        switch(sourceId) {
            case 1: {
                com.galvalin.baodao.ui.home.record.RecordViewDelegate RecordViewDelegate = mDelegate;
                if (RecordViewDelegate == null ? false : true) {
                    RecordViewDelegate.refresh();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.home.record.RecordViewDelegate RecordViewDelegate = mDelegate;
                if (RecordViewDelegate == null ? false : true) {
                    RecordViewDelegate.goBack();
                }
                break;
            }
        }
    }
}
