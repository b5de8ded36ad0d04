/*
 * Declares the send-team-plan screen's binding contract: public references to its back image, root
 * layout, title, two lists, two dividers, two text views and the included loading placeholder,
 * plus a bindable SendTeamPlanViewDelegate set through an abstract setter. The constructor
 * receives more views than it keeps.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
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

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.sendteamplan.SendTeamPlanViewDelegate;

public abstract class ActivitySendTeamPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleTextView titleView;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView labelText;

  /**
   * Returned by getDelegate; it stays null until something assigns it.
   */
  @Bindable
  protected SendTeamPlanViewDelegate mDelegate;

  protected ActivitySendTeamPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ConstraintLayout rootLayout, TitleTextView toolbar,
      TitleTextView titleId, RecyclerView memberList,
      LayoutPlaceholderLoadingBinding placeholderLoading, RecyclerView planList,
      LinearLayout textSelectMemberId, View topDivider, View bottomDivider,
      RelativeLayout tipLayout, TextView dateText, TextView nameText, TitleTextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    // titleView holds the view passed as toolbar, not the one passed as titleId.
    this.titleView = toolbar;
    this.memberList = memberList;
    this.placeholderLoading = placeholderLoading;
    // This links the included placeholder so that its rebinds are scheduled through this binding.
    setContainedBinding(this.placeholderLoading);
    this.planList = planList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    // The view passed as dateText becomes nameText, and the one passed as nameText becomes
    // labelText, so callers must go by the field names.
    this.nameText = dateText;
    this.labelText = nameText;
  }

  public abstract void setDelegate(@Nullable SendTeamPlanViewDelegate delegate);

  @Nullable
  public SendTeamPlanViewDelegate getDelegate() {
    return mDelegate;
  }
}
