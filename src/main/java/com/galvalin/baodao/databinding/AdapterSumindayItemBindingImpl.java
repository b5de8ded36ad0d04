/*
 * Binds one SumRsp.SumBean to a row layout of two texts, two image groups, six images and three
 * priority markers. The public constructor maps the inflated tree into a 17-slot view array, keeps
 * the bound views, and calls invalidateAll so the first pass is drawn from the bean. setSumBean
 * stores the bean and sets bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2, and both ask for a
 * rebind. executeBindings later takes and clears those flags under the object's lock and, when
 * either bit is set, reads every bean value and pushes it to its view.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterSumindayItemBindingImpl extends AdapterSumindayItemBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry only an id and no bound expression, so they are placed by id: line0 in
        // slot 14, flowlayout in 15 and layout0 in 16. That is why the array needs 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line0, 14);
        sViewsWithIds.put(R.id.flowlayout, 15);
        sViewsWithIds.put(R.id.layout0, 16);
    }
    // views
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AdapterSumindayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers slots 0 to 16: slots 0 to 13 hold views tagged for binding and 14 to
        // 16 hold the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterSumindayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[14]
            , (TagFlowLayout) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            );
        // Resets the tag of each view bound by expression to null. The id-only views in slots 14
        // to 16 are not touched.
        this.itemLayout.setTag(null);
        this.imageLayout1.setTag(null);
        this.imageLayout2.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.image5.setTag(null);
        this.image6.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.sumPositionText.setTag(null);
        this.workDaysSumText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. The 0x3 mask in
                // executeBindings still covers 0x2, so a full rebind happens either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setSumBean passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setSumBean((SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. executeBindings then falls back to false flags, null texts and priority 0.
     */
    public void setSumBean(@Nullable SumRsp.SumBean sumBean) {
        this.mSumBean = sumBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setSumBean that runs after this
        // point sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sumBeanIsShowImgView1 = false;
        boolean sumBeanIsShowImg6 = false;
        boolean viewVISIBLEItemPriority2 = false;
        boolean viewVISIBLEItemPriority3 = false;
        boolean sumBeanIsShowImg5 = false;
        boolean sumBeanIsShowImg3 = false;
        boolean sumBeanIsShowImg1 = false;
        SumRsp.SumBean sumBean = mSumBean;
        String sumBeanSumPosition = null;
        boolean sumBeanIsShowImg4 = false;
        boolean sumBeanIsShowImgView2 = false;
        boolean viewVISIBLEItemPriority1 = false;
        boolean sumBeanIsShowImg2 = false;
        String sumBeanDailyHours = null;

        // The mask 0x3 covers both the bean bit and the invalidation bit, so either one refreshes
        // every view at once.
        if ((dirtyFlags & 0x3L) != 0) {
                // Stays 0 for a null bean, and 0 matches none of 1, 2 or 3, so all three priority
                // markers get false.
                int sumBeanPriority = 0;

                // With a null bean every image flag stays false and both texts are set to null.
                if (sumBean != null) {
                    // read sumBean.showImg(6)
                    sumBeanIsShowImg6 = sumBean.isShowImg(6);
                    // read sumBean.showImg(1)
                    sumBeanIsShowImg1 = sumBean.isShowImg(1);
                    // read sumBean.sumPosition
                    sumBeanSumPosition = sumBean.getSumPosition();
                    // read sumBean.dailyHours
                    sumBeanDailyHours = sumBean.getDailyHours();
                    // read sumBean.showImg(5)
                    sumBeanIsShowImg5 = sumBean.isShowImg(5);
                    // read sumBean.showImg(2)
                    sumBeanIsShowImg2 = sumBean.isShowImg(2);
                    // read sumBean.showImgView1
                    sumBeanIsShowImgView1 = sumBean.isShowImgView1();
                    // read sumBean.priority
                    sumBeanPriority = sumBean.getPriority();
                    // read sumBean.showImg(3)
                    sumBeanIsShowImg3 = sumBean.isShowImg(3);
                    // read sumBean.showImgView2
                    sumBeanIsShowImgView2 = sumBean.isShowImgView2();
                    // read sumBean.showImg(4)
                    sumBeanIsShowImg4 = sumBean.isShowImg(4);
                }

                // read sumBean.priority == 2
                viewVISIBLEItemPriority2 = (sumBeanPriority) == (2);
                // read sumBean.priority == 3
                viewVISIBLEItemPriority3 = (sumBeanPriority) == (3);
                // read sumBean.priority == 1
                viewVISIBLEItemPriority1 = (sumBeanPriority) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindVisibility(this.imageLayout1, sumBeanIsShowImgView1);
            ViewBindingAdapters.bindVisibility(this.imageLayout2, sumBeanIsShowImgView2);
            ViewBindingAdapters.bindVisibility(this.image1, sumBeanIsShowImg1);
            ViewBindingAdapters.bindVisibility(this.image2, sumBeanIsShowImg2);
            ViewBindingAdapters.bindVisibility(this.image3, sumBeanIsShowImg3);
            ViewBindingAdapters.bindVisibility(this.image4, sumBeanIsShowImg4);
            ViewBindingAdapters.bindVisibility(this.image5, sumBeanIsShowImg5);
            ViewBindingAdapters.bindVisibility(this.image6, sumBeanIsShowImg6);
            // The markers map in reverse slot order: priority 3 drives slot 2, priority 2 drives
            // slot 3 and priority 1 drives slot 4. For example, a bean with priority 2 gives true
            // only to mboundView3.
            ViewBindingAdapters.bindVisibility(this.mboundView2, viewVISIBLEItemPriority3);
            ViewBindingAdapters.bindVisibility(this.mboundView3, viewVISIBLEItemPriority2);
            ViewBindingAdapters.bindVisibility(this.mboundView4, viewVISIBLEItemPriority1);
            // sumPosition goes to slot 1 and dailyHours to slot 13.
            TextViewBindingAdapter.setText(this.sumPositionText, sumBeanSumPosition);
            TextViewBindingAdapter.setText(this.workDaysSumText, sumBeanDailyHours);
        }
    }
}
