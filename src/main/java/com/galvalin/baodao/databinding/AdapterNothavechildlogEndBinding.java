/*
 * Holds the four views vLine, ivTypeIcon, tvContent and tv of another list row that has no
 * bindable variable, so callers fill each view directly through the final fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNothavechildlogEndBinding extends ViewDataBinding {
    @NonNull
    public final View vLine;
    @NonNull
    public final ImageView ivTypeIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tv;

    /**
     * Receives views the subclass has already located and stores each once.
     */
    protected AdapterNothavechildlogEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View vLine
        , ImageView ivTypeIcon
        , TextView tvContent
        , TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLine = vLine;
        this.ivTypeIcon = ivTypeIcon;
        this.tvContent = tvContent;
        this.tv = tv;
    }
}
