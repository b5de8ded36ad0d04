/*
 * Connects ChoosePersonViewModel to the navigator and the loading UI. On creation it sends loading
 * states to applyState and gives the view model callbacks for re-login, VIP results and dialogs.
 * bindCommands must be called separately to register the handler that turns the view model's
 * results into navigator actions.
 */
package com.galvalin.baodao.ui.chooseperson

import android.content.Intent
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class ChoosePersonViewDelegate(
    private val viewModel: ChoosePersonViewModel,
    val navigator: ChoosePersonNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * The subscription lasts only as long as loadingViewModel's lifecycle.
     */
    init {
        viewModel.loadingState
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.reLogin = ClearCache
        viewModel.goVipOrClose = navigator::handleVipResult
        viewModel.showDialog = navigator::showDialog
    }

    private object ClearCache : () -> Unit {
        override fun invoke() {
            CacheManager.AppSession.clear()
        }
    }


    fun bindCommands() {
        // Type codes: 1 finishes with obj as the result, which must be an Intent; 2 finishes with
        // OK; 3 urges; 4 shows the SMS prompt. Any other code is ignored.
        viewModel.submit { obj, type ->
            when (type) {
                1 -> {
                    navigator.finishWithResult(obj as Intent)
                }
                2->{
                    navigator.finishWithOk()
                }
                3->{
                    navigator.urge()
                }
                 4->{
                     navigator.activity.cuijiaodhDx()
                 }
            }
        }
    }

    override fun retry() {

    }

    fun getViewModel(): ChoosePersonViewModel {
        return viewModel
    }

    /**
     * Closes the activity through the navigator rather than changing the loading state.
     */
    fun hideLoading(){
        navigator.closeActivity()
    }


}
