/*
 * Binds the scan-code screen's views to a ScanCodeViewDelegate. The delegate's view model supplies
 * a LiveData<String> that is shown in valueText, the back image forwards clicks to the delegate's
 * closeScreen, and the delegate is also handed to the included loading placeholder. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * clears the flags under the lock and updates only the views whose bits were set. Local field 0 is
 * the included placeholder binding, and field 1 is the view model's LiveData, which is
 * re-registered on each pass that re-reads it.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.scan.ScanCodeViewDelegate;
import com.galvalin.baodao.ui.scan.ScanCodeViewModel;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding implements ViewClickBinder.IndexedClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the root in slot 0 includes layout_placeholder_loading, and that
        // include's binding is stored in slot 3.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {3},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no bindings get slots 4 to 9 so the constructor can pass them to
        // the base class; slots 0 to 2 are the tagged root, valueText and backImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.capture_preview, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.capture_crop_layout, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.capture_scan_line, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight, 9);
    }
    @NonNull
    private final TextView valueText;
    @Nullable
    private final ViewClickConsumer backClick;

    public ActivityScanCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: the placeholder binding is field 0 and the view model's
        // LiveData is field 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (SurfaceView) bindings[4]
            , (ImageView) bindings[6]
            , (LayoutPlaceholderLoadingBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (TitleTextView) bindings[8]
        );
        // The tags on bound views only let mapBindings find them, so they are cleared once mapping
        // is done.
        this.backImage.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.topLayout.setTag(null);
        setRootTag(root);
        // This is the only click consumer, with index 1, so onViewClick never needs to check the
        // id.
        backClick = new ViewClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 marks a full rebind: executeBindings tests it alone to attach the click handler,
        // and it also falls inside the 0xe and 0xc masks, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included placeholder keeps its own flags, so it has to be invalidated separately.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // This binding's own bits are checked first; the included placeholder also counts,
            // because executeBindings runs its bindings in the same pass.
            synchronized(this) {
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
        // Only property id 1, the delegate, is accepted; any other id leaves the state unchanged
        // and returns false.
        if (1 == variableId) {
            setDelegate((ScanCodeViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable ScanCodeViewDelegate delegate) {
        this.delegate = delegate;
        synchronized(this) {
            // Bit 0x4. Example: after only setDelegate, the flags are 0x4, which matches 0xe
            // (re-read the text) and 0xc (hand the delegate to the placeholder) but not 0x8, so
            // the click binding is not redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so that the included binding's LiveData observers follow the same
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(LayoutPlaceholderLoadingBinding placeholderLoading, int fieldId) {
        // Field id 0 means the whole observed object changed; other property ids return false and
        // set no bit, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(MutableLiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanCodeViewModel viewModelValue = null;
        ScanCodeViewDelegate delegate = this.delegate;
        String value = null;
        LiveData<String> viewModelValue1 = null;

        // 0xe covers a value change (0x2), a new delegate (0x4) and a full rebind (0x8). With a
        // null delegate or view model, field 1 is registered with null, which drops any earlier
        // observation, and valueText is set to null.
        if ((dirtyFlags & 0xeL) != 0) {
                if (delegate != null) {
                    viewModelValue = delegate.getViewModel();
                }
                if (viewModelValue != null) {
                    viewModelValue1 = viewModelValue.getPcUrl2();
                }
                updateLiveDataRegistration(1, viewModelValue1);
                if (viewModelValue1 != null) {
                    value = viewModelValue1.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.backImage, backClick, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.placeholderLoading.setLoadingStateOwner(delegate);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        // The included placeholder's pending bindings run last, in the same pass.
        executeBindingsOn(placeholderLoading);
    }

        @Override
        public final void onViewClick(int id, View callbackArg0)  {
            // A click with no delegate set is ignored.
            ScanCodeViewDelegate delegate = this.delegate;
            if (delegate != null) {
                delegate.closeScreen();
            }
        }
    // pending rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
