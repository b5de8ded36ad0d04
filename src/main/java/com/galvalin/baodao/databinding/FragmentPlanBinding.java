/*
 * Abstract base for the plan fragment's binding: it holds the views that the implementation
 * updates and the bindable PlanViewDelegate, while the subclass decides when values are pushed
 * into those views. The subclass passes already-mapped views to the constructor, which also links
 * the included placeholder binding as a child.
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
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.record.plan.PlanViewDelegate;

public abstract class FragmentPlanBinding extends ViewDataBinding {
    /**
     * Bindable, so a change to the delegate can be announced to property observers; it is read
     * back through getDelegate.
     */
    @Bindable
    protected PlanViewDelegate mViewDelegate;
    @NonNull
    public final TitleTextView titleView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TitleTextView rightTitleView;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderBinding;

    protected FragmentPlanBinding(Object bindingComponent, View root, int localFieldCount
        , TitleTextView titleView, ImageView leftIcon, TitleTextView rightTitleView, ImageView rightIcon
        , RecyclerView recyclerView, RelativeLayout emptyLayout, LayoutPlaceholderLoadingBinding placeholder
        , SmartRefreshLayout toggleLayout, ImageView bottomIcon, ImageView emptyIcon, ImageView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightTitleView = rightTitleView;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.placeholderBinding = placeholder;
        // Makes this binding the include's parent, so rebind requests from the include are routed
        // through this binding.
        setContainedBinding(this.placeholderBinding);
        this.bottomIcon = bottomIcon;
    }
    /**
     * The subclass implements this by storing the delegate, setting its dirty bit and scheduling a
     * rebind.
     */
    public abstract void setDelegate(@Nullable PlanViewDelegate Delegate);

    @Nullable
    public PlanViewDelegate getDelegate() {
        return mViewDelegate;
    }
}
