/*
 * Declares the abstract binding for the upload-file screen, holding the view delegate as a
 * bindable variable and exposing bound views as public final fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUploadFileBinding extends ViewDataBinding {
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate viewDelegate);
    @Bindable
    protected com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate mViewDelegate;

    /**
     * Stores five of the passed views. The titleText view is exposed as submitText and the
     * included placeholder binding as mboundView9. That binding is also linked to this one as its
     * container, so a rebind it requests goes through here.
     */
    protected ActivityUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView actionImage
        , android.widget.TextView descriptionText
        , com.galvalin.baodao.customview.TitleTextView titleText
        , androidx.recyclerview.widget.RecyclerView fileRecyclerView
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading
        , android.widget.SeekBar progressBar
        , android.widget.RelativeLayout progressLayout
        , com.galvalin.baodao.customview.TitleTextView progressTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.actionImage = actionImage;
        this.submitText = titleText;
        this.fileRecyclerView = fileRecyclerView;
        this.mboundView9 = placeholderLoading;
        setContainedBinding(this.mboundView9);

    }
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView actionImage;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView submitText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileRecyclerView;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding mboundView9;
}
