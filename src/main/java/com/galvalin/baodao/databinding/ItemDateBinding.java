/*
 * Holds the two views of a date item, an image and a time text, with no bound variable. The
 * constructor stores them in public final fields for other code to fill.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView time;

    protected ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView img
        , TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.time = time;
    }
}
