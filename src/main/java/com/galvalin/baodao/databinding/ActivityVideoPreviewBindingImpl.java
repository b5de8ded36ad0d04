/*
 * Binds the video preview screen to a VideoPreviewViewDelegate. Setting the delegate marks bit
 * 0x2, and full invalidation marks 0x4. executeBindings attaches a throttled click to imageView on
 * full refresh and gives the delegate to the included loading binding as its state owner. A click
 * on imageView reaches onViewClick, which calls finishView when a delegate is set. Invalidation,
 * pending checks, the lifecycle owner and binding passes are forwarded to the included loading
 * binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;

// 视频预览页面绑定实现
public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * The root layout (index 0) includes layout_placeholder_loading into slot 2 of a 6-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {R.layout.layout_placeholder_loading});
        // Slots 3 to 5 are found by resource id; the video player in slot 5 is handed only to the
        // parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.videoView, 5);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed slot 0, the included loading binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings (0x4 and 0x6)
                // include it.
                mDirtyFlags = 0x4L;
        }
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
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false.
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.videopreview.VideoPreviewViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.videopreview.VideoPreviewViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // 0x2 marks a new delegate and falls within the 0x6 mask that updates the loading
            // state owner.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not tested in executeBindings, so a loading-binding change only
                    // triggers the rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes during the pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.videopreview.VideoPreviewViewDelegate delegate = mDelegate;
        if ((dirtyFlags & 0x4L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageView, mCallback1, (java.lang.Long) null);
        }
        // Runs on a new delegate or a full refresh; a null delegate is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingLayout.setLoadingStateOwner(delegate);
        }
        // The included binding runs its pending pass after receiving its owner.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        boolean delegateNotNull = false;
        com.galvalin.baodao.ui.videopreview.VideoPreviewViewDelegate delegate = mDelegate;

        // delegate != null
        delegateNotNull = (delegate) != (null);
        // A null delegate makes the click do nothing.
        if (delegateNotNull) {




            delegate.finishView();
        }
    }
}
