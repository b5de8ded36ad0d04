/*
 * Declares the views and the two bindable inputs of the edit-plan details screen for a subclass
 * that supplies the setters. The constructor receives the looked-up views and stores them in
 * public final fields, while the abstract setPlanBean and setDelegate leave storing the plan data
 * and delegate to the subclass. The getters only return the fields, so they stay null until
 * something assigns them.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editplan.editplanindetails.EditPlanDetailsViewDelegate;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class ActivityEditPlanDetailsBinding extends ViewDataBinding {

    @Bindable
    protected PlanRsp.PlanBean planBean;

    /**
     * Assigned through the subclass's setDelegate; getDelegate returns it as is.
     */
    @Bindable
    protected EditPlanDetailsViewDelegate delegate;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TitleTextView toolbarTitle;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TitleEditText nameEdit;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingPlaceholder;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TitleTextView titleTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewFive;

    /**
     * Views are matched by position, not by name: startText becomes titleText, headerLayout
     * becomes topLayout and contentLayout becomes bottomLayout, while the parameters named
     * topLayout and bottomLayout are not the ones stored. Callers must pass views in exactly this
     * order.
     */
    protected ActivityEditPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView startText
        , TextView endText
        , ImageView backImage
        , ImageView deleteImage
        , ImageView editImage
        , RelativeLayout headerLayout
        , RelativeLayout contentLayout
        , TitleTextView titleView
        , ImageView clearImage
        , ConstraintLayout rootLayout
        , TitleEditText contentEdit
        , FrameLayout firstFrame
        , FrameLayout secondFrame
        , FrameLayout thirdFrame
        , FrameLayout fourthFrame
        , FrameLayout fifthFrame
        , LinearLayout buttonLayout
        , LayoutPlaceholderLoadingBinding loadingLayout
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , ImageView fourthIcon
        , ImageView saveImage
        , RelativeLayout topLayout
        , TextView hintText
        , TextView dateText
        , TextView timeText
        , TextView countText
        , TitleTextView typeTitle
        , TextView remarkText
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , View firstDivider
        , View secondDivider
        , View thirdDivider
        , View fourthDivider
        , View fifthDivider
        , RelativeLayout bottomLayout
        , View bottomView
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = startText;
        this.subtitleText = endText;
        this.leftIcon = backImage;
        this.rightIcon = deleteImage;
        this.arrowIcon = editImage;
        this.topLayout = headerLayout;
        this.bottomLayout = contentLayout;
        this.toolbarTitle = titleView;
        this.closeButton = clearImage;
        this.nameEdit = contentEdit;
        this.frameOne = firstFrame;
        this.frameTwo = secondFrame;
        this.frameThree = thirdFrame;
        this.frameFour = fourthFrame;
        this.frameFive = fifthFrame;
        this.loadingPlaceholder = loadingLayout;
        // Links the included loading binding to this one so it is handled as part of this binding.
        setContainedBinding(this.loadingPlaceholder);
        this.imageOne = firstIcon;
        this.imageTwo = secondIcon;
        this.imageThree = thirdIcon;
        this.imageFour = fourthIcon;
        // textOne and textTwo come from dateText and timeText, and textThree to textFive from the
        // three label parameters.
        this.textOne = dateText;
        this.textTwo = timeText;
        this.titleTwo = typeTitle;
        this.textThree = firstLabel;
        this.textFour = secondLabel;
        this.textFive = thirdLabel;
        // The five View fields come from the divider parameters in the same order.
        this.viewOne = firstDivider;
        this.viewTwo = secondDivider;
        this.viewThree = thirdDivider;
        this.viewFour = fourthDivider;
        this.viewFive = fifthDivider;
    }
    /**
     * Declared abstract, so the concrete binding decides how the value is stored and applied;
     * getPlanBean only reads planBean.
     */
    public abstract void setPlanBean(@Nullable PlanRsp.PlanBean planBean);

    public abstract void setDelegate(@Nullable EditPlanDetailsViewDelegate delegate);

    /**
     * Returns null until planBean has been assigned.
     */
    @Nullable
    public PlanRsp.PlanBean getPlanBean() {
        return planBean;
    }

    @Nullable
    public EditPlanDetailsViewDelegate getDelegate() {
        return delegate;
    }
}
