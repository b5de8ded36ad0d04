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

/**
 * Base for the edit-plan details binding. It exposes views to callers and holds a bindable plan
 * bean and delegate, whose setters a subclass implements.
 */
public abstract class ActivityEditPlanDetailsBinding extends ViewDataBinding {

    /**
     * Both bindable fields may be null, and their setters accept null.
     */
    @Bindable
    protected PlanRsp.PlanBean planBean;

    @Bindable
    protected EditPlanDetailsViewDelegate delegate;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TitleTextView titleView;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final TitleEditText contentEdit;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    @NonNull
    public final FrameLayout fifthFrame;

    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingPlaceholder;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TitleTextView typeTitle;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final View fifthDivider;

    /**
     * All arguments are positional and must keep this exact order, because a subclass passes them
     * by index from its bindings array. Not every argument is kept in a field. _localFieldCount
     * goes to ViewDataBinding and fixes how many observed fields a subclass may register.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
        this.endText = endText;
        this.backImage = backImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.clearImage = clearImage;
        this.contentEdit = contentEdit;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.loadingPlaceholder = loadingLayout;
        // Registers loadingLayout as a child of this binding, so its rebind requests are routed
        // through this one. It must come after the assignment above because it reads the field.
        setContainedBinding(this.loadingPlaceholder);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.typeTitle = typeTitle;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
    }
    /**
     * Null is accepted.
     */
    public abstract void setPlanBean(@Nullable PlanRsp.PlanBean planBean);

    public abstract void setDelegate(@Nullable EditPlanDetailsViewDelegate delegate);
}
