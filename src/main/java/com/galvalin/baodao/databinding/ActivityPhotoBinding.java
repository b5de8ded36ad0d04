package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.RecyclerViewViewPager;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.photoview.PhotoViewDelegate;

/**
 * Base for the photo screen. titleLayout and titleView1 are accepted but not stored; only
 * titleView is kept as a field.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TitleTextView titleView;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;
    @NonNull
    public final RecyclerViewViewPager viewPager;
    @Bindable
    protected PhotoViewDelegate delegate;
    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TitleTextView titleView, TextView counterText, ImageView shareIcon,
        LayoutPlaceholderLoadingBinding placeholder, RelativeLayout titleLayout,
        RecyclerViewViewPager viewPager, TitleTextView titleView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
        this.counterText = counterText;
        this.shareIcon = shareIcon;
        this.placeholder = placeholder;
        // Registers the placeholder as a contained binding of this one.
        setContainedBinding(this.placeholder);
        this.viewPager = viewPager;
    }
    /**
     * Concrete subclasses store the delegate and schedule the rebinding that depends on it.
     */
    public abstract void setDelegate(@Nullable PhotoViewDelegate delegate);

}
