/*
 * Toggles the visibility of an empty-content layout, an error message and a progress frame from
 * the LiveData<LoadingState> of a LoadingStateOwner, and turns a click on the message text into
 * the owner's retry. setLoadingStateOwner and changes of the observed LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears the mask, re-registers the
 * LiveData and updates the three visibilities, while the icon image and click listener are set
 * only on a full rebind. Parent bindings run this one through executeBindingsOn after handing it
 * their delegate.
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
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.loadings.LoadingState;
import com.galvalin.baodao.loadings.LoadingStateChecks;
import com.galvalin.baodao.loadings.LoadingStateOwner;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class LayoutPlaceholderLoadingBindingImpl extends LayoutPlaceholderLoadingBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views found by id, so all five slots are found
        // through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit meanings: 0x1 is the LoadingState LiveData, 0x2 the owner, and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView loadingIcon;
    @Nullable
    private final ViewClickConsumer retryClickListener;

    public LayoutPlaceholderLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPlaceholderLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the owner's LoadingState LiveData, registered at index 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
        );
        this.loadingIcon = (ImageView) bindings[3];
        this.loadingIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.progressFrame.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no nested binding here, so only this binding's own mask is reset.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setLoadingStateOwner((LoadingStateOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingStateOwner(@Nullable LoadingStateOwner loadingStateOwner) {
        this.mLoadingStateOwner = loadingStateOwner;
        synchronized (this) {
            // Example: setting an owner sets 0x2. Since 0x2 & 0x7 is nonzero, the state is re-read
            // and the visibilities are updated. Since 0x2 & 0x4 is 0, the icon and click listener
            // stay as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData<LoadingState>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeLoadingState(MutableLiveData<LoadingState> LoadingStateOwner_LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingStateOwner loadingStateOwner = mLoadingStateOwner;
        boolean isEmpty = false;
        boolean isLoading = false;
        boolean isError = false;

        // The mask 0x7 covers every bit, so any pending change re-reads the state. With a null
        // owner, a null LiveData goes to both the register call and LoadingStateChecks.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<LoadingState> loadingStateOwnerLoadingState = null;
            if (loadingStateOwner != null) {
                loadingStateOwnerLoadingState = loadingStateOwner.getLoadingState();
            }
            // Observing under index 0 sends each new LoadingState to onChangeLoadingState, which
            // sets 0x1 and leads to the next pass.
            updateLiveDataRegistration(0, loadingStateOwnerLoadingState);
            isLoading = LoadingStateChecks.INSTANCE.isLoading(loadingStateOwnerLoadingState);
            isError = LoadingStateChecks.INSTANCE.isError(loadingStateOwnerLoadingState);
            isEmpty = LoadingStateChecks.INSTANCE.isEmpty(loadingStateOwnerLoadingState);
        }
        // The fixed parts, the icon drawable and the retry click, are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // drawable resource id
            ImageBindingAdapters.setImageRes(this.loadingIcon, com.galvalin.baodao.R.drawable.loading_image);
            ViewBindingAdapters.bindThrottledClick(this.messageText, retryClickListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each view's visibility follows its own check: the content layout on empty, the
            // message on error, and the progress frame on loading.
            ViewBindingAdapters.bindVisibility(this.contentLayout, isEmpty);
            ViewBindingAdapters.bindVisibility(this.messageText, isError);
            ViewBindingAdapters.bindVisibility(this.progressFrame, isLoading);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // The owner is read at click time, so a later setLoadingStateOwner needs no rebinding of
        // the listener. With no owner set, the click does nothing.
        LoadingStateOwner loadingStateOwner = mLoadingStateOwner;
        if (loadingStateOwner == null ? false : true) {
            loadingStateOwner.retry();
        }
    }
}
