/*
 * Abstract base for the group-setting screen binding. It holds public final references to the
 * views an implementation captures, plus the bindable delegate that subclasses set through
 * setDelegate. The constructor stores the views and registers the included loading placeholder as
 * a contained binding of this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate;

public abstract class ActivityGroupSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TitleTextView commintText;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RelativeLayout optionLayout;
    @NonNull
    public final TitleTextView confirmText;
    @NonNull
    public final TitleEditText nameEdit;
    @NonNull
    public final FrameLayout savingLayout;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;
    @NonNull
    public final RecyclerView personList;
    /**
     * Assigned by the subclass's setDelegate, which also notifies property id 1.
     */
    @Bindable
    protected GroupSettingViewDelegate mDelegate;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and the view
     * arguments come from the array that its mapBindings call fills.
     */
    protected ActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addText
        , ImageView backImage
        , TitleTextView commintText
        , RelativeLayout menuLayout
        , ConstraintLayout headerLayout
        , RelativeLayout optionLayout
        , TitleTextView confirmText
        , TitleEditText nameEdit
        , FrameLayout savingLayout
        , LayoutPlaceholderLoadingBinding placeholderLoading
        , RecyclerView personList
        , RelativeLayout relativeLayout
        , TextView titleText
        , TitleTextView topTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.commintText = commintText;
        this.menuLayout = menuLayout;
        this.headerLayout = headerLayout;
        this.optionLayout = optionLayout;
        this.confirmText = confirmText;
        this.nameEdit = nameEdit;
        this.savingLayout = savingLayout;
        this.placeholderLoading = placeholderLoading;
        // Marks the include as a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.placeholderLoading);
        this.personList = personList;
    }
    public abstract void setDelegate(@Nullable com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate delegate);

    /**
     * Returns whatever setDelegate last stored; it is null until a delegate is set.
     */
    @Nullable
    public com.galvalin.baodao.ui.groupmanagement.GroupSettingViewDelegate getDelegate() {
        return mDelegate;
    }
}
