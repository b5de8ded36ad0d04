/*
 * Exposes the file-library screen's views as typed fields and holds one bindable delegate, which
 * the concrete subclass reads its view model from on each binding pass. The constructor stores the
 * views the subclass resolves and links the included placeholder layout as a contained binding.
 * setViewDelegate is left abstract so the subclass can flag the change and schedule a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.ui.home.filelibrary.FileLibaryViewDelegate;

public abstract class FragmentFilelibaryBinding extends ViewDataBinding {

    /**
     * Null until setViewDelegate is called; the subclass reads it at the start of every binding
     * pass and again at each click.
     */
    @Bindable
    protected FileLibaryViewDelegate mViewDelegate;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView filesRecycler;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentFilelibaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView addButton, LayoutPlaceholderLoadingBinding placeholderLoading, SmartRefreshLayout refreshLayout, RecyclerView filesRecycler, RecyclerView recyclerView, View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.addButton = addButton;
        this.placeholderLoading = placeholderLoading;
        // Links the placeholder binding to this one as its container, so the two bindings are
        // refreshed together.
        setContainedBinding(this.placeholderLoading);
        this.refreshLayout = refreshLayout;
        this.filesRecycler = filesRecycler;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewDelegate(@Nullable FileLibaryViewDelegate viewDelegate);

    @Nullable
    public FileLibaryViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
