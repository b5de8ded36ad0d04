/*
 * Declares the views of a summary item row along with the SumRsp.SumBean for that row. The views
 * are a delete Button, a content layout, a TextEditTextView input, a rating view, a tag flow
 * layout, two image layouts with six images, a line view, permission, position and hours labels,
 * two RelativeLayouts and a SwipeMenuLayout. The views are handed over once at construction and
 * exposed as final fields, so callers can reach them directly. Storing the bean and binding it to
 * the views is left to setSum in a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TextEditTextView;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class AdapterEditsummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextEditTextView contentInput;
    @NonNull
    public final View eiRatingview;
    @NonNull
    public final TagFlowLayout divider2;
    @NonNull
    public final ConstraintLayout imageLayoutOne;
    @NonNull
    public final ConstraintLayout imageLayoutTwo;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final View line;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final RelativeLayout sumposiview;
    @NonNull
    public final TextView hoursText;
    @NonNull
    public final RelativeLayout topview;
    @NonNull
    public final SwipeMenuLayout vp;

    /**
     * Backs getSum. It stays null until a subclass's setSum stores a bean.
     */
    @Bindable
    protected SumRsp.SumBean sum;

    /**
     * The twenty views arrive in declaration order and are stored unchanged. The local field count
     * is passed to ViewDataBinding.
     */
    protected AdapterEditsummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDelete
        , ConstraintLayout content
        , TextEditTextView contentInput
        , View eiRatingview
        , TagFlowLayout divider2
        , ConstraintLayout imageLayoutOne
        , ConstraintLayout imageLayoutTwo
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , ImageView imageSix
        , View line
        , TextView permission
        , TextView positionText
        , RelativeLayout sumposiview
        , TextView hoursText
        , RelativeLayout topview
        , SwipeMenuLayout vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.content = content;
        this.contentInput = contentInput;
        this.eiRatingview = eiRatingview;
        this.divider2 = divider2;
        this.imageLayoutOne = imageLayoutOne;
        this.imageLayoutTwo = imageLayoutTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.line = line;
        this.permission = permission;
        this.positionText = positionText;
        this.sumposiview = sumposiview;
        this.hoursText = hoursText;
        this.topview = topview;
        this.vp = vp;
    }

    /**
     * Subclasses implement storing the bean and refreshing the views. getSum only returns the
     * field, so it reflects the last stored bean, or null.
     */
    public abstract void setSum(@Nullable SumRsp.SumBean sum);

    @Nullable
    public SumRsp.SumBean getSum() {
        return sum;
    }
}
