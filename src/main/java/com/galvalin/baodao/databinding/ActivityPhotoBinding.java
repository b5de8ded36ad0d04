/*
 * Declares what the photo screen's binding exposes: the back and share icons, the title and
 * counter views, the pager and the included loading placeholder. It also holds a bindable
 * PhotoViewDelegate that getDelegate returns and whose setter is left abstract. A subclass
 * supplies the setter and the binding logic.
 */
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

public abstract class ActivityPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mBackIcon;
    @NonNull
    public final TitleTextView mTitleView;
    @NonNull
    public final TextView mCounterText;
    @NonNull
    public final ImageView mShareIcon;
    @NonNull
    public final LayoutPlaceholderLoadingBinding mPlaceholderLoading;
    @NonNull
    public final RecyclerViewViewPager mRvPager;
    @Bindable
    protected PhotoViewDelegate mDelegate;
    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TitleTextView titleView, TextView counterText, ImageView shareIcon,
        LayoutPlaceholderLoadingBinding placeholder, RelativeLayout titleLayout,
        RecyclerViewViewPager viewPager, TitleTextView titleView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackIcon = backIcon;
        this.mTitleView = titleView;
        this.mCounterText = counterText;
        this.mShareIcon = shareIcon;
        this.mPlaceholderLoading = placeholder;
        // Registers the included placeholder as a child binding, so it is rebound along with this
        // binding.
        setContainedBinding(this.mPlaceholderLoading);
        this.mRvPager = viewPager;
    }
    /**
     * Declared abstract, so the subclass decides how the delegate is stored and when views are
     * refreshed.
     */
    public abstract void setDelegate(@Nullable PhotoViewDelegate delegate);

    @Nullable
    public PhotoViewDelegate getDelegate() {
        return mDelegate;
    }
}
