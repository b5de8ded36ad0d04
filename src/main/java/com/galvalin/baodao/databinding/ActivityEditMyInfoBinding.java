/*
 * Declares the views and bindable inputs for a layout with an avatar image, nine rows and an
 * included loading placeholder. A subclass fills them through this constructor and implements the
 * two setters, which store into mUser and mViewDelegate.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.editmyinfo.EditMyInfoViewDelegate;
import com.galvalin.baodao.ui.login.instans.UserRsp;

public abstract class ActivityEditMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  @NonNull
  public final RelativeLayout row8;

  @NonNull
  public final RelativeLayout row9;

  @NonNull
  public final LayoutPlaceholderLoadingBinding loadingLayout;

  /**
   * Null until a subclass setter stores a value; protected so the subclass can read it while
   * binding.
   */
  @Bindable
  protected UserRsp mUser;

  @Bindable
  protected EditMyInfoViewDelegate mViewDelegate;

  /**
   * The subclass call must follow this parameter order exactly. Most parameters share the type
   * RelativeLayout, so a swapped argument still compiles and lands in the wrong row field.
   */
  protected ActivityEditMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RelativeLayout row1, RelativeLayout row2,
      RelativeLayout row3, RelativeLayout row4, RelativeLayout row5,
      RelativeLayout phoneLayout, RelativeLayout row6, TextView projectNameText,
      RelativeLayout row7, RelativeLayout row8, RelativeLayout row9,
      LayoutPlaceholderLoadingBinding loadingLayout, RelativeLayout submitLayout,
      TextView submitText, TitleTextView titleTextView, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.loadingLayout = loadingLayout;
    // Registers the include as a contained binding of this one once the field is assigned.
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setUser(@Nullable UserRsp user);

  public abstract void setViewDelegate(@Nullable EditMyInfoViewDelegate viewDelegate);
}
