/*
 * Exposes the group screen's title image, root layout and placeholder include as typed fields, and
 * holds one bindable delegate the concrete subclass binds from. The constructor stores the views
 * the subclass resolves and links the include as a contained binding. setViewDelegate is abstract
 * so the subclass can set its dirty bit and rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.filelibrary3.group.GroupViewDelegate;

public abstract class FragmentGroupBinding extends ViewDataBinding {

    @Bindable
    protected GroupViewDelegate mViewDelegate;

    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleImage, LayoutPlaceholderLoadingBinding placeholderLoading, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleImage = titleImage;
        this.placeholderLoading = placeholderLoading;
        // Makes this binding the container of the placeholder binding, so both refresh together.
        setContainedBinding(this.placeholderLoading);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewDelegate(@Nullable GroupViewDelegate viewDelegate);

    @Nullable
    public GroupViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
