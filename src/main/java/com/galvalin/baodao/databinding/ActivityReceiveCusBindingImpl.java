/*
 * Binds the receive-customer screen to a ReceiveCusViewDelegate and the ReceiveCusViewModel it
 * exposes. Setting the delegate, or a change in any of five observed LiveData values, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings snapshots and clears the bits, re-reads
 * only the view-model values whose bits are set, re-registers observers on them, and writes text,
 * selection state, image and adapter to the views. The included loading placeholder receives the
 * delegate and is rebound at the end of each pass. Two click sources route into onViewClick: id 1
 * closes the delegate, id 2 reloads it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReceiveCusBindingImpl extends ActivityReceiveCusBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 6 the tagged views, 7 the included placeholder, and 8
        // to 10 the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {7},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.action_bar, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.title, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageIcon;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView titleTextView;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView subtitleTextView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;

    public ActivityReceiveCusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveCusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: 0 button text, 1 the placeholder binding, 2 head image URL, 3 title, 4
        // customer count, 5 the clickable flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[6]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags drops the binding markers these views carried once they have been
        // mapped.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageIcon = (android.widget.ImageView) bindings[2];
        this.imageIcon.setTag(null);
        this.titleTextView = (com.galvalin.baodao.customview.TitleTextView) bindings[3];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (com.galvalin.baodao.customview.TitleTextView) bindings[4];
        this.subtitleTextView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here, and every mask in executeBindings except the placeholder
                // bit contains it, so this one bit refreshes every view and rebinds the clicks.
                mDirtyFlags = 0x80L;
        }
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
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x40 is in every view-model mask (0xc0, 0xc1, 0xc4, 0xc8, 0xd0, 0xe0), so a new
            // delegate re-reads all values and moves every LiveData observer to the new view
            // model.
            mDirtyFlags |= 0x40L;
        }
        // Tells property observers that bindable id 1, the delegate, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner so LiveData it observes follows this screen's
        // lifecycle.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, or 1 for the contained
        // placeholder; each handler sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLoadingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onText(androidx.lifecycle.MutableLiveData<java.lang.String> TextObj, int fieldId) {
        // fieldId 0 means the observed value itself changed; the true return asks the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoadingObj, int fieldId) {
        // Bit 0x2 is left out of every mask in executeBindings (0xfd, for example), so a
        // placeholder change by itself only reruns executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onName(androidx.lifecycle.MutableLiveData<java.lang.String> NameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onTitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the bind sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> text = null;
        boolean boolean_ = false;
        int placeholder = 0;
        java.lang.String titleGetValue = null;
        com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate viewDelegate = mViewDelegate;
        java.lang.Boolean booleanGetValue = null;
        java.lang.String name = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> booleanData = null;
        com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewModel viewModel = null;
        com.galvalin.baodao.ui.customer.receivecus.ReceiveCusAdapter adapter = null;
        androidx.lifecycle.LiveData<java.lang.String> title = null;
        java.lang.String textGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> name_ = null;
        java.lang.String subtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> subtitle_ = null;

        // 0xfd covers every bit except the placeholder's 0x2. Example: if only the title LiveData
        // fired, dirtyFlags is 0x8; 0x8 & 0xfd is non-zero, so the view model is read, and 0x8
        // matches only the 0xc8 block, so only titleTextView is rewritten.
        if ((dirtyFlags & 0xfdL) != 0) {


            // read viewDelegate != null ? viewDelegate.getViewModel() : null
            viewModel = (viewDelegate != null) ? viewDelegate.getViewModel() : null;

            // Runs on a delegate change, a head image URL change or full invalidation; the
            // placeholder resource and the URL value feed setImageUrlCircle below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewDelegate.getViewModel()
                    if (viewModel != null) {
                        // read viewModel.getPlaceholderRes()
                        placeholder = viewModel.getPlaceholderRes();


                        // read viewDelegate.getViewModel().getName()
                        name_ = viewModel.getHeadImgUrl();
                    }
                    // Observes this LiveData under field 2, replacing any earlier registration; a
                    // null LiveData, as when there is no view model, ends the observation.
                    updateLiveDataRegistration(2, name_);


                    // read viewDelegate.getViewModel().getName().getValue()
                    name = (name_!= null) ? name_.getValue() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read viewDelegate.getViewModel()
                    if (viewModel != null) {


                        // read viewDelegate.getViewModel().getText()
                        text = viewModel.getButtonText();
                    }
                    // Field 0 tracks the button text shown on titleView.
                    updateLiveDataRegistration(0, text);


                    // read viewDelegate.getViewModel().getText().getValue()
                    textGetValue = (text != null) ? text.getValue() : null;
            }
            // The adapter is not observed, so it is re-read only on a delegate change or full
            // invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getAdapter()
                        adapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewDelegate.getViewModel()
                    if (viewModel != null) {


                        // read viewDelegate.getViewModel().getTitle()
                        title = viewModel.getTitleText();
                    }
                    // Field 3 tracks the title text; its value may be null when nothing is set or
                    // there is no view model.
                    updateLiveDataRegistration(3, title);


                    // read viewDelegate.getViewModel().getTitle().getValue()
                    titleGetValue = (title != null) ? title.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewDelegate.getViewModel()
                    if (viewModel != null) {


                        // read viewDelegate.getViewModel().getSubtitle()
                        subtitle_ = viewModel.getCustomerCount();
                    }
                    // Field 4 tracks the customer count LiveData, whose string value goes to
                    // subtitleTextView.
                    updateLiveDataRegistration(4, subtitle_);


                    // read viewDelegate.getViewModel().getSubtitle().getValue()
                    subtitleGetValue = (subtitle_ != null) ? subtitle_.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewDelegate.getViewModel()
                    if (viewModel != null) {


                        // read viewDelegate.getViewModel().getBoolean()
                        booleanData = viewModel.getCanClick();
                    }
                    updateLiveDataRegistration(5, booleanData);


                    // read viewDelegate.getViewModel().getBoolean().getValue()
                    booleanGetValue = (booleanData != null) ? booleanData.getValue() : null;
                    // safeUnbox turns a null Boolean into false, so a missing value leaves
                    // titleView unselected.
                    boolean_ = androidx.databinding.ViewDataBinding.safeUnbox(booleanGetValue);
            }
        }
        // Click listeners are bound only on full invalidation, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView, mCallback2, null);
        }
        // titleView receives both this selected state and, below, the button text, each under its
        // own mask.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.titleView, boolean_);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Under mask 0xc0 the placeholder gets the delegate only when the delegate is replaced
            // or on full invalidation.
            placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Loads the head image URL as a circle, with the view model's placeholder resource, or
            // 0 when there is no view model.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.imageIcon, name, placeholder);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subtitleGetValue);
        }
        // Runs the placeholder's own pending bindings after its owner has been set in this pass.
        executeBindingsOn(placeholderLoading);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ViewClickBinder in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                // A back click with no delegate set is ignored.
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                // A title click reloads through the delegate and is ignored when none is set.
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.reload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): name
        flag 3 (0x8L): title
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): boolean
        flag 6 (0x40L): viewDelegate
        flag 7 (0x80L): null
    flag mapping end*/
}
