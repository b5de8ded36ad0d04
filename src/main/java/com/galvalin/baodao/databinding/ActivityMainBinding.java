/*
 * Declares the main activity layout's binding: it keeps typed references to a subset of that
 * layout's views plus the included loading placeholder binding, and holds the MainViewDelegate
 * variable. A subclass supplies the views in constructor order and implements setDelegate, which
 * stores mDelegate. The constructor takes many more views than it stores; the rest are accepted
 * but not kept.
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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.MainViewDelegate;

/**
 * Abstract because setDelegate must be implemented by a concrete binding that also performs the
 * view updates.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ConstraintLayout tab2Layout;

  @NonNull
  public final ConstraintLayout tab3Layout;

  @NonNull
  public final ConstraintLayout tab4Layout;

  @NonNull
  public final ConstraintLayout tab1Layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final ImageView tab2Icon;

  @NonNull
  public final ImageView tab3Icon;

  @NonNull
  public final ImageView tab4Icon;

  @NonNull
  public final ImageView tab1Icon;

  @NonNull
  public final ImageView phraseImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleTextView titleText1;

  @NonNull
  public final TitleTextView titleText2;

  @NonNull
  public final TitleTextView titleText3;

  @NonNull
  public final TitleTextView titleText4;

  @NonNull
  public final FrameLayout localDataLayout;

  /**
   * Stores the layoutS argument, not the View parameter that is also named rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written by the subclass's setDelegate and read by getDelegate.
   */
  @Bindable
  protected MainViewDelegate mDelegate;

  /**
   * Parameter order is a contract with subclasses. Names do not carry over to fields: tab1Layout
   * takes layoutE, and tab1Icon takes imageViewK.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomPlaceholder, TextView mainItem, ImageView mainLine, FrameLayout userInfoLayout,
      ArcProgress arcProgress, TitleTextView customListA, FrameLayout customListB,
      ConstraintLayout layoutB, ConstraintLayout layoutC, ConstraintLayout layoutD,
      FrameLayout sportIcon, TitleTextView customListC, ConstraintLayout layoutE,
      FrameLayout checkInIcon, TextView dateText, FrameLayout customListD, ImageView addIcon,
      TextView checkInText, TextView nextTipText, FrameLayout customListE, ConstraintLayout layoutF,
      ImageView imageViewA, EditText checkInEdt, TitleEditText searchText, ImageView searchButton,
      LinearLayout linearLayout, FrameLayout titlePlaceholder, FrameLayout titleLeftIcon,
      ConstraintLayout titleContent, FrameLayout loadingLayout,
      LayoutPlaceholderLoadingBinding loadingPlaceholder, ImageView imageViewH, ImageView imageViewI,
      ImageView imageViewJ, ImageView imageViewK, ImageView homeIcon, ConstraintLayout infoLayout,
      TitleTextView titleText5, ImageView sportA, ImageView imageViewL, TextView textView,
      ImageView sportB, ImageView sportC, ImageView nextPageIcon, TitleTextView titleText6,
      LinearLayout linearLayout2, View rootLayout, TitleTextView titleText1,
      TitleTextView titleText2, TitleTextView titleText3, TitleTextView titleText4,
      View bottomPlaceholderA, FrameLayout frameLayout, ConstraintLayout layoutS,
      View bottomPlaceholder1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.tab2Layout = layoutB;
    this.tab3Layout = layoutC;
    this.tab4Layout = layoutD;
    this.tab1Layout = layoutE;
    this.linearLayout = linearLayout;
    this.placeholderLoading = loadingPlaceholder;
    // Registers the included binding as a child of this one, so its pending changes are tracked
    // with this binding.
    setContainedBinding(this.placeholderLoading);
    this.tab2Icon = imageViewH;
    this.tab3Icon = imageViewI;
    this.tab4Icon = imageViewJ;
    this.tab1Icon = imageViewK;
    this.phraseImage = imageViewL;
    this.textView = textView;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.localDataLayout = frameLayout;
    this.rootLayout = layoutS;
  }

  public abstract void setDelegate(@Nullable MainViewDelegate delegate);

  @Nullable
  public MainViewDelegate getDelegate() {
    // Returns null until setDelegate has been called.
    return mDelegate;
  }
}
