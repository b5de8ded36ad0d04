/*
 * Base binding type for the loading placeholder. It holds typed references to a message text, a
 * progress frame and two constraint layouts, plus the bindable LoadingStateOwner whose state the
 * subclass uses to set their visibility.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.loadings.LoadingStateOwner;

public abstract class LayoutPlaceholderLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout progressFrame;

    /**
     * The owner is set through the abstract setLoadingStateOwner. The record and sum bindings pass
     * their delegate into it.
     */
    @Bindable
    protected LoadingStateOwner mLoadingStateOwner;

    protected LayoutPlaceholderLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , TextView messageText
        , ConstraintLayout rootLayout
        , FrameLayout progressFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressFrame = progressFrame;
    }
    public abstract void setLoadingStateOwner(@Nullable LoadingStateOwner loadingStateOwner);
}
