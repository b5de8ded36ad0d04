/*
 * Binds a launch layout to a LaunchViewDelegate: the logo image shows the resource id held in the
 * view model's icon LiveData, and the delegate is handed to the included loading layout.
 * setViewDelegate (bit 0x4), an icon LiveData change (bit 0x2) or invalidateAll (bit 0x8) sets
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * the affected views. The loading include shares this binding's lifecycle owner and invalidation
 * and runs after each pass. No clicks are handled.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvalin.baodao.ui.launch.LaunchViewModel;

public class ActivityLaunchBindingImpl extends ActivityLaunchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, logo 1 and the include 2. No views have ids without expressions, so
        // sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are field 0, the loading layout, and field 1, the icon LiveData.
        super(bindingComponent, root, 2
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit, so the first pass registers the icon LiveData and passes the
        // delegate to the include.
        invalidateAll();
    }

    // dirty bits: 0x1 loading layout, 0x2 logo image, 0x4 view delegate, 0x8 initial bind
    private long mDirtyFlags = -1L;
    /**
     * 0x8 is inside both the 0xe and 0xc masks, so this alone makes the next pass recompute
     * everything; the include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 1 is accepted; its value is cast to LaunchViewDelegate, and any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.launch.LaunchViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 re-reads the icon LiveData from the new delegate's view model and passes the new
     * delegate to the loading include.
     */
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.launch.LaunchViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by local field id; a handler returns true only when it set a bit, and that result
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeLogoImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An icon change sets 0x2, which is in 0xe but not 0xc, so only the logo is updated.
     */
    private boolean onChangeLogoImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> LogoImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are taken and cleared under the lock, so a change that comes in during the pass
     * starts a fresh pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.launch.LaunchViewDelegate viewDelegate = mViewDelegate;
        // Kept boxed: it stays null when there is no view model, no LiveData or no value yet, and
        // is passed to the image adapter unchanged.
        java.lang.Integer viewModelLogoImageResValue = null;

        if ((dirtyFlags & 0xeL) != 0) {
                LaunchViewModel viewModel = null;
                if (viewDelegate != null) {
                    viewModel = viewDelegate.getViewModel();
                }

                LiveData<Integer> viewModelLogoImageRes = null;
                if (viewModel != null) {
                    viewModelLogoImageRes = viewModel.getIconRes();
                }
                // Follows whichever LiveData the current view model returns; a null value removes
                // the previous observer.
                updateLiveDataRegistration(1, viewModelLogoImageRes);

                if (viewModelLogoImageRes != null) {
                    viewModelLogoImageResValue = viewModelLogoImageRes.getValue();
                }
        }
        // The delegate reaches the include only on 0x4 or 0x8, so an icon change alone does not
        // pass it again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageResWithFade(this.logoImage, viewModelLogoImageResValue);
        }
        // Runs the loading include's pending bindings after the logo has been set.
        executeBindingsOn(loadingLayout);
    }
}
