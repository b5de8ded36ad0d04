/*
 * Binds a day-summary list item to a SumRsp.SumBean. The hours text, the visibility of two picture
 * rows, six pictures and a tag layout all follow the bean. setData or invalidateAll raises a dirty
 * bit and asks for a rebind. The scheduled executeBindings pass then reads every bean value once
 * and pushes the values to the views. The constructor maps eleven view slots, clears the binding
 * tags on the tagged views and forces the first full pass.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.SumRsp;

public class AdapterSumInDayBindingImpl extends AdapterSumInDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The pictures and the tag layout have ids the adapter looks up; the texts and picture rows are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl1, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl2, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl3, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl4, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl5, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.imgUrl6, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tag_layout, 10);
    }

    // views
    @NonNull
    private final android.widget.TextView hoursText;
    @NonNull
    private final android.widget.LinearLayout imageLayout1;
    @NonNull
    private final android.widget.LinearLayout imageLayout2;
    @NonNull
    private final android.widget.ImageView imgUrl1;
    @NonNull
    private final android.widget.ImageView imgUrl2;
    @NonNull
    private final android.widget.ImageView imgUrl3;
    @NonNull
    private final android.widget.ImageView imgUrl4;
    @NonNull
    private final android.widget.ImageView imgUrl5;
    @NonNull
    private final android.widget.ImageView imgUrl6;
    @NonNull
    private final com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout tagLayout;

    public AdapterSumInDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots. Slot 0 is the root, slots 1 to 3 come from binding tags, and
        // slots 4 to 10 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdapterSumInDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.hoursText = (android.widget.TextView) bindings[1];
        // The binding tag only served to find this view during mapping, so it is reset to null
        // once the view is held in a field.
        this.hoursText.setTag(null);
        this.imageLayout1 = (android.widget.LinearLayout) bindings[2];
        this.imageLayout1.setTag(null);
        this.imageLayout2 = (android.widget.LinearLayout) bindings[3];
        this.imageLayout2.setTag(null);
        this.imgUrl1 = (android.widget.ImageView) bindings[4];
        this.imgUrl2 = (android.widget.ImageView) bindings[5];
        this.imgUrl3 = (android.widget.ImageView) bindings[6];
        this.imgUrl4 = (android.widget.ImageView) bindings[7];
        this.imgUrl5 = (android.widget.ImageView) bindings[8];
        this.imgUrl6 = (android.widget.ImageView) bindings[9];
        this.tagLayout = (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[10];
        // setRootTag links the root view to this binding. invalidateAll then sets the full-rebind
        // bit so that the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit. That is harmless, because
                // 0x2 on its own already makes the pass rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, whether it came from setData (0x1) or from
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted. The cast throws ClassCastException if a caller
        // passes a non-null object of another type.
        if (3 == variableId) {
            setData((SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable SumRsp.SumBean Data) {
        // Null is accepted. The next pass then writes null text and false to every visibility
        // binding.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property listeners on this binding that id 3 changed.
        // requestRebind schedules the pass rather than running it immediately.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setData that arrives during the
            // pass therefore sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDailyHours = null;
        boolean dataIsShowImgView1 = false;
        boolean dataIsShowImgView2 = false;
        boolean dataIsShowImg1 = false;
        boolean dataIsShowImg2 = false;
        boolean dataIsShowImg3 = false;
        boolean dataIsShowImg4 = false;
        boolean dataIsShowImg5 = false;
        boolean dataIsShowImg6 = false;
        boolean dataIsShowTabs = false;
        // The field is read once into a local, so every value below comes from the same bean even
        // if setData runs meanwhile.
        com.galvalin.baodao.ui.home.instans.SumRsp.SumBean data = mData;

        // Both bits lead to the same reads. For example, after setData on an item that is already
        // bound, the flags are 0x1, and 0x1 & 0x3 is 0x1, which is non-zero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.dailyHours
                    dataDailyHours = data.getDailyHours();
                    // read data.showImgView1
                    dataIsShowImgView1 = data.isShowImgView1();
                    // read data.showImgView2
                    dataIsShowImgView2 = data.isShowImgView2();
                    // read data.showImg(1) .. data.showImg(6)
                    dataIsShowImg1 = data.isShowImg(1);
                    dataIsShowImg2 = data.isShowImg(2);
                    dataIsShowImg3 = data.isShowImg(3);
                    dataIsShowImg4 = data.isShowImg(4);
                    dataIsShowImg5 = data.isShowImg(5);
                    dataIsShowImg6 = data.isShowImg(6);
                    // read data.showTabs
                    dataIsShowTabs = data.isShowTabs();
                }
        }
        // The adapter sets the text, loads the pictures and fills the tags itself after this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, the default values above reach the views: the text gets null, and
            // all nine visibility bindings get false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, dataDailyHours);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayout1, dataIsShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayout2, dataIsShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl1, dataIsShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl2, dataIsShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl3, dataIsShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl4, dataIsShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl5, dataIsShowImg5);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imgUrl6, dataIsShowImg6);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.tagLayout, dataIsShowTabs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
