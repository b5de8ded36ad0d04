/*
 * Exposes the manage screen's list and placeholder include as typed fields, and holds one bindable
 * delegate that the concrete subclass binds from. The constructor links the include as a contained
 * binding, and setViewDelegate is abstract so the subclass can flag the change.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.ui.home.manage.ManageViewDelegate;

public abstract class FragmentManageBinding extends ViewDataBinding {

    @Bindable
    protected ManageViewDelegate mViewDelegate;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutPlaceholderLoadingBinding placeholderLoading, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderLoading = placeholderLoading;
        // Makes this binding the container of the placeholder binding, so they refresh together.
        setContainedBinding(this.placeholderLoading);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewDelegate(@Nullable ManageViewDelegate viewDelegate);

    @Nullable
    public ManageViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
