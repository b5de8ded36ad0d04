/*
 * Hosts the VIP screen and runs the actions that need an activity: dialing a number once
 * CALL_PHONE is granted, showing privilege and pay dialogs, and starting Alipay or WeChat
 * payments. Alipay's PayTask.pay runs on a new thread. Its result string is posted to payHandler,
 * which parses it into PayResult and shows a toast for each known resultStatus. For WeChat, a
 * PayReq is built from WXPay_Ins and sent through the WeChat API. User info is refreshed from the
 * view model on every resume.
 */
package com.galvalin.baodao.ui.vip

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.orhanobut.logger.Logger
import com.alipay.sdk.app.PayTask
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityVipBinding
import com.galvalin.baodao.dialog.PayDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.VipInfoDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.vip.instans.PayResult
import com.galvalin.baodao.ui.vip.instans.Privilege
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.functions.Consumer

class VipActivity : BaseActivity<ActivityVipBinding>() {

    /**
     * Built during field initialization, before initView binds it; the view model reads from a
     * VipRemoteDataSource.
     */
    override val viewDelegate: VipViewDelegate =
        VipViewDelegate(
            VipViewModel(
                this,
                VipRepository(VipRemoteDataSource())
            ),
            VipNavigator(this),
            CommonLoadingViewModel(this)

        )

    /**
     * If CALL_PHONE is granted, opens the dialer with the number through ACTION_DIAL. If it is
     * denied, shows a prompt saying the permission was blocked and must be turned on in Settings.
     */
    fun callKf(phone:String){
        RxPermissions(this)
            .request(
                Manifest.permission.CALL_PHONE
            ).subscribe(object : Consumer<Boolean> {
                override fun accept(it: Boolean) {
                    if (it) {
                        val intent = Intent().apply {
                            action = Intent.ACTION_DIAL
                            data = Uri.parse("tel:$phone")
                        }
                        startActivity(intent)
                    } else {
                        val dialog = PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开", "是")
                        dialog.showDialog(supportFragmentManager, "dialog")
                    }
                }

            })

    }

    override val layoutId: Int = R.layout.activity_vip

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the info is reloaded whenever the screen returns to the
        // foreground.
        viewDelegate.viewModel.refreshUserInfo()
    }


    /**
     * Handler() binds to the Looper of the thread that constructs the activity, which is the main
     * thread. handleMessage therefore runs there and can show toasts, even though the Alipay
     * worker thread sends the message.
     */
    private val payHandler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            Logger.d(msg.obj.toString())
            // msg.obj must be a String; payByAli stores pay's String result there, and any other
            // type throws ClassCastException.
            val result = PayResult(msg.obj as String)
            result.result
            // 判断resultStatus 为9000则代表支付成功
            when ( result.resultStatus ) {
                "9000" -> ToastUtils.show(this@VipActivity,"支付成功")
                "8000" -> ToastUtils.show(this@VipActivity,"正在处理中，支付结果未知（有可能已经支付成功），请稍后~")
                "4000" -> ToastUtils.show(this@VipActivity,"订单支付失败")
                "5000" -> ToastUtils.show(this@VipActivity,"重复请求")
                "6001" -> ToastUtils.show(this@VipActivity,"取消支付")
                "6002" -> ToastUtils.show(this@VipActivity,"网络连接出错")
                "6004" -> ToastUtils.show(this@VipActivity,"支付结果未知（有可能已经支付成功)，请稍后~")
                "其他" -> ToastUtils.show(this@VipActivity, "其他支付错误")
                else -> {
                }
            }
        }
    }

    /**
     * PayTask.pay blocks until the payment flow returns, so it runs on its own Thread and hands
     * the result to payHandler instead of touching views directly.
     */
    fun payByAli(payInfo2:String){
        val alipayRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result = alipay.pay(payInfo2, true)
            val msg = Message()
            // handleMessage does not check what, so every message it gets is treated as a pay
            // result.
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        val payThread = Thread(alipayRunnable)
        payThread.start()
    }

    /**
     * Copies the partner id, prepay id, nonce, timestamp (as text) and signature from wxPay_ins
     * into a PayReq with the app id from RetrofitFactory, then sends it.
     */
    fun payByWx(wxPay_ins: WXPay_Ins){
        val wxAPI = WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true)

        val payReq = PayReq()
        payReq.appId = RetrofitFactory.getWxAppId()
        payReq.partnerId = wxPay_ins.partnerId
        payReq.prepayId = wxPay_ins.prepayId
        payReq.packageValue = "Sign=WXPay"
        payReq.nonceStr = wxPay_ins.noncestr
        payReq.timeStamp = wxPay_ins.timestamp.toString()
        payReq.sign = wxPay_ins.signature

        wxAPI.sendReq(payReq)
    }

    fun showInfo(privilege: Privilege?){
        // If privilege or one of its fields is null, toString on the nullable value passes the
        // text "null" to the dialog.
        val vipInfoDialog = VipInfoDialog.newInstance(privilege?.introduce.toString(),privilege?.name.toString())
        vipInfoDialog.showDialog(supportFragmentManager,"pinfo")
    }

    /**
     * Does nothing when rechargeable is false; otherwise the payWay chosen in the dialog is passed
     * to the view model's recharge.
     */
    fun showPayDialog(rechargeable: Boolean){
        if (rechargeable){
            val payDialog= PayDialog.newInstance().setPaidCallback { payWay ->
                viewDelegate.viewModel.recharge(payWay)
            }
            payDialog.showDialog(supportFragmentManager,"pay")
        }
    }
}
