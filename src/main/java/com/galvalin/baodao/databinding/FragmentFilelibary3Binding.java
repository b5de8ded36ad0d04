/*
 * Base binding for a file-library screen. It exposes the back and empty-state images, an included
 * loading placeholder binding and the file list, and holds the FileLibaryViewDelegate variable
 * that the subclass sets. The constructor also takes an extra image, a divider and a ViewPager,
 * which it does not store.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvalin.baodao.ui.home.filelibrary3.FileLibaryViewDelegate;

public abstract class FragmentFilelibary3Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final RecyclerView rvFileList;

    @Bindable
    protected FileLibaryViewDelegate viewDelegate;

    protected FragmentFilelibary3Binding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ImageView ivBack, ImageView ivEmpty, ImageView ivExtra, LayoutPlaceholderLoadingBinding placeholderLoading, RecyclerView rvFileList, View viewDevider, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.placeholderLoading = placeholderLoading;
        // Registers placeholderLoading as a child binding of this one. The subclass also forwards
        // invalidation, the pending check and the lifecycle owner to it.
        setContainedBinding(this.placeholderLoading);
        this.rvFileList = rvFileList;
    }

    public abstract void setViewDelegate(@Nullable FileLibaryViewDelegate viewDelegate);

    @Nullable
    public FileLibaryViewDelegate getViewDelegate() {
        return viewDelegate;
    }
}
