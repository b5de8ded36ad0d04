/*
 * Connects VisitViewModel to the navigator and the loading UI. On creation it relays the view
 * model's loading states to applyState, bound to the loading model's lifecycle. It also installs
 * callbacks so the view model can clear the session, refresh, save and finish, or show dialogs.
 * Its public methods are the actions called from the screen.
 */
package com.galvalin.baodao.ui.visit

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger

class VisitViewDelegate(
    val viewModel: VisitViewModel,
    val navigator: VisitNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState
            .toStream()
            .doOnNext(Consumer<LoadingState> {
                applyState(it)
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()


        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.refresh = {
            navigator.refresh()
        }
        // The saved value is set as the result before the screen is finished.
        viewModel.save = {

            navigator.run {
                setResult(it)
                finishActivity()
            }

        }

        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    fun search(str: String) {
        viewModel.filterCustomers(str)
    }

    fun reset() {
        navigator.navigateBack()
        navigator.finishActivity()
    }

    /**
     * Goes back and drops the filtered customer results.
     */
    fun hideList() {
        Logger.d("hidelist()")
        navigator.navigateBack()
        viewModel.clearFilterResults()
    }

    fun showList() {
        navigator.navigateBack()
        viewModel.submit()

    }

    override fun retry() {

    }

    fun openPicker() {
        navigator.selectPerson()
    }
}
