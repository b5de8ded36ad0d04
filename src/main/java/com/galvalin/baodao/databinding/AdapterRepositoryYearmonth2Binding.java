/*
 * Abstract binding base holding only a bindable DatumFile. The subclass implements setDatumFile
 * and shows the file's yearMonth in its text view.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFile;

public abstract class AdapterRepositoryYearmonth2Binding extends ViewDataBinding {
  @Bindable
  protected DatumFile mDatumFile;

  protected AdapterRepositoryYearmonth2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDatumFile(@Nullable DatumFile DatumFile);

  @Nullable
  public DatumFile getDatumFile() {
    return mDatumFile;
  }
}
