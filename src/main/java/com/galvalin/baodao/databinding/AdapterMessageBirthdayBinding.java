/*
 * Base type for the birthday message row binding. It exposes seven views as final fields set once
 * by the constructor: tvNG, tvBirth, tvAge and tvDays as TextViews, and dateText, avatar and
 * tvDays2 as plain Views. It also holds the Birthday passed to the subclass's setBirthday. The
 * subclass binds only the name, so these exposed views are for callers to fill.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.message.instans.Birthday;

public abstract class AdapterMessageBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNG;
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final View dateText;
    @NonNull
    public final View avatar;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final View tvDays2;

    @Bindable
    protected Birthday mBirthday;

    protected AdapterMessageBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNG
        , TextView tvBirth
        , View dateText
        , View avatar
        , TextView tvAge
        , TextView tvDays
        , View tvDays2) {
        // The subclass passes slots 1 to 7 in parameter order; the three View-typed parameters
        // accept any view, so a mismatch there raises no error.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNG = tvNG;
        this.tvBirth = tvBirth;
        this.dateText = dateText;
        this.avatar = avatar;
        this.tvAge = tvAge;
        this.tvDays = tvDays;
        this.tvDays2 = tvDays2;
    }

    public abstract void setBirthday(@Nullable Birthday birthday);

    @Nullable
    public Birthday getBirthday() {
        // Returns null until setBirthday is first called.
        return mBirthday;
    }
}
