/*
 * Declares the view fields and the bindable delegate slot for the daily-sync screen; a subclass
 * binds them by implementing setViewDelegate. The constructor stores six views and the included
 * placeholder binding, and registers the placeholder as a contained binding.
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
import com.galvalin.baodao.ui.home.syn.SynDailyViewDelegate;

public abstract class ActivitySynDailyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TitleTextView titleFirst;
    @NonNull
    public final TitleTextView titleSecond;
    @NonNull
    public final TitleTextView titleThird;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final ImageView imageAction;
    @NonNull
    public final TextView textSubmit;
    /**
     * Protected, with no getter in this class, so only subclasses and the same package reach it.
     */
    @Bindable
    protected SynDailyViewDelegate viewDelegate;

    /**
     * Arguments are matched by position. localFieldCount sizes the base class's table of observed
     * sources.
     */
    protected ActivitySynDailyBinding(Object _bindingComponent, View root, int localFieldCount, ImageView imageView, TitleTextView titleTextView, TitleTextView titleTextView2, TitleTextView titleTextView3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LayoutPlaceholderLoadingBinding layoutPlaceholderLoadingBinding, ImageView imageView9, TextView textView, RelativeLayout relativeLayout, TitleTextView textView2) {
        super(_bindingComponent, root, localFieldCount);
        this.imageBack = imageView;
        this.titleFirst = titleTextView;
        this.titleSecond = titleTextView2;
        this.titleThird = titleTextView3;
        this.placeholderLoading = layoutPlaceholderLoadingBinding;
        // Registers the placeholder with the base class as a child binding of this one.
        setContainedBinding(this.placeholderLoading);
        this.imageAction = imageView9;
        this.textSubmit = textView;
    }

    /**
     * A subclass implements this to store the delegate and schedule a rebind.
     */
    public abstract void setViewDelegate(@Nullable SynDailyViewDelegate viewDelegate);
}
