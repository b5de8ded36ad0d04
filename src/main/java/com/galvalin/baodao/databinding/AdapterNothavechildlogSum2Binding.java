/*
 * Holds typed references to the views of one list-item layout that shows a Daily. The views are a
 * content area and its text, a TagFlowLayout, two constraint rows, six image views, two titles and
 * a divider view. A subclass passes every view in through the constructor and implements setDaily.
 * getDaily reads back the protected mDaily field.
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

public abstract class AdapterNothavechildlogSum2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView content;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final ConstraintLayout rvlayout;
    @NonNull
    public final ConstraintLayout rvlayout1;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final ImageView ivImage4;
    @NonNull
    public final ImageView ivImage5;
    @NonNull
    public final ImageView ivImage6;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title2;
    @NonNull
    public final View vLine;

    @Bindable
    protected Daily mDaily;

    /**
     * Each view argument is kept in a final field, so the set of views is fixed for the life of
     * the binding. _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of
     * observed fields from it. Several arguments share a type, for example the six ImageViews, so
     * swapping two of them would still compile but point a field at the wrong view.
     */
    protected AdapterNothavechildlogSum2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , TextView content
        , TagFlowLayout idFlowlayout
        , ConstraintLayout rvlayout
        , ConstraintLayout rvlayout1
        , ImageView ivImage1
        , ImageView ivImage2
        , ImageView ivImage3
        , ImageView ivImage4
        , ImageView ivImage5
        , ImageView ivImage6
        , TextView title
        , TextView title2
        , View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.content = content;
        this.idFlowlayout = idFlowlayout;
        this.rvlayout = rvlayout;
        this.rvlayout1 = rvlayout1;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.title = title;
        this.title2 = title2;
        this.vLine = vLine;
    }

    public abstract void setDaily(@Nullable Daily daily);

    @Nullable
    public Daily getDaily() {
        return mDaily;
    }
}
