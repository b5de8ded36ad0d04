/*
 * Binds one TeamDatumDetailsRsp to a twelve-slot item layout. setTeamDatum, or setVariable with id
 * 3, stores the object and marks it dirty. The binding runtime later runs executeBindings, which
 * reads the size text, settingtext, user type, bg resource and showSmsBt result and writes them
 * into six views. Dirty state lives in mDirtyFlags under synchronized(this): bit 0x1 means the
 * datum changed and bit 0x2 means a full invalidate, and either bit rewrites every bound view.
 * Nothing inside the datum is observed, so edits to it reach the views only after setTeamDatum is
 * called again.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumDetailsRsp;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterRepositoryMyInfo2BindingImpl extends AdapterRepositoryMyInfo2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id rather than by binding tag, and each id maps to a
        // slot from 7 to 11 in the bindings array. Slots 0 to 6 are left for the root and the
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvSizeTitle2, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.llBar2, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgSize2, 9);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine, 10);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vIcon, 11);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * This is slot 1 of the bindings. executeBindings sets its drawable from the datum's bg
     * resource id, which is 0 when no datum is set.
     */
    @NonNull
    private final ImageView iconImage;

    public AdapterRepositoryMyInfo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array indexed by slot.
        // The slot count must exceed the highest index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryMyInfo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives the id-mapped and tagged views in its own parameter
        // order, plus 0 observable local fields. That matches onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (TitleTextView) bindings[3]
            , (TitleTextView) bindings[4]
            , (TitleTextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (View) bindings[10]
            );
        // Bound views carry a binding tag only so that mapBindings can find them. Each tag is
        // cleared once its slot is resolved.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2. The first executeBindings therefore writes every view, using defaults
        // until a datum is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is absorbed into 0x2. The 0x3
                // mask in executeBindings treats the two bits the same way, so nothing is lost.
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
        // Only id 3 is accepted, and any other id returns false. A value of the wrong type under
        // id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setTeamDatum((TeamDatumDetailsRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamDatum(@Nullable TeamDatumDetailsRsp TeamDatum) {
        this.mTeamDatum = TeamDatum;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees this change. For
            // example, a setter call right after construction turns 0x2 into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // This notifies property-change callbacks registered on this binding for id 3, the same id
        // that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // It returns false because no observable fields were registered, so nothing inside the
        // datum can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setter racing with the rebind either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamDatumDetailsRsp teamDatum = mTeamDatum;
        String sizeInfo = null;
        String settingtext = null;
        boolean showSmsBt = false;
        int datumUserType = 0;
        boolean datumUserTypeEqual1 = false;
        boolean datumUserTypeEqual0 = false;
        int bg = 0;

        // Either bit in 0x3 recomputes everything. With a null teamDatum every local keeps its
        // default: userType stays 0, so datumUserTypeEqual0 is true, the text views get null and
        // setImageRes gets 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teamDatum != null) {
                    // read teamDatum.sizeInfo
                    sizeInfo = teamDatum.getSizeInfo();
                    // read teamDatum.settingtext()
                    settingtext = teamDatum.settingtext();
                    // read teamDatum.userType
                    datumUserType = teamDatum.getUserType();
                    // read teamDatum.bg
                    bg = teamDatum.getBg();
                    // read teamDatum.showSmsBt()
                    showSmsBt = teamDatum.showSmsBt();
                }


                // read teamDatum.userType == 1
                datumUserTypeEqual1 = (datumUserType) == (1);
                // read teamDatum.userType == 0
                datumUserTypeEqual0 = (datumUserType) == (0);
        }
        // All six views are written in one pass. userType 1 drives subtitleText's flag and
        // userType 0 drives avatarView's, so userType 2 gives both of them false.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindVisibility(this.titleText, showSmsBt);
            ViewBindingAdapters.bindVisibility(this.subtitleText, datumUserTypeEqual1);
            TextViewBindingAdapter.setText(this.detailText, settingtext);
            ImageBindingAdapters.setImageRes(this.iconImage, bg);
            TextViewBindingAdapter.setText(this.countText, sizeInfo);
            ViewBindingAdapters.bindVisibility(this.avatarView, datumUserTypeEqual0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamDatum
        flag 1 (0x2L): null
    flag mapping end*/
}
