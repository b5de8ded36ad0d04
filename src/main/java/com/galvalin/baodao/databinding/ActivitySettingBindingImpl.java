/*
 * Wires the settings screen's nine clickable views to a SettingViewDelegate and keeps the included
 * loading placeholder pointed at that delegate. Each click goes through a ViewClickBinder with a
 * fixed index into onViewClick, which calls the delegate only if one is set. Three dirty bits
 * drive rebinds: 1 for the placeholder, 2 for a new delegate and 4 for a full rebind.
 * executeBindings copies and clears them under the lock, attaches the click forwarders on a full
 * rebind, and hands the delegate to the placeholder when bit 2 or 4 is set. The lifecycle owner,
 * invalidation and pending checks are passed through to the placeholder.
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
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.setting.SettingViewDelegate;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ViewClickBinder.IndexedClickListener {
    /**
     * Slot 10 of the 14-slot array holds the placeholder, included under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-only views take slots 11 to 13, and the constructor passes them on to the parent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Click forwarders with indexes 1 to 9; the word or digit in each name is its index.
     */
    @Nullable
    private final ViewClickConsumer clickCallbackFour;
    @Nullable
    private final ViewClickConsumer clickCallbackThree;
    @Nullable
    private final ViewClickConsumer clickCallbackTwo;
    @Nullable
    private final ViewClickConsumer clickCallbackOne;
    @Nullable
    private final ViewClickConsumer mCallback5;
    @Nullable
    private final ViewClickConsumer mCallback6;
    @Nullable
    private final ViewClickConsumer mCallback7;
    @Nullable
    private final ViewClickConsumer mCallback8;
    @Nullable
    private final ViewClickConsumer mCallback9;
    // One bit per observed source; 4 requests a full rebind
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{10}, new int[]{R.layout.layout_placeholder_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rel_header, 11);
        sViewsWithIds.put(R.id.title_view1, 12);
        sViewsWithIds.put(R.id.email, 13);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, backs the observed placeholder in onFieldChange. Slots 1 to 9 are
        // the clickable views and slot 0 is the root.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[8], (RelativeLayout) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[9], (RelativeLayout) bindings[6], (TextView) bindings[13], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (LayoutPlaceholderLoadingBinding) bindings[10], (RelativeLayout) bindings[11], (TitleTextView) bindings[12]);
        // All bits are set here until invalidateAll narrows them to bit 4.
        this.mDirtyFlags = -1;
        this.layoutAbout.setTag((Object) null);
        this.imageAvatar.setTag((Object) null);
        this.layoutCache.setTag((Object) null);
        this.layoutFeedback.setTag((Object) null);
        this.layoutPrivacy.setTag((Object) null);
        this.textLogout.setTag((Object) null);
        this.layoutAccount.setTag((Object) null);
        this.layoutUpdate.setTag((Object) null);
        this.layoutClearCache.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        // Each index here is a case in onViewClick.
        this.clickCallbackThree = new ViewClickBinder(this, 3);
        this.clickCallbackOne = new ViewClickBinder(this, 1);
        this.clickCallbackFour = new ViewClickBinder(this, 4);
        this.clickCallbackTwo = new ViewClickBinder(this, 2);
        this.mCallback5 = new ViewClickBinder(this, 5);
        this.mCallback6 = new ViewClickBinder(this, 6);
        this.mCallback7 = new ViewClickBinder(this, 7);
        this.mCallback8 = new ViewClickBinder(this, 8);
        this.mCallback9 = new ViewClickBinder(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks in executeBindings include, so every
            // step of the bind runs.
            this.mDirtyFlags = 4;
        }
        this.placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setViewDelegate((SettingViewDelegate) variable);
        return true;
    }

    @Override
    public void setViewDelegate(@Nullable SettingViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onPlaceholderChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
    }

    private boolean onPlaceholderChanged(LayoutPlaceholderLoadingBinding placeholder, int fieldId) {
        // Sets bit 1, which no update mask tests, so it only makes executeBindings run and apply
        // the placeholder's work.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingViewDelegate viewDelegate = this.viewDelegate;
        // Index map: 1 avatar, 2 update, 3 clear cache, 4 about, 5 privacy, 6 account, 7 feedback,
        // 8 cache, 9 logout text.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.layoutAbout, this.clickCallbackFour, null);
            ViewBindingAdapters.bindThrottledClick(this.imageAvatar, this.clickCallbackOne, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutCache, this.mCallback8, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutFeedback, this.mCallback7, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutPrivacy, this.mCallback5, null);
            ViewBindingAdapters.bindThrottledClick(this.textLogout, this.mCallback9, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutAccount, this.mCallback6, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutUpdate, this.clickCallbackTwo, null);
            ViewBindingAdapters.bindThrottledClick(this.layoutClearCache, this.clickCallbackThree, null);
        }
        // 6 is 4|2, a full rebind or a delegate change; a null delegate is passed on unchanged.
        if ((dirtyFlags & 6) != 0) {
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
        }
        // Runs on every pass, so placeholder changes flagged by bit 1 are applied.
        ViewDataBinding.executeBindingsOn(this.placeholderLoading);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the placeholder's observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClick(int _internalCallbackViewIndex, View _internalCallbackControl) {
        // With no delegate set, every click is ignored. Items 2 to 8 pass the fixed codes 1, 6, 2,
        // 3, 4, 5 and 7 to goActivity.
        switch (_internalCallbackViewIndex) {
            // Index 1, from imageAvatar, calls finishActivity.
            case 1: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.finishActivity();
                    return;
                }
                return;
            }
            case 2: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(1);
                    return;
                }
                return;
            }
            case 3: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(6);
                    return;
                }
                return;
            }
            case 4: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(2);
                    return;
                }
                return;
            }
            case 5: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(3);
                    return;
                }
                return;
            }
            case 6: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(4);
                    return;
                }
                return;
            }
            case 7: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(5);
                    return;
                }
                return;
            }
            case 8: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.goActivity(7);
                    return;
                }
                return;
            }
            // Index 9, wired to textLogout, calls clearCacheData instead of passing a goActivity
            // code.
            case 9: {
                SettingViewDelegate delegate = this.viewDelegate;
                if (delegate != null) {
                    delegate.clearCacheData();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
