/* Stand-in for Tencent X5 (TBS) WebResourceResponse (com.tencent.smtt.export.external.interfaces); see sdk.WebView. */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
