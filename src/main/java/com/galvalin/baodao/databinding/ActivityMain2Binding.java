/*
 * Declares the abstract binding for a main screen. It keeps the back, search and add images, a
 * title view, the root ConstraintLayout and an included loading placeholder as public fields, plus
 * a bindable Main2ViewDelegate. Storing the delegate and binding the views are left to a concrete
 * subclass, which passes the mapped views into this constructor.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityMain2Binding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable delegate; getViewDelegate returns it, and it stays null until one is stored.
     */
    @Bindable
    protected com.galvalin.baodao.ui.main2.Main2ViewDelegate mViewDelegate;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingPlaceholder;
    @NonNull
    public final android.widget.ImageView addImage;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The loadingLayout argument is kept as the loadingPlaceholder field, and _localFieldCount
     * goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addCustomerImage, android.widget.ImageView backImage, android.widget.ImageView backToTodayImage, android.widget.ImageView expandImage, android.widget.TextView dateView, android.widget.ImageView searchImage, com.haibin.calendarview.CalendarView2 calendarView, android.widget.ImageView fastAddImage, android.widget.FrameLayout flCalendar, androidx.constraintlayout.widget.ConstraintLayout fullScreenLayout, android.widget.FrameLayout imageContainer, com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingLayout, androidx.constraintlayout.widget.ConstraintLayout partScreenLayout, com.galvalin.baodao.customview.TitleTextView mainText2, android.widget.ImageView menuImage, android.widget.ImageView addImage, android.widget.RelativeLayout rlWeek, android.widget.ImageView settingImage, android.widget.ImageView rightImage, android.widget.ImageView moreImage, com.galvalin.baodao.customview.TitleTextView sweepText, android.widget.LinearLayout bottomLayout, android.view.View lineView, com.galvalin.baodao.customview.TitleTextView titleText, com.galvalin.baodao.customview.TitleTextView titleView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View splitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.loadingPlaceholder = loadingLayout;
        // Links the placeholder as a child binding of this one.
        setContainedBinding(this.loadingPlaceholder);
        this.addImage = addImage;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
    /**
     * Implemented by the concrete binding; getViewDelegate returns whatever value is stored in
     * mViewDelegate.
     */
    public abstract void setViewDelegate(@Nullable com.galvalin.baodao.ui.main2.Main2ViewDelegate ViewDelegate);

    @Nullable
    public com.galvalin.baodao.ui.main2.Main2ViewDelegate getViewDelegate() {
        return mViewDelegate;
    }
}
