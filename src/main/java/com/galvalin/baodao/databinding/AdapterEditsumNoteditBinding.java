/*
 * Declares the views of a read-only summary row together with the SumRsp.SumBean it shows. The
 * views are a delete Button, an item layout, a content TextView, a rating view, a tag flow layout,
 * two image layouts with six images, permission, position and hours labels, and a SwipeMenuLayout.
 * Unlike the editable summary row, the content sits in a plain TextView, and the row also carries
 * a delete Button and the swipe menu layout. Binding the bean is left to setBean in a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class AdapterEditsumNoteditBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View eiRatingview;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final ConstraintLayout imageLayoutOne;
    @NonNull
    public final ConstraintLayout imageLayoutTwo;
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
    public final SwipeMenuLayout swipeMenu;

    /**
     * Read by getBean. It stays null until a subclass's setBean stores a bean.
     */
    @Bindable
    protected SumRsp.SumBean sum;

    /**
     * The seventeen views arrive in declaration order and are stored unchanged. The local field
     * count is passed on to ViewDataBinding.
     */
    protected AdapterEditsumNoteditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton
        , ConstraintLayout itemLayout
        , TextView contentText
        , View eiRatingview
        , TagFlowLayout idFlowlayout
        , ConstraintLayout imageLayoutOne
        , ConstraintLayout imageLayoutTwo
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , ImageView img5
        , ImageView img6
        , TextView permission
        , TextView positionText
        , TextView hoursText
        , SwipeMenuLayout swipeMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.itemLayout = itemLayout;
        this.contentText = contentText;
        this.eiRatingview = eiRatingview;
        this.idFlowlayout = idFlowlayout;
        this.imageLayoutOne = imageLayoutOne;
        this.imageLayoutTwo = imageLayoutTwo;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.permission = permission;
        this.positionText = positionText;
        this.hoursText = hoursText;
        this.swipeMenu = swipeMenu;
    }

    /**
     * Subclasses implement storing the bean and any view updates. getBean just returns the field.
     */
    public abstract void setBean(@Nullable SumRsp.SumBean sum);

    @Nullable
    public SumRsp.SumBean getBean() {
        return sum;
    }
}
