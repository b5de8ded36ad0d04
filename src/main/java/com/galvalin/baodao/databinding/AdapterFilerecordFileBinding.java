/*
 * Abstract row binding that stores one File in mFile and exposes the itemFileLl view; the
 * subclass's setFile stores the value and schedules the refresh of its texts.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.File;

public abstract class AdapterFilerecordFileBinding extends ViewDataBinding {
    @NonNull
    public final View itemFileLl;

    @Bindable
    protected File mFile;

    protected AdapterFilerecordFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View itemFileLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFileLl = itemFileLl;
    }

    /**
     * Implementations must assign mFile, because getFile reads only that field.
     */
    public abstract void setFile(@Nullable File file);

    @Nullable
    public File getFile() {
        return mFile;
    }
}
