/*
 * Connects LoginViewModel to the screen: in its init block it fills the view model's callback
 * slots with navigator actions and subscribes to its LiveData. Loading state goes to the shared
 * loading UI, and a login response sends the user to the main screen. Its public methods are the
 * actions exposed to the bound layout.
 */
package com.galvalin.baodao.ui.login

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.galvalin.mvvm.ext.livedata.toStream

class LoginViewDelegate(
    val viewModel: LoginViewModel,
    private val navigator: LoginNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * Empty, so a retry from the loading UI does nothing on this screen.
     */
    override fun retry() {

    }


    /**
     * showDialog and phoneNotify are lateinit in the view model, so they must be assigned here
     * before it invokes them; an earlier call throws UninitializedPropertyAccessException.
     */
    init {

        // 监听数据加载
        viewModel.loadingLayout.toStream().doOnNext {
            applyState(it)
        }.bindLifecycle(loadingViewModel).subscribe()

        viewModel.reLogin = { CacheManager.AppSession.clear() }
        viewModel.phoneNotify = {
            navigator.notifyPhone()
        }

        viewModel.phone.toStream().doOnNext {
            viewModel.passwordValid.postValue(it != "")
        }.bindLifecycle(viewModel).subscribe()

        viewModel.passWord.toStream().doOnNext {
            viewModel.phoneValid.postValue(it != "")
        }.bindLifecycle(viewModel).subscribe()

        // A null value marks a failed login, so only the keyboard is hidden; any UserRsp means
        // success, and toMain also finishes this activity.
        viewModel.userRsp.toStream().doOnNext {
            if (it == null) {
                navigator.hideKeyboard()
                return@doOnNext
            }
            navigator.hideKeyboard()
            navigator.toMain()
        }.bindLifecycle(viewModel).subscribe()

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(navigator.activity())
    }

    fun login() {
        navigator.hideKeyboard()
        viewModel.login()
    }
    fun toPrivacy() {
        navigator.activity().yinsi()
    }

    /**
     * 1 clears the phone field; every other value, such as 0 or 2, clears the password.
     */
    fun clearInput(i: Int) {
        if (i == 1) {
            viewModel.phone.postValue("")
        } else {
            viewModel.passWord.postValue("")
        }
    }

}
