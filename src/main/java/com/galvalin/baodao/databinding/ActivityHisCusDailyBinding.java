/*
 * Abstract base for the binding of a screen driven by a HisCusDailyViewDelegate. It keeps public
 * references to the back image, status text, title and included loading placeholder, and holds the
 * bindable delegate that a subclass sets through setDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate;

public abstract class ActivityHisCusDailyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final TitleTextView titleText;
    /**
     * Assigned only through the subclass's setDelegate.
     */
    @Bindable
    protected HisCusDailyViewDelegate mDelegate;

    /**
     * The view arguments come from the array the subclass fills, and _localFieldCount is the
     * number of observable slots that it registers.
     */
    protected ActivityHisCusDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , TextView statusText
        , LayoutPlaceholderLoadingBinding placeholderLoading
        , RelativeLayout relativeLayout
        , TitleTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.statusText = statusText;
        this.placeholderLoading = placeholderLoading;
        // Makes the placeholder a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.placeholderLoading);
        this.titleText = titleText;
    }
    public abstract void setDelegate(@Nullable com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate delegate);

    /**
     * Returns whatever setDelegate last stored; it is null until a delegate is set.
     */
    @Nullable
    public com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyViewDelegate getDelegate() {
        return mDelegate;
    }
}
