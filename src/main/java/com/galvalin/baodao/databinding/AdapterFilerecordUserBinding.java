/*
 * Abstract item binding for a case row that exposes five views publicly and stores one Case in
 * caseInfo; setCase is left to the subclass, and getCase reads the stored field back.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.filerecord.instans.Case;

public abstract class AdapterFilerecordUserBinding extends ViewDataBinding {
    /**
     * All five views are final and set once in the constructor, so callers can use them without
     * waiting for a binding pass.
     */
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TitleTextView nameView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final View unreadView;
    @NonNull
    public final ConstraintLayout itemFrplAdd;

    @Bindable
    protected Case caseInfo;

    protected AdapterFilerecordUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , TitleTextView nameView
        , TextView infoView
        , View unreadView
        , ConstraintLayout itemFrplAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.infoView = infoView;
        this.unreadView = unreadView;
        this.itemFrplAdd = itemFrplAdd;
    }

    /**
     * Implementations must write caseInfo, the field that getCase returns.
     */
    public abstract void setCase(@Nullable Case caseInfo);

    @Nullable
    public Case getCase() {
        return caseInfo;
    }
}
