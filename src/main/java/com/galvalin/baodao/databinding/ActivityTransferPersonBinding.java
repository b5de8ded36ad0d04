/*
 * Declares the abstract binding for the transfer-person screen. It holds the view delegate as a
 * bindable variable and exposes the bound views as public final fields; getViewDelegate returns
 * whatever setViewDelegate last stored in mViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransferPersonBinding extends ViewDataBinding {
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate viewDelegate);
    @Bindable
    protected com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate mViewDelegate;

    /**
     * Stores five of the views passed in as public fields. It links the included placeholder
     * binding to this one as its container, so a rebind the placeholder requests goes through this
     * binding.
     */
    protected ActivityTransferPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView actionImage
        , android.widget.EditText inputEditText
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading
        , android.widget.TextView descriptionText
        , android.view.View itemHead
        , android.view.View leftSymbol
        , android.widget.RelativeLayout layoutTop
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.galvalin.baodao.customview.TitleTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.actionImage = actionImage;
        this.inputEditText = inputEditText;
        this.placeholderLoading = placeholderLoading;
        setContainedBinding(this.placeholderLoading);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView actionImage;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    public com.galvalin.baodao.ui.customer.transferperson.TransferPersonViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
