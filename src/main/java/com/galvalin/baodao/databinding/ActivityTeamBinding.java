/*
 * Holds the team screen's views and its @Bindable TeamViewDelegate; a subclass supplies
 * setViewDelegate, and getViewDelegate returns whatever that subclass stored in mViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.team.TeamViewDelegate;

public abstract class ActivityTeamBinding extends ViewDataBinding {

    @Bindable
    protected TeamViewDelegate mViewDelegate;

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TitleTextView rightText;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TitleEditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TitleTextView titleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView memberRecycler;
    @NonNull
    public final RecyclerView rankRecycler;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingPlaceholder;


    /**
     * localFieldCount goes to the superclass as the number of observable slots. Views are assigned
     * by parameter position, so callers must pass them in this order.
     */
    protected ActivityTeamBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, TitleTextView titleText, TitleTextView rightText, TextView emptyText, ImageView searchIcon, TitleEditText searchInput, EditText searchEdit, FrameLayout placeholderContainer, LayoutPlaceholderLoadingBinding loadingPlaceholder, RelativeLayout topLayout, RecyclerView memberRecycler, RecyclerView rankRecycler, TitleTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.rightText = rightText;
        this.emptyText = emptyText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchEdit = searchEdit;
        this.loadingPlaceholder = loadingPlaceholder;
        // Registered right after assignment so the library treats the placeholder as a child of
        // this binding.
        setContainedBinding(this.loadingPlaceholder);
        this.memberRecycler = memberRecycler;
        this.rankRecycler = rankRecycler;
    }

    public abstract void setViewDelegate(@Nullable TeamViewDelegate teamViewDelegate);

    @Nullable
    public TeamViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
