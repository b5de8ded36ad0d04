/* Stand-in for Tencent X5 (TBS) SslError (com.tencent.smtt.export.external.interfaces); see sdk.WebView. */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
