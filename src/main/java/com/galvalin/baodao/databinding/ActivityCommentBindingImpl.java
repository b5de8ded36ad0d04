/*
 * Binds the comment screen. The list gets its adapter from the view model of a
 * CommentViewDelegate, the delegate becomes the loading placeholder's state owner, and clicks on
 * backImage and titleText are routed to the delegate. No LiveData is observed: the only dirty bits
 * come from the delegate, the included placeholder and full invalidation. executeBindings clears
 * those bits under a lock before refreshing the affected views, and invalidation, pending checks,
 * lifecycle owner and execution are passed on to the placeholder.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.comment.CommentAdapter;
import com.galvalin.baodao.ui.comment.CommentViewDelegate;
import com.galvalin.baodao.ui.comment.CommentViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityCommentBindingImpl extends ActivityCommentBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 to 3 are the bound views, 4 is the included placeholder,
        // and 5 and 6 are the refresh layout and title bar found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0,
                new String[]{"layout_placeholder_loading"},
                new int[]{4},
                new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
    }

    @Nullable
    private final ViewClickConsumer callbackOne;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewClickConsumer callbackTwo;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the placeholder binding handled in onFieldChange case
        // 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LayoutPlaceholderLoadingBinding) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (TitleTextView) bindings[6]
        );
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new ViewClickBinder(this, 2);
        callbackTwo = new ViewClickBinder(this, 1);
        // binding flush
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks of executeBindings (0x6 and 0x4), so it forces the clicks,
            // the placeholder owner and the adapter to be rebound.
            mDirtyFlags = 0x4L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when this binding's flags or the placeholder's flags are non-zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setDelegate((CommentViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable CommentViewDelegate Delegate) {
        this.delegate = Delegate;
        synchronized (this) {
            // Bit 0x2 is in mask 0x6 only, so a new delegate rebinds the adapter and placeholder
            // owner but not the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is in neither mask of executeBindings, so a placeholder change reaches
                // only executeBindingsOn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a click to the delegate by the index of its callback.
     */
    @Override
    public final void onViewClick(int index, View view) {
        // A single read of the delegate keeps the null check and the call on the same object.
        @Nullable final CommentViewDelegate delegate = this.delegate;

        // The flag is true only when a delegate is present; without one, clicks do nothing.
        boolean delegateJavaLangObjectNull = false;
        if ((delegate) != (null)) {
            delegateJavaLangObjectNull = true;
        }
        if (delegateJavaLangObjectNull) {
            // Index 1 comes from callbackTwo on backImage and index 2 from callbackOne on
            // titleText; other indexes are ignored.
            switch (index) {
                case 1: {
                    delegate.finishPage();
                    break;
                }
                case 2: {
                    delegate.clear();
                    break;
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock keeps changes that arrive during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentAdapter viewModelAdapter = null;
        CommentViewDelegate delegate = this.delegate;
        CommentViewModel viewModel = null;

        // Example: after setDelegate the flags are 0x2. Mask 0x6 matches, so the adapter is read
        // and bound while the 0x4 click branch is skipped. A null delegate or view model leaves
        // the adapter null, and that null is bound.
        if ((dirtyFlags & 0x6L) != 0) {
            if (delegate != null) {
                // read delegate.viewModel
                viewModel = delegate.getViewModel();
            }

            if (viewModel != null) {
                // read viewModel.getAdapter()
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click binders carry no data, so they are attached only on a full invalidation.
            ViewBindingAdapters.bindThrottledClick(this.backImage, this.callbackTwo, null);
            ViewBindingAdapters.bindThrottledClick(this.titleText, this.callbackOne, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(delegate);
            RecyclerViewBindingAdapters.bindAdapter(this.commentList, viewModelAdapter);
        }
        // The included placeholder runs its own pending bindings after this binding's views are
        // set.
        executeBindingsOn(placeholderLoading);
    }
}
