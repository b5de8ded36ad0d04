/*
 * Binds a log detail screen. It fills a title and a content text from a LogInfoViewDelegate's view
 * model, hands the delegate to an included loading placeholder, and shows or hides a header, a
 * content block and six icons from a Daily value. A tap on the avatar image goes to the delegate's
 * close(). Setters record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. The included placeholder binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvalin.baodao.listener.ViewClickBinder;

/**
 * Implements IndexedClickListener so the ViewClickBinder callback created in the constructor calls
 * back into onViewClick.
 */
public class ActivityLogInfoBindingImpl extends ActivityLogInfoBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots cover every view this binding tracks; the placeholder layout is included
        // inside slot 0 (the root) and its binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {12},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no expressions get slots 13 to 16 so mapBindings can still find
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.dailyContentLayout, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.riliTitleView, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.flowLayout, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.faTieView, 16);
    }
    /**
     * Bit map: 0x1 placeholder change, 0x2 daily, 0x4 viewDelegate, 0x8 full refresh. It starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x8, which alone
     * passes every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView titleView;
    @NonNull
    private final android.widget.TextView contentView;
    /**
     * The only click callback, created once in the constructor with id 1 and attached to
     * avatarImage on a full refresh.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer showImgCallback;

    public ActivityLogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns one entry per slot, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; the placeholder binding is the only one, handled
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[14]
            );
        // These tags were needed only by mapBindings to locate the views; they are cleared once
        // the fields hold the views.
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView1.setTag(null);
        this.iconView2.setTag(null);
        this.iconView3.setTag(null);
        this.iconView4.setTag(null);
        this.iconView5.setTag(null);
        this.iconView6.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.galvalin.baodao.customview.TitleTextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.showImgCallback = new ViewClickBinder(this, 1);
        // Runs last, after every field and the callback are assigned, so the first executeBindings
        // pass can bind all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing: 0x8 already selects every block in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The included placeholder is refreshed too, so a full refresh reaches its views.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; otherwise the answer depends on the included
            // binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 takes a Daily and id 1 a LogInfoViewDelegate; a value of the wrong type throws
        // ClassCastException. Any other id changes nothing and returns false so the caller knows
        // it was not handled.
        if (3 == variableId) {
            setDaily((com.galvalin.baodao.ui.customer.customerdetails.instans.Daily) variable);
        }
        else if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaily(@Nullable com.galvalin.baodao.ui.customer.customerdetails.instans.Daily Daily) {
        this.mDaily = Daily;
        synchronized(this) {
            // 0x2 selects only the header, content and icon visibility block; the title and
            // content text come from the delegate's view model and are not touched.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same id setVariable maps to Daily, so observers of that property are told it
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x4 selects the text block and the loading-state owner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included placeholder; any other id returns false, meaning no change
        // was recorded.
        switch (localFieldId) {
            case 0 :
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the placeholder counts as a change; it sets 0x1 so
            // hasPendingBindings reports work.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyDailyTimeStr = null;
        boolean dailyIsShowImg6 = false;
        boolean dailyIsShowImg1 = false;
        boolean dailyIsShowImg5 = false;
        // This Daily drives visibility only; the text below comes from a separate Daily reached
        // through the delegate's view model.
        com.galvalin.baodao.ui.customer.customerdetails.instans.Daily dailyInfo = mDaily;
        boolean dailyIsShowImg2 = false;
        boolean dailyIsShowImgView1 = false;
        boolean dailyIsShowImg3 = false;
        boolean dailyIsShowImgView2 = false;
        com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate viewDelegate = mViewDelegate;
        boolean dailyIsShowImg4 = false;
        com.galvalin.baodao.ui.customer.loginfo.LogInfoViewModel viewDelegateViewModel = null;
        com.galvalin.baodao.ui.customer.customerdetails.instans.Daily dailyInfoDaily = null;
        java.lang.String dailyContent = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // With no Daily all eight flags stay false, and each of these views gets
            // bindVisibility(false). Example: a Daily whose isShowImg returns true for 1 and 4
            // gives true to iconView1 and iconView4 and false to the other four icons.
            if(dailyInfo != null) {
                // read daily.showImg_6
                dailyIsShowImg6 = dailyInfo.isShowImg(6);
                // read daily.showImg_1
                dailyIsShowImg1 = dailyInfo.isShowImg(1);
                // read daily.showImg_5
                dailyIsShowImg5 = dailyInfo.isShowImg(5);
                // read daily.showImg_2
                dailyIsShowImg2 = dailyInfo.isShowImg(2);
                // read daily.showImgView_1
                dailyIsShowImgView1 = dailyInfo.isShowImgView1();
                // read daily.showImg_3
                dailyIsShowImg3 = dailyInfo.isShowImg(3);
                // read daily.showImgView_2
                dailyIsShowImgView2 = dailyInfo.isShowImgView2();
                // read daily.showImg_4
                dailyIsShowImg4 = dailyInfo.isShowImg(4);
            }
        }
        // Each link of delegate, view model and daily is null-checked; a null anywhere leaves the
        // time string and content null, so both text views get null text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewDelegateViewModel = viewDelegate.getViewModel();
                }


                if (viewDelegateViewModel != null) {
                    // read viewDelegate.viewModel.daily
                    dailyInfoDaily = viewDelegateViewModel.getDaily();
                }


                if (dailyInfoDaily != null) {
                    // read viewDelegate.viewModel.daily.dailyTimeStr()
                    dailyDailyTimeStr = dailyInfoDaily.dailyTimeStr();
                    // read viewDelegate.viewModel.daily.content
                    dailyContent = dailyInfoDaily.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh because showImgCallback is final and never changes.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.avatarImage, showImgCallback, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.headerLayout, dailyIsShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.contentLayout, dailyIsShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView1, dailyIsShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView2, dailyIsShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView3, dailyIsShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView4, dailyIsShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView5, dailyIsShowImg5);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iconView6, dailyIsShowImg6);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the delegate has been cleared, null is passed as the owner.
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
            // The title shows dailyTimeStr() and the content view shows getContent(), both from
            // the view model's Daily.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dailyDailyTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dailyContent);
        }
        // Runs the included binding's pending work after its owner was set above, so it sees the
        // new owner in this same pass.
        executeBindingsOn(loadingLayout);
    }

    /**
     * sourceId is not checked because 1 is the only id this binding creates; the delegate is read
     * once into a local, and a tap before a delegate is set does nothing.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewDelegate
        com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate viewDelegate = mViewDelegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;



        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {



            viewDelegate.close();
        }
    }
}
