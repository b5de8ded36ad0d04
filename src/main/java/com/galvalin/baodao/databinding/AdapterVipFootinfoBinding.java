/*
 * Holds typed references to the views of a footer block bound to a VipFootInfo. The views are a
 * service button text, eight privilege image views, a TitleTextView title and a phone text. A
 * subclass supplies the views through the constructor and implements setVipFootInfo.
 * getVipFootInfo returns the protected field as it stands.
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
import com.galvalin.baodao.ui.vip.instans.VipFootInfo;

public abstract class AdapterVipFootinfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnService;
    @NonNull
    public final ImageView ivPrivilege0;
    @NonNull
    public final ImageView ivPrivilege1;
    @NonNull
    public final ImageView ivPrivilege2;
    @NonNull
    public final ImageView ivPrivilege3;
    @NonNull
    public final ImageView ivPrivilege4;
    @NonNull
    public final ImageView ivPrivilege5;
    @NonNull
    public final ImageView ivPrivilege6;
    @NonNull
    public final ImageView ivPrivilege7;
    @NonNull
    public final TitleTextView title;
    @NonNull
    public final TextView tvKfPhone;

    @Bindable
    protected VipFootInfo mVipFootInfo;

    /**
     * The eight privilege images arrive as separate arguments numbered 0 to 7, and each is kept in
     * its own final field. Their order matters because all of them share the ImageView type.
     */
    protected AdapterVipFootinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnService
        , ImageView ivPrivilege0
        , ImageView ivPrivilege1
        , ImageView ivPrivilege2
        , ImageView ivPrivilege3
        , ImageView ivPrivilege4
        , ImageView ivPrivilege5
        , ImageView ivPrivilege6
        , ImageView ivPrivilege7
        , TitleTextView title
        , TextView tvKfPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnService = btnService;
        this.ivPrivilege0 = ivPrivilege0;
        this.ivPrivilege1 = ivPrivilege1;
        this.ivPrivilege2 = ivPrivilege2;
        this.ivPrivilege3 = ivPrivilege3;
        this.ivPrivilege4 = ivPrivilege4;
        this.ivPrivilege5 = ivPrivilege5;
        this.ivPrivilege6 = ivPrivilege6;
        this.ivPrivilege7 = ivPrivilege7;
        this.title = title;
        this.tvKfPhone = tvKfPhone;
    }

    public abstract void setVipFootInfo(@Nullable VipFootInfo vipFootInfo);

    @Nullable
    public VipFootInfo getVipFootInfo() {
        return mVipFootInfo;
    }
}
