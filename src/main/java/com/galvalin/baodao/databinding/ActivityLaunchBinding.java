/*
 * Abstract base binding for a launch layout. It exposes the included loading layout and a logo
 * image, and holds a bindable view delegate that the Impl subclass sets through setViewDelegate.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLaunchBinding extends ViewDataBinding {

    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout;
    @NonNull
    public final android.widget.ImageView logoImage;
    @Bindable
    protected com.galvalin.baodao.ui.launch.LaunchViewDelegate mViewDelegate;

    protected ActivityLaunchBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout
        , android.widget.ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        // Called right after the field is assigned, so the include is linked to this binding as
        // its container before any binding runs.
        setContainedBinding(this.loadingLayout);
        this.logoImage = logoImage;
    }
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.launch.LaunchViewDelegate viewDelegate);
}
