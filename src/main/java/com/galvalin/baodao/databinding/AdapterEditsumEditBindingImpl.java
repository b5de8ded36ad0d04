/*
 * Binding for an editable summary row that moves data both ways. executeBindings copies the
 * SumBean's content, position, daily hours, tag-area flag and per-image flags onto the views.
 * contentEditTextandroidTextAttrChanged reads tvContent's text back into sum.setContent on every
 * change. setBean, reached directly or via setVariable with id 3, stores the bean, sets bit 0x1
 * and requests a rebind. The text watcher is attached only on passes that carry bit 0x2, which
 * invalidateAll sets, so swapping beans keeps the same watcher.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterEditsumEditBindingImpl extends AdapterEditsumEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression go by ID into slots 13 to 15; slots 0 to 12 are filled
        // from the binding tags.
        sViewsWithIds.put(com.galvalin.baodao.R.id.ei_ratingview, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.permission, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btDetails, 15);
    }
    // writes the edited text back into sum.content
    private androidx.databinding.InverseBindingListener contentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher whenever tvContent's text changes; it writes into whichever
        // bean this.sum holds at that moment.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContent);
            com.galvalin.baodao.ui.home.instans.SumRsp.SumBean sum = AdapterEditsumEditBindingImpl.this.sum;
            // sum != null
            boolean sumJavaLangObjectNull = false;



            // When no bean is bound, the typed text is simply dropped.
            sumJavaLangObjectNull = (sum) != (null);
            if (sumJavaLangObjectNull) {




                // This binding tracks no observable fields, so the write does not schedule a
                // rebind from here.
                sum.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };

    public AdapterEditsumEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterEditsumEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views before the root is tagged
        // with this binding.
        this.rootLayout.setTag(null);
        this.idFlowlayout.setTag(null);
        this.photoLayoutOne.setTag(null);
        this.photoLayoutTwo.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        this.img6.setTag(null);
        this.positionText.setTag(null);
        this.hoursText.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the pending state becomes exactly the rebind-all bit,
                // which also attaches the text watcher on the next pass.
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
        // Only id 3 is accepted; it is the id setBean passes to notifyPropertyChanged. Other ids
        // return false.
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
        // The bean is stored before the flag so the requested pass reads it.
        this.sum = Sum;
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setBean arriving mid-pass queue
            // another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sumShowImg6 = false;
        boolean sumShowImg1 = false;
        java.lang.String sumSumPosition = null;
        java.lang.String sumDailyHours = null;
        boolean sumShowImg5 = false;
        java.lang.String sumContent = null;
        boolean sumShowImg2 = false;
        boolean sumShowImgView1 = false;
        boolean sumShowTabs = false;
        boolean sumShowImg3 = false;
        boolean sumShowImgView2 = false;
        boolean sumShowImg4 = false;
        com.galvalin.baodao.ui.home.instans.SumRsp.SumBean sum = this.sum;

        // Bit 0x1 (new bean) and bit 0x2 (rebind all) both lead to the full read below; for
        // example, flags 0x1 give 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the texts stay null and every visibility flag stays false.
                if (sum != null) {
                    // read Sum.showImg(6)
                    sumShowImg6 = sum.isShowImg(6);
                    // read Sum.showImg(1)
                    sumShowImg1 = sum.isShowImg(1);
                    // read Sum.sumPosition
                    sumSumPosition = sum.getSumPosition();
                    // read Sum.dailyHours
                    sumDailyHours = sum.getDailyHours();
                    // read Sum.showImg(5)
                    sumShowImg5 = sum.isShowImg(5);
                    // read Sum.content
                    sumContent = sum.getContent();
                    // read Sum.showImg(2)
                    sumShowImg2 = sum.isShowImg(2);
                    // read Sum.showImgView1
                    sumShowImgView1 = sum.isShowImgView1();
                    // read Sum.showTabs
                    sumShowTabs = sum.isShowTabs();
                    // read Sum.showImg(3)
                    sumShowImg3 = sum.isShowImg(3);
                    // read Sum.showImgView2
                    sumShowImgView2 = sum.isShowImgView2();
                    // read Sum.showImg(4)
                    sumShowImg4 = sum.isShowImg(4);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.idFlowlayout, sumShowTabs);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.photoLayoutOne, sumShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.photoLayoutTwo, sumShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img1, sumShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img2, sumShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img3, sumShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img4, sumShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img5, sumShowImg5);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img6, sumShowImg6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, sumSumPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, sumDailyHours);
            // TextViewBindingAdapter.setText skips a view whose text already matches, so echoing
            // back what the user just typed does not reset the field. After a bean swap, this call
            // fires onChange, which writes the same content into the new bean, because this.sum
            // was replaced first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, sumContent);
        }
        // Runs only on rebind-all passes. Because it comes after setText, on the first pass the
        // initial content is written before the watcher is installed and is not echoed back.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied; the before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEditTextandroidTextAttrChanged);
        }
    }
    // dirty flags: 0x1L = sum changed, 0x2L = rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
