/*
 * Binds one Daily record onto a log-summary item row of fifteen mapped views. setDaily, directly
 * or through setVariable, stores the record and raises a dirty bit, and requestRebind schedules a
 * pass. executeBindings then copies the record's texts and show flags onto the views. The dirty
 * bits in mDirtyFlags are the only state shared between callers and the binding pass, and every
 * access to them happens inside synchronized(this).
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

public class AdapterNothavechildlogSum2BindingImpl extends AdapterNothavechildlogSum2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here so mapBindings can still
        // place them, at slots 13 and 14 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.vLine, 14);
    }
    /**
     * Root FrameLayout from slot 0 of the bindings array; no value is bound to it, only its tag is
     * reset.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public AdapterNothavechildlogSum2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 15-slot array, covering slots 0 through 14
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterNothavechildlogSum2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[2]
            , (TagFlowLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (View) bindings[14]
            );
        // Once mapBindings has collected the views, each bound view's tag is reset to null.
        this.content.setTag(null);
        this.idFlowlayout.setTag(null);
        this.rvlayout.setTag(null);
        this.rvlayout1.setTag(null);
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivImage4.setTag(null);
        this.ivImage5.setTag(null);
        this.ivImage6.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.title2.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by 0x2, so the first pass is a
        // full bind even if no Daily is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing clears a pending bit 0, but 0x2 alone already passes
                // the 0x3 mask in executeBindings, so every view is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether full-rebind or Daily change, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was set, and a non-Daily value for id 3 fails the cast with ClassCastException.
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
        // The record is stored before the bit is raised, so the pass that clears the bit sees this
        // record; listeners of id 3 are notified, then a pass is scheduled.
        this.mDaily = Daily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local observable fields, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setDaily arriving during the
            // pass raises bit 0 again and gets its own pass instead of being lost.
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
        boolean dailyIsShowImgView2 = false;
        boolean dailyIsShowImg4 = false;

        // Both bits pass the 0x3 mask: after setDaily the flags are 0x1 and 0x1 & 0x3 = 1, after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Daily every local keeps its default, so the views below receive null
                // texts and false for every visibility flag.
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
                    dailyIsShowImgView2 = daily.isShowImgView2();
                    dailyIsShowImg4 = daily.isShowImg(4);
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // title gets the sum position and title2 the daily hours; ivImageN follows
            // isShowImg(N) for N from 1 to 6, and rvlayout and rvlayout1 follow isShowImgView1 and
            // isShowImgView2.
            TextViewBindingAdapter.setText(this.content, dailyContent);
            ViewBindingAdapters.bindVisibility(this.idFlowlayout, dailyIsShowTabs);
            ViewBindingAdapters.bindVisibility(this.rvlayout, dailyIsShowImgView1);
            ViewBindingAdapters.bindVisibility(this.rvlayout1, dailyIsShowImgView2);
            ViewBindingAdapters.bindVisibility(this.ivImage1, dailyIsShowImg1);
            ViewBindingAdapters.bindVisibility(this.ivImage2, dailyIsShowImg2);
            ViewBindingAdapters.bindVisibility(this.ivImage3, dailyIsShowImg3);
            ViewBindingAdapters.bindVisibility(this.ivImage4, dailyIsShowImg4);
            ViewBindingAdapters.bindVisibility(this.ivImage5, dailyIsShowImg5);
            ViewBindingAdapters.bindVisibility(this.ivImage6, dailyIsShowImg6);
            TextViewBindingAdapter.setText(this.title, dailySumPosition);
            TextViewBindingAdapter.setText(this.title2, dailyDailyHours);
        }
    }
    // dirty flag: bit 0 = daily changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
