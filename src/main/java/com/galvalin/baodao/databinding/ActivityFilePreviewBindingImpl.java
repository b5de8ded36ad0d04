/*
 * Concrete binding that attaches a click handler to the back icon and passes the view delegate to
 * the included loading placeholder. A three-bit dirty mask records what changed: setViewDelegate
 * sets the delegate bit, a full change in the placeholder sets its own bit, and invalidateAll
 * requests a full pass. executeBindings takes and clears the mask under the object lock and runs
 * only the matching steps. A back-icon click reaches onViewClick, which calls finishPage on
 * whatever delegate is current.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityFilePreviewBindingImpl extends ActivityFilePreviewBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the back icon, 2 the placeholder included under the root, and
        // 3 to 6 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.title_field, 4);
        sViewsWithIds.put(R.id.back_icon, 5);
        sViewsWithIds.put(R.id.lw_WebView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final ViewClickConsumer clickListener;

    public ActivityFilePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe loadingLayout as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickBinder(this,1);
        // Ends construction with 0x4 in the mask, so the first pass binds both the click and the
        // delegate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The placeholder tracks its own dirty state, so it is invalidated as well.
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
        // variable id 1 is viewDelegate
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.filepreview.FilePreviewViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.filepreview.FilePreviewViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x2 without 0x4 makes the next pass update the placeholder's owner but leave the
            // click binding alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the placeholder on the same lifecycle owner as this binding.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // Only BR._all counts; a single-property change in the placeholder returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step keeps bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.filepreview.FilePreviewViewDelegate viewDelegate = mViewDelegate;

        // The listener object is fixed, so it only needs attaching on a full pass (bit 0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.bindThrottledClick(this.backIcon, clickListener, null);
        }
        // With the mask at 0x2 after setViewDelegate, 0x2 & 0x6 is 2, so the new delegate,
        // possibly null, reaches the placeholder.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingLayout.setLoadingStateOwner(viewDelegate);
        }
        executeBindingsOn(loadingLayout);
    }
    // callbacks
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Uses the delegate current at click time; if none is set, the click has no effect.
        com.galvalin.baodao.ui.filepreview.FilePreviewViewDelegate viewDelegate = mViewDelegate;
        boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {

            viewDelegate.finishPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): viewDelegate
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
