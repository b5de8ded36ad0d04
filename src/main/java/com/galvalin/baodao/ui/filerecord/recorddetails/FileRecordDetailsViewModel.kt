/*
 * Shows the details of one case record, identified by id, in a list adapter. The adapter holds the
 * case header, its files and its text content. The user can select at most one file, and the
 * selection drives the other actions: deleting the whole record, saving the selected file into a
 * chosen library category, downloading and sharing it through WeChat, or forwarding it to users.
 * Loading starts from the lifecycle's onCreate, so the host must assign showDialog, preview,
 * deleteSuccess and saveSuccess before that event. Every request handles its reply the same way:
 * status 200 succeeds, 105 shows a toast and then calls reLogin, and other codes show the server's
 * errorMsg.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.filerecord.FileRecordAdapter
import com.galvalin.baodao.ui.filerecord.instans.Content2
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseDetailsRsp
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseUploadFileDTOS
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.FileVO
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

class FileRecordDetailsViewModel(lifecycleOwner: LifecycleOwner, private val repo: CaseRepository, val id: String) :
    BaseViewModel() {

    /**
     * Registers the ViewModel as a lifecycle observer so that the onCreate override below runs and
     * starts the first load.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    /**
     * Parsed from the MMKV key "datumfiletype" once, on first access; onCreate then appends one
     * extra local category to this same list.
     */
    val fileTypes1: ArrayList<DatumFileTypeVOS> by lazy {
        val json=MMKV.defaultMMKV().decodeString("datumfiletype")
        GsonUtil.fromJsonList(json,DatumFileTypeVOS::class.java)
    }
    val mAdapter: FileRecordAdapter by lazy {
        FileRecordAdapter()
    }

    /**
     * Host callbacks assigned from outside; invoking any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteSuccess: () -> Unit
    lateinit var saveSuccess: () -> Unit
    var remark: String = ""
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Position in mAdapter.data of the checked FileVO, or -1 when nothing is selected. Header and
     * content rows occupy other positions, so a valid value always points at a FileVO.
     */
    var selectedIndex = -1
    val hasSelection = MutableLiveData<Boolean>()
    private val sendEnabled = MutableLiveData<Boolean>()
    lateinit var preview: (String,String) -> Unit

    /**
     * Fills the adapter from the case-details reply and moves loadingState from LOADING back to
     * IDLE on every outcome.
     */
    private fun loadCaseDetails() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getCaseDetails(id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // The reply is read as raw JSON, and only the "status" field picks the branch; 300
                // shows a blocking prompt instead of a toast.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val bean = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CaseDetailsRsp::class.java)
                    // The resulting order is the CaseDetailsRsp header at index 0, then one row
                    // per FileVO, then the Content2 row. With three files, the files sit at 1 to 3
                    // and the content at 4.
                    mAdapter.addData(bean)
                    mAdapter.addData(bean.fileVOList)
                    mAdapter.addData(Content2(bean.content))
                } else if (JSONUtils.getInt(it, "status") == 300) {
                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // Builds a report from the handled exception plus the request name and its
                // parameters, then sends it with the stored user's id. If the "user" entry parses
                // to null, the id becomes the string "null".
                val sb = StringBuffer()
                CustomException.handleException(it).apply {
                    Logger.d(GsonUtil.toJson(this))
                    sb.append(GsonUtil.toJson(this))
                        .append("\nlinkfunc=getCaseDetails").append("\nparameter=")
                }
                ErrorReporter.report(
                    GsonUtil.toJson(
                        ErrorTDO(
                            sb.toString(),
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                Logger.d(it.localizedMessage)

                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })

    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        title.postValue("详情")
        fileTypes1.add(DatumFileTypeVOS("我的资料"))
        loadCaseDetails()
        // Single-choice toggle. With selectedIndex 2, tapping row 3 checks 3, unchecks 2 and
        // stores 3. Tapping row 3 again flips it off and stores -1. hasSelection mirrors whether
        // anything is selected.
        mAdapter.check = { file: FileVO, i ->
            if (selectedIndex != i) {
                (mAdapter.data[i] as FileVO).isCheck = true
                if (selectedIndex != -1) {
                    (mAdapter.data[selectedIndex] as FileVO).isCheck = false
                }
                selectedIndex = i
            } else {
                (mAdapter.data[i] as FileVO).isCheck = !(mAdapter.data[i] as FileVO).isCheck
                if ((mAdapter.data[i] as FileVO).isCheck) {
                    selectedIndex = i
                } else selectedIndex = -1
            }
            mAdapter.notifyDataSetChanged()
            hasSelection.postValue(selectedIndex != -1)
        }
        // Pictures and videos open by their direct fileUrl; every other type opens through
        // filePreviewUrl.
        mAdapter.preview = {
            preview(
                if (it.fileType != "PIC" && it.fileType != "VIDEO") it.filePreviewUrl else it.fileUrl,
                it.fileType
            )
        }
    }

    /**
     * Unchecks every FileVO row and redraws the list. Each action below calls it after success so
     * a stale index is not reused.
     */
    fun clearSelection() {
        selectedIndex = -1
        hasSelection.postValue(false)
        for (item in mAdapter.data) {
            if (item is FileVO) {
                item.isCheck = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The deletion request is sent only from the confirm button's callback; the cancel side passes
     * null, so cancelling does nothing.
     */
    fun confirmDelete() {
        showDialog(
            ConfirmDialog.newInstance(
                "是否删除该条收发记录？", "取消", "确定"
            ).setCallbacks(null) {
                loadingState.postValue(LoadingState.LOADING)
                repo.deleteCase(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(it, "status") == 200) {
                            // Success is passed to the host through deleteSuccess; the adapter is
                            // not changed here.
                            deleteSuccess()
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, {
                        val sb = StringBuffer()
                        CustomException.handleException(it).apply {
                            Logger.d(GsonUtil.toJson(this))
                            sb.append(GsonUtil.toJson(this))
                                .append("\nlinkfunc=deleteCase").append("\nparameter=" + id)
                        }
                        ErrorReporter.report(
                            GsonUtil.toJson(
                                ErrorTDO(
                                    sb.toString(),
                                    GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                )
                            )
                        )
                        Logger.d(it.localizedMessage)

                        loadingState.postValue(LoadingState.IDLE)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }, "deleteAll"
        )
    }

    /**
     * Lets the user choose a category in a dialog, then uploads the selected file's id paired with
     * that category's typeId as a one-element JSON list.
     */
    fun saveToLibrary() {
        showDialog(
            DatumFileTypeDialog.newInstance(fileTypes1).setOnSelected { it: DatumFileTypeVOS ->
                Logger.d(GsonUtil.toJson(it))
                // The chosen typeId is also kept in remark, so it persists on the ViewModel after
                // the dialog closes.
                remark = it.typeId
                val list = ArrayList<CaseUploadFileDTOS>()
                // Precondition: a file must be selected, because an index of -1 makes this lookup
                // throw.
                val bean = mAdapter.data[selectedIndex] as FileVO
                list.add(CaseUploadFileDTOS(bean.id, remark))
                Logger.d(GsonUtil.toJson(list))
                loadingState.postValue(LoadingState.LOADING)
                repo.uploadFileByCase(GsonUtil.toJson(list))
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({ it ->
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(it, "status") == 200) {
                            ToastUtils.show(Utils.getContext(), "收藏成功")
                            clearSelection()
                            saveSuccess()
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, {
                        val sb = StringBuffer()
                        CustomException.handleException(it).apply {
                            Logger.d(GsonUtil.toJson(this))
                            sb.append(GsonUtil.toJson(this))
                                .append("\nlinkfunc=uploadFileByCase").append("\nparameter=" + GsonUtil.toJson(list))
                        }
                        ErrorReporter.report(
                            GsonUtil.toJson(
                                ErrorTDO(
                                    sb.toString(),
                                    GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                )
                            )
                        )
                        Logger.d(it.localizedMessage)

                        loadingState.postValue(LoadingState.IDLE)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }, "file"
        )
    }

    fun shareFileToWeChat() {
        val fileVO = mAdapter.data[selectedIndex] as FileVO
        // Refuses files whose fileSize exceeds 10 * 1024 (10240). The comparison uses whatever
        // unit the server reports for fileSize.
        if (fileVO.fileSize > 10 * 1024) {
            ToastUtils.show(Utils.getContext(), "文件大小超过10M无法分享")
        } else {
            val folder = FileUtils.createRootPath(Utils.getContext()) + "/files/"
            // The server-supplied file name is appended to the download folder, so it must be
            // checked before any download is written.
            val path = folder + fileVO.fileName
            // A name such as "../x" resolves outside the folder after canonicalization, so sharing
            // stops before any file is written.
            if (!isInsideFolder(folder, path)) {
                ToastUtils.show(Utils.getContext(), "分享失败")
                return
            }
            loadingState.postValue(LoadingState.LOADING)

            // The downloader is set up on every share call before a task is created.
            FileDownloader.setup(Utils.getContext())
            FileDownloader.getImpl().create(fileVO.fileUrl).apply {
                // Always fetches a fresh copy and overwrites any file already at this path.
                setForceReDownload(true)
                setPath(path)
                setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        loadingState.postValue(LoadingState.IDLE)
                        Logger.d(e.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "分享失败 " + e.localizedMessage)
                    }

                    override fun warn(task: BaseDownloadTask) {

                    }

                    override fun started(task: BaseDownloadTask?) {
                        super.started(task)

                    }

                    // Sharing starts only after the download completes, because the WeChat file
                    // object points at the local path.
                    override fun completed(task: BaseDownloadTask) {
                        loadingState.postValue(LoadingState.IDLE)
                        val fileObject = WXFileObject()
                        // Sets the object's content limit to 1024 * 1024 * 10 = 10485760 bytes.
                        fileObject.setContentLengthLimit(1024 * 1024 * 10)
                        fileObject.filePath = path
                        val message = WXMediaMessage(fileObject)
                        message.title = fileVO.fileName
                        val req = SendMessageToWX.Req()
                        // The timestamp suffix gives each request a distinct transaction string.
                        req.transaction = "file" + System.currentTimeMillis()
                        req.message = message
                        req.scene = SendMessageToWX.Req.WXSceneSession //发送到聊天界面——WXSceneSession
                        WXAPIFactory.createWXAPI(
                            Utils.getContext(),
                            RetrofitFactory.getWxAppId(),
                            true
                        ).sendReq(req)
                        clearSelection()

                    }

                })
            }.start()
        }
    }

    /**
     * Both paths are canonicalized first, so "." and ".." segments and symbolic links are resolved
     * before the prefix test.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        val base = java.io.File(folder).canonicalFile
        val target = java.io.File(path).canonicalFile
        // The separator is added so that a sibling such as "/root/files2/a" does not match base
        // "/root/files". The folder path itself also returns false, so only entries inside the
        // folder pass.
        return target.path.startsWith(base.path + java.io.File.separator)
    }

    /**
     * Forwards the selected file to the given user ids. names is accepted but not read, and the
     * selected row must be a FileVO.
     */
    fun sendCaseToUsers(userType: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        // Posted false before sending; nothing in this class posts it back.
        sendEnabled.postValue(false)
        val dto = ActionCaseDTO()
        // The Boolean is mapped to the wire code: true sends toUserType 2 and false sends 1.
        if (userType) {
            dto.toUserType = 2
        } else {
            dto.toUserType = 1
        }
        // Copies only the name, URL, type and key of the selected FileVO into a new File, which is
        // sent as the request's only file.
        val file = File()
        file.fileName = (mAdapter.data[selectedIndex] as FileVO).fileName
        file.fileUrl = (mAdapter.data[selectedIndex] as FileVO).fileUrl
        file.fileType = (mAdapter.data[selectedIndex] as FileVO).fileType
        file.fileKey = (mAdapter.data[selectedIndex] as FileVO).fileKey
        dto.toUserIds = ids
        dto.fileDTOS = arrayListOf(file)
        Logger.d(GsonUtil.toJson(dto))
        repo.addCase(GsonUtil.toJson(dto))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ it ->
                Logger.d(it)
                // This method never posts LOADING, so IDLE here only resets any loading state set
                // by an earlier action.
                loadingState.postValue(LoadingState.IDLE)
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
                val sb = StringBuffer()
                CustomException.handleException(it).apply {
                    Logger.d(GsonUtil.toJson(this))
                    sb.append(GsonUtil.toJson(this))
                        .append("\nlinkfunc=addCase").append("\nparameter=" + GsonUtil.toJson(dto))
                }
                ErrorReporter.report(
                    GsonUtil.toJson(
                        ErrorTDO(
                            sb.toString(),
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }
}
