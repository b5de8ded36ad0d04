/*
 * Base for a row binding that holds a filerecord Content. The subclass copies its text and
 * visibility flag onto a single TextView, and getContent returns what was last set, or null.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.filerecord.instans.Content;

public abstract class AdapterFilerecordContentBinding extends ViewDataBinding {

    @Bindable
    protected Content mContent;

    protected AdapterFilerecordContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContent(@Nullable Content content);

    @Nullable
    public Content getContent() {
        return mContent;
    }
}
