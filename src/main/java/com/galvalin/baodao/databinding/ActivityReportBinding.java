/*
 * Abstract base for the report screen's binding: it holds views from the layout, the included
 * loading placeholder binding, and two bindable variables, a ReportViewDelegate and a ReportRsp.
 * Setting them is left to a subclass, and the getters return whatever was last set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.RadarChart;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.report.instans.ReportRsp;
import com.galvalin.baodao.ui.report.reporthome.ReportViewDelegate;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  /**
   * An included layout's binding, not a plain view; the constructor links it to this binding.
   */
  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingPlaceholder;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TitleTextView scoreTitle;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TitleTextView summaryTitle;

  @NonNull
  public final TitleTextView detailTitle;

  @NonNull
  public final TitleTextView adviceTitle;

  @NonNull
  public final ImageView shareImage;

  /**
   * Protected so the subclass's setViewDelegate can store it; null until that setter runs.
   */
  @Bindable
  protected ReportViewDelegate mViewDelegate;

  /**
   * Holds the report data the subclass binds into the views; null until setReportRsp runs.
   */
  @Bindable
  protected ReportRsp mReportRsp;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RadarChart chartView, LayoutPlaceholderLoadingBinding loadingPlaceholder,
      RelativeLayout headerPanel, LinearLayout leftPanel, LinearLayout rightPanel,
      TextView scoreText, TitleTextView scoreTitle, TextView summaryText,
      TitleTextView summaryTitle, TitleTextView detailTitle, TitleTextView adviceTitle,
      ImageView backImage, ImageView shareImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.loadingPlaceholder = loadingPlaceholder;
    // Links the included binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.loadingPlaceholder);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scoreText = scoreText;
    this.scoreTitle = scoreTitle;
    this.summaryText = summaryText;
    this.summaryTitle = summaryTitle;
    this.detailTitle = detailTitle;
    this.adviceTitle = adviceTitle;
    this.shareImage = shareImage;
  }

  /**
   * Implemented by the subclass, which stores the delegate and schedules a rebind.
   */
  public abstract void setViewDelegate(@Nullable ReportViewDelegate viewDelegate);

  public abstract void setReportRsp(@Nullable ReportRsp reportRsp);

  @Nullable
  public ReportViewDelegate getViewDelegate() {
    return mViewDelegate;
  }

  @Nullable
  public ReportRsp getReportRsp() {
    return mReportRsp;
  }
}
