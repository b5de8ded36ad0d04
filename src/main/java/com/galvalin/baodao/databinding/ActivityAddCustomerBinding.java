/*
 * Declares the add-customer screen's binding surface: view references handed in by a subclass
 * constructor, an included placeholder-loading binding, and two bindable variables, addressBook
 * and viewDelegate, whose abstract setters a subclass implements. The constructor keeps only some
 * of its view parameters, each in the field assigned from it, and drops the rest. Callers reach
 * views through the public final fields and read the bound address book through getAddressBook.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {

    /**
     * This class never assigns it; getAddressBook returns whatever a subclass stored, or null.
     */
    @Bindable
    protected AddressBookDTO addressBook;
    /**
     * Protected and without a getter here, so only this package and subclasses can read it.
     */
    @Bindable
    protected com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate;

    /**
     * Fields are filled from arguments by position, not by matching names. For example,
     * tagListEdit takes the phoneLabel argument, phoneLabel takes jobEdit, companyLabel takes
     * addressEdit, and contentLayout takes rootLayout. Parameters such as iconScrollerLayout,
     * extraLabel, phoneBound, tagEdit and genderEdit are not stored.
     */
    protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View iconScrollerLayout,
                                         android.widget.TextView backButton, android.widget.ImageView avatarImage, com.galvalin.baodao.customview.TitleTextView titleView,
                                         com.galvalin.baodao.customview.TitleTextView subtitleView, android.widget.EditText nameEdit, android.widget.EditText phoneEdit,
                                         android.widget.TextView phoneLabel, android.widget.EditText emailEdit, android.widget.TextView emailLabel,
                                         android.widget.EditText companyEdit, android.widget.EditText addressEdit, android.widget.TextView addressLabel,
                                         android.widget.EditText remarkEdit, android.widget.TextView remarkLabel, android.widget.EditText jobEdit,
                                         android.widget.EditText sourceEdit, android.widget.EditText birthdayEdit, com.galvalin.baodao.customview.TitleEditText titleEdit,
                                         android.widget.EditText extraEdit, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                         com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading, android.widget.TextView phoneBound,
                                         android.widget.ImageView icon1, android.widget.ImageView icon2, android.widget.RelativeLayout icon3, android.widget.TextView tagEdit,
                                         android.widget.TextView genderEdit, android.widget.TextView ageEdit, android.widget.TextView icon2Str,
                                         com.galvalin.baodao.customview.TitleTextView extraLabel,
                                         android.view.View icon3Nexus, android.view.View tagRootLayout, android.view.View icon4,
                                         android.widget.ImageView iconTypeImage2, android.widget.ImageView iconTypeImage3,
                                         android.widget.ImageView iconTypeImage4, android.widget.ImageView iconTypeImage5) {
        // _localFieldCount sizes the base class's table of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.avatarTitle = titleView;
        this.avatarSubtitle = subtitleView;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.tagListEdit = phoneLabel;
        this.emailEdit = emailEdit;
        this.emailLabel = emailLabel;
        this.companyEdit = companyEdit;
        this.companyLabel = addressEdit;
        this.nameLabel = addressLabel;
        this.titleListEdit = remarkEdit;
        this.tagListEdit2 = remarkLabel;
        this.phoneLabel = jobEdit;
        this.jobEdit = sourceEdit;
        // provinceEdit holds the birthdayEdit argument, and wechatEdit on the line below holds
        // extraEdit.
        this.provinceEdit = birthdayEdit;
        this.titleEdit = titleEdit;
        this.wechatEdit = extraEdit;
        this.contentLayout = rootLayout;
        this.loading = placeholderLoading;
        // Makes loading a child of this binding, so its rebinds are scheduled through this one.
        setContainedBinding(this.loading);
        this.icon1 = icon1;
        // icon2 to icon5 come from the iconTypeImage2 to iconTypeImage5 arguments; the icon2,
        // icon3 and icon4 parameters are not kept.
        this.icon2 = iconTypeImage2;
        this.icon3 = iconTypeImage3;
        this.icon4 = iconTypeImage4;
        this.icon5 = iconTypeImage5;
    }

    public abstract void setAddressBook(@Nullable AddressBookDTO AddressBook);

    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate);

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TitleTextView avatarTitle;

    @NonNull
    public final TitleTextView avatarSubtitle;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    /**
     * Holds the TextView passed as phoneLabel.
     */
    @NonNull
    public final TextView tagListEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText companyEdit;

    /**
     * An EditText, taken from the addressEdit argument.
     */
    @NonNull
    public final EditText companyLabel;

    /**
     * Holds the TextView passed as addressLabel.
     */
    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText titleListEdit;

    @NonNull
    public final TextView tagListEdit2;

    /**
     * An EditText, taken from the jobEdit argument.
     */
    @NonNull
    public final EditText phoneLabel;

    @NonNull
    public final EditText jobEdit;

    @NonNull
    public final EditText provinceEdit;

    @NonNull
    public final TitleEditText titleEdit;

    @NonNull
    public final EditText wechatEdit;

    /**
     * The ConstraintLayout passed as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LayoutPlaceholderLoadingBinding loading;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    /**
     * Returns the field as is, so the result is null until something assigns it.
     */
    @Nullable
    public AddressBookDTO getAddressBook() {
        return addressBook;
    }
}
