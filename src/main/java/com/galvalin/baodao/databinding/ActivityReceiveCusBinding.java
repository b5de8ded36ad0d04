/*
 * Declares the public view fields and the bindable view-delegate slot for the receive-customer
 * screen; the setter and the binding logic are left to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.receivecus.ReceiveCusViewDelegate;

public abstract class ActivityReceiveCusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TitleTextView titleView;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @Bindable
    protected ReceiveCusViewDelegate mViewDelegate;

    protected ActivityReceiveCusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TitleTextView titleView
        , LayoutPlaceholderLoadingBinding placeholderLoading
        , RelativeLayout titleBar, TitleTextView imageIcon, View titleTextView) {
        // _localFieldCount sets how many observable sources the subclass can register by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.placeholderLoading = placeholderLoading;
        // Marks the included placeholder binding as contained by this one right after it is
        // assigned.
        setContainedBinding(this.placeholderLoading);
    }

    /**
     * The implementation reaches this through setVariable with variable id 1.
     */
    public abstract void setViewDelegate(@Nullable ReceiveCusViewDelegate viewDelegate);

}
