/* Stand-in for Tencent X5 (TBS) WebChromeClient (com.tencent.smtt.sdk); see WebView. */
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
