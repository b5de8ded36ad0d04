/*
 * Reads the server's reply to a recharge order and passes the payment parameters to the view
 * model. On status 200, the data object is parsed as WXPay_Ins when payType is "WX_APP" and posted
 * to payLiveData. For any other payType it is parsed as AliPay_Ins, turned into a query string and
 * posted to messageLiveData. Any other status clears loading, then either triggers re-login on 105
 * or shows errorMsg in a prompt dialog.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.vip.instans.AliPay_Ins
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import org.json.JSONObject
import java.net.URLEncoder

/**
 *
 * 描述： 支付结果handler
 */
class PayOrderResultHandler(
    val payTypeSelectedHandler: PayTypeSelectedHandler,
    val payType : String
) : Consumer<String> {

    override fun accept(rspStr: String) {
        Logger.d(rspStr)
        val viewModel =
            payTypeSelectedHandler.paySettingResultHandler.spacePaySettingLoader.uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel
        // The status is read from the raw JSON string. Only 200 counts as success, and then
        // payType, which PayTypeSelectedHandler passed in, picks the parser.
        if (JSONUtils.getInt(rspStr, "status") == 200) {
            val json: JSONObject = JSONUtils.getJSONObject(rspStr, "data")
            // 获取到支付的参数
            if (payType == "WX_APP") {
                // 如果是微信支付
                val wxPayIns = GsonUtil.fromJson(json.toString(), WXPay_Ins::class.java)
                viewModel.payLiveData.postValue(wxPayIns)
            } else {
                // 支付宝支付
                val ins = GsonUtil.fromJson(json.toString(), AliPay_Ins::class.java)
                // Each field is URL-encoded as UTF-8 and joined as key=value pairs with & in this
                // fixed order, with sign last. For example, a value "a b&c" becomes "a+b%26c", so
                // spaces and ampersands inside a value cannot split a pair.
                val url = "app_id=" + URLEncoder.encode(ins.appPayParam.app_id, "utf-8") +
                        "&biz_content=" + URLEncoder.encode(ins.appPayParam.biz_content, "utf-8") +
                        "&charset=" + URLEncoder.encode(ins.appPayParam.charset, "utf-8") +
                        "&format=" + URLEncoder.encode(ins.appPayParam.format, "utf-8") +
                        "&method=" + URLEncoder.encode(ins.appPayParam.method, "utf-8") +
                        "&notify_url=" + URLEncoder.encode(ins.appPayParam.notify_url, "utf-8") +
                        "&sign_type=" + URLEncoder.encode(ins.appPayParam.sign_type, "utf-8") +
                        "&timestamp=" + URLEncoder.encode(ins.appPayParam.timestamp, "utf-8") +
                        "&version=" + URLEncoder.encode(ins.appPayParam.version, "utf-8") +
                        "&sign=" + URLEncoder.encode(ins.appPayParam.sign, "utf-8")
                viewModel.messageLiveData.postValue(url)
            }
        } else {
            // Loading is cleared before the dialog or re-login, so neither appears over the
            // loading state.
            viewModel.loadingStatus.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(rspStr, "status") == 105) {
                viewModel.reLogin()
            } else {
                viewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(rspStr, "errorMsg"), "确定"), "err")
            }
        }
    }

}
