/*
 * Declares the abstract binding for the choose-send-person layout. It holds the views a generated
 * subclass writes to as public final fields, plus a bindable delegate that the subclass stores in
 * setDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.ChooseSendPersonViewDelegate;

public abstract class ActivityChooseSendPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TitleTextView titleView;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView groupsList;

  @NonNull
  public final RecyclerView personList;

  @NonNull
  public final TextView actionText;

  /**
   * This field is written by the subclass's setDelegate and read by its executeBindings and click
   * dispatch.
   */
  @Bindable
  protected ChooseSendPersonViewDelegate delegate;

  /**
   * The local field count tells the base class how many observed objects the subclass tracks by
   * id.
   */
  protected ActivityChooseSendPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, TitleTextView titleView,
      LayoutPlaceholderLoadingBinding placeholderLoading, ConstraintLayout rootLayout,
      RecyclerView groupsList, RecyclerView personList, TextView actionText,
      TitleTextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleView = titleView;
    this.placeholderLoading = placeholderLoading;
    // Registering the placeholder as a contained binding lets its changes come back through the
    // subclass's onFieldChange.
    setContainedBinding(this.placeholderLoading);
    this.groupsList = groupsList;
    this.personList = personList;
    this.actionText = actionText;
  }

  /**
   * The subclass implements this by storing the delegate, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setDelegate(@Nullable ChooseSendPersonViewDelegate delegate);
}
