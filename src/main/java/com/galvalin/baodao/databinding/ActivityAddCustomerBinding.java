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

/**
 * Base for the add-customer layout binding. It holds the view references and the two bindable
 * variables, addressBook and viewDelegate. Subclasses implement the setters and the rebinding.
 */
public abstract class ActivityAddCustomerBinding extends ViewDataBinding {

    @Bindable
    protected AddressBookDTO mAddressBook;
    @Bindable
    protected com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate mViewDelegate;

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
        // _localFieldCount is the number of observable slots the subclass tracks through
        // onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.phoneLabel = phoneLabel;
        this.emailEdit = emailEdit;
        this.emailLabel = emailLabel;
        this.companyEdit = companyEdit;
        this.addressEdit = addressEdit;
        this.addressLabel = addressLabel;
        this.remarkEdit = remarkEdit;
        this.remarkLabel = remarkLabel;
        this.jobEdit = jobEdit;
        this.sourceEdit = sourceEdit;
        this.birthdayEdit = birthdayEdit;
        this.titleEdit = titleEdit;
        this.extraEdit = extraEdit;
        this.rootLayout = rootLayout;
        this.placeholderLoading = placeholderLoading;
        // Registers the included placeholder as a child binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.placeholderLoading);
        this.icon1 = icon1;
        this.iconTypeImage2 = iconTypeImage2;
        this.iconTypeImage3 = iconTypeImage3;
        this.iconTypeImage4 = iconTypeImage4;
        this.iconTypeImage5 = iconTypeImage5;
    }

    public abstract void setAddressBook(@Nullable AddressBookDTO AddressBook);

    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate);

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TitleTextView titleView;

    @NonNull
    public final TitleTextView subtitleView;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText companyEdit;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final EditText jobEdit;

    @NonNull
    public final EditText sourceEdit;

    @NonNull
    public final EditText birthdayEdit;

    @NonNull
    public final TitleEditText titleEdit;

    @NonNull
    public final EditText extraEdit;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the binding of the included loading layout, not a view. It is bound through this
     * binding.
     */
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderLoading;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView iconTypeImage2;

    @NonNull
    public final ImageView iconTypeImage3;

    @NonNull
    public final ImageView iconTypeImage4;

    @NonNull
    public final ImageView iconTypeImage5;

}
