/*
 * Runs a send-files screen: it collects up to five files, records the chosen recipients, uploads
 * each local file to Qiniu, then posts a case to the server through the repository. onCreate reads
 * the stored user, checks the child and VIP flags through the host-supplied callbacks, and fills
 * the adapter from the activity intent. The adding and deleting paths share remainingCount, and
 * hasFiles turns true only once setRecipients has set a nonzero actionCaseDTO.toUserType.
 * startUpload starts one upload per adapter row and polls each row's percentInt every 200 ms. Once
 * every row has reported, it calls submitCase, which copies the rows into fileDTOS and sends the
 * case; the lateinit callbacks must be assigned before onCreate runs.
 */
package com.galvalin.baodao.ui.sendfile

import com.galvalin.baodao.api.RetrofitFactory
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.api.QiniuConfig
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File as MyFile
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.sendfile.instans.ActionCaseDTO
import com.galvalin.baodao.ui.uploadfile.UploadOrSendFileAdapter
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit

class SendFileViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: SendFileRepository,
    val activity: SendFileActivity
) : BaseViewModel() {
    init {
        // Registering as an observer lets the owner's lifecycle drive onCreate below, which
        // already calls showDialog and addFile.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val uploading = MutableLiveData<Boolean>()
    val percentText = MutableLiveData<String>()
    val percent = MutableLiveData<Int>()
    val header = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingState>()
    val hasFiles = MutableLiveData<Boolean>()
    val selectedTargets = MutableLiveData<String>()
    /**
     * total is 100 per row and progress is the sum of the rows' percentInt; with three rows, 150
     * of 300 shows 50%.
     */
    var progress = 0
    var total = 0
    /**
     * Holds the polling timer so it can be stopped once all rows report, or when submission fails.
     */
    var progressDisposable: Disposable? = null
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var addFile: (String, Int) -> Unit
    /**
     * Slots left out of five: every added file takes one, every delete gives one back, and the
     * current value is passed to addFile with each picker choice.
     */
    var remainingCount = 5
    lateinit var goVipOrClose: (Int) -> Unit//@param 1 VIP @param 0 关闭
    lateinit var sendSuceess: () -> Unit
    val mAdapter: UploadOrSendFileAdapter by lazy { UploadOrSendFileAdapter() }
    /**
     * Parsed from the "user" entry of the default MMKV store on first access; onCreate is the
     * first reader.
     */
    val userRsp: UserRsp by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }
    val actionCaseDTO: ActionCaseDTO by lazy { ActionCaseDTO() }
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        header.postValue("会员可登录${userRsp.pcUrl}电脑版上传")
        // A user with no children sees a prompt whose dismissal calls goVipOrClose(0); the return
        // skips the rest of setup, so no delete handler or intent files are installed.
        if (userRsp.havaChild == 0) {
            showDialog(
                PromptDialog.newInstance("你没有下级，不能发送收发记录", "确定").setOnDismissCallback {
                    goVipOrClose(0)
                }, "err"
            )
            return
        }
        percentText.postValue("0%")
        percent.postValue(0)
        selectedTargets.postValue("请选择对象")
        // Non-VIP users get the VIP image dialog, where the VIP action calls goVipOrClose(1) and
        // dismissal calls goVipOrClose(0). VIP users opened with intent type 1 go straight to the
        // first picker option.
        if (userRsp.isVip == 0) {
            showDialog(
                SomePicDialog.newInstance(R.drawable.bg_vip_someone_file)
                    .setVipCallback {
                        goVipOrClose(1)
                    }.setDismissCallback {
                        goVipOrClose(0)
                    }, "vip"
            )
        } else {
            if (activity.intent.getIntExtra("type", 0) == 1)
                addFile("从微信提取", remainingCount)
        }
        // Deleting a row frees one slot and clears hasFiles when the list becomes empty, whatever
        // the recipient state.
        mAdapter.deleteClick = { baseFile, i ->
            remainingCount++
            mAdapter.remove(i)
            if (mAdapter.data.size == 0)
                hasFiles.postValue(false)
        }
        // Files preloaded through the "files" extra take slots, so two of them leave
        // remainingCount at 3; a missing extra takes none.
        val files = activity.intent.getParcelableArrayListExtra<File>("files")
        mAdapter.setNewData(files)
        remainingCount -= files?.size ?: 0
    }

    fun showAddFileDialog() {
        // At zero slots a prompt replaces the options; otherwise the chosen label is passed
        // unchanged to addFile.
        if (remainingCount <= 0)
            showDialog(PromptDialog.newInstance("每次最多发送5个文件", "确定"), "err")
        else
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
                    addFile(it, remainingCount)
                },
                "file"
            )
    }

    /**从本地相册来的图片需要压缩*/
    fun addImages(list: ArrayList<ImageFile>) {
        val map = list.map { it.path }
        loadingState.postValue(LoadingState.LOADING)
        // Compression runs on the io scheduler, and the result is handled on the main thread;
        // empty paths and .gif files are excluded by the filter.
        Flowable.just(map)
            .observeOn(Schedulers.io())
            .map {
                Luban.with(activity).load(it)
                    .filter { path ->
                        !TextUtils.isEmpty(path) && !path.toLowerCase()
                            .endsWith(".gif")
                    }
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
            // Each compressed result is paired with the picked image at the same position, and its
            // path and size are overwritten before the list joins the adapter.
            list.forEachIndexed { index, imageFile ->
                imageFile.apply {
                    path = it[index].absolutePath
                    size = it[index].length()
                }
            }

            loadingState.postValue(LoadingState.IDLE)
            addFilesFromPicker(list as ArrayList<BaseFile>)
        }, {
            Logger.d(it.localizedMessage)
            loadingState.postValue(LoadingState.IDLE)
        })
    }

    /**添加从本地选择的文件*/
    fun addFilesFromPicker(list: ArrayList<BaseFile>) {
        list.forEach {
            mAdapter.addData(
                File().apply {
                    // Bytes are integer-divided into KB, so 3000 bytes gives 2.
                    fileSize = it.size.toInt() / 1024
                    // The name is the text after the last slash: "/a/b.pdf" gives "b.pdf", and a
                    // path with no slash keeps the whole string because the index becomes 0.
                    val lastIndexOf = it.path.lastIndexOf("/") + 1
                    fileName = it.path.substring(lastIndexOf)
                    path = it.path
                }
            )
            remainingCount--
        }
        // Files alone do not enable sending; a recipient type must already be set.
        if (actionCaseDTO.toUserType != 0)
            hasFiles.postValue(true)
    }

    fun addFiles(files: ArrayList<File>) {
        mAdapter.addData(files)
        remainingCount -= files.size
        if (actionCaseDTO.toUserType != 0)
            hasFiles.postValue(true)
    }

    fun setRecipients(someone: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        // Ids are cleared first, so each call replaces the earlier selection rather than adding to
        // it.
        actionCaseDTO.toUserIds.clear()
        if (someone) {
            actionCaseDTO.toUserType = 2
            actionCaseDTO.toUserIds.addAll(ids)
            if (mAdapter.data.size == 0)
                hasFiles.postValue(false)
            else
                hasFiles.postValue(true)
            selectedTargets.postValue("@全部人员")
        } else {
            // An empty individual selection resets the type to 0 and disables sending, but leaves
            // the previous label shown.
            if (ids.size == 0) {
                actionCaseDTO.toUserType = 0
                hasFiles.postValue(false)
            } else {
                actionCaseDTO.toUserType = 1
                actionCaseDTO.toUserIds.addAll(ids)
                if (mAdapter.data.size == 0)
                    hasFiles.postValue(false)
                else
                    hasFiles.postValue(true)
                // The label joins names with commas after a single "@", so ["A","B"] becomes
                // "@A,B".
                val buffer = StringBuffer()
                buffer.append("@")
                names.forEachIndexed { index, string ->
                    buffer.append(string)
                    if (index < names.size - 1)
                        buffer.append(",")
                }
                selectedTargets.postValue(buffer.toString())
            }
        }
    }

    fun startUpload() {
        actionCaseDTO.fileDTOS.clear()
        total = mAdapter.data.size * 100
        // Each tick recomputes the sum from zero; two rows at 100 and 40 give 140*100/200 = 70%.
        Observable.interval(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this)
            .subscribe {
                progress = 0
                mAdapter.data.forEach {
                    progress += it.percentInt
                }
                Logger.d("$progress/$total=${progress * 100 / total}")
                percentText.postValue("${progress * 100 / total}%")
                percent.postValue(progress * 100 / total)
            }.apply {
                progressDisposable = this
            }
        uploading.postValue(true)
        actionCaseDTO.fileDTOS.clear()
        loadingState.postValue(LoadingState.LOADING)
        // The local function and the completion handlers share these counters; every row adds one
        // to successUpload whether it succeeds or fails, and any failure sets failed.
        var successUpload = 0
        var failed = false
        fun submitOrFail() {
            if (failed) {
                uploading.postValue(false)
                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            } else {
                submitCase()
            }
        }
        Logger.d(GsonUtil.toJson(mAdapter.data))
        mAdapter.data.forEach {
            //空字符串有可能是服务器的不需要重新上传的文件
            if (it.path == "") {
                successUpload++
                it.percentInt = 100
                // If every row already has an empty path, submission happens synchronously inside
                // this loop.
                if (successUpload == mAdapter.data.size) {
                    progressDisposable?.dispose()
                    submitOrFail()
                }
                return@forEach
            }
            val file = java.io.File(it.path)
            // Each file gets its own UploadManager, and the upload is authorized with qnToken from
            // the stored user.
            val uploadManager = UploadManager(QiniuConfig.configuration())
            val date = Date()
            //以时间戳加文件名作为上传的 key
            val lastIndexOf = it.path.lastIndexOf("/") + 1
            // With a timestamp of 123 and the path "/a/b.pdf", the key is "123_b.pdf".
            val subPath = date.time.toString() + "_" + it.path.substring(lastIndexOf)
            uploadManager.put(
                file,
                subPath,
                userRsp.qnToken,
                object : UpCompletionHandler {
                    override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                        if (info.isOK) {
                            Logger.d(response.toString())
                            Logger.d(GsonUtil.toJson(response))
                            // Rows flagged needDelete have their local file removed after a
                            // successful upload; deletion errors are ignored.
                            if (it.needDelete == 1) {
                                try {
                                    Logger.d("删除文件" + it.path)
                                    FileTypeUtil.deleteFile(java.io.File(it.path))
                                } catch (e: Exception) {
                                }
                            }
                            // The public URL is filesUrl() followed by the key the server
                            // returned, and the key is kept separately in fileKey.
                            it.fileUrl =
                                "${RetrofitFactory.filesUrl()}" + response!!.getString("key")
                            it.fileKey = response.getString("key")
                            //已上传的文件变为空字符串，下次向服务器发返回是不需要重复上传
                            it.path = ""
                            successUpload++
                            if (successUpload == mAdapter.data.size) {
                                progressDisposable?.dispose()
                                submitOrFail()
                            }
                        } else {
                            Logger.d(info.error)
                            // A failed upload still counts and shows 100%; once every file is
                            // counted, the case is not submitted.
                            failed = true
                            successUpload++
                            it.percentInt = 100
                            if (successUpload == mAdapter.data.size) {
                                progressDisposable?.dispose()
                                submitOrFail()
                            }
                        }
                    }

                },
                UploadOptions(
                    null, null, false,
                    UpProgressHandler { key, percent ->
                        //上传进度更改
                        it.percentInt = (percent * 100).toInt()
                    }, null
                )
            )
        }
    }

    private fun submitCase() {
        // Rows are converted to the library file type through a JSON round trip and appended to
        // fileDTOS, which startUpload cleared.
        actionCaseDTO.fileDTOS.addAll(GsonUtil.fromJsonList(GsonUtil.toJson(mAdapter.data), MyFile::class.java))
        Logger.d(GsonUtil.toJson(actionCaseDTO))
        repo.addCase(GsonUtil.toJson(actionCaseDTO)).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // Status 200 means success; any other status re-enables the form, stops the timer
                // and shows the server's errorMsg. Rows that were already uploaded keep empty
                // paths, so a retry skips uploading them again.
                if (JSONUtils.getInt(it, "status") == 200) {
                    ToastUtils.show(Utils.getContext(), "发布成功")
                    sendSuceess()
                } else {
                    uploading.postValue(false)
                    progressDisposable?.dispose()
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 is also passed on to reLogin.
                    if (JSONUtils.getInt(it, "status") == 105)
                        reLogin()
                }
            }, {
                // A request failure resets the same state as a rejected status, but shows a
                // generic network message instead.
                uploading.postValue(false)
                progressDisposable?.dispose()
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }
}
