/*
 * Stand-in for Tencent Bugly CrashReport (com.tencent.bugly:crashreport): the served SDK uploads
 * crash reports to Bugly's servers. This one does the local part only: once initialised it
 * catches an uncaught exception, asks the strategy's CrashHandleCallback for its extra data, as
 * Bugly does, and hands the crash on to the handler installed before it. Nothing is sent anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandleCallback callback = strategy.crashHandleCallback;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (callback != null) {
                String stack = Log.getStackTraceString(e);
                // crash type 0: a Java crash
                callback.onCrashHandleStart(0, e.getClass().getName(), e.getMessage(), stack);
                callback.onCrashHandleStart2GetExtraDatas(0, e.getClass().getName(), e.getMessage(), stack);
            }
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static void setUserId(String userId) {
        // the real SDK puts it on the reports it uploads; none are uploaded here
    }

    public static void putUserData(Context context, String key, String value) {
        // the real SDK puts it on the reports it uploads; none are uploaded here
    }
}
