/*
 * Holds the complete-info form state and submits it, merging the company name and phone bound from
 * the layout with the saved user's other fields and sending them through the repository. Each
 * response is observed on the main thread, resets the loading state to IDLE and is branched on its
 * JSON status. Results reach the screen only through the callbacks set by the view delegate.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

class CompleteInfoViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: CompleteInfoRepository
) : BaseViewModel() {

    val loadingLayout = MutableLiveData<LoadingState>()

    /**
     * Read once from MMKV under "user" and parsed to UserRsp on first use. The later encode of
     * fresh data on success does not refresh this cached value.
     */
    val user by lazy {
        val userInfo = MMKV.defaultMMKV().decodeString("user")
        GsonUtil.fromJson(userInfo, UserRsp::class.java)
    }
    //页面通讯
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit
    /**
     * Both this and showDialog are set by the view delegate; calling either one before that
     * throws, because they are lateinit.
     */
    lateinit var ok: (() -> Unit)
    //数据绑定
    val companyNameData = MutableLiveData<String>()
    val phoneData = MutableLiveData<String>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Starting both at an empty string matters: toString() on a null value gives "null", which
        // submit would treat as a four-character phone number and reject.
        companyNameData.value = ""
        phoneData.value = ""
    }

    fun submit() {
        // An empty or blank phone passes. Otherwise the untrimmed length must be exactly 11, so
        // "1380013" (7) or " 13800138000" (12) opens the prompt and nothing is sent.
        if (phoneData.value.toString().trim().isNotEmpty() && phoneData.value.toString().length != 11) {
            showDialog(
                PromptDialog.newInstance("请输入11位手机号", "确定"),
                "err"
            )
        } else {
            repo.updateInfo(
                user.id,
                user.name,
                user.headImg,
                user.gender,
                companyNameData.value.toString(),
                user.deptName,
                phoneData.value.toString(),
                user.position,
                user.inductionTime,
                user.teacher
            )
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    loadingLayout.postValue(com.galvalin.baodao.loadings.LoadingState.IDLE)
                    when (JSONUtils.getInt(it, "status")) {
                        200 -> {
                            ToastUtils.show(Utils.getContext(), "修改成功")
                            // The returned data JSON replaces the stored user, and then ok lets
                            // the activity move on.
                            MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                            ok()
                        }
                        // 105 shows the server message and ends the session; any other status
                        // only shows a toast.
                        105 -> {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            reLogin()
                        }
                        else -> ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    }
                }, {
                    // When the request fails, only a generic network toast is shown and the
                    // loading state goes back to IDLE.
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingLayout.postValue(com.galvalin.baodao.loadings.LoadingState.IDLE)
                })
        }
    }
}
