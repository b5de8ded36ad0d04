/*
 * Declares the views of a file-list row and the NoTypeFile shown in it. Subclasses implement
 * setNotypeFile, which writes mFile, and getNotypeFile returns that same field.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.addcasetype.instans.NoTypeFile;

public abstract class AdapterNotypefileItemBinding extends ViewDataBinding {

    /**
     * Named mFile but reached through setNotypeFile and getNotypeFile; null until a file is set.
     */
    @Bindable
    protected NoTypeFile mFile;
    /**
     * Receives whatever view the subclass passes first; in the implementation shown that is the
     * view with id bgCheck, which has no binding expression.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final ImageView fileIconView;
    @NonNull
    public final TitleTextView fromUserNameView;
    @NonNull
    public final TitleTextView sizeInfoView;

    protected AdapterNotypefileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ImageView checkBox, ImageView fileIconView, TitleTextView fromUserNameView, TitleTextView sizeInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.checkBox = checkBox;
        this.fileIconView = fileIconView;
        this.fromUserNameView = fromUserNameView;
        this.sizeInfoView = sizeInfoView;
    }
    public abstract void setNotypeFile(@Nullable NoTypeFile NoTypeFile);

    @Nullable
    public NoTypeFile getNotypeFile() {
        return mFile;
    }
}
