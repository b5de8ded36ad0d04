/*
 * Binds the main2 activity layout to a Main2ViewDelegate. The constructor maps the inflated view
 * tree into a 27-slot array, hands the views to the base class, creates two click callbacks and
 * marks everything dirty. Setting the delegate, or a change in its view model's loading or title
 * LiveData, sets bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * reads the delegate's view model once, and updates only the views whose mask matches. Clicks come
 * back through onViewClick with source id 1 or 2 and call close or refresh on whatever delegate is
 * current then. The included loading placeholder binding gets the same invalidation, lifecycle
 * owner and execution pass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMain2BindingImpl extends ActivityMain2Binding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    /**
     * Describes includes for the 27-slot binding array: the root (slot 0) includes
     * layout_placeholder_loading, whose binding lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 here must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {5},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Maps plain view ids to array slots 6 to 26 so mapBindings can place them; slots 0 to 5
        // are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleRightImageGroup, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.backImage, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.titlePlaceholder, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleContent, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.circularProgressBar, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.linearLayout6, 11);
        sViewsWithIds.put(com.galvalin.baodao.R.id.linearLayout7, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleText, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.addImage, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchImage, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchLayout2, 16);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchEdt, 17);
        sViewsWithIds.put(com.galvalin.baodao.R.id.nodeImage, 18);
        sViewsWithIds.put(com.galvalin.baodao.R.id.itemImage, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.pushImage, 20);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tagLayout, 21);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tagName, 22);
        sViewsWithIds.put(com.galvalin.baodao.R.id.loveClareLayout, 23);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchClear, 24);
        sViewsWithIds.put(com.galvalin.baodao.R.id.rightArrow, 25);
        sViewsWithIds.put(com.galvalin.baodao.R.id.flexboxLayout, 26);
    }
    /**
     * Source id 2; the first binding pass attaches it to searchImage, and a click calls refresh.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    /**
     * Source id 1; the first binding pass attaches it to backImage, and a click calls close.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 27-element array by slot, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching onFieldChange cases 0, 1 and 2.
        // The casts must follow the base constructor's parameter order exactly, or views land in
        // the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.haibin.calendarview.CalendarView2) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[25]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[13]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[24]
            );
        // Clears the tags the layout put on views with binding expressions, since mapBindings has
        // already used them to find those views.
        this.backImage.setTag(null);
        this.searchImage.setTag(null);
        this.addImage.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Schedules the first pass with flag 0x10 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings (0x1d, 0x18, 0x19, 0x1c,
                // 0x10) contains 0x10, so every block runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included placeholder is invalidated too, so its views also rebind fully.
        loadingPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included placeholder still does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted, and it is cast to Main2ViewDelegate, so a wrong type
            // throws. Any other id returns false to say the variable was not consumed.
            if (1 == variableId) {
                setViewDelegate((com.galvalin.baodao.ui.main2.Main2ViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.main2.Main2ViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1d, 0x18, 0x19 and 0x1c, so a new delegate refreshes the
            // image, visibility and title views together.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observation follows the same
        // lifecycle.
        loadingPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots used in executeBindings: 0 is loading, 2 is
        // title, and 1 is the included placeholder. Any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2 :
                return onValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDelegateLoading, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDelegateViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDelegateViewModelUserInfoPhrase15ImgUrl = null;
        boolean viewDelegateViewModelLoading = false;
        // The delegate is read once, so the whole pass uses one consistent value.
        com.galvalin.baodao.ui.main2.Main2ViewDelegate viewDelegate = mViewDelegate;
        java.lang.String viewDelegateViewModelTitle16 = null;
        com.galvalin.baodao.ui.main2.Main2ViewModel viewDelegateViewModel = null;
        com.galvalin.baodao.ui.login.instans.UserRsp viewDelegateViewModelUserInfo = null;
        com.galvalin.baodao.ui.login.instans.Phrase viewDelegateViewModelUserInfoPhrase15 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDelegateViewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDelegateViewModelLoading12 = null;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10: a loading change, a title change, a new delegate, or the
        // first pass.
        if ((dirtyFlags & 0x1dL) != 0) {



                // With a null delegate every value below keeps its default (null or false), so the
                // views are bound to empty values.
                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewDelegateViewModel = viewDelegate.getViewModel();
                }


                // The image URL is re-read only on a delegate change or the first pass; userInfo
                // is not observed, so changes to it alone do not trigger this.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewDelegateViewModel != null) {
                        // read viewDelegate.viewModel.userInfo
                        viewDelegateViewModelUserInfo = viewDelegateViewModel.getUserInfo();
                    }


                    // Each link is null-checked, so a missing userInfo or phrase leaves the URL
                    // null.
                    if (viewDelegateViewModelUserInfo != null) {
                        // read viewDelegate.viewModel.userInfo.phrase
                        viewDelegateViewModelUserInfoPhrase15 = viewDelegateViewModelUserInfo.getPhrase();
                    }


                    if (viewDelegateViewModelUserInfoPhrase15 != null) {
                        // read viewDelegate.viewModel.userInfo.phrase.imgUrl
                        viewDelegateViewModelUserInfoPhrase15ImgUrl = viewDelegateViewModelUserInfoPhrase15.getImgUrl();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.loading
                            viewDelegateViewModelLoading12 = viewDelegateViewModel.getLoading();
                        }
                        // Re-registers slot 0 with the current LiveData, which may be null, so
                        // observation moves to the new view model's LiveData when the delegate
                        // changes.
                        updateLiveDataRegistration(0, viewDelegateViewModelLoading12);


                        if (viewDelegateViewModelLoading12 != null) {
                            // read viewDelegate.viewModel.loading.getValue()
                            viewDelegateViewModelLoading = safeUnbox(viewDelegateViewModelLoading12.getValue());
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewDelegateViewModel != null) {
                            // read viewDelegate.viewModel.title
                            viewDelegateViewModelTitle = viewDelegateViewModel.getTitle();
                        }
                        // Same re-registration for the title LiveData, in slot 2.
                        updateLiveDataRegistration(2, viewDelegateViewModelTitle);


                        if (viewDelegateViewModelTitle != null) {
                            // read viewDelegate.viewModel.title.getValue()
                            viewDelegateViewModelTitle16 = viewDelegateViewModelTitle.getValue();
                        }
                }
        }
        // Click listeners are attached only on the first pass; they read mViewDelegate at click
        // time, so a new delegate needs no rebinding here.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.searchImage, mCallback2, null);
}
        if ((dirtyFlags & 0x18L) != 0) {
                // Receives null when any link of the userInfo chain was null.
                com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlWithFade(this.addImage, viewDelegateViewModelUserInfoPhrase15ImgUrl);
                // Hands the delegate to the placeholder under the same 0x18 mask, so it is updated
                // on every delegate change.
                this.loadingPlaceholder.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Example: when loading changes, bit 0x1 is set; 0x1 & 0x19 is nonzero, so this
                // runs, while 0x1 & 0x18 is zero, so the image is not reloaded.
                com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.searchImage, viewDelegateViewModelLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewDelegateViewModelTitle16);
        }
        // Runs the included placeholder's own pending bindings after this binding's views are set.
        executeBindingsOn(loadingPlaceholder);
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.main2.Main2ViewDelegate viewDelegate = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegateJavaLangObjectNull = false;



                // A click while no delegate is set does nothing.
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {


                    viewDelegate.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewDelegate
                com.galvalin.baodao.ui.main2.Main2ViewDelegate viewDelegate1 = mViewDelegate;
                // viewDelegate != null
                boolean viewDelegate1JavaLangObjectNull = false;



                viewDelegate1JavaLangObjectNull = (viewDelegate1) != (null);
                if (viewDelegate1JavaLangObjectNull) {


                    // Source 2, the search image, refreshes through the delegate current at click
                    // time.
                    viewDelegate1.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDelegate.viewModel.loading
        flag 1 (0x2L): loadingPlaceholder
        flag 2 (0x4L): viewDelegate.viewModel.title
        flag 3 (0x8L): viewDelegate
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
