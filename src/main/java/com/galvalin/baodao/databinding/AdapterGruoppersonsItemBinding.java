/*
 * Base type for a group-member row. It holds the row's views and the bound UserBaseInfoVOS, and
 * leaves setUserInfo to a subclass. The constructor stores headImg as avatar and imgMark as
 * genderIcon. It takes the root ConstraintLayout argument but keeps no field for it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGruoppersonsItemBinding extends ViewDataBinding {

    protected AdapterGruoppersonsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galvalin.baodao.customview.TitleTextView actionView
        , android.widget.FrameLayout container
        , android.widget.ImageView headImg
        , android.widget.ImageView imgMark
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.galvalin.baodao.customview.TitleTextView nameText
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. The shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.container = container;
        this.avatar = headImg;
        this.genderIcon = imgMark;
        this.nameText = nameText;
    }
    /**
     * The shown implementation stores the value, marks it dirty and requests a rebind. getUserInfo
     * returns that stored value.
     */
    public abstract void setUserInfo(@Nullable com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS userInfo);

    @Bindable
    protected com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS userInfo;
    // views
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView actionView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView nameText;

    @Nullable
    public com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS getUserInfo() {
        return userInfo;
    }
}
