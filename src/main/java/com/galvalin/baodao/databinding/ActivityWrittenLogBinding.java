/*
 * Declares the views and the bindable WrittenLogViewDelegate for the written-log screen, for a
 * subclass to bind. The constructor takes twenty views by position and stores a subset of them in
 * fields. Several fields hold an argument of a different name, so callers must follow the
 * parameter order, not the field names. The included loading layout is stored as mboundView16 and
 * registered as a contained binding.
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

import com.haibin.calendarview.CalendarView;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate;

public abstract class ActivityWrittenLogBinding extends ViewDataBinding {


    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView dateButton;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ImageView listButton;


    /**
     * Holds the loadingLayout argument, which is registered through setContainedBinding in the
     * constructor.
     */
    @NonNull
    public final LayoutPlaceholderLoadingBinding mboundView16;

    @NonNull
    public final FrameLayout calendarContainer;


    @NonNull
    public final ConstraintLayout calendarButton;

    @NonNull
    public final RecyclerView logList;

    @NonNull
    public final TitleTextView weekButton;

    @NonNull
    public final ImageView titleText;

    @NonNull
    public final RecyclerView dateList;

    @NonNull
    public final TitleTextView submitText;


    @Bindable
    protected WrittenLogViewDelegate viewDelegate;


    protected ActivityWrittenLogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , ConstraintLayout titleBar
            , TextView calendarText
            , TitleTextView titleText
            , ImageView calendarButton
            , ImageView calendarIcon
            , CalendarView calendarView
            , EditText contentInput
            , ConstraintLayout bottomBar
            , ImageView addButton
            , RecyclerView logList
            , LayoutPlaceholderLoadingBinding loadingLayout
            , LinearLayout dateRelative
            , FrameLayout calendarContainer
            , ImageView closeButton
            , RecyclerView dateList
            , RelativeLayout addWrittenLogRelative
            , TitleTextView submitText
            , ImageView sendButton
            , ImageView xunImage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // Fields are filled from parameters as listed here, not by name: calendarButton gets
        // titleBar, weekButton gets titleText, dateButton gets calendarButton, listButton gets
        // addButton and titleText gets closeButton.
        this.calendarButton = titleBar;
        this.weekButton = titleText;
        this.dateButton = calendarButton;
        this.contentInput = contentInput;
        this.bottomBar = bottomBar;
        this.listButton = addButton;
        this.logList = logList;
        this.mboundView16 = loadingLayout;
        // Registering the include ties the loading layout's bindings to this binding.
        setContainedBinding(this.mboundView16);
        this.calendarContainer = calendarContainer;
        this.titleText = closeButton;
        this.dateList = dateList;
        this.submitText = submitText;

    }

    /**
     * getViewDelegate returns whatever the subclass stored in viewDelegate, or null before any
     * delegate has been set.
     */
    public abstract void setViewDelegate(@Nullable WrittenLogViewDelegate viewDelegate);

    @Nullable
    public WrittenLogViewDelegate getViewDelegate() {
        return viewDelegate;
    }

}
