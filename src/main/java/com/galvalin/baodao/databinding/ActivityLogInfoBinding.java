/*
 * Abstract base binding for a log-info layout. It holds public references to an avatar image,
 * header and content layouts, six icon images and the included loading layout, plus two bindable
 * variables: the view delegate and a Daily record. The Impl subclass supplies setViewDelegate and
 * setDaily. The getters return whatever is in the protected fields, which is null until something
 * is stored.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Bindable
    protected com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate mViewDelegate;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout;
    @NonNull
    public final android.widget.ImageView iconView1;
    @NonNull
    public final android.widget.ImageView iconView2;
    @NonNull
    public final android.widget.ImageView iconView3;
    @NonNull
    public final android.widget.ImageView iconView4;
    @NonNull
    public final android.widget.ImageView iconView5;
    @NonNull
    public final android.widget.ImageView iconView6;
    /**
     * The second bindable variable; getDaily reads it and setDaily is left to the Impl.
     */
    @Bindable
    protected com.galvalin.baodao.ui.customer.customerdetails.instans.Daily mDaily;

    protected ActivityLogInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.TextView titleView
        , com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout tagLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout
        , android.widget.ImageView iconView1
        , android.widget.ImageView iconView2
        , android.widget.ImageView iconView3
        , android.widget.ImageView iconView4
        , android.widget.ImageView iconView5
        , android.widget.ImageView iconView6
        , android.widget.RelativeLayout rlAvatar
        , com.galvalin.baodao.customview.TitleTextView titleView1
    ) {
        // Only the views kept as fields are reachable from this class; the other constructor
        // arguments are used nowhere in it.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        // Links the loading include to this binding as its container once the field is assigned.
        setContainedBinding(this.loadingLayout);
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.iconView6 = iconView6;
    }
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate viewDelegate);
    public abstract void setDaily(@Nullable com.galvalin.baodao.ui.customer.customerdetails.instans.Daily dailyInfo);

    /**
     * Returns null until the Impl has stored a delegate.
     */
    @Nullable
    public com.galvalin.baodao.ui.customer.loginfo.LogInfoViewDelegate getViewDelegate() {
        return mViewDelegate;
    }

    /**
     * Returns null until a Daily record has been stored.
     */
    @Nullable
    public com.galvalin.baodao.ui.customer.customerdetails.instans.Daily getDaily() {
        return mDaily;
    }
}
