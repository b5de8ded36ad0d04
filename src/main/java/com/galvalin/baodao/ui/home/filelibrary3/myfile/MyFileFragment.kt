/*
 * Shows the user's file list and opens the pickers, previews, folders and payment flows that the
 * view model asks for; it is the view side of MyFileViewDelegate. The view model calls the
 * internal methods here, and results from started activities return through onActivityResult,
 * which routes them by request code back to the view model or the delegate. Rename, send and
 * action panels belong to MainActivity's layout; they are found by id inside try blocks that
 * swallow any failure. The MMKV key "type" is set to "uploadfile" while this screen is in use and
 * cleared when it is hidden.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.orhanobut.logger.Logger
import com.alipay.sdk.app.PayTask
import com.galvalin.baodao.DocumentdesActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.FragmentMyfileBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.choosegroup.ChooseGroupActivity
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.filerecord.FileRecordActivity
import com.galvalin.baodao.ui.folder.FolderActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.ui.vip.instans.PayResult
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.hide
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.baodao.utils.show
import com.galvalin.baodao.utils.toJson
import com.galvalin.mvvm.base.view.BaseFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.NormalFile
import com.vincent.filepicker.filter.entity.VideoFile
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_myfile.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class MyFileFragment : BaseFragment<FragmentMyfileBinding>() {
    override val layoutId: Int = R.layout.fragment_myfile
    /**
     * Builds the whole screen stack at construction: a view model fed by a repository over
     * RetrofitMyFileApi, a navigator and a loading view model, all bound to this fragment.
     */
    override val viewDelegate: MyFileViewDelegate =
        MyFileViewDelegate(MyFileViewModel(this, MyFileRepository(RetrofitMyFileApi()), this), MyFileNavigator(this),
            CommonLoadingViewModel(this))
    /**
     * When true, onResume refreshes the list and clears the selection state. openFile sets it to
     * false so that coming back from a preview skips one refresh, and onResume then sets it back
     * to true.
     */
    private var  skipResume=true
    override fun initView() {
        binding.viewDelegate = viewDelegate
        // Marks this screen as the current upload target in shared MMKV storage; onHiddenChanged
        // clears the key when the fragment is hidden.
        MMKV.defaultMMKV().encode("type","uploadfile")
        uploadfile.click {
            onUploadClick()

        }


    }



    /**
     * Reuses MainActivity's rename overlay as a folder-name input. It empties the field and shows
     * the overlay; OK hides it, passes the typed text to addFolder and hides the keyboard, and
     * Cancel only hides the overlay and the keyboard.
     */
    fun showCreateFolderInput() {
        // If the host is not a MainActivity, the cast throws and the catch below turns the whole
        // call into a no-op.
        try {
            (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hint = "请输入文件夹名称(不能超过10个字)"
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).setText("")
            (activity as MainActivity).findViewById<TitleTextView>(R.id.btOk).click {
                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE
                // The name is read at the moment OK is tapped, not when the overlay opens. Any
                // length check implied by the hint is left to addFolder.
                viewDelegate.viewModel.addFolder((activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).text.toString())
                (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hide(Utils.getContext())
            }
            (activity as MainActivity).findViewById<TitleTextView>(R.id.btCancel).click {
                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE
                (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hide(Utils.getContext())
            }
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).requestFocus()
            activity.show()
        }catch (e:Exception){

        }


    }

    /**
     * Undoes the selection mode entered by showFileActions: it clears MainActivity's loading flag,
     * hides the send panel and clears checked items, then shows the upload button again after a
     * delay.
     */
    fun resetSendPanel() {
        try {
            (activity as MainActivity).viewDelegate.viewModel.loadingState.postValue(false)
            (activity as MainActivity).findViewById<ConstraintLayout>(R.id.clSend).visibility = View.GONE
            viewDelegate.viewModel.clearChecks()
            // The 500 ms delay brings the upload button back only after the panel has closed. The
            // inner try means a failure at that later point is ignored.
            Handler().postDelayed(
                {
                    try {
                        uploadfile.visibility = View.VISIBLE
                    }catch (e:Exception){

                    }
                }, 500)
        }catch (e:Exception){

        }

    }

    /**
     * Request code 103 has no branch in onActivityResult, so nothing is done with the record
     * screen's result.
     */
    internal fun openFileRecord() {
        startActivityForResult(requireActivity().intentFor<FileRecordActivity>(), 103)

    }

    internal fun finishRefresh() {
        refreshLayout.finishRefresh()
    }

    internal fun finishLoadMore() {
        refreshLayout.finishLoadMore()
    }

    /**
     * Leaves the choice of add options to the view model, which replies through
     * onAddOptionSelected.
     */
    internal fun onUploadClick() {
        viewDelegate.viewModel.showAddFileOptions()
    }

    /**
     * Request codes: 101 is the person picker, 102 the group picker, 256 the image selector, 1024
     * the document picker and 512 the video picker. All except 256 act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // When RESULT_OK is returned, the intent and both lists are required to be
                // present; a missing one throws here.
                val isAll=data!!.getBooleanExtra("isCheckAll",false)
                val idsList=data.getStringArrayListExtra("ids")!!
                val namesList=data.getStringArrayListExtra("names")!!
                viewDelegate.viewModel.sendToUsers(isAll,idsList,namesList)
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val list=data!!.getParcelableArrayListExtra<GroupRsp>("list")!!
                viewDelegate.viewModel.shareToTeams(list)
            }
        }
        // Image results are passed to the delegate as paths and return at once, so the when below
        // never sees code 256.
        if (requestCode == 256&&resultCode == Activity.RESULT_OK) {
            val pathList=data!!.getStringArrayListExtra("result")
            val path=pathList[0]
            viewDelegate.submitPaths(pathList)
            return
        }
        when (requestCode) {
            1024 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Removes files that FileTypeUtil excludes. For example, if two files come
                    // back and one is excluded, only one is submitted; if all are excluded, the
                    // size check skips submission.
                    val selected = data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                        ?.filter { !FileTypeUtil.isExcludedFile(it.path) } as ArrayList<NormalFile>
                    if (selected.size!=0){
                        viewDelegate.submitFiles(selected)
                    }
                }
            }
            512 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selected=data?.getParcelableArrayListExtra<VideoFile>("ResultPickVideo")!!
                    if (selected.size!=0){
                        viewDelegate.submitFiles(selected)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * A hidden fragment gives up the "uploadfile" marker. Becoming visible again reloads the list,
     * because switching tabs may not trigger onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(hidden.toString())
        if (hidden) {
            MMKV.defaultMMKV().encode("type","")
        }else{
            viewDelegate.viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()

        // The normal path: every resume reloads the data and drops any open file menu or checked
        // items, so the screen starts clean.
        if (skipResume) {
            viewDelegate.viewModel.refresh()
            viewDelegate.viewModel.cancelFileMenu()
            viewDelegate.viewModel.clearChecks()
        } else {
            skipResume = true
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * True ends loading with a no-more-data state, so the refresh layout stops offering load-more;
     * false ends it normally.
     */
    internal fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Created on the fragment's construction thread, so handleMessage runs there. It receives the
     * raw result string sent by startAlipayPay, parses it with PayResult and passes only the
     * status to the view model.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            Logger.d(msg.obj.toString())
            val payResult = PayResult(msg.obj as String)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus

            viewDelegate.viewModel.handlePayResult(resultStatus)
        }
    }

    /**
     * PayTask.pay returns only after the payment flow finishes, so it runs on a new thread. The
     * result is posted back through payHandler instead of touching views from that thread.
     */
    internal fun startAlipayPay(payInfo2:String){
        object : Thread() {
            override fun run() {
                val alipay = PayTask(activity)
                // 调用支付接口，获取支付结果
                val result = alipay.pay(payInfo2,
                        true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                payHandler.sendMessage(msg)
            }
        }.start()
    }

    /**
     * Code 0 opens nothing; any other value opens the VIP screen for a result.
     */
    internal fun openVip(code: Int) {
        if (code != 0) {
            startActivityForResult(requireActivity().intentFor<VipActivity>(), 102)
        }

    }

    /**
     * Pictures open in the photo viewer as a one-item list at position 0, and videos open in the
     * video player, both using fileUrl. Other types need a non-empty filePreviewUrl; otherwise a
     * dialog says the format cannot be previewed.
     */
    internal fun openFile(file: File) {
        // Set before any branch, so the next onResume skips its refresh whichever viewer opens.
        skipResume = false
        Logger.d(file.toJson())
        when(file.fileType){
            "PIC"->{
                requireActivity().startActivity<PhotoActivity>("imgs" to arrayListOf(Img(file.fileUrl)), "position" to 0,
                        "type" to 3
                )
                return
            }
            "VIDEO"->{
                requireActivity().startActivity<VideoPreviewActivity>("url" to file.fileUrl)
                return
            }

        }
        if (file.filePreviewUrl!=""){
          requireActivity().startActivity<FilePreviewActivity>("url" to file.filePreviewUrl,"type" to file.fileType)
        }else{
           PromptDialog.newInstance("此格式文件不支持预览", "确定").show(activity!!.supportFragmentManager,"preview")
        }
    }

    /**
     * The folder screen gets mode 1 and the whole datum. Request code 456 has no branch in
     * onActivityResult.
     */
    internal fun openFolder(datum: DatumFileTypeVOS) {
        startActivityForResult(requireActivity().intentFor<FolderActivity>("type" to 1,
            "data" to datum), 456)
    }

    /**
     * Puts MainActivity's bottom bar into action mode for one item. type 1 is a folder, which gets
     * only delete and rename; any other type also gets move, share and send. The listeners capture
     * id and type, so each call rebinds them for the newly chosen item.
     */
    internal fun showFileActions(id:String,type:Int) {
        try {

        // The upload button stays hidden until resetSendPanel shows it again.
        uploadfile.visibility = View.GONE
        (activity as MainActivity).viewDelegate.viewModel.loadingState.postValue(true)
        (activity as MainActivity).findViewById<FrameLayout>(R.id.btSave).visibility = View.GONE
        (activity as MainActivity).findViewById<FrameLayout>(R.id.btDeleteFile).click {
            // Delete is passed to the view model with the same id and type that rename uses.
            viewDelegate.viewModel.showFileActions(id, type)
        }

        (activity as MainActivity).findViewById<FrameLayout>(R.id.btRename).click {
            (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hint = if (type==1)"请输入文件夹名称(不能超过10个字)" else "请输入文件名称"
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).setText("")
            (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).requestFocus()
            // Rename always starts from an empty field; the hint changes with type to ask for a
            // folder or a file name.
            activity.show()

            (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).click {
                resetSendPanel()
                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE
            }

            (activity as MainActivity).findViewById<TitleTextView>(R.id.btOk).click {
                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE
                viewDelegate.viewModel.renameFile(id, type, (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).text.toString())
                (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hide(Utils.getContext())
            }

            (activity as MainActivity).findViewById<TitleTextView>(R.id.btCancel).click {
                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE
                resetSendPanel()
                (activity as MainActivity).findViewById<TitleEditText>(R.id.etNewName).hide(Utils.getContext())
            }


        }

        if (type==1){
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btMove).visibility = View.GONE
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btShare).visibility = View.GONE
            (activity as MainActivity).findViewById<ImageView>(R.id.btSendFile).visibility = View.GONE
        }else{
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btMove).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btShare).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<ImageView>(R.id.btSendFile).visibility = View.VISIBLE
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btMove).click {
                // Move only needs the id; folders never reach this listener because the type-1
                // branch hides the move button.
                viewDelegate.viewModel.changeFileType(id)
            }
            (activity as MainActivity).findViewById<FrameLayout>(R.id.btShare).click {
                viewDelegate.viewModel.shareFile()

            }
            (activity as MainActivity).findViewById<ImageView>(R.id.btSendFile).click {
                // The send panel opens only if the VIP check passes. The person picker returns to
                // request 101 and the group picker to request 102, which onActivityResult routes
                // to sendToUsers and shareToTeams.
                viewDelegate.viewModel.checkVipAndRun {
                    (activity as MainActivity).findViewById<ConstraintLayout>(R.id.clSend).visibility = View.VISIBLE
                    (activity as MainActivity).findViewById<ConstraintLayout>(R.id.clSend).click {
                        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.clSend).visibility = View.GONE
                    }
                    (activity as MainActivity).findViewById<TextView>(R.id.btSendForPerson).click {
                        startActivityForResult(requireActivity().intentFor<ChoosePersonActivity>("ids" to ArrayList<String>(),"config" to Config(1,"","")), 101)
                    }
                    (activity as MainActivity).findViewById<TextView>(R.id.btSendForGroup)
                        .click {
                            startActivityForResult(requireActivity().intentFor<ChooseGroupActivity>("id" to ""), 102)
                        }
                }
            }
        }

        }catch (e:Exception){

        }

    }

    /**
     * Called with the label of the chosen add option. The three picker options request camera and
     * storage permissions first and show the same prompt dialog when they are refused.
     */
    internal fun onAddOptionSelected(it: String) {
        when (it) {
            "从微信提取" -> {
                MMKV.defaultMMKV().encode("type","uploadfile")
                // The showwxjc flag defaults to true, so the guide screen appears until something
                // stores false; after that this opens the WeChat app directly.
                if(MMKV.defaultMMKV().decodeBool("showwxjc",true)) {
                    requireActivity().startActivity<DocumentdesActivity>()
                }else{
                    val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, RetrofitFactory.getWxAppId(), true)
                    msgApi.openWXApp()
                }

            }
            "从手机文件夹选择" -> {
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = {
                            if (it) {
                                // Limited to one spreadsheet, Word, PowerPoint or PDF file; the
                                // result comes back under request code 1024.
                                startActivityForResult(requireActivity().intentFor<NormalFilePickActivity>("Suffix" to arrayOf("xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"), "MaxNumber" to 1), 1024)
                            } else {
                                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是").showDialog(activity!!.supportFragmentManager,"dialog")
                            }
                        })
            }
            "选择或拍摄照片" -> {
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = {
                            if (it) {
                                // Configures the shared image selector for a single photo with no
                                // cropping. cropSize has no effect while needCrop is false. The
                                // chosen path returns under request code 256.
                                val imgSel = ISNav.getInstance()
                                imgSel.init(SelectorImageLoader.getInstance())
                                val builder = ISListConfig.Builder()
                                builder.multiSelect(false)
                                builder.rememberSelected(false)
                                builder.btnBgColor(Color.parseColor("#000000"))
                                builder.btnTextColor(Color.parseColor("#ffffff"))
                                builder.statusBarColor(Color.parseColor("#000000"))
                                builder.backResId(R.drawable.ic_imgsel_back)
                                builder.title("相册")
                                builder.titleColor(Color.parseColor("#ffffff"))
                                builder.titleBgColor(Color.parseColor("#000000"))
                                builder.cropSize(1, 1, 800, 800)
                                builder.needCrop(false)
                                imgSel.toListActivity(this, builder.build(), 256)
                            } else {
                                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是").showDialog(activity!!.supportFragmentManager,"dialog")
                            }
                        })
            }
            "选择或拍摄视频" -> {
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = {
                            if (it) {
                                // One video, with camera capture allowed; the result comes back
                                // under request code 512.
                                startActivityForResult(requireActivity().intentFor<VideoPickActivity>("IsNeedCamera" to true,
                                        "MaxNumber" to 1), 512)
                            } else {
                                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是").showDialog(activity!!.supportFragmentManager,"dialog")
                            }
                        })
            }
        }
    }

    /**
     * Passes the files to the view model.
     */
    internal fun handleSelectedFiles(fileList: ArrayList<File>) {
        viewDelegate.viewModel.addUploadedFiles(fileList)
    }

    /**
     * Builds a WeChat payment request from the order fields the caller provides. The app id comes
     * from RetrofitFactory, the timestamp is sent as a string and the package value is fixed.
     * sendReq hands the request to the WeChat app; no result is read back in this method.
     */
    internal fun startWechatPay(wxPay_ins: WXPay_Ins) {
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, RetrofitFactory.getWxAppId(), true)
        val request = PayReq()
        request.appId = RetrofitFactory.getWxAppId()
        request.partnerId = wxPay_ins.partnerId
        request.prepayId = wxPay_ins.prepayId

        request.packageValue = "Sign=WXPay"
        request.nonceStr = wxPay_ins.noncestr
        request.timeStamp = wxPay_ins.timestamp.toString()
        request.sign = wxPay_ins.signature

        msgApi.sendReq(request)
    }


    companion object {
        /**
         * Attaches an empty argument bundle; the fragment reads no arguments.
         */
        fun newInstance(): MyFileFragment {
            val fragment = MyFileFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
