/*
 * Sends the scanned login code to the server and turns the reply into UI actions. login posts
 * LOADING and calls the repository off the main thread. It then reads the reply on the main thread
 * and posts IDLE on both success and failure. The reply is a JSON string whose "status" field
 * picks the outcome.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

class ConfirmPcLoginViewModel(lifecycleOwner: LifecycleOwner, private val repo: LoginRepository, private var code: String): BaseViewModel(){

    init {
        // Observing the owner's lifecycle is what delivers onCreate to this model.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }


    /**
     * Every update is made with postValue, so observers get it on the main thread wherever it was
     * posted from.
     */
    val loadingLayout = MutableLiveData<LoadingState>()
    lateinit var showDialog: (DialogFragment, String)->Unit
    lateinit var close: ()->Unit


    fun login() {
        Logger.d(code)
        loadingLayout.postValue(LoadingState.LOADING)
        repo.appTokenLogin(code)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingLayout.postValue(LoadingState.IDLE)
                // Status 200 shows a toast and closes the page. Status 105 goes to reLogin.
                // Any other status shows errorMsg in a dialog, and the page closes when the dialog
                // is dismissed.
                if (JSONUtils.getInt(it, "status") == 200){
                    ToastUtils.show(Utils.getContext(), "登录成功")
                    close()
                }else if (JSONUtils.getInt(it, "status") == 105){
                    reLogin()
                }else{
                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定").setOnDismissCallback(close), "err")
                }
            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingLayout.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

    }


}
