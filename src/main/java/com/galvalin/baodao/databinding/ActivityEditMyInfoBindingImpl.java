/*
 * Binds a UserRsp and an EditMyInfoViewDelegate to a layout of text views, an image view, ten
 * clickable views and an included loading placeholder. The setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then copies user
 * fields into text views and the head image into an image view, and passes the delegate to the
 * placeholder as its loading-state owner. Each clickable view gets a ViewClickConsumer built with
 * an index, and onViewClick maps that index to a delegate call.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEditMyInfoBindingImpl extends ActivityEditMyInfoBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots, 0 to 27: slot 21 holds the placeholder included under the root at slot 0,
        // slots 22 to 27 hold the id-only views listed next, and the remaining slots are bound
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {21},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 22);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 23);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight, 24);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btPhone, 25);
        sViewsWithIds.put(com.galvalin.baodao.R.id.t, 26);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvp, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback9;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback10;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityEditMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This slot-to-field map decides which view each click belongs to: avatarImage 1, row1 11,
        // row2 13, row3 6, row4 2, row5 4, row6 17, row7 15, row8 19, row9 9, loadingLayout 21.
        // Slots 25, 24, 22, 26, 23 and 27 fill the other parameters in order. The single local
        // field slot, id 0, is the placeholder.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tags used to locate each bound view; setRootTag then tags the root with this
        // binding.
        this.avatarImage.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row4.setTag(null);
        this.row5.setTag(null);
        this.row6.setTag(null);
        this.row7.setTag(null);
        this.row8.setTag(null);
        this.row9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback8 = new com.galvalin.baodao.listener.ViewClickBinder(this, 8);
        mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        mCallback9 = new com.galvalin.baodao.listener.ViewClickBinder(this, 9);
        mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        mCallback10 = new com.galvalin.baodao.listener.ViewClickBinder(this, 10);
        mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
        mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // Runs after every field and consumer is assigned, because it reaches loadingLayout and
        // schedules a bind that uses them. It replaces the all-ones initial flags with only 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits. 0x8 falls inside every mask
                // executeBindings tests (0x8, 0xa, 0xc), so a full pass still covers them.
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
        // Pending work in the include also counts, so this reports true until both bindings are
        // done.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 6 and 1 are the ids that setUser and setViewDelegate pass to
            // notifyPropertyChanged. A matching id with a value of the wrong type throws
            // ClassCastException; an unknown id returns false and changes nothing.
            if (6 == variableId) {
                setUser((com.galvalin.baodao.ui.login.instans.UserRsp) variable);
            }
            else if (1 == variableId) {
                setViewDelegate((com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included placeholder on the same lifecycle owner as this binding.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUser(@Nullable com.galvalin.baodao.ui.login.instans.UserRsp User) {
        // Stored before the flag is set under the lock, so the executeBindings that later takes
        // the lock sees this user. A null user sends null to every user text view and default
        // avatar 0 to the image adapter.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate ViewDelegate) {
        // Sets bit 0x4. On the next pass only the placeholder owner is rebound, because 0xc is the
        // only tested mask that contains 0x4.
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        // Only fieldId 0 sets the placeholder bit 0x1; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs during this pass sets a new bit and
        // requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galvalin.baodao.ui.login.instans.UserRsp user = mUser;
        com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate = mViewDelegate;
        java.lang.String userCompanyName = null;
        java.lang.String userName = null;
        java.lang.String userPhone = null;
        java.lang.String userGenderStr = null;
        java.lang.String userTeacherName = null;
        java.lang.String userSuperiorName = null;
        int userDefaultAvatar = 0;
        java.lang.String userPosition = null;
        java.lang.String userDeptName = null;
        java.lang.String userHeadImg = null;
        java.lang.String userInductionTime = null;

        // Example: after only setUser, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so all eleven user
        // values are read, while 0x2 & 0x8 and 0x2 & 0xc are zero, so the click and owner bindings
        // are skipped. A null user leaves every string null and userDefaultAvatar at 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (user != null) {
                userCompanyName = user.getCompanyName();
                userName = user.getName();
                userPhone = user.getPhone();
                userGenderStr = user.getGenderStr();
                userTeacherName = user.getTeacherName();
                userSuperiorName = user.getSuperiorName();
                userDefaultAvatar = user.getDefaultAvatar();
                userPosition = user.getPosition();
                userDeptName = user.getDeptName();
                userHeadImg = user.getHeadImg();
                userInductionTime = user.getInductionTime();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Clicks are rebound only on a full invalidation. Index by target: avatarImage 1, row1
            // 6, row2 7, row3 4, row4 2, row5 3, row6 9, row7 8, row8 10, row9 5.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.avatarImage, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row1, mCallback6, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row2, mCallback7, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row3, mCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row4, mCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row5, mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row6, mCallback9, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row7, mCallback8, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row8, mCallback10, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.row9, mCallback5, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The delegate, or null, becomes the placeholder's loading-state owner whenever the
            // delegate changes or on a full invalidation.
            this.loadingLayout.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userInductionTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, userCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, userDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, userSuperiorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, userPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, userTeacherName);
            // The int default avatar is boxed for the adapter; with a null user the URL is null
            // and the default is 0.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.mboundView3, userHeadImg, java.lang.Integer.valueOf(userDefaultAvatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userGenderStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userPhone);
        }
        // The include binds last, so it sees the owner set above in the same pass.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // Each case reads mViewDelegate once and does nothing when it is null, so clicks before
        // setViewDelegate are ignored. The clicked view is never used, and an index outside 1 to
        // 10 matches no case.
        switch(sourceId) {
            case 7: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate1 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate1) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row2, whose consumer carries index 7.
                    viewDelegate1.navigateTo(4);
                }
                break;
            }
            case 2: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate2 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate2) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row4, index 2.
                    viewDelegate2.saveInfo();
                }
                break;
            }
            case 8: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate3 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate3) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row7, index 8.
                    viewDelegate3.navigateTo(5);
                }
                break;
            }
            case 3: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate4 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate4) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row5, index 3.
                    viewDelegate4.navigateTo(1);
                }
                break;
            }
            case 9: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate5 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate5) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row6, index 9.
                    viewDelegate5.navigateTo(6);
                }
                break;
            }
            case 4: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate6 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate6) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row3, index 4.
                    viewDelegate6.cancelEdit();
                }
                break;
            }
            case 10: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate7 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate7) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row8, index 10.
                    viewDelegate7.navigateTo(7);
                }
                break;
            }
            case 5: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate8 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate8) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row9, index 5.
                    viewDelegate8.submitInfo();
                }
                break;
            }
            case 6: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate9 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate9) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on row1, index 6.
                    viewDelegate9.navigateTo(3);
                }
                break;
            }
            case 1: {
                // viewDelegate
                com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate viewDelegate10 = mViewDelegate;

                viewDelegateJavaLangObjectNull = (viewDelegate10) != (null);
                if (viewDelegateJavaLangObjectNull) {
                    // Reached by a click on avatarImage, index 1.
                    viewDelegate10.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): user
        flag 2 (0x4L): viewDelegate
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
