/*
 * Backs a screen that edits one customer record, and every change ends in uploadCustomer, which
 * sends the whole customer as JSON to the repository. Dialog choices (sex, role, birthday) and the
 * colour-tag buttons change fields on cus. A picked photo goes through uploadImage: it is
 * compressed, sent to Qiniu storage, and its resulting URL is stored before the same save runs.
 * The view learns what to show by watching the LiveData fields, and it supplies the refresh,
 * refreshList and checkPic callbacks. Those callbacks must be set before any save succeeds or
 * before picDialog or updateCustomer is used.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.os.Handler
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
import com.galvalin.baodao.dialog.BirthPickDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import top.zibin.luban.Luban
import java.text.SimpleDateFormat
import java.util.Date

class EditCustomerViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: AddressBookRepository,
    cus: Customer
) : BaseViewModel() {
    /**
     * Current customer being edited; only this class replaces it, through updateCustomer, and the
     * dialogs and uploads change its fields in place.
     */
    var cus: Customer = cus
        private set

    //dialog
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Each dialog posted here is expected to be shown by the observing view; this class never
     * shows one itself.
     */
    val dialogFragment = MutableLiveData<DialogFragment>()
    val loadingEnabled = MutableLiveData<Boolean>()
    //icon type
    val defaultIconRes = MutableLiveData<Int>()
    /**
     * Each of the four colour-tag slots holds the selected-mark drawable when chosen and null
     * otherwise; applyTypeStyle sets at most one of them.
     */
    val iconType1 = MutableLiveData<Int>()
    val iconType2 = MutableLiveData<Int>()
    val iconType3 = MutableLiveData<Int>()
    val iconType4 = MutableLiveData<Int>()
    //pic
    val imgSelector: ISNav by lazy {
        ISNav.getInstance()
    }
    /**
     * Camera configuration with cropping on; picDialog hands it to checkPic for any choice other
     * than 1.
     */
    val cropOptions: ISCameraConfig by lazy {
        val builder = ISCameraConfig.Builder()
        builder.needCrop(true)
        builder.cropSize(1, 1, 800, 800)
        builder.build()
    }
    val pickerOptions: ISListConfig by lazy {
        val builder = ISListConfig.Builder()
        builder.multiSelect(false)
        builder.rememberSelected(false)
        builder.btnBgColor(Color.parseColor("#000000"))
        builder.btnTextColor(Color.parseColor("#ffffff"))
        builder.statusBarColor(Color.parseColor("#000000"))
        builder.backResId(R.drawable.ic_back_white)
        builder.title("相册")
        builder.titleColor(Color.parseColor("#ffffff"))
        builder.titleBgColor(Color.parseColor("#000000"))
        // Uses the same crop size as cropOptions, so album picks and camera shots are cropped
        // alike.
        builder.cropSize(1, 1, 800, 800)
        builder.needCrop(true)
        builder.build()
    }
    val userInfo: UserRsp by lazy {
        // Reads the stored "user" JSON from MMKV once, on first use; uploadImage takes its qnToken
        // as the upload token.
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Clears all tag marks, shows the add icon, turns loading off and forgets the chosen tag type.
     */
    fun resetState() {
        loadingEnabled.postValue(false)

        iconType4.postValue(null)
        iconType2.postValue(null)
        iconType3.postValue(null)
        iconType1.postValue(null)
        defaultIconRes.postValue(R.drawable.ic_add)

        selectedPicType = 0
    }

    /**
     * When no tag was picked (type 0), bgColor is set to an empty string before saving, which
     * replaces the "#ffffff" that applyTypeStyle(0) stores.
     */
    fun confirmSave() {
        if (selectedPicType == 0) {
            cus.bgColor = ""
        }
        uploadCustomer()
        // Loading is turned off right after the save is started, not when it finishes.
        loadingEnabled.postValue(false)

        selectedPicType = 0
    }

    /**
     * Same icon reset as resetState, but it turns loading on and keeps selectedPicType.
     */
    fun beginLoading() {
        loadingEnabled.postValue(true)

        iconType4.postValue(null)
        iconType2.postValue(null)
        iconType3.postValue(null)
        iconType1.postValue(null)
        defaultIconRes.postValue(R.drawable.ic_add)
    }

    fun showBirthdayPicker() {
        // The date is pushed into the dialog 500 ms after the dialog is posted, not at once.
        // Handler() binds to the calling thread's looper, so this must run on a looper thread.
        dialogFragment.postValue(birthPickDialog)
        if (cus.birthdayType == 1) {
            if (cus.birthday != "") {
                // A birthday of 1990-07-15 gives setDate(1990, 6, 15, 1), because the month from
                // "M" is reduced by one. The same values are used for the type 2 branch.
                val date = VeDate.parse(cus.birthday)
                Handler().postDelayed({
                    birthPickDialog.setDate(
                        VeDate.getStringDate(date, "yyyy").toInt(),
                        VeDate.getStringDate(date, "M").toInt() - 1,
                        VeDate.getStringDate(date, "d").toInt(),
                        1
                    )
                }, 500)
            }
        } else if (cus.birthdayType == 2) {
            if (cus.birthday != "") {
                val date = VeDate.parse(cus.birthday)
                Handler().postDelayed({
                    birthPickDialog.setDate(
                        VeDate.getStringDate(date, "yyyy").toInt(),
                        VeDate.getStringDate(date, "M").toInt() - 1,
                        VeDate.getStringDate(date, "d").toInt(),
                        2
                    )
                }, 500)
            }
        }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The selector gets its image loader here, before picDialog can start a pick.
        imgSelector.init(SelectorImageLoader.getInstance())
    }

    fun showRoleDialog() {
        dialogFragment.postValue(roleDialog)
    }

    fun showPicDialog() {
        dialogFragment.postValue(picDialog)
    }

    fun showSexDialog() {
        dialogFragment.postValue(sexDialog)
    }

    /**
     * For example, type 3 marks iconType3, clears the other marks and the add icon, and sets
     * bgColor to "#FF6A4D". Any value outside 0–4 only changes selectedPicType.
     */
    fun applyTypeStyle(type: Int) {
        selectedPicType = type
        when (type) {
            1 -> {
                defaultIconRes.postValue(null)
                iconType1.postValue(R.drawable.ic_selected)
                iconType2.postValue(null)
                iconType3.postValue(null)
                iconType4.postValue(null)
                cus.bgColor = "#00D38F"
            }
            2 -> {
                defaultIconRes.postValue(null)
                iconType2.postValue(R.drawable.ic_selected)
                iconType1.postValue(null)
                iconType3.postValue(null)
                iconType4.postValue(null)
                cus.bgColor = "#F7A90A"
            }
            3 -> {
                defaultIconRes.postValue(null)
                iconType3.postValue(R.drawable.ic_selected)
                iconType2.postValue(null)
                iconType1.postValue(null)
                iconType4.postValue(null)
                cus.bgColor = "#FF6A4D"
            }
            4 -> {
                defaultIconRes.postValue(null)
                iconType4.postValue(R.drawable.ic_selected)
                iconType2.postValue(null)
                iconType3.postValue(null)
                iconType1.postValue(null)
                cus.bgColor = "#5888C3"
            }
            // Type 0 restores the add icon and uses white. confirmSave later turns this into an
            // empty colour.
            0 -> {
                defaultIconRes.postValue(R.drawable.ic_add)
                iconType1.postValue(null)
                iconType2.postValue(null)
                iconType3.postValue(null)
                iconType4.postValue(null)
                cus.bgColor = "#ffffff"
            }
        }
    }

    fun uploadImage(path: String) {
        loadingState.postValue(LoadingState.LOADING)

        // Compression runs on the io scheduler. Paths that are empty or contain ".gif" are
        // filtered out before Luban compresses them.
        Flowable.just(path)
            .observeOn(Schedulers.io())
            .map { filePath ->
                Luban.with(Utils.getContext()).load(filePath).filter { path ->
                    !TextUtils.isEmpty(path) && !path.toLowerCase().contains(".gif")
                }.get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                // Only the first compressed file is uploaded.
                val file = it[0]
                // The storage key is a timestamp followed by the file's name, so the file
                // /a/b/abc.jpg gets a key ending in "abc.jpg".
                val key =
                    SimpleDateFormat("yyyMMddHHmmss").format(Date()) + file.absolutePath.substring(
                        file.absolutePath.lastIndexOf("/") + 1
                    )
                UploadManager(QiniuConfig.configuration()).put(
                    file.absolutePath,
                    key,
                    userInfo.qnToken,
                    object : UpCompletionHandler {
                        override fun complete(key: String?, info: ResponseInfo, json: JSONObject?) {
                            if (info.isOK) {
                                Logger.d(json.toString())
                                Logger.d(GsonUtil.toJson(json))

                                // The stored URL is the files base URL plus the key that Qiniu
                                // returns. loadingState stays LOADING until uploadCustomer
                                // finishes.
                                cus.headImgUrl =
                                    ("${RetrofitFactory.filesUrl()}" + (json!!.getString("key")))
                                uploadCustomer()
                            } else {
                                Logger.d(info.error)
                                // A failed upload only ends loading; the customer is not changed
                                // or saved.
                                loadingState.postValue(LoadingState.IDLE)
                            }
                        }
                    },
                    UploadOptions(
                        null,
                        null,
                        false,
                        UpProgressHandler { key, percent ->
                            Logger.d(percent.toString())
                        },
                        null
                    )
                )
            }, {
                Logger.d(it.localizedMessage)
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Sends the full serialized customer, not only the changed field, so every edit saves all
     * current values.
     */
    private fun uploadCustomer() {
        Logger.d(GsonUtil.toJson(cus))
        loadingState.postValue(LoadingState.LOADING)
        repo.updateAddressBook(GsonUtil.toJson(cus))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                {
                    Logger.d(it)

                    loadingState.postValue(LoadingState.IDLE)

                    // Status 200 calls the view's refresh and refreshList callbacks. Any other
                    // status shows errorMsg, and status 105 also calls reLogin.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        refresh()
                        refreshList(cus)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, {
                    // On a transport or parse error, the report holds the handled exception, the
                    // call name and the customer JSON, and it is tagged with the stored user's id.
                    val sb = StringBuffer()
                    val errorTDO = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(errorTDO))
                    sb.append(GsonUtil.toJson(errorTDO))
                        .append("\nlinkfunc=updateAddressBook")
                        .append("\nparameter=" + GsonUtil.toJson(cus))
                    ErrorReporter.report(
                        GsonUtil.toJson(
                            ErrorTDO(
                                sb.toString(),
                                GsonUtil.fromJson(
                                    MMKV.defaultMMKV().decodeString("user"),
                                    UserRsp::class.java
                                )?.id.toString()
                            )
                        )
                    )
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    val sexDialog: OptionsDialog by lazy {
        OptionsDialog.newInstance(arrayListOf("男", "女")).setSelectCallback {
            // The first option maps to 1, the second to 2, and anything else to 0. The result is
            // saved at once.
            cus.sex = when (it) {
                "男" -> 1
                "女" -> 2
                else -> 0
            }
            uploadCustomer()
        }
    }

    val roleDialog: OptionsDialog by lazy {
        OptionsDialog.newInstance(
            arrayListOf(
                "客户",
                "增员",
                "客户和增员"
            )
        ).setSelectCallback {
            // Options map to 1, 2 and 3 in list order, and unknown text falls back to 1.
            cus.roleObj = when (it) {
                "客户和增员" -> 3
                "增员" -> 2
                "客户" -> 1
                else -> 1
            }
            uploadCustomer()
        }
    }
    val picDialog: PicDialog by lazy {
        PicDialog.newInstance().setOnSelected { select ->
            val option = if (select == 1) {
                pickerOptions
            } else {
                cropOptions
            }

            checkPic(imgSelector, option)
        }
    }
    val birthPickDialog: BirthPickDialog by lazy {
        BirthPickDialog.newInstance().setListener { year, month, day, showingDate, birthdayType ->
            cus.birthdayType = birthdayType
            if (birthdayType == 1) {
                //阳历
                cus.birthday = showingDate
            } else if (birthdayType == 2) {
                //阴历
                cus.birthday = "${year}-${month}-${day}"
                cus.lunarBirthday = showingDate
            }
            uploadCustomer()
        }
    }

    /**
     * These three callbacks are lateinit, so using one before the view assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refresh: () -> Unit
    lateinit var refreshList: (Customer) -> Unit
    lateinit var checkPic: (imgSelector: ISNav, option: Any) -> Unit

    /**
     * 0 means no colour tag is chosen; applyTypeStyle sets it, and resetState and confirmSave
     * clear it.
     */
    private var selectedPicType = 0


    /**
     * Swaps in a customer obtained elsewhere and refreshes the view without sending anything to
     * the server.
     */
    fun updateCustomer(cus: Customer) {
        this.cus = cus
        refresh()
        refreshList(cus)
    }
}
