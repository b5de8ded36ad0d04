/*
 * Stand-in for Tencent X5 (TBS) QbSdk (com.tencent.tbs:tbssdk): the served SDK fetches its
 * browser core and configuration from Tencent's servers. Here no X5 core is ever loaded, so the
 * pages run on the platform WebView, as the real SDK does when its core is missing.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
