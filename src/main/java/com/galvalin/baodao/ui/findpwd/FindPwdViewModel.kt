/*
 * Holds the form state and drives a two-step reset flow. requestCheckCode validates the phone,
 * fetches an image captcha and shows it in a dialog; confirming the dialog requests an SMS code
 * and starts a countdown on the code button. resetPassword validates the input, sends it, stores
 * the returned user data and token in MMKV, and posts userRsp for the delegate to act on. Every
 * response is a JSON string read by its status, and loadingLayout is set to LOADING before each
 * request and back to IDLE on a reply or an error.
 */
package com.galvalin.baodao.ui.findpwd

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.RegistCodeDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.showToast
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class FindPwdViewModel(lifecycleOwner: LifecycleOwner, private val repo: FindPwdRepository) : BaseViewModel() {


    /**
     * The view delegate sets this. Calling it earlier throws UninitializedPropertyAccessException,
     * so both request methods depend on the delegate being built first.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    private val imageCode: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()
    val verifyCode: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()
    val codeEnabled:MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val userRsp: MutableLiveData<UserRsp> = MutableLiveData()
    val codeButtonText: MutableLiveData<String> = MutableLiveData()

    val loadingLayout = MutableLiveData<LoadingState>()



    /**
     * Seeds the fields with empty strings, so the later toString() checks see "" rather than
     * "null". The button state is set through postValue, so it is applied on a later main-thread
     * pass, not at once.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        imageCode.value = ""
        phone.value = ""
        verifyCode.value = ""
        password.value = ""
        codeEnabled.postValue(true)
        codeButtonText.postValue("获取")
    }



    fun requestCheckCode() {
        // Any length other than 11 is rejected, for example a 10-digit entry, or a null value,
        // whose toString() is the 4-character "null".
        if (phone.value.toString().length != 11) {
            showDialog(
                PromptDialog.newInstance(
                    "请输入11位电话号码",
                    "确定"
                ), "err"
            )
            return
        }
        loadingLayout.postValue(LoadingState.LOADING)
        // First request: fetch an image captcha. The SMS request is made only from inside the
        // captcha dialog's confirm callback.
        repo.getCheckCode().observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(
            Consumer {

                Logger.d(it)
                loadingLayout.postValue(LoadingState.IDLE)
                // Status 200 is success; 105 also calls reLogin; any other status only
                // shows errorMsg.
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Both the captcha id and the image come from the data object; the closure
                    // keeps the id and sends it back with the user's answer.
                    val checkCodeId = JSONUtils.getJSONObject(it, "data").getString("checkCodeId")
                    val checkCodeImg = JSONUtils.getJSONObject(it, "data").getString("checkCodeImg")
                    // Image captcha must be answered before the SMS code is sent
                    showDialog(RegistCodeDialog.newInstance(checkCodeImg).setOnConfirm {

                        // The button is disabled as soon as the captcha is confirmed, and every
                        // failure path below enables it again; only a success leaves it disabled
                        // until the countdown ends.
                        codeEnabled.postValue(false)
                        loadingLayout.postValue(LoadingState.LOADING)
                        repo.getPhoneCode(
                            phone.value.toString(),
                            it,
                            checkCodeId
                        ).observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(Consumer {
                                Logger.d(it)
                                loadingLayout.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    // 60-second countdown before a new code may be requested
                                    Observable.interval(1000, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(
                                            Consumer {
                                                // The interval emits 0, 1, 2, … one second apart.
                                                // The first tick, at 1 s, shows "59s"; tick 59, at
                                                // 60 s, shows "0s"; tick 60, at 61 s, enables the
                                                // button again. Later ticks match neither branch.
                                                if (it < 60) {
                                                    codeButtonText.postValue("${(59 - it).toString()}s")
                                                } else if (it == 60L) {

                                                    codeEnabled.postValue(true)
                                                    codeButtonText.postValue("获取")
                                                }
                                            }
                                        )
                                } else {

                                    // A non-200 reply enables the button again, so the user can
                                    // retry at once.
                                    codeEnabled.postValue(true)
                                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                                    if (JSONUtils.getInt(it, "status") == 105)
                                        reLogin()
                                }

                            },
                                Consumer {
                                    // RxJava's lambda subscriber also sends exceptions thrown
                                    // inside the success consumer here, so this path resets both
                                    // the loading state and the button.
                                    Logger.d(it.localizedMessage)
                                    Utils.getContext().showToast("网络连接异常，请稍后再试")
                                    loadingLayout.postValue(LoadingState.IDLE)
                                    codeEnabled.postValue(true)
                                })

                    }
                        ,
                        "code"
                    )

                } else {
                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105)
                        reLogin()
                }

            },
            Consumer {
                // Error path of the captcha fetch. There is no button to restore, because it is
                // disabled only after the captcha is confirmed.
                Logger.d(it.localizedMessage)
                Utils.getContext().showToast("网络连接异常，请稍后再试")
                loadingLayout.postValue(LoadingState.IDLE)
            }
        )
    }

    fun resetPassword() {

        // The checks run in the order phone, verify code, password. The first failure shows its
        // prompt dialog, tagged "err", and no request is sent.
        if (phone.value.toString().length != 11) {
            showDialog(
                PromptDialog.newInstance(
                    "请输入11位手机号码",
                    "确定"
                ), "err"
            )
            return
        }
        if (verifyCode.value.toString().trim() == "") {
            showDialog(
                PromptDialog.newInstance(
                    "验证码不能为空",
                    "确定"
                ), "err"
            )
            return
        }
        // Length is counted after trimming: "  abc12  " trims to 5 characters and is rejected,
        // "abc123" at 6 passes, and 17 or more characters are rejected.
        if (password.value.toString().trim().length < 6 || password.value.toString().trim().length > 16) {
            showDialog(
                PromptDialog.newInstance(
                    "密码的长度为6-16位",
                    "确定"
                ), "err"
            )
            return
        }
        loadingLayout.postValue(LoadingState.LOADING)
        repo.updatePwd(
            phone.value.toString(),
            verifyCode.value.toString(),
            password.value.toString()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                loadingLayout.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // On success the raw data JSON is stored as "user" with isLogin set to true,
                    // and the token parsed from it is stored as well. All of this is written
                    // before userRsp is posted, so the session is saved before the delegate
                    // navigates to MainActivity.
                    MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                    MMKV.defaultMMKV().encode("isLogin", true)

                    val rsp = GsonUtil.fromJson<UserRsp>(JSONUtils.getString(it, "data"),UserRsp::class.java)
                    MMKV.defaultMMKV().encode("token",rsp.token)
                    userRsp.postValue(rsp)
                } else {

                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105)
                        reLogin()
                }
            },
                Consumer {
                    Logger.d(it.localizedMessage)
                    Utils.getContext().showToast("网络连接异常，请稍后再试")
                    loadingLayout.postValue(LoadingState.IDLE)
                })

    }
}
