/*
 * Shows the file list of one folder and hosts its toolbar: an expanding search box, a horizontally
 * scrolling row of file-type filters, a rename overlay and the add-file pickers. Work is routed
 * through a lazily built FolderViewDelegate and its FolderViewModel. This class mostly starts
 * other screens with fixed request codes and passes their results back to the view model in
 * onActivityResult. The intent's integer "type" extra (1, 2 or anything else) picks the upload
 * icon colour and decides whether searches carry a case type id or a group id. Payments go out by
 * SMS, by a WeChat PayReq, or through Alipay on a worker thread.
 */
package com.galvalin.baodao.ui.folder

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.alipay.sdk.app.PayTask
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.textChanges
import com.orhanobut.logger.Logger
import com.galvalin.baodao.DocumentdesActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityFolderBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.choosegroup.ChooseGroupActivity
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.filesearch.FileSearchActivity
import com.galvalin.baodao.ui.groupmanagement.GroupSettingActivity
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.myfilechoose.MyFileChooseActivity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.ui.vip.instans.PayResult
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.NormalFile
import com.vincent.filepicker.filter.entity.VideoFile
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_folder.*
import java.util.concurrent.TimeUnit

class FolderActivity : BaseActivity<ActivityFolderBinding>() {


    /**
     * Lazy, so the intent's "type" extra (default 0) is read on first access in initView, after
     * the activity has its intent. The activity is passed twice because the view model takes two
     * context-like arguments.
     */
    private val folderViewDelegate by lazy {
        FolderViewDelegate(
            FolderViewModel(

                this,
                FolderRepository(FolderRepositoryImpl()),
                intent.getIntExtra("type", 0),
                this

            ),
            FolderNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val viewDelegate get() = folderViewDelegate

    override val layoutId get() = R.layout.activity_folder

    /**
     * Static handle to the live activity: set in initView and cleared in onDestroy, so getInstance
     * returns null before initialisation and after destruction.
     */
    companion object {
        fun getInstance(): FolderActivity? {
            return _instance
        }

        private var _instance: FolderActivity? = null
    }

    var posX: Float = 0.toFloat()
    var posY: Float = 0.toFloat()
    var curPosX: Float = 0.toFloat()
    var curPosY: Float = 0.toFloat()
    var cando = false
    override fun initView() {

        // Type 1 gets the red upload icon; every other value, including the default 0, gets the
        // green one.
        if (intent.getIntExtra("type", 0) == 1) {
            uploadfile.setImageResource(R.drawable.ic_camera_red)
        } else {
            uploadfile.setImageResource(R.drawable.ic_camera_green)
        }
        // Writes "uploadfile2" under key "type" in the default MMKV store; the WeChat branch of
        // addFile writes the same value again before leaving the app.
        MMKV.defaultMMKV().encode("type", "uploadfile2")


        _instance = this

        // Binding the delegate to the layout must happen before any view-model callbacks are
        // relied on, since layout expressions read from it.
        binding.delegate = viewDelegate


        //状态栏透明和间距处理
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                uploadfile.visibility = if (isPopup) View.GONE else View.VISIBLE
            }
            .init()



        // View.setOnScrollChangeListener exists only from API 23, so on older devices both arrows
        // keep their initial visibility. At scrollX 0 only the right arrow shows; at or past
        // types_width only the left arrow shows; in between both show.
        if (Build.VERSION.SDK_INT >= 23) {
            types.setOnScrollChangeListener { scrollView: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollX == 0) {
                    openleft.visibility = View.GONE
                    openright.visibility = View.VISIBLE
                } else if (scrollX >= resources.getDimensionPixelSize(R.dimen.types_width)) {
                    openleft.visibility = View.VISIBLE
                    openright.visibility = View.GONE
                } else {
                    openleft.visibility = View.VISIBLE
                    openright.visibility = View.VISIBLE
                }
            }
        }

        // Scrolls the filter row to types_width2 pixels. The left arrow below scrolls it back to
        // 0.
        openright.click {
            types.smoothScrollTo(resources.getDimensionPixelSize(R.dimen.types_width2), 0)
        }
        // After a 10 ms debounce, the clear button is shown only when the trimmed text is
        // non-empty, so a box holding only spaces keeps it hidden.
        etSearch.textChanges()
            .debounce(10, TimeUnit.MILLISECONDS)//设置Observable对象的时间间隔门槛
            .observeOn(AndroidSchedulers.mainThread())//在主线程中操作回调
            .map { it.toString() }
            .subscribe {
                clear.visibility =
                    if (it.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
            }
        clear.click {
            etSearch.setText("")
        }
        openleft.click {
            types.smoothScrollTo(0, 0)
        }
        // Grows the search field from width 0 to edittext_width over 300 ms by rewriting its
        // layout params on every animation frame. The cancel button is posted to appear after the
        // same 300 ms, so it shows once the field is fully open.
        btSearch.click {
            btSearch.visibility = View.GONE
            btSearch2.visibility = View.VISIBLE
            val params = etSearch.layoutParams as FrameLayout.LayoutParams
            val anim = ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.edittext_width))
            anim.run {
                duration = 300
                addUpdateListener {
                    params.width = it.animatedValue as Int
                    etSearch.layoutParams = params
                }
                start()
            }
            Handler().postDelayed({
                cancelSearch.visibility = View.VISIBLE
            }, 300)
            KeyboardUtils.showKeyboard(this)
        }
        // Reverses the opening animation. Unlike opening, the cancel button is hidden at once and
        // the query text is cleared before the field finishes shrinking.
        cancelSearch.click {
            btSearch.visibility = View.VISIBLE
            btSearch2.visibility = View.GONE

            val params = etSearch.layoutParams as FrameLayout.LayoutParams
            val anim = ValueAnimator.ofInt(resources.getDimensionPixelSize(R.dimen.edittext_width), 0)
            anim.run {
                duration = 300
                addUpdateListener {
                    params.width = it.animatedValue as Int
                    etSearch.layoutParams = params
                }
                start()
            }
            cancelSearch.visibility = View.GONE
            etSearch.setText("")
            KeyboardUtils.hideKeyboard(this)
        }

        // On the keyboard's search action, opens FileSearchActivity with the trimmed name. For
        // type 1 it adds the case type id from the view model's datum; for type 2 it passes the id
        // of the GroupRsp in the "data" extra as groupId, otherwise an empty groupId. Request code
        // 555 makes the list refresh on return. Returning false leaves the action unconsumed.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Logger.d(etSearch.text.toString().trim())

                KeyboardUtils.hideKeyboard(this)

                var params = DatumQueryDTO("")
                params.fileName = etSearch.text.toString().trim()
                if (intent.getIntExtra("type", 0) == 1) {
                    params.caseTypeId = viewDelegate.viewModel.datum.typeId
                }
                var groupId = if (intent.getIntExtra("type", 0) == 2) {
                    (intent.getParcelableExtra<GroupRsp>("data")).id
                } else {
                    ""
                }
                startActivityForResult(
                    Intent(
                        this@FolderActivity,
                        FileSearchActivity::class.java
                    ).putExtra("dq", params).putExtra("groupId", groupId), 555
                )

                // Cleared after the intent is built, so the query already copied into params is
                // unaffected.
                etSearch.setText("")
            }
            false
        }





        clSend.click {
            clSend.visibility = View.GONE
        }

        // keeps spaces out of the new name
        val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source.toString() == " ") "" else null
        }
        etNewName.filters = arrayOf(nameFilter)
        // Opens the rename overlay with an empty field and the keyboard up. Tapping the backdrop,
        // OK or Cancel closes it, and only OK passes the entered text to renameFile. The three
        // handlers are registered again on each tap of btRename.
        btRename.click {

            flRename.visibility = View.VISIBLE
            etNewName.hint = "请输入文件名称"
            etNewName.setText("")
            etNewName.requestFocus()
            KeyboardUtils.showKeyboard(this)

            flRename.click {
                flRename.visibility = View.GONE
            }


            btOk.click {
                flRename.visibility = View.GONE
                viewDelegate.viewModel.renameFile(etNewName.text.toString())
                KeyboardUtils.hideKeyboard(this)

            }
            btCancel.click {
                flRename.visibility = View.GONE
                KeyboardUtils.hideKeyboard(this)

            }
        }

        // Callback the view model invokes with pay info and a source flag. When userType is
        // anything other than 1, it asks for SEND_SMS and opens an SMS draft to creatorPhone. The
        // body is smsPayMsg when from is 1 and smsQzPayMsg otherwise. When userType is 1 it loads
        // pay settings instead.
        viewDelegate.viewModel.dealPayMsg = { it, from ->
            if (it.userType != 1) {
                RxPermissions(this)
                    .request(Manifest.permission.SEND_SMS)
                    .subscribe { granted ->
                        if (granted) {

                            val smsToUri = Uri.parse("smsto:${it.creatorPhone}")
                            val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
                            intent.putExtra(
                                "sms_body", if (from == 1) {
                                    it.smsPayMsg
                                } else {
                                    it.smsQzPayMsg
                                }
                            )
                            startActivity(intent)
                        } else {
                            // Denied permission shows a prompt telling the user to enable SMS in
                            // settings; no draft is opened.
                            val dialog = PromptDialog.newInstance("你已阻止应用发短信的权限,请在'设置'中打开", "")
                            dialog.showDialog(supportFragmentManager, "dialog")
                        }
                    }
            } else {
                viewDelegate.viewModel.loadPaySettings()

            }
        }

    }

    /**
     * Maps a filter position to a fileType and opens the same search screen as the keyboard
     * search, with the same type-based caseTypeId/groupId rules and request code 555. Positions 2
     * and 5 set an empty fileType, and positions outside 1..8 leave the value DatumQueryDTO was
     * built with. For example, pos 4 sends "PDF".
     */
    fun searchType(pos: Int) {
        var params = DatumQueryDTO("")


        when (pos) {
            1 -> {
                params.fileType = "WORD"
            }
            2 -> {
                params.fileType = ""
            }
            3 -> {
                params.fileType = "EXCEL"
            }
            4 -> {
                params.fileType = "PDF"
            }
            5 -> {
                params.fileType = ""
            }
            6 -> {
                params.fileType = "VIDEO"
            }
            7 -> {
                params.fileType = "OTHER"
            }
            8 -> {
                params.fileType = "AUDIO"
            }
        }
        var groupId = if (intent.getIntExtra("type", 0) == 2) {
            (intent.getParcelableExtra<GroupRsp>("data")).id
        } else {
            ""
        }

        if (intent.getIntExtra("type", 0) == 1) {
            params.caseTypeId = viewDelegate.viewModel.datum.typeId
        }
        startActivityForResult(Intent(this@FolderActivity, FileSearchActivity::class.java).putExtra("dq", params).putExtra("groupId", groupId), 555)


    }

    /**
     * Dispatches on the menu label passed in. Each picker uses its own request code, which
     * onActivityResult uses to route the result: 1024 for normal files, 256 for images, 512 for
     * videos and 105 for the user's stored files.
     */
    fun addFile(it: String) {
        when (it) {
            "从微信提取" -> {
                MMKV.defaultMMKV().encode("type", "uploadfile2")
                // The "showwxjc" flag defaults to true, so the instructions screen appears until
                // something stores false; after that the WeChat app is opened directly.
                if (MMKV.defaultMMKV().decodeBool("showwxjc", true)) {
                    startActivity(Intent(this, DocumentdesActivity::class.java))
                } else {
                    WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true)
                        .openWXApp()
                }
            }
            "从手机文件夹选择" -> {
                // RxPermissions emits one combined flag for the batch, true only when all three
                // permissions are granted.
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribeBy(onNext = { granted ->
                        if (granted) {
                            // 进行选择
                            var i = Intent(this, NormalFilePickActivity::class.java)
                            // Limits the picker to the given suffix list, and MaxNumber 1 allows a
                            // single file per pick.
                            i.putExtra(
                                "Suffix",
                                arrayOf("", "", "", "", "", "", "")
                            )
                            i.putExtra("MaxNumber", 1)
                            startActivityForResult(i, 1024)

                        } else {
                            val dialog = PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                            dialog.showDialog(supportFragmentManager, "dialog")
                        }
                    })
            }
            "选择或拍摄照片" -> {

                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribeBy(onNext = { granted ->
                        if (granted) {
                            // 进行选择
                            val imgSel = ISNav.getInstance()
                            imgSel.init(SelectorImageLoader.getInstance())
                            val builder = ISListConfig.Builder()
                            builder.multiSelect(false)
                            builder.rememberSelected(false)
                            builder.btnBgColor(Color.parseColor(""))
                            builder.btnTextColor(Color.parseColor(""))
                            builder.statusBarColor(Color.parseColor(""))
                            builder.backResId(R.drawable.ic_back)
                            builder.title("")
                            builder.titleColor(Color.parseColor(""))
                            builder.titleBgColor(Color.parseColor(""))
                            builder.cropSize(1, 1, 800, 800)
                            builder.needCrop(false)
                            // Single selection with cropping off. The picked paths come back under
                            // "result" with request code 256.
                            imgSel.toListActivity(
                                this,
                                builder.build(),
                                256
                            )
                        } else {
                            val dialog = PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                            dialog.showDialog(supportFragmentManager, "dialog")
                        }
                    })
            }
            "选择或拍摄视频" -> {

                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribeBy(onNext = { granted ->
                        if (granted) {
                            // 进行选择
                            startActivityForResult(
                                Intent(
                                    this,
                                    VideoPickActivity::class.java
                                ), 512
                            )
                        } else {
                            val dialog = PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                            dialog.showDialog(supportFragmentManager, "dialog")
                        }
                    })
            }
            "从我的资料选取" -> {
                startActivityForResult(
                    Intent(this, MyFileChooseActivity::class.java),
                    105
                )
            }
        }


    }

    /**
     * Forwards already-built File entries straight to the view model's upload.
     */
    fun sendFile(fileList: ArrayList<File>) {
        viewDelegate.viewModel.uploadFiles(fileList)
    }

    fun sendForPerson() {

        // Opens the person picker with no preselected ids. The result, with request code 101,
        // carries ids, names and an isCheckAll flag.
        startActivityForResult(
            Intent(
                this,
                ChoosePersonActivity::class.java
            ).putExtra("ids", ArrayList<String>()).putExtra("config", Config(1, "", "")), 101
        )
    }

    fun sendForGroup() {

        // Passes the view model's current groupId as "id", presumably so the picker can treat it
        // specially. The chosen groups come back with request code 102.
        startActivityForResult(
            Intent(
                this,
                ChooseGroupActivity::class.java
            ).putExtra("id", viewDelegate.viewModel.groupId), 102
        )
    }

    fun setting(data: GroupRsp) {

        // Request code 701: result code 101 returns a new group name for the title, and 102 closes
        // this folder.
        startActivityForResult(
            Intent(
                this,
                GroupSettingActivity::class.java
            ).putExtra("", data), 701
        )
    }

    /**
     * Each request code is checked separately, and most checks require RESULT_OK. Codes 107 and
     * 555 act on any result code, so returning from the VIP or search screen always reloads the
     * user or refreshes the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 102 && resultCode == RESULT_OK) {
            var list = data?.getParcelableArrayListExtra<GroupRsp>("list")
            viewDelegate.viewModel.transferToTeams(list!!)
        }
        if (requestCode == 107){
            // Rebuilds the user from the JSON stored under "user" in MMKV, so a membership change
            // made on the VIP screen is picked up.
            viewDelegate.viewModel.user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"),UserRsp::class.java)
        }

        if (requestCode == 555) {
            viewDelegate.viewModel.refreshList()
        }
        if (requestCode == 701 && resultCode == 101) {
            viewDelegate.viewModel.title.postValue(data!!.getStringExtra("name"))
        } else if(requestCode == 701 && resultCode == 102){
            finish()
        }

        if (requestCode == 101 && resultCode == RESULT_OK) {
            val isCheckAll = data!!.getBooleanExtra("isCheckAll", false)
            val arrayList = data!!.getStringArrayListExtra("ids")

            val arrayNames = data!!.getStringArrayListExtra("names")
            viewDelegate.viewModel.shareToUsers(isCheckAll, arrayList!!,arrayNames!!)
        }

        if (requestCode == 105 && resultCode == RESULT_OK) {
            var file = data?.getParcelableExtra<File>("data")
            viewDelegate.viewModel.uploadSingleFile(file!!)
        }

        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                var list = data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                // Drops paths that FileTypeUtil reports as excluded. Upload starts only when at
                // least one file remains.
                var final = list?.filter { !FileTypeUtil.isExcludedFile(it.path) } as ArrayList<NormalFile>

                if (final.size != 0) {
                    viewDelegate.uploadFiles(final)
                }
            }
        } else if (requestCode == 256) {
            if (resultCode == RESULT_OK) {

                // Image picks are handed to moveFiles as a list of path strings rather than file
                // entities.
                var fileList = data!!.getStringArrayListExtra("result")
                var url = fileList?.get(0)
                var viewDelegate = this.viewDelegate
                viewDelegate.moveFiles(fileList!!)
            }
        } else if (requestCode == 512) {
            if (resultCode == RESULT_OK) {
                var fileList = data!!.getParcelableArrayListExtra<VideoFile>(
                    "ResultPickVideo"
                )
                // Videos are uploaded without the exclusion filter applied to normal files.
                if (fileList!!.size != 0) {
                    viewDelegate.uploadFiles(fileList)
                }
            }
        }

    }

    override fun onDestroy() {
        // Cleared before super so getInstance stops returning this activity as soon as teardown
        // starts.
        _instance = null
        super.onDestroy()
    }

    /**
     * Runs on every return to the foreground, including after each picker or payment screen. It
     * hides the loading state, turns vipAllowed off, marks the action as finished and clears
     * checked items, so earlier selections do not carry over.
     */
    override fun onResume() {
        super.onResume()
        viewDelegate.viewModel.loadingVisible.postValue(false)
        viewDelegate.viewModel.vipAllowed.postValue(false)
        viewDelegate.viewModel.actionFinished.postValue(true)
        viewDelegate.viewModel.clearChecked()
    }

    fun refreshFinish() {
        refreshLayout.finishRefresh()
    }

    /**
     * Zero only dismisses. Any other value opens VipActivity with request code 107, so the stored
     * user is reloaded on return.
     */
    fun goVipOrClose(i: Int) {
        if (i == 0) {
            //dismiss
        } else {
            //to vip
            startActivityForResult(Intent(this, VipActivity::class.java), 107)

        }
    }

    /**
     * True ends a load-more normally. False marks that no more data exists, which stops further
     * loading until resetNoMoreData is called, typically on a fresh refresh.
     */
    fun loadMoreFinish(b: Boolean) {
        if(b){
            refreshLayout.finishLoadMore()
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData()
        }

    }

    fun resetNoMoreData() {
        refreshLayout.resetNoMoreData()
    }

    /**
     * Chooses a viewer by fileType. One value opens PhotoActivity with a single-image list at
     * position 0; "VIDEO" opens the video player with the file URL. Any other type needs a
     * non-empty filePreviewUrl, otherwise a "preview not supported" prompt is shown.
     */
    fun preview(it: File) {
        when (it.fileType) {
            "" -> {
                var img =
                    arrayListOf(Img(it.fileUrl))
                startActivity(Intent(this, PhotoActivity::class.java).putExtra("imgs", img).putExtra("position", 0).putExtra("type", 3))

            }
            "VIDEO" -> {
                startActivity(Intent(this, VideoPreviewActivity::class.java).putExtra("url", it.fileUrl))

            }
            else -> {
                if (it.filePreviewUrl == "") {
                    val dialog = PromptDialog.newInstance("此格式文件不支持预览", "")
                    dialog.show(supportFragmentManager, "preview")
                } else {
                    startActivity(
                        Intent(
                            this@FolderActivity,
                            FilePreviewActivity::class.java
                        ).putExtra("url", it.filePreviewUrl).putExtra("type", it.fileType)
                    )
                }
            }
        }
    }

    /**
     * Fills a WeChat PayReq from the server-signed order. packageValue is the fixed "Sign=WXPay"
     * and the timestamp is sent as a string. This method only hands the request to the WeChat app
     * and reads no result.
     */
    fun payByWx(wxPay: WXPay_Ins) {
        val api = WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true)

        val request = PayReq()
        request.appId = RetrofitFactory.getWxAppId()
        request.partnerId = wxPay.partnerId
        request.prepayId = wxPay.prepayId
        request.packageValue = "Sign=WXPay"
        request.nonceStr = wxPay.noncestr
        request.timeStamp = wxPay.timestamp.toString()
        request.sign = wxPay.signature

        api.sendReq(request)
    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it binds
     * to the main looper. Messages sent from the Alipay worker thread are therefore handled on the
     * UI thread.
     */
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Logger.d(msg.obj.toString())
            var json = msg.obj as String

            // PayResult parses the raw result string; only resultStatus is passed on to the view
            // model.
            val payResult  = PayResult(json)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus
            viewDelegate.viewModel.showPayResult(resultStatus)

        }
    }

    /**
     * PayTask.pay blocks until the user finishes in the Alipay flow, so it runs on a new thread.
     * Its result string is posted to payHandler to reach the UI thread.
     */
    fun payByAli(payInfo2:String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.pay(payInfo2,true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

}
