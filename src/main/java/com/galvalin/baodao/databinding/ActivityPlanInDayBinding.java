/*
 * Declares the typed view fields and the bindable delegate for the plan-in-day screen, while a
 * subclass supplies setDelegate and the rebind logic. The constructor receives the mapped views
 * and stores the ones it exposes as public final fields. It also registers the included
 * placeholder as a contained binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.planinday.PlanInDayViewDelegate;

public abstract class ActivityPlanInDayBinding extends ViewDataBinding {

    @Bindable
    protected PlanInDayViewDelegate mDelegate;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCalendar;
    /**
     * The included loading layout's own binding, passed to the constructor as loadingLayout.
     */
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;
    @NonNull
    public final TitleTextView tvTitle;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutCalendar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final View viewDivider;

    /**
     * Holds the constructor argument layoutMain, so the field name and the parameter name differ.
     */
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final FrameLayout flOne;
    @NonNull
    public final FrameLayout flTwo;
    @NonNull
    public final FrameLayout flThree;
    @NonNull
    public final FrameLayout flFour;
    @NonNull
    public final EditText etInput;
    /**
     * Set from the rvAgenda argument.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewBottom;


    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this order.
     * Several share a type (ImageView, FrameLayout, View), and a swap would still compile but wire
     * the wrong view to a field.
     */
    protected ActivityPlanInDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, ImageView ivAdd, ImageView ivCalendar, TextView tvDate, TextView tvWeek,
                                       ConstraintLayout layoutTop, TitleTextView tvTitle, ImageView ivPrev, ImageView ivNext, ImageView ivSearch,
                                       @NonNull CalendarView calender, @NonNull CalendarLayout agenda,
                                       View viewDivider, ConstraintLayout layoutCalendar, ConstraintLayout layoutMain, EditText etInput, FrameLayout flOne, FrameLayout flTwo, FrameLayout flThree, FrameLayout flFour,
                                       LayoutPlaceholderLoadingBinding loadingLayout, ConstraintLayout layoutLoading,
                                       @NonNull LinearLayout layoutTitle,
                                       @NonNull TitleTextView tvTitleOnTitleView, @NonNull ImageView ivPinOnTitleView, RecyclerView rvAgenda, @NonNull RelativeLayout layoutTool,
                                       @NonNull TitleTextView btnSure, @NonNull TextView tvDate1, View viewDivider1, View viewBottom, ImageView ivClose, View shadowView
            , View viewCat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivAdd = ivAdd;
        this.ivCalendar = ivCalendar;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.ivSearch = ivSearch;
        this.viewDivider = viewDivider;
        this.layoutCalendar = layoutCalendar;
        this.layoutContent = layoutMain;
        this.flOne = flOne;
        this.flTwo = flTwo;
        this.flThree = flThree;
        this.flFour = flFour;
        this.etInput = etInput;
        this.placeholder = loadingLayout;
        // Registering the placeholder as a contained binding makes this binding its parent, so the
        // placeholder's rebind requests go through this binding.
        setContainedBinding(this.placeholder);
        this.recyclerView = rvAgenda;
        this.viewBottom = viewBottom;

    }

    public abstract void setDelegate(@Nullable PlanInDayViewDelegate Delegate);

    /**
     * Returns the stored delegate, which is null until one has been set.
     */
    @Nullable
    public PlanInDayViewDelegate getDelegate() {
        return mDelegate;
    }
}
