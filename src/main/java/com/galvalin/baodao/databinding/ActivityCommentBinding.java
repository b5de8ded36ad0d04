/*
 * Declares the abstract binding for the comment layout. It exposes the back image, title text,
 * included loading placeholder and comment list as public final fields, with a bindable delegate
 * that the subclass stores and a getter that returns it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.comment.CommentViewDelegate;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final RecyclerView commentList;

  /**
   * This field is written by the subclass's setDelegate. getDelegate returns it, or null before
   * any delegate is set.
   */
  @Bindable
  protected CommentViewDelegate delegate;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, LayoutPlaceholderLoadingBinding placeholderLoading,
      RelativeLayout rootLayout, RecyclerView commentList, TitleTextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.placeholderLoading = placeholderLoading;
    // As a contained binding, the placeholder reports its changes through the subclass's
    // onFieldChange.
    setContainedBinding(this.placeholderLoading);
    this.commentList = commentList;
  }

  /**
   * The subclass stores the delegate, marks it dirty and requests a rebind.
   */
  public abstract void setDelegate(@Nullable CommentViewDelegate delegate);

  @Nullable
  public CommentViewDelegate getDelegate() {
    return delegate;
  }
}
