package com.galvalin.baodao.ui.customer.addcustomer

import android.graphics.Color
import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.BirthPickDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO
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
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date

class AddCustomerViewModel(lifecycleOwner: LifecycleOwner, private val repo: AddressBookRepository) : BaseViewModel() {

    val loadingState = MutableLiveData<LoadingState>()
    val contentVisible = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val dialogLiveData = MutableLiveData<DialogFragment>()
    val refreshing = MutableLiveData<Boolean>()
    val greenMarker = MutableLiveData<Int>()
    val orangeMarker = MutableLiveData<Int>()
    val redMarker = MutableLiveData<Int>()
    val blueMarker = MutableLiveData<Int>()
    val remarkText = MutableLiveData<String>()

    val addressBook: AddressBookDTO = AddressBookDTO()

    /**
     * These must be assigned before any dialog callback or submit runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refresh: () -> Unit
    lateinit var saveSuccess: () -> Unit
    lateinit var checkPic: (ISNav, Any) -> Unit

    val imgSelector: ISNav by lazy { ISNav.getInstance() }

    val imgConfig: ISCameraConfig by lazy {
        ISCameraConfig.Builder().apply {
            needCrop(true)
            cropSize(1, 1, 800, 800)
        }.build()
    }

    val imgStyle: ISListConfig by lazy {
        ISListConfig.Builder().apply {
            multiSelect(false)
            rememberSelected(false)
            btnBgColor(Color.parseColor("#000000"))
            btnTextColor(Color.parseColor("#ffffff"))
            statusBarColor(Color.parseColor("#000000"))
            backResId(R.drawable.ic_back)
            title("相册")
            titleColor(Color.parseColor("#ffffff"))
            titleBgColor(Color.parseColor("#000000"))
            cropSize(1, 1, 800, 800)
            needCrop(true)
        }.build()
    }

    /**
     * This is read from MMKV once, on first use. Its qnToken is the upload token.
     */
    val userRsp: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    val picDialog: PicDialog by lazy {
        PicDialog.newInstance().setOnSelected {
            // Choice 1 passes imgStyle; any other value passes imgConfig.
            checkPic(imgSelector, if (it == 1) {
                imgStyle
            } else {
                imgConfig
            })
        }
    }

    val birthDialog: BirthPickDialog by lazy {
        BirthPickDialog.newInstance().setListener { y, m, d, date, type ->
            addressBook.birthdayType = type
            // For type 1, date is the solar birthday and is shown reformatted. For type 2,
            // birthday is rebuilt from y-m-d and the lunar text is kept and shown separately. Any
            // other type shows an empty string.
            addressBook.birthdayStr = if (type == 1) {
                addressBook.birthday = date
                VeDate.getStringDate(VeDate.parse(addressBook.birthday), "yyyy年MM月dd日")
            } else if (type == 2) {
                addressBook.birthday = "$y-$m-$d"
                addressBook.lunarBirthday = date
                addressBook.lunarBirthday
            } else ""
            refresh()
        }
    }

    val sexDialog: OptionsDialog by lazy {
        OptionsDialog.newInstance(arrayListOf("男", "女")).setSelectCallback {
            addressBook.sexStr = it
            // Any label other than the two listed maps to 0.
            addressBook.sex = when (it) {
                "男" -> 1
                "女" -> 2
                else -> 0
            }
            refresh()
        }
    }

    val roleDialog: OptionsDialog by lazy {
        OptionsDialog.newInstance(arrayListOf("客户", "增员", "客户和增员")).setSelectCallback {
            addressBook.roleObjStr = it
            // Any unrecognised label falls back to 1.
            addressBook.roleObj = when (it) {
                "客户" -> 1
                "增员" -> 2
                "客户和增员" -> 3
                else -> 1
            }
            refresh()
        }
    }

    init {
        // Registering as an observer is what makes onCreate below run.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The progress view stays visible and the content hidden until hideProgress is called.
        progressVisible.postValue(true)
        contentVisible.postValue(false)
        imgSelector.init(SelectorImageLoader.getInstance())
    }

    fun showPicDialog() {
        dialogLiveData.postValue(picDialog)
    }

    fun showRoleDialog() {
        dialogLiveData.postValue(roleDialog)
    }

    fun showSexDialog() {
        dialogLiveData.postValue(sexDialog)
    }

    fun onImagePicked(path: String) {
        addressBook.headImgUrl = path
        refresh()
    }

    fun applyColorTag(type: Int) {
        // Exactly one marker is set and the other three are cleared. A type outside 1 to 4 changes
        // nothing.
        when (type) {
            1 -> {
                greenMarker.postValue(R.drawable.symbol_mark)
                orangeMarker.postValue(null)
                redMarker.postValue(null)
                blueMarker.postValue(null)
                addressBook.bgColor = "#00D38F"
            }
            2 -> {
                orangeMarker.postValue(R.drawable.symbol_mark)
                greenMarker.postValue(null)
                redMarker.postValue(null)
                blueMarker.postValue(null)
                addressBook.bgColor = "#F7A90A"
            }
            3 -> {
                redMarker.postValue(R.drawable.symbol_mark)
                orangeMarker.postValue(null)
                greenMarker.postValue(null)
                blueMarker.postValue(null)
                addressBook.bgColor = "#FF6A4D"
            }
            4 -> {
                blueMarker.postValue(R.drawable.symbol_mark)
                orangeMarker.postValue(null)
                redMarker.postValue(null)
                greenMarker.postValue(null)
                addressBook.bgColor = "#5888C3"
            }
        }
    }

    fun resetSelection() {
        refreshing.postValue(true)
        blueMarker.postValue(null)
        orangeMarker.postValue(null)
        redMarker.postValue(null)
        greenMarker.postValue(null)
    }

    fun applyRemarkAndRefresh() {
        // A null remark is stored as an empty string.
        val remark = remarkText.value?.toString() ?: ""
        addressBook.remark = remark
        refresh()
        // This ends the refreshing state that resetSelection turned on.
        refreshing.postValue(false)
    }

    fun openBirthdayPicker() {
        dialogLiveData.postValue(birthDialog)
        if (addressBook.birthdayType == 1) {
            if (addressBook.birthday != "") {
                val time = VeDate.parse(addressBook.birthday)
                // setDate runs 500 ms later so the dialog posted above has time to show first.
                // Handler() binds to the calling thread's looper.
                Handler().postDelayed({
                    birthDialog.setDate(
                        VeDate.getStringDate(time, "yyyy").toInt(),
                        VeDate.getStringDate(time, "M").toInt() - 1, VeDate.getStringDate(time, "d").toInt(), 1)
                }, 500)
            }
        } else if (addressBook.birthdayType == 2) {
            if (addressBook.birthday != "") {
                val time = VeDate.parse(addressBook.birthday)
                Handler().postDelayed({
                    birthDialog.setDate(VeDate.getStringDate(time, "yyyy").toInt(),
                            VeDate.getStringDate(time, "M").toInt() - 1, VeDate.getStringDate(time, "d").toInt(), 2)
                }, 500)
            }
        }
    }

    fun validateAndSubmit() {
        val age = addressBook.ageStr
        // A blank age string leaves the current age value unchanged.
        if (age.trim() != "") {
            addressBook.age = age.toInt()
        }
        if (addressBook.name == "" || addressBook.name.isNullOrEmpty()) {
            dialogLiveData.postValue(PromptDialog.newInstance("姓名不能为空", "确定"))
            return
        }

        // This check runs only after the name check has passed.
        if (addressBook.age > 150) {
            dialogLiveData.postValue(PromptDialog.newInstance("年龄最大150岁", "确定"))
            return
        } else if (addressBook.headImgUrl == "" || addressBook.headImgUrl.startsWith("http")) {
            saveAddressBook()
        } else {
            // Local image: upload it first, then save with the uploaded URL
            val key = addressBook.headImgUrl
            // The upload key is a "yyyMMddHHmmss" timestamp followed by the local path minus
            // everything up to and including its first "/". For example, "/storage/x.jpg" becomes
            // the timestamp plus "storage/x.jpg", so picking the same file twice still gives
            // distinct keys.
            UploadManager().put(key, SimpleDateFormat("yyyMMddHHmmss").format(Date()) + addressBook.headImgUrl.substring(addressBook.headImgUrl.indexOf("/") + 1),
                    userRsp.qnToken, UpCompletionHandler { _, info, response ->
                if (info.isOK) {
                    Logger.d(response.toString())
                    Logger.d(GsonUtil.toJson(response))
                    // The record is saved with the remote URL built from the returned key, so a
                    // later submit takes the "http" branch and does not upload again.
                    addressBook.headImgUrl = "http://cdn.example/" + response.getString("key")
                    saveAddressBook()
                } else {
                    Logger.d(info.error)
                    // On upload failure nothing is saved. The loading state is just returned to
                    // idle.
                    loadingState.postValue(LoadingState.IDLE)
                }
            }, UploadOptions(null, null, false, UpProgressHandler { _, percent ->
                Logger.d(percent.toString())
            }, null))
        }
    }

    private fun saveAddressBook() {
        Logger.d(GsonUtil.toJson(addressBook))
        loadingState.postValue(LoadingState.LOADING)

        repo.saveAddressBook2(GsonUtil.toJson(addressBook))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // Status 200 is the only success. Any other status shows the server's
                    // errorMsg, and 105 also triggers the token-invalid handler.
                    when (JSONUtils.getInt(it, "status")) {
                        200 -> {
                            saveSuccess()
                            ToastUtils.show(Utils.getContext(), "添加成功")
                        }
                        else -> {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105)
                                reLogin()
                        }
                    }
                }, {
                    // The error report holds the handled exception, the function name and the full
                    // request payload.
                    val stringBuffer = StringBuffer()
                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    val errorTDO = stringBuffer.append(GsonUtil.toJson(exception))
                            .append("\nlinkfunc=saveAddressBook")
                            .append("\nparameter=" + GsonUtil.toJson(addressBook))
                    val customer_message = errorTDO.toString()
                    // The user is decoded from MMKV again here rather than taken from userRsp. If
                    // it is missing, the id is sent as the text "null".
                    val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
                    val customer_id = user?.id.toString()
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(customer_message, customer_id)))
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    fun hideProgress() {
        progressVisible.postValue(false)
        contentVisible.postValue(true)
    }
}
