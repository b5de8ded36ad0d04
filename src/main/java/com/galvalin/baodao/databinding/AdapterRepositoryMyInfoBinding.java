/*
 * Abstract binding base for the repository info item. It exposes bound views as public fields and
 * holds the bindable DatumRsp, which a subclass stores in setDatum before requesting a rebind.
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
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumRsp;

public abstract class AdapterRepositoryMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final View bgSize;

  @NonNull
  public final TitleTextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView sizeText;

  /**
   * The subclass setter writes this field before it marks the binding dirty. getDatum returns the
   * last stored value, or null before any call.
   */
  @Bindable
  protected DatumRsp mDatum;

  protected AdapterRepositoryMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacerView, TitleTextView titleText, ImageView avatarImage, LinearLayout avatarGroup,
      TextView sizeText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSize = spacerView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.sizeText = sizeText;
  }

  public abstract void setDatum(@Nullable DatumRsp Datum);

  @Nullable
  public DatumRsp getDatum() {
    return mDatum;
  }
}
