/*
 * Holds typed references to a layout's back image, three EditText fields, a TitleTextView and an
 * included placeholder, plus a bindable FindPwdViewDelegate. A generated subclass sets the
 * delegate through setViewDelegate and binds it.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.findpwd.FindPwdViewDelegate;

public abstract class ActivityFindPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholder;

  @NonNull
  public final TitleTextView resetButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @Bindable
  protected FindPwdViewDelegate mViewDelegate;

  protected ActivityFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, TextView btnCode, EditText phoneInput,
      LayoutPlaceholderLoadingBinding placeholder, TitleTextView tvType, EditText codeInput,
      EditText passwordInput, RelativeLayout head, TitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    // Fields are filled by argument position, not by matching names: phoneInput is stored as
    // verifyCodeEdit, tvType as resetButton, codeInput as passwordEdit and passwordInput as
    // phoneEdit.
    this.verifyCodeEdit = phoneInput;
    this.placeholder = placeholder;
    // Registers the included placeholder as a child binding. It must follow the assignment above.
    setContainedBinding(this.placeholder);
    this.resetButton = tvType;
    this.passwordEdit = codeInput;
    this.phoneEdit = passwordInput;
  }

  public abstract void setViewDelegate(@Nullable FindPwdViewDelegate viewDelegate);

  @Nullable
  public FindPwdViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
