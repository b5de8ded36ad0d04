/*
 * Base binding type that keeps typed references to the image, text, edit-text, frame and
 * constraint-layout views of a layout, together with a RecyclerView, an included loading
 * placeholder and a bindable SumInDayViewDelegate. The constructor receives the views located by a
 * subclass and stores them into public final fields. Storing the delegate is left to the abstract
 * setViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galvalin.baodao.ui.home.record.suminday.SumInDayViewDelegate;

public abstract class FragmentSumindayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tabImage;
    @NonNull
    public final View optionTwoView;
    @NonNull
    public final TextView dayLabel;
    @NonNull
    public final ConstraintLayout messageLayout;
    @NonNull
    public final ImageView dayTwoImage;
    @NonNull
    public final ImageView loadMoreImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final View optionOneView;
    @NonNull
    public final ImageView dayOneImage;
    @NonNull
    public final TitleTextView headerTitle;
    @NonNull
    public final ImageView flagBOffImage;
    @NonNull
    public final ImageView submitImage;
    @NonNull
    public final ImageView submitButton;
    @NonNull
    public final View optionThreeView;
    @NonNull
    public final View flagDView;
    @NonNull
    public final ConstraintLayout flagBLayout;
    @NonNull
    public final ConstraintLayout flagALayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final FrameLayout statusOneFrame;
    @NonNull
    public final FrameLayout statusThreeFrame;
    @NonNull
    public final FrameLayout statusTwoFrame;
    @NonNull
    public final FrameLayout statusZeroFrame;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholder;
    @NonNull
    public final ImageView countImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View flagDBottomView;

    @Bindable
    protected SumInDayViewDelegate mDelegate;

    /**
     * Many parameters share a type (ImageView, View, FrameLayout, ConstraintLayout, EditText), so
     * arguments passed in a different order still compile. The caller's order must match this list
     * exactly.
     */
    protected FragmentSumindayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addIcon
        , View bottomLine
        , TextView cancelText
        , ImageView closeIcon
        , ConstraintLayout contentLayout
        , ImageView dateIcon
        , ImageView deleteIcon
        , ImageView editIcon
        , View editLine
        , ImageView finishIcon
        , TitleTextView headerTitle
        , ImageView lastMonthIcon
        , ImageView leftIcon
        , ImageView menuIcon
        , View maskView
        , CalendarView calendarView
        , CalendarLayout calendarLayout
        , View dividerView
        , ConstraintLayout pickerLayout
        , ConstraintLayout editorLayout
        , View spaceView
        , EditText noteEdit
        , EditText dateEdit
        , FrameLayout pickerFrame
        , FrameLayout sheetFrame
        , FrameLayout dimFrame
        , FrameLayout editFrame
        , LayoutPlaceholderLoadingBinding placeholderBinding
        , ImageView sendIcon
        , LinearLayout listLayout
        , RecyclerView recyclerView
        , TextView titleText
        , View topLine
        , ImageView topIcon
        , View underline
        ) {
        // The local field count goes straight to the base class, which uses it to size its table
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields pair with parameters through these assignments, not by name. This list is the
        // only place that records which view each field holds, so change parameters and
        // assignments together.
        this.tabImage = addIcon;
        this.optionTwoView = bottomLine;
        this.dayLabel = cancelText;
        this.messageLayout = contentLayout;
        this.dayTwoImage = dateIcon;
        this.loadMoreImage = deleteIcon;
        this.deleteImage = editIcon;
        this.optionOneView = editLine;
        this.dayOneImage = finishIcon;
        this.headerTitle = headerTitle;
        this.flagBOffImage = lastMonthIcon;
        this.submitImage = leftIcon;
        this.submitButton = menuIcon;
        this.optionThreeView = maskView;
        this.flagDView = dividerView;
        this.flagBLayout = pickerLayout;
        this.flagALayout = editorLayout;
        this.searchEdit = noteEdit;
        this.inputEdit = dateEdit;
        this.statusOneFrame = pickerFrame;
        this.statusThreeFrame = sheetFrame;
        this.statusTwoFrame = dimFrame;
        this.statusZeroFrame = editFrame;
        this.placeholder = placeholderBinding;
        // setContainedBinding ties the placeholder to this binding, so its changes reach the owner
        // as a field change.
        setContainedBinding(this.placeholder);
        this.countImage = sendIcon;
        this.recyclerView = recyclerView;
        this.flagDBottomView = topLine;
    }
    public abstract void setViewDelegate(@Nullable SumInDayViewDelegate viewDelegate);
}
