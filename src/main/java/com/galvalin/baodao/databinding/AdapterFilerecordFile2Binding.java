/*
 * Abstract row binding that stores one FileVO in mFile and exposes the vp view; the subclass's
 * setFile stores the file and schedules the text refresh.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.recorddetails.instans.FileVO;

public abstract class AdapterFilerecordFile2Binding extends ViewDataBinding {
    /**
     * Found through its vp id, and public so code outside the binding can use it directly.
     */
    @NonNull
    public final View vp;

    @Bindable
    protected FileVO mFile;

    protected AdapterFilerecordFile2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vp = vp;
    }

    public abstract void setFile(@Nullable FileVO file);

    @Nullable
    public FileVO getFile() {
        return mFile;
    }
}
