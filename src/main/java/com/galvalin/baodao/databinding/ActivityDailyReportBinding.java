/*
 * Declares the daily-report binding type. It keeps the bindable delegate and public references to
 * the image view, text input, recycler view, two title views and the included loading placeholder,
 * and leaves setDelegate to a subclass.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.report.daily.DailyReportViewDelegate;

public abstract class ActivityDailyReportBinding extends ViewDataBinding {
    /**
     * Held for the binding subclass to read. It stays null until setDelegate assigns it.
     */
    @Bindable
    protected DailyReportViewDelegate delegate;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleTextView titleView;
    @NonNull
    public final TitleTextView toolbarTitle;
    /**
     * navigationBar is accepted as a parameter but is stored in no field.
     */
    protected ActivityDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView, EditText inputText, LayoutPlaceholderLoadingBinding loadingLayout, RecyclerView recyclerView
        , RelativeLayout navigationBar, TitleTextView titleView, TitleTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.inputText = inputText;
        this.loadingLayout = loadingLayout;
        // Marks the included placeholder as contained by this binding, right after its field is
        // assigned.
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbarTitle = toolbarTitle;
    }
    public abstract void setDelegate(@Nullable DailyReportViewDelegate delegate);

    /**
     * Returns the delegate field, which is null until one has been assigned.
     */
    @Nullable
    public DailyReportViewDelegate getDelegate() {
        return delegate;
    }
}
