/*
 * Concrete binding that attaches a click handler to the back icon, feeds the delegate's view-model
 * adapter into a RecyclerView, and hands the delegate to the included loading placeholder. Pending
 * work lives in a three-bit dirty mask, which setDelegate and changes in the included binding set
 * before requesting a rebind. executeBindings then takes and clears the mask under the object lock
 * and updates only the views whose bits are set. Clicks on the back icon come back through
 * onViewClick, which calls goBack on the current delegate.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityEditcasetypeBindingImpl extends ActivityEditcasetypeBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the back icon, 2 the list, 3 the placeholder included
        // under the root, and 4 to 7 the views matched by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {3},
            new int[] {R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.title_field, 5);
        sViewsWithIds.put(R.id.back_icon, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    // listeners
    @Nullable
    private final ViewClickConsumer clickListener;

    public ActivityEditcasetypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditcasetypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for observing loadingLayout, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickBinder(this,1);
        // Narrows the all-ones starting mask to 0x4 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone is enough because every test in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
        }
        // The placeholder has its own mask, so it is invalidated separately.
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
            setDelegate((com.galvalin.baodao.ui.editcasetype.EditcasetypeViewDelegate) variable);
        }
        else {
            // Other ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.editcasetype.EditcasetypeViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass refreshes the delegate-dependent views but not
            // the click binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the placeholder observes with the same lifecycle as this binding.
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
        // Only a change to all of the child's properties marks bit 0x1; specific field ids return
        // false.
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
            // Clearing under the lock means a setter that runs during this pass sets bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.editcasetype.EditcasetypeViewDelegate viewDelegate = mViewDelegate;
        com.galvalin.baodao.ui.editcasetype.EditcasetypeAdapter vmAdapter = null;
        com.galvalin.baodao.ui.editcasetype.EditcasetypeViewModel viewModel = null;

        // 0x6 covers a delegate change (0x2) or a full rebind (0x4); a null delegate or view model
        // leaves vmAdapter null, and that null is still passed to bindAdapter.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewDelegate != null) {
                    viewModel = viewDelegate.getViewModel();
                }

                if (viewModel != null) {
                    vmAdapter = viewModel.getAdapter();
                }
        }
        // The listener never changes, so it is attached only on a full pass; after setDelegate the
        // mask is 0x2, and 0x2 & 0x4 is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.bindThrottledClick(this.backIcon, clickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mboundView2, vmAdapter);
        }
        // Runs the placeholder's own pending work on every pass, which is all a lone 0x1 bit leads
        // to.
        executeBindingsOn(loadingLayout);
    }
    // callbacks
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The delegate is read at click time, so a later setDelegate is honoured; with none set,
        // the click is dropped.
        com.galvalin.baodao.ui.editcasetype.EditcasetypeViewDelegate viewDelegate = mViewDelegate;
        boolean viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {

            viewDelegate.goBack();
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
