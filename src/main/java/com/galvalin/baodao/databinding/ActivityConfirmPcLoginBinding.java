/*
 * Declares the confirm-PC-login binding type. It holds the bindable delegate and the two publicly
 * exposed views, and leaves applying the delegate to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.scan.confirmpclogin.ConfirmPcLoginViewDelegate;

public abstract class ActivityConfirmPcLoginBinding extends ViewDataBinding {
    @Bindable
    protected ConfirmPcLoginViewDelegate delegate;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingLayout;
    /**
     * navigationBar is accepted but not kept in any field. setContainedBinding marks the included
     * loading binding as contained by this one.
     */
    protected ActivityConfirmPcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView, LayoutPlaceholderLoadingBinding loadingLayout, RelativeLayout navigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
    }
    public abstract void setDelegate(@Nullable ConfirmPcLoginViewDelegate delegate);

    @Nullable
    public ConfirmPcLoginViewDelegate getDelegate() {
        return delegate;
    }
}
