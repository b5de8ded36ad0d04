/*
 * Binds the mine screen's layout to a MineViewDelegate. The root ConstraintLayout holds an
 * included loading placeholder and a RecyclerView. Setting the delegate sets a dirty bit and
 * requests a rebind. executeBindings later reads the delegate's view model, gives its menu adapter
 * to the RecyclerView and passes the delegate to the placeholder as its loading-state owner. The
 * dirty bits in mDirtyFlags are guarded by synchronizing on this and shared by the setter and the
 * change callbacks, and the included binding's own pending work is folded into hasPendingBindings
 * and executeBindings.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 the RecyclerView and 2 the included placeholder;
        // setIncludes records that the layout_placeholder_loading include sits under slot 0 and is
        // stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // No view is mapped by id alone, so only tagged views and the include fill the array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 3-slot array whose indices match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, which onFieldChange uses for the included
        // placeholder.
        super(bindingComponent, root, 1
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to the full-rebind
        // bit, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is assigned rather than OR-ed because mask 0x6 in
                // executeBindings already covers every other effect.
                mDirtyFlags = 0x4L;
        }
        // The placeholder is invalidated too, because its bindings run only through
        // executeBindingsOn at the end of executeBindings.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or the included binding has work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this layout accepts; any other id returns false so the
        // caller knows the value was ignored.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.mine.MineViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.mine.MineViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x2 marks the delegate as changed, and 0x6 & 0x2 is non-zero, so the next pass
            // re-reads the view model and adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        // Only a whole-object change (BR._all) of the placeholder counts; it sets bit 0x1 and
        // returns true so that a rebind is requested.
        if (fieldId == com.galvalin.baodao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so that any LiveData it observes
        // follows the same lifecycle.
        this.placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.home.mine.MineViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate.getViewModel()
        com.galvalin.baodao.ui.home.mine.MineViewModel viewDelegateViewModel = null;
        // viewDelegate.getViewModel().getMenuAdapter()
        com.galvalin.baodao.ui.home.manage.HomeMnueAdapter viewDelegateViewModelMenuAdapter = null;

        // Either bit 0x2 (delegate set) or 0x4 (invalidateAll) leads here; a null delegate or a
        // null view model leaves the adapter null, and the null is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewDelegate != null) {
                viewDelegateViewModel = viewDelegate.getViewModel();
            }
            if (viewDelegateViewModel != null) {
                viewDelegateViewModelMenuAdapter = viewDelegateViewModel.getMenuAdapter();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, viewDelegateViewModelMenuAdapter);
        }
        // Runs the placeholder's pending bindings after this layout's own.
        executeBindingsOn(placeholderLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
