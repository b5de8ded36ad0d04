/*
 * Shows the privacy terms by loading a PDF through a file-preview web page inside the Tencent SDK
 * WebView. The view delegate, view model, repository and navigator are all built when the activity
 * is constructed. initView then binds the delegate, styles the status bar, configures the WebView
 * and, as its last step, loads the preview URL. PageWebViewClient keeps every link inside the same
 * WebView, logs resource errors and cancels any load that hits an SSL error.
 */
package com.galvalin.baodao.ui.privacyterms

import com.galvalin.baodao.api.RetrofitFactory
import android.graphics.Bitmap
import android.os.Build
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityPrivacytermsBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class PrivacytermsActivity : BaseActivity<ActivityPrivacytermsBinding>() {

    override val layoutId: Int = R.layout.activity_privacyterms
    /**
     * Built during construction, so the view model's constructor registers it as an observer of
     * this activity's lifecycle before onCreate runs.
     */
    override val viewDelegate = PrivacytermsViewDelegate(
            PrivacytermsViewModel(this, PrivacytermsRepo(PrivacytermsDataSourceImpl())),
            PrivacytermsNavigator(this),
            CommonLoadingViewModel(this)
    )

    override fun initView() {
        // Gives the data-binding layout access to the delegate, for example to its close method.
        binding.privacytermsDelegate = viewDelegate
        // fitsSystemWindows keeps the content out from under the status bar, and the status bar is
        // set to dark font.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()
        //xwebview
        val wvWebview: WebView = findViewById(R.id.mWebview)
        val webSettings: WebSettings = wvWebview.settings
        // Every setting below has to be applied before the loadUrl call at the end of initView to
        // take effect for the first page.
        webSettings.javaScriptEnabled = true
        //设置不显示垂直滚动条
        wvWebview.isVerticalScrollBarEnabled = false
        //设置不显示水平滚动条
        wvWebview.isHorizontalScrollBarEnabled = false
        webSettings.domStorageEnabled = true
        wvWebview.requestFocus()
        //web视图加载页面的方式
        webSettings.useWideViewPort = true
        // The page is laid out at its own viewport width and then zoomed out to fit the screen;
        // zoom stays enabled so the user can enlarge the document.
        webSettings.loadWithOverviewMode = true
        //设置是否能放大缩小对网页内容进行缩放，设置此属性要慎用
        webSettings.builtInZoomControls = true
        wvWebview.webChromeClient = WebChromeClient()
        // Without this client, link navigation would not go through the overrides below that keep
        // pages in this view.
        wvWebview.webViewClient = PageWebViewClient()
        wvWebview.settings.javaScriptCanOpenWindowsAutomatically = true
        wvWebview.settings.javaScriptEnabled = true
        wvWebview.settings.setSupportZoom(true)
        wvWebview.settings.builtInZoomControls = true
        wvWebview.settings.useWideViewPort = true
        wvWebview.settings.loadWithOverviewMode = true
        wvWebview.settings.setAppCacheEnabled(true)
        wvWebview.settings.domStorageEnabled = true
        wvWebview.settings.domStorageEnabled = true
        // mixedContentMode only exists from Lollipop on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvWebview.settings.mixedContentMode = 2
        }
        wvWebview.settings.domStorageEnabled = true
        wvWebview.settings.loadWithOverviewMode = true
        wvWebview.loadUrl("http://" + System.getProperty(PREVIEW_HOST_PROPERTY, "127.0.0.1") + ":" + System.getProperty(PREVIEW_PORT_PROPERTY, "8012") + "/onlinePreview?url=${RetrofitFactory.filesUrl()}static/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96%E5%8D%8F%E8%AE%AE2.pdf")

    }

    companion object {
        /** The host of the file-preview server that shows the terms document. */
        const val PREVIEW_HOST_PROPERTY = "baodao.preview.host"
        /** Its port. */
        const val PREVIEW_PORT_PROPERTY = "baodao.preview.port"
    }

    /**
     * Most callbacks only defer to the base class; the ones that add behaviour are the error
     * logging, the SSL cancel and the URL overrides.
     */
    class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The error description is logged only on Marshmallow and later; on older versions the
            // error is silently passed to super.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d(error?.description.toString())
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

        }

        /**
         * Cancelling means the page never proceeds past an SSL error; the error is then logged.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            handler.cancel();
            Logger.d(error!!.toString())

        }

        /**
         * Returning true tells the WebView the app handled the navigation, and the target is
         * loaded into this same view instead of being handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.d(request.url.toString())
                view.loadUrl(request.url.toString())
            } else {
                view.loadUrl(request.toString())
                Logger.d(request.toString())
            }
            return true
        }

        /**
         * This is the older string-based overload and behaves the same way: it loads the URL here
         * and returns true.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view!!.loadUrl(url)
            return true
        }
    }
}
