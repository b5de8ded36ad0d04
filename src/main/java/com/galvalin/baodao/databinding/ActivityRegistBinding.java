/*
 * Declares the public view fields and the bindable view-delegate slot for the registration screen,
 * with a getter for the delegate and an abstract setter left to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.regist.RegistViewDelegate;

public abstract class ActivityRegistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final TitleTextView titleView;
    @NonNull
    public final SpaceEditText codeEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText confirmEditText;
    @Bindable
    protected RegistViewDelegate mViewDelegate;

    protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView checkBox
        , EditText editText
        , LayoutPlaceholderLoadingBinding placeholderLoading
        , TitleTextView titleView
        , SpaceEditText codeEditText
        , EditText passwordEditText
        , EditText confirmEditText
        , RelativeLayout titleBar, TitleTextView imageIcon, TitleTextView titleTextView) {
        // _localFieldCount sets how many observable sources a subclass can register by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editText = editText;
        this.placeholderLoading = placeholderLoading;
        // Links the included placeholder binding to this one right after it is assigned, before
        // any binding pass can run.
        setContainedBinding(this.placeholderLoading);
        this.titleView = titleView;
        this.codeEditText = codeEditText;
        this.passwordEditText = passwordEditText;
        this.confirmEditText = confirmEditText;
    }

    /**
     * getViewDelegate reads mViewDelegate, so what it returns depends on the setter writing that
     * field.
     */
    public abstract void setViewDelegate(@Nullable RegistViewDelegate viewDelegate);

    @Nullable
    public RegistViewDelegate getViewDelegate() {
        // Returns null until a delegate has been stored.
        return mViewDelegate;
    }
}
