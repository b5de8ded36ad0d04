/*
 * Declares the view handles and the two bindable variables, customer and delegate, for an
 * edit-customer layout, and leaves the variable setters and binding logic to a subclass. The
 * constructor receives views that are already resolved and copies them into public final fields.
 * It also attaches the included loading placeholder binding as a child of this binding. The
 * getters return whatever the subclass's setters stored, and null until then.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer;
import com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewDelegate;

public abstract class ActivityEditCustomerBinding extends ViewDataBinding {

    @Bindable
    protected Customer mCustomer;
    /**
     * Read back by getDelegate; it holds null until a subclass assigns it.
     */
    @Bindable
    protected EditCustomerViewDelegate mDelegate;


    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView fifthIconImage;
    @NonNull
    public final ImageView firstIconImage;
    @NonNull
    public final RelativeLayout firstRowLayout;
    @NonNull
    public final ImageView fourthIconImage;
    @NonNull
    public final RelativeLayout secondRowLayout;
    @NonNull
    public final ImageView secondIconImage;
    @NonNull
    public final RelativeLayout thirdRowLayout;
    @NonNull
    public final ImageView thirdIconImage;

    @NonNull
    public final TitleTextView titleTextView;
    @NonNull
    public final RelativeLayout fourteenthRowLayout;
    @NonNull
    public final RelativeLayout fifthRowLayout;

    @NonNull
    public final RelativeLayout fourthRowLayout;
    @NonNull
    public final RelativeLayout sixthRowLayout;
    @NonNull
    public final RelativeLayout eighthRowLayout;
    @NonNull
    public final RelativeLayout ninthRowLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Binding of the included loading placeholder layout rather than a plain view; the constructor
     * attaches it as a contained binding.
     */
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderBinding;
    @NonNull
    public final RelativeLayout seventhRowLayout;

    @NonNull
    public final TitleEditText titleEditText;
    
    @NonNull
    public final RelativeLayout thirteenthRowLayout;
    @NonNull
    public final RelativeLayout tenthRowLayout;
    @NonNull
    public final RelativeLayout eleventhRowLayout;
    @NonNull
    public final RelativeLayout twelfthRowLayout;
    @NonNull
    public final RelativeLayout fifteenthRowLayout;


    /**
     * Several parameters share a type, so a caller that swaps two of them still compiles but binds
     * the wrong views; the order has to match the layout's slots exactly.
     */
    protected ActivityEditCustomerBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,


                                          RelativeLayout firstRowLayout,
                                          RelativeLayout secondRowLayout,
                                          ImageView avatarImage,
                                          RelativeLayout thirdRowLayout,
                                          RelativeLayout fourthRowLayout,
                                          RelativeLayout fifthRowLayout,
                                          RelativeLayout sixthRowLayout,
                                          RelativeLayout seventhRowLayout,
                                          RelativeLayout eighthRowLayout,
                                          RelativeLayout ninthRowLayout,
                                          RelativeLayout tenthRowLayout,

                                          TitleTextView titleTextView,

                                          RelativeLayout eleventhRowLayout,
                                          RelativeLayout twelfthRowLayout,
                                          RelativeLayout thirteenthRowLayout,

                                          RelativeLayout fourteenthRowLayout,
                                          RelativeLayout fifteenthRowLayout,

                                          TitleEditText titleEditText,
                                          ConstraintLayout contentLayout,
                                          LayoutPlaceholderLoadingBinding placeholderLoadingBinding,
                                          RelativeLayout firstLinearLayout,
                                          TextView categoryTextView,
                                          TitleTextView titleTextView2,
                                          ImageView firstIconImage,
                                          ImageView secondIconImage,
                                          ImageView thirdIconImage,
                                          ImageView fourthIconImage,
                                          ImageView fifthIconImage
    ) {
        // localFieldCount sizes the base class's table of observed fields, so it must match the
        // number of local field ids the subclass uses.
        super(bindingComponent, root, localFieldCount);


        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.avatarImage = avatarImage;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.eighthRowLayout = eighthRowLayout;
        this.ninthRowLayout = ninthRowLayout;
        this.tenthRowLayout = tenthRowLayout;
        this.titleTextView = titleTextView;
        this.eleventhRowLayout = eleventhRowLayout;
        this.twelfthRowLayout = twelfthRowLayout;
        this.thirteenthRowLayout = thirteenthRowLayout;
        this.fourteenthRowLayout = fourteenthRowLayout;
        this.fifteenthRowLayout = fifteenthRowLayout;
        this.titleEditText = titleEditText;
        this.contentLayout = contentLayout;
        this.placeholderBinding = placeholderLoadingBinding;
        // Links the included binding to this one so its rebind requests go through this binding.
        // It comes after the assignment because the field is what is passed.
        setContainedBinding(this.placeholderBinding);

        this.firstIconImage = firstIconImage;
        this.secondIconImage = secondIconImage;
        this.thirdIconImage = thirdIconImage;
        this.fourthIconImage = fourthIconImage;
        this.fifthIconImage = fifthIconImage;
    }

    /**
     * Implemented by the subclass; getCustomer only returns mCustomer, so an implementation has to
     * assign that field for the getter to see the value.
     */
    public abstract void setCustomer(@Nullable Customer customer);

    /**
     * Same contract as setCustomer, for mDelegate and getDelegate.
     */
    public abstract void setDelegate(@Nullable EditCustomerViewDelegate delegate);

    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }

    @Nullable
    public EditCustomerViewDelegate getDelegate() {
        return mDelegate;
    }
}
