/*
 * Hosts the "mine" screen. It builds a MineViewDelegate around MineViewModel, MineNavigator and a
 * loading view model, binds it to the layout, and reloads user info each time the fragment resumes
 * or becomes visible again. Menu titles emitted by the view model reach onMenuClick through the
 * delegate and navigator, which maps each title to an activity, a permission-gated action, an info
 * dialog or a space-renewal load. Payment payloads come back the same way into pay2 for Alipay or
 * startWxPay for WeChat, and the Alipay outcome returns to the view model through handler. Image
 * picking uses request codes 101 and 102, whose results feed uploadAvatar.
 */
package com.galvalin.baodao.ui.home.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.orhanobut.logger.Logger
import com.alipay.sdk.app.PayTask
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.FragmentMineBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.VipInfoDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editmyinfo.EditMyInfoActivity
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import com.galvalin.baodao.ui.invite.InviteActivity
import com.galvalin.baodao.ui.scan.ScanCodeActivity
import com.galvalin.baodao.ui.setting.SettingActivity
import com.galvalin.baodao.ui.strategy.StrategyActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.ui.vip.instans.PayResult
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.view.BaseFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

/**
 *描述：我的
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    override val layoutId: Int = R.layout.fragment_mine

    /**
     * The delegate is built while the fragment itself is being constructed, so the navigator holds
     * this fragment before any view exists; initView only attaches the delegate to the binding.
     */
    override val viewDelegate: MineViewDelegate = MineViewDelegate(
            MineViewModel(this, MineRepository(MineDataSourceImpl())),
            MineNavigator(this), CommonLoadingViewModel(this))


    override fun initView() {
        binding.viewDelegate = viewDelegate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Fragments switched with hide and show do not get onResume, so user info is reloaded here
     * when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewDelegate.viewModel.loadUserInfo()
        }
    }

    /**
     * This also runs on return from the activities started with request codes 103 and 104, whose
     * results onActivityResult ignores, so edited profile data is picked up by this reload.
     */
    override fun onResume() {
        super.onResume()
        viewDelegate.viewModel.loadUserInfo()
    }

    /**
     * Dispatches on the exact menu title text; a title that matches no branch does nothing.
     */
    fun onMenuClick(title: String) {
        when (title) {
            //秘籍
            "秘籍" -> {
                startActivity<StrategyActivity>()
            }
            //会员
            "会员" -> {
                startActivity<VipActivity>()
            }
            //编辑资料
            "编辑资料" -> {
                startActivityForResult<EditMyInfoActivity>(103)
            }
            //扫一扫登录电脑端
            "扫一扫登录电脑端" -> {
                // The camera permission is requested on every tap; on denial a prompt asks the
                // user to enable it in settings instead of opening the scanner.
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {
                                startActivity<ScanCodeActivity>()
                            } else {
                                PromptDialog.newInstance("你已阻止应用使用照相机的权限,请在'设置'中打开", "是")
                                        .showDialog(activity!!.supportFragmentManager, "dialog")
                            }
                        }
            }
            //设置
            "设置" -> {
                startActivity<SettingActivity>()
            }
            //客服电话
            "客服电话" -> {
                RxPermissions(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe { granted ->
                            if (granted) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_DIAL
                                // Dials the kfPhone of the view model's user; ACTION_DIAL only
                                // fills in the dialer and does not place the call.
                                intent.data = Uri.parse("tel:" + viewDelegate.viewModel.user.kfPhone)
                                startActivity(intent)
                            } else {
                                PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开", "是")
                                        .showDialog(activity!!.supportFragmentManager, "dialog")
                            }
                        }
            }
            //APP评价
            "APP评价" -> {
                // Opens the store listing for this package through a market URI; if no app handles
                // it, startActivity throws and a toast is shown instead.
                try {
                    val uri = Uri.parse("market://details?id=" + activity!!.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show(Utils.getContext(), "打开应用商店失败")
                }
            }
            //直属上级说明
            "直属上级说明" -> {
                VipInfoDialog.newInstance("输入上级手机号码可添加为您的上级，领导可以随时看你的日志并辅导。", "添加上级").showDialog(activity!!.supportFragmentManager, "pinfo")
            }
            //直属上级 修改
            "修改上级" -> {
                // Superior and trainer edits open the same editor under request code 104, and the
                // type extra (5 here, 7 below) tells it which field to edit.
                startActivityForResult<EditSimpleInfoActivity>(104, "type" to 5)
            }
            //组训老师说明
            "组训老师说明" -> {
                VipInfoDialog.newInstance("输入组训老师手机号码可添加他为您团队的行事历发布人，向全员发布行事历计划。同时，您新增的共享资源群，该组训老师自动成为管理员，帮您进行群管理。", "设置组训老师").showDialog(activity!!.supportFragmentManager, "pinfo")
            }
            //修改组训老师
            "修改组训老师" -> {
                startActivityForResult<EditSimpleInfoActivity>(104, "type" to 7)
            }
            //空间续费
            "空间续费" -> {
                // Renewal is handed to the view model, which loads the space pay settings.
                viewDelegate.viewModel.loadSpacePaySetting()
            }
            //会员续费
            "会员续费" -> {
                startActivity<VipActivity>()
            }
            //立即邀请
            "立即邀请" -> {
                startActivity<InviteActivity>()
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * 拉起支付宝交易页面
     *
     * @param payInfo2
     */
    fun pay2(payInfo2: String) {
        // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread and its
        // result is posted to handler.
        object : Thread() {
            override fun run() {
                val payTask = PayTask(activity)
                val map = payTask.pay(payInfo2, true)
                val msg = Message()
                msg.what = 1
                msg.obj = map
                handler.sendMessage(msg)
            }
        }.start()
    }


    /**
     * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructs the fragment; msg.what is not checked, and every message is treated as an
     * Alipay result.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Logger.d(msg.obj.toString())
            // The message object is read as a string and parsed by PayResult; only resultStatus
            // reaches the view model.
            val payResult = PayResult(msg.obj as String)
            val resultInfo = payResult.result// 同步返回需要验证的信息
            val resultStatus = payResult.resultStatus
            viewDelegate.viewModel.showPayResult(resultStatus)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results are handled here: 101 comes from the camera with a single path, and
        // 102 from the image list, where the first entry is used.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                viewDelegate.uploadAvatar(data.getStringExtra("result"))
            } else if (requestCode == 102) {
                viewDelegate.uploadAvatar(data.getStringArrayListExtra("result")[0])
            }
        }
    }

    fun pickImage(sel: com.yuyh.library.imgsel.ISNav, config: Any) {
        // Camera and storage permissions are requested together, and the picker opens only if all
        // are granted; the runtime type of config picks camera or list mode, and any other type
        // opens nothing.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeBy(onNext = {
                    if (it) {
                        if (config is com.yuyh.library.imgsel.config.ISCameraConfig) {
                            sel.toCameraActivity(this, config, 101)
                        } else if (config is com.yuyh.library.imgsel.config.ISListConfig) {
                            sel.toListActivity(this, config, 102)
                        }
                    } else {
                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是")
                                .showDialog(activity!!.supportFragmentManager, "dialog")
                    }
                })
    }

    fun startWxPay(wxPay_ins: WXPay_Ins) {
        //注册
        val wxapi = WXAPIFactory.createWXAPI(context, RetrofitFactory.getWxAppId(), true)
        val payRequest = PayReq()
        payRequest.appId = RetrofitFactory.getWxAppId()
        payRequest.partnerId = wxPay_ins.getPartnerId()
        payRequest.prepayId = wxPay_ins.getPrepayId()
        // WeChat pay expects this fixed package value.
        payRequest.packageValue = "Sign=WXPay"

        payRequest.nonceStr = wxPay_ins.getNoncestr()
        // PayReq fields are strings, so the numeric timestamp is converted.
        payRequest.timeStamp = wxPay_ins.getTimestamp().toString()

        payRequest.sign = wxPay_ins.getSignature()
        wxapi.sendReq(payRequest)
    }
}
