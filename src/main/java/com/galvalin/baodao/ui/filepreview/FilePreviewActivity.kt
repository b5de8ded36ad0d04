/*
 * Shows the page named by the "url" extra in an X5 WebView and exposes a script bridge named
 * "android". The bridge can pass the stored user profile to the page or start a WeChat share. A
 * loading view is shown from page start to page finish. The view delegate is built lazily and
 * bound into the layout at the start of initView. Bridge methods are entered off the main thread;
 * both switch to the main thread, check the page host, then act. onDestroy blanks the page,
 * removes the bridge and destroys the WebView before the base teardown.
 */
package com.galvalin.baodao.ui.filepreview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityFilePreviewBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.record.mylog.instans.ShareRsp
import com.galvalin.baodao.ui.login.instans.UserInfo
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.mvvm.base.view.BaseActivity
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_file_preview.*

class FilePreviewActivity : BaseActivity<ActivityFilePreviewBinding>() {

    // Built on the first read of viewDelegate, which happens when initView binds it, so the
    // activity passed in already exists.
    private val viewDelegateLazy = lazy {
        FilePreviewViewDelegate(
            viewModel = FilePreviewViewModel(
                this,
                FilePreviewRepository(FilePreviewDataSourceImpl())
            ),
            navigator = FilePreviewNavigator(this),
            loadingViewModel = CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_file_preview

    // Every read returns the one instance held by viewDelegateLazy.
    override val viewDelegate: FilePreviewViewDelegate get() = viewDelegateLazy.value

    override fun initView() {

        // Makes the delegate available to the layout's binding expressions.
        binding.viewDelegate = viewDelegate

        //设置状态栏
        val immersionBar = ImmersionBar.with(this)
        // Earlier bar settings are reset, then the new ones apply only when init runs last.
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        // Dark status bar text; the 0.2 alpha is used where the device cannot tint the status bar
        // text.
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        // The title view is only replaced when type is exactly "notitle"; a missing extra keeps
        // the layout's own title.
        if (intent.getStringExtra("type") == "notitle")
            tvTitle.text = intent.getStringExtra("title")

        // This is null when the extra is absent; it is still logged and loaded.
        val url = intent.getStringExtra("url")
        Logger.d(url)

        // Several of these settings are assigned again below with the same values.
        mWebview.settings.javaScriptEnabled = true
        mWebview.isVerticalScrollBarEnabled = false
        mWebview.isHorizontalScrollBarEnabled = false
        mWebview.settings.domStorageEnabled = true
        mWebview.requestFocus()

        mWebview.settings.useWideViewPort = true
        mWebview.settings.loadWithOverviewMode = true
        mWebview.settings.builtInZoomControls = true

        // Toggles the loading view, logs errors, and cancels any load that hits an SSL error.
        mWebview.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceError: WebResourceError?
            ) {
                super.onReceivedError(view, webResourceRequest, webResourceError)
                // The error description is only logged on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    Logger.d(webResourceError?.description.toString())
                }


            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                // Redirects also start pages, so the loading view can show and hide more than once
                // per load.
                statusLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                statusLoading.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning the default lets the WebView follow links in place.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling stops a page with a certificate error from loading.
                handler?.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
        mWebview.webChromeClient = WebChromeClient()

        // These settings are applied before the first loadUrl below.
        with(mWebview.settings) {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true //将图片调整到适合webview的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
            setAppCacheEnabled(true)
            domStorageEnabled = true
        }

        mWebview.settings.setDomStorageEnabled(true)

        // mixedContentMode only exists from API 21; compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWebview.settings.setDomStorageEnabled(true)
        mWebview.settings.loadWithOverviewMode = true
        // Lets page media start without a user tap.
        mWebview.settings.mediaPlaybackRequiresUserGesture = false

        mWebview.loadUrl(url)

        //设置js调用安卓方法. 第一个参数是interface对象. 第二个参数是js中使用的对象名
        mWebview.addJavascriptInterface(
            WebJsBridge(this@FilePreviewActivity, mWebview),
            "android"
        );
    }

    override fun onDestroy() {
        // The page is blanked and the bridge removed before destroy, and all three steps run
        // before the base teardown.
        mWebview.loadUrl("about:blank")
        mWebview.removeJavascriptInterface("android")
        mWebview.destroy()
        super.onDestroy()
    }



    // Holds the activity context for the WeChat API and the WebView it answers into.
    class WebJsBridge(private val context: Context, val mWebview: WebView) {

        /** Only a page of the app's own server is answered: it is handed the user's session. Read on the main thread. */
        private fun fromServer() = Uri.parse(mWebview.url ?: "").host == Uri.parse(RetrofitFactory.baseUrl()).host

        @JavascriptInterface
        fun get_user_info(){
            val user = MMKV.defaultMMKV().decodeString("user");
            val userRsp = GsonUtil.fromJson(user, UserRsp::class.java)
            // observeOn comes before filter because fromServer reads the page URL on the main
            // thread. just emits once, so a page from another host gets nothing.
            Observable.just(GsonUtil.toJson(UserInfo(code= 200,data = userRsp)))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { fromServer() }
                .subscribe(
                    {
                        // The JSON text is pasted in as a literal argument, so the page receives
                        // an object.
                        mWebview.evaluateJavascript("webviewJsBridge.sendUserInfo($it)",EmptyValueCallback())
                        Logger.d(it)
                        Logger.d( "webviewJsBridge.sendUserInfo($it)")
                    }
                )

        }


        @JavascriptInterface
        fun native_share(string: String){
            var shareContent = JSONUtils.getString(string, "shareContent")
            var shareTitle = JSONUtils.getString(string, "shareTitle")
            var shareUrl = JSONUtils.getString(string, "shareUrl")
            var shareImg = JSONUtils.getString(string, "shareImg")

            val data = ShareRsp()
            data.shareContent = shareContent
            data.shareTitle = shareTitle
            data.shareUrl = shareUrl
            data.shareImgUrl = shareImg

            val webpage = WXWebpageObject()
            webpage.webpageUrl = data.shareUrl
            val msg = WXMediaMessage(webpage)
            msg.title = data.shareTitle

            msg.description = data.shareContent
            val req = SendMessageToWX.Req()
            req.transaction = makeTransactionId("webpage")
            req.message = msg
            // The session scene sends the message to a chat rather than the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The API uses the app id from RetrofitFactory, with signature checking on.
            val api = WXAPIFactory.createWXAPI(
                context,
                RetrofitFactory.getWxAppId(), true
            )

            // Posting moves the host check and the send onto the main thread.
            mWebview.post { if (fromServer()) api.sendReq(req) }
        }


        /**
         * A null type gives only the current milliseconds; otherwise the type is prefixed, so
         * "webpage" at 12345 ms gives "webpage12345".
         */
        fun makeTransactionId(type: String?): String {
            return if (type == null) {
                System.currentTimeMillis().toString()
            } else type + System.currentTimeMillis()
        }


    }

}
