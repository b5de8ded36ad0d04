/*
 * Connects MainViewModel to the screen: the constructor subscribes to the loading and fragment
 * streams and installs the re-login and dialog callbacks, so they are in place only once the
 * delegate is constructed. Tab switches update the view model's styling before the navigator
 * changes fragments, and the progress helpers map nullable LiveData booleans to visibility.
 */
package com.galvalin.baodao.ui.home

import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class MainViewDelegate(
    val viewModel: MainViewModel,
    private val navigator: HomeNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // 注册 loading 事件
        viewModel.loadingLiveData.toStream()
            .doOnNext {
                applyState(it)
            }.bindLifecycle(loadingViewModel)
            .subscribe()

        // Re-login clears the stored app session through the shared singleton object.
        viewModel.reLogin = ClearSessionAction
        viewModel.fragmentsLiveData.toStream()
            .doOnNext { navigator.showFragments(it) }
            .bindLifecycle(viewModel)
            .subscribe()

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    object ClearSessionAction : () -> Unit {
        override fun invoke() {
            clearSession()
        }

        fun clearSession() {
            CacheManager.AppSession.clear()
        }
    }

    fun refresh() {
        viewModel.refreshRecordFragment()
    }

    override fun retry() {

    }

    /**
     * Negates the value: false gives true, true gives false, and an unset value gives false.
     */
    fun isProgressTextShown(state: MutableLiveData<Boolean>): Boolean {
        return state.value?.not() ?: false
    }

    /**
     * Same rule as isProgressTextShown: null means not disabled.
     */
    fun isProgressShown(type: MutableLiveData<Boolean>): Boolean {
        return type.value?.not() ?: false
    }

    /**
     * Null counts as enabled, matching isProgressShown returning false for null.
     */
    fun isLocalDataShown(type: MutableLiveData<Boolean>): Boolean {
        return type.value ?: true
    }

    /**
     * The style update comes first, then the visible fragment changes.
     */
    fun switchTab(index: Int) {
        viewModel.updateTabStyle(index)
        navigator.switchFragment(index)
    }
}
