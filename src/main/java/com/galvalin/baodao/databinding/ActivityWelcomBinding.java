/*
 * Declares the view references and the bindable WelcomViewDelegate for the welcome screen, and
 * leaves setViewDelegate and all binding logic to a subclass. The subclass resolves the views and
 * passes them in by constructor position. The included loading layout is registered with
 * setContainedBinding so that its changes and bindings are tied to this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.ui.welcom.WelcomViewDelegate;

public abstract class ActivityWelcomBinding extends ViewDataBinding {


    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingLayout;

    @NonNull
    public final RecyclerView bannerRecycler;

    @NonNull
    public final ImageView startImage;


    @Bindable
    protected WelcomViewDelegate viewDelegate;


    /**
     * Arguments are matched by position, so the subclass must pass views in exactly this order.
     */
    protected ActivityWelcomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage
            , ImageView logoImage
            , LayoutPlaceholderLoadingBinding loadingLayout
            , RecyclerView bannerRecycler
            , ImageView startImage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.bannerRecycler = bannerRecycler;
        this.startImage = startImage;

    }

    /**
     * ActivityWelcomBindingImpl stores the delegate, marks it dirty and requests a rebind;
     * getViewDelegate returns the stored value.
     */
    public abstract void setViewDelegate(@Nullable WelcomViewDelegate viewDelegate);

    @Nullable
    public WelcomViewDelegate getViewDelegate() {
        return viewDelegate;
    }
}
