/*
 * Declares the visit screen's binding. Ten views are held as fields: back and save images, title
 * text, three TitleEditText inputs, the root layout, a recycler view, a title view and the
 * included loading binding. It also holds two bindable values, a VisitsBean and a
 * VisitViewDelegate. The subclass supplies both setters, and only the VisitsBean has a getter
 * here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.galvalin.baodao.ui.visit.VisitViewDelegate;

// 拜访页面视图绑定
public abstract class ActivityVisitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleEditText nameEdit;

  @NonNull
  public final TitleEditText phoneEdit;

  @NonNull
  public final TitleEditText remarkEdit;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleTextView titleView;

  /**
   * Set through setVisitsBean and read back with getVisitsBean; it may be null.
   */
  @Bindable
  protected SumRsp.SumBean.VisitsBean mVisitsBean;

  /**
   * Set through setDelegate; no getter is declared here, so subclasses reach it through this
   * field.
   */
  @Bindable
  protected VisitViewDelegate mDelegate;

  /**
   * Thirteen views arrive; imageView, titleBackImage and titleContainer are not stored, and the
   * other ten become final fields.
   */
  protected ActivityVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, TitleEditText nameEdit, TitleEditText phoneEdit,
      TitleEditText remarkEdit, LayoutPlaceholderLoadingBinding loadingLayout, ImageView saveImage,
      ImageView imageView, ImageView titleBackImage, ConstraintLayout rootLayout,
      RelativeLayout titleContainer, RecyclerView recyclerView, TitleTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.loadingLayout = loadingLayout;
    // Registers the included loading binding as contained in this binding, right after it is
    // stored.
    setContainedBinding(this.loadingLayout);
    this.saveImage = saveImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setVisitsBean(@Nullable SumRsp.SumBean.VisitsBean visitsBean);

  @Nullable
  public SumRsp.SumBean.VisitsBean getVisitsBean() {
    return mVisitsBean;
  }

  public abstract void setDelegate(@Nullable VisitViewDelegate delegate);
}
