/*
 * Binds the daily screen's views to a SynDailyViewDelegate and to the LiveData values its view
 * model exposes, re-applying only what changed. Setting the delegate or invalidating sets bits in
 * mDirtyFlags and requests a rebind. LiveData observers registered in executeBindings call back
 * through onFieldChange, which maps each observed slot to one dirty bit. executeBindings then
 * takes and clears the flags under the lock, reads only the values whose bits are set, and pushes
 * them into views through binding adapters. It finishes by refreshing the included loading
 * placeholder, which shares this binding's lifecycle owner and invalidation.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.galvalin.baodao.R;

import com.galvalin.baodao.ui.home.syn.SynDailyViewDelegate;
import com.galvalin.baodao.ui.home.syn.SynDailyViewModel;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class ActivitySynDailyBindingImpl extends ActivitySynDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen binding slots in total: the root (slot 0) includes the loading placeholder
        // layout, whose binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
                0, new String[]{"layout_placeholder_loading"}, new int[]{8}, new int[]{R.layout.layout_placeholder_loading});
        // Views that have ids but no expressions are mapped to slots 9 through 17 so mapBindings
        // can locate them by id; slots 1 to 7 hold the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBar, 9);
        sViewsWithIds.put(R.id.btBack, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.ic1, 12);
        sViewsWithIds.put(R.id.ic2, 13);
        sViewsWithIds.put(R.id.ic3, 14);
        sViewsWithIds.put(R.id.ic4, 15);
        sViewsWithIds.put(R.id.ic5, 16);
        sViewsWithIds.put(R.id.icon, 17);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout footerLayout;
    // dirty flags: bits 0-7 live data fields, 0x100L viewDelegate, 0x200L full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills an 18-element array by tag and id,
     * which the private constructor then unpacks.
     */
    public ActivitySynDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySynDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields, matching localFieldId 0 to 7 in
        // onFieldChange; array indexes follow the slot numbers in the static block, so bindings[8]
        // is the included placeholder binding.
        super(bindingComponent, root, 8, (android.widget.ImageView) bindings[1], (com.galvalin.baodao.customview.TitleTextView) bindings[5], (com.galvalin.baodao.customview.TitleTextView) bindings[6], (com.galvalin.baodao.customview.TitleTextView) bindings[7], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[17], (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[9], (com.galvalin.baodao.customview.TitleTextView) bindings[11]);
        // Clears the tags mapBindings used to find the expression views; setRootTag then tags the
        // root with this binding.
        this.imageBack.setTag(null);
        this.titleFirst.setTag(null);
        this.titleSecond.setTag(null);
        this.titleThird.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.imageAction.setTag(null);
        this.textSubmit.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x200 so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x200 is part of every branch mask (0x3fd, 0x301
            // through 0x380), so it alone forces every read and write and any other pending bits
            // add nothing.
            mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it is invalidated separately to rebind
        // fully too.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included placeholder has dirty bits.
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
        // Variable id 1 is viewDelegate, the same id passed to notifyPropertyChanged below; any
        // other id returns false so the caller knows it was not accepted.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.home.syn.SynDailyViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.home.syn.SynDailyViewDelegate viewDelegate) {
        // Bit 0x100 is in every branch mask, so a new delegate makes executeBindings re-read every
        // view model value and re-register each LiveData.
        this.viewDelegate = viewDelegate;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's property 1 that the delegate changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the included layout follows the same
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, with
        // slot 1 being the included placeholder binding; each handler acts only on fieldId 0, and
        // its result tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onChangeViewModelSwitchState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelFlagOne((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelFlagTwo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelFlagThree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler ORs one distinct bit, doubling with the slot (0x1, 0x2, up to 0x80). Example: a
     * title change sets 0x1; in executeBindings 0x1 & 0x3fd is non-zero, and among the branches
     * only the 0x301 one runs, so only titleFirst's text is updated.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 lies outside 0x3fd and every branch mask, so it only triggers a rebind; the
     * placeholder itself is refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagOne(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagTwo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagThree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 is the highest live-data bit; 0x100 and 0x200 belong to the delegate and to full
     * rebinds.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as null, false or 0, so when the delegate or view model is null the views
        // receive these defaults.
        long dirtyFlags = 0;
        SynDailyViewDelegate viewDelegate = this.viewDelegate;
        SynDailyViewModel viewModel = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelRefreshing = false;
        java.lang.String viewModelMessage = null;
        boolean viewModelShowServiceError = false;
        boolean viewModelShowRetry = false;
        boolean viewModelShowContact = false;
        int viewModelInitialIcon = 0;
        java.lang.Integer viewModelIconRes = null;

        // Snapshot and clear under the lock, so changes arriving while views are written set fresh
        // bits and cause another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3fd is every bit except 0x2, so a placeholder-only change skips all view model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }

            // Each mask is one live-data bit plus 0x300, so a value is re-read when it changes
            // itself, when the delegate changes, or on a full rebind.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.title
                LiveData<java.lang.String> viewModelTitleData = null;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getButtonText();
                }
                // Re-registering with the current LiveData moves the observer to it, or drops it
                // when null, so later changes reach onFieldChange as slot 0.
                updateLiveDataRegistration(0, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitle = viewModelTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.refreshing
                LiveData<java.lang.Boolean> viewModelRefreshingData = null;
                if (viewModel != null) {
                    viewModelRefreshingData = viewModel.getRefreshing();
                }
                updateLiveDataRegistration(2, viewModelRefreshingData);
                // safeUnbox turns a null Boolean into false.
                viewModelRefreshing = ViewDataBinding.safeUnbox(
                        viewModelRefreshingData != null ? viewModelRefreshingData.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.message
                LiveData<java.lang.String> viewModelMessageData = null;
                if (viewModel != null) {
                    viewModelMessageData = viewModel.getMessage();
                }
                updateLiveDataRegistration(3, viewModelMessageData);
                if (viewModelMessageData != null) {
                    viewModelMessage = viewModelMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.showServiceError
                LiveData<java.lang.Boolean> viewModelShowServiceErrorData = null;
                if (viewModel != null) {
                    viewModelShowServiceErrorData = viewModel.getShowServiceError();
                }
                updateLiveDataRegistration(4, viewModelShowServiceErrorData);
                viewModelShowServiceError = ViewDataBinding.safeUnbox(
                        viewModelShowServiceErrorData != null ? viewModelShowServiceErrorData.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.showRetry
                LiveData<java.lang.Boolean> viewModelShowRetryData = null;
                if (viewModel != null) {
                    viewModelShowRetryData = viewModel.getShowRetry();
                }
                updateLiveDataRegistration(5, viewModelShowRetryData);
                viewModelShowRetry = ViewDataBinding.safeUnbox(
                        viewModelShowRetryData != null ? viewModelShowRetryData.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.showContact
                LiveData<java.lang.Boolean> viewModelShowContactData = null;
                if (viewModel != null) {
                    viewModelShowContactData = viewModel.getShowContact();
                }
                updateLiveDataRegistration(6, viewModelShowContactData);
                viewModelShowContact = ViewDataBinding.safeUnbox(
                        viewModelShowContactData != null ? viewModelShowContactData.getValue() : null);
            }
            // initialIcon is a plain getter, not LiveData, so nothing is registered; it is read
            // only on a delegate change or full rebind and stays 0 when viewModel is null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.initialIcon
                viewModelInitialIcon = viewModel.getInitialIcon();
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.iconRes
                LiveData<java.lang.Integer> viewModelIconResData = null;
                if (viewModel != null) {
                    viewModelIconResData = viewModel.getIconRes();
                }
                updateLiveDataRegistration(7, viewModelIconResData);
                if (viewModelIconResData != null) {
                    // The Integer may stay null and is passed unchanged to setImageRes.
                    viewModelIconRes = viewModelIconResData.getValue();
                }
            }
        }
        // Writes use the same masks as the reads, so each view is touched only when its source
        // value was re-read.
        if ((dirtyFlags & 0x300L) != 0) {
            ImageBindingAdapters.setImageResWithFade(this.imageBack, viewModelInitialIcon);
            // The placeholder also receives the delegate as its loading state owner whenever the
            // delegate changes.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleFirst, viewModelTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // titleFirst gets its text from slot 0 and its visibility from slot 5, each updated
            // independently.
            ViewBindingAdapters.bindVisibility(this.titleFirst, viewModelShowRetry);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters.bindVisibility(this.titleSecond, viewModelShowContact);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapters.bindVisibility(this.titleThird, viewModelShowServiceError);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindingAdapters.bindVisibility(this.footerLayout, viewModelRefreshing);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ImageBindingAdapters.setImageRes(this.imageAction, viewModelIconRes);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.textSubmit, viewModelMessage);
        }
        // Runs the included binding's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(placeholderLoading);
    }
}
