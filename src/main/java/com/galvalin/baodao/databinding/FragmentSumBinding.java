/*
 * Base binding type holding typed references to a list, a content layout, a back icon and an
 * included loading placeholder, plus the bindable SumViewDelegate. Subclasses implement
 * setDelegate and the rebind logic.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.ui.home.record.sum.SumViewDelegate;

public abstract class FragmentSumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderBinding;
    @NonNull
    public final RelativeLayout contentLayout;

    @Bindable
    protected SumViewDelegate mViewDelegate;

    protected FragmentSumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , RecyclerView recyclerView
        , RelativeLayout contentLayout
        , LayoutPlaceholderLoadingBinding placeholderBinding
        , SmartRefreshLayout refreshLayout
        , ImageView sendIcon
        , ImageView topIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.placeholderBinding = placeholderBinding;
        // Registering the placeholder as a contained binding lets its changes reach this binding
        // as a field change. In the subclass this is local field 1.
        setContainedBinding(this.placeholderBinding);
    }
    public abstract void setDelegate(@Nullable SumViewDelegate viewDelegate);
}
