/*
 * Base of the scan screen binding: it keeps the back image, the included loading placeholder
 * binding and the top container as public fields, and holds a bindable ScanCodeViewDelegate that
 * concrete bindings set through setDelegate and callers read back through getDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.scan.ScanCodeViewDelegate;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    @NonNull
    public final ConstraintLayout topLayout;

    @Bindable
    protected ScanCodeViewDelegate delegate;

    protected ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TextView header, ImageView ivLamp, SurfaceView preview,
        ImageView ivCode, LayoutPlaceholderLoadingBinding placeholderLoading,
        ConstraintLayout container, RelativeLayout prompt, TitleTextView promptTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backIcon;
        this.placeholderLoading = placeholderLoading;
        // Links the included placeholder binding to this binding as its container.
        setContainedBinding(this.placeholderLoading);
        this.topLayout = container;
    }

    /**
     * Left to the concrete binding; getDelegate below returns the protected field, which is null
     * until something assigns it.
     */
    public abstract void setDelegate(@Nullable ScanCodeViewDelegate delegate);

    @Nullable
    public ScanCodeViewDelegate getDelegate() {
        return delegate;
    }
}
