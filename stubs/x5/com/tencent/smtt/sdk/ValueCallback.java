/* Stand-in for Tencent X5 (TBS) ValueCallback (com.tencent.smtt.sdk); see WebView. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
