/*
 * Declares the add-in-group screen's binding: a subclass constructor passes in the views, four are
 * kept in public final fields, and the placeholder-loading include is registered as a child
 * binding. The bindable view delegate is set through the abstract setViewDelegate and read back
 * through getViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.team.addingroup.AddInGroupViewDelegate;

public abstract class ActivityAddInGroupBinding extends ViewDataBinding {

    @Bindable
    protected AddInGroupViewDelegate mViewDelegate;

    /**
     * Only backButton, titleView, placeholderLoading and groupList are kept, with groupList stored
     * as recyclerView; nameEdit, groupLayout and titleHint are dropped.
     */
    protected ActivityAddInGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton,
                                        com.galvalin.baodao.customview.TitleTextView titleView, android.widget.EditText nameEdit, com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading,
                                        android.widget.RelativeLayout groupLayout, androidx.recyclerview.widget.RecyclerView groupList, com.galvalin.baodao.customview.TitleTextView titleHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.placeholderLoading = placeholderLoading;
        // As a contained binding, the include has its rebinds run through this binding.
        setContainedBinding(this.placeholderLoading);
        this.recyclerView = groupList;
    }

    public abstract void setViewDelegate(@Nullable AddInGroupViewDelegate viewDelegate);

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TitleTextView titleView;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public AddInGroupViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
