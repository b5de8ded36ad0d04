/*
 * Base type for a TagRsp row framed by frameLayout: it keeps that view, found by id, and the
 * current TagRsp for the subclass to bind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.editsum.instans.TagRsp;

public abstract class AdapterAddtagItem1Binding extends ViewDataBinding {
    @NonNull
    public final View frameLayout;

    @Bindable
    protected TagRsp mTagRsp;

    protected AdapterAddtagItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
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
