/*
 * Holds the views of a second comment row layout: ivHead, tvName, tvTime and tvContent, the
 * TextView replyView, image views img0 to img5, the LinearLayouts llImgRow1 and llImgRow2, the
 * text view yytime and the FrameLayout voiceView. Its CommentData is stored by the subclass
 * through setCommentData and read back through getCommentData.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData;

public abstract class AdapterNothavechildlogCommentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llImgRow1;
    @NonNull
    public final LinearLayout llImgRow2;
    @NonNull
    public final ImageView ivHead;
    /**
     * Numbered from 0, while the other comment binding numbers its images from 1.
     */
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
    /**
     * A TextView here, where the other comment binding has the ImageView ivReply, so code shared
     * between the two cannot handle the reply view the same way.
     */
    @NonNull
    public final TextView replyView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView yytime;
    @NonNull
    public final FrameLayout voiceView;

    /**
     * Same field name as in the other comment binding, but the accessors here are getCommentData
     * and setCommentData rather than getData and setData.
     */
    @Bindable
    protected CommentData mComment;

    protected AdapterNothavechildlogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llImgRow1
        , LinearLayout llImgRow2
        , ImageView ivHead
        , ImageView img0
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , ImageView img5
        , TextView replyView
        , TextView tvContent
        , TextView tvName
        , TextView tvTime
        , TextView yytime
        , FrameLayout voiceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llImgRow1 = llImgRow1;
        this.llImgRow2 = llImgRow2;
        this.ivHead = ivHead;
        this.img0 = img0;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.replyView = replyView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.yytime = yytime;
        this.voiceView = voiceView;
    }

    public abstract void setCommentData(@Nullable CommentData comment);

    @Nullable
    public CommentData getCommentData() {
        return mComment;
    }
}
