/*
 * Declares the abstract binding for a team-data detail layout. It keeps references to a background
 * view, three titled texts, a count text and an avatar image, and holds a bindable
 * TeamDatumDetailsRsp that a subclass sets through setTeamDatum. getTeamDatum returns the value
 * last stored, or null if none has been set.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumDetailsRsp;

public abstract class AdapterRepositoryMyInfo2Binding extends ViewDataBinding {
  @NonNull
  public final View bgSize2;
  @NonNull
  public final TitleTextView titleText;
  @NonNull
  public final TitleTextView subtitleText;
  @NonNull
  public final TitleTextView detailText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final ImageView avatarView;

  @Bindable
  protected TeamDatumDetailsRsp mTeamDatum;

  /**
   * The dividerView argument is stored as bgSize2.
   */
  protected AdapterRepositoryMyInfo2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView,
      TitleTextView titleText, TitleTextView subtitleText, TitleTextView detailText, LinearLayout editButton, TextView countText,
      TextView gradeLabel, ImageView iconView, ImageView avatarView, View editView) {

    super(_bindingComponent, _root, _localFieldCount);
    this.bgSize2 = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.countText = countText;
    this.avatarView = avatarView;
  }

  public abstract void setTeamDatum(@Nullable TeamDatumDetailsRsp teamDatum);

  @Nullable
  public TeamDatumDetailsRsp getTeamDatum() {
    return mTeamDatum;
  }
}
