/*
 * Declares the customer-details binding type. It has a bindable delegate and public fields for the
 * views its implementation binds, including the included loading placeholder.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsViewDelegate;

public abstract class ActivityCustomerDetailsBinding extends ViewDataBinding {
    @Bindable
    protected CustomerDetailsViewDelegate delegate;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView statusText;
    /**
     * navigationBar, titleView and imageView5 arrive as parameters but are stored in no field, so
     * this type gives no access to them.
     */
    protected ActivityCustomerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView, TextView titleText, LayoutPlaceholderLoadingBinding loadingLayout, ConstraintLayout rootLayout, RecyclerView recyclerView
        , RelativeLayout navigationBar, TitleTextView titleView, ImageView imageView5, TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.loadingLayout = loadingLayout;
        // Marks the included placeholder binding as contained by this one, right after its field
        // is assigned.
        setContainedBinding(this.loadingLayout);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }
    /**
     * The implementing subclass stores the delegate, sets its dirty bit and requests a rebind.
     */
    public abstract void setDelegate(@Nullable CustomerDetailsViewDelegate delegate);

    @Nullable
    public CustomerDetailsViewDelegate getDelegate() {
        return delegate;
    }
}
