/*
 * Declares the base for a file row binding. It keeps the bindable File and exposes the icon image
 * and the size-info text view to outside code, and the implementation supplies these views from
 * its mapped array.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.File;

public abstract class AdapterUploadsendfileFileitemBinding extends ViewDataBinding {
    @Bindable
    protected File mFile;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TitleTextView fileInfoText;

    protected AdapterUploadsendfileFileitemBinding(Object bindingComponent, View root,
        int localFieldCount
        , ImageView fileIconSelect
        , ImageView fileIcon
        , TitleTextView fileInfoText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fileIcon = fileIcon;
        this.fileInfoText = fileInfoText;
    }

}
