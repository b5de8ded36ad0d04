/*
 * Base binding for a VIP info row. It holds the four views that the subclass binds and the VipInfo
 * variable that it reads. The subclass supplies setVipInfo, which stores the value in mVipInfo and
 * schedules a rebind, and getVipInfo returns that field unchanged.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.vip.instans.VipInfo;

public abstract class AdapterVipInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvVipEndTime;
    @NonNull
    public final TitleTextView tvName;

    @Bindable
    protected VipInfo mVipInfo;

    /**
     * The title argument sits in the layout's view order, but no field stores it, so callers must
     * still pass views in exactly this order.
     */
    protected AdapterVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , ImageView ivBackground, ImageView ivAvatar, TitleTextView title, TitleTextView tvName, TextView tvVipEndTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvVipEndTime = tvVipEndTime;
    }

    public abstract void setVipInfo(@Nullable VipInfo vipInfo);

    @Nullable
    public VipInfo getVipInfo() {
        return mVipInfo;
    }
}
