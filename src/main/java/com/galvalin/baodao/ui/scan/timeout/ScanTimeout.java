/*
 * Closes an activity after 300 seconds unless restart() is called again first. It uses one daemon
 * scheduler thread and keeps at most one pending DismissFinisher. The constructor starts the first
 * countdown. stop() must be the last call, because scheduling on a shut-down executor is rejected.
 */
package com.galvalin.baodao.ui.scan.timeout;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ScanTimeout {

  private final Activity activity;
  private final ScheduledExecutorService executor;
  private ScheduledFuture<?> pendingTask;

  public ScanTimeout(Activity activity) {
    this.pendingTask = null;
    this.executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    this.activity = activity;
    // The countdown starts as soon as the object is built, with no separate start call.
    restart();
  }

  private void cancelPending() {
    if (pendingTask != null) {
      // cancel(true) also interrupts the task if it has already begun running.
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  public void restart() {
    cancelPending();
    // The finish task runs on the scheduler thread, not on the UI thread.
    pendingTask = executor.schedule(new DismissFinisher(activity), 300, TimeUnit.SECONDS);//5分钟无活动，关闭
  }

  public void stop() {
    cancelPending();
    executor.shutdown();
  }

  private static final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(r);
      // Daemon threads do not keep the process alive just to run a pending countdown.
      thread.setDaemon(true);
      return thread;
    }
  }

}
