/*
 * Declares a title row's TitleTextView and holds the Title bound to it; subclasses implement
 * setTitle to store the value and rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.record.mylog.instans.Title;

public abstract class AdapterNothavechildlogTitleBinding extends ViewDataBinding {

    /**
     * Starts null and is written by the subclass's setTitle, which also raises its dirty bit.
     */
    @Bindable
    protected Title mTitle;
    @NonNull
    public final TitleTextView titleTextView;

    protected AdapterNothavechildlogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }
    public abstract void setTitle(@Nullable Title Title);
}
