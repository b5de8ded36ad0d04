/*
 * Declares the view fields and the bindable delegate slot for the settings screen;
 * ActivitySettingBindingImpl supplies the binding logic by implementing setViewDelegate. The
 * constructor stores nine views and the included placeholder binding, and registers the
 * placeholder as a contained binding.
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

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.setting.SettingViewDelegate;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutAbout;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final RelativeLayout layoutCache;
    @NonNull
    public final RelativeLayout layoutFeedback;
    @NonNull
    public final RelativeLayout layoutPrivacy;
    @NonNull
    public final TextView textLogout;
    @NonNull
    public final RelativeLayout layoutAccount;
    @NonNull
    public final RelativeLayout layoutUpdate;
    @NonNull
    public final RelativeLayout layoutClearCache;
    /**
     * Written by setViewDelegate in the subclass, and read there by the click and bind code and
     * here by getViewDelegate.
     */
    @Bindable
    protected SettingViewDelegate viewDelegate;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    /**
     * Arguments are matched by position. localFieldCount sizes the base class's table of observed
     * sources.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View root, int localFieldCount, RelativeLayout layoutAbout, ImageView imageAvatar,
                                 RelativeLayout layoutCache,
                                 RelativeLayout layoutFeedback, RelativeLayout layoutPrivacy, TextView textLogout, RelativeLayout layoutAccount,
                                 TextView emailText, RelativeLayout layoutUpdate, RelativeLayout layoutClearCache, LayoutPlaceholderLoadingBinding placeholderLoading, RelativeLayout layoutTitle, TitleTextView titleTextView1) {
        super(_bindingComponent, root, localFieldCount);
        this.layoutAbout = layoutAbout;
        this.imageAvatar = imageAvatar;
        this.layoutCache = layoutCache;
        this.layoutFeedback = layoutFeedback;
        this.layoutPrivacy = layoutPrivacy;
        this.textLogout = textLogout;
        this.layoutAccount = layoutAccount;
        this.layoutUpdate = layoutUpdate;
        this.layoutClearCache = layoutClearCache;
        this.placeholderLoading = placeholderLoading;
        // Registers the placeholder with the base class as a child binding of this one.
        setContainedBinding(this.placeholderLoading);
    }

    /**
     * ActivitySettingBindingImpl stores the delegate, marks it dirty and requests a rebind.
     */
    public abstract void setViewDelegate(@Nullable SettingViewDelegate viewDelegate);

    @Nullable
    public SettingViewDelegate getViewDelegate() {
        return viewDelegate;
    }
}
