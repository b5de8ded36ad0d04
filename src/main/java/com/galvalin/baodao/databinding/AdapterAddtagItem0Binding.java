/*
 * Base type for a TagRsp row: it keeps the container view found by id and the current TagRsp for
 * the subclass to bind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.editsum.instans.TagRsp;

public abstract class AdapterAddtagItem0Binding extends ViewDataBinding {
    @NonNull
    public final View container;

    @Bindable
    protected TagRsp mTagRsp;

    protected AdapterAddtagItem0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Implementations store the value in mTagRsp, which getTagRsp returns; it stays null until
     * set.
     */
    public abstract void setTagRsp(@Nullable TagRsp tagRsp);

    @Nullable
    public TagRsp getTagRsp() {
        return mTagRsp;
    }
}
