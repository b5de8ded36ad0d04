/*
 * Binds the confirm-PC-login screen. Three views get click listeners that forward to the delegate,
 * and the included loading placeholder gets the delegate as its loading-state owner. setDelegate,
 * invalidateAll and placeholder changes set dirty bits under the instance lock. executeBindings
 * clears those bits and runs only the steps whose masks match. Each click carries the index of its
 * ViewClickBinder to onViewClick, which chooses the delegate method.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.scan.confirmpclogin.ConfirmPcLoginViewDelegate;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityConfirmPcLoginBindingImpl extends ActivityConfirmPcLoginBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TitleTextView titleView;
    @NonNull
    private final TextView statusText;
    /**
     * The three consumers are built in the constructor with indexes 3, 1 and 2. onViewClick maps
     * each index to a delegate call.
     */
    @Nullable
    private final ViewClickConsumer cancelClickListener;
    @Nullable
    private final ViewClickConsumer confirmClickListener;
    @Nullable
    private final ViewClickConsumer rejectClickListener;
    /**
     * Bits: 1 loading placeholder, 2 delegate, 4 full rebind. The field starts at -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots: 0 root, 1 image view, 2 title view, 3 status text, 4 included placeholder, 5
        // navigation bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{4}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 5);
    }

    public ActivityConfirmPcLoginBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmPcLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the placeholder at slot 0. This layout observes no
        // LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (LayoutPlaceholderLoadingBinding) bindings[4], (RelativeLayout) bindings[5]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TitleTextView) bindings[2];
        this.titleView.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        this.cancelClickListener = new ViewClickBinder(this, 3);
        this.confirmClickListener = new ViewClickBinder(this, 1);
        this.rejectClickListener = new ViewClickBinder(this, 2);
        // Schedules the first full bind, which attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is part of both masks in executeBindings, so assigning it triggers every
            // step.
            dirtyFlags = 4L;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the delegate, is accepted. Any other id returns false.
        if (1 == variableId) {
            setDelegate((ConfirmPcLoginViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable ConfirmPcLoginViewDelegate delegate) {
        this.delegate = delegate;
        synchronized (this) {
            // Bit 2 is part of mask 6 but not mask 4. A new delegate therefore updates the
            // placeholder owner without rebinding the clicks.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LayoutPlaceholderLoadingBinding binding, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 1, which no mask tests, so the only
        // effect is that the placeholder is executed again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during binding sets bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmPcLoginViewDelegate delegateObj = this.delegate;
        // Example: an imageView click goes through index 1 to closePage, a titleView click through
        // index 2 to login, and a statusText click through index 3 to onCloseRequested.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.imageView, this.confirmClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.titleView, this.rejectClickListener, null);
            ViewBindingAdapters.bindThrottledClick(this.statusText, this.cancelClickListener, null);
        }
        if ((dirtyFlags & 6) != 0) {
            this.loadingLayout.setLoadingStateOwner(delegateObj);
        }
        // Runs on every pass, so pending placeholder bindings are flushed even when no local bit
        // matched.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int position, View view) {
        switch (position) {
            case 1: {
                ConfirmPcLoginViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.closePage();
                }
                break;
            }
            case 2: {
                ConfirmPcLoginViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.login();
                }
                break;
            }
            case 3: {
                ConfirmPcLoginViewDelegate delegateObj = this.delegate;
                if (delegateObj != null) {
                    delegateObj.onCloseRequested();
                }
                break;
            }
        }

    }
}
