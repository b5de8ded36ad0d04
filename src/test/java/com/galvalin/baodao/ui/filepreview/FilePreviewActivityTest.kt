/*
 * Opens FilePreviewActivity with a "url" and a "type" of "PDF", and checks that the platform
 * WebView inside the X5 view loaded exactly that url.
 */
package com.galvalin.baodao.ui.filepreview

import android.content.Intent
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilePreviewActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun previewLoadsTheDocumentsPreviewUrl() {
        serverRule.server.loggedIn()
        val url = "http://127.0.0.1/preview/合同.pdf"
        val screen = open(Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity::class.java)
            .putExtra("url", url).putExtra("type", "PDF"))
        val x5View = screen.findViewById<com.tencent.smtt.sdk.WebView>(R.id.mWebview)
        // The X5 view's first child is cast to android.webkit.WebView, whose Robolectric shadow
        // records the last URL loaded.
        assertEquals(url, shadowOf(x5View.getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
    }
}
