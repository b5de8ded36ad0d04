/*
 * Abstract binding for a swipeable plan row. It keeps final references to the row's views, which a
 * subclass constructor hands in, and the PlanRsp.PlanBean currently shown. A subclass implements
 * setPlan to store the bean and schedule a rebind. getPlan only returns the stored field, so it is
 * null until setPlan runs.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galvalin.baodao.ui.home.instans.PlanRsp;

public abstract class AdapterEditplanNoteditBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivNzStatys;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoticetime;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  /**
   * Written by the subclass's setPlan before it requests a rebind, so the next binding pass and
   * getPlan both see the newest bean.
   */
  @Bindable
  protected PlanRsp.PlanBean plan;

  /**
   * Assigns the views to fields by position, so the argument order must match the casts the
   * subclass makes from its mapped bindings array.
   */
  protected AdapterEditplanNoteditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button edit_button, Button delete_button, ConstraintLayout item_layout,
      View item_right, ImageView noticeIcon, ImageView statusIcon, TextView content,
      TextView noticeTime, SwipeMenuLayout swipeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.editButton = edit_button;
    this.deleteButton = delete_button;
    this.itemLayout = item_layout;
    this.ivNzStatys = noticeIcon;
    this.ivStatus = statusIcon;
    this.tvContent = content;
    this.tvNoticetime = noticeTime;
    this.swipeMenu = swipeMenu;
  }

  public abstract void setPlan(@Nullable PlanRsp.PlanBean plan);

  @Nullable
  public PlanRsp.PlanBean getPlan() {
    return plan;
  }
}
