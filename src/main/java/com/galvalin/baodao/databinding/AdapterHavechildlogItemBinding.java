/*
 * Abstract row binding that holds one PersonGroup and exposes sixteen views as four numbered sets,
 * each with a ConstraintLayout, a head ImageView, a status ImageView and a name TextView. The
 * subclass implements setGroup, and getGroup returns the stored mGroup. This class does not fill
 * the views from the group, so callers reach them through the public fields.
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

import com.galvalin.baodao.ui.home.record.mylog.instans.PersonGroup;

public abstract class AdapterHavechildlogItemBinding extends ViewDataBinding {
    /**
     * Fields that share a suffix form one set; index 1 through 4 matches the same index in the
     * other three field groups.
     */
    @NonNull
    public final ConstraintLayout clPerson1;
    @NonNull
    public final ConstraintLayout clPerson2;
    @NonNull
    public final ConstraintLayout clPerson3;
    @NonNull
    public final ConstraintLayout clPerson4;
    @NonNull
    public final ImageView ivHead1;
    @NonNull
    public final ImageView ivHead2;
    @NonNull
    public final ImageView ivHead3;
    @NonNull
    public final ImageView ivHead4;
    @NonNull
    public final ImageView ivStatus1;
    @NonNull
    public final ImageView ivStatus2;
    @NonNull
    public final ImageView ivStatus3;
    @NonNull
    public final ImageView ivStatus4;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvName4;

    /**
     * Read back by getGroup; implementations of setGroup must assign it.
     */
    @Bindable
    protected PersonGroup mGroup;

    protected AdapterHavechildlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clPerson1
        , ConstraintLayout clPerson2
        , ConstraintLayout clPerson3
        , ConstraintLayout clPerson4
        , ImageView ivHead1
        , ImageView ivHead2
        , ImageView ivHead3
        , ImageView ivHead4
        , ImageView ivStatus1
        , ImageView ivStatus2
        , ImageView ivStatus3
        , ImageView ivStatus4
        , TextView tvName1
        , TextView tvName2
        , TextView tvName3
        , TextView tvName4) {
        // Each argument is stored in the field of the same name; passing two arguments of the same
        // type in swapped order would silently swap the views, because the types still match.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPerson1 = clPerson1;
        this.clPerson2 = clPerson2;
        this.clPerson3 = clPerson3;
        this.clPerson4 = clPerson4;
        this.ivHead1 = ivHead1;
        this.ivHead2 = ivHead2;
        this.ivHead3 = ivHead3;
        this.ivHead4 = ivHead4;
        this.ivStatus1 = ivStatus1;
        this.ivStatus2 = ivStatus2;
        this.ivStatus3 = ivStatus3;
        this.ivStatus4 = ivStatus4;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
    }

    public abstract void setGroup(@Nullable PersonGroup group);

    @Nullable
    public PersonGroup getGroup() {
        return mGroup;
    }
}
