/*
 * Holds the login form state and performs the login: login() checks the phone and password, then
 * requestLogin calls the repository and handles the reply on the main thread. On status 200 it
 * saves the user data, token and phone in MMKV and posts the UserRsp that the delegate reacts to.
 * Other statuses post null and either clear the session or show the server's message. Request
 * errors are reported and toasted. The callbacks it invokes are supplied by LoginViewDelegate.
 */
package com.galvalin.baodao.ui.login

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LoginViewModel(lifecycleOwner: LifecycleOwner, private val repo: LoginRepository)
    : BaseViewModel() {

    /**
     * Set by LoginViewDelegate; shows the server's error message in a prompt dialog.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Set by LoginViewDelegate; invoked after a stored phone number is prefilled.
     */
    lateinit var phoneNotify: () -> Unit

    //加载框状态
    val loadingLayout = MutableLiveData<LoadingState>()

    //头部图片 drawableId
    val imageResId = MutableLiveData<Int>()

    val phone = MutableLiveData<String>()
    val passWord = MutableLiveData<String>()
    val passwordValid = MutableLiveData<Boolean>()
    val phoneValid = MutableLiveData<Boolean>()

    /**
     * Null after a rejected reply and a parsed user after status 200; the delegate navigates only
     * on a non-null value.
     */
    val userRsp =  MutableLiveData<UserRsp>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * 点击登录
     */
    fun login() {
        Logger.d("${phone.value}")
        // The phone must be exactly 11 characters: a 10-digit entry shows the toast and sends
        // nothing, and a null value becomes the text "null", length 4, which fails too.
        var phonenumbers: Boolean = phone.value.toString().length == 11
        if (!phonenumbers){
            ToastUtils.show(Utils.getContext(), "请输入11位手机号码")
            return
        }
        // Only an empty password is rejected here; no other rule is checked.
        var passwords: Boolean = passWord.value.toString().length == 0
        if (passwords){
            ToastUtils.show(Utils.getContext(), "请输入密码")
            return
        }
        requestLogin(phone.value, passWord.value)
    }

    /**
     * ViewModel创建时调用
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Both fields start empty, then the phone saved by the last successful login is restored
        // and the activity is asked to move the cursor to its end.
        phone.value = "";
        passWord.value = "";
        imageResId.postValue(R.mipmap.xin_login_header)

        if (MMKV.defaultMMKV().decodeString("phone") != ""){
            phone.postValue(MMKV.defaultMMKV().decodeString("phone"))
            phoneNotify()
        }

    }

    /**
     * 请求后台登录
     */
    private fun requestLogin(phone: String?, passWord: String?) {
        // LOADING is posted first, and both result handlers post IDLE again, so the loading UI
        // closes however the request ends.
        loadingLayout.postValue(LoadingState.LOADING);
        repo.login(phone.toString(), passWord.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                Logger.d(it)
                loadingLayout.postValue(LoadingState.IDLE)
                // On status 200 the raw data JSON is kept as "user", then parsed into UserRsp for
                // the token and phone; that saved phone is what onCreate prefills next time.
                if (JSONUtils.getInt(it, "status") == 200) {
                    MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                    MMKV.defaultMMKV().encode("isLogin", true)
                    val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), UserRsp::class.java)
                    MMKV.defaultMMKV().encode("token", rsp.token)
                    MMKV.defaultMMKV().encode("phone", rsp.phone)
                    // Posting the response makes the delegate leave for the main screen.
                    userRsp.postValue(rsp)
                    MMKV.defaultMMKV().encode("showhongbao", 1)
                }else{
                    userRsp.postValue(null)
                    // Status 105 calls reLogin, which the delegate sets to clear
                    // the session. Other statuses show the server's errorMsg.
                    if(JSONUtils.getInt(it, "status")==105) {
                        reLogin()
                    }else{
                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"),"确定"),"err")
                    }
                }
            }, Consumer {
                // Request errors arrive here: the report text holds the handled exception, the
                // called function name and the phone, with the password written only as asterisks.
                var stringBuffer = StringBuffer()
                var e = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(e))
                var str = stringBuffer
                    .append(GsonUtil.toJson(e))
                    .append("\nlinkfunc=login")
                    .append("\nparameter=" + phone.toString())
                    .append("\nparameter=******")
                    .toString()
                // The user id comes from the "user" JSON stored by an earlier successful login;
                // string concatenation turns a missing id into the text "null".
                var errMsg = ErrorTDO("" + str, "" + GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id)
                ErrorReporter.report(GsonUtil.toJson(errMsg))
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingLayout.postValue(LoadingState.IDLE)
            })

    }
    }
