/*
 * Read-only binding for a swipeable summary row. The constructor maps the inflated tree into a
 * seventeen-slot array, hands the views to the base class and marks everything dirty. setBean,
 * called directly or through setVariable with id 3, stores the SumBean, sets bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the flags under the lock, reads content,
 * position, daily hours, the tag-area flag and the image flags, and pushes them onto the views. No
 * inverse listener or text watcher is attached, so nothing flows from the views back into the
 * bean.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterEditsumNoteditBindingImpl extends AdapterEditsumNoteditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 16 hold views found by ID because they carry no binding expression; slots 0
        // to 12 are found through binding tags.
        sViewsWithIds.put(com.galvalin.baodao.R.id.content, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ei_ratingview, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.permission, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btnDelete, 16);
    }

    public AdapterEditsumNoteditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 17 covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterEditsumNoteditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the base constructor, since each array slot
        // is passed to one field by position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            );
        // Removes the binding tags from the bound views now that mapping is done; setRootTag then
        // ties the root to this binding.
        this.contentText.setTag(null);
        this.swipeMenu.setTag(null);
        this.idFlowlayout.setTag(null);
        this.imageLayoutOne.setTag(null);
        this.imageLayoutTwo.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        this.img6.setTag(null);
        this.positionText.setTag(null);
        this.hoursText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the rebind-all bit pending.
                // executeBindings treats it the same as a bean change because both fall inside
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass has been requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setBean reports through notifyPropertyChanged. Any other id returns
        // false, and a value that is not a SumBean makes the cast throw.
        if (3 == variableId) {
            setBean((com.galvalin.baodao.ui.home.instans.SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galvalin.baodao.ui.home.instans.SumRsp.SumBean Sum) {
        // Stored before the flag is set so the pass that requestRebind schedules reads this bean.
        this.sum = Sum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock means a setBean made while views are being updated
        // raises a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sumContent = null;
        boolean sumShowImgView2 = false;
        java.lang.String sumSumPosition = null;
        boolean sumShowImg4 = false;
        java.lang.String sumDailyHours = null;
        boolean sumShowImg1 = false;
        boolean sumShowImgView1 = false;
        boolean sumShowImg3 = false;
        boolean sumShowTabs = false;
        boolean sumShowImg6 = false;
        boolean sumShowImg2 = false;
        boolean sumShowImg5 = false;
        com.galvalin.baodao.ui.home.instans.SumRsp.SumBean sum = this.sum;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every string null and every flag false, so the previous row's
                // text is replaced with null rather than kept.
                if (sum != null) {
                    // read Sum.content
                    sumContent = sum.getContent();
                    // read Sum.showImgView2
                    sumShowImgView2 = sum.isShowImgView2();
                    // read Sum.sumPosition
                    sumSumPosition = sum.getSumPosition();
                    // read Sum.showImg(4)
                    sumShowImg4 = sum.isShowImg(4);
                    // read Sum.dailyHours
                    sumDailyHours = sum.getDailyHours();
                    // read Sum.showImg(1)
                    sumShowImg1 = sum.isShowImg(1);
                    // read Sum.showImgView1
                    sumShowImgView1 = sum.isShowImgView1();
                    // read Sum.showImg(3)
                    sumShowImg3 = sum.isShowImg(3);
                    // read Sum.showTabs
                    sumShowTabs = sum.isShowTabs();
                    // read Sum.showImg(6)
                    sumShowImg6 = sum.isShowImg(6);
                    // read Sum.showImg(2)
                    sumShowImg2 = sum.isShowImg(2);
                    // read Sum.showImg(5)
                    sumShowImg5 = sum.isShowImg(5);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All updates sit in one block, so a bean change refreshes every view even if only one
            // value differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, sumContent);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.idFlowlayout, sumShowTabs);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayoutOne, sumShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayoutTwo, sumShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img1, sumShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img2, sumShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img3, sumShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img4, sumShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img5, sumShowImg5);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img6, sumShowImg6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, sumSumPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, sumDailyHours);
        }
    }
    // dirty flags: 0x1L = sum changed, 0x2L = rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
