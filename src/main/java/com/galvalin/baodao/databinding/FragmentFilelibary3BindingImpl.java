/*
 * Binds a FileLibaryViewDelegate to the file-library screen and its included loading placeholder.
 * Dirty bit 0x1 tracks changes in the placeholder, 0x2 tracks setViewDelegate, and 0x4 is full
 * invalidation. executeBindings reads the list's layout manager and adapter from the delegate's
 * view model and hands the delegate to the placeholder as its loading-state owner. On full
 * invalidation it also attaches the click listeners, and it ends by running the placeholder's own
 * bindings. Clicks come back through onViewClick carrying the listener's source id.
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

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewDelegate;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class FragmentFilelibary3BindingImpl extends FragmentFilelibary3Binding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 (the root) includes the placeholder layout, whose binding is
        // stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {4},
            new int[] { R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 5 to 7 with the extra image, the divider and the ViewPager that
        // the base constructor accepts.
        sViewsWithIds.put(R.id.photo_view, 5);
        sViewsWithIds.put(R.id.view_devider, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final ViewClickConsumer firstClickListener;
    @Nullable
    private final ViewClickConsumer secondClickListener;

    public FragmentFilelibary3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFilelibary3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included placeholder binding,
        // which onFieldChange routes to onPlaceholderChanged.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.ivBack.setTag(null);
        this.ivEmpty.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvFileList.setTag(null);
        setRootTag(root);
        // Each ViewClickBinder carries a source id, 1 or 2, that onViewClick uses to tell the two
        // views apart. Both are created before invalidateAll so the first pass can attach them.
        this.firstClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        this.secondClickListener = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the placeholder binding; its pending work is then run by
        // executeBindingsOn at the end of executeBindings.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder binding also counts as pending for this binding.
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the delegate, is accepted, and other ids return false. A value of another
        // type throws ClassCastException.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable FileLibaryViewDelegate ViewDelegate) {
        this.viewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x2 alone satisfies the 0x6 mask in executeBindings but not the 0x4 mask that
            // guards the click wiring.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the placeholder registered through the
                // constructor's local field count.
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlaceholderChanged(LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewDelegate viewDelegate = this.viewDelegate;
        com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewModel fileLibaryViewModel = null;
        com.galvalin.baodao.ui.home.filelibrary.SmoothScrollLayoutManager fileLibaryViewModelLayoutManager = null;
        com.galvalin.baodao.ui.home.record.TabAdapter fileLibaryViewModelTabAdapter = null;

        // 0x6 covers a new delegate (0x2) or full invalidation (0x4). For example, after
        // setViewDelegate alone the flags are 0x2, so this block runs and the click block does
        // not.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    fileLibaryViewModel = viewDelegate.getViewModel();
                }


                // A null delegate, or a delegate without a view model, leaves the layout manager
                // and adapter null, and those nulls are passed on to the RecyclerView adapters.
                if (fileLibaryViewModel != null) {
                    // read viewDelegate.viewModel.layoutManager
                    fileLibaryViewModelLayoutManager = fileLibaryViewModel.getLayoutManager();
                    // read viewDelegate.viewModel.tabAdapter
                    fileLibaryViewModelTabAdapter = fileLibaryViewModel.getTabAdapter();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are final and never change, so they are bound only on full
            // invalidation; ivBack gets source id 2 and ivEmpty gets source id 1.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivBack, this.secondClickListener, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.ivEmpty, this.firstClickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The delegate itself, possibly null, becomes the placeholder's loading-state owner.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.rvFileList, fileLibaryViewModelLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.rvFileList, fileLibaryViewModelTabAdapter);
        }
        // Runs the placeholder's pending bindings after this binding's own writes, on every pass
        // whichever bits were set.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewDelegate viewDelegate = this.viewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;



        // Source id 1 comes from ivEmpty and id 2 from ivBack. Both call exit on the delegate, and
        // both do nothing when no delegate is set.
        switch(sourceId) {
            case 1: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.exit();
                }
                break;
            }
            case 2: {
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {




                    viewDelegate.exit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): viewDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
