/*
 * Binds one Daily record onto a log-summary item row of sixteen mapped views, including a
 * permissions line. setDaily, directly or through setVariable, stores the record and raises a
 * dirty bit, and requestRebind schedules a pass. executeBindings then reads every field of the
 * record once and pushes texts and visibility flags onto the views. mDirtyFlags is the state
 * shared between callers and the binding pass, and it is only touched inside synchronized(this).
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.R;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.record.mylog.instans.Daily;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterNothavechildlogSumBindingImpl extends AdapterNothavechildlogSumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The content and ei_ratingview views carry ids but no binding expression, so they are
        // registered here to land in slots 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.ei_ratingview, 15);
    }
    /**
     * Root FrameLayout from slot 0; nothing is bound to it beyond resetting its tag.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public AdapterNothavechildlogSumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots because the private constructor reads indexes 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterNothavechildlogSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[2]
            , (View) bindings[15]
            , (TagFlowLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            );
        // After mapBindings has located the views, each bound view's tag is reset to null.
        this.content.setTag(null);
        this.idFlowlayout.setTag(null);
        this.dailyTag.setTag(null);
        this.includePic.setTag(null);
        this.img0.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones field initializer, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending bit 0 is overwritten here, which loses nothing since 0x2 already makes
                // executeBindings rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is still set, meaning a pass has been requested but has not
            // yet cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only one handled; other ids return false, and a value of the wrong type
        // fails the Daily cast.
        if (3 == variableId) {
            setDaily((Daily) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaily(@Nullable Daily Daily) {
        // The reference is written before the flag so the pass triggered below reads this record,
        // then listeners of id 3 are notified and a rebind is requested.
        this.mDaily = Daily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor was given a local field
        // count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock lets a setDaily made during this pass
            // raise bit 0 again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Daily daily = mDaily;
        boolean dailyIsShowImg6 = false;
        boolean dailyIsShowImg1 = false;
        String dailySumPosition = null;
        String dailyDailyHours = null;
        boolean dailyIsShowImg5 = false;
        String dailyContent = null;
        boolean dailyIsShowImg2 = false;
        boolean dailyIsShowImgView1 = false;
        boolean dailyIsShowTabs = false;
        boolean dailyIsShowImg3 = false;
        String dailyPermissionsStr = null;
        boolean dailyIsShowImgView2 = false;
        boolean dailyIsShowImg4 = false;

        // Either bit passes the 0x3 mask: 0x1 & 0x3 = 1 after setDaily, 0x2 & 0x3 = 2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Daily leaves every local at its default, so all text views get null and
                // all visibility bindings get false.
                if (daily != null) {
                    dailyIsShowImg6 = daily.isShowImg(6);
                    dailyIsShowImg1 = daily.isShowImg(1);
                    dailySumPosition = daily.getSumPosition();
                    dailyDailyHours = daily.getDailyHours();
                    dailyIsShowImg5 = daily.isShowImg(5);
                    dailyContent = daily.getContent();
                    dailyIsShowImg2 = daily.isShowImg(2);
                    dailyIsShowImgView1 = daily.isShowImgView1();
                    dailyIsShowTabs = daily.isShowTabs();
                    dailyIsShowImg3 = daily.isShowImg(3);
                    dailyPermissionsStr = daily.getPermissionsStr();
                    dailyIsShowImgView2 = daily.isShowImgView2();
                    dailyIsShowImg4 = daily.isShowImg(4);
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // img0 through img5 are numbered from 0 while isShowImg is asked from 1, so img0
            // follows isShowImg(1) and img5 follows isShowImg(6); dailyTag and includePic follow
            // isShowImgView1 and isShowImgView2.
            TextViewBindingAdapter.setText(this.content, dailyContent);
            ViewBindingAdapters.bindVisibility(this.idFlowlayout, dailyIsShowTabs);
            ViewBindingAdapters.bindVisibility(this.dailyTag, dailyIsShowImgView1);
            ViewBindingAdapters.bindVisibility(this.includePic, dailyIsShowImgView2);
            ViewBindingAdapters.bindVisibility(this.img0, dailyIsShowImg1);
            ViewBindingAdapters.bindVisibility(this.img1, dailyIsShowImg2);
            ViewBindingAdapters.bindVisibility(this.img2, dailyIsShowImg3);
            ViewBindingAdapters.bindVisibility(this.img3, dailyIsShowImg4);
            ViewBindingAdapters.bindVisibility(this.img4, dailyIsShowImg5);
            ViewBindingAdapters.bindVisibility(this.img5, dailyIsShowImg6);
            // The three title views take, in order, the permissions string, the sum position and
            // the daily hours.
            TextViewBindingAdapter.setText(this.title, dailyPermissionsStr);
            TextViewBindingAdapter.setText(this.title2, dailySumPosition);
            TextViewBindingAdapter.setText(this.title3, dailyDailyHours);
        }
    }
    // dirty flag: bit 0 = daily changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
