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

/**
 * Base binding for the single-day sum layout. Only the views kept as fields are reachable from it.
 * The other constructor arguments are found only through the view tree.
 */
public abstract class FragmentSumindayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final View editLine;
    @NonNull
    public final ImageView finishIcon;
    @NonNull
    public final TitleTextView headerTitle;
    @NonNull
    public final ImageView lastMonthIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final View maskView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout pickerLayout;
    @NonNull
    public final ConstraintLayout editorLayout;
    @NonNull
    public final EditText noteEdit;
    @NonNull
    public final EditText dateEdit;
    @NonNull
    public final FrameLayout pickerFrame;
    @NonNull
    public final FrameLayout sheetFrame;
    @NonNull
    public final FrameLayout dimFrame;
    @NonNull
    public final FrameLayout editFrame;
    @NonNull
    public final LayoutPlaceholderLoadingBinding placeholderBinding;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View topLine;

    /**
     * Bindable delegate. The subclass's setDelegate stores it here.
     */
    @Bindable
    protected SumInDayViewDelegate mViewDelegate;

    /**
     * The thirty-five arguments after the field count are positional. Their order is a contract
     * with the implementation's casts, and a reorder between same-typed views would bind the wrong
     * views without error.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.bottomLine = bottomLine;
        this.cancelText = cancelText;
        this.contentLayout = contentLayout;
        this.dateIcon = dateIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.editLine = editLine;
        this.finishIcon = finishIcon;
        this.headerTitle = headerTitle;
        this.lastMonthIcon = lastMonthIcon;
        this.leftIcon = leftIcon;
        this.menuIcon = menuIcon;
        this.maskView = maskView;
        this.dividerView = dividerView;
        this.pickerLayout = pickerLayout;
        this.editorLayout = editorLayout;
        this.noteEdit = noteEdit;
        this.dateEdit = dateEdit;
        this.pickerFrame = pickerFrame;
        this.sheetFrame = sheetFrame;
        this.dimFrame = dimFrame;
        this.editFrame = editFrame;
        this.placeholderBinding = placeholderBinding;
        // Must come after the assignment above, since it registers the field's value. The
        // include's rebind requests then go through this binding.
        setContainedBinding(this.placeholderBinding);
        this.sendIcon = sendIcon;
        this.recyclerView = recyclerView;
        this.topLine = topLine;
    }
    public abstract void setDelegate(@Nullable SumInDayViewDelegate viewDelegate);
}
