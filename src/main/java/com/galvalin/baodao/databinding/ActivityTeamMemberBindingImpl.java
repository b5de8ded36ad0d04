/*
 * Binds the team member detail screen: a MemberRps supplies the texts and the avatar, and a
 * TeamMemberViewDelegate supplies the loading state, an image resource from its view model and the
 * click actions. Each setter marks one dirty bit and requests a rebind; executeBindings snapshots
 * and clears the mask, refreshes only the views tied to set bits and then runs the included
 * placeholder binding. Only the placeholder is observed, so a MemberRps whose fields change after
 * it is set is redrawn only when it is set again or everything is invalidated. Five click binders
 * route clicks through onViewClick to the delegate read at click time.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements IndexedClickListener so that each ViewClickBinder created in the constructor reports
 * clicks with its own index.
 */
public class ActivityTeamMemberBindingImpl extends ActivityTeamMemberBinding  implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 22 slots; the root's included placeholder binding goes to slot
        // 15, and the six id-only views take slots 16 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"layout_placeholder_loading"},
            new int[] {15},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.group_layout, 16);
        sViewsWithIds.put(com.galvalin.baodao.R.id.location_content, 17);
        sViewsWithIds.put(com.galvalin.baodao.R.id.relativeLayout6, 18);
        sViewsWithIds.put(com.galvalin.baodao.R.id.locationLayout, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.text7, 20);
        sViewsWithIds.put(com.galvalin.baodao.R.id.callContacts, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views have binding expressions but are not exposed by the base class, so they are kept
     * here as private fields.
     */
    @NonNull
    private final android.widget.TextView superiorText;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final android.widget.TextView inductionTimeText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.ImageView smsImage;
    @NonNull
    private final android.widget.ImageView callUserImage;
    /**
     * Each click consumer carries the index in its name, and that index selects the branch in
     * onViewClick.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickCallback3;

    public ActivityTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 22 slots from the inflated tree, and the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included placeholder, id 0. The
        // cast order must match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // after mapping.
        this.backImage.setTag(null);
        this.avatarImage.setTag(null);
        this.callImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.superiorText = (android.widget.TextView) bindings[12];
        this.superiorText.setTag(null);
        this.companyText = (android.widget.TextView) bindings[13];
        this.companyText.setTag(null);
        this.inductionTimeText = (android.widget.TextView) bindings[14];
        this.inductionTimeText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        this.smsImage = (android.widget.ImageView) bindings[8];
        this.smsImage.setTag(null);
        this.callUserImage = (android.widget.ImageView) bindings[9];
        this.callUserImage.setTag(null);
        this.contentLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        this.deptText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        clickCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        clickCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        clickCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        clickCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        // invalidateAll replaces the all-ones initial mask with the full-rebind bit and schedules
        // the first pass, so all fields must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit and appears in every mask, 0xa, 0xc and 0x8, so
                // every block runs. The placeholder keeps its own mask and is invalidated
                // separately.
                mDirtyFlags = 8L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit is set here or if the included placeholder has its own
        // pending changes.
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
        // Variable id 3 is the MemberRps and id 1 is the delegate; any other id returns false, and
        // a value of the wrong type fails the cast.
        if (3 == variableId) {
            setMemberRps((com.galvalin.baodao.ui.team.member.instans.MemberRps) variable);
        }
        else if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberRps(@Nullable com.galvalin.baodao.ui.team.member.instans.MemberRps MemberRps) {
        this.mMemberRps = MemberRps;
        synchronized(this) {
            // Bit 0x2 marks a new MemberRps and is tested by mask 0xa; MemberRps is never
            // registered for observation, so changed member data shows only after this setter runs
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x4 marks a new delegate and is tested by mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding follows the same lifecycle as this one.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the placeholder, is observed; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        // fieldId 0 is the all-properties id, so only a whole-object change of the placeholder
        // sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in no mask of executeBindings; it only forces a pass, whose final
                    // executeBindingsOn updates the placeholder.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionStr = null;
        java.lang.String memberRpsInductionTime = null;
        com.galvalin.baodao.ui.team.member.instans.MemberRps memberRps = mMemberRps;
        java.lang.String memberRpsPhone = null;
        int memberRpsDefaultAvatar = 0;
        java.lang.String deptStr = null;
        int viewModelLoadingLayoutId = 0;
        com.galvalin.baodao.ui.team.member.TeamMemberViewModel viewModel = null;
        com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
        java.lang.String memberRpsHeadImg = null;
        java.lang.String memberRpsSuperiorName = null;
        java.lang.String memberRpsCompanyName = null;
        java.lang.String nameStr = null;

        // Example: calling only setMemberRps gives dirtyFlags 0x2. Since 0x2 & 0xa is nonzero,
        // every MemberRps value is read and the texts and avatar are set, while 0x2 & 0xc and 0x2
        // & 0x8 are zero, so the listeners, the placeholder owner and callImage stay untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null MemberRps leaves every string null and the default avatar at 0, so the
                // text views receive null and the avatar adapter gets resource 0.
                if (memberRps != null) {
                    // read memberRps.positionStr
                    positionStr = memberRps.positionStr();
                    // read memberRps.inductionTime
                    memberRpsInductionTime = memberRps.getInductionTime();
                    // read memberRps.headImg
                    memberRpsHeadImg = memberRps.getHeadImg();
                    // read memberRps.superiorName
                    memberRpsSuperiorName = memberRps.getSuperiorName();
                    // read memberRps.companyName
                    memberRpsCompanyName = memberRps.getCompanyName();
                    // read memberRps.phone
                    memberRpsPhone = memberRps.getPhone();
                    // read memberRps.defaultAvatar
                    memberRpsDefaultAvatar = memberRps.getDefaultAvatar();
                    // read memberRps.deptStr
                    deptStr = memberRps.deptStr();
                    // read memberRps.nameStr
                    nameStr = memberRps.nameStr();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null delegate or view model leaves the loading layout id at 0, and that 0 is
                // passed to the image adapter.
                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }


                if (viewModel != null) {
                    // read viewModel.loadingLayoutId
                    viewModelLoadingLayoutId = viewModel.getLoadingLayoutId();
                }
        }

        // Clicks are bound only on a full rebind; the callbacks read mViewDelegate when they fire,
        // so a new delegate needs no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, this.clickCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.callUserImage, this.clickCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.contentLayout, this.clickCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.actionLayout, this.clickCallback5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.smsImage, this.clickCallback2, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The placeholder gets the delegate itself as its loading-state owner, and callImage
            // gets the view model's loading layout id as an image resource through the fade
            // adapter.
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageResWithFade(this.callImage, viewModelLoadingLayoutId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The avatar adapter receives both the head image URL and the default avatar resource.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarImage, memberRpsHeadImg, memberRpsDefaultAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superiorText, memberRpsSuperiorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, memberRpsCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inductionTimeText, memberRpsInductionTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, memberRpsPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, deptStr);
        }
        // Runs the placeholder's pending bindings in this same pass, whether or not any bit here
        // covered it.
        executeBindingsOn(placeholderLoading);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Index to action: 1 is backImage and goes back, 2 is smsImage and sends an SMS, 3 is
        // callUserImage and calls the user, 4 is contentLayout and opens the log, 5 is
        // actionLayout and opens the trajectory. The delegate is read at click time, and a null
        // delegate makes the click do nothing.
        switch (sourceId) {
            case 1: {
                com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.goBack();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.sendSms();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.callUser();
                }
                break;
            }
            case 4: {
                com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.openLog();
                }
                break;
            }
            case 5: {
                com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate viewDelegate = mViewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.openTrajectory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
