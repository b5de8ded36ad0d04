/*
 * Backs a file search results screen: it loads pages of files matching a keyword and send type,
 * lets the user select one file, and then forwards it to users, files it under a chosen type, or
 * shares it to WeChat. Repository responses are parsed as JSON, and their rows go into
 * SearchFileAdapter. Loading, paging and selection state reach the view through LiveData. The host
 * supplies lambdas for preview, dialogs, save success and load-more finish, and must set them
 * before the lifecycle reaches onCreate.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.filerecord.instans.CaseParamDTO
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseUploadFileDTOS
import com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData
import com.galvalin.baodao.ui.filerecord.searchresult.instans.FileRecordSearcbRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.utils.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * The constructor registers this object as an observer of the owner's lifecycle, so onCreate below
 * runs when the owner is created and starts the first search; key and sendType become the request
 * filters there.
 */
class FileSearchResultViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: SearchFileRepository,
    private var key: String,
    private val sendType: Int
) : BaseViewModel() {

    /**
     * Holds the type id picked in the file type dialog, which is sent as the second field of each
     * upload entry; setCaseId can also set it from outside.
     */
    private var caseId: String = ""

    /**
     * Set through setSaveSuccessAction; invoked only after a successful filing in
     * showFileTypeDialog, so it must be set before the user can confirm a type, or the lateinit
     * access throws.
     */
    private lateinit var saveSuccessAction: (() -> Unit)

    /**
     * Adapter index of the one selected row, or -1 for none; transferFiles and showFileTypeDialog
     * read the row at this index, so they need a selection first.
     */
    private var checkedPosition = -1

    /**
     * True until the first successful list response, which alone decides between the EMPTY and
     * IDLE screen states.
     */
    private var isFirstPage: Boolean = true

    /**
     * Called on every list response, success or failure, including the first load started from
     * onCreate, so it must be set before the lifecycle reaches onCreate.
     */
    internal lateinit var loadMoreFinishAction: (() -> Unit)

    lateinit var previewAction: ((url: String, type: String) -> Unit)

    fun setPreview(preview: (url: String, type: String) -> Unit) {
        this.previewAction = preview
    }

    lateinit var showDialogAction: ((dialog: DialogFragment, tag: String) -> Unit)
    fun setShowDialog(showDialog: (dialog: DialogFragment, tag: String) -> Unit) {
        this.showDialogAction = showDialog
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    init {
        attachLifecycleOwner(lifecycleOwner)
    }

    private val loadingState = MutableLiveData<LoadingState>()
    private val hasMore = MutableLiveData<Boolean>()

    /**
     * Each pull for more advances the page before the request, so the response is appended to the
     * list rather than replacing it. A failed request moves the page back, so the next pull asks again.
     */
    private val refreshListener = OnLoadMoreListener { refreshLayout ->
        caseParam.currentPage += 1
        loadFileList()
    }

    /**
     * Sends the current caseParam (keyword, send type, page) as JSON and appends the returned rows
     * to the adapter. Status 200 is success; any other status, or a transport error, rolls the
     * page back, unless it is page 1, so a retry asks for the same page again.
     */
    private fun loadFileList() {
        Logger.d(GsonUtil.toJson(caseParam))
        repo.getCaseFileList(GsonUtil.toJson(caseParam))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                // Posting IDLE here and EMPTY below in the same callback leaves EMPTY as the value
                // observers see, because LiveData delivers only the latest pending postValue.
                loadingState.postValue(LoadingState.IDLE)
                loadMoreFinishAction.invoke()

                if (JSONUtils.getInt(it, "status") == 200) {
                    val bean = GsonUtil.fromJson(JSONUtils.getString(it, "data"), FileRecordSearcbRsp::class.java)

                    bean.dataList.forEach {
                        // Pictures show their own file URL as the list icon; other types keep
                        // whatever icon the response gave them.
                        if (it.fileType == "PIC") {
                            it.fileIcon = it.fileUrl
                        }
                    }
                    adapter.addData(bean.dataList)

                    if (isFirstPage) {
                        if (bean.dataList.size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                        } else {
                            loadingState.postValue(LoadingState.IDLE)
                        }
                        isFirstPage = false
                    }

                    // Paging ends when the server's page reaches its total: page 2 of 3 posts
                    // true, page 3 of 3 posts false.
                    if (bean.currentPage < bean.totalPage) {
                        hasMore.postValue(true)
                    } else {
                        hasMore.postValue(false)
                    }

                } else {
                    // The guard keeps the page at 1 or above, so a failure on the first load never
                    // moves the page to 0.
                    if (caseParam.currentPage > 1) caseParam.currentPage -= 1
                    loadingState.postValue(LoadingState.IDLE)
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 sends the user to log in again, after the error toast.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // The report joins the handled exception, the failing call's name and the request
                // JSON, tagged with the id of the user stored under "user" in MMKV. If that parse
                // yields null, the safe call makes the id the string "null".
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                StringBuffer().append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=getCaseFileList")
                    .append("\nparameter=${GsonUtil.toJson(caseParam)}")
                    .let { msg ->
                        ErrorReporter.report(
                            GsonUtil.toJson(
                                ErrorTDO(
                                    msg.toString(),
                                    GsonUtil.fromJson(
                                        MMKV.defaultMMKV().decodeString("user"),
                                        UserRsp::class.java
                                    )?.id.toString()
                                )
                            )
                        )
                    }


                if (caseParam.currentPage > 1) caseParam.currentPage -= 1
                loadMoreFinishAction.invoke()
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    // 文件列表适配器
    // A private lazy value still gets a JVM getter; its name must not clash with the public one below.
    @get:JvmName("adapterValue")
    private val adapter: SearchFileAdapter by lazy { SearchFileAdapter() }

    // A private lazy value still gets a JVM getter; its name must not clash with the public one below.
    @get:JvmName("fileTypesValue")
    private val fileTypes: ArrayList<DatumFileTypeVOS> by lazy {
        // Read from MMKV once, on first access; later changes to the stored "datumfiletype" value
        // are not seen by this instance.
        GsonUtil.fromJsonList(MMKV.defaultMMKV().decodeString("datumfiletype"), DatumFileTypeVOS::class.java)
    }

    // A private lazy value still gets a JVM getter; its name must not clash with the public one below.
    @get:JvmName("checkListValue")
    private val checkList: ArrayList<FileData> by lazy { arrayListOf<FileData>() }

    // A private lazy value still gets a JVM getter; its name must not clash with the public one below.
    @get:JvmName("caseParamValue")
    private val caseParam by lazy { CaseParamDTO() }

    /**
     * True while exactly one file is selected; the view can use it to enable the action buttons.
     */
    private val hasChecked = MutableLiveData<Boolean>()

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The filters are copied into caseParam before the first request so that the request
        // carries them.
        caseParam.keyword = key
        caseParam.sendType = sendType
        loadingState.postValue(LoadingState.LOADING)
        loadFileList()

        // Keeps at most one row selected. Tapping the selected row toggles it off and resets
        // checkedPosition to -1. Tapping another row selects it and clears the old one. For
        // example, with row 2 selected, tapping row 5 leaves only row 5 in checkList, sets
        // checkedPosition to 5 and posts true; tapping row 5 again posts false.
        adapter.check = { file, position ->
            val hadChecked = if (checkedPosition == position) {
                (adapter.data[position] as FileData).isCheck = !(adapter.data[position] as FileData).isCheck
                if ((adapter.data[position] as FileData).isCheck) {
                    checkedPosition = position
                    checkList.add(adapter.data[position] as FileData)
                } else {
                    checkedPosition = -1
                    checkList.remove(adapter.data[position] as FileData)
                }

                checkedPosition != -1
            } else {
                (adapter.data[position] as FileData).isCheck = true
                checkList.add(adapter.data[position] as FileData)
                if (checkedPosition != -1) {
                    (adapter.data[checkedPosition] as FileData).isCheck = false
                    checkList.remove(adapter.data[checkedPosition] as FileData)
                }
                checkedPosition = position
                true
            }

            adapter.notifyDataSetChanged()
            hasChecked.postValue(hadChecked)
        }

        // Pictures and videos preview from their file URL; every other type uses its preview URL.
        adapter.preview = {
            when (it.fileType) {
                "PIC", "VIDEO" -> previewAction.invoke(it.fileUrl, it.fileType)
                else -> previewAction.invoke(it.filePreviewUrl, it.fileType)
            }
        }
    }

    /**
     * Unchecks every row and empties checkList; each action calls it after it succeeds.
     */
    fun clearSelection() {
        checkList.clear()
        hasChecked.postValue(false)

        adapter.data.forEach {
            if (it is FileData) {
                it.isCheck = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the selected file to the given user ids; toUserType is 2 when exportOrTransfer is true
     * and 1 otherwise. The file's name, URL, type and key come from the row at checkedPosition, so
     * a row must be selected.
     */
    fun transferFiles(exportOrTransfer: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        val file = ActionCaseDTO()
        if (exportOrTransfer) {
            file.toUserType = 2
        } else {
            file.toUserType = 1
        }

        val filebean =
            File()
        filebean.fileName = (adapter.data[checkedPosition] as FileData).fileName
        filebean.fileUrl = (adapter.data[checkedPosition] as FileData).fileUrl
        filebean.fileType = (adapter.data[checkedPosition] as FileData).fileType
        filebean.fileKey = (adapter.data[checkedPosition] as FileData).fileKey

        file.toUserIds = ids
        file.fileDTOS = arrayListOf(filebean)

        Logger.d(GsonUtil.toJson(file))
        repo.addCase(GsonUtil.toJson(file))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // On success the selection is cleared; status 105 triggers reLogin as in the list
                // request.
                if (JSONUtils.getInt(it, "status") == 200) {
                    ToastUtils.show(Utils.getContext(), "转发成功")
                    clearSelection()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                StringBuffer().append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=addCase")
                    .append("\nparameter=${GsonUtil.toJson(file)}")
                    .let { msg ->
                        ErrorReporter.report(
                            GsonUtil.toJson(
                                ErrorTDO(
                                    msg.toString(),
                                    GsonUtil.fromJson(
                                        MMKV.defaultMMKV().decodeString("user"),
                                        UserRsp::class.java
                                    )?.id.toString()
                                )
                            )
                        )
                    }

                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Opens the type picker with the cached file types through showDialogAction, which must be set
     * first. Choosing a type stores its id as caseId and uploads one entry pairing the selected
     * file's id with that id.
     */
    fun showFileTypeDialog() {
        val dialog = DatumFileTypeDialog.newInstance(getFileTypes())
            .setOnSelected {
                Logger.d(GsonUtil.toJson(it))
                caseId = it.typeId
                val file = arrayListOf<CaseUploadFileDTOS>()
                file.add(
                    CaseUploadFileDTOS(
                        (adapter.data[checkedPosition] as FileData).id,
                        caseId
                    )
                )

                Logger.d(GsonUtil.toJson(file))
                loadingState.postValue(LoadingState.LOADING)
                repo.uploadFileByCase(GsonUtil.toJson(file))
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        // After a successful upload, clearSelection runs before saveSuccessAction,
                        // so the host sees no selection when it reacts.
                        if (JSONUtils.getInt(it, "status") == 200) {
                            ToastUtils.show(Utils.getContext(), "收藏成功")
                            clearSelection()
                            saveSuccessAction.invoke()
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, {
                        val exception = CustomException.handleException(it)
                        Logger.d(GsonUtil.toJson(exception))
                        StringBuffer().append(GsonUtil.toJson(exception))
                            .append("\nlinkfunc=uploadFileByCase")
                            .append("\nparameter=${GsonUtil.toJson(file)}")
                            .let { msg ->
                                ErrorReporter.report(
                                    GsonUtil.toJson(
                                        ErrorTDO(
                                            msg.toString(),
                                            GsonUtil.fromJson(
                                                MMKV.defaultMMKV().decodeString("user"),
                                                UserRsp::class.java
                                            )?.id.toString()
                                        )
                                    )
                                )
                            }

                        Logger.d(it.localizedMessage)
                        loadingState.postValue(LoadingState.IDLE)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }
        showDialogAction.invoke(dialog, "file")
    }

    /**
     * Shares only a single selected file, reading it from checkList. The file is downloaded again
     * to the app's files folder, and on completion it is handed to WeChat as a file message.
     */
    fun shareFile() {
        if (checkList.size > 1) {
            ToastUtils.show(Utils.getContext(), "每次只能分享一个文件")
        } else {
            val data = checkList[0]
            // The size is compared with 10240, which is 10 × 1024, the same scale as the 10 × 1024
            // × 1024 content limit set on the WeChat file object below.
            if (data.fileSize > 10240) {
                ToastUtils.show(Utils.getContext(), "文件大小超过10M无法分享")
            } else {
                this.loadingState.postValue(LoadingState.LOADING)
                val path = "${FileUtils.createRootPath(Utils.getContext())}/files/${data.fileName}"
                FileDownloader.setup(Utils.getContext())
                val task = FileDownloader.getImpl().create(data.fileUrl)
                // Forcing a new download replaces any older copy at the same path, which is built
                // from the file name alone.
                task.setForceReDownload(true)
                task.setPath(path)
                task.setListener(object : FileDownloadListener() {
                        override fun started(task: BaseDownloadTask?) {
                            super.started(task)
                        }

                        override fun warn(task: BaseDownloadTask) {
                        }

                        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        }

                        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        }

                        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        }

                        // A failed download only resets the loading state and shows the error; the
                        // selection is kept so the user can retry.
                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            loadingState.postValue(LoadingState.IDLE)
                            Logger.d(e.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "分享失败 ${e.localizedMessage}")
                        }

                        override fun completed(task: BaseDownloadTask) {
                            loadingState.postValue(LoadingState.IDLE)

                            val fileobj = WXFileObject()
                            fileobj.setContentLengthLimit(1024 * 1024 * 10)
                            fileobj.filePath = path
                            val msg = WXMediaMessage(fileobj)
                            msg.title = data.fileName
                            val updateReq = SendMessageToWX.Req()
                            // The timestamp makes each request's transaction string distinct.
                            updateReq.transaction = "file" + System.currentTimeMillis()
                            updateReq.message = msg
                            updateReq.scene = 0
                            WXAPIFactory.createWXAPI(
                                Utils.getContext(),
                                RetrofitFactory.getWxAppId(),
                                true
                            )
                                .sendReq(updateReq)
                            // The selection is cleared once the request has been handed to WeChat,
                            // whatever WeChat then does with it.
                            clearSelection()
                        }

                    })
                task.start()
            }
        }
    }

    fun setCaseId(caseId: String) {
        this.caseId = caseId
    }

    fun setSaveSuccessAction(saveSuccess: (() -> Unit)) {
        this.saveSuccessAction = saveSuccess
    }

    fun setLoadMoreFinish(loadMoreFinish: (() -> Unit)) {
        this.loadMoreFinishAction = loadMoreFinish
    }

    /**
     * Setting this directly does not touch checkList or the rows' isCheck flags, so the three can
     * drift apart unless the caller keeps them in step.
     */
    fun setCheckedPosition(position: Int) {
        this.checkedPosition = position
    }

    /**
     * Setting this back to true makes the next list response decide the EMPTY or IDLE state again.
     */
    fun setFirstPage(firstPage: Boolean) {
        this.isFirstPage = firstPage
    }

    /**
     * The getters below return the live objects rather than copies, so changes made through them,
     * such as to caseParam or checkList, affect the state that the requests and selection logic
     * use.
     */
    fun getHasMore() = hasMore

    fun getCaseId() = caseId

    fun isFirstPage() = isFirstPage

    fun getCheckedPosition() = checkedPosition

    fun getLoadMoreFinish() = loadMoreFinishAction

    /**
     * The view's load-more control uses this listener, which advances caseParam's page and then
     * calls loadFileList.
     */
    fun getRefreshListener() = refreshListener

    fun getCaseParam() = caseParam

    fun getLoadingState() = loadingState

    fun getAdapter() = adapter

    fun getCheckList() = checkList

    fun getPreview() = previewAction

    fun getSaveSuccess() = saveSuccessAction

    fun getHasChecked() = hasChecked

    fun getFileTypes() = fileTypes
}
