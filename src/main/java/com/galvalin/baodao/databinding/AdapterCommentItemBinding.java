/*
 * Base type for a comment row: it exposes the fourteen views found by id, among them the six
 * ImageViews iv1 to iv6 and flClick, and keeps the current CommentBean for the subclass to bind.
 * The abstract setBean lets the subclass mark the bean dirty when it is stored.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.comment.instans.CommentBean;

public abstract class AdapterCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView yytime;
    @NonNull
    public final View yyyyy;
    @NonNull
    public final ImageView yuyinicon;
    @NonNull
    public final View flClick;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;

    @Bindable
    protected CommentBean mBean;

    /**
     * Arguments follow slots 1 to 14 of the subclass's bindings array in order. Views of the same
     * type could be swapped without a compile error, so keep this order in step with the subclass.
     */
    protected AdapterCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDate
        , TextView tvTime
        , TextView tvName
        , TextView tvContent
        , TextView yytime
        , View yyyyy
        , ImageView yuyinicon
        , View flClick
        , ImageView iv1
        , ImageView iv2
        , ImageView iv3
        , ImageView iv4
        , ImageView iv5
        , ImageView iv6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.yytime = yytime;
        this.yyyyy = yyyyy;
        this.yuyinicon = yuyinicon;
        this.flClick = flClick;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
    }

    public abstract void setBean(@Nullable CommentBean bean);

    /**
     * Null until setBean is called, or after setBean(null).
     */
    @Nullable
    public CommentBean getBean() {
        return mBean;
    }
}
