/*
 * Declares the views and the delegate variable of the edit-simple-info screen; a subclass supplies
 * setDelegate, and the constructor keeps five of the passed views as public fields.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoViewDelegate;

public abstract class ActivityEditSimpleInfoBinding extends ViewDataBinding {

    @Bindable
    protected EditSimpleInfoViewDelegate mDelegate;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;

    @NonNull
    public final TitleTextView titleText;

    /**
     * Arguments are taken by position: the nameText parameter becomes actionText, and headerLayout
     * and titleLayout are received but not kept in fields.
     */
    protected ActivityEditSimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , RelativeLayout headerLayout
        , TextView nameText
        , EditText inputEdit
        , LayoutPlaceholderLoadingBinding placeholder
        , RelativeLayout titleLayout
        , TitleTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.actionText = nameText;
        this.inputEdit = inputEdit;
        this.placeholder = placeholder;
        // Links the included placeholder binding to this one so it is handled as part of this
        // binding.
        setContainedBinding(this.placeholder);
        this.titleText = titleText;
    }
    public abstract void setDelegate(@Nullable EditSimpleInfoViewDelegate delegate);

    /**
     * Returns mDelegate, which stays null until something assigns it.
     */
    @Nullable
    public EditSimpleInfoViewDelegate getDelegate() {
        return mDelegate;
    }
}
