/*
 * Binds the privacy-terms screen layout to a PrivacytermsViewDelegate. The constructor maps the
 * inflated views into an array, passes them to the base binding and schedules a full bind. Setting
 * the delegate marks a dirty bit and requests a rebind. executeBindings then reads and clears the
 * bits under the lock, attaches the back button's throttled click, passes the delegate to the
 * included loading placeholder and finally runs that included binding. Clicks arrive through
 * onViewClick, which calls close on the delegate if one is set, and mDirtyFlags is only read or
 * written inside synchronized(this).
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrivacytermsBindingImpl extends ActivityPrivacytermsBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: index 0 is the root, 1 the back image, 2 the included loading
        // placeholder (inflated from layout_placeholder_loading under root slot 0), and 3 to 6 the
        // views located by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {2},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.action_bar, 3);
        sViewsWithIds.put(com.galvalin.baodao.R.id.title, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.iv_back, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.web, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback;

    public ActivityPrivacytermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated tree using sIncludes and
        // sViewsWithIds, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacytermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the included placeholder, which is why
        // onFieldChange only handles case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[4]
            );
        // Clearing the tags drops the binding markers these views carried once they have been
        // mapped.
        this.actionBcakBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x4 so
        // the first executeBindings attaches the click listener and pushes the delegate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing discards other bits, but 0x4 alone still satisfies
                // both the 0x4 and 0x6 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder binding counts as pending for this binding too.
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled; any other id returns false so the caller knows it was
        // not consumed.
        if (1 == variableId) {
            setPrivacytermsDelegate((com.galvalin.baodao.ui.privacyterms.PrivacytermsViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacytermsDelegate(@Nullable com.galvalin.baodao.ui.privacyterms.PrivacytermsViewDelegate PrivacytermsDelegate) {
        this.mPrivacytermsDelegate = PrivacytermsDelegate;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new delegate, null included, to the
            // placeholder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner so LiveData it observes follows this screen's
        // lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoadingObj, int fieldId) {
        // Field id 0 stands for a change in the included binding; a true return asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the bind sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvalin.baodao.ui.privacyterms.PrivacytermsViewDelegate privacytermsDelegate = mPrivacytermsDelegate;
        // Only invalidateAll sets 0x4, so the listener is attached on the first bind and after
        // full invalidations, not on each delegate change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.actionBcakBtn, mCallback, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            placeholderBinding.setLoadingStateOwner(privacytermsDelegate);
        }
        // Runs the placeholder's own pending bindings in the same pass, after its owner has been
        // set.
        executeBindingsOn(placeholderBinding);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvalin.baodao.ui.privacyterms.PrivacytermsViewDelegate privacytermsDelegate = mPrivacytermsDelegate;
        // privacytermsDelegate != null
        boolean privacytermsDelegateJavaLangObjectNull = false;



        privacytermsDelegateJavaLangObjectNull = (privacytermsDelegate) != (null);
        // With no delegate set, the back click does nothing.
        if (privacytermsDelegateJavaLangObjectNull) {



            privacytermsDelegate.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): privacytermsDelegate
        flag 2 (0x4L): null
    flag mapping end*/
}
