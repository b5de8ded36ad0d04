/*
 * Binds a plan list item to a PlanRsp.PlanBean. Two texts, the notice time and the delay time,
 * take both their string and their visibility from the bean. The constructor maps nine slots,
 * hands the six views found by id to ItemPlanBinding, keeps the two tagged texts private and
 * forces a first full pass. setExd marks the bean bit, announces the change and schedules a
 * rebind. executeBindings then reads the four bean values once and writes them to the views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public class ItemPlanBindingImpl extends ItemPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.ivCheckIcon, 2);
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.ivTypeIcon, 4);
        sViewsWithIds.put(R.id.llDay, 5);
        sViewsWithIds.put(R.id.fl_status, 6);
    }

    // views
    @NonNull
    private final android.widget.TextView noticeTimeText;
    @NonNull
    private final android.widget.TextView delayText;

    public ItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots. Slot 0 is the root, slots 1 to 6 come from the id table, and slots
        // 7 and 8 are the texts found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent constructor, not the slot numbers. fl_status from slot
        // 6 comes first, and tvContent from slot 1 comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.noticeTimeText = (android.widget.TextView) bindings[7];
        // The binding tag was needed only for mapping, so it is cleared once the text is held in a
        // field.
        this.noticeTimeText.setTag(null);
        this.delayText = (android.widget.TextView) bindings[8];
        this.delayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bean bit, which the pass
                // would treat the same way.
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
        // Matches the id of the exd variable. Any other id is refused by returning false.
        if (com.galvalin.baodao.BR.exd == variableId) {
            setExd((PlanRsp.PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExd(@Nullable PlanRsp.PlanBean Exd) {
        this.mExd = Exd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the exd id to property listeners, then asks for a scheduled pass instead of
        // binding at once.
        notifyPropertyChanged(com.galvalin.baodao.BR.exd);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exdNoticeTimeString2 = null;
        boolean exdIsShowNoticeTime = false;
        java.lang.String exdDelayTimeString = null;
        boolean exdIsShowDelayTime = false;
        // Reading the field once keeps all four values from the same bean.
        com.galvalin.baodao.ui.home.instans.PlanRsp.PlanBean exd = mExd;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, both texts get null and both visibilities get false. With
                // showNoticeTime true and showDelayTime false, only the notice text is bound as
                // visible.
                if (exd != null) {
                    // read exd.noticeTimeString2
                    exdNoticeTimeString2 = exd.getNoticeTimeString2();
                    // read exd.showNoticeTime
                    exdIsShowNoticeTime = exd.isShowNoticeTime();
                    // read exd.delayTimeString
                    exdDelayTimeString = exd.getDelayTimeString();
                    // read exd.showDelayTime
                    exdIsShowDelayTime = exd.isShowDelayTime();
                }
        }
        // The adapter sets the text, its colour, the check and type icons and the line itself after this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text takes its string and its visibility from separate bean getters, so a text
            // can be bound as visible while its string is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTimeText, exdNoticeTimeString2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.noticeTimeText, exdIsShowNoticeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayText, exdDelayTimeString);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.delayText, exdIsShowDelayTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exd
        flag 1 (0x2L): null
    flag mapping end*/
}
