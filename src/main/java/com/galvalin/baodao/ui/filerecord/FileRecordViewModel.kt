/*
 * Drives a screen that shows two paged lists of case records, received and sent, and lets the user
 * pick, upload and publish files. Each list has its own request object: lastDate works as the
 * paging cursor and searchDate holds the time filter. loadBothCases fetches both lists at once and
 * loadCases appends one more page to one list. Both flatten the responses into header, case, file
 * and content rows in receiveList or sendList. The tab chosen through applyReceiveList or
 * applySendList decides which list the shared adapter shows and which hasMore flag is posted.
 * Files go through compressImages or uploadFiles to Qiniu storage and back to the activity, and
 * publishCase posts the case and then reloads both lists.
 */
package com.galvalin.baodao.ui.filerecord

import com.galvalin.baodao.api.RetrofitFactory
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qiniu.android.storage.UploadManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.R
import com.galvalin.baodao.api.QiniuConfig
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.dialog.TimeFilterDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.filerecord.instans.Case
import com.galvalin.baodao.ui.filerecord.instans.CaseParamDTO
import com.galvalin.baodao.ui.filerecord.instans.CaseRsp
import com.galvalin.baodao.ui.filerecord.instans.Content
import com.galvalin.baodao.ui.filerecord.instans.Timmer
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File as MyFile
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList
import java.util.Date

class FileRecordViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: CaseRepository,
    val activity: FileRecordActivity
) : BaseViewModel() {
    /**
     * Registering as an observer is what makes onCreate below run, and onCreate starts the first
     * load.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Each page response sets these: false when a request returns an empty data array, true when
     * any group comes back. The end of a list is therefore only known after one more request
     * returns nothing.
     */
    var receiveHasMore = false
    var sendHasMore = false

    /**
     * The host supplies these callbacks. Because they are lateinit, calling one before it is
     * assigned throws, and the first load in onCreate calls refreshFinish when its response
     * arrives.
     */
    lateinit var loadMoreFinish: () -> Unit
    lateinit var refreshFinish: () -> Unit
    lateinit var goDetails: (String) -> Unit
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * 0 means the received tab and 1 the sent tab. Only applyReceiveList and applySendList change
     * it. The load-more listener and the combined load read it to choose a list.
     */
    var tabIndex = 0
        private set
    lateinit var goVipOrClose: (Int) -> Unit

    lateinit var addFile: (String) -> Unit

    val loadingState = MutableLiveData<LoadingState>()
    val emptyImageRes = R.drawable.base_icon_record

    val filterText = MutableLiveData<String>()
    val hasMore = MutableLiveData<Boolean>()
    val emptyVisible = MutableLiveData<Boolean>()

    val filterChanged = MutableLiveData<Boolean>()

    /**
     * Fetches the next page for the tab on screen. The tab's dto still holds the lastDate cursor
     * from the previous response, so rows continue rather than repeat.
     */
    val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        if (tabIndex == 0) {
            loadCases(0)
        } else {
            loadCases(1)
        }
    }
    /**
     * Pull-to-refresh clears both lists and both cursors but leaves searchDate alone, so a chosen
     * time filter survives a refresh.
     */
    val refreshListener: OnRefreshListener = OnRefreshListener {
        sendList.clear()
        receiveList.clear()
        sendDto.lastDate = ""
        receiveDto.lastDate = ""
        loadBothCases()
    }

    /**
     * Mirrors tabIndex, with 1 for received and 2 for sent. publishCase reads it to decide whether
     * to call its refresh callback.
     */
    var listMode = 1
        private set
    /**
     * sendType 1 marks received requests and 2 marks sent ones. The same object is serialized for
     * every request, so its lastDate and searchDate fields carry paging and filter state from call
     * to call.
     */
    val receiveDto: CaseParamDTO by lazy {
        CaseParamDTO(sendType = 1)
    }
    val sendDto: CaseParamDTO by lazy {
        CaseParamDTO(sendType = 2)
    }

    /**
     * Flat row lists. Each date group adds a Timmer header, then for every case the case itself,
     * its files and a Content row. Rows are only ever appended, so anything that starts over must
     * clear both the list and its dto's lastDate.
     */
    val receiveList = ArrayList<MultiItemEntity>()
    val sendList = ArrayList<MultiItemEntity>()
    val adapter: FileRecordAdapter by lazy { FileRecordAdapter() }
    /**
     * Read once from the "user" MMKV entry when the view model is built. The child, VIP and upload
     * token checks below use this snapshot, while the error reports read the entry again.
     */
    private val currentUser: UserRsp =
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * Hides the empty view, shows the default filter label and starts the first combined load. The
     * click handler opens the details, then sets haveRead on the matching Case row so its unread
     * mark clears without a reload.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        emptyVisible.value = false
        filterText.postValue("筛选时间")
        loadBothCases()
        adapter.click = { id ->
            goDetails(id)
            adapter.data.forEach {
                // mark the opened case as read
                if (it is Case && it.id == id) {
                    it.haveRead = 1
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Unlike the refresh listener, this also empties searchDate, so it drops any time filter. It
     * posts LOADING before clearing, so the loading view covers the emptied lists.
     */
    fun resetAndReload() {
        loadingState.postValue(LoadingState.LOADING)
        sendList.clear()
        receiveList.clear()
        receiveDto.lastDate = ""
        sendDto.lastDate = ""

        receiveDto.searchDate = ""
        sendDto.searchDate = ""

        loadBothCases()
    }

    /**
     * Besides resetting the label and reloading without a filter, it posts false to filterChanged
     * so observers can reset their filter UI.
     */
    fun clearTimeFilter() {
        filterText.postValue("筛选时间")
        resetAndReload()
        filterChanged.postValue(false)
    }

    /**
     * Hands the received list to the adapter. An empty list shows the empty view only when the
     * user's superiorPhone is non-empty; otherwise emptyVisible keeps its previous value.
     */
    fun applyReceiveList() {
        adapter.setNewData(receiveList)
        if (receiveList.size == 0) {
            if (currentUser.superiorPhone.isNotEmpty()) {
                emptyVisible.postValue(true)
            }
        } else {
            emptyVisible.postValue(false)
        }
        hasMore.postValue(receiveHasMore)

        listMode = 1
        tabIndex = 0
    }

    /**
     * Same as applyReceiveList for the sent tab. Here an empty list shows the empty view only when
     * havaChild is 1.
     */
    fun applySendList() {
        adapter.setNewData(sendList)
        if (sendList.size == 0) {
            if (currentUser.havaChild == 1) {
                emptyVisible.postValue(true)
            }
        } else {
            emptyVisible.postValue(false)
        }
        hasMore.postValue(sendHasMore)

        listMode = 2
        tabIndex = 1
    }

    /**
     * Offers five source options. The chosen label string goes to addFile unchanged, so the host
     * has to match on these exact texts.
     */
    fun showFileSourceDialog() {
        showDialog(
            OptionsDialog.newInstance(
                arrayListOf(
                    "从微信提取",
                    "从我的资料选取",
                    "选择或拍摄视频",
                    "选择或拍摄照片",
                    "从手机文件夹选择"
                )
            ).setSelectCallback {
                addFile(it)
            },
            "file"
        )
    }

    /**
     * When a time is chosen, the label shows it with hyphens replaced by dots. Both cursors are
     * reset so the filtered lists start from their first page, and both dtos get the same
     * searchDate.
     */
    fun showTimeFilterDialog() {
        showDialog(
            TimeFilterDialog.newInstance().setOnTimeSelectedListener {
                filterText.postValue(it.replace("-", "."))
                sendList.clear()
                receiveList.clear()
                sendDto.lastDate = ""
                receiveDto.lastDate = ""

                sendDto.searchDate = it
                receiveDto.searchDate = it
                // The dialog's whole-year option means no filter, so searchDate is emptied rather
                // than sent as that text.
                if (it == "全年") {
                    sendDto.searchDate = ""
                    receiveDto.searchDate = ""
                }


                loadBothCases()

                filterChanged.postValue(true)
            },
            "timefilter"
        )
    }

    /**
     * Zips the two requests, so the combining function runs only after both responses arrive. If
     * either request fails, the error consumer runs instead and neither list is shown. Rows are
     * appended, so callers that want fresh content clear the lists and cursors first.
     */
    fun loadBothCases() {
        loadingState.postValue(LoadingState.LOADING)
        val receivejson = GsonUtil.toJson(receiveDto)
        val receiverObservable = repo.getCaseList(receivejson)
        val sendjson = GsonUtil.toJson(sendDto)
        val sendObservable = repo.getCaseList(sendjson)
        Observable.zip(
            receiverObservable.observeOn(AndroidSchedulers.mainThread()),
            sendObservable.observeOn(AndroidSchedulers.mainThread()),
            BiFunction<String, String, String> { receiver, send ->
                var result = ""
                Logger.d(receiver)
                Logger.d(send)
                loadingState.postValue(LoadingState.IDLE)
                // Status 200 means success and "data" is parsed as date groups. The last group's
                // dateStr becomes the next cursor: with three groups returned, the next request
                // for this tab continues after the third group's date.
                if (JSONUtils.getInt(receiver, "status") == 200) {
                    val caseRsp =
                        GsonUtil.fromJsonList(JSONUtils.getString(receiver, "data"), CaseRsp::class.java)
                    if (caseRsp.size == 0) {
                        receiveHasMore = false
                    } else {
                        receiveDto.lastDate = caseRsp[caseRsp.lastIndex].dateStr
                        receiveHasMore = true
                        caseRsp.forEach { rsp ->
                            receiveList.add(Timmer("${VeDate.getStringDate(VeDate.parse(rsp.dateStr), "yyyy年M月d日")}", "(${rsp.count.toString()})"))
                            rsp.caseList.forEach {
                                receiveList.add(it)
                                receiveList.addAll(it.fileList)
                                receiveList.add(Content(it.content))
                            }
                        }
                    }
                    result = "success"
                } else {
                    // Any other status shows the server's errorMsg, and status 105 also triggers
                    // reLogin.
                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(receiver, "errorMsg")
                    )
                    if (JSONUtils.getInt(receiver, "status") == 105) {
                        reLogin()
                    }
                    // If either side is not 200, the result becomes "err" and the subscriber below
                    // skips the adapter update. Rows already appended for the other side stay in
                    // its list.
                    result = "err"
                }
                if (JSONUtils.getInt(send, "status") == 200) {
                    val caseRsp =
                        GsonUtil.fromJsonList(JSONUtils.getString(send, "data"), CaseRsp::class.java)
                    if (caseRsp.size == 0) {
                        sendHasMore = false
                    } else {
                        sendDto.lastDate = caseRsp[caseRsp.lastIndex].dateStr
                        sendHasMore = true
                        caseRsp.forEach { rsp ->
                            sendList.add(Timmer("${VeDate.getStringDate(VeDate.parse(rsp.dateStr), "yyyy年M月d日")}", "(${rsp.count.toString()})"))
                            rsp.caseList.forEach {
                                sendList.add(it)
                                sendList.addAll(it.fileList)
                                sendList.add(Content(it.content))
                            }
                        }
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(send, "errorMsg"))
                    if (JSONUtils.getInt(send, "status") == 105) {
                        reLogin()
                    }
                    result = "err"
                }
                result
            })
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                Consumer {
                    // Called for every completed combined load, including those not started by
                    // pull-to-refresh, such as the first load and filter changes.
                    refreshFinish()
                    if (it == "success") {
                        // Only the current tab's list is handed to the adapter. The other tab's
                        // rows wait until applyReceiveList or applySendList switches to it.
                        when (tabIndex) {
                            0 -> {
                                adapter.setNewData(receiveList)
                                emptyVisible.postValue(receiveList.size == 0)
                                hasMore.postValue(receiveHasMore)
                            }
                            1 -> {
                                adapter.setNewData(sendList)
                                emptyVisible.postValue(sendList.size == 0)
                                hasMore.postValue(sendHasMore)
                            }
                        }
                    }
                },
                Consumer {
                    // On a failed request the exception is converted and reported together with
                    // both request bodies and the user id. Then loading is cleared and the refresh
                    // indicator is stopped.
                    val ex = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(ex))
                    ErrorReporter.report(
                        GsonUtil.toJson(
                            ErrorTDO(
                                StringBuffer().apply {
                                    append(GsonUtil.toJson(ex))
                                    append("\nlinkfunc=getCaseList")
                                    append("\nparameter=${GsonUtil.toJson(receiveDto)}")
                                    append("\nparameter=${GsonUtil.toJson(sendDto)}")
                                }.toString(),
                                GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                            )
                        )
                    )
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                }
            )
    }

    /**
     * Appends one more page: category 0 uses the received request, any other value the sent one.
     * The rows are added to the list in place and the adapter is only notified, not given a new
     * list.
     */
    private fun loadCases(category: Int) {
        val receivejson = GsonUtil.toJson(receiveDto)
        val receiverObservable = repo.getCaseList(receivejson)
        val sendjson = GsonUtil.toJson(sendDto)
        val sendObservable = repo.getCaseList(sendjson)
        when (category) {
            0 -> {
                receiverObservable.observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe(Consumer {
                        Logger.d(it)
                        // loadMoreFinish runs before the status check, so the load-more indicator
                        // stops whether or not the server accepted the request.
                        loadMoreFinish()
                        if (JSONUtils.getInt(it, "status") == 200) {
                            val caseRsp =
                                GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), CaseRsp::class.java)
                            if (caseRsp.size == 0) {
                                receiveHasMore = false
                            } else {
                                receiveDto.lastDate = caseRsp[caseRsp.lastIndex].dateStr
                                receiveHasMore = true
                                caseRsp.forEach { rsp ->
                                    receiveList.add(Timmer("${VeDate.getStringDate(VeDate.parse(rsp.dateStr), "yyyy年M月d日")}", "(${rsp.count.toString()})"))
                                    rsp.caseList.forEach {
                                        receiveList.add(it)
                                        receiveList.addAll(it.fileList)
                                        receiveList.add(Content(it.content))
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                            hasMore.postValue(receiveHasMore)
                        } else {
                            ToastUtils.show(
                                Utils.getContext(),
                                JSONUtils.getString(it, "errorMsg")
                            )
                            if(JSONUtils.getInt(it, "status") == 105){
                                reLogin()
                            }
                        }
                    }, Consumer {
                        // Only this tab's request body is included in the error report.
                        val X = CustomException.handleException(it)
                        Logger.d(GsonUtil.toJson(X))
                        ErrorReporter.report(
                            GsonUtil.toJson(
                                ErrorTDO(
                                    StringBuffer().apply {
                                        append(GsonUtil.toJson(X))
                                        append("\nlinkfunc=getCaseList")
                                        append("\nparameter=${GsonUtil.toJson(receiveDto)}")
                                    }.toString(),
                                    GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                )
                            )
                        )
                        Logger.d(it.localizedMessage)
                        loadMoreFinish()
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }
            else -> {
                // Sent-tab branch, which mirrors the received branch but uses sendList, sendDto
                // and sendHasMore.
                sendObservable.observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
                    Logger.d(it)
                    loadMoreFinish()
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val caseRsp = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), CaseRsp::class.java)
                        if (caseRsp.size == 0) {
                            sendHasMore = false
                        } else {
                            sendDto.lastDate = caseRsp[caseRsp.lastIndex].dateStr
                            sendHasMore = true
                            caseRsp.forEach { rsp ->
                                sendList.add(Timmer("${VeDate.getStringDate(VeDate.parse(rsp.dateStr), "yyyy年M月d日")}", "(${rsp.count.toString()})"))
                                rsp.caseList.forEach {
                                    sendList.add(it)
                                    sendList.addAll(it.fileList)
                                    sendList.add(Content(it.content))
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                        hasMore.postValue(sendHasMore)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if(JSONUtils.getInt(it, "status") == 105){
                            reLogin()
                        }
                    }
                }, Consumer {
                    val X = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(X))
                    ErrorReporter.report(
                            GsonUtil.toJson(
                                    ErrorTDO(
                                            StringBuffer().apply {
                                                append(GsonUtil.toJson(X))
                                                append("\nlinkfunc=getCaseList")
                                                append("\nparameter=${GsonUtil.toJson(sendDto)}")
                                            }.toString(),
                                        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                    )
                            )
                    )
                    loadMoreFinish()
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
            }
        }
    }

    /**
     * Lets canSend run only for a user who has children and is a VIP. A user with havaChild 0 gets
     * a prompt and nothing else happens. A non-VIP gets an image dialog whose VIP button calls
     * goVipOrClose(1).
     */
    fun requireVipToSend(canSend: () -> Unit) {
        if (currentUser.havaChild == 0) {
            showDialog(
                PromptDialog.newInstance("你没有下级，不能发送收发记录", "确定").setOnDismissCallback { },
                "err"
            )
        } else {
            if (currentUser.isVip == 0) {
                showDialog(
                    SomePicDialog.newInstance(R.drawable.record_pic_duijiechenggong)
                        .setVipCallback {
                            goVipOrClose(1)
                        }
                        .setDismissCallback {

                        }, "vip"
                )
            } else {
                canSend()
            }
        }
    }

    /**
     * Only the first path in the list is compressed, so the list must hold at least one entry.
     * Compression runs on the io scheduler, and empty paths and .gif files are filtered out of it.
     * The result goes to uploadFiles on the main thread.
     */
    fun compressImages(list: ArrayList<String>) {
        val strings = arrayListOf<String>(list[0])
        loadingState.postValue(LoadingState.LOADING)
        Flowable.just(strings)
            .observeOn(Schedulers.io())
            .map {
                Luban.with(activity).load(it)
                    .filter {
                        // gifs are not compressed
                        !TextUtils.isEmpty(it) && !(it.toLowerCase().endsWith(".gif"))
                    }
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                // Wraps the compressed file as a single ImageFile carrying its path and byte
                // length, which is the form uploadFiles takes.
                val files = arrayListOf<BaseFile>(ImageFile())
                files[0].path = it[0].absolutePath
                (files[0] as ImageFile).size = it[0].length()
                loadingState.postValue(LoadingState.IDLE)
                uploadFiles(files)
            }, Consumer {
                Logger.d(it.localizedMessage)
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Forwards to the activity's static instance; the safe call means nothing happens when that
     * instance is null.
     */
    fun sendSingleFile(file: MyFile) {
        FileRecordActivity.getInstance()?.sendFile(arrayListOf(file))
    }

    /**
     * Uploads only the first picked file, using the qnToken from the user snapshot. The key is the
     * current time in milliseconds, an underscore and the file name: a path ending in "/b.pdf" at
     * time 12345 gets the key "12345_b.pdf".
     */
    fun uploadFiles(filepicked: ArrayList<BaseFile>) {
        Logger.d("setFiles")
        loadingState.postValue(LoadingState.LOADING)
        val uploadManager = UploadManager(QiniuConfig.configuration())
        val localPath = filepicked[0].path
        val file = File(localPath)
        val key = "${Date().time.toString()}_${localPath.substring(localPath.lastIndexOf("/") + 1)}"
        val token = currentUser.qnToken
        // The completion handler runs when the upload finishes. The trailing null passes no upload
        // options.
        uploadManager.put(localPath, key, token, { keystr, respInfo, jsData ->
            Logger.d(keystr)
            Logger.d(GsonUtil.toJson(respInfo))
            Logger.d(GsonUtil.toJson(jsData))
            // On a failed upload only the loading state is cleared; nothing is sent.
            if (!respInfo.isOK) {
                loadingState.postValue(LoadingState.IDLE)
                return@put
            }
            // On success the file URL is the files base URL plus the key returned by the server.
            // The activity then receives the file name, URL and key.
            Logger.d("${RetrofitFactory.filesUrl()}" + jsData.getString("key") + "-----" + "成功")
            val files = ArrayList<MyFile>()
            files.add(MyFile().apply{
                fileName = localPath.substring(localPath.lastIndexOf("/") + 1)
                fileUrl = "${RetrofitFactory.filesUrl()}" + jsData.getString("key")
                fileKey = jsData.getString("key")
            })
            loadingState.postValue(LoadingState.IDLE)

            FileRecordActivity.getInstance()?.sendFile(files)
        }, null)
    }

    /**
     * toUserType is 2 when sending to children and 1 otherwise, and the ids and files go into the
     * request. On success both lists and cursors are reset and reloaded, keeping any time filter.
     * On the received tab the caller's refresh also runs and the empty view is hidden.
     */
    fun publishCase(
        sendToChild: Boolean, ids: ArrayList<String>, names: ArrayList<String>,
        sendFileList: ArrayList<MyFile>,
        refresh: () -> Unit
    ) {
        val actionCaseDTO = ActionCaseDTO()
        actionCaseDTO.toUserType = if (sendToChild) 2 else 1
        actionCaseDTO.toUserIds = ids
        actionCaseDTO.fileDTOS = sendFileList
        Logger.d(GsonUtil.toJson(actionCaseDTO))
        val caseDTO = GsonUtil.toJson(actionCaseDTO)
        repo.addCase(caseDTO).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
            Logger.d(it)
            loadingState.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                ToastUtils.show(Utils.getContext(), "发布成功")
                loadingState.postValue(LoadingState.IDLE)

                sendList.clear()
                receiveList.clear()
                sendDto.lastDate = ""
                receiveDto.lastDate = ""

                loadBothCases()

                if (listMode == 1) {
                    refresh()
                    emptyVisible.postValue(false)
                }
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                // As elsewhere, status 105 triggers reLogin after the server's message is shown.
                if(JSONUtils.getInt(it, "status") == 105){
                    reLogin()
                }
            }
        }, Consumer {
            // On failure the error is reported with the full request body and the user id, and the
            // loading state is cleared.
            val X = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(X))
            ErrorReporter.report(
                GsonUtil.toJson(
                ErrorTDO(
                    StringBuffer().apply {
                        append(GsonUtil.toJson(X))
                        append("\nlinkfunc=addCase")
                        append("\nparameter=${GsonUtil.toJson(actionCaseDTO)}")
                    }.toString(),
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
