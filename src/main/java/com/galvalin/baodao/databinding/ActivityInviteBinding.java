/*
 * Abstract base binding for an invite layout. It holds public references to the back image, title
 * view, input edit, clear image and included loading layout, plus the bindable view delegate. The
 * Impl subclass supplies setViewDelegate, and getViewDelegate returns whatever was last stored.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInviteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleView;
    @NonNull
    public final com.galvalin.baodao.customview.SpaceEditText inputEdit;
    @NonNull
    public final android.widget.ImageView clearImage;
    @Bindable
    protected com.galvalin.baodao.ui.invite.InviteViewDelegate mViewDelegate;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout;

    protected ActivityInviteBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , com.galvalin.baodao.customview.TitleTextView titleView
        , android.widget.TextView text1
        , com.galvalin.baodao.customview.SpaceEditText inputEdit
        , android.widget.ImageView clearImage
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout
        , android.widget.RelativeLayout rlAvatar
        , android.widget.TextView text2
        , android.widget.TextView text3
        , com.galvalin.baodao.customview.TitleTextView titleView2
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleView = titleView;
        this.inputEdit = inputEdit;
        this.clearImage = clearImage;
        this.loadingLayout = loadingLayout;
        // Marks the loading binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.loadingLayout);
    }
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.invite.InviteViewDelegate viewDelegate);

    @Nullable
    public com.galvalin.baodao.ui.invite.InviteViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
