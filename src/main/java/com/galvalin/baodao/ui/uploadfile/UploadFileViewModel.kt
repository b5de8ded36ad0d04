/*
 * Lets a user collect up to five files, upload each local one to Qiniu storage, and then register
 * the batch with the server as personal or team-library data. The hosting activity supplies the
 * dialog, file-picking and navigation callbacks. It fills the adapter through addPickedFiles,
 * addUploadedFiles or compressImages, then calls startUploading. startUploading sends every item
 * that has a local path through UploadManager, while an interval ticker turns each item's
 * percentInt into overall progress LiveData. Once every item has finished, uploadFiles posts the
 * file list through the repository, and the reply drives the loading state, toasts, the error
 * dialog or the uploadSuceess callback.
 */
package com.galvalin.baodao.ui.uploadfile

import com.galvalin.baodao.api.RetrofitFactory
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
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
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File as MyFile
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.uploadfile.instans.DatumFileDTO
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
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Keeps the upload screen's state in LiveData for the activity to observe. The activity reference
 * supplies intent extras and serves as the context for image compression.
 */
class UploadFileViewModel(lifecycleOwner: LifecycleOwner, private val repo: UploadFileRepository, val activity: UploadFileActivity) :
        BaseViewModel() {
    /**
     * These callbacks are lateinit, so the activity must assign them before onCreate or any upload
     * path calls them. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var addFile: (String, Int) -> Unit
    lateinit var goVipOrClose: (Int) -> Unit
    lateinit var uploadSuceess: () -> Unit
    lateinit var onUploadFinished: () -> Unit

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * startUploading recomputes both values: total is 100 per adapter item, and progress is the
     * sum of the items' percentInt values.
     */
    var progress = 0
    var total = 0
    /**
     * Handle of the progress ticker. Every end path of a batch disposes it so the percentage stops
     * updating.
     */
    var disposable: Disposable? = null
    /**
     * A missing extra gives null, which does not equal an empty string, so such a screen counts as
     * a team upload.
     */
    private val libId = activity.intent.getStringExtra("libId")
    // an empty library id selects repo.uploadFile, otherwise the team library upload is used
    val isPersonal = libId == ""
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * canSubmit enables the submit action, and uploading flags a batch in flight.
     */
    val canSubmit = MutableLiveData<Boolean>()
    val tipText = MutableLiveData<String>()
    val uploading = MutableLiveData<Boolean>()

    /**
     * percentText and percentInt carry the same overall percentage, once as text such as "50%" and
     * once as a number.
     */
    val percentText = MutableLiveData<String>()
    val percentInt = MutableLiveData<Int>()
    val currentFileName = MutableLiveData<String>()

    val mAdapter by lazy { UploadOrSendFileAdapter() }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // Non-VIP users who open a team library see the upgrade notice instead of a file prompt.
        // goVipOrClose receives 1 when the VIP button is tapped and 0 on dismissal.
        if (user.isVip == 0 && !isPersonal) {
            showDialog(SomePicDialog.newInstance(R.drawable.upgradenotice)
                    .setVipCallback {
                        this@UploadFileViewModel.goVipOrClose(1)
                    }
                    .setDismissCallback {
                        this@UploadFileViewModel.goVipOrClose(0)
                    }, "vip")
        } else {
            // An intent type of 1 opens the WeChat picking option straight away and passes how
            // many more files may be added.
            if (activity.intent.getIntExtra("type", 0) == 1) {
                addFile("从微信提取", remaining)
            }

        }
        percentText.postValue("0%")
        percentInt.postValue(0)
        tipText.postValue("请选择类型")
        // Deleting an item gives its slot back to remaining and disables submit once the list is
        // empty.
        mAdapter.deleteClick = { file, position ->
            mAdapter.remove(position)
            remaining++
            if (mAdapter.data.size == 0) {
                canSubmit.postValue(false)
            }
        }

    }

    /**
     * The logged-in user is read from the "user" JSON in MMKV. Its isVip gates team uploads, and
     * its qnToken authorizes every storage upload.
     */
    val user by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    private val datumFileTypes by lazy {
        GsonUtil.fromJsonList(MMKV.defaultMMKV().decodeString("datumfiletype"), DatumFileTypeVOS::class.java)
    }
    /**
     * The request body is built up across the screen. uploadFiles fills fileDTOS and, for team
     * libraries, datumLibId before serializing it.
     */
    val datumFileDTO by lazy {
        DatumFileDTO()
    }
    /**
     * Slots left under the five-file cap. Adding files lowers it, deleting raises it, and
     * showSourceOptions refuses to open the picker at zero or below.
     */
    var remaining = 5

    /**
     * Wraps each picked file as an adapter item with its size in KB and its name cut from the
     * path, then enables submit. Personal uploads also need a non-empty caseTypeId first.
     */
    fun addPickedFiles(list: ArrayList<BaseFile>) {
        list.forEach { f ->
            val file = com.galvalin.baodao.ui.home.filelibrary.instans.File()
            file.apply {
                // Integer division to kilobytes, e.g. 2,500,000 bytes gives 2441.
                fileSize = f.size.toInt() / 1024
                // Takes the text after the last slash, so "/sdcard/docs/b.pdf" yields "b.pdf".
                fileName = f.path.substring(f.path.lastIndexOf("/") + 1, f.path.length)
                path = f.path
            }
            mAdapter.addData(file)
            remaining--

        }
        if (isPersonal) {
            if (datumFileDTO.caseTypeId != "") {
                canSubmit.postValue(true)
            }
        } else {
            canSubmit.postValue(true)
        }
    }

    /**
     * Adds ready-made items in one batch and charges their count against remaining. The submit
     * rule is the same as in addPickedFiles.
     */
    fun addUploadedFiles(files: ArrayList<File>) {
        mAdapter.addData(files)
        remaining -= files.size
        if (isPersonal) {
            if (datumFileDTO.caseTypeId != "") {
                canSubmit.postValue(true)
            }
        } else {
            canSubmit.postValue(true)
        }
    }

    /**
     * Called only after every item has reached an end state. A JSON round trip copies the adapter
     * items into the MyFile type, so fields map by name.
     */
    private fun uploadFiles() {
        datumFileDTO.fileDTOS.addAll(GsonUtil.fromJsonList(GsonUtil.toJson(mAdapter.data), MyFile::class.java))

        if (this@UploadFileViewModel.isPersonal) {
            Logger.d(GsonUtil.toJson(datumFileDTO))
            // The personal request sends the DTO as it is, without a library id.
            repo.uploadFile(GsonUtil.toJson(datumFileDTO))
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)

                        if (JSONUtils.getInt(it, "status") == 200) {
                            ToastUtils.show(Utils.getContext(), "上传成功")
                            uploadSuceess()
                        } else {
                            uploading.postValue(false)
                            disposable?.apply {
                                dispose()
                            }
                            // Status 200 means success and 105 goes to reLogin; any other
                            // status shows the server's errorMsg. Every non-success path also
                            // stops the progress ticker.
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            } else {
                                this@UploadFileViewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                            }
                        }

                    }, {
                        uploading.postValue(false)
                        disposable?.apply {
                            dispose()
                        }
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)

                    })

        } else {
            Logger.d(GsonUtil.toJson(datumFileDTO))
            // Team uploads must carry the library id, so it is set just before the DTO is
            // serialized.
            datumFileDTO.datumLibId = libId

            repo.uploadTeamDatumFile(GsonUtil.toJson(datumFileDTO))
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)

                        if (JSONUtils.getInt(it, "status") == 200) {
                            ToastUtils.show(Utils.getContext(), "上传成功")
                            uploadSuceess()
                        } else {
                            uploading.postValue(false)
                            disposable?.apply {
                                dispose()
                            }
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            } else {
                                this@UploadFileViewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                            }
                        }

                    }, {
                        uploading.postValue(false)
                        disposable?.apply {
                            dispose()
                        }
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)

                    })

        }


    }

    /**
     * Offers the source list for the current library kind, and the team list adds picking from the
     * user's own data. The chosen label and the remaining count go to addFile.
     */
    fun showSourceOptions() {
        if (remaining <= 0) {
            showDialog(PromptDialog.newInstance("每次最多上传5个文件", "确定"), "err")
        } else {
            if (isPersonal) {
                showDialog(OptionsDialog.newInstance(arrayListOf("从微信提取", "选择或拍摄视频", "选择或拍摄照片", "从手机文件夹选择"))
                        .setSelectCallback {
                            addFile(it, remaining)
                        }, "file")
            } else {
                showDialog(OptionsDialog.newInstance(arrayListOf("从微信提取", "从我的资料选取", "选择或拍摄视频", "选择或拍摄照片", "从手机文件夹选择"))
                        .setSelectCallback {
                            addFile(it, remaining)
                        }, "file")

            }
        }

    }

    /**
     * Starts the progress ticker and uploads every item that still has a local path. Once all
     * items have finished, it hands over to uploadFiles or reports the failure.
     */
    fun startUploading() {
        // Cleared first so that a repeated attempt does not append the previous batch's entries a
        // second time.
        datumFileDTO.fileDTOS.clear()
        // Each item counts for 100 points. For example, three items at 100, 50 and 0 give 150 of
        // 300, shown as 50%.
        total = mAdapter.data.size * 100
        // sums the per-file progress every 200 ms
        disposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    progress = 0
                    mAdapter.data.forEach { f ->
                        progress += f.percentInt
                    }
                    Logger.d("${progress}/${total}=${progress * 100 / total}")
                    percentText.postValue("${progress * 100 / total}%")
                    percentInt.postValue(progress * 100 / total)

                })

        uploading.postValue(true)

        loadingState.postValue(LoadingState.LOADING)

        // Counts every file that has reached an end state (skipped, uploaded or failed); the
        // ticker stops once this equals the adapter size, and uploadFiles runs if none failed.
        var finished = 0
        var failed = false
        // Runs once, from whichever path brings finished up to the adapter size. A single failed
        // item skips the server submission for the whole batch.
        fun submitOrFail() {
            if (failed) {
                uploading.postValue(false)
                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            } else {
                uploadFiles()
            }
        }

        mAdapter.data.forEach { f ->
            Logger.d(GsonUtil.toJson(f))
            currentFileName.postValue(f.fileName)

            // an empty path marks a file that needs no upload
            if (f.path == "") {
                // Such an item counts as finished at 100% right away.
                finished++
                f.percentInt = 100
                return@forEach
            }

            val file = java.io.File(f.path)
            // The upload key is the current time in milliseconds, an underscore and the file name,
            // so the same name picked twice gets distinct keys. The progress handler in
            // UploadOptions scales the 0..1 fraction into percentInt, so 0.37 becomes 37.
            UploadManager(QiniuConfig.configuration()).put(file, (Date().time.toString() + "_" + f.path.substring(f.path.lastIndexOf("/") + 1, f.path.length)), user.qnToken,
                    UpCompletionHandler { s, info, response ->
                        if (info.isOK) {
                            Logger.d(response.toString())
                            Logger.d(GsonUtil.toJson(response))
                            // Files flagged needDelete are removed locally after a successful
                            // upload. Any error while deleting is swallowed and does not stop the
                            // batch.
                            if (f.needDelete == 1) {
                                try {

                                    Logger.d("删除文件${f.path}")
                                    java.io.File(f.path).run {
                                        FileTypeUtil.deleteFile(this)
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            // The public URL is the files base URL followed by the storage key
                            // returned in the response.
                            f.fileUrl = "${RetrofitFactory.filesUrl()}" + response.getString("key")

                            f.fileKey = response.getString("key")
                            // Clearing path marks the item as uploaded, so a later startUploading
                            // skips it and counts it as finished.
                            f.path = ""
                            Logger.d(f.fileUrl)
                            finished++
                            if (finished == mAdapter.data!!.size) {

                                disposable?.apply {
                                    dispose()
                                }
                                submitOrFail()
                            }


                        } else {
                            Logger.d(info.error)
                            // A failed item still counts as finished and shows 100%, so the batch
                            // can reach its end and report the failure.
                            failed = true
                            finished++
                            f.percentInt = 100
                            if (finished == mAdapter.data!!.size) {
                                disposable?.apply {
                                    dispose()
                                }
                                submitOrFail()
                            }
                        }
                    },
                    UploadOptions(null, null, false,
                            UpProgressHandler { key, percent ->
                                f.percentInt = (percent * 100).toInt()
                            }, null
                    ))


        }
        // When the loop alone brings finished up to the adapter size, as when no item had a local
        // path, no completion handler is left to submit, so the submission happens here.
        if (finished == mAdapter.data.size) {
            disposable?.apply {
                dispose()
            }
            submitOrFail()
        }


    }

    /**
     * Compresses the picked images with Luban on the io scheduler, skipping empty paths and GIFs.
     * Each compressed file's path and size are then written back into the list by index before the
     * images are added as picked files.
     */
    fun compressImages(list: ArrayList<ImageFile>) {
        val photos = list.map {
            it.path
        }
        loadingState.postValue(LoadingState.LOADING)

        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(Function<List<String>, List<java.io.File>> { Luban.with(activity).load(it).filter { !TextUtils.isEmpty(it) && !it.toLowerCase().endsWith(".gif") }.get() })
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    list.forEachIndexed { index, imageFile ->
                        imageFile.path = it[index].absolutePath
                        imageFile.size = it[index].length()
                    }
                    loadingState.postValue(LoadingState.IDLE)

                    this.addPickedFiles(list as ArrayList<BaseFile>)
                }, {
                    // On a compression error only the loading state is reset, and nothing is added
                    // to the adapter.
                    Logger.d(it.toString())
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    fun clearPending() {

    }
}
