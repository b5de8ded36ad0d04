/*
 * Runs a file-library screen. It loads a home listing of folders, then pages of files, into one
 * adapter, and tracks a single checked item. It also runs the actions offered for that item (share
 * to WeChat, forward to teams or users, move, rename, delete), plus uploads and folder creation.
 * Every request goes through MyFileRepository as a JSON string, is read with JSONUtils or
 * GsonUtil, and reports back through LiveData and the lateinit callback lambdas. Status 200 counts
 * as success and 105 leads to reLogin. The shared selectedPosition indexes adapter.data, and most
 * actions read the checked item through it, so it must point at an item of the type the action
 * expects.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.galvalin.baodao.R
import com.galvalin.baodao.api.QiniuConfig
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.SmoothScrollLayoutManager
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.FileListRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.SRDatum
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.ui.sendfile.instans.FileDTOS
import com.galvalin.baodao.ui.sendfile.instans.ToTeamFilesDTO
import com.galvalin.baodao.ui.uploadfile.instans.DatumFileDTO
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import com.yuyh.library.imgsel.utils.FileUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.util.Date

/**
 * Uses repo for every network call and fm only for its activity, which Luban needs for
 * compression; each subscription is bound to this view model with bindLifecycle.
 */
class MyFileViewModel(lifecycleOwner: LifecycleOwner, val repo: MyFileRepository
                      , val fm: MyFileFragment):BaseViewModel() {

    init {
        // Registering as a lifecycle observer is what makes onCreate below run when the owner is
        // created.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        SmoothScrollLayoutManager(Utils.getContext(), 0, false)
    }

    /**
     * Toggled between LOADING and IDLE around each request; postValue lets it be set from the
     * download and upload callbacks as well as from the main thread.
     */
    val loadingStatus = MutableLiveData<LoadingState>()
    val adapter = MyFileAdapter()

    /**
     * Paging query that loadFileList sends. loadDatumHome resets currentPage to 1, and
     * loadFileList advances it after each page that is not the last.
     */
    val datumQueryDTO:DatumQueryDTO by lazy {
        DatumQueryDTO("")
    }

    /**
     * Posted after each file page: true when adapter.data holds a single entry, which is only the
     * header item loadDatumHome puts first.
     */
    val emptyState = MutableLiveData<Boolean>()

    /**
     * Resource id of the default file-type icon.
     */
    val defaultIcon = R.mipmap.ic_default_filetype

    /**
     * Registered as a load-more listener. It fetches the page named by datumQueryDTO.currentPage
     * and appends it, then unchecks every item and closes the file menu.
     */
    val refreshListener = com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
        loadFileList()
        clearChecks()
        cancelFileMenu()
    }

    /**
     * Registered as a refresh listener: it calls refresh(), which starts again from page one.
     */
    val loadMoreListener = com.scwang.smartrefresh.layout.listener.OnRefreshListener {
        refresh()
    }

    /**
     * Index in adapter.data of the one checked item, or -1 when none is checked. loadDatumHome
     * resets it, and deletes and moves clear it, because the list is rebuilt afterwards.
     */
    var selectedPosition = -1
    /**
     * Filled only by loadDatumHome: the server's types plus one extra local entry added at the
     * end.
     */
    val fileTypeList= arrayListOf<DatumFileTypeVOS>()

    /**
     * Set only when a home load returns status 200. changeFileType reads it, so calling that
     * before a successful load throws UninitializedPropertyAccessException.
     */
    lateinit var datumRsp: DatumRsp

    val messageLiveData = MutableLiveData<String>()
    val payLiveData = MutableLiveData<WXPay_Ins>()
    /**
     * Parsed from the MMKV key "user" at construction and again in refresh(). checkVipAndRun reads
     * isVip and uploadFiles reads qnToken from it.
     */
    private var user: UserRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * True from the start of an upload until its storage callback returns. While it is set,
     * loadFileList and addUploadedFiles do not post IDLE.
     */
    var uploading = false

    /**
     * The fragment must assign these lambdas before they are called; reading an unset one throws.
     * loadMoreFinish(true) means no further page exists and false means more remain.
     */
    lateinit var loadMoreFinish:(hasData:Boolean) -> Unit
    lateinit var refreshFinish:()->Unit
    lateinit var resetNoMoreData:()->Unit
    lateinit var cancelFileMenu:() -> Unit
    lateinit var clickDicOrFile:(datumFileTypeVOS: DatumFileTypeVOS) -> Unit
    lateinit var checkDicOrFile:(id: String, type: Int) -> Unit
    lateinit var preview:(file: File)->Unit
    lateinit var goFileRecord:()->Unit
    lateinit var addFile:(option: String)->Unit
    lateinit var showDialog:(dialogFragment: DialogFragment, tag:String
    ) -> Unit
    lateinit var goVipOrClose:(type:Int)->Unit

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // The first load runs 300 ms after onCreate, posted on a Handler bound to the current
        // thread's looper.
        Handler().postDelayed({
            loadDatumHome()
        }, 300L)

        // The item type picks the action. 0 opens the record screen, 1 passes a folder entry to
        // clickDicOrFile, and 2 previews a File and then marks it read.
        adapter.setOnItemClickListener { _, _, position ->

            when ((adapter.data[position] as MultiItemEntity).itemType) {
                0 -> goFileRecord()
                1 -> clickDicOrFile(adapter.data[position] as DatumFileTypeVOS)
                2 -> {
                    preview(adapter.data[position] as File)

                    // After the preview, the file is reported as read. On success notRead is set
                    // to 0 and the list is redrawn; the error consumer does nothing.
                    val o = repo.updateRead((adapter.data[position] as File).id)
                        .observeOn(AndroidSchedulers.mainThread())

                    o.bindLifecycle(this)
                        .subscribe(Consumer {

                            Logger.d(it)

                            (adapter.data[position] as File).notRead = 0
                            adapter.notifyDataSetChanged()

                        }, Consumer {
                        })
                }
            }
        }

        // Long press toggles a single selection. For example, with item 1 checked, a long press on
        // item 3 checks 3, unchecks 1 and sets selectedPosition to 3. Items of type 1 report their
        // typeId and items of type 2 report their id.
        adapter.setOnItemLongClickListener { _, _, position ->

            if (position != selectedPosition) {

                val item = adapter.data[position]
                if (item is DatumFileTypeVOS) {
                    item.isCheck = true
                    checkDicOrFile(item.typeId, 1)
                } else if (item is File) {
                    item.isCheck = true
                    checkDicOrFile(item.id, 2)
                }

                // uncheck the previously selected item
                if (selectedPosition != -1) {
                    val old = adapter.data[selectedPosition]
                    if (old is DatumFileTypeVOS) {
                        old.isCheck = false
                    } else if (old is File) {
                        old.isCheck = false
                    }
                }

                adapter.notifyDataSetChanged()
                selectedPosition = position

            } else {

                // A second long press on the checked item flips it. Unchecking closes the file
                // menu and sets selectedPosition to -1; checking again reports the item once more.
                val item = adapter.data[position]
                if (item is DatumFileTypeVOS) {
                    item.isCheck = !item.isCheck
                    if (item.isCheck) {
                        checkDicOrFile(item.typeId, 1)
                        selectedPosition = position
                    } else {
                        cancelFileMenu()
                        selectedPosition = -1
                    }
                } else if (item is File) {
                    item.isCheck = !item.isCheck
                    if (item.isCheck) {
                        checkDicOrFile(item.id, 2)
                        selectedPosition = position
                    } else {
                        cancelFileMenu()
                        selectedPosition = -1
                    }
                }

                adapter.notifyDataSetChanged()
            }

            // Returns true, so the long press is reported as consumed.
            true
        }

        // Child-view clicks use the same selection logic as the long press above, item for item.
        adapter.setOnItemChildClickListener { _, _, position ->

            if (position != selectedPosition) {

                val item = adapter.data[position]
                if (item is DatumFileTypeVOS) {
                    item.isCheck = true
                    checkDicOrFile(item.typeId, 1)
                } else if (item is File) {
                    item.isCheck = true
                    checkDicOrFile(item.id, 2)
                }

                // uncheck the previously selected item
                if (selectedPosition != -1) {
                    val old = adapter.data[selectedPosition]
                    if (old is DatumFileTypeVOS) {
                        old.isCheck = false
                    } else if (old is File) {
                        old.isCheck = false
                    }
                }

                adapter.notifyDataSetChanged()
                selectedPosition = position

            } else {

                val item = adapter.data[position]
                if (item is DatumFileTypeVOS) {
                    item.isCheck = !item.isCheck
                    if (item.isCheck) {
                        checkDicOrFile(item.typeId, 1)
                        selectedPosition = position
                    } else {
                        cancelFileMenu()
                        selectedPosition = -1
                    }
                } else if (item is File) {
                    item.isCheck = !item.isCheck
                    if (item.isCheck) {
                        checkDicOrFile(item.id, 2)
                        selectedPosition = position
                    } else {
                        cancelFileMenu()
                        selectedPosition = -1
                    }
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

    fun refresh() {
        loadDatumHome()
        clearChecks()
        cancelFileMenu()
        user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    /**
     * Expects selectedPosition to point at a File, so it must not be -1 or a folder. The file is
     * downloaded into the app's files directory and then sent to a WeChat chat.
     */
    fun shareFile() {
        cancelFileMenu()
        val file = adapter.data[selectedPosition] as File

        // fileSize above 10240 is refused with a toast before any download starts.
        if (file.fileSize > 10240) {

            ToastUtils.show(Utils.getContext(), "文件大小超过10M无法分享")

        } else {

            val dir = FileUtils.createRootPath(Utils.getContext()) + "/files"
            val path = dir + "/" + file.fileName

            // The resolved target must lie inside the files directory. A fileName such as "../x"
            // resolves to a path beside that directory and is refused. Comparing against baseDir
            // plus the separator also rejects a sibling folder whose name merely begins with
            // "files".
            val baseDir = java.io.File(dir).canonicalPath
            if (!java.io.File(path).canonicalPath.startsWith(baseDir + java.io.File.separator)) {
                ToastUtils.show(Utils.getContext(), "分享失败")
                return
            }

            loadingStatus.postValue(LoadingState.LOADING)

            // FileDownloader needs a context set up before getImpl() is used.
            FileDownloader.setup(Utils.getContext())


            val task = FileDownloader.getImpl().create(file.fileUrl)
            // Forcing a fresh download keeps an older file already at path from being reused.
            task.setForceReDownload(true)
            task.setPath(path)
            // Only two overrides act: error restores IDLE and reports the failure, and
            // completed shares the file saved at path.
            task.setListener(object : FileDownloadListener() {
                override fun blockComplete(task: BaseDownloadTask?) {
                    super.blockComplete(task)
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    loadingStatus.postValue(LoadingState.IDLE)
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "分享失败 ${e.localizedMessage}")
                }

                override fun completed(task: BaseDownloadTask) {
                    loadingStatus.postValue(LoadingState.IDLE)

                    // The message wraps the downloaded file at path, titled with its name and
                    // capped at 10 * 1024 * 1024 bytes. The timestamp makes each transaction
                    // string distinct.
                    val fileObj = WXFileObject()
                    fileObj.setContentLengthLimit(10 * 1024 * 1024)
                    fileObj.filePath = path
                    val mediaMessage = WXMediaMessage(fileObj)
                    mediaMessage.title = file.fileName

                    val req = SendMessageToWX.Req()

                    req.transaction = "file" + System.currentTimeMillis()
                    req.message = mediaMessage
                    req.scene = SendMessageToWX.Req.WXSceneSession // 发送到微信好友
                    // The API is built with the app id from RetrofitFactory; sendReq hands the
                    // message to WeChat, and the selection is cleared afterwards.
                    val api: IWXAPI = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(), true)
                    api.sendReq(req)

                    clearChecks()

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

            })
            task.start()
        }

    }

    /**
     * The chosen label string is passed unchanged to addFile, so the fragment has to match these
     * exact strings.
     */
    fun showAddFileOptions() {
        showDialog(OptionsDialog.newInstance(arrayListOf(
            "从微信提取",
            "选择或拍摄视频",
            "选择或拍摄照片",
            "从手机文件夹选择"
        )
        ).setSelectCallback {

            addFile(it)

        },"file")
    }

    /**
     * Unchecks every folder and file entry and redraws the list. selectedPosition is left
     * unchanged, so callers that need it cleared reset it themselves.
     */
    fun clearChecks() {

        for(item in adapter.data){
            if(item is File){
                item.isCheck = false
            }else if (item is DatumFileTypeVOS) {
                item.isCheck = false
            }
        }

        adapter.notifyDataSetChanged()

    }

    /**
     * Forwards the checked File to the given groups. It sends one FileDTOS with the file's id and
     * type 2, and adds one datumLibIds entry per group; two groups give two ids.
     */
    fun shareToTeams(list: ArrayList<GroupRsp>){

        loadingStatus.postValue(LoadingState.LOADING)

        val toTeamFilesDTO = ToTeamFilesDTO()
        toTeamFilesDTO.fileDTOS = arrayListOf(FileDTOS((adapter.data[selectedPosition] as File).id, 2))
        toTeamFilesDTO.datumLibIds.addAll(list.map {

            it.id

        })

        val header = GsonUtil.toJson(toTeamFilesDTO)

        val o = repo.uploadTeamLibs(header)
            .observeOn(AndroidSchedulers.mainThread())

        o.bindLifecycle(this)
            .subscribe(Consumer {

               Logger.d(it)

                loadingStatus.postValue(LoadingState.IDLE)

                // Status 200 shows success and closes the file menu. Any other status shows the
                // server's errorMsg, and 105 then also calls reLogin.
                if(JSONUtils.getInt(it, "status") == 200){


                    ToastUtils.show(Utils.getContext(), "转发成功")

                    cancelFileMenu()

                }else{
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))

                    if(JSONUtils.getInt(it, "status") == 105){

                       reLogin()

                    }

                }

            }, Consumer{

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingStatus.postValue(LoadingState.IDLE)

            })


    }

    /**
     * Sends the checked File to users. toUserType is 2 when isMultiple is set and 1 otherwise, and
     * ids becomes toUserIds. Unlike shareToTeams, the whole File object goes into fileDTOS.
     */
    fun sendToUsers(isMultiple:Boolean, ids:ArrayList<String>, names:ArrayList<String>){

        loadingStatus.postValue(LoadingState.LOADING)

        val actionCaseDTO = ActionCaseDTO()

        if(isMultiple){
            actionCaseDTO.toUserType = 2
        }else{
            actionCaseDTO.toUserType = 1
        }

        actionCaseDTO.toUserIds = ids
        actionCaseDTO.fileDTOS = arrayListOf(adapter.data[selectedPosition] as File)

        Logger.d(GsonUtil.toJson(actionCaseDTO))

        val s =  GsonUtil.toJson(actionCaseDTO)

        val o = repo.addCase(s)
            .observeOn(AndroidSchedulers.mainThread())

        o.bindLifecycle(this)
            .subscribe(Consumer {

                Logger.d(it)

                loadingStatus.postValue(LoadingState.IDLE)


                if(JSONUtils.getInt(it, "status") == 200){


                    ToastUtils.show(Utils.getContext(), "转发成功")

                    cancelFileMenu()

                }else{
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))

                    if(JSONUtils.getInt(it, "status") == 105){

                        reLogin()

                    }

                }

            }, Consumer{

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingStatus.postValue(LoadingState.IDLE)

            })

    }

    /**
     * Uploads only list[0] to Qiniu storage, and an empty list throws IndexOutOfBoundsException.
     * The storage key is the current millisecond time, an underscore, and the last path segment;
     * time 12345 with path /a/b.jpg gives 12345_b.jpg.
     */
    fun uploadFiles(list: ArrayList<out BaseFile>) {

         uploading = true

        loadingStatus.postValue(LoadingState.LOADING)

        val uploadManager = UploadManager(QiniuConfig.configuration())

        val path = list[0].path
        val file = java.io.File(path)

        val currentTime = Date().time.toString()

        val key = currentTime + "_" + path.substring(path.lastIndexOf("/") + 1)

        // Authorised by the token stored in user. The completion handler receives the server's key
        // in res, and that key, not the local one, is used afterwards.
        uploadManager.put(path, key, user.qnToken, UpCompletionHandler { key, info, res ->

            Logger.d(key)

            Logger.d(GsonUtil.toJson(info))

            Logger.d(GsonUtil.toJson(res))

            // On failure it clears uploading, posts IDLE and shows a toast; nothing is registered
            // with the server.
            if (!info.isOK) {
                uploading = false
                loadingStatus.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                return@UpCompletionHandler
            }

            Logger.d("${RetrofitFactory.filesUrl()}${res.getString("key")}-----成功")

            val fileList = arrayListOf<File>()

            // Builds the record for the server: the local file name, fileUrl made of filesUrl()
            // plus the returned key, and the key itself.
            val fileOne = File()

            fileOne.fileName =
                path.substring(path.lastIndexOf("/") + 1)
            fileOne.fileUrl = "${RetrofitFactory.filesUrl()}${res.getString("key")}"
            fileOne.fileKey = res.getString("key")

            fileList.add(fileOne)

            // Cleared before addUploadedFiles, so that method's response is allowed to post IDLE.
            uploading = false

            addUploadedFiles(fileList)

        }, null)

    }

    /**
     * Compresses only the first image path and then uploads it through uploadFiles.
     */
    fun compressAndUpload(source:ArrayList<String>){

        val photos = arrayListOf(source[0])

        loadingStatus.postValue(LoadingState.LOADING)

        val o = Flowable.just(photos)
            .observeOn(Schedulers.io())
            .map{

                // Luban runs on the io scheduler. Paths ending in .gif, checked without regard to
                // case, skip compression; fm.activity must not be null here.
                Luban.with(fm.activity!!)
                    .load(it)
                    .filter { path -> !path.toLowerCase().endsWith(".gif") }
                    .get()

            }
            .observeOn(AndroidSchedulers.mainThread())


        o.bindLifecycle(this)
            .subscribe(Consumer {

                // The first compressed file is wrapped in an ImageFile with its path and byte
                // length. IDLE is posted, and uploadFiles posts LOADING again right away.
                val receivedList = arrayListOf<BaseFile>(ImageFile())
                receivedList[0].path = it[0].absolutePath
                (receivedList[0] as ImageFile).size = it[0].length()

                loadingStatus.postValue(LoadingState.IDLE)

                uploadFiles(receivedList)

            }, Consumer{

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingStatus.postValue(LoadingState.IDLE)

            })


    }

    /**
     * After a 500 ms delay, posts the uploaded file records as a DatumFileDTO. On status 200 it
     * shows a toast and reloads the home list; any other status shows the server's errorMsg.
     */
    fun addUploadedFiles(fileList: ArrayList<File>){

        var count = false

        Handler().postDelayed({

            val o = repo.uploadFile(GsonUtil.toJson(DatumFileDTO(fileDTOS = fileList)))
                .observeOn(AndroidSchedulers.mainThread())

            o.bindLifecycle(this)
                .subscribe(Consumer {

                    if(!uploading){

                        loadingStatus.postValue(LoadingState.IDLE)

                    }


                    if(JSONUtils.getInt(it, "status") == 200){

                        ToastUtils.show(Utils.getContext(), ("上传成功${if(!count){
                            "，更多功能，请到电脑同步操作"
                        }else ""}"))
                        count = true
                        loadDatumHome()

                    }else{

                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))

                    }

                }, Consumer{

                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                    loadingStatus.postValue(LoadingState.IDLE)

                })


        }, 500)

    }

    /**
     * Shows the file types from the last successful home load. The chosen type's typeId moves the
     * file with id fileId to that type.
     */
    fun changeFileType(fileId: String){

        showDialog(DatumFileTypeDialog.newInstance(datumRsp.datumFileTypeVOS as ArrayList<DatumFileTypeVOS>)
            .setOnSelected {

                Logger.d(GsonUtil.toJson(it))

                loadingStatus.postValue(LoadingState.LOADING)

                val o = repo.updateFileType(it.typeId, fileId)
                    .observeOn(AndroidSchedulers.mainThread())

                o.bindLifecycle(this)
                    .subscribe(Consumer {

                        Logger.d(it)

                        loadingStatus.postValue(LoadingState.IDLE)

                        if(JSONUtils.getInt(it, "status") == 200){


                            // On success the menu closes, the selection is cleared and the whole
                            // list is reloaded. Status 105 calls reLogin, and other statuses show
                            // errorMsg in a prompt.
                            cancelFileMenu()

                            selectedPosition = -1

                            ToastUtils.show(Utils.getContext(), "移动成功")

                            loadDatumHome()

                        }else if(JSONUtils.getInt(it, "status") == 105){
                            reLogin()
                        }else{

                            val errMsg = JSONUtils.getString(it, "errorMsg")
                            showDialog(PromptDialog.newInstance(errMsg,"确定"),"err")

                        }

                    }, Consumer{

                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                        loadingStatus.postValue(LoadingState.IDLE)

                    })



            },"changeFileType")


    }

    /**
     * Does nothing while no item is checked. Otherwise it confirms and deletes: type 1 treats the
     * checked item as a folder and any other type treats it as a File, so type must match the item
     * at selectedPosition.
     */
    fun showFileActions(id: String,type: Int) {

        Logger.d(type.toString())


        if(selectedPosition == -1){

        }else{


            showDialog(
                ConfirmDialog.newInstance("是否删除${if (type == 1) "文件夹'${(adapter.data[selectedPosition] as DatumFileTypeVOS).name}'" else "文件'${(adapter.data[selectedPosition] as File).fileName}'"}？", "取消", "确定")
                    .setCallbacks({}, {

                        //删除文件，刷新列表，移除单项，取消聚焦状态

                        loadingStatus.postValue(LoadingState.LOADING)


                        //文件或文件夹


                        val o = if(type == 1){
                            // Type 1 calls deleteDatum and any other type calls deleteFile; both
                            // share the handlers below.
                            repo.deleteDatum(id)
                        }else{
                            repo.deleteFile(id)
                        }
                            .observeOn(AndroidSchedulers.mainThread())

                        o.bindLifecycle(this)
                            .subscribe(Consumer {

                                Logger.d(it)

                                loadingStatus.postValue(LoadingState.IDLE)

                                if(JSONUtils.getInt(it, "status")==200){

                                    cancelFileMenu()
                                    // The item is removed locally before selectedPosition is
                                    // reset, and then the home list is reloaded from page one.
                                    adapter.remove(selectedPosition)
                                    selectedPosition = -1

                                    loadDatumHome()

                                }else if(JSONUtils.getInt(it, "status") == 105){
                                   reLogin()

                                }else{
                                    val errMsg = JSONUtils.getString(it, "errorMsg")
                                    showDialog(PromptDialog.newInstance(errMsg,"确定"),"err")
                                }

                            }, Consumer{

                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                                loadingStatus.postValue(LoadingState.IDLE)

                            })


                    }),"delete")

        }

    }

    /**
     * Renames the checked item after a confirm dialog. Blank names get a prompt, and folder names
     * shorter than 2 characters after trimming are rejected. A file keeps its old extension.
     */
    fun renameFile(id: String, type: Int,newName:String) {

        if(newName.trim() != ""){

           Logger.d(newName.trim())

            // The suffix starts at the last dot of the current name: "a.b.pdf" gives ".pdf", so
            // renaming to "c" sends "c.pdf". A name without a dot keeps no suffix.
            var fileSubfix = ""

            if(type == 2){

                val fileName = (adapter.data[selectedPosition] as File).fileName
                val dotIndex = (adapter.data[selectedPosition] as File).fileName.lastIndexOf(".")
                if(dotIndex >= 0){
                    fileSubfix = fileName.substring(dotIndex)
                }

            }

           if(type == 1 && newName.trim().length < 2) {

               showDialog(
                   PromptDialog.newInstance("文件夹名称长度为2-10个字", "确定")
                   , "err"
               )

               return

           }

            val prefix = "是否将${if (type == 1) "文件夹'${(adapter.data[selectedPosition] as DatumFileTypeVOS).name}'" else "文件'${(adapter.data[selectedPosition] as File).fileName}'"}"

            showDialog(
                ConfirmDialog.newInstance("$prefix 改名为'${newName.trim()}${fileSubfix}'？", "取消", "确定")
                    .setCallbacks({}, {

                        loadingStatus.postValue(LoadingState.LOADING)


                        // Folders are renamed through repo.addFolder with their existing id; files
                        // go through updateName with the suffix added.
                        val o = if(type == 1){
                            repo.addFolder(id, newName.trim())
                        }else {
                            repo.updateName(id, newName.trim() + fileSubfix)
                        }
                            .observeOn(AndroidSchedulers.mainThread())

                        o.bindLifecycle(this)
                            .subscribe(Consumer {

                                Logger.d(it)


                                loadingStatus.postValue(LoadingState.IDLE)

                                if(JSONUtils.getInt(it, "status") == 200){

                                    // On success only the local item is updated and redrawn, with
                                    // no reload. Every failure status, 105 included, shows
                                    // errorMsg in a prompt.
                                    if(type == 1){
                                        (adapter.data[selectedPosition] as DatumFileTypeVOS).name = newName.trim()
                                    }else {
                                        (adapter.data[selectedPosition] as File).fileName = newName.trim() + fileSubfix
                                    }

                                    adapter.notifyDataSetChanged()

                                }else{

                                    //失败，调用提示框


                                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"),"确定"),"err")



                                }

                            }, Consumer{

                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                                loadingStatus.postValue(LoadingState.IDLE)

                            })

                    }),"delete")

        }else{

            showDialog(
                PromptDialog.newInstance("文件或文件夹名称不能为空", "确定")
            ,"err")

        }

    }

    /**
     * When user.isVip is 0, it shows the VIP dialog instead of running canSend; its VIP button
     * calls goVipOrClose(1). Any other value runs canSend at once.
     */
    fun checkVipAndRun(canSend: () -> Unit){

        if (user.isVip == 0){
            //弹窗购买
            showDialog(
                SomePicDialog.newInstance(R.mipmap.ic_shape_vip_dialog)
                    .setVipCallback {
                        //跳转vip
                        goVipOrClose(1)
                    }.setDismissCallback{

                        //关闭弹窗

                    },
                "vip"
            )
        }else{

            canSend()

        }
    }

    /**
     * Rejects names shorter than 2 characters after trimming. Otherwise the untrimmed name is
     * sent, and status 200 reloads the home list.
     */
    fun addFolder(folderName: String) {

        if (folderName.trim().length < 2) {

            showDialog(
                PromptDialog.newInstance("文件夹名称长度为2-10个字", "确定")
                , "err"
            )

        } else {

            loadingStatus.postValue(LoadingState.LOADING)

            // repo.addFolder is the same call renameFile uses for folders.
            val o = repo.addFolder("", folderName)
                .observeOn(AndroidSchedulers.mainThread())

            o.bindLifecycle(this)
                .subscribe(Consumer {

                    Logger.d(it)

                    loadingStatus.postValue(LoadingState.IDLE)

                    if(JSONUtils.getInt(it, "status") == 200){

                        loadDatumHome()

                    }else if(JSONUtils.getInt(it, "status") == 105){
                        reLogin()
                    }else{

                        val errMsg = JSONUtils.getString(it, "errorMsg")
                        showDialog(PromptDialog.newInstance(errMsg,"确定"),"err")

                    }

                }, Consumer{

                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                    loadingStatus.postValue(LoadingState.IDLE)

                })

        }

    }

    /**
     * Starts the list over: it clears the selection, resets the page to 1 and the no-more-data
     * state, then fetches the home data. Only on success does it chain into loadFileList, which
     * fills in the files.
     */
    private fun loadDatumHome() {

        selectedPosition = -1

        datumQueryDTO.currentPage = 1


        resetNoMoreData()

        loadingStatus.postValue(LoadingState.LOADING)

        val o = repo.getDatumHome()
            .observeOn(AndroidSchedulers.mainThread())

        o.bindLifecycle(this)
            .subscribe(Consumer {

              Logger.d(it)


                if(JSONUtils.getInt(it, "status") == 200){

                    // fileTypeList is rebuilt from the response, and the raw types are cached in
                    // MMKV under "datumfiletype".
                    fileTypeList.clear()

                    datumRsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), DatumRsp::class.java)
                    fileTypeList.addAll(datumRsp.datumFileTypeVOS as ArrayList<DatumFileTypeVOS>)
                    fileTypeList.add(DatumFileTypeVOS("我的资料"))

                    MMKV.defaultMMKV().encode("datumfiletype",
                        GsonUtil.toJson(datumRsp.datumFileTypeVOS).toString())

                    // setNewData replaces everything with a single header. Its noread is true when
                    // actionNotReadNum is nonzero. The folder entries follow, and the file pages
                    // are appended after them.
                    adapter.setNewData(arrayListOf<MultiItemEntity>(
                        SRDatum(


                            noread =
                            datumRsp.actionNotReadNum!=0
                        )))
                    adapter.addData(datumRsp.datumFileTypeVOS)

                    clearChecks()
                    cancelFileMenu()
                    // The menu is closed and checks are cleared before the first page loads, so no
                    // stale selection carries over.
                    loadFileList()
                }else{
                    loadingStatus.postValue(LoadingState.IDLE)

                    if(JSONUtils.getInt(it, "status") == 105){
                        reLogin()
                    }else{

                        val errMsg = JSONUtils.getString(it, "errorMsg")

                        showDialog(PromptDialog.newInstance(errMsg,"确定"),"err")



                    }
                }

            }, Consumer{

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingStatus.postValue(LoadingState.IDLE)

            })

    }

    /**
     * Fetches the page in datumQueryDTO and appends its files after whatever the adapter already
     * holds.
     */
    private fun loadFileList() {

        val s =  GsonUtil.toJson(datumQueryDTO)

        val o = repo.getFileList(s)
            .observeOn(AndroidSchedulers.mainThread())


        o.bindLifecycle(this)
            .subscribe(Consumer {

               Logger.d(it)

                if(JSONUtils.getInt(it, "status") == 200){

                    if(!uploading){
                        loadingStatus.postValue(LoadingState.IDLE)
                    }

                    //刷新完成
                    refreshFinish()


                    val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"),FileListRsp::class.java)

                    adapter.addData(rsp.dataList)

                    // With currentPage 1 and totalPage 3, the next request asks for page 2 and
                    // load-more stays open. When currentPage reaches totalPage,
                    // loadMoreFinish(true) reports that no more data exists.
                    if(rsp.currentPage < rsp.totalPage){
                        datumQueryDTO.currentPage++
                        loadMoreFinish(false)
                    }else{

                        loadMoreFinish(true)

                    }

                    // A size of 1 means only the header is present: no folders and no files.
                    if(adapter.data.size == 1) {
                        emptyState.postValue(true)
                    }else{
                        emptyState.postValue(false)
                    }


                }else{
                    // Any non-200 status posts IDLE; 105 calls reLogin and other statuses show
                    // errorMsg in a prompt.
                    loadingStatus.postValue(LoadingState.IDLE)

                    if(JSONUtils.getInt(it, "status") == 105){

                        reLogin()
                    }else{

                        val errMsg = JSONUtils.getString(it, "errorMsg")

                        showDialog(PromptDialog.newInstance(errMsg,"确定"),"err")

                    }

                }

            }, Consumer{

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingStatus.postValue(LoadingState.IDLE)

            })


    }
    /**
     * Each listed status string shows its own toast, and any other value does nothing. The "其他"
     * branch matches only that exact string.
     */
    fun handlePayResult(resultStatus: String){

        Logger.d(resultStatus)

        when(resultStatus){

            "9000" -> {

                ToastUtils.show(Utils.getContext(), "支付成功")

            }
            "8000" -> {
                ToastUtils.show(Utils.getContext(),"正在处理中，支付结果未知（有可能已经支付成功），请稍后~")
            }
            "4000" -> {
                ToastUtils.show(Utils.getContext(),"订单支付失败")
            }
            "5000" -> {
                ToastUtils.show(Utils.getContext(),"重复请求")
            }
            "6001" -> {
                ToastUtils.show(Utils.getContext(),"取消支付")
            }
            "6002" -> {
                ToastUtils.show(Utils.getContext(),"网络连接出错")
            }
            "6004" -> {
                ToastUtils.show(Utils.getContext(),"支付结果未知（有可能已经支付成功)，请稍后~")
            }
            "其他" -> {
                ToastUtils.show(Utils.getContext(),"其他支付错误")
            }
            else -> {

            }
        }

    }


}
