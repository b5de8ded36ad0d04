/*
 * Defines the abstract binding for a file-list row that shows a File item, with fixed references
 * to the row's eight views and the bound file. A concrete subclass passes the views through the
 * protected constructor and implements setFile to store a new file and rebind. getFile returns the
 * file last stored, or null before one is set.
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
import com.galvalin.baodao.ui.home.filelibrary.instans.File;

public abstract class AdapterRepositoryFileitemBinding extends ViewDataBinding {

    // 分割线
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TitleTextView fileName;
    // 未读
    @NonNull
    public final ImageView unreadDot;
    @NonNull
    public final TitleTextView fromUserName;
    // 大小
    @NonNull
    public final TitleTextView sizeInfo;
    @NonNull
    public final ConstraintLayout itemLayout;

    @Bindable
    protected File file;

    /**
     * Views are assigned to the fields of the same name in parameter order, so the subclass call
     * must list them in exactly this order.
     */
    protected AdapterRepositoryFileitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public abstract void setFile(@Nullable File file);

    @Nullable
    public File getFile() {
        return file;
    }
}
