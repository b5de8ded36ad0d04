/* Stand-in for Tencent X5 (TBS) SslErrorHandler (com.tencent.smtt.export.external.interfaces); see sdk.WebView. */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
