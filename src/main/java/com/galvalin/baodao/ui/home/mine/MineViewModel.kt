/*
 * Backs a profile screen: it builds a header card and menu rows from the user record cached in
 * MMKV under "user", and refreshes that record from the server. It also sells storage space
 * through WeChat or Alipay, and uploads a compressed head image to Qiniu before saving the new URL
 * to the profile. The `user` field and the adapter's first item (always a UserBean) are shared
 * state that each request rewrites once the server answers. The host must assign showDialog and
 * checkPic before any dialog or picker is opened, and onCreate must fill the adapter before
 * refreshUserView or an upload touches item 0.
 */
package com.galvalin.baodao.ui.home.mine

import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.dialog.DatumPayDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumPaySettingRsp
import com.galvalin.baodao.ui.home.instans.HomeMenuBean
import com.galvalin.baodao.ui.home.instans.UserBean
import com.galvalin.baodao.ui.home.manage.HomeMnueAdapter
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.vip.instans.AliPay_Ins
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import com.tencent.mmkv.MMKV
import com.orhanobut.logger.Logger
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registers itself with the given owner as soon as it is built, so its lifecycle callbacks,
 * including onCreate below, follow that owner; all network work goes through repo.
 */
class MineViewModel(lifecycleOwner: LifecycleOwner, private val repo: MineRepository) :
    BaseViewModel() {
    /**
     * Supplied by the host to show a dialog under a tag ("pic", "pay" or "err"); using it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, tag: String) -> Unit
    /**
     * Supplied by the host to launch the picker; the config is typed Any because it receives
     * either the ISListConfig or the ISCameraConfig below.
     */
    lateinit var checkPic: (imagePicker: ISNav, config: Any) -> Unit

    init {

        // Without this observer registration, onCreate would never run, and the menu, the picker
        // loader and the click handler would stay unset.
        lifecycleOwner.lifecycle.addObserver(this)

        attachLifecycleOwner(lifecycleOwner)

    }

    /**
     * 微信支付
     */
    val wxPayLiveData = MutableLiveData<WXPay_Ins>()

    /**
     * Set to LOADING only when a head image upload starts; every finished or failed request sets
     * it back to IDLE.
     */
    val loadingLiveData = MutableLiveData<LoadingState>()

    /**
     * Carries the label of any tapped menu row except "修改头像" so the screen can act on it.
     */
    val clickLiveData = MutableLiveData<String>()

    /**
     * Posted with the user's name on create and after each refresh.
     */
    val nameLiveData = MutableLiveData<String>()

    /**
     * In-memory copy of the cached user; it is reassigned from MMKV after a refresh or a
     * successful profile update, so MMKV must be written first.
     */
    var user = GsonUtil.fromJson(
        MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java
    )

    val imagePicker : ISNav by lazy {

        ISNav.getInstance()

    }

    /**
     * Sources picked in the dialog: value 1 opens the album with pickerConfig, and any other value
     * opens the camera with cropConfig.
     */
    val picDialog: PicDialog by lazy {
        PicDialog.newInstance().setOnSelected { sour ->

            // 1 opens the album picker
            checkPic.invoke(imagePicker, if (sour == 1) pickerConfig else cropConfig)

        }
    }

    /**
     * Camera capture cropped to a 1:1 square with an 800 by 800 output, the same crop the album
     * config uses.
     */
    val cropConfig: ISCameraConfig by lazy {
        ISCameraConfig.Builder().apply {
            needCrop(true)
            cropSize(1, 1, 800, 800)
        }.build()
    }

    /**
     * Album picker for one image with no remembered selection, black bars and white text, cropped
     * the same way as the camera.
     */
    val pickerConfig: ISListConfig by lazy {

        ISListConfig.Builder().apply {
            multiSelect(false)
            rememberSelected(false)
            btnBgColor(Color.parseColor("#000000"))
            btnTextColor(Color.parseColor("#ffffff"))
            statusBarColor(Color.parseColor("#000000"))
            backResId(R.drawable.ic_imgsel_back)
            title("相册")
            titleColor(Color.parseColor("#ffffff"))
            titleBgColor(Color.parseColor("#000000"))
            cropSize(1, 1, 800, 800)
            needCrop(true)
        }.build()

    }



    /**
     * Receives the URL-encoded Alipay order string built in loadSpacePaySetting.
     */
    val payQrLiveData = MutableLiveData<String>()


    val menuAdapter: HomeMnueAdapter by lazy {

        HomeMnueAdapter()

    }

    /**
     * Runs once the owner is created; the picker needs its image loader set here before checkPic
     * can show thumbnails.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        imagePicker.init(SelectorImageLoader.getInstance())

        nameLiveData.postValue(user.name)

        // Item 0 must be the UserBean header, since refreshUserView and uploadHeadImage cast
        // data[0] to it; the remaining rows are keyed by type 4, 5, 7 or 6. Empty teacher or
        // superior names fall back to the teacher field or the superior's phone, and vipEndTime is
        // read as epoch milliseconds and formatted like "2020.01.31到期".
        val list = arrayListOf<HomeMenuBean>(
            UserBean(
                user.name,
                "组训老师：" + (if (user.teacherName != "") user.teacherName else user.teacher),
                user.headImg,
                "所属职位：" + user.position,
                "直属上级：" + (if (user.superiorName != "") user.superiorName else user.superiorPhone),
                VeDate.getStringDate(
                    Date(
                        user.vipEndTime
                    ),
                    "yyyy.MM.dd"
                ) + "到期",
                user.vipEndTime,
                user.isVip,
                user.useSpace,
                user.totalSpace
            ),
            HomeMenuBean(4, "立即邀请", imgRes = R.drawable.ic_mine_invite),
            HomeMenuBean(5, "秘籍", imgRes = R.drawable.ic_mine_guide),
            HomeMenuBean(5, "扫一扫登录电脑端", imgRes = R.drawable.ic_mine_scan),
            HomeMenuBean(5, "APP评价", imgRes = R.drawable.ic_mine_rate),
            HomeMenuBean(5, "设置", imgRes = R.drawable.ic_mine_setting),
            HomeMenuBean(7, "客服电话", user.kfPhone, imgRes = R.drawable.ic_mine_service_phone),
            HomeMenuBean(6, "")
        )

        // Replaces any earlier rows, so calling onCreate again rebuilds the list from the current
        // `user`.
        menuAdapter.setNewData(list)

        // "修改头像" opens the source dialog; every other label goes to clickLiveData, so the screen
        // never gets that one.
        menuAdapter.click = {

            if (it == "修改头像") {

                showDialog.invoke(picDialog, "pic")

            } else {

                clickLiveData.postValue(it)

            }

        }

    }

    /**
     * Fetches the user by id. On status 200 it caches the raw data JSON and the login flag and
     * token, then rebuilds the header. A non-200 status shows its errorMsg, and 105 also triggers
     * reLogin. Network errors show a toast.
     */
    fun loadUserInfo() {

        repo.getUserInfo(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer<String> { s ->

                loadingLiveData.postValue(LoadingState.IDLE)

                if (JSONUtils.getInt(s, "status") == 200) {

                    // Must be written before refreshUserView, because that method re-reads the
                    // user from MMKV, not from `u`.
                    MMKV.defaultMMKV().encode("user", JSONUtils.getString(s, "data"))
                    MMKV.defaultMMKV().encode("isLogin", true)
                    val u = GsonUtil.fromJson(
                        JSONUtils.getString(s, "data"), UserRsp::class.java
                    )
                    // `u` is parsed only to extract the token; the header is filled from the MMKV
                    // copy.
                    MMKV.defaultMMKV().encode("token", u.token)

                    refreshUserView()

                } else {

                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))

                    if (JSONUtils.getInt(s, "status") == 105) {

                        reLogin()

                    }

                }

            }, Consumer<Throwable> {

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingLiveData.postValue(LoadingState.IDLE)

            })


    }

    /**
     * Loads the storage price options and shows them in DatumPayDialog. On confirm it places an
     * order with the chosen option id and pay type, then routes the reply to wxPayLiveData for
     * "WX_APP" or to payQrLiveData for any other type.
     */
    fun loadSpacePaySetting() {

        repo.getSpacePaySetting()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer<String> { s ->

                Logger.d(s)

                loadingLiveData.postValue(LoadingState.IDLE)

                if (JSONUtils.getInt(s, "status") == 200) {

                    val data = GsonUtil.fromJsonList(
                        JSONUtils.getString(s, "data"),
                        DatumPaySettingRsp::class.java
                    )

                    // The order call runs inside the confirm callback, so each confirm sends a new
                    // request; the inner `s` and `data` shadow the outer ones.
                    showDialog.invoke(DatumPayDialog.newInstance(data).setOnConfirm { instans, type ->

                        repo.rechargeTeamLib(
                            "",
                            instans.id,
                            type
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(Consumer<String> { s ->

                                Logger.d(s)

                                if (JSONUtils.getInt(s, "status") == 200) {

                                    val data = JSONUtils.getJSONObject(s, "data")

                                    // Only the exact string "WX_APP" selects WeChat; every other
                                    // type is parsed as an Alipay reply.
                                    if (type == "WX_APP") {

                                        val instans = GsonUtil.fromJson(
                                            data.toString(),
                                            WXPay_Ins::class.java
                                        )

                                        wxPayLiveData.postValue(instans)

                                    } else {

                                        // The order string keeps the key order app_id,
                                        // biz_content, charset, format, method, notify_url,
                                        // sign_type, timestamp, version, sign, and each value is
                                        // UTF-8 URL-encoded, e.g. a timestamp "2020-01-01
                                        // 10:00:00" becomes "2020-01-01+10%3A00%3A00".
                                        val instans = GsonUtil.fromJson(
                                            data.toString(),
                                            AliPay_Ins::class.java
                                        )

                                        // Alipay order string from the returned parameters
                                        payQrLiveData.postValue(
                                            "app_id=" + URLEncoder.encode(
                                                instans.appPayParam.app_id,
                                                "utf-8"
                                            )
                                                    + "&biz_content=" + URLEncoder.encode(
                                                instans.appPayParam.biz_content,
                                                "utf-8"
                                            )
                                                    + "&charset=" + URLEncoder.encode(
                                                instans.appPayParam.charset,
                                                "utf-8"
                                            )
                                                    + "&format=" + URLEncoder.encode(
                                                instans.appPayParam.format,
                                                "utf-8"
                                            )
                                                    + "&method=" + URLEncoder.encode(
                                                instans.appPayParam.method,
                                                "utf-8"
                                            )
                                                    + "&notify_url=" + URLEncoder.encode(
                                                instans.appPayParam.notify_url,
                                                "utf-8"
                                            )
                                                    + "&sign_type=" + URLEncoder.encode(
                                                instans.appPayParam.sign_type,
                                                "utf-8"
                                            )
                                                    + "&timestamp=" + URLEncoder.encode(
                                                instans.appPayParam.timestamp,
                                                "utf-8"
                                            )
                                                    + "&version=" + URLEncoder.encode(
                                                instans.appPayParam.version,
                                                "utf-8"
                                            )
                                                    + "&sign=" + URLEncoder.encode(
                                                instans.appPayParam.sign,
                                                "utf-8"
                                            )

                                        )

                                    }

                                } else {

                                    // On order failure, 105 sends the user to log in again and any
                                    // other status shows its errorMsg in a prompt dialog tagged
                                    // "err".
                                    loadingLiveData.postValue(LoadingState.IDLE)

                                    if (JSONUtils.getInt(s, "status") == 105) {

                                        reLogin()

                                    } else {

                                        showDialog.invoke(PromptDialog.newInstance(JSONUtils.getString(s, "errorMsg"), "确定"), "err")

                                    }

                                }

                            }, Consumer<Throwable> {

                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                                loadingLiveData.postValue(LoadingState.IDLE)

                            })
                    }, "pay")

                } else {

                    // Failure of the price list itself only shows a toast, plus reLogin for status
                    // 105; no dialog is opened.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))

                    if (JSONUtils.getInt(s, "status") == 105) {

                        reLogin()

                    }

                }

            }, Consumer<Throwable> {

                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                loadingLiveData.postValue(LoadingState.IDLE)

            })

    }

    /**
     * Re-reads the cached user and rewrites the header item in place, then redraws the whole list.
     * It differs from onCreate by showing "无" for an empty position. Call it only after onCreate
     * has put the UserBean at index 0.
     */
    fun refreshUserView() {

        user =  GsonUtil.fromJson(
            MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java
        )

        (menuAdapter.data[0] as UserBean).headImg = user.headImg
        (menuAdapter.data[0] as UserBean).name = user.name
        (menuAdapter.data[0] as UserBean).teacher = "组训老师：" + (if (user.teacherName != "") user.teacherName else user.teacher)
        (menuAdapter.data[0] as UserBean).superiorName = "直属上级：" + (if (user.superiorName != "") user.superiorName else user.superiorPhone)
        (menuAdapter.data[0] as UserBean).position = "所属职位：" + (if (user.position == "") "无" else user.position)
        (menuAdapter.data[0] as UserBean).vipEndTime = VeDate.getStringDate(
            Date(
                user.vipEndTime
            ),
            "yyyy.MM.dd"
        ) + "到期"
        (menuAdapter.data[0] as UserBean).time = user.vipEndTime
        (menuAdapter.data[0] as UserBean).useSize = user.useSpace
        (menuAdapter.data[0] as UserBean).totalSize = user.totalSpace
        (menuAdapter.data[0] as UserBean).isVip = user.isVip

        // The fields are mutated on the existing object, so the adapter only redraws after this
        // call.
        menuAdapter.notifyDataSetChanged()

        nameLiveData.postValue(
            user.name
        )

    }

    /**
     * Maps an Alipay result status to a toast; a code not listed, e.g. "7000", maps to null and
     * shows nothing.
     */
    fun showPayResult(resultStatus : String) {

        Logger.d(resultStatus)

        val msg = when (resultStatus) {
            "9000" -> "支付成功"
            "4000" -> "订单支付失败"
            "5000" -> "重复请求"
            "6001" -> "取消支付"
            "6002" -> "网络连接出错"
            "6004" -> "支付结果未知（有可能已经支付成功)，请稍后~"
            "8000" -> "正在处理中，支付结果未知（有可能已经支付成功），请稍后~"
            "其他" -> "其他支付错误"
            else -> null
        }

        if (msg != null) {
            ToastUtils.show(Utils.getContext(), msg)
        }

    }

    /**
     * Compresses the image on the io scheduler, uploads it to Qiniu with the user's qnToken, then
     * saves the returned file URL as the new head image through updateInfo. Loading stays LOADING
     * until one of the IDLE posts below runs.
     */
    fun uploadHeadImage(path: String) {

        loadingLiveData.postValue(LoadingState.LOADING)

        Flowable.just(path)
            .observeOn(Schedulers.io())
            .map(Function<String, List<File>> {

                Luban.with(Utils.getContext()).apply {
                    load(it)
                    // GIF files and empty paths are excluded from compression by the filter.
                    filter(CompressionPredicate { file -> !TextUtils.isEmpty(file) && !file.lowercase(Locale.getDefault()).endsWith(".gif") })
                }.get()

            })
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer<List<File>> { compressedImgs ->

                val newPath = "${SimpleDateFormat("yyyMMddHHmmss").format(Date())}" + compressedImgs[0].absolutePath.substring(
                    compressedImgs[0].absolutePath.indexOf("/") + 1
                )

                // The object key is a timestamp plus the path without its first slash, e.g.
                // "/storage/a.jpg" gives "<timestamp>storage/a.jpg". The same key, returned in
                // `res`, becomes part of the public URL.
                UploadManager(QiniuConfig.configuration()).put(compressedImgs[0].absolutePath, newPath, user.qnToken, UpCompletionHandler { key, info, res ->

                    if (info.isOK) {

                        Logger.d(res.toString())

                        Logger.d(GsonUtil.toJson(res))

                        // Set before updateInfo so the request sends the new URL; the other fields
                        // are resent from the in-memory user unchanged.
                        user.headImg = "${RetrofitFactory.filesUrl()}${res.getString("key")}"

                        repo.updateInfo(
                            user.id, user.name, user.headImg,
                            user.gender, user.companyName, user.deptName, user.superiorPhone,
                            user.position, user.inductionTime, user.teacher
                        ).observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(Consumer<String> { s ->

                                loadingLiveData.postValue(LoadingState.IDLE)

                                if (JSONUtils.getInt(s, "status") == 200) {

                                    ToastUtils.show(Utils.getContext(), "修改成功")
                                    // Only the header image is redrawn here; other header fields
                                    // keep the values from the last refresh.
                                    MMKV.defaultMMKV().encode("user", JSONUtils.getString(s, "data"))

                                    user =  GsonUtil.fromJson(
                                        MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java
                                    )

                                    (menuAdapter.data[0] as UserBean).headImg = user.headImg
                                    menuAdapter.notifyDataSetChanged()

                                } else {

                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))

                                    if (JSONUtils.getInt(s, "status") == 105) {

                                        reLogin()

                                    }

                                }

                            }, Consumer<Throwable> {

                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")

                                loadingLiveData.postValue(LoadingState.IDLE)

                            })

                    } else {

                        // A failed Qiniu upload is only logged, with no toast, before loading is
                        // cleared.
                        Logger.d(info.error)

                        loadingLiveData.postValue(LoadingState.IDLE)

                    }

                }, UploadOptions(null, null, false, { s, f -> Logger.d(f.toString()) }, null))

            }, Consumer<Throwable> {

                // Errors from compression or from the upload setup end up here, where they are
                // logged and loading is cleared.
                Logger.d(it.toString())

                loadingLiveData.postValue(LoadingState.IDLE)

            })

    }

}
