/*
 * Base for the profile header binding. It exposes six ImageViews and seven plain Views found by
 * id, and holds the UserBean set through setUserBean. The subclass stores the bean, writes the
 * avatar image and six text views from it, and requests a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.instans.UserBean;

public abstract class AdapterMineInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView editProfileIcon;
    @NonNull
    public final ImageView vipBadge;
    /**
     * Typed as View here but cast to ImageView when the avatar image is bound, so the layout view
     * under this id must be an ImageView.
     */
    @NonNull
    public final View avatar;
    @NonNull
    public final View spaceText;
    @NonNull
    public final View editUpgradeText;
    @NonNull
    public final View editTrainerText;
    @NonNull
    public final View vipExplainIcon;
    @NonNull
    public final View trainerExplainIcon;
    @NonNull
    public final View bgSize2;

    @Bindable
    protected UserBean mUserBean;

    protected AdapterMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , ImageView iconFourth
        , ImageView editProfileIcon
        , ImageView vipBadge
        , View avatar
        , View spaceText
        , View editUpgradeText
        , View editTrainerText
        , View vipExplainIcon
        , View trainerExplainIcon
        , View bgSize2) {
        // Each argument comes from the slot of the same order in the mapped bindings array, 1 to
        // 13.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.editProfileIcon = editProfileIcon;
        this.vipBadge = vipBadge;
        this.avatar = avatar;
        this.spaceText = spaceText;
        this.editUpgradeText = editUpgradeText;
        this.editTrainerText = editTrainerText;
        this.vipExplainIcon = vipExplainIcon;
        this.trainerExplainIcon = trainerExplainIcon;
        this.bgSize2 = bgSize2;
    }

    public abstract void setUserBean(@Nullable UserBean userBean);

    @Nullable
    public UserBean getUserBean() {
        // Null until setUserBean is first called.
        return mUserBean;
    }
}
