/*
 * Declares a title row's TitleTextView and the Title bound to it. Subclasses implement setTitle,
 * which writes mTitle, and getTitle returns that field.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.record.mylog.instans.Title;

public abstract class AdapterNothavechildlogTitle2Binding extends ViewDataBinding {

    /**
     * Starts null and is written only by the subclass's setTitle; getTitle returns it as stored.
     */
    @Bindable
    protected Title mTitle;
    @NonNull
    public final TitleTextView titleTextView;

    protected AdapterNothavechildlogTitle2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }
    public abstract void setTitle(@Nullable Title Title);

    @Nullable
    public Title getTitle() {
        return mTitle;
    }
}
