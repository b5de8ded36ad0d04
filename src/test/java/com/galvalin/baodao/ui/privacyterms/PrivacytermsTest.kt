/*
 * Opens the privacy-terms screen and follows the URL of its Tencent X5 web view by hand. The test
 * shows that the terms arrive as a PDF through the preview server that ServerRule exposes.
 */
package com.galvalin.baodao.ui.privacyterms

import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PrivacytermsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun terms_showTheDocumentThroughThePreviewService() {
        // setup() creates, starts and resumes the activity and makes it visible, so its first load
        // has already been requested.
        val screen = Robolectric.buildActivity(PrivacytermsActivity::class.java).setup().get()
        val x5View = screen.findViewById<WebView>(R.id.mWebview)
        // The X5 view holds a system WebView as child 0, and that WebView's Robolectric shadow
        // records the last URL it was asked to load.
        val url = shadowOf(x5View.getChildAt(0) as android.webkit.WebView).lastLoadedUrl
        assertTrue(url, url.startsWith("http://127.0.0.1:${serverRule.preview.port()}/onlinePreview?url="))

        // Robolectric's web view loads nothing, so the test fetches what it would: a page showing the document.
        val page = URL(url).readText()
        // The document link is the src of the first embed typed application/pdf; it is null if the
        // page has none, which fails the assertion with the page text as its message.
        val doc = Regex("<embed src=\"([^\"]+)\" type=\"application/pdf\"").find(page)?.groupValues?.get(1)
        // %PDF- is the standard header that opens a PDF file.
        assertTrue(page, doc != null && URL(doc).readBytes().decodeToString().startsWith("%PDF-"))
    }
}
