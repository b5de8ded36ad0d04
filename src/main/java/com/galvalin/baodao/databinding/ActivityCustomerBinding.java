/*
 * Holds final references to the views of one layout, handed in once by a subclass constructor,
 * plus the delegate object the layout binds to. The included loading layout has a binding of its
 * own, which is registered as contained so it runs with this one. Setting the delegate is left to
 * the subclass, which decides how the change schedules a rebind, while the getter only returns the
 * stored field.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.customerlist.CustomerViewDelegate;

/**
 * Each public view field is final and set only in the constructor, so the references live as long
 * as the binding.
 */
public abstract class ActivityCustomerBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TitleTextView moreButton;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final TitleEditText addressText;
    @NonNull
    public final EditText remarkText;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ImageView pageIcon;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loading;
    @NonNull
    public final RelativeLayout filterBack;
    @NonNull
    public final RecyclerView placeholderView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView recyclerView2;
    @NonNull
    public final ConstraintLayout searchPlaceholderIcon;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TitleTextView searchFilterEdit;
    @NonNull
    public final ImageView sortText;
    @NonNull
    public final ImageView vp;
    @NonNull
    public final ImageView pageButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView deleteButton;

    @Bindable
    protected CustomerViewDelegate mDelegate;

    /**
     * Arguments arrive in a fixed order matched by the subclass, and each one is stored into the
     * field of the same name.
     */
    protected ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView phoneText
        , ImageView backButton
        , TitleTextView moreButton
        , ImageView refreshButton
        , TitleEditText addressText
        , EditText remarkText
        , ConstraintLayout filterLayout
        , ImageView pageIcon
        , LayoutPlaceholderLoadingBinding loading
        , RelativeLayout filterBack
        , RecyclerView placeholderView
        , RecyclerView recyclerView
        , ImageView recyclerView2
        , ConstraintLayout searchPlaceholderIcon
        , TextView searchText
        , TitleTextView searchFilterEdit
        , ImageView sortText
        , ImageView vp
        , ImageView pageButton
        , ImageView clearButton
        , ImageView deleteButton) {
        // The superclass must receive the component and root first, since Java runs super() before
        // any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.refreshButton = refreshButton;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.filterLayout = filterLayout;
        this.pageIcon = pageIcon;
        this.loading = loading;
        // loading has to be assigned before this call, which reads the field; once registered, a
        // rebind it asks for is passed up to this binding.
        setContainedBinding(this.loading);
        this.filterBack = filterBack;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.searchPlaceholderIcon = searchPlaceholderIcon;
        this.searchText = searchText;
        this.searchFilterEdit = searchFilterEdit;
        this.sortText = sortText;
        this.vp = vp;
        this.pageButton = pageButton;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
    }

    /**
     * getViewDelegate reads mDelegate, so an implementation that does not store into it leaves the
     * getter returning null.
     */
    public abstract void setViewDelegate(@Nullable CustomerViewDelegate delegate);

    @Nullable
    public CustomerViewDelegate getViewDelegate() {
        // Null until a delegate has been set.
        return mDelegate;
    }
}
