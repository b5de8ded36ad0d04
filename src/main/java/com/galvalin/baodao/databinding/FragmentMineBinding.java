/*
 * Exposes the mine screen's list and placeholder include as typed fields, and holds one bindable
 * delegate that a concrete subclass binds from. The constructor stores the views it is given and
 * links the include as a contained binding. setViewDelegate is abstract, so the subclass must
 * implement how a new delegate is applied.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.ui.home.mine.MineViewDelegate;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @Bindable
    protected MineViewDelegate mViewDelegate;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutPlaceholderLoadingBinding placeholderLoading, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderLoading = placeholderLoading;
        // Makes this binding the container of the placeholder binding, so both refresh together.
        setContainedBinding(this.placeholderLoading);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewDelegate(@Nullable MineViewDelegate viewDelegate);

    @Nullable
    public MineViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
