/*
 * Declares what the file-chooser screen's binding exposes: the back icon, the refresh layout, the
 * included loading placeholder, and a bindable MyFileChooseViewDelegate read through getDelegate.
 * ActivityMyFileChooseBindingImpl supplies the setter and the binding logic.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewDelegate;

public abstract class ActivityMyFileChooseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected MyFileChooseViewDelegate delegate;
    protected ActivityMyFileChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TextView pathText, LayoutPlaceholderLoadingBinding placeholder,
        SmartRefreshLayout refreshLayout, RelativeLayout titleLayout, TitleTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.placeholder = placeholder;
        // Registers the included placeholder as a child binding, so it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.placeholder);
        this.refreshLayout = refreshLayout;
    }
    /**
     * The Impl stores the value, sets its delegate bit and requests a rebind.
     */
    public abstract void setDelegate(@Nullable MyFileChooseViewDelegate delegate);

    @Nullable
    public MyFileChooseViewDelegate getDelegate() {
        return delegate;
    }
}
