/*
 * Drives a folder screen that lists files for one document type (type 1, from the intent's
 * DatumFileTypeVOS) or for one group library (type 2, from the intent's GroupRsp), and runs
 * per-file actions on a single selected row. Repository calls return Rx streams that are observed
 * on the main thread and bound to this view model's lifecycle. Most handlers read a JSON string
 * with status, data and errorMsg, treat 200 as success and call reLogin() on 105. Results reach
 * the screen through MutableLiveData fields and through lambda fields the host must assign before
 * any request completes. Paging shares the datumQueryDTO cursor, and the actions share
 * selectedPosition as an index into mAdapter.data.
 */
package com.galvalin.baodao.ui.folder

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.galvalin.baodao.R
import com.galvalin.baodao.api.QiniuConfig
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.dialog.DatumPayDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.folder.instans.PayMsgRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumPaySettingRsp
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
import com.galvalin.baodao.ui.uploadfile.instans.TeamDatumFileDTO
import com.galvalin.baodao.ui.vip.instans.AliPay_Ins
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import com.yuyh.library.imgsel.utils.FileUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

/**
 * The mode is chosen by type: 1 loads a document-type folder and 2 loads a group library. Any
 * other value loads nothing in onCreate, and every method that branches on type then does nothing
 * for it. The activity supplies the launching intent, is finished on one pay-message outcome, and
 * is the context used for photo compression.
 */
class FolderViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: FolderRepository,
    val type: Int,
    val activity: FolderActivity
) : BaseViewModel() {

    /**
     * Registers this view model as an observer of the owner's lifecycle, so the onCreate override
     * below runs when the owner reaches its created state.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * LOADING is posted before user-started requests, and IDLE is posted in both the success and
     * error handlers so a spinner never stays up after a reply.
     */
    val loadingState = MutableLiveData<LoadingState>()

    val title = MutableLiveData<String>()

    /**
     * This follows the selection, not any network load: it turns true when a File row becomes
     * checked and false whenever the selection ends or a list reply arrives.
     */
    val loadingVisible = MutableLiveData<Boolean>()

    /**
     * Turned true only by checkVipAllowed for a VIP user, and reset to false by every path that
     * ends a selection or reloads the list.
     */
    val vipAllowed = MutableLiveData<Boolean>()

    /**
     * Set to the opposite of loadingVisible by the selection handlers: false while a File is
     * checked and true when no action is pending. It starts true in onCreate.
     */
    val actionFinished = MutableLiveData<Boolean>()

    /**
     * Holds a mix of File rows and DatumFileTypeVOS rows. Its data list is the one that
     * selectedPosition indexes.
     */
    val mAdapter = MyFileAdapter()

    /**
     * Although it is named refreshListener, this is the load-more listener. It fetches the next
     * page with the current datumQueryDTO.currentPage and appends it without clearing the adapter,
     * then drops any selection.
     */
    val refreshListener = OnLoadMoreListener {
        if (type == 1) {
            loadFileList()
        } else if (type == 2) {
            loadDatumFileList()
        }
        clearChecked()
        loadingVisible.postValue(false)
        vipAllowed.postValue(false)
    }

    /**
     * Although it is named loadMoreListener, this is the pull-to-refresh listener. refreshList
     * resets the page to 1 and empties the adapter before reloading, and then any checked state is
     * cleared.
     */
    val loadMoreListener = OnRefreshListener {
        refreshList()
        clearChecked()
        loadingVisible.postValue(false)
        vipAllowed.postValue(false)
    }

    /**
     * Assigned only in onCreate for type 1. Reading it in type 2, for example through uploadFiles'
     * type 1 branch, would throw UninitializedPropertyAccessException.
     */
    lateinit var datum: DatumFileTypeVOS
    /**
     * Assigned only in onCreate for type 2. withGroup reads it, so it must not be called in type
     * 1.
     */
    lateinit var groupRsp: GroupRsp
    /**
     * An empty string means no group. Only the type 2 path sets it, and the item click and
     * showAddOptions branch on it.
     */
    var groupId = ""
        private set

    /**
     * Both lambdas are lateinit and must be assigned by the host. refreshFinish runs after every
     * successful page load, and addFile receives the label of the option the user picks in
     * showAddOptions.
     */
    lateinit var refreshFinish: () -> Unit
    lateinit var addFile: (String) -> Unit

    /**
     * Called on a tap of a File row, before the unread flag is cleared.
     */
    lateinit var preview: (File) -> Unit

    /**
     * The Int tells the host where the pay prompt came from: 1 from loadPayMsg's dialog and 2 from
     * the upload reply with status 130.
     */
    lateinit var dealPayMsg: (PayMsgRsp, Int) -> Unit

    /**
     * Index of the selected row in mAdapter.data, with -1 meaning none. changeFileType,
     * favoriteFile, shareFile, confirmDelete, renameFile, transferToTeams and shareToUsers all
     * read mAdapter.data[selectedPosition] as File, so each needs a File row to be selected first.
     */
    var selectedPosition = -1

    /**
     * Filled only by a successful loadPayMsg. While it is null, the confirm buttons that call
     * dealPayMsg do nothing.
     */
    var payMsgRsp: PayMsgRsp? = null

    /**
     * Called with false when more pages remain and with true when the last page has arrived.
     */
    lateinit var loadMoreFinish: (Boolean) -> Unit
    lateinit var resetNoMoreData: () -> Unit

    /**
     * The paging cursor shared by both list loaders. currentPage is reset to 1 on refresh and
     * after uploads, and it is advanced after each page that reports more to come. For type 1,
     * caseTypeId is also set once in onCreate.
     */
    val datumQueryDTO: DatumQueryDTO by lazy { DatumQueryDTO() }

    /**
     * The type list offered by changeFileType. For type 1 it is narrowed in onCreate to exclude
     * the current folder's type. onCreate applies !! to it there, so a null decode would throw a
     * NullPointerException.
     */
    private var datumFileTypeList: List<DatumFileTypeVOS>? =
        GsonUtil.fromJsonList(
            MMKV.defaultMMKV().decodeString("datumfiletype"),
            DatumFileTypeVOS::class.java
        )
    /**
     * A second decode of the same stored key, used by favoriteFile. onCreate appends one extra
     * entry to it, while the filter in onCreate applies only to datumFileTypeList.
     */
    private var datumFileTypeList2 =
        GsonUtil.fromJsonList(
            MMKV.defaultMMKV().decodeString("datumfiletype"),
            DatumFileTypeVOS::class.java
        )

    //显示弹窗的处理函数
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit

    /**
     * A snapshot of the stored user, taken when the view model is built. The VIP checks and the
     * upload token read this copy. Error reports decode the user again each time.
     */
    var user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * Called with 1 from the VIP picture dialogs' VIP button.
     */
    lateinit var goVipOrClose: (Int) -> Unit

    /**
     * Receives the encoded payment query string built in loadPaySettings for any pay type other
     * than WX_APP.
     */
    val payUrl = MutableLiveData<String>()

    /**
     * Receives the parsed WX_APP payment data from loadPaySettings.
     */
    val wxPay = MutableLiveData<WXPay_Ins>()

    /**
     * The order here matters. The extra type entry and the initial actionFinished value are set
     * before any load starts, and the click listeners are attached last so that taps use the mode
     * fields set above.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Appended to the favorite targets, so favoriteFile's dialog offers one more option than
        // the stored list.
        datumFileTypeList2.add(DatumFileTypeVOS("我的资料"))
        actionFinished.postValue(true)
        // Shown by the adapter whenever its data list is empty, for example before the first page
        // arrives or when the folder has no files.
        mAdapter.setEmptyView(LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_folder_empty, null, false))
        if (type == 1) {
            // Reads the folder's type from the intent extra "data". For type 1 that extra must be
            // a DatumFileTypeVOS.
            datum = activity.intent.getParcelableExtra<DatumFileTypeVOS>("data")
            // Drops every type whose name equals the current folder's name, so a file cannot be
            // moved into the folder it is already in. For example, stored types A, B and C opened
            // from B leave A and C.
            datumFileTypeList = datumFileTypeList!!.filter { it.name != datum.name }
            Logger.d(datum.typeId)
            title.postValue(datum.name)
            // Sets the filter so every page request for type 1 asks only for this type's files.
            datumQueryDTO.caseTypeId = datum.typeId
            loadFileList()
        } else if (type == 2) {
            // For type 2, the same "data" extra must hold a GroupRsp instead.
            groupRsp = activity.intent.getParcelableExtra<GroupRsp>("data")
            Logger.d(groupRsp.id)
            title.postValue(groupRsp.name)
            groupId = groupRsp.id
            loadDatumFileList()
            // Starts alongside the first page load. The two replies arrive independently, so the
            // pay prompt may show before or after the list.
            loadPayMsg()
        }
        // Only rows whose itemType is 2 react to a tap, and they are cast to File. The unread flag
        // is cleared locally and the list is redrawn before the server call, so the mark
        // disappears at once even if the request fails.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].itemType == 2) {
                preview(mAdapter.data[position] as File)
                // A group library reports the read through updateRead, which surfaces server
                // errors. The personal folder uses the one-argument repository call and ignores
                // both its result and its error.
                if (groupId != "") {
                    (mAdapter.data[position] as File).notRead = 0
                    mAdapter.notifyDataSetChanged()
                    updateRead(groupId, (mAdapter.data[position] as File).id)
                } else {
                    (mAdapter.data[position] as File).notRead = 0
                    mAdapter.notifyDataSetChanged()
                    // The empty handlers keep a failed read update from reaching Rx's global error
                    // handler. The local notRead stays 0 either way.
                    repo.updateRead((mAdapter.data[position] as File).id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this@FolderViewModel)
                        .subscribe({ }, { })
                }
            }
        }
        // Keeps a single selection. Example: with nothing selected, pressing row 3 checks it and
        // sets selectedPosition to 3. Pressing row 5 then checks 5 and unchecks 3. Pressing row 5
        // again unchecks it and resets selectedPosition to -1.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (position != selectedPosition) {
                // Only File rows are checked here. A different non-File row still becomes
                // selectedPosition below, but it stays unchecked and the action flags are left
                // unchanged.
                if (mAdapter.data[position] is File) {
                    (mAdapter.data[position] as File).isCheck = true
                    loadingVisible.postValue(true)
                    actionFinished.postValue(false)
                }
                // The size check skips an index left over after the list has shrunk, for example
                // after a refresh, so the old position is not read out of range.
                if (selectedPosition != -1 && selectedPosition < mAdapter.data.size) {
                    if (mAdapter.data[selectedPosition] is DatumFileTypeVOS) {
                        (mAdapter.data[selectedPosition] as DatumFileTypeVOS).isCheck = false
                    } else if (mAdapter.data[selectedPosition] is File) {
                        (mAdapter.data[selectedPosition] as File).isCheck = false
                    }
                }
                mAdapter.notifyDataSetChanged()
                // Recorded after the redraw, so the next press on this same row takes the toggle
                // branch below.
                selectedPosition = position
            } else if (mAdapter.data[position] is File) {
                (mAdapter.data[position] as File).isCheck = !(mAdapter.data[position] as File).isCheck
                // The toggled flag decides the outcome. Checked shows the actions and keeps the
                // row selected, while unchecked hides them and clears selectedPosition.
                if ((mAdapter.data[position] as File).isCheck) {
                    loadingVisible.postValue(true)
                    actionFinished.postValue(false)
                    selectedPosition = position
                } else {
                    loadingVisible.postValue(false)
                    actionFinished.postValue(true)
                    selectedPosition = -1
                }
                mAdapter.notifyDataSetChanged()
            }
            // Returning true consumes the long press, so no item click follows it.
            true
        }
        // Repeats the long-press logic line for line, so tapping a row's child view selects or
        // toggles that row the same way.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (position != selectedPosition) {
                if (mAdapter.data[position] is File) {
                    (mAdapter.data[position] as File).isCheck = true
                    loadingVisible.postValue(true)
                    actionFinished.postValue(false)
                }
                if (selectedPosition != -1 && selectedPosition < mAdapter.data.size) {
                    if (mAdapter.data[selectedPosition] is DatumFileTypeVOS) {
                        (mAdapter.data[selectedPosition] as DatumFileTypeVOS).isCheck = false
                    } else if (mAdapter.data[selectedPosition] is File) {
                        (mAdapter.data[selectedPosition] as File).isCheck = false
                    }
                }
                mAdapter.notifyDataSetChanged()
                selectedPosition = position
            } else if (mAdapter.data[position] is File) {
                (mAdapter.data[position] as File).isCheck = !(mAdapter.data[position] as File).isCheck
                if ((mAdapter.data[position] as File).isCheck) {
                    loadingVisible.postValue(true)
                    actionFinished.postValue(false)
                    selectedPosition = position
                } else {
                    loadingVisible.postValue(false)
                    actionFinished.postValue(true)
                    selectedPosition = -1
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Loads one page of the type 1 folder using the JSON of datumQueryDTO. Pages are appended, so
     * a caller that wants page 1 must empty the adapter first, as refreshList and uploadFiles do.
     */
    private fun loadFileList() {

        repo.getFileList(
            GsonUtil.toJson(datumQueryDTO)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({
                Logger.d(it)
                // Any reply, including an error status, ends the current selection and resets the
                // three action flags before the status is checked.
                clearChecked()
                loadingVisible.postValue(false)
                vipAllowed.postValue(false)
                actionFinished.postValue(true)
                if (JSONUtils.getInt(it, "status") == 200) {
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                    // Parses the data field. Example: a reply with currentPage 1 and totalPage 3
                    // appends its rows, moves the cursor to page 2 and reports that more pages
                    // remain. A reply with currentPage 3 and totalPage 3 reports the end of the
                    // list.
                    GsonUtil.fromJson(
                        JSONUtils.getString(it, "data"),
                        FileListRsp::class.java
                    ).apply {
                        // Adds rows to the end of the list. Positions already held in
                        // selectedPosition keep pointing at the same rows.
                        mAdapter.addData(dataList)
                        if (currentPage < totalPage) {
                            // The cursor advances only on success, so a failed page is requested
                            // again on the next load-more.
                            datumQueryDTO.currentPage += 1
                            loadMoreFinish(false)
                        } else {
                            loadMoreFinish(true)
                        }
                    }
                } else {
                    loadingState.postValue(LoadingState.IDLE)
                    // 105 sends the user to reLogin. Any other non-200 status shows errorMsg in a
                    // prompt.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(
                            PromptDialog.Companion.newInstance(
                                JSONUtils.getString(it, "errorMsg"),
                                "确定"
                            ),
                            "err"
                        )
                    }
                }
            }, {
                // A transport or parse failure is logged, reported and then shown as a generic
                // network toast. No refresh-finish or load-more callback runs on this path.
                val apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                // The report text is the JSON of the handled exception, followed by a linkfunc
                // line naming the repository call and one parameter line per argument.
                var sb: StringBuffer = StringBuffer()
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=getFileList")
                    .append("\nparameter=" + GsonUtil.toJson(datumQueryDTO))
                val errorText = sb.toString()
                sb = StringBuffer()
                // The user id is decoded fresh from storage. When no user is stored, ?.id gives
                // null and toString() turns it into the text "null".
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * The type 2 twin of loadFileList. It sends groupId along with the same paging JSON and
     * handles the reply in the same way.
     */
    private fun loadDatumFileList() {
        repo.getDatumFileList(
            groupId, GsonUtil.toJson(datumQueryDTO)
        ).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({
                Logger.d(it)
                clearChecked()
                loadingVisible.postValue(false)
                vipAllowed.postValue(false)
                actionFinished.postValue(true)
                if (JSONUtils.getInt(it, "status") == 200) {
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                    GsonUtil.fromJson(
                        JSONUtils.getString(it, "data"),
                        FileListRsp::class.java
                    ).apply {
                        mAdapter.addData(dataList)
                        if (currentPage < totalPage) {
                            datumQueryDTO.currentPage += 1
                            loadMoreFinish(false)
                        } else {
                            loadMoreFinish(true)
                        }
                    }
                } else {
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(
                            PromptDialog.Companion.newInstance(
                                JSONUtils.getString(it, "errorMsg"),
                                "确定"
                            ),
                            "err"
                        )
                    }
                }
            }, {
                val apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                var sb: StringBuffer = StringBuffer()
                // Two parameter lines are reported here: the group id, then the query JSON.
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=getDatumFileList")
                    .append("\nparameter=" + groupId)
                    .append("\nparameter=" + GsonUtil.toJson(datumQueryDTO))
                val errorText = sb.toString()
                sb = StringBuffer()
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Fetches the group's payment status once, in onCreate for type 2, and caches it in payMsgRsp
     * for the upload flow.
     */
    private fun loadPayMsg() {
        repo.getPayMsg(groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ payMsgStr ->
                Logger.d(payMsgStr)
                if (JSONUtils.getInt(payMsgStr, "status") == 200) {
                    payMsgRsp =
                        GsonUtil.fromJson(JSONUtils.getString(payMsgStr, "data"), PayMsgRsp::class.java)

                    // A needSmsPay value of 1 prompts at once. The confirm label depends on
                    // userType: 1 gets one label and any other value gets the other.
                    if (payMsgRsp?.needSmsPay == 1) {
                        showDialog(
                            ConfirmDialog.newInstance(
                                payMsgRsp?.spaceMsg.toString(),
                                "取消",
                                if (payMsgRsp?.userType == 1) "购买" else "发短信"
                            ).setCallbacks({ }) {
                                // Uses the cached response, so the host receives the same
                                // PayMsgRsp that produced this dialog, tagged with origin 1.
                                payMsgRsp?.let { it1 -> dealPayMsg(it1, 1) }
                            }, "msg"
                        )
                    }
                } else {
                    // On any non-200 status the loading state is posted IDLE before the status is
                    // checked further.
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(payMsgStr, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(
                            PromptDialog.Companion.newInstance(
                                JSONUtils.getString(payMsgStr, "errorMsg"),
                                "确定"
                            ).setOnDismissCallback {
                                // Status 300 closes the screen once the user dismisses the prompt.
                                // Other error statuses only close the prompt.
                                if (JSONUtils.getInt(payMsgStr, "status") == 300) {
                                    activity.finish()
                                }
                            }, "err"
                        )
                    }
                }
            }, {
                // Failure reporting matches loadFileList, with the group id as the only parameter.
                val apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                var sb: StringBuffer = StringBuffer()
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=getPayMsg")
                    .append("\nparameter=" + groupId)
                val errorText = sb.toString()
                sb = StringBuffer()
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }


    /**
     * Moves the selected file to another document type picked from datumFileTypeList. Because the
     * move happens from inside the dialog callback, selectedPosition is read when the user picks,
     * not when the dialog opens.
     */
    fun changeFileType() {
        showDialog(
            DatumFileTypeDialog.newInstance(datumFileTypeList as ArrayList<DatumFileTypeVOS>)
                .setOnSelected {
                    Logger.d(GsonUtil.toJson(it))

                    loadingState.postValue(LoadingState.LOADING)

                    // Sends the picked type's id and the selected file's id. The type list
                    // excludes the current folder only for type 1.
                    repo.updateFileType(
                        it.typeId,
                        (mAdapter.data[selectedPosition] as File).id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this@FolderViewModel)
                        .subscribe({ rl ->
                            Logger.d(rl)
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(rl, "status") == 200) {
                                clearChecked()
                                loadingVisible.postValue(false)
                                vipAllowed.postValue(false)
                                actionFinished.postValue(true)
                                // The moved file leaves this folder, so its row is dropped locally
                                // instead of reloading the page.
                                mAdapter.remove(selectedPosition)
                                selectedPosition = -1
                                ToastUtils.show(Utils.getContext(), "移动成功")

                            } else {
                                if (JSONUtils.getInt(rl, "status") == 105) {
                                    reLogin()
                                } else {
                                    showDialog(
                                        PromptDialog.Companion.newInstance(
                                            JSONUtils.getString(rl, "errorMsg"),
                                            "确定"
                                        ),
                                        "err"
                                    )
                                }
                            }
                        }, { e ->
                            var sb: StringBuffer = StringBuffer()
                            // Unlike the other reporters, this one records the raw localized
                            // message rather than the handled exception's JSON.
                            sb.append(e.localizedMessage)
                                .append("\nlinkfunc=updateFileType")
                                .append("\nparameter=" + it.typeId)
                                .append("\nparameter=" + (mAdapter.data[selectedPosition] as File).id)
                            val errorText = sb.toString()
                            sb = StringBuffer()
                            sb.append(
                                GsonUtil.toJson(
                                    ErrorTDO(
                                        errorText,
                                        GsonUtil.fromJson(
                                            MMKV.defaultMMKV().decodeString("user"),
                                            UserRsp::class.java
                                        )?.id.toString()
                                    )
                                )
                            )
                            ErrorReporter.report(sb.toString())
                            Logger.d(e.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        })
                }, "changeFileType"
        )
    }

    /**
     * Loads the available space-payment plans and opens the pay dialog with them. The plan list is
     * read from data as a JSON array.
     */
    fun loadPaySettings() {
        repo.getSpacePaySetting()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ rl ->
                Logger.d(rl)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(rl, "status") == 200) {
                    // Each element of the data array becomes one DatumPaySettingRsp offered by the
                    // dialog.
                    val rsp = GsonUtil.fromJsonList(
                        JSONUtils.getString(rl, "data"),
                        DatumPaySettingRsp::class.java
                    )
                    // Confirming a plan requests a recharge with an empty first argument, the plan
                    // id and the chosen pay type. The reply becomes either wxPay data or a payUrl
                    // string.
                    DatumPayDialog.newInstance(rsp)
                        .setOnConfirm { paySetting, payType ->
                            repo.rechargeTeamLib("", paySetting.id, payType)
                                .observeOn(AndroidSchedulers.mainThread())
                                .bindLifecycle(this@FolderViewModel)
                                .subscribe({ r ->
                                    Logger.d(r)
                                    // A non-200 reply to the recharge prompts the user, or calls
                                    // reLogin on 105, and never posts a payment.
                                    if (JSONUtils.getInt(r, "status") == 200) {
                                        val payData = JSONUtils.getJSONObject(r, "data")
                                        // Only the exact text "WX_APP" selects the WX payload.
                                        // Every other pay type is treated as the other provider.
                                        if (payType == "WX_APP")
                                            wxPay.postValue(
                                                GsonUtil.fromJson(
                                                    payData.toString(),
                                                    WXPay_Ins::class.java
                                                )
                                            )
                                        else {
                                            val aliPay = GsonUtil.fromJson(
                                                payData.toString(),
                                                AliPay_Ins::class.java
                                            )
                                            // Builds ten key=value pairs in a fixed order, each
                                            // value URL-encoded as UTF-8 and the pairs joined by
                                            // "&". For example, a timestamp with a space in it is
                                            // encoded with "+" in place of the space.
                                            val parameter =
                                                "app_id=" + URLEncoder.encode(
                                                    aliPay.appPayParam.app_id,
                                                    "utf-8"
                                                ) + "&" +
                                                        "biz_content=" + URLEncoder.encode(
                                                    aliPay.appPayParam.biz_content,
                                                    "utf-8"
                                                ) + "&" +
                                                        "charset=" + URLEncoder.encode(
                                                    aliPay.appPayParam.charset,
                                                    "utf-8"
                                                ) + "&" +
                                                        "format=" + URLEncoder.encode(
                                                    aliPay.appPayParam.format,
                                                    "utf-8"
                                                ) + "&" +
                                                        "method=" + URLEncoder.encode(
                                                    aliPay.appPayParam.method,
                                                    "utf-8"
                                                ) + "&" +
                                                        "notify_url=" + URLEncoder.encode(
                                                    aliPay.appPayParam.notify_url,
                                                    "utf-8"
                                                ) + "&" +
                                                        "sign_type=" + URLEncoder.encode(
                                                    aliPay.appPayParam.sign_type,
                                                    "utf-8"
                                                ) + "&" +
                                                        "timestamp=" + URLEncoder.encode(
                                                    aliPay.appPayParam.timestamp,
                                                    "utf-8"
                                                ) + "&" +
                                                        "version=" + URLEncoder.encode(
                                                    aliPay.appPayParam.version,
                                                    "utf-8"
                                                ) + "&" +
                                                        "sign=" + URLEncoder.encode(
                                                    aliPay.appPayParam.sign,
                                                    "utf-8"
                                                )
                                            // postValue hands the string to observers on the main
                                            // thread.
                                            payUrl.postValue(parameter)
                                        }
                                    } else {
                                        loadingState.postValue(LoadingState.IDLE)
                                        if (JSONUtils.getInt(r, "status") == 105) {
                                            reLogin()
                                        } else {
                                            showDialog(
                                                PromptDialog.Companion.newInstance(
                                                    JSONUtils.getString(r, "errorMsg"),
                                                    "确定"
                                                ),
                                                "err"
                                            )
                                        }
                                    }
                                }, { e ->
                                    val apiException = CustomException.handleException(e)
                                    Logger.d(GsonUtil.toJson(apiException))
                                    var sb: StringBuffer = StringBuffer()
                                    sb.append(GsonUtil.toJson(apiException))
                                        .append("\nlinkfunc=rechargeTeamLib")
                                        .append("\nparameter=" + paySetting.id)
                                        .append("\nparameter=" + payType)
                                    val errorText = sb.toString()
                                    sb = StringBuffer()
                                    sb.append(
                                        GsonUtil.toJson(
                                            ErrorTDO(
                                                errorText,
                                                GsonUtil.fromJson(
                                                    MMKV.defaultMMKV().decodeString("user"),
                                                    UserRsp::class.java
                                                )?.id.toString()
                                            )
                                        )
                                    )
                                    ErrorReporter.report(sb.toString())
                                    Logger.d(e.localizedMessage)
                                    ToastUtils.show(
                                        Utils.getContext(),
                                        "网络连接异常，请稍后再试"
                                    )
                                    loadingState.postValue(LoadingState.IDLE)
                                })
                        }.also { showDialog(it, "pay") }
                } else {
                    // For a failed plan fetch the errorMsg appears as a toast, not a prompt. On
                    // 105 reLogin follows that toast.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(rl, "errorMsg"))
                    if (JSONUtils.getInt(rl, "status") == 105) {
                        reLogin()
                    }
                }
            }, { e ->
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Restarts paging from page 1. The adapter is emptied first because the loaders append, so
     * skipping that step would show page 1 twice.
     */
    fun refreshList() {
        datumQueryDTO.currentPage = 1

        mAdapter.setNewData(arrayListOf())
        if (type == 1) {
            loadFileList()
        } else if (type == 2) {
            loadDatumFileList()
        }
    }

    /**
     * Files the selected row under a type picked from datumFileTypeList2, which includes the extra
     * entry added in onCreate. The file object itself is sent as the only element of fileDTOS.
     */
    fun favoriteFile() {
        showDialog(
            DatumFileTypeDialog.newInstance(datumFileTypeList2)
                .setOnSelected {
                    Logger.d(GsonUtil.toJson(it))
                    // The dialog's selection supplies caseTypeId, so a favorite can target any
                    // stored type, including the one this folder shows.
                    val datumFileDTO = DatumFileDTO(
                        caseTypeId = it.typeId,
                        fileDTOS = arrayListOf(mAdapter.data[selectedPosition] as File)
                    )

                    Logger.d(GsonUtil.toJson(datumFileDTO))

                    loadingState.postValue(LoadingState.LOADING)

                    repo.uploadFile(
                        GsonUtil.toJson(datumFileDTO)
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this@FolderViewModel)
                        .subscribe({ rl ->
                            Logger.d(rl)
                            loadingState.postValue(LoadingState.IDLE)
                            // Success only clears the selection. The current list is left as it
                            // is, since the file stays in this folder.
                            if (JSONUtils.getInt(rl, "status") == 200) {
                                ToastUtils.show(Utils.getContext(), "收藏成功")

                                clearChecked()
                                loadingVisible.postValue(false)
                                vipAllowed.postValue(false)
                                actionFinished.postValue(true)
                            } else {
                                if (JSONUtils.getInt(rl, "status") == 105) {
                                    reLogin()
                                } else {
                                    showDialog(
                                        PromptDialog.Companion.newInstance(
                                            JSONUtils.getString(rl, "errorMsg"),
                                            "确定"
                                        ), "err"
                                    )
                                }
                            }
                        }, { e ->
                            val apiException = CustomException.handleException(e)
                            Logger.d(GsonUtil.toJson(apiException))
                            var sb: StringBuffer = StringBuffer()
                            sb.append(GsonUtil.toJson(apiException))
                                .append("\nlinkfunc=uploadFile")
                                .append("\nparameter=" + GsonUtil.toJson(datumFileDTO))
                            val errorText = sb.toString()
                            sb = StringBuffer()
                            sb.append(
                                GsonUtil.toJson(
                                    ErrorTDO(
                                        errorText,
                                        GsonUtil.fromJson(
                                            MMKV.defaultMMKV().decodeString("user"),
                                            UserRsp::class.java
                                        )?.id.toString()
                                    )
                                )
                            )
                            ErrorReporter.report(sb.toString())
                            Logger.d(e.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        })
                }, "file"
        )
    }

    /**
     * Gates VIP-only actions on the user snapshot taken at construction. isVip 0 opens a picture
     * dialog whose VIP button calls goVipOrClose(1), and any other value posts vipAllowed true.
     */
    fun checkVipAllowed() {
        if (user.isVip == 0) {
            showDialog(
                SomePicDialog.newInstance(2131231223).setVipCallback { goVipOrClose(1) }
                    .setDismissCallback {}, "vip"
            )
        } else {
            vipAllowed.postValue(true)
        }
    }

    /**
     * Downloads the selected file into the app's files folder, then hands it to the WeChat SDK as
     * a file message. The selection is cleared at the start, but selectedPosition is not reset, so
     * the row is still read on the next line.
     */
    fun shareFile() {
        clearChecked()
        loadingVisible.postValue(false)
        vipAllowed.postValue(false)
        actionFinished.postValue(true)
        val file = mAdapter.data[selectedPosition] as File
        // Any fileSize above 10240 is refused with a toast and no download starts. A size of
        // exactly 10240 passes.
        if (file.fileSize > 10240) {
            ToastUtils.show(Utils.getContext(), "文件大小超过10M无法分享")
        } else {
            // The target is the app root path followed by /files/ and the server file name. For
            // example, root R and a file named a.pdf give R/files/a.pdf.
            val downloadDir =
                FileUtils.createRootPath(Utils.getContext()) + '/'.toString() + "files"
            val fullLocalPath = downloadDir + '/' + file.fileName
            // Rejects a file name that resolves outside the folder. A name such as "../x"
            // canonicalizes above files/, so the share stops with a toast before anything is
            // downloaded.
            if (!isInsideFolder(downloadDir, fullLocalPath)) {
                ToastUtils.show(Utils.getContext(), "分享失败")
                return
            }
            loadingState.postValue(LoadingState.LOADING)
            // FileDownloader must be set up with a context before getImpl() is used. Setup runs on
            // every share.
            FileDownloader.setup(Utils.getContext())
            val queueTarget = FileDownloader.getImpl().create(file.fileUrl)
            // Forces a fresh download even when a file already sits at this path, so an older copy
            // with the same name is replaced.
            queueTarget.setForceReDownload(true)
            queueTarget.setPath(fullLocalPath)
            queueTarget.setListener(object : FileDownloadListener() {
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "分享失败 ${e.localizedMessage}")
                }

                override fun completed(task: BaseDownloadTask) {
                    loadingState.postValue(LoadingState.IDLE)
                    val webpageObj = WXFileObject()
                    // Caps the WeChat file object at 10 * 1024 * 1024 = 10485760 bytes.
                    webpageObj.setContentLengthLimit(10 * 1024 * 1024)

                    webpageObj.filePath = fullLocalPath

                    val msg = WXMediaMessage(webpageObj)
                    msg.title = file.fileName

                    // 构造一个Req
                    val req = SendMessageToWX.Req()
                    req.transaction = "file" + System.currentTimeMillis() //transaction字段用于唯一标识一个请求
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneSession //WXSceneSession是分享到好友会话, WXSceneTimeline 是分享到朋友圈, WXSceneFavorite 是收藏

                    // 调用api接口，发送数据到微信
                    WXAPIFactory.createWXAPI(
                        Utils.getContext(),
                        RetrofitFactory.getWxAppId(),
                        true
                    ).sendReq(req)

                    // The flags are reset a second time once the download completes and the
                    // request has been handed to the SDK.
                    clearChecked()
                    loadingVisible.postValue(false)
                    vipAllowed.postValue(false)
                    actionFinished.postValue(true)
                }

                override fun blockComplete(task: BaseDownloadTask) {
                    super.blockComplete(task)
                }

                // FileDownloadListener requires these callbacks, so they are overridden as no-ops.
                // Progress is not shown beyond the loading state.
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun warn(task: BaseDownloadTask) {
                }
            })
            queueTarget.start()
        }
    }

    /**
     * A group library asks a non-VIP user to upgrade before adding anything. Otherwise the options
     * dialog passes the tapped label to addFile.
     */
    fun showAddOptions() {
        if (groupId != "" && user.isVip == 0) {
            showDialog(
                SomePicDialog.newInstance(2131231220).setVipCallback { goVipOrClose(1) }
                    .setDismissCallback {}, "vip"
            )
        } else {
            showDialog(
                OptionsDialog.newInstance(
                    if (groupId == "") {
                        // Shows four options for the personal folder. The group list has five,
                        // with one extra entry in second place, so the host must match on the
                        // label text rather than the index.
                        arrayListOf("从微信提取", "选择或拍摄视频", "选择或拍摄照片", "从手机文件夹选择")
                    } else {
                        arrayListOf(
                            "从微信提取", "从我的资料选取", "选择或拍摄视频", "选择或拍摄照片",
                            "从手机文件夹选择"
                        )
                    }
                ).setSelectCallback { addFile(it) }, "file"
            )
        }
    }

    /**
     * Registers files whose content has already been uploaded, through the endpoint for the
     * current mode. On success the list is rebuilt from page 1 so the new files appear.
     */
    fun uploadFiles(fileList: ArrayList<File>) {
        if (type == 1) {
            val datumFileDTO = DatumFileDTO(
                caseTypeId = datum.typeId,
                fileDTOS = fileList
            )
            Logger.d(GsonUtil.toJson(datumFileDTO))

            loadingState.postValue(LoadingState.LOADING)

            repo.uploadFile(
                GsonUtil.toJson(datumFileDTO)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this@FolderViewModel)
                .subscribe({ rl ->
                    Logger.d(rl)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(rl, "status") == 200) {
                        ToastUtils.show(Utils.getContext(), "上传成功")
                        // Emptying the adapter and resetting the cursor before loading keeps the
                        // rebuilt list free of duplicates.
                        mAdapter.setNewData(arrayListOf())
                        datumQueryDTO.currentPage = 1
                        loadFileList()
                    } else {
                        if (JSONUtils.getInt(rl, "status") == 105) {
                            reLogin()
                        } else {
                            showDialog(
                                PromptDialog.Companion.newInstance(
                                    JSONUtils.getString(rl, "errorMsg"),
                                    "确定"
                                ), "err"
                            )
                        }
                    }
                }, { e ->
                    val apiException = CustomException.handleException(e)
                    Logger.d(GsonUtil.toJson(apiException))
                    var sb: StringBuffer = StringBuffer()
                    sb.append(GsonUtil.toJson(apiException))
                        .append("\nlinkfunc=uploadFile")
                        .append("\nparameter=" + GsonUtil.toJson(datumFileDTO))
                    val errorText = sb.toString()
                    sb = StringBuffer()
                    sb.append(
                        GsonUtil.toJson(
                            ErrorTDO(
                                errorText,
                                GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                            )
                        )
                    )
                    ErrorReporter.report(sb.toString())
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
        } else if (type == 2) {
            // Tags the upload with the group id and an uploadSourceType of 1.
            val ttdf = TeamDatumFileDTO(
                datumLibId = groupId,
                fileDTOS = fileList,
                uploadSourceType = 1
            )
            loadingState.postValue(LoadingState.LOADING)

            repo.uploadTeamDatumFile(
                GsonUtil.toJson(ttdf)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this@FolderViewModel)
                .subscribe({ rl ->
                    Logger.d(rl)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(rl, "status") == 200) {
                        ToastUtils.show(Utils.getContext(), "上传成功")
                        mAdapter.setNewData(arrayListOf())
                        datumQueryDTO.currentPage = 1
                        loadDatumFileList()
                    } else {
                        if (JSONUtils.getInt(rl, "status") == 105) {
                            reLogin()
                        } else if (JSONUtils.getInt(rl, "status") == 130) {
                            // Status 130 uses the cached pay message to offer payment, tagged with
                            // origin 2. The shown text is the reply's errorMsg, not the cached
                            // spaceMsg.
                            showDialog(
                                ConfirmDialog.newInstance(
                                    JSONUtils.getString(rl, "errorMsg"),
                                    "取消",
                                    if (payMsgRsp?.userType == 1) "购买" else "发短信"
                                ).setCallbacks({ }) {
                                    payMsgRsp?.let { it1 -> dealPayMsg(it1, 2) }
                                }, "msg"
                            )
                        } else {
                            showDialog(
                                PromptDialog.Companion.newInstance(
                                    JSONUtils.getString(rl, "errorMsg"),
                                    "确定"
                                ), "err"
                            )
                        }
                    }
                }, { e ->
                    val apiException = CustomException.handleException(e)
                    Logger.d(GsonUtil.toJson(apiException))
                    var sb: StringBuffer = StringBuffer()
                    sb.append(GsonUtil.toJson(apiException))
                        .append("\nlinkfunc=uploadTeamDatumFile")
                        .append("\nparameter=" + GsonUtil.toJson(ttdf))
                    val errorText = sb.toString()
                    sb = StringBuffer()
                    sb.append(
                        GsonUtil.toJson(
                            ErrorTDO(
                                errorText,
                                GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                            )
                        )
                    )
                    ErrorReporter.report(sb.toString())
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
        }
    }

    /**
     * Unchecks every File and DatumFileTypeVOS row and redraws the list. selectedPosition is left
     * unchanged, so callers that end a selection set it to -1 themselves.
     */
    fun clearChecked() {
        for (l in mAdapter.data) {
            if (l is File) {
                l.isCheck = false
            } else if (l is DatumFileTypeVOS) {
                l.isCheck = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Asks for confirmation, then deletes the selected file through the endpoint for the current
     * mode. For a type outside 1 and 2 no dialog opens.
     */
    fun confirmDelete() {
        if (type == 1) {
            showDialog(
                ConfirmDialog.newInstance(
                    "是否删除文件'${(mAdapter.data[selectedPosition] as File).fileName}？",
                    "取消",
                    "确定"
                )
                    .setCallbacks({ }) {
                        loadingState.postValue(LoadingState.LOADING)

                        repo.deleteFile(
                            (mAdapter.data[selectedPosition] as File).id
                        ).observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this@FolderViewModel)
                            .subscribe({ rl ->
                                Logger.d(rl)
                                loadingState.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(rl, "status") == 200) {
                                    clearChecked()
                                    loadingVisible.postValue(false)
                                    vipAllowed.postValue(false)
                                    actionFinished.postValue(true)
                                    // Drops only the deleted row. selectedPosition is then reset
                                    // so that no later action points at the row that followed it.
                                    mAdapter.remove(selectedPosition)
                                    selectedPosition = -1
                                } else {
                                    if (JSONUtils.getInt(rl, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(
                                            PromptDialog.Companion.newInstance(
                                                JSONUtils.getString(rl, "errorMsg"),
                                                "确定"
                                            ), "err"
                                        )
                                    }
                                }
                            }, { e ->
                                val apiException = CustomException.handleException(e)
                                Logger.d(GsonUtil.toJson(apiException))
                                var sb: StringBuffer = StringBuffer()
                                sb.append(GsonUtil.toJson(apiException))
                                    .append("\nlinkfunc=deleteFile")
                                    .append("\nparameter=" + (mAdapter.data[selectedPosition] as File).id)
                                val errorText = sb.toString()
                                sb = StringBuffer()
                                sb.append(
                                    GsonUtil.toJson(
                                        ErrorTDO(
                                            errorText,
                                            GsonUtil.fromJson(
                                                MMKV.defaultMMKV().decodeString("user"),
                                                UserRsp::class.java
                                            )?.id.toString()
                                        )
                                    )
                                )
                                ErrorReporter.report(sb.toString())
                                Logger.d(e.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)
                            })
                    }, "delete"
            )
        } else if (type == 2) {
            // The type 2 delete is the same flow through deleteDatumFile.
            showDialog(
                ConfirmDialog.newInstance(
                    "是否删除文件'${(mAdapter.data[selectedPosition] as File).fileName}？",
                    "取消",
                    "确定"
                )
                    .setCallbacks({ }) {
                        loadingState.postValue(LoadingState.LOADING)

                        repo.deleteDatumFile(
                            (mAdapter.data[selectedPosition] as File).id
                        ).observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this@FolderViewModel)
                            .subscribe({ rl ->
                                Logger.d(rl)
                                loadingState.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(rl, "status") == 200) {
                                    clearChecked()
                                    loadingVisible.postValue(false)
                                    vipAllowed.postValue(false)
                                    actionFinished.postValue(true)
                                    mAdapter.remove(selectedPosition)
                                    selectedPosition = -1
                                } else {
                                    if (JSONUtils.getInt(rl, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(
                                            PromptDialog.Companion.newInstance(
                                                JSONUtils.getString(rl, "errorMsg"),
                                                "确定"
                                            ), "err"
                                        )
                                    }
                                }
                            }, { e ->
                                val apiException = CustomException.handleException(e)
                                Logger.d(GsonUtil.toJson(apiException))
                                var sb: StringBuffer = StringBuffer()
                                sb.append(GsonUtil.toJson(apiException))
                                    .append("\nlinkfunc=deleteDatumFile")
                                    .append("\nparameter=" + (mAdapter.data[selectedPosition] as File).id)
                                val errorText = sb.toString()
                                sb = StringBuffer()
                                sb.append(
                                    GsonUtil.toJson(
                                        ErrorTDO(
                                            errorText,
                                            GsonUtil.fromJson(
                                                MMKV.defaultMMKV().decodeString("user"),
                                                UserRsp::class.java
                                            )?.id.toString()
                                        )
                                    )
                                )
                                ErrorReporter.report(sb.toString())
                                Logger.d(e.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)
                            })
                    }, "delete"
            )
        }
    }

    /**
     * The parameter holds the new base name. Blank or whitespace-only input is refused with a
     * prompt, and otherwise the trimmed text gets the old file's suffix.
     */
    fun renameFile(toString: String) {
        if (toString.trim() != "") {
            Logger.d(toString.trim())

            // A name with no dot keeps no suffix, so renaming "readme" to " notes " gives "notes".
            val fileName = (mAdapter.data[selectedPosition] as File).fileName
            // The suffix starts at the last dot. Example: renaming "a.b.pdf" to "x" gives "x.pdf".
            val suffix = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".")) else ""
            showDialog(
                ConfirmDialog.newInstance(
                    "是否将${"文件'${(mAdapter.data[selectedPosition] as File).fileName}'"} 改名为'${toString.trim()}$suffix'？",
                    "取消",
                    "确定"
                )
                    .setCallbacks({ }) {
                        // Type 1 renames through updateName3 and any other type through
                        // updateFileName3, with the same id and new full name.
                        loadingState.postValue(LoadingState.LOADING)


                        (if (type == 1) repo.updateName3(
                            (mAdapter.data[selectedPosition] as File).id,
                            "${toString.trim()}$suffix"
                        ) else repo.updateFileName3(
                            (mAdapter.data[selectedPosition] as File).id,
                            "${toString.trim()}$suffix"
                        ))
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this@FolderViewModel)
                            .subscribe({ rl ->
                                Logger.d(rl)
                                loadingState.postValue(LoadingState.IDLE)
                                // The new name is written into the local row only after the server
                                // accepts it, so a failed rename leaves the old name on screen.
                                if (JSONUtils.getInt(rl, "status") == 200) {
                                    (mAdapter.data[selectedPosition] as File).fileName =
                                        "${toString.trim()}$suffix"
                                    mAdapter.notifyDataSetChanged()
                                    clearChecked()
                                    loadingVisible.postValue(false)
                                    vipAllowed.postValue(false)
                                    actionFinished.postValue(true)
                                    selectedPosition = -1
                                } else {
                                    if (JSONUtils.getInt(rl, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(
                                            PromptDialog.Companion.newInstance(
                                                JSONUtils.getString(rl, "errorMsg"),
                                                "确定"
                                            ), "err"
                                        )
                                    }
                                }
                            }, { e ->
                                Logger.d(e.localizedMessage)
                                // A failure here is logged and toasted but not sent to
                                // ErrorReporter.
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)
                            })
                    }, "delete"
            )
        } else {
            showDialog(
                PromptDialog.Companion.newInstance("文件或文件夹名称不能为空", "确定"),
                "err"
            )
        }
    }

    /**
     * Turns a payment result code into a toast.
     */
    fun showPayResult(resultStatus: String) {
        Logger.d(resultStatus)
        // Each listed code shows its own message. The "其他" branch matches only that exact text, so
        // any other unlisted code falls to the empty else and shows nothing.
        when (resultStatus) {
            "9000" -> ToastUtils.show(Utils.getContext(), "支付成功")
            "8000" -> ToastUtils.show(Utils.getContext(), "正在处理中，支付结果未知（有可能已经支付成功），请稍后~")
            "4000" -> ToastUtils.show(Utils.getContext(), "订单支付失败")
            "5000" -> ToastUtils.show(Utils.getContext(), "重复请求")
            "6001" -> ToastUtils.show(Utils.getContext(), "取消支付")
            "6004" -> ToastUtils.show(Utils.getContext(), "支付结果未知（有可能已经支付成功)，请稍后~")
            "6002" -> ToastUtils.show(Utils.getContext(), "网络连接出错")
            "其他" -> ToastUtils.show(Utils.getContext(), "其他支付错误")
            else -> {
            }
        }
    }

    /**
     * Sends the selected file to every group in the list, given in list order, in a single
     * request.
     */
    fun transferToTeams(list: ArrayList<GroupRsp>) {
        loadingState.postValue(LoadingState.LOADING)

        val toTeamFilesDTO = ToTeamFilesDTO().apply {
            // The source kind is type + 1, so a file from a type 1 folder is sent with 2 and one
            // from a type 2 library with 3.
            this.fileDTOS = arrayListOf(FileDTOS((mAdapter.data[selectedPosition] as File).id, type + 1))
            datumLibIds.addAll(list.map { it.id })
        }

        repo.uploadTeamLibs(
            GsonUtil.toJson(toTeamFilesDTO)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ rl ->
                Logger.d(rl)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(rl, "status") == 200) {
                    ToastUtils.show(Utils.getContext(), "转发成功")
                    clearChecked()
                    loadingVisible.postValue(false)
                    vipAllowed.postValue(false)
                    actionFinished.postValue(true)
                } else {
                    // A failed transfer shows errorMsg as a toast, and reLogin follows it on 105.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(rl, "errorMsg"))
                    if (JSONUtils.getInt(rl, "status") == 105) {
                        reLogin()
                    }
                }
            }, { e ->
                val apiException = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(apiException))
                var sb: StringBuffer = StringBuffer()
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=uploadTeamLibs")
                    .append("\nparameter=" + GsonUtil.toJson(toTeamFilesDTO))
                val errorText = sb.toString()
                sb = StringBuffer()
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Forwards the selected file to users or teams by id. The request sends only the ids, not the
     * names.
     */
    fun shareToUsers(toTeam: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        val actionCaseDTO = ActionCaseDTO().apply {
            // Teams are sent with toUserType 2 and users with 1.
            this.toUserType = if (toTeam) 2 else 1
            this.toUserIds = ids
            this.fileDTOS = arrayListOf(mAdapter.data[selectedPosition] as File)
        }

        Logger.d(GsonUtil.toJson(actionCaseDTO))

        repo.addCase(
            GsonUtil.toJson(actionCaseDTO)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ rl ->
                Logger.d(rl)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(rl, "status") == 200) {
                    ToastUtils.show(Utils.getContext(), "转发成功")
                    clearChecked()
                    loadingVisible.postValue(false)
                    vipAllowed.postValue(false)
                    actionFinished.postValue(true)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(rl, "errorMsg"))
                    if (JSONUtils.getInt(rl, "status") == 105) {
                        reLogin()
                    }
                }
            }, { e ->
                val apiException = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(apiException))
                var sb: StringBuffer = StringBuffer()
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=addCase")
                    .append("\nparameter=" + GsonUtil.toJson(actionCaseDTO))
                val errorText = sb.toString()
                sb = StringBuffer()
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Wraps a single file into a list and uploads it through uploadFiles, so it takes the same
     * mode-specific endpoint.
     */
    fun uploadSingleFile(file: File) {
        val files = ArrayList<File>()
        files.add(file)
        uploadFiles(files)
    }

    // The callback is accepted but not kept.
    fun acceptRefreshFinish(s: () -> Unit) {
    }

    fun withGroup(group: (GroupRsp) -> Unit) {
        group(groupRsp)
    }

    /**
     * Only list[0] is uploaded. The key is the current time in milliseconds, then "_", then the
     * path after its last '/'. Example: "/storage/a.jpg" uploaded at time 1000 gets key
     * "1000_a.jpg" and file name "a.jpg".
     */
    fun uploadImages(list: ArrayList<out BaseFile>) {
        // The LOADING posted here stays up through the storage upload and is ended either by the
        // failure branch or by uploadFiles' reply handlers.
        loadingState.postValue(LoadingState.LOADING)

        // A new UploadManager is built on each call from QiniuConfig's configuration.
        val uploadManager = UploadManager(QiniuConfig.configuration())
        // Only the first entry is read, so an empty list throws IndexOutOfBoundsException here.
        val str: String = list[0].path
        java.io.File(str)

        // Uploads using the qnToken from the user snapshot. The null final argument passes no
        // upload options.
        uploadManager.put(
            str,
            (Date().time.toString() + "_" + str.substring(str.lastIndexOf("/") + 1)),
            user.qnToken,
            UpCompletionHandler { key, info, res ->
                Logger.d(key)
                Logger.d(GsonUtil.toJson(info))
                Logger.d(GsonUtil.toJson(res))
                // Any result that is not OK ends the flow with a toast. Nothing is registered with
                // the server in that case.
                if (!info.isOK) {
                    loadingState.postValue(LoadingState.IDLE)
                    ToastUtils.show(Utils.getContext(), "上传失败")
                    return@UpCompletionHandler
                }
                // The public URL is the files base URL followed by the storage key returned in the
                // response, not the key built locally.
                Logger.d("${RetrofitFactory.filesUrl()}" + res.getString("key") + "-----成功")
                val files = ArrayList<File>()
                // Only fileName, fileUrl and fileKey are filled in. The server registration in
                // uploadFiles receives this partial File object.
                val file = File().apply {
                    this.fileName = str.substring(str.lastIndexOf("/") + 1)
                    this.fileUrl = "${RetrofitFactory.filesUrl()}" + res.getString("key")
                    this.fileKey = res.getString("key")
                }
                files.add(file)
                uploadFiles(files)
            },
            null
        )

    }

    /**
     * Compresses the first picked photo off the main thread, then uploads the compressed copy
     * through uploadImages. Any further paths are ignored.
     */
    fun compressPhoto(list: ArrayList<String>) {
        // An empty list throws IndexOutOfBoundsException here, before LOADING is posted.
        val photos: ArrayList<String> = arrayListOf(list[0])

        loadingState.postValue(LoadingState.LOADING)

        // Flowable.just emits on the calling thread, and the first observeOn moves the map, where
        // compression runs, onto the io scheduler.
        Flowable.just(photos)
            .observeOn(Schedulers.io())
            .map(Function<ArrayList<String>, List<java.io.File>> { filePaths ->
                val builder = Luban.with(activity)
                builder.load(filePaths)
                // The filter passes only paths that do not end in ".gif" to compression.
                builder.filter { path -> !path.endsWith(".gif") }
                builder.get()
            })
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ files ->
                val images = arrayListOf<BaseFile>(
                    ImageFile()
                )
                // The compressed file's absolute path and its length in bytes form the single
                // ImageFile handed on.
                images[0].path = files[0].absolutePath
                (images[0] as ImageFile).size = files[0].length()
                loadingState.postValue(LoadingState.IDLE)
                // IDLE is posted just before uploadImages posts LOADING again, so the spinner may
                // flicker between the two steps.
                uploadImages(images)
            }, { e ->
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "上传失败")
                loadingState.postValue(LoadingState.IDLE)
            })


    }

    /**
     * Compares canonical paths so that ".." segments and symbolic links are resolved before the
     * check.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        val base = java.io.File(folder).canonicalPath
        // Appending the separator stops a sibling folder that shares the prefix from passing. For
        // example, a folder /r/files with path /r/files2/a gives false.
        return java.io.File(path).canonicalPath.startsWith(base + java.io.File.separator)
    }

    /**
     * Reports that a file in a group was read. Success is silent, and only error statuses and
     * failures reach the user.
     */
    private fun updateRead(groupId: String, fileId: String) {
        repo.updateRead(groupId, fileId)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@FolderViewModel)
            .subscribe({ rl ->
                Logger.d(rl)
                // A 200 reply does nothing further, since the row was already marked read locally
                // before the call.
                if (JSONUtils.getInt(rl, "status") != 200) {
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(rl, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(
                            PromptDialog.Companion.newInstance(
                                JSONUtils.getString(rl, "errorMsg"),
                                "确定"
                            ), "err"
                        )
                    }
                }
            }, { e ->
                val apiException = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(apiException))
                var sb: StringBuffer = StringBuffer()
                sb.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=updateRead")
                    .append("\nparameter=" + groupId)
                    .append("\nparameter=" + fileId)
                val errorText = sb.toString()
                sb = StringBuffer()
                sb.append(
                    GsonUtil.toJson(
                        ErrorTDO(
                            errorText,
                            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                        )
                    )
                )
                ErrorReporter.report(sb.toString())
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }
}
