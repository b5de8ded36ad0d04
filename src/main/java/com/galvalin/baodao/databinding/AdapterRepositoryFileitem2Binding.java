/*
 * Defines the abstract binding for a file-list row that shows a FileInDatum item. It holds fixed
 * references to the row's eight views and to the bound item. A concrete subclass supplies the
 * views through the protected constructor and implements setFileInDatum to store a new item and
 * trigger a rebind. Code that needs a particular view uses the public fields directly, and
 * getFileInDatum returns the item the subclass last stored, or null before one is set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDatum;

public abstract class AdapterRepositoryFileitem2Binding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TitleTextView fileName;
    @NonNull
    public final ImageView unreadDot;
    @NonNull
    public final TitleTextView fromUserName;
    @NonNull
    public final TitleTextView sizeInfo;
    @NonNull
    public final ConstraintLayout itemLayout;

    @Bindable
    protected FileInDatum fileInDatum;

    /**
     * Each view argument fills the field of the same name, so the subclass must pass its views in
     * exactly this order.
     */
    protected AdapterRepositoryFileitem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                               View dividerView,
                                               ImageView checkBox,
                                               ImageView fileIcon,
                                               TitleTextView fileName,
                                               ImageView unreadDot,
                                               TitleTextView fromUserName,
                                               TitleTextView sizeInfo,
                                               ConstraintLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.checkBox = checkBox;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.unreadDot = unreadDot;
        this.fromUserName = fromUserName;
        this.sizeInfo = sizeInfo;
        this.itemLayout = itemLayout;
    }
    public abstract void setFileInDatum(@Nullable FileInDatum fileInDatum);

    @Nullable
    public FileInDatum getFileInDatum() {
        return fileInDatum;
    }
}
