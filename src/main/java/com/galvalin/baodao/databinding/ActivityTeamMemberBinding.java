/*
 * Declares the abstract binding for the team member screen. It holds the bound views, the included
 * loading placeholder binding and two bindable variables, a TeamMemberViewDelegate and a
 * MemberRps, whose setters subclasses implement. Several views passed to the constructor, such as
 * the id-only layouts, are accepted but not stored.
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

import com.galvalin.baodao.ui.team.member.TeamMemberViewDelegate;
import com.galvalin.baodao.ui.team.member.instans.MemberRps;

public abstract class ActivityTeamMemberBinding extends ViewDataBinding {

  protected ActivityTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LayoutPlaceholderLoadingBinding placeholderLoading,
      ImageView avatarImage, ImageView callImage, TextView textView7,
      RelativeLayout groupLayout, RelativeLayout locationLayout, RelativeLayout contentLayout,
      LinearLayout locationContent, RelativeLayout actionLayout, RelativeLayout relativeLayout6,
      RelativeLayout callContacts, TextView nameText, TextView positionText, TextView deptText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.placeholderLoading = placeholderLoading;
    // Links the placeholder to this binding, so the placeholder's rebind requests are routed
    // through this one.
    setContainedBinding(this.placeholderLoading);
    this.avatarImage = avatarImage;
    this.callImage = callImage;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.positionText = positionText;
    this.deptText = deptText;
  }

  /**
   * The variables are protected so the subclass setters can write them directly; the getters
   * return whatever was last set, which may be null.
   */
  @Bindable
  protected TeamMemberViewDelegate mViewDelegate;

  @Bindable
  protected MemberRps mMemberRps;

  public abstract void setViewDelegate(
      @Nullable TeamMemberViewDelegate viewDelegate);

  /**
   * ActivityTeamMemberBindingImpl implements both setters by storing the value, setting its own
   * dirty bit and scheduling a rebind.
   */
  public abstract void setMemberRps(@Nullable MemberRps memberRps);

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LayoutPlaceholderLoadingBinding placeholderLoading;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView deptText;

  @Nullable
  public MemberRps getMemberRps() {
    return mMemberRps;
  }

  @Nullable
  public TeamMemberViewDelegate getViewDelegate() {
    return mViewDelegate;
  }
}
