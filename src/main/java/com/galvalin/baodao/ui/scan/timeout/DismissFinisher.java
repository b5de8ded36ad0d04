/*
 * Closes the given activity when a dialog is cancelled, when a dialog button is clicked, or when
 * it is run as a task.
 */
package com.galvalin.baodao.ui.scan.timeout;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissFinisher implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
  private final Activity activity;

  public DismissFinisher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    run();
  }

  @Override
  public void run() {
    activity.finish();
  }
}
