/*
 * Holds the registration form and runs its two flows: getting an SMS code through an image check
 * code, and submitting the registration. Each flow validates the fields locally and shows a prompt
 * for the first failure. It then calls the repository, handles replies on the main thread and ties
 * them to this model's lifecycle. Progress goes out through loadingState, the code button's state
 * through codeEnabled and codeButtonText, and success through userRsp.
 */
package com.galvalin.baodao.ui.regist

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.RegistCodeDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class RegistViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: RegistRepository
) :
    BaseViewModel() {

    /**
     * Assigned by RegistViewDelegate. The tag is "err" for validation prompts and "code" for the
     * check-code dialog.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit

    /**
     * LOADING is posted before each request and IDLE when its reply or error arrives.
     */
    val loadingState = MutableLiveData<LoadingState>()
    val name = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val checkCode = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * False from the moment an SMS request is confirmed until it fails or its countdown ends.
     */
    val codeEnabled = MutableLiveData<Boolean>()
    val codeButtonText = MutableLiveData<String>()

    /**
     * Posted only after a successful registration has been saved; the delegate then navigates on.
     */
    val userRsp = MutableLiveData<UserRsp>()

    init {
        // Registering as an observer is what makes onCreate below run and seed the fields.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Empty strings here mean the toString checks compare real input, not the text "null" that a
     * null value would give.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        name.value = ""
        phone.value = ""
        checkCode.value = ""
        password.value = ""

        codeEnabled.postValue(true)
        codeButtonText.postValue("获取")
    }

    /**
     * Checks run in the order name, phone, code, password, and only the first failure is reported.
     * An empty name with a bad phone number shows only the name prompt.
     */
    fun regist() {
        if (name.value.toString().trim() == "")
            showDialog(PromptDialog.newInstance("请输入姓名", "确定"), "err")
        else if (phone.value.toString().length != 11)
            // The phone check is on length only: exactly 11 characters, untrimmed, with no digit
            // check.
            showDialog(PromptDialog.newInstance("请输入11位手机号码", "确定"), "err")
        else if (checkCode.value.toString().trim() == "")
            showDialog(PromptDialog.newInstance("验证码不能为空", "确定"), "err")
        else if (password.value.toString().trim().length < 6 || password.value.toString()
                .trim().length > 16
        ) {
            // The range is checked on the trimmed password, but the untrimmed value is sent. "
            // abc12 " (7 characters, 5 once trimmed) is rejected.
            showDialog(PromptDialog.newInstance("密码的长度为6-16位", "确定"), "err")
        } else {

            loadingState.postValue(LoadingState.LOADING)

            repo.regist(
                phone.value.toString(),
                name.value.toString(),
                checkCode.value.toString(),
                password.value.toString()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // The user JSON, login flag and token are written to MMKV before userRsp is
                    // posted, so they are stored by the time the delegate moves to the next
                    // screen.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        MMKV.defaultMMKV().encode(
                            "user",
                            JSONUtils.getString(it, "data")
                        )
                        MMKV.defaultMMKV().encode("isLogin", true)
                        val user = GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            UserRsp::class.java
                        )
                        MMKV.defaultMMKV().encode("token", user.token)
                        userRsp.postValue(user)
                    } else {
                        // Any other status shows the server's errorMsg and leaves the form filled
                        // for another try.
                        Utils.getContext().let { context ->
                            ToastUtils.show(context, JSONUtils.getString(it, "errorMsg"))
                        }
                        // Status 105 also clears local session data through reLogin.
                        if (JSONUtils.getInt(it, "status") == 105) reLogin()
                    }
                }, Consumer {
                    // RxJava 2 routes network errors here, and also any exception thrown by the
                    // success consumer above. Loading is reset, but userRsp is not posted.
                    Logger.d(it.localizedMessage)
                    Utils.getContext().let { context ->
                        ToastUtils.show(context, "网络连接异常，请稍后再试")
                    }
                    loadingState.postValue(LoadingState.IDLE)
                })
        }
    }

    /**
     * Runs in two steps. First it fetches an image check code. Then, when the user confirms the
     * dialog, it requests the SMS code with the typed text and the returned checkCodeId.
     */
    fun sendVerifyCode() {
        if (phone.value.toString().length != 11)
            showDialog(PromptDialog.newInstance("请输入11位电话号码", "确定"), "err")
        else {
            loadingState.postValue(LoadingState.LOADING)

            repo.getCheckCode2()
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)

                    if (JSONUtils.getInt(it, "status") == 200) {
                        // checkCodeId is captured by the confirm lambda, which sends it back with
                        // the user's answer.
                        val checkCodeId = JSONUtils.getJSONObject(it, "data").getString("checkCodeId")
                        val checkCodeImg = JSONUtils.getJSONObject(it, "data").getString("checkCodeImg")

                        // The confirm callback receives the entered text as it. That text becomes
                        // getPhoneCode's checkCode argument, and it is shadowed by the reply
                        // string in the consumers below.
                        showDialog(
                            RegistCodeDialog.newInstance(checkCodeImg)
                                .setOnConfirm {

                                    // Disabled before the request and re-enabled on a non-200
                                    // reply, on a request error, or when the countdown ends.
                                    codeEnabled.postValue(false)

                                    loadingState.postValue(LoadingState.LOADING)

                                    repo.getPhoneCode(phone.value.toString(), it, checkCodeId)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .bindLifecycle(this)
                                        .subscribe(Consumer {
                                            Logger.d(it)
                                            loadingState.postValue(LoadingState.IDLE)

                                            if (JSONUtils.getInt(it, "status") == 200) {
                                                Utils.getContext().let { context ->
                                                    ToastUtils.show(context, "验证码获取成功")
                                                }

                                                // 60-second countdown before the code can be requested again
                                                Observable.interval(1000, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .bindLifecycle(this)
                                                    .subscribe(Consumer {
                                                        // interval emits 0, 1, 2 and so on, starting one
                                                        // second after subscribing. The label shows 59s at
                                                        // one second and 0s at sixty seconds. Tick 60,
                                                        // sixty-one seconds in, re-enables the button with
                                                        // its default label; later ticks match neither
                                                        // branch.
                                                        if (it < 60)
                                                            codeButtonText.postValue("${59 - it}s")
                                                        else if (it == 60L) {
                                                            codeEnabled.postValue(true)
                                                            codeButtonText.postValue("获取")
                                                        }
                                                    })
                                            } else {
                                                codeEnabled.postValue(true)

                                                Utils.getContext().let { context ->
                                                    ToastUtils.show(context, JSONUtils.getString(it, "errorMsg"))
                                                }
                                                if (JSONUtils.getInt(it, "status") == 105) reLogin()
                                            }


                                        }, Consumer {
                                            Logger.d(it.localizedMessage)
                                            Utils.getContext().let { context ->
                                                ToastUtils.show(context, "网络连接异常，请稍后再试")
                                            }
                                            codeEnabled.postValue(true)
                                            loadingState.postValue(LoadingState.IDLE)
                                        })


                                }, "code"
                        )
                    } else {
                        // A failed image request shows the error without opening the dialog.
                        // codeEnabled is not changed on this path or on the error path below, so
                        // the button stays enabled.
                        Utils.getContext().let { context ->
                            ToastUtils.show(context, JSONUtils.getString(it, "errorMsg"))
                        }
                        if (JSONUtils.getInt(it, "status") == 105) reLogin()
                    }


                }, Consumer {
                    Logger.d(it.localizedMessage)
                    Utils.getContext().let { context ->
                        ToastUtils.show(context, "网络连接异常，请稍后再试")
                    }
                    loadingState.postValue(LoadingState.IDLE)
                })
        }
    }
}
