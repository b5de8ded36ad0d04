/*
 * Binding for a summary item whose content field is editable and written back to the bean. Slot 0
 * holds the root ConstraintLayout, kept privately as mboundView0 because the base class does not
 * take it. executeBindings pushes content, position, daily hours and visibility flags from the
 * SumBean onto the views, and the inverse listener copies contentInput's text into sum.setContent.
 * setSum, called directly or via setVariable with id 3, stores the bean, sets bit 0x1 and requests
 * a rebind. The text watcher is attached only on passes carrying bit 0x2.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterEditsummaryItemBindingImpl extends AdapterEditsummaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views without binding expressions go by ID into slots 13 to 20; slots 0 to 12 come
        // from binding tags.
        sViewsWithIds.put(com.galvalin.baodao.R.id.vp, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.content, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.topview, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.sumposiview, 16);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ei_ratingview, 17);
        sViewsWithIds.put(com.galvalin.baodao.R.id.permission, 18);
        sViewsWithIds.put(com.galvalin.baodao.R.id.line, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btnDelete, 20);
    }
    /**
     * Root layout taken from slot 0; it has its tag cleared and is not exposed outside this class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the edited text back into sum.content
    private androidx.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the watcher on every text change in contentInput. It reads this.sum at that
        // moment, so it follows the most recent setSum.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            com.galvalin.baodao.ui.home.instans.SumRsp.SumBean sum = AdapterEditsummaryItemBindingImpl.this.sum;
            // sum != null
            boolean sumJavaLangObjectNull = false;



            // With no bean bound, typed text is discarded.
            sumJavaLangObjectNull = (sum) != (null);
            if (sumJavaLangObjectNull) {




                // No observable fields are tracked, so writing content does not schedule a rebind
                // from this binding.
                sum.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };

    public AdapterEditsummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AdapterEditsummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor, which assigns each view to a field by
        // position; slot 0 is not in this list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.galvalin.baodao.customview.TextEditTextView) bindings[3]
            , (android.view.View) bindings[17]
            , (com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[13]
            );
        this.contentInput.setTag(null);
        this.divider2.setTag(null);
        this.imageLayoutOne.setTag(null);
        this.imageLayoutTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        // The root is read from slot 0 here because the base constructor has no parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionText.setTag(null);
        this.hoursText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly the rebind-all bit, which both refreshes the views and reattaches
                // the watcher on the next pass.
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
        // 3 is the id setSum reports to notifyPropertyChanged; other ids return false, and a
        // non-SumBean value makes the cast throw.
        if (3 == variableId) {
            setSum((com.galvalin.baodao.ui.home.instans.SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSum(@Nullable com.galvalin.baodao.ui.home.instans.SumRsp.SumBean Sum) {
        // Bean stored before the bit is raised so the scheduled pass reads it.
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
            // Swap-and-clear under the lock, so a setSum during the pass raises a new bit instead
            // of being erased.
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

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every string null and every flag false.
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

            // When the bean changes, this setText fires the watcher, and onChange writes the same
            // content back into the new bean, since this.sum was replaced first. The adapter skips
            // the call when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, sumContent);
            // Here the showTabs flag drives divider2's visibility.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.divider2, sumShowTabs);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayoutOne, sumShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageLayoutTwo, sumShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageOne, sumShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageTwo, sumShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageThree, sumShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageFour, sumShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageFive, sumShowImg5);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageSix, sumShowImg6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, sumSumPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, sumDailyHours);
        }
        // Placed after the text updates, so on the first pass the initial content goes in before
        // the watcher exists and is not echoed back.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
    }
    // dirty flags: 0x1L = sum changed, 0x2L = rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
