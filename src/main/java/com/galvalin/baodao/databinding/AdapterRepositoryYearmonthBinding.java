/*
 * Abstract binding base holding only a bindable FileInDayRsp. The subclass implements setFileInDay
 * and shows its yearMonth in the layout's text view.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDayRsp;

public abstract class AdapterRepositoryYearmonthBinding extends ViewDataBinding {
  @Bindable
  protected FileInDayRsp mFileInDay;

  protected AdapterRepositoryYearmonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFileInDay(@Nullable FileInDayRsp FileInDay);

  @Nullable
  public FileInDayRsp getFileInDay() {
    return mFileInDay;
  }
}
