/*
 * Holds the views of a comment row: ivHead, tvName, tvTime and tvContent, the image view ivReply,
 * six image views ivImage1 to ivImage6, the LinearLayouts llImgRow1 and llImgRow2, the plain View
 * vLine, and yuyinicon, yytime and the FrameLayout flVoice. The bindable value is a CommentData,
 * which the subclass stores via setData and getData returns, or null before any is set. Callers
 * fill the views through the public final fields.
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

public abstract class AdapterNothavechildlogComment2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llImgRow1;
    @NonNull
    public final LinearLayout llImgRow2;
    @NonNull
    public final ImageView ivHead;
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
    public final ImageView ivReply;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vLine;
    @NonNull
    public final ImageView yuyinicon;
    @NonNull
    public final TextView yytime;
    @NonNull
    public final FrameLayout flVoice;

    /**
     * Named mComment but read through getData and written through the subclass's setData, so the
     * accessor names do not match the field.
     */
    @Bindable
    protected CommentData mComment;

    /**
     * Each argument is assigned once to its final field, so these view references never change for
     * the life of the binding.
     */
    protected AdapterNothavechildlogComment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llImgRow1
        , LinearLayout llImgRow2
        , ImageView ivHead
        , ImageView ivImage1
        , ImageView ivImage2
        , ImageView ivImage3
        , ImageView ivImage4
        , ImageView ivImage5
        , ImageView ivImage6
        , ImageView ivReply
        , TextView tvContent
        , TextView tvName
        , TextView tvTime
        , View vLine
        , ImageView yuyinicon
        , TextView yytime
        , FrameLayout flVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llImgRow1 = llImgRow1;
        this.llImgRow2 = llImgRow2;
        this.ivHead = ivHead;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.ivReply = ivReply;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.vLine = vLine;
        this.yuyinicon = yuyinicon;
        this.yytime = yytime;
        this.flVoice = flVoice;
    }

    public abstract void setData(@Nullable CommentData comment);

    /**
     * Returns whatever was last stored in mComment; nothing here copies or checks it.
     */
    @Nullable
    public CommentData getData() {
        return mComment;
    }
}
