/*
 * Base type for a log-info row that stores six views, one per constructor parameter, under fields
 * with other names. leftIcon is stored as btFilter, rightIcon as btShare2, contentLayout as
 * clInfo, titleText as info and timeText as tvInfo. setInfo is abstract, and this class declares
 * no field for the HaveChildLogRsp it receives.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHavechildlogInfoBinding extends ViewDataBinding {

    /**
     * Subclasses decide what happens with the value. No getter exists for it here.
     */
    public abstract void setInfo(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.HaveChildLogRsp info);

    protected AdapterHavechildlogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.galvalin.baodao.customview.TitleTextView titleText
        , android.widget.ImageView statusIcon
        , android.widget.TextView timeText
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. The shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btFilter = leftIcon;
        this.btShare2 = rightIcon;
        this.clInfo = contentLayout;
        this.info = titleText;
        this.statusIcon = statusIcon;
        this.tvInfo = timeText;
    }

    // views
    @NonNull
    public final android.widget.ImageView btFilter;
    @NonNull
    public final android.widget.ImageView btShare2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInfo;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView info;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView tvInfo;
}
