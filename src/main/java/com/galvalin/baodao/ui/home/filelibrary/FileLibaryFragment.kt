/*
 * Hosts the file-library home tab. The fragment builds a view delegate from a view model,
 * repository, remote API, navigator and loading model. The delegate then calls back into the
 * fragment's public methods to open child screens, end refresh states, move the tab indicator,
 * send SMS, pay and preview files. Child screens are started for a result, and onActivityResult
 * turns each request code into a delegate call. A small indicator view, v1, follows the
 * horizontally scrolling tab list through leftOffset, which both the scroll listener and
 * updateIndicator read and write.
 */
package com.galvalin.baodao.ui.home.filelibrary

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alipay.sdk.app.PayTask
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.FragmentFilelibaryBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.addcasetype.AddCaseTypeActivity
import com.galvalin.baodao.ui.addteamdatum.AddTeamDatumActivity
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editcasetype.EditcasetypeActivity
import com.galvalin.baodao.ui.editdatum.EditDatumActivity
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.filerecord.FileRecordActivity
import com.galvalin.baodao.ui.groupmanagement.GroupManagementActivity
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.uploadfile.UploadFileActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.instans.PayResult
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.mvvm.base.view.BaseFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.orhanobut.logger.Logger

import com.tbruyelle.rxpermissions2.RxPermissions

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

import java.util.ArrayList

class FileLibaryFragment : BaseFragment<FragmentFilelibaryBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_filelibary

    /**
     * Built when the fragment is constructed, with the fragment passed to the view model,
     * navigator and loading model, so the delegate already exists when initView binds it to the
     * layout.
     */
    override val viewDelegate = FileLibaryViewDelegate(
        FileLibaryViewModel(
            this,
            FileLibaryRepository(
                FileLibaryRemoteApi()
            )
        ), FileLibaryNavigator(this), CommonLoadingViewModel(this)
    )

    /**
     * True until updateIndicator first moves the indicator; that first move jumps straight to the
     * target without animating.
     */
    private var firstLayout: Boolean = true
    /**
     * Current left margin of the indicator v1 in pixels, kept so the next indicator animation
     * starts from where the indicator really is.
     */
    var leftOffset: Int = 0

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // Change animations are switched off on the file list so item updates redraw in place; the
        // cast requires the list's animator to be a SimpleItemAnimator.
        view!!.findViewById<RecyclerView>(R.id.rvList).itemAnimator.let {
            (it as SimpleItemAnimator).supportsChangeAnimations = false

        }

        view!!.findViewById<RecyclerView>(R.id.tabslist).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var lp = view!!.findViewById<View>(R.id.v1)
                    .layoutParams as FrameLayout.LayoutParams
                // Shifts the indicator against the scroll so it stays under its tab: scrolling
                // right by dx = 30 from a margin of 100 gives 70.
                lp.setMargins(
                    lp.leftMargin - dx, 0, 0, 0
                )
                // A negative margin means the tab has scrolled past the left edge, so the
                // indicator collapses to zero width; otherwise its width is reset to dp_25.
                if (lp.leftMargin < 0) {
                    lp.width = 0
                } else
                    lp.width = context!!.resources.getDimensionPixelSize(R.dimen.dp_25)


                // Reassigning layoutParams is what makes the view lay out again with the changed
                // margin and width.
                view!!.findViewById<View>(R.id.v1)
                    .layoutParams = lp

                // Recorded so a later updateIndicator animates from the scrolled position rather
                // than from the last tapped tab.
                leftOffset = lp.leftMargin
            }

        })
    }

    fun openAddTeamDatum() {
        startActivityForResult(
            requireActivity().intentFor<AddTeamDatumActivity>(),
            REQUEST_ADD_TEAM_DATUM
        )
    }

    /**
     * The result of group management carries a type extra that decides in onActivityResult whether
     * to reload, do nothing or select a library.
     */
    fun openGroupManagement(id: String, users: ArrayList<UserBaseInfoVOS>, myType: Int) {
        startActivityForResult(
            requireActivity().intentFor<GroupManagementActivity>(
                "libId" to id,
                "users" to users,
                "myType" to myType
            ), REQUEST_GROUP_MANAGEMENT
        )
    }

    fun openEditDatum(list: ArrayList<TeamDatumRsp>) {
        startActivityForResult(
            requireActivity().intentFor<EditDatumActivity>("list" to list),
            REQUEST_EDIT_DATUM
        )
    }

    fun openAddCaseType() {
        startActivityForResult(requireActivity().intentFor<AddCaseTypeActivity>(), REQUEST_ADD_CASE_TYPE)
    }

    fun openEditCaseType(list: ArrayList<DatumFileTypeVOS>) {
        startActivityForResult(
            requireActivity().intentFor<EditcasetypeActivity>("list" to list),
            REQUEST_EDIT_CASE_TYPE
        )
    }

    fun openFileRecord() {
        startActivityForResult(requireActivity().intentFor<FileRecordActivity>(), REQUEST_OPEN_FILE_RECORD)
    }

    /**
     * Request codes for startActivityForResult; onActivityResult ignores any result whose code has
     * no branch, as happens for upload and file record.
     */
    companion object {
        const val REQUEST_ADD_TEAM_DATUM = 104
        const val REQUEST_OPEN_FILE_RECORD = 103
        const val REQUEST_GROUP_MANAGEMENT = 105
        const val REQUEST_EDIT_DATUM = 106
        const val REQUEST_ADD_CASE_TYPE = 108
        const val REQUEST_EDIT_CASE_TYPE = 107
        const val REQUEST_UPLOAD_FILE = 101
    }

    fun finishRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    fun finishLoadMore() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    /**
     * True means the last page was reached, so load-more is closed with no more data; false only
     * ends the current load-more.
     */
    fun setRefreshing(it: Boolean) {
        if (it)
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        else
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled child screens change nothing; only RESULT_OK results reach the branches below.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_ADD_TEAM_DATUM -> {
                // The added library's id must be in the result; a missing intent or extra throws
                // here.
                viewDelegate.selectLibrary(data!!.getStringExtra("id")!!)
            }
            REQUEST_GROUP_MANAGEMENT -> {
                // The type extra defaults to 1 when absent, which reloads the team list. Type 2
                // does nothing, and any other value selects the library whose id comes back.
                when (data!!.getIntExtra("type", 1)) {
                    1 -> {
                        viewDelegate.reloadTeamList()
                    }
                    2 -> {

                    }
                    else -> {
                        val id = data.getStringExtra("id")
                        viewDelegate.selectLibrary(id!!)
                    }
                }
            }

            REQUEST_ADD_CASE_TYPE, REQUEST_EDIT_DATUM, REQUEST_EDIT_CASE_TYPE -> {
                viewDelegate.reloadTeamList()
            }
            // Results for request code 102 refresh the current data.
            102 -> {
                viewDelegate.refreshData()
            }

        }

    }

    /**
     * The handler is created on the thread that constructs the fragment, so handleMessage runs
     * there; payByAlipay posts its result here from a worker thread.
     */
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Logger.d(msg.obj.toString())
            // msg.obj must be the String returned by PayTask.pay; PayResult reads the status from
            // it.
            val payResult = PayResult(msg.obj as String)
            val resultInfo = payResult.result

            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus != null) {
                // Each listed status shows its own toast; a null status or any unlisted code shows
                // nothing.
                when (resultStatus) {
                    "9000" -> {
                        Toast.makeText(
                            context, "支付成功",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "8000" -> {
                        Toast.makeText(
                            context, "正在处理中，支付结果未知（有可能已经支付成功），请稍后~",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "4000" -> {
                        Toast.makeText(
                            context, "订单支付失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "6001" -> {
                        Toast.makeText(
                            context, "取消支付",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "6002" -> {
                        Toast.makeText(
                            context, "网络连接出错",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "6004" -> {
                        Toast.makeText(
                            context, "支付结果未知（有可能已经支付成功)，请稍后~",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "5000" -> {
                        Toast.makeText(
                            context, "重复请求",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "其他" -> {
                        Toast.makeText(
                            context, "其他支付错误",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set the first time the fragment is shown, so the file list reload and the delayed reveal of
     * the indicator each happen only once.
     */
    private var firstShown = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(hidden.toString())
        if (!hidden && !firstShown) {
            viewDelegate.reloadFileList()
            firstShown = true
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    view!!.findViewById<View>(R.id.v1).visibility = View.VISIBLE
                }
            }, 400)

        }
        // Hiding clears the type value stored in MMKV; every showing, the first included, calls
        // init on the view model.
        if (hidden)
            MMKV.defaultMMKV().encode("type", "")
        else
            viewDelegate.getViewModel().init()
    }


    /**
     * The view model's resume runs before the base class's onResume.
     */
    override fun onResume() {
        Logger.d("GroupFragment.onResume()")
        viewDelegate.getViewModel().resume()
        super.onResume()

    }


    /**
     * Moves the indicator to the left position given in lineData; nothing happens when it is
     * already at that position.
     */
    fun updateIndicator(lineData: LineData) {
        if (lineData.left != leftOffset) {
            val lp = view!!.findViewById<View>(R.id.v1).layoutParams as FrameLayout.LayoutParams
            // The first call places the indicator directly, so it does not slide in from margin 0.
            if (firstLayout) {
                lp.setMargins(lineData.left, 0, 0, 0)
                view!!.findViewById<View>(R.id.v1).layoutParams = lp
                firstLayout = false
            } else {

                // Width pulses from dp_25 up to dp_59 and back to dp_25 over 200 ms while the
                // margin animation below runs at the same time; both listeners write into the same
                // lp.
                ValueAnimator.ofInt(
                    context!!.resources.getDimensionPixelSize(R.dimen.dp_25),
                    context!!.resources.getDimensionPixelSize(R.dimen.dp_59),
                    context!!.resources.getDimensionPixelSize(R.dimen.dp_25)
                ).apply {
                    duration = 200
                    addUpdateListener {
                        lp.width = it.animatedValue as Int
                        view!!.findViewById<View>(R.id.v1).layoutParams = lp
                    }
                }.start()

                // Slides the margin from leftOffset to the target, for example from 100 to 260
                // over 200 ms.
                ValueAnimator.ofInt(leftOffset, lineData.left).apply {
                    duration = 200
                    addUpdateListener {
                        lp.setMargins(it.animatedValue as Int, 0, 0, 0)
                        view!!.findViewById<View>(R.id.v1).layoutParams = lp
                    }
                }.start()

            }
            // Updated at once rather than when the animation ends, so a second call during the
            // animation compares against the new target.
            leftOffset = lineData.left
        }
    }

    fun openUploadFile(id: String) {
        startActivityForResult(
            requireActivity().intentFor<UploadFileActivity>("libId" to id, "type" to 0),
            REQUEST_UPLOAD_FILE
        )
    }

    fun scrollTabTo(i: Int) {
        view!!.findViewById<RecyclerView>(R.id.tabslist).smoothScrollToPosition(i)
    }

    /**
     * Requests SEND_SMS at runtime. If it is granted, an smsto: compose screen opens for phone
     * with sms filled in through sms_body. If it is refused, a prompt is shown instead.
     */
    fun sendSmsTo(sms: String, phone: String) {
        RxPermissions(this).run {
            request(Manifest.permission.SEND_SMS)
                .subscribe {
                    if (it) {
                        val uri = Uri.parse("smsto:${phone}")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra("sms_body", sms)
                        startActivity(intent)
                    } else {
                        PromptDialog.newInstance("你已阻止应用发短信的权限,请在'设置'中打开", "是")
                            .showDialog(activity!!.supportFragmentManager, "dialog")
                    }
                }
        }
    }

    /**
     * Builds a WeChat Pay request from the server's payment fields; the same app id from
     * RetrofitFactory is used both to create the API and in the request.
     */
    fun payByWeChat(payInfo: WXPay_Ins) {
        val api = WXAPIFactory.createWXAPI(context, RetrofitFactory.getWxAppId(), true)
        val req = PayReq()
        req.appId = RetrofitFactory.getWxAppId()
        req.partnerId = payInfo.partnerId
        req.prepayId = payInfo.prepayId
        // Fixed package value that the WeChat Pay SDK expects for app payments.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfo.noncestr
        // The SDK takes the timestamp as a string, so the numeric value is converted.
        req.timeStamp = payInfo.timestamp.toString()
        req.sign = payInfo.signature
        api.sendReq(req)
    }

    fun payByAlipay(payInfo: String) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands the
        // result string to payHandler.
        Thread {
            val alipay = PayTask(activity)
            // The second argument asks the Alipay SDK to show its own loading indicator while
            // paying.
            val result = alipay.pay(payInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }.start()

    }

    /**
     * Pictures and videos open their own viewers and return early. Any other type goes to the
     * generic file preview, unless the url is empty, in which case a not-supported prompt is
     * shown.
     */
    fun openPreview(url: String, type: String) {
        Logger.d(type)

        when (type) {
            "PIC" -> {
                // The single image is wrapped in a one-item list opened at position 0; type 3 is
                // passed to PhotoActivity as is.
                requireActivity().startActivity<PhotoActivity>(
                    "imgs" to arrayListOf(*arrayOf(Img(url))),
                    "position" to 0,
                    "type" to 3
                )
                return
            }
            "VIDEO" -> {
                requireActivity().startActivity<VideoPreviewActivity>("url" to url)
                return
            }
        }

        if (url == "")
            PromptDialog.newInstance("此格式文件不支持预览", "确定")
                .show(activity!!.supportFragmentManager, "preview")
        else
            requireActivity().startActivity<FilePreviewActivity>("url" to url, "type" to type)

    }
}
