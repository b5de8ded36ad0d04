/*
 * Binds a VipFootInfo to a footer made of eight privilege tiles, a service button and a text line.
 * setVipFootInfo stores the object, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 0x1 or invalidation bit 0x2 is set, reads
 * privileges 0 to 7 one by one and fills each tile's icon and name. The footer object and each
 * privilege may be null; a missing one yields icon 0 and a null name for its tile.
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

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.vip.instans.Privilege;
import com.galvalin.baodao.ui.vip.instans.VipFootInfo;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;

public class AdapterVipFootinfoBindingImpl extends AdapterVipFootinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title and fullText are placed by id alone in slots 19 and 20, after the tagged slots 0
        // to 18, which gives an array of 21.
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.fullText, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starts with every bit set, so the first pass is pending.
     */
    private long mDirtyFlags = -1L;

    public AdapterVipFootinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root and 1 the service button. Even slots 2 to 16 hold the
        // privilege images and odd slots 3 to 17 their names. Slot 18 holds the url text, and 19
        // and 20 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AdapterVipFootinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the button, the eight images in order 0 to 7 and the two id-only
        // views. The name texts, the url text and the root stay private to this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (TitleTextView) bindings[19]
            , (TextView) bindings[20]
            );
        // Only tagged views get their tag reset; the id-only title and fullText keep theirs.
        this.btnService.setTag(null);
        this.ivPrivilege0.setTag(null);
        this.ivPrivilege1.setTag(null);
        this.ivPrivilege2.setTag(null);
        this.ivPrivilege3.setTag(null);
        this.ivPrivilege4.setTag(null);
        this.ivPrivilege5.setTag(null);
        this.ivPrivilege6.setTag(null);
        this.ivPrivilege7.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings still
                // treats as a full refresh.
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
        // 3 is the id passed to notifyPropertyChanged in setVipFootInfo. Any other id returns
        // false.
        if (3 == variableId) {
            setVipFootInfo((VipFootInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides the base setter, so callers that hold only the base type reach this same dirty
     * marking and rebind.
     */
    @Override
    public void setVipFootInfo(@Nullable VipFootInfo vipFootInfo) {
        this.mVipFootInfo = vipFootInfo;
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
            // Taking and clearing the flags under one lock means a setVipFootInfo during a pass
            // sets the bit again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vipFootInfoUrl = null;
        int vipFootInfoPrivilege6Icon = 0;
        int vipFootInfoPrivilege5Icon = 0;
        Privilege vipFootInfoPrivilege3 = null;
        Privilege vipFootInfoPrivilege0 = null;
        String vipFootInfoPrivilege4Name = null;
        Privilege vipFootInfoPrivilege4 = null;
        Privilege vipFootInfoPrivilege5 = null;
        String vipFootInfoPrivilege6Name = null;
        // Stays false for a null footer object, so bindSelected receives false for the button.
        boolean vipFootInfoCanClick = false;
        String vipFootInfoPrivilege2Name = null;
        int vipFootInfoPrivilege1Icon = 0;
        Privilege vipFootInfoPrivilege1 = null;
        String vipFootInfoPrivilege3Name = null;
        Privilege vipFootInfoPrivilege7 = null;
        String vipFootInfoPrivilege7Name = null;
        int vipFootInfoPrivilege0Icon = 0;
        Privilege vipFootInfoPrivilege2 = null;
        int vipFootInfoPrivilege2Icon = 0;
        int vipFootInfoPrivilege4Icon = 0;
        String vipFootInfoPrivilege5Name = null;
        Privilege vipFootInfoPrivilege6 = null;
        int vipFootInfoPrivilege3Icon = 0;
        String vipFootInfoPrivilege1Name = null;
        String vipFootInfoPrivilege0Name = null;
        VipFootInfo vipFootInfo = mVipFootInfo;
        int vipFootInfoPrivilege7Icon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null footer leaves every privilege null, so each per-privilege read below is
                // skipped.
                if (vipFootInfo != null) {
                    // read vipFootInfo.url
                    vipFootInfoUrl = vipFootInfo.getUrl();
                    // read vipFootInfo.getPrivilege(3)
                    vipFootInfoPrivilege3 = vipFootInfo.getPrivilege(3);
                    // read vipFootInfo.getPrivilege(0)
                    vipFootInfoPrivilege0 = vipFootInfo.getPrivilege(0);
                    // read vipFootInfo.getPrivilege(4)
                    vipFootInfoPrivilege4 = vipFootInfo.getPrivilege(4);
                    // read vipFootInfo.canClick
                    vipFootInfoCanClick = vipFootInfo.getCanClick();
                    // read vipFootInfo.getPrivilege(5)
                    vipFootInfoPrivilege5 = vipFootInfo.getPrivilege(5);
                    // read vipFootInfo.getPrivilege(1)
                    vipFootInfoPrivilege1 = vipFootInfo.getPrivilege(1);
                    // read vipFootInfo.getPrivilege(7)
                    vipFootInfoPrivilege7 = vipFootInfo.getPrivilege(7);
                    // read vipFootInfo.getPrivilege(6)
                    vipFootInfoPrivilege6 = vipFootInfo.getPrivilege(6);
                    // read vipFootInfo.getPrivilege(2)
                    vipFootInfoPrivilege2 = vipFootInfo.getPrivilege(2);
                }

                // Each privilege is checked on its own. For instance, if getPrivilege(3) returns
                // null, tile 3 gets icon 0 and a null name while the other tiles still fill.
                if (vipFootInfoPrivilege3 != null) {
                    // read vipFootInfo.getPrivilege(3).getIcon()
                    vipFootInfoPrivilege3Icon = vipFootInfoPrivilege3.getIcon();
                    // read vipFootInfo.getPrivilege(3).getName()
                    vipFootInfoPrivilege3Name = vipFootInfoPrivilege3.getName();
                }

                if (vipFootInfoPrivilege0 != null) {
                    // read vipFootInfo.getPrivilege(0).getIcon()
                    vipFootInfoPrivilege0Icon = vipFootInfoPrivilege0.getIcon();
                    // read vipFootInfo.getPrivilege(0).getName()
                    vipFootInfoPrivilege0Name = vipFootInfoPrivilege0.getName();
                }

                if (vipFootInfoPrivilege4 != null) {
                    // read vipFootInfo.getPrivilege(4).getIcon()
                    vipFootInfoPrivilege4Icon = vipFootInfoPrivilege4.getIcon();
                    // read vipFootInfo.getPrivilege(4).getName()
                    vipFootInfoPrivilege4Name = vipFootInfoPrivilege4.getName();
                }

                if (vipFootInfoPrivilege5 != null) {
                    // read vipFootInfo.getPrivilege(5).getName()
                    vipFootInfoPrivilege5Name = vipFootInfoPrivilege5.getName();
                    // read vipFootInfo.getPrivilege(5).getIcon()
                    vipFootInfoPrivilege5Icon = vipFootInfoPrivilege5.getIcon();
                }

                if (vipFootInfoPrivilege1 != null) {
                    // read vipFootInfo.getPrivilege(1).getIcon()
                    vipFootInfoPrivilege1Icon = vipFootInfoPrivilege1.getIcon();
                    // read vipFootInfo.getPrivilege(1).getName()
                    vipFootInfoPrivilege1Name = vipFootInfoPrivilege1.getName();
                }

                if (vipFootInfoPrivilege7 != null) {
                    // read vipFootInfo.getPrivilege(7).getIcon()
                    vipFootInfoPrivilege7Icon = vipFootInfoPrivilege7.getIcon();
                    // read vipFootInfo.getPrivilege(7).getName()
                    vipFootInfoPrivilege7Name = vipFootInfoPrivilege7.getName();
                }

                if (vipFootInfoPrivilege6 != null) {
                    // read vipFootInfo.getPrivilege(6).getIcon()
                    vipFootInfoPrivilege6Icon = vipFootInfoPrivilege6.getIcon();
                    // read vipFootInfo.getPrivilege(6).getName()
                    vipFootInfoPrivilege6Name = vipFootInfoPrivilege6.getName();
                }

                if (vipFootInfoPrivilege2 != null) {
                    // read vipFootInfo.getPrivilege(2).getIcon()
                    vipFootInfoPrivilege2Icon = vipFootInfoPrivilege2.getIcon();
                    // read vipFootInfo.getPrivilege(2).getName()
                    vipFootInfoPrivilege2Name = vipFootInfoPrivilege2.getName();
                }
            }
        // canClick is passed to bindSelected for the button, not to any enabled or click setting.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindSelected(this.btnService, vipFootInfoCanClick);
            // Image i shows privilege i's icon resource; a 0 here comes from a missing privilege.
            ImageBindingAdapters.setImageRes(this.ivPrivilege0, vipFootInfoPrivilege0Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege1, vipFootInfoPrivilege1Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege2, vipFootInfoPrivilege2Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege3, vipFootInfoPrivilege3Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege4, vipFootInfoPrivilege4Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege5, vipFootInfoPrivilege5Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege6, vipFootInfoPrivilege6Icon);
            ImageBindingAdapters.setImageRes(this.ivPrivilege7, vipFootInfoPrivilege7Icon);
            // Name i lands in slot 2i + 3. For example, privilege 4 goes to 2*4+3 = 11, which is
            // mboundView11, and privilege 0 goes to slot 3.
            TextViewBindingAdapter.setText(this.mboundView11, vipFootInfoPrivilege4Name);
            TextViewBindingAdapter.setText(this.mboundView13, vipFootInfoPrivilege5Name);
            TextViewBindingAdapter.setText(this.mboundView15, vipFootInfoPrivilege6Name);
            TextViewBindingAdapter.setText(this.mboundView17, vipFootInfoPrivilege7Name);
            // The url string is shown as plain text in slot 18.
            TextViewBindingAdapter.setText(this.mboundView18, vipFootInfoUrl);
            TextViewBindingAdapter.setText(this.mboundView3, vipFootInfoPrivilege0Name);
            TextViewBindingAdapter.setText(this.mboundView5, vipFootInfoPrivilege1Name);
            TextViewBindingAdapter.setText(this.mboundView7, vipFootInfoPrivilege2Name);
            TextViewBindingAdapter.setText(this.mboundView9, vipFootInfoPrivilege3Name);
        }
    }
}
