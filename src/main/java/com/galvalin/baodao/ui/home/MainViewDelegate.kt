package com.galvalin.baodao.ui.home

import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.start
import com.galvalin.mvvm.ext.livedata.ObservableBinder

class MainViewDelegate(
    private val viewModel: MainViewModel,
    private val navigator: HomeNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // 注册 loading 事件
        ObservableBinder.bind(viewModel.loadingLiveData)
            .doOnNext {
                render(it)
            }.start(loadingViewModel)
            .subscribe()

        // Hands over the singleton ClearSessionAction; invoking it clears AppSession.
        viewModel.setOnClearSession(ClearSessionAction)
        ObservableBinder.bind(viewModel.fragmentsLiveData)
            .doOnNext { navigator.showFragments(it) }
            .start(viewModel)
            .subscribe()

        viewModel.setShowDialog { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    object ClearSessionAction : () -> Unit {
        override fun invoke() {
            clearSession()
        }

        fun clearSession() {
            AppSession.clear()
        }
    }

    fun getViewModel(): MainViewModel {
        return viewModel
    }

    fun refresh() {
        viewModel.refreshRecordFragment()
    }

    override fun retry() {

    }

    /**
     * Reads null as not disabled; a stored true gives false and false gives true.
     */
    fun isStateDisabled(state: MutableLiveData<Boolean>): Boolean {
        return state.value?.not() ?: false
    }

    /**
     * Same rule as isStateDisabled: null means not disabled.
     */
    fun isTypeDisabled(type: MutableLiveData<Boolean>): Boolean {
        return type.value?.not() ?: false
    }

    /**
     * Null counts as enabled, matching isTypeDisabled returning false for null.
     */
    fun isTypeEnabled(type: MutableLiveData<Boolean>): Boolean {
        return type.value ?: true
    }

    /**
     * Tab style is updated before the navigator shows the fragment at the same index.
     */
    fun switchTab(index: Int) {
        viewModel.updateTabStyle(index)
        navigator.switchFragment(index)
    }
}
