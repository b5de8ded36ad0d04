/*
 * Declares the add-team-datum screen's binding: a subclass supplies the views, six are kept in
 * public final fields, and the included placeholder-loading binding is registered as a child. The
 * view delegate is a bindable field set through the abstract setViewDelegate and read through
 * getViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.SpaceEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate;

public abstract class ActivityAddTeamDatumBinding extends ViewDataBinding {

    @Bindable
    protected AddTeamDatumViewDelegate mViewDelegate;

    /**
     * Fields take arguments by position: recyclerView is the rootLayout argument and emptyTextView
     * is tipText, while flagView, lineView, datumLayout, hintText and subtitleView are not kept.
     */
    protected ActivityAddTeamDatumBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton,
                                          com.galvalin.baodao.customview.TitleTextView titleView, android.view.View flagView, android.view.View lineView,
                                          com.galvalin.baodao.customview.SpaceEditText searchEdit, com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading,
                                          android.widget.RelativeLayout datumLayout, androidx.recyclerview.widget.RecyclerView rootLayout, android.widget.TextView tipText,
                                          android.widget.TextView hintText, com.galvalin.baodao.customview.TitleTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.searchEdit = searchEdit;
        this.placeholderLoading = placeholderLoading;
        // As a contained binding, the include has its rebinds routed through this one.
        setContainedBinding(this.placeholderLoading);
        this.recyclerView = rootLayout;
        this.emptyTextView = tipText;
    }

    public abstract void setViewDelegate(@Nullable AddTeamDatumViewDelegate viewDelegate);

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TitleTextView titleView;

    @NonNull
    public final SpaceEditText searchEdit;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyTextView;

    /**
     * Returns the stored delegate directly, null until setViewDelegate's implementation assigns
     * it.
     */
    @Nullable
    public AddTeamDatumViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
