/*
 * Drives the edit-my-info screen around a UserRsp read from the MMKV "user" key. Dialogs and the
 * image picker change one field at a time, and each change pushes the whole profile to the server.
 * The activity must assign refresh, showDialog and checkPic before any dialog or upload runs,
 * because they are lateinit and throw if unset. On status 200, submitInfo writes the reply's data
 * back to MMKV and calls refresh. A head image is compressed, uploaded to Qiniu, and then saved
 * through submitInfo.
 */
package com.galvalin.baodao.ui.editmyinfo

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.BirthPickDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import top.zibin.luban.Luban
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registering as an observer is what makes onCreate below run; bindLifecycle in the streams
 * depends on attachLifecycleOwner.
 */
class EditMyInfoViewModel(lifecycleOwner: LifecycleOwner, private val repo: EditMyInfoRepository) : BaseViewModel() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set by the activity and called after a successful save or a reload so the view redraws.
     */
    lateinit var refresh: () -> Unit

    /**
     * LOADING while a compression, upload or request runs, IDLE once it ends, whether it succeeded
     * or failed.
     */
    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Only reloadUserInfo replaces this object; the dialogs and the upload change its fields in
     * place before submitting.
     */
    var userInfo = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        private set

    val imgSel by lazy { ISNav.getInstance() }
    val picDialog by lazy {
        PicDialog.newInstance().setOnSelected {
            // A choice of 1 opens the gallery list config; any other value opens the camera
            // config.
            checkPic(imgSel, if (it == 1) galleryConfig else cropConfig)
        }
    }
    /**
     * Uses the same crop settings as the gallery config, so both paths produce an image of the
     * same shape and size.
     */
    val cropConfig by lazy {
        ISCameraConfig.Builder().apply {
            needCrop(true)
            cropSize(1, 1, 800, 800)
        }.build()
    }
    val galleryConfig by lazy {
        ISListConfig.Builder().apply {
            multiSelect(false)
            rememberSelected(false)
            btnBgColor(Color.parseColor("#000000"))
            btnTextColor(Color.parseColor("#ffffff"))
            statusBarColor(Color.parseColor("#000000"))
            backResId(R.drawable.ic_finish)
            title("相册")
            titleColor(Color.parseColor("#ffffff"))
            titleBgColor(Color.parseColor("#000000"))
            cropSize(1, 1, 800, 800)
            needCrop(true)
        }.build()
    }
    /**
     * checkPic takes Any because it receives either an ISListConfig or an ISCameraConfig.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var checkPic: (ISNav, Any) -> Unit

    fun reloadUserInfo() {
        // Rereads the stored profile and discards in-memory edits that were never saved.
        userInfo = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        refresh.invoke()
    }

    fun showPicDialog() {
        showDialog.invoke(picDialog, "pic")
    }

    fun showBirthDialog() {
        showDialog.invoke(BirthPickDialog.newInstance(false).setListener { _, _, _, time, _ ->
            userInfo.inductionTime = time
            submitInfo()
        }, "time")
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Gives the image selector its loader once the owner reaches onCreate, which the observer
        // registration in init makes happen.
        imgSel.init(SelectorImageLoader.getInstance())
    }

    @SuppressLint("CheckResult")
    private fun submitInfo() {
        loadingState.postValue(LoadingState.LOADING)
        // Sends every profile field, not just the one that changed, so the server receives the
        // full current state.
        repo.updateInfo(userInfo.id, userInfo.name, userInfo.headImg, userInfo.gender, userInfo.companyName, userInfo.deptName, userInfo.superiorPhone, userInfo.position, userInfo.inductionTime, userInfo.teacher)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(
                        { json ->
                            Logger.d(json)
                            // IDLE is posted before the status check, so loading clears for
                            // success and error statuses alike.
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(json, "status") == 200) {
                                ToastUtils.show(Utils.getContext(), "修改成功")
                                val userRspJson = JSONUtils.getString(json, "data")
                                // The reply's data replaces the stored profile, but userInfo
                                // itself is not reparsed here.
                                MMKV.defaultMMKV().encode("user", userRspJson)
                                refresh.invoke()

                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(json, "errorMsg"))
                                // For status 105, reLogin also runs after the server's message is
                                // shown.
                                if (JSONUtils.getInt(json, "status") == 105) {
                                    reLogin()
                                }
                            }
                        },
                        {
                            // The report holds the exception text, the call name and the whole
                            // profile as JSON.
                            val errorHint = it.localizedMessage + "\nlinkfunc=updateInfo" + "\nparameter=" + GsonUtil.toJson(userInfo)
                            // If no stored profile can be read, the safe call yields null and
                            // toString gives the text "null" as the id.
                            val userId = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                            val s = GsonUtil.toJson(ErrorTDO(errorHint, userId))
                            ErrorReporter.report(s)
                            Logger.d(it.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        }
                )
    }

    fun showGenderDialog() {
        showDialog.invoke(OptionsDialog.newInstance(arrayListOf("男", "女")).setSelectCallback {
            // For example, picking 女 stores 2; any label other than the two offered falls back to
            // 0.
            userInfo.gender = when (it) {
                "男" -> 1
                "女" -> 2
                else -> 0
            }
            submitInfo()
        }, "xb")
    }

    // Compresses the picked image, then uploads it and saves its address as the head image
    @SuppressLint("SimpleDateFormat", "CheckResult")
    fun uploadHeadImg(path: String) {
        loadingState.postValue(LoadingState.LOADING)
        Flowable.just(path)
                .observeOn(Schedulers.io())
                .map { t ->
                    Luban.with(Utils.getContext()).load(t).filter({
                        !TextUtils.isEmpty(it) && !it.toLowerCase().endsWith(".gif")
                    }).get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({ list ->
                    val uploadManager = UploadManager(QiniuConfig.configuration())
                    // For "/storage/a.jpg", indexOf finds the leading slash at 0, so the key is
                    // the timestamp followed by "storage/a.jpg".
                    val imageKey = SimpleDateFormat("yyyMMddHHmmss").format(Date()) + list[0].absolutePath.substring(list[0].absolutePath.indexOf("/") + 1)
                    // Authorises the upload with the qnToken carried in the current profile.
                    uploadManager.put(list[0].absolutePath, imageKey, userInfo.qnToken, UpCompletionHandler { _, info, res ->
                        if (info.isOK) {
                            Logger.d(res.toString())
                            Logger.d(GsonUtil.toJson(res))
                            // The saved address is the files base URL plus the key Qiniu returns,
                            // and submitInfo then stores it in the profile.
                            userInfo.headImg = "${RetrofitFactory.filesUrl()}" + res.getString("key")
                            submitInfo()
                        } else {
                            Logger.d(info.error)
                            // A failed upload only logs and clears loading, with no toast, unlike
                            // submitInfo.
                            loadingState.postValue(LoadingState.IDLE)
                        }
                    }, UploadOptions(null, null, false, UpProgressHandler { key, percent ->
                        Logger.d(percent.toString())
                    }, null))
                }, {
                    // Compression errors end the chain here, so nothing is uploaded and loading is
                    // cleared.
                    Logger.d(it.localizedMessage)
                    loadingState.postValue(LoadingState.IDLE)
                })
    }
}
