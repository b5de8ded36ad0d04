/*
 * Abstract base for the record fragment's binding: it holds the bindable RecordViewDelegate and
 * the views kept as fields, and links the included placeholder binding as a child.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.CustomViewPager;
import com.galvalin.baodao.ui.home.record.RecordViewDelegate;

public abstract class FragmentRecordBinding extends ViewDataBinding {
    /**
     * Bindable delegate; a subclass sets it through the abstract setDelegate.
     */
    @Bindable
    protected RecordViewDelegate mDelegate;
    @NonNull
    public final ImageView addBindings;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderBinding;

    protected FragmentRecordBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView previousIcon, ImageView nextIcon, FrameLayout dateLayout, ImageView backIcon
        , LayoutPlaceholderLoadingBinding placeholder, RecyclerView recyclerView, CustomViewPager recordViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.addBindings = backIcon;
        this.placeholderBinding = placeholder;
        // Makes this binding the include's parent, so rebind requests from the placeholder go
        // through this binding.
        setContainedBinding(this.placeholderBinding);
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by a generated subclass, which stores the delegate and schedules a rebind.
     */
    public abstract void setDelegate(@Nullable RecordViewDelegate Delegate);

}
