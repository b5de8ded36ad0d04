/* Stand-in for Tencent X5 (TBS) WebResourceRequest (com.tencent.smtt.export.external.interfaces); see sdk.WebView. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
