/*
 * Declares the binding for the message screen layout. It holds references to the close button, the
 * frame, the refresh layout, two RecyclerViews, the title and the content layout, plus an included
 * loading placeholder that is registered as a contained binding. It also holds a bindable
 * MessageViewDelegate, whose setter the concrete subclass supplies.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.ui.message.MessageViewDelegate;

public abstract class ActivityMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMessage;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout vContent;
    /**
     * Read by getViewDelegate and assigned by the subclass's setViewDelegate.
     */
    @Bindable
    protected MessageViewDelegate mViewDelegate;

    /**
     * The parameter names differ from the fields they fill: messageList is stored as rvMessage,
     * notifyList as rvTab, titleText as tvTitle and contentLayout as vContent.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, FrameLayout frameLayout, LayoutPlaceholderLoadingBinding placeholderLoading, SmartRefreshLayout refreshLayout, RecyclerView messageList, RecyclerView notifyList, TextView titleText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = imageView;
        this.frameLayout = frameLayout;
        this.placeholder = placeholderLoading;
        // Registering the placeholder as a contained binding attaches the included binding to this
        // parent binding.
        setContainedBinding(this.placeholder);
        this.refreshLayout = refreshLayout;
        this.rvMessage = messageList;
        this.rvTab = notifyList;
        this.tvTitle = titleText;
        this.vContent = contentLayout;
    }

    public abstract void setViewDelegate(@Nullable MessageViewDelegate viewDelegate);

    @Nullable
    public MessageViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
