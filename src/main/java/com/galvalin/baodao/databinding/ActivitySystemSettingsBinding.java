/*
 * Declares the settings screen binding's public view references and its bindable view delegate,
 * leaving setViewDelegate to a concrete subclass. The constructor receives the mapped views, keeps
 * the back button, the switch and the included placeholder binding, and attaches the placeholder
 * as a contained binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.galvalin.baodao.ui.systemsettings.SystemSettingsViewDelegate;

public abstract class ActivitySystemSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final SwitchButton switchButton;
    /**
     * Protected so a concrete setViewDelegate can assign it; getViewDelegate returns it as is,
     * null until set.
     */
    @Bindable
    protected SystemSettingsViewDelegate mViewDelegate;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    protected ActivitySystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backButton, android.widget.TextView textView, com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, android.widget.RelativeLayout rlTakeOfficePicContainer, com.galvalin.baodao.customview.TitleTextView tvTakeOfficePic, com.kyleduo.switchbutton.SwitchButton switchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.switchButton = switchButton;
        this.placeholderLoading = PlaceholderLoading;
        // Registers the included binding as contained in this one, linking the two for rebinding.
        setContainedBinding(this.placeholderLoading);
    }

    public abstract void setViewDelegate(@Nullable SystemSettingsViewDelegate viewDelegate);

    @Nullable
    public SystemSettingsViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
