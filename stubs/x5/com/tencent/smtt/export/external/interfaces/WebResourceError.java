/* Stand-in for Tencent X5 (TBS) WebResourceError (com.tencent.smtt.export.external.interfaces); see sdk.WebView. */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract CharSequence getDescription();
}
