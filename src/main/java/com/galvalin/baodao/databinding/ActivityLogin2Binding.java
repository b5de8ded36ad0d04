/*
 * Declares the abstract binding for a login screen. It keeps the root ConstraintLayout, a title
 * view, the phone and password EditTexts and an included loading placeholder as public fields,
 * plus a bindable LoginViewDelegate; a concrete subclass supplies setViewDelegate and the binding
 * logic.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityLogin2Binding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable delegate that the concrete binding reads when it rebinds; null until one is set.
     */
    @Bindable
    protected com.galvalin.baodao.ui.login.LoginViewDelegate mViewDelegate;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleView;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout;
    @NonNull
    public final android.widget.EditText passwordEdit;
    protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView bgImage, android.widget.TextView tipText, com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout, com.galvalin.baodao.customview.TitleTextView titleView, android.widget.EditText phoneEdit, android.widget.EditText passwordEdit, android.widget.ImageView checkImage, android.widget.LinearLayout iconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingLayout = loadingLayout;
        // Registers the placeholder as a child binding of this one.
        setContainedBinding(this.loadingLayout);
        this.titleView = titleView;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
    }
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.login.LoginViewDelegate ViewDelegate);

    @Nullable
    public com.galvalin.baodao.ui.login.LoginViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
