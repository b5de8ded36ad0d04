/*
 * Drives a file list screen that shows either the user's personal files or one team's files,
 * depending on whether groupId is empty, and runs actions on the selected file. The list pages
 * through datumQueryDTO. Each successful load advances its currentPage, and refresh or reload puts
 * it back to 1. Item clicks and long clicks flip isCheck flags on adapter items and record
 * selectedPosition. Every file action (share, delete, rename, collect, move, transfer, forward)
 * reads the File at selectedPosition. Results go out through LiveData fields and through lambda
 * callbacks that the hosting screen must assign.
 */
package com.galvalin.baodao.ui.filesearch

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileAdapter
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.FileListRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.ui.sendfile.instans.FileDTOS
import com.galvalin.baodao.ui.sendfile.instans.ToTeamFilesDTO
import com.galvalin.baodao.ui.uploadfile.instans.DatumFileDTO
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.utils.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registers itself with the passed lifecycle in init, so onCreate below runs the first load and
 * wires up the adapter listeners. An empty groupId selects the personal endpoints, and any other
 * value selects the team endpoints for that group.
 */
class FileSearchViewModel(
        lifecycleOwner: LifecycleOwner,
        private val repo: FileSearchRepository,
        val datumQueryDTO: DatumQueryDTO,
        val groupId: String
) : BaseViewModel() {

    /**
     * These callbacks are lateinit and are invoked from load results, dialogs and clicks. They
     * must be assigned before the first load answers, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Receives true when the last page has been loaded and false when more may follow, or after a
     * failure.
     */
    lateinit var loadMoreFinish: (Boolean) -> Unit
    lateinit var refreshFinish: () -> Unit
    lateinit var preview: (File) -> Unit
    lateinit var goVipOrClose: (Int) -> Unit
    lateinit var refreshAction: () -> Unit

    /**
     * Adding this object as an observer is what makes the lifecycle call the onCreate override.
     * attachLifecycleOwner gives bindLifecycle the owner it ties subscriptions to.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    //是否是团队文件
    val isGroupMode = groupId != ""

    /**
     * Moves between LOADING, IDLE and EMPTY. Posting through postValue lets download callbacks and
     * Rx callbacks update it from any thread.
     */
    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Becomes true when a File gets checked. It is reset to false after loads and after most
     * actions, together with vipGate.
     */
    val selectionState = MutableLiveData<Boolean>()
    /**
     * Becomes true only when checkVip finds a non-zero isVip. It is set back to false wherever the
     * selection is cleared.
     */
    val vipGate = MutableLiveData<Boolean>()
    /**
     * Set to true only when a click unchecks the File that was already selected. Selecting a new
     * File sets it to false.
     */
    val noSelectionState = MutableLiveData<Boolean>()
    /**
     * Holds mixed item types. File items report item type 2, and both File and DatumFileTypeVOS
     * items carry an isCheck flag.
     */
    val adapter = MyFileAdapter()

    /**
     * Fetches the next page, because a successful earlier load has already advanced
     * datumQueryDTO.currentPage. It also drops all checks, but selectedPosition keeps its value.
     */
    val loadMoreListener = OnLoadMoreListener {
        if (groupId == "") {
            loadFileList()
        } else {
            loadDatumFileList()
        }
        clearChecked()
        selectionState.postValue(false)
        vipGate.postValue(false)
    }

    /**
     * Starts over from page 1 with an empty adapter and no selection. The new rows then arrive
     * through the same load methods that load-more uses.
     */
    val refreshListener = OnRefreshListener {
        datumQueryDTO.currentPage = 1
        selectedPosition = -1
        adapter.setNewData(ArrayList())
        if (groupId == "") {
            loadFileList()
        } else {
            loadDatumFileList()
        }
        clearChecked()
        selectionState.postValue(false)
        vipGate.postValue(false)
    }

    /**
     * Adapter index of the current selection, or -1 for none. The action methods index the adapter
     * with it and cast the result to File, so they need a File to be selected. At -1 the lookup
     * throws.
     */
    var selectedPosition = -1
    /**
     * Parsed from the "datumfiletype" entry in MMKV. onCreate appends an extra entry to this list,
     * and collectFile offers it as its choices.
     */
    private var fileTypeList = GsonUtil.fromJsonList(MMKV.defaultMMKV().decodeString("datumfiletype"), DatumFileTypeVOS::class.java)
    /**
     * Decoded by its own call from the same MMKV entry. It does not get the entry that onCreate
     * appends, and changeFileType offers it as its choices.
     */
    private val moveFileTypes = GsonUtil.fromJsonList(MMKV.defaultMMKV().decodeString("datumfiletype"), DatumFileTypeVOS::class.java)

    /**
     * Cached user read from MMKV, used by checkVip and replaced by setUser. The error handlers
     * read the user from MMKV again instead of using this field.
     */
    private var user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * Runs on the lifecycle's create event. It performs the first page load and installs the
     * click, long-click and child-click handlers on the adapter.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Appends one entry to fileTypeList on each call, so the list offered by collectFile grows
        // by one every time onCreate runs.
        fileTypeList.add(DatumFileTypeVOS("我的资料"))

        if (groupId == "") {
            loadFileList()
        } else {
            loadDatumFileList()
        }

        // Only File rows (item type 2) react to a plain click. The file is previewed and marked
        // read on the spot, before the server is told.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getData()[i]
            if (item.getItemType() == 2) {
                // 点击了一个文件
                preview(adapter.getData()[i] as File)
                (adapter.getData()[i] as File).notRead = 0
                // Redraws the list so the unread marker disappears at once. The server call below
                // has an empty error handler, so the local mark stays even if the update fails.
                adapter.notifyDataSetChanged()

                // 通知服务器该文件已读
                repo.updateRead(
                        (adapter.getData()[i] as File).id
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe(
                                { Logger.d(it) },
                                {} // 更新已读状态出错，不处理
                        )
            }
        }

        // Keeps at most one row checked. Example: with nothing selected, long-pressing row 3 (a
        // File) checks it and sets selectedPosition to 3. Long-pressing row 5 then checks row 5
        // and unchecks row 3. Long-pressing row 5 again unchecks it and resets selectedPosition to
        // -1.
        adapter.setOnItemLongClickListener { _, _, i ->
            if (i != selectedPosition) {
                // Only File rows get checked, but selectedPosition is set to i below whether or
                // not the row is a File.
                if (adapter.getData()[i] is File) {
                    (adapter.getData()[i] as File).isCheck = true
                    selectionState.postValue(true)
                    noSelectionState.postValue(false)
                }
                // Unchecks the old selection whatever its type, because both item types carry
                // isCheck.
                if (selectedPosition != -1) {
                    if (adapter.getData()[selectedPosition] is DatumFileTypeVOS) {
                        (adapter.getData()[selectedPosition] as DatumFileTypeVOS).isCheck = false
                    } else if (adapter.getData()[selectedPosition] is File) {
                        (adapter.getData()[selectedPosition] as File).isCheck = false
                    }
                }
                adapter.notifyDataSetChanged()
                selectedPosition = i
            } else {
                // A second press on the selected row toggles it. Rows that are not File are left
                // unchanged in this branch.
                if (adapter.getData()[i] is File) {
                    (adapter.getData()[i] as File).isCheck = !(adapter.getData()[i] as File).isCheck
                    if ((adapter.getData()[i] as File).isCheck) {
                        selectionState.postValue(true)
                        noSelectionState.postValue(false)
                        selectedPosition = i
                    } else {
                        selectionState.postValue(false)
                        noSelectionState.postValue(true)
                        selectedPosition = -1
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // Returning true marks the long click as consumed.
            true
        }
        // Applies the same single-selection rules as the long-click handler, for taps on a row's
        // child views.
        adapter.setOnItemChildClickListener { _, _, i ->
            if (i != selectedPosition) {
                if (adapter.getData()[i] is File) {
                    (adapter.getData()[i] as File).isCheck = true
                    selectionState.postValue(true)
                    noSelectionState.postValue(false)
                }
                if (selectedPosition != -1) {
                    when (adapter.getData()[selectedPosition]) {
                        is DatumFileTypeVOS -> {
                            (adapter.getData()[selectedPosition] as DatumFileTypeVOS).isCheck = false
                        }
                        is File -> {
                            (adapter.getData()[selectedPosition] as File).isCheck = false
                        }
                    }
                }
                // Redraws the whole list once, after both the new row and the old row have
                // changed.
                adapter.notifyDataSetChanged()
                selectedPosition = i
            } else {
                if (adapter.getData()[i] is File) {
                    (adapter.getData()[i] as File).isCheck = !(adapter.getData()[i] as File).isCheck
                    if ((adapter.getData()[i] as File).isCheck) {
                        selectionState.postValue(true)
                        noSelectionState.postValue(false)
                        selectedPosition = i
                    } else {
                        selectionState.postValue(false)
                        noSelectionState.postValue(true)
                        selectedPosition = -1
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Loads one page of personal files and appends it to the adapter. Refresh and reload empty the
     * adapter first, while load-more keeps what is already there.
     */
    private fun loadFileList() {
        // 加载个人资料文件列表
        loadingState.postValue(LoadingState.LOADING)
        // Sends the whole query object as JSON, so the page requested is whatever currentPage
        // holds at this moment.
        repo.getFileList(GsonUtil.toJson(datumQueryDTO))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    // Every answer clears checks and hides the selection and VIP states, including
                    // error answers. selectedPosition itself is not reset here.
                    clearChecked()
                    selectionState.postValue(false)
                    vipGate.postValue(false)
                    // Status 200 means success. Status 105 leads to reLogin. Any other status
                    // shows the server's errorMsg in a prompt dialog.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        loadingState.postValue(LoadingState.IDLE)
                        refreshFinish()
                        val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), FileListRsp::class.java)
                        adapter.addData(rsp.dataList)
                        // Example: the server returns currentPage 1 of totalPage 3. The local page
                        // becomes 2 and load-more stays enabled with false. When it returns 3 of
                        // 3, the local page is not advanced and loadMoreFinish receives true.
                        if (rsp.currentPage < rsp.totalPage) {
                            datumQueryDTO.currentPage = datumQueryDTO.currentPage + 1
                            loadMoreFinish(false)
                        } else {
                            loadMoreFinish(true)
                        }
                        // EMPTY is posted only when the adapter holds no rows after the append. An
                        // empty page that follows earlier pages leaves the state IDLE.
                        if (adapter.getData().size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                        }
                    } else {
                        loadingState.postValue(LoadingState.IDLE)
                        refreshFinish()
                        loadMoreFinish(false)
                        // Both refresh and load-more are finished before branching, so the pull
                        // indicators stop on either kind of error.
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        } else {
                            showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                        }
                    }
                }, {
                    val sb = StringBuffer()
                    // Transport failures are normalised by CustomException and reported with the
                    // endpoint name and the query JSON. If no user is stored, `?.id.toString()`
                    // yields the text "null" as the user id.
                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    sb.append(GsonUtil.toJson(exception))
                            .append("\n" + "linkfunc=getFileList")
                            .append("\n" + "parameter=" + GsonUtil.toJson(datumQueryDTO))
                    refreshFinish()
                    loadMoreFinish(false)
                    // The user id is read again from MMKV at report time instead of taken from the
                    // cached user field.
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Team version of loadFileList, with the same paging and status handling, querying the files
     * of groupId.
     */
    private fun loadDatumFileList() {
        // 团队文件列表
        loadingState.postValue(LoadingState.LOADING)
        // groupId goes as a separate argument next to the query JSON, and the error report below
        // lists both as parameters.
        repo.getDatumFileList(groupId, GsonUtil.toJson(datumQueryDTO))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    clearChecked()
                    selectionState.postValue(false)
                    vipGate.postValue(false)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        loadingState.postValue(LoadingState.IDLE)
                        refreshFinish()
                        val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), FileListRsp::class.java)
                        adapter.addData(rsp.dataList)
                        if (rsp.currentPage < rsp.totalPage) {
                            datumQueryDTO.currentPage = datumQueryDTO.currentPage + 1
                            loadMoreFinish(false)
                        } else {
                            loadMoreFinish(true)
                        }
                        if (adapter.getData().size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                        }
                    } else {
                        loadingState.postValue(LoadingState.IDLE)
                        refreshFinish()
                        loadMoreFinish(false)
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        } else {
                            showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                        }
                    }
                }, {
                    // Builds the same error report as loadFileList, but the report carries an
                    // extra parameter line for groupId.
                    val sb = StringBuffer()
                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    sb.append(GsonUtil.toJson(exception))
                            .append("\n" + "linkfunc=getDatumFileList")
                            .append("\n" + "parameter=" + groupId)
                            .append("\n" + "parameter=" + GsonUtil.toJson(datumQueryDTO))
                    refreshFinish()
                    loadMoreFinish(false)
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Downloads the selected file to local storage and then hands it to the WeChat SDK as a file
     * message for a chat.
     */
    fun shareFile() {
        clearChecked()
        selectionState.postValue(false)
        vipGate.postValue(false)
        // selectedPosition is read after clearChecked, which is possible because clearChecked only
        // clears isCheck flags and leaves the index unchanged.
        val file = adapter.getData()[selectedPosition] as File
        // fileSize is compared against 1024 * 10 = 10240 in whatever unit the server reports it.
        // Larger files only get a toast.
        if (file.fileSize > 1024 * 10) {
            ToastUtils.show(Utils.getContext(), "文件大小超过10M无法分享")

        } else {
            loadingState.postValue(LoadingState.LOADING)
            // The file is saved under the app root path in a "files" folder, named by
            // localFileName.
            val path = FileUtils.createRootPath(Utils.getContext()) + "/files/" + localFileName(file.fileName)
            // The downloader is set up again on each share before getImpl creates a task.
            FileDownloader.setup(Utils.getContext())
            val task = FileDownloader.getImpl().create(file.fileUrl)
            // Forces a fresh download even if a file already sits at the same path, so a stale
            // copy with the same name is not shared.
            task.setForceReDownload(true)
            task.setPath(path)
            task.setListener(object : FileDownloadListener() {
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "分享失败 " + e.localizedMessage)
                }

                override fun completed(task: BaseDownloadTask) {
                    // 下载完成后分享到微信
                    loadingState.postValue(LoadingState.IDLE)
                    val fileObj = WXFileObject()
                    // Passes 1024 * 1024 * 10 = 10485760 to the SDK's content length limit for the
                    // attached file.
                    fileObj.setContentLengthLimit(1024 * 1024 * 10)
                    fileObj.filePath = path

                    val msg = WXMediaMessage(fileObj)
                    msg.title = file.fileName

                    val req = SendMessageToWX.Req()
                    // The timestamp makes each request's transaction string distinct.
                    req.transaction = "file" + System.currentTimeMillis()
                    req.message = msg
                    // WXSceneSession directs the message to a chat conversation, not to a timeline
                    // or favourites.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    // The WeChat app id comes from RetrofitFactory. sendReq only hands the request
                    // to the SDK and its result is not checked here.
                    val wxApi = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(), true)
                    wxApi.sendReq(req)
                    clearChecked()
                }

                // Only error and completed act; the other listener methods do nothing.
                override fun blockComplete(task: BaseDownloadTask?) {
                    super.blockComplete(task)
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun warn(task: BaseDownloadTask) {

                }
            })
            // Starts the download. Both the loading state and the share happen in the listener
            // above.
            task.start()

        }
    }

    /**
     * Keeps only the last path segment of a server-provided name, so the download lands directly
     * in the files folder. Example: "a/b/report.pdf" becomes "report.pdf", and ".." becomes "_".
     */
    private fun localFileName(name: String): String {
        val baseName = java.io.File(name).name
        // A bare "." or ".." would name the folder itself or its parent, so either one is replaced
        // with "_".
        return if (baseName == "." || baseName == "..") "_" else baseName
    }

    /**
     * Unchecks every File and DatumFileTypeVOS row, ignores other item types, and does not touch
     * selectedPosition. Callers reset that index themselves when they need to.
     */
    fun clearChecked() {
        for (i in adapter.getData().indices) {
            val itemType = adapter.getData()[i]
            when (itemType) {
                is File -> {
                    itemType.isCheck = false
                }
                is DatumFileTypeVOS -> {
                    itemType.isCheck = false
                }
            }
        }
        // One notify after the loop redraws all the changed rows together.
        adapter.notifyDataSetChanged()
    }

    // 删除文件
    fun deleteFile() {
        // Asks for confirmation first. The first callback (cancel) does nothing, and the second
        // one performs the delete for the File at selectedPosition.
        showDialog(ConfirmDialog
                .newInstance("是否删除文件'${(adapter.getData()[selectedPosition] as File).fileName}？", "取消", "确定")
                .setCallbacks({

                }) {
                    // selectedPosition is read again when the confirm button runs, not when the
                    // dialog opens.
                    loadingState.postValue(LoadingState.LOADING)
                    repo.deleteFile(
                            (adapter.getData()[selectedPosition] as File).id
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe({
                                Logger.d(it)
                                loadingState.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    clearChecked()
                                    selectionState.postValue(false)
                                    vipGate.postValue(false)
                                    // Removes the row at once and resets the selection, but
                                    // reloadList then empties the adapter and fetches page 1 again
                                    // anyway.
                                    adapter.remove(selectedPosition)
                                    selectedPosition = -1
                                    // Reloading also resets paging, because removing a row shifts
                                    // the items that the server pages would cover.
                                    reloadList()
                                } else {
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                    }
                                }
                            }, {
                                val sb = StringBuffer()
                                val exception = CustomException.handleException(it)
                                Logger.d(GsonUtil.toJson(exception))
                                sb.append(GsonUtil.toJson(exception))
                                        .append("\n" + "linkfunc=deleteFile")
                                        .append("\n" + "parameter=" + (adapter.getData()[selectedPosition] as File).id)
                                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                                Logger.d(it.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)
                            })
                },
                "delete")

    }

    //删除 重命名后面还有来个刷新功能
    fun reloadList() {
        // Like the refresh listener it starts from page 1 with an empty adapter. Unlike the
        // refresh listener it does not reset selectedPosition or clear checks.
        datumQueryDTO.currentPage = 1
        adapter.setNewData(ArrayList())
        if (groupId == "") {
            loadFileList()
        } else {
            loadDatumFileList()
        }
    }

    /**
     * 文件改名
     */
    fun renameFile(toString: String) {

        // A name that trims to empty shows a prompt dialog instead of a request. The trimmed text
        // is what gets shown and sent.
        if (toString.trim() != "") {
            Logger.d(toString.trim())
            // The suffix is taken from the last ".". Renaming "report.v2.pdf" to "x" sends
            // "x.pdf". A name without a "." keeps no suffix.
            val currentName = (adapter.getData()[selectedPosition] as File).fileName
            val suffix = if (currentName.lastIndexOf(".") >= 0) currentName.substring(currentName.lastIndexOf(".")) else ""
            // The confirm dialog shows the full new name, including the carried-over suffix.
            showDialog(ConfirmDialog.newInstance("是否将" + "文件'${(adapter.getData()[selectedPosition] as File).fileName}' 改名为'${toString.trim()}$suffix'？", "取消", "确定").setCallbacks({

            }) {
                // Personal files are renamed through updateName and team files through
                // updateFileName. Both receive the file id and the new name with its suffix.
                loadingState.postValue(LoadingState.LOADING)
                (if (groupId == "")
                    repo.updateName(
                            (adapter.getData()[selectedPosition] as File).id,
                            "${toString.trim()}$suffix"
                    )
                else
                    repo.updateFileName(
                            (adapter.getData()[selectedPosition] as File).id,
                            "${toString.trim()}$suffix"
                    ))
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe({
                            Logger.d(it)
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 200) {
                                // Both branches write the same new name into the row before the
                                // reload replaces the list.
                                if (groupId == "") {
                                    (adapter.getData()[selectedPosition] as File).fileName = "${toString.trim()}$suffix"
                                    adapter.notifyDataSetChanged()
                                    clearChecked()
                                    selectionState.postValue(false)
                                    vipGate.postValue(false)
                                    selectedPosition = -1

                                } else {
                                    (adapter.getData()[selectedPosition] as File).fileName = "${toString.trim()}$suffix"
                                    adapter.notifyDataSetChanged()
                                    clearChecked()
                                    selectionState.postValue(false)
                                    vipGate.postValue(false)
                                    selectedPosition = -1
                                }
                                // The reload fetches page 1 again, so the row shows the name as
                                // the server now stores it.
                                reloadList()
                            } else {
                                if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin()
                                } else {
                                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                }
                            }
                        }, {
                            val sb = StringBuffer()
                            val exception = CustomException.handleException(it)
                            Logger.d(GsonUtil.toJson(exception))
                            sb.append(GsonUtil.toJson(exception))
                                    .append("\n" + "linkfunc=" + if (groupId == "") "updateName" else "updateFileName")
                                    .append("\n" + "parameter=" + (adapter.getData()[selectedPosition] as File).id)
                                    .append("\n" + "parameter=" + "${toString.trim()}$suffix")
                            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                            Logger.d(it.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        })
            }, "delete")
        } else {
            // Reached when the input is empty or only whitespace.
            showDialog(PromptDialog.newInstance("文件名称不能为空", "确定"), "err")
        }

    }

    // 收藏到个人资料
    fun collectFile() {
        // 收藏到个人资料，就是上传文件
        showDialog(DatumFileTypeDialog
                .newInstance(fileTypeList)
                .setOnSelected {
                    // The dialog passes back the chosen DatumFileTypeVOS. Its typeId picks the
                    // personal category that the selected file is saved under.
                    Logger.d(GsonUtil.toJson(it))
                    // The whole selected File object is sent inside fileDTOS, serialised to JSON
                    // together with the type id.
                    val data = DatumFileDTO(it.typeId, fileDTOS = arrayListOf((adapter.getData()[selectedPosition] as File)))
                    Logger.d(GsonUtil.toJson(data))
                    loadingState.postValue(LoadingState.LOADING)
                    // On success the list is not reloaded, because the copy goes to the personal
                    // library and the current list does not change.
                    repo.uploadFile(GsonUtil.toJson(data))
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe({
                                Logger.d(it)
                                loadingState.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    ToastUtils.show(Utils.getContext(), "收藏成功")
                                    clearChecked()
                                    selectionState.postValue(false)
                                    vipGate.postValue(false)
                                } else {
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                    }
                                }
                            }, {
                                val sb = StringBuffer()
                                val exception = CustomException.handleException(it)
                                Logger.d(GsonUtil.toJson(exception))
                                sb.append(GsonUtil.toJson(exception))
                                        .append("\n" + "linkfunc=uploadFile")
                                        .append("\n" + "parameter=" + GsonUtil.toJson(data))
                                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                                Logger.d(it.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)
                            })
                },
                "file"
        )
    }

    // 改变文件分类
    fun changeFileType() {
        // Offers moveFileTypes, which lacks the entry that onCreate appends to fileTypeList, and
        // sends the chosen typeId together with the selected file id.
        showDialog(
                DatumFileTypeDialog.newInstance(
                        moveFileTypes
                ).setOnSelected { fileType ->
                    Logger.d(GsonUtil.toJson(fileType))
                    loadingState.postValue(LoadingState.LOADING)
                    // The selection is read when a type is picked, so it must still point at a
                    // File at that moment.
                    repo.updateFileType(fileType.typeId, (adapter.getData()[selectedPosition] as File).id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(
                                    {
                                        Logger.d(it)
                                        loadingState.postValue(LoadingState.IDLE)
                                        // On success the selection is reset and page 1 is
                                        // reloaded, so the moved file is shown as the server now
                                        // lists it.
                                        if (JSONUtils.getInt(it, "status") == 200) {
                                            clearChecked()
                                            selectionState.postValue(false)
                                            vipGate.postValue(false)
                                            ToastUtils.show(Utils.getContext(), "移动成功")
                                            selectedPosition = -1
                                            reloadList()
                                        } else {
                                            if (JSONUtils.getInt(it, "status") == 105) {
                                                reLogin()
                                            } else {
                                                showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                            }
                                        }
                                    },
                                    {
                                        // This handler logs the throwable's message directly,
                                        // without passing it through CustomException as the other
                                        // handlers do.
                                        val sb = StringBuffer()
                                        sb.append(it.localizedMessage)
                                                .append("\n" + "linkfunc=updateFileType")
                                                .append("\n" + "parameter=" + fileType.typeId)
                                                .append("\n" + "parameter=" + (adapter.getData()[selectedPosition] as File).id)
                                        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                                        Logger.d(it.localizedMessage)
                                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                        loadingState.postValue(LoadingState.IDLE)
                                    }
                            )
                }, "changeFileType")
    }

    /**
     * Checks the cached user. isVip 0 shows an upgrade picture dialog, and any other value opens
     * the gate by setting vipGate to true.
     */
    fun checkVip() {
        // The dialog's VIP button calls goVipOrClose with 1. Closing the dialog does nothing.
        if (user.isVip == 0) {
            showDialog(SomePicDialog.newInstance(R.mipmap.vip_purview_dialog2)
                    .setVipCallback { goVipOrClose(1) }
                    .setDismissCallback {},
                    "vip")

        } else {
            // This is the only place that sets vipGate to true. The loads and the actions set it
            // back to false.
            vipGate.postValue(true)
        }
    }

    /**
     * Sends the selected file to each team in list. The ids of all chosen groups go into
     * datumLibIds in one request.
     */
    fun transferToTeam(list: ArrayList<GroupRsp>) {
        loadingState.postValue(LoadingState.LOADING)
        val toTeamFilesDTO = ToTeamFilesDTO()
        // 个人文件类型为2，团队文件类型为3
        toTeamFilesDTO.fileDTOS = arrayListOf(FileDTOS((adapter.getData()[selectedPosition] as File).id, if (isGroupMode) 3 else 2))
        // An empty list adds no library ids, and the request is still sent.
        toTeamFilesDTO.datumLibIds.addAll(list.map { it.id })

        repo.uploadTeamLibs(GsonUtil.toJson(toTeamFilesDTO))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(
                        {
                            Logger.d(it)
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 200) {
                                ToastUtils.show(Utils.getContext(), "转发成功")
                                clearChecked()
                                selectionState.postValue(false)
                                vipGate.postValue(false)
                            } else {
                                // Any non-200 answer toasts the server's errorMsg, including 105,
                                // which then also leads to reLogin.
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin()
                                }
                            }
                        },
                        {
                            val sb = StringBuffer()
                            val exception = CustomException.handleException(it)
                            Logger.d(GsonUtil.toJson(exception))
                            sb.append(GsonUtil.toJson(exception))
                                    .append("\n" + "linkfunc=uploadTeamLibs")
                                    .append("\n" + "parameter=" + GsonUtil.toJson(toTeamFilesDTO))
                            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                            Logger.d(it.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        }
                )

    }

    /**
     * Forwards the selected File to the given ids. isGroup selects user type 2, and otherwise type
     * 1 is used.
     */
    fun shareToUsers(isGroup: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        val actionCaseDTO = ActionCaseDTO()
        // toUserType tells the server how to read toUserIds: 2 when isGroup is true, 1 otherwise.
        if (isGroup) {
            actionCaseDTO.toUserType = 2
        } else {
            actionCaseDTO.toUserType = 1
        }
        actionCaseDTO.toUserIds = ids
        // Sends the whole File object, as collectFile does, rather than an id and type pair like
        // transferToTeam.
        actionCaseDTO.fileDTOS = arrayListOf((adapter.getData()[selectedPosition] as File))

        Logger.d(GsonUtil.toJson(actionCaseDTO))

        repo.addCase(GsonUtil.toJson(actionCaseDTO))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(
                        {
                            Logger.d(it)
                            // Posts IDLE on any answer, and treats non-200 statuses the same way
                            // transferToTeam does.
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 200) {
                                ToastUtils.show(Utils.getContext(), "转发成功")
                                clearChecked()
                                selectionState.postValue(false)
                                vipGate.postValue(false)
                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin()
                                }
                            }
                        },
                        {
                            val sb = StringBuffer()
                            val exception = CustomException.handleException(it)
                            Logger.d(GsonUtil.toJson(exception))
                            sb.append(GsonUtil.toJson(exception))
                                    .append("\n" + "linkfunc=addCase")
                                    .append("\n" + "parameter=" + GsonUtil.toJson(actionCaseDTO))
                            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                            Logger.d(it.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        }
                )
    }

    /**
     * Replaces the cached user, so later checkVip calls use the new isVip value. The MMKV copy
     * read by the error handlers is not touched.
     */
    fun setUser(user: UserRsp) {
        this.user = user

    }


}
