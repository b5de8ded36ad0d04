/*
 * Holds typed references to the views of a list-item layout that shows a Daily. The views are a
 * content area and its text, a rating view typed only as View, a TagFlowLayout, tag and picture
 * layouts, six images numbered 0 to 5 and three titles. A subclass supplies the views through the
 * constructor and implements setDaily. getDaily returns the protected mDaily field unchanged.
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

import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.home.record.mylog.instans.Daily;

public abstract class AdapterNothavechildlogSumBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView content;
    @NonNull
    public final View eiRatingview;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final ConstraintLayout dailyTag;
    @NonNull
    public final ConstraintLayout includePic;
    @NonNull
    public final ImageView img0;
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
    public final TextView title;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;

    @Bindable
    protected Daily mDaily;

    /**
     * Arguments are stored in the order they are declared. img0 to img5 all share the ImageView
     * type, and the three titles share TextView, so the caller must pass them in exactly this
     * order. _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    protected AdapterNothavechildlogSumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , TextView content
        , View eiRatingview
        , TagFlowLayout idFlowlayout
        , ConstraintLayout dailyTag
        , ConstraintLayout includePic
        , ImageView img0
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , ImageView img5
        , TextView title
        , TextView title2
        , TextView title3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.content = content;
        this.eiRatingview = eiRatingview;
        this.idFlowlayout = idFlowlayout;
        this.dailyTag = dailyTag;
        this.includePic = includePic;
        this.img0 = img0;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
    }

    public abstract void setDaily(@Nullable Daily daily);

    @Nullable
    public Daily getDaily() {
        return mDaily;
    }
}
