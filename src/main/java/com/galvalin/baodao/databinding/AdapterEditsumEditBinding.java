/*
 * Declares the views of an editable summary row together with the SumRsp.SumBean it shows. The
 * views are a details button, a rating view, a tag flow layout, two photo layouts, six images,
 * permission, position and hours labels, and a TitleEditText for the content. Nothing here fills a
 * view. The abstract setBean is left to a subclass, and the views are exposed as final fields for
 * callers to populate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;

public abstract class AdapterEditsumEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView detailsButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View eiRatingview;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final ConstraintLayout photoLayoutOne;
    @NonNull
    public final ConstraintLayout photoLayoutTwo;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView img4;
    @NonNull
    public final ImageView img5;
    @NonNull
    public final ImageView img6;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView hoursText;
    @NonNull
    public final TitleEditText tvContent;

    /**
     * Shared by setBean and getBean. It stays null until a subclass stores a bean.
     */
    @Bindable
    protected SumRsp.SumBean sum;

    /**
     * The sixteen views arrive in declaration order and are stored unchanged. The local field
     * count goes straight to ViewDataBinding.
     */
    protected AdapterEditsumEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView detailsButton
        , ConstraintLayout rootLayout
        , View eiRatingview
        , TagFlowLayout idFlowlayout
        , ConstraintLayout photoLayoutOne
        , ConstraintLayout photoLayoutTwo
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , ImageView img5
        , ImageView img6
        , TextView permission
        , TextView positionText
        , TextView hoursText
        , TitleEditText tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsButton = detailsButton;
        this.rootLayout = rootLayout;
        this.eiRatingview = eiRatingview;
        this.idFlowlayout = idFlowlayout;
        this.photoLayoutOne = photoLayoutOne;
        this.photoLayoutTwo = photoLayoutTwo;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.permission = permission;
        this.positionText = positionText;
        this.hoursText = hoursText;
        this.tvContent = tvContent;
    }

    /**
     * Subclasses decide how the bean reaches the views. getBean only returns the field, which is
     * null before any bean is stored.
     */
    public abstract void setBean(@Nullable SumRsp.SumBean sum);

    @Nullable
    public SumRsp.SumBean getBean() {
        return sum;
    }
}
