/*
 * Keeps the text-size settings screen in step with a TextSizeSetViewDelegate. Setting the
 * delegate, or a change in the included loading layout, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings later clears the bits and does only the work they select. The bits are
 * 0x1 for the loading binding, 0x2 for the delegate and 0x4 for a full invalidation. The
 * constructor triggers a full invalidation, so the first pass wires the back-image click and hands
 * the delegate to the loading layout. A tap on the back image returns through onViewClick, which
 * calls closeScreen on the current delegate.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTextSizeSetBindingImpl extends ActivityTextSizeSetBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    /**
     * Describes the single included layout: it sits inside the root view at binding slot 0, and
     * its binding is stored in slot 2 of the 16-slot array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource IDs of views that are referenced but carry no binding expression to their
     * slots, 3 through 15, in the array the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.container, 3);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tv_title, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.back_image_view, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.setting_iv, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.setting_tv, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.view_middle, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.middle_line, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.layout_general, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.layout_xl, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.image_normal, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.image_middle, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.image_lager, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.view_preview, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTextSizeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array using sIncludes and
        // sViewsWithIds; the slot numbers fixed there are the indexes cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTextSizeSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included loading
        // binding, reported to onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clearing the tag removes the marker through which mapBindings found this view.
        this.backImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Called last so every field executeBindings uses, including mCallback2, exists before the
        // first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance lock because observer callbacks and setters may run
        // while executeBindings swaps them out.
        synchronized(this) {
                // Assigned, not OR-ed: bit 0x4 alone selects both blocks in executeBindings, since
                // the click block tests 0x4 and the delegate block tests 0x6.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are rebound in the same pass
        // through executeBindingsOn.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; a value of another type throws
        // ClassCastException at the cast, and any other id returns false so the caller knows it
        // was not consumed.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.textsizeset.TextSizeSetViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.textsizeset.TextSizeSetViewDelegate ViewDelegate) {
        // The field is set before the bit so the pass requested below reads the new delegate.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Loading, int fieldId) {
        // Field id 0 means the whole object changed; other ids are ignored and return false, so no
        // rebind follows.
        if (fieldId == 0) {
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
        // Flags are copied and zeroed in one locked step; a change arriving during the pass sets a
        // bit in the fresh value and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.textsizeset.TextSizeSetViewDelegate viewDelegate = mViewDelegate;
        // Only a full invalidation reattaches the click listener, since mCallback2 never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.mCallback2, null);
        }
        // 0x6 matches a delegate change (0x2) or a full invalidation (0x4); setViewDelegate alone
        // leaves 0x2, so the loading layout gets the new delegate while the click binding is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loading.setLoadingStateOwner(viewDelegate);
        }
        // Runs the included binding's pending work after its owner has been updated, so both
        // changes land in the same pass.
        executeBindingsOn(loading);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvalin.baodao.ui.textsizeset.TextSizeSetViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;



        // Only one callback exists here, so index is not checked; while no delegate is set the tap
        // does nothing.
        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {


            viewDelegate.closeScreen();
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
