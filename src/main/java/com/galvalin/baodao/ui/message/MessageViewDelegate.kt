/*
 * Wires MessageViewModel to the screen. The init block subscribes to two LiveData streams: loading
 * states go to applyState and line data goes to the navigator. It also fills the view model's
 * callback properties so view model events reach the navigator or clear the session. The public
 * methods are entry points for UI events, and each one forwards a single call. Their names do not
 * always match their targets, so check the forwarded call before changing either side.
 */
package com.galvalin.baodao.ui.message

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class MessageViewDelegate(
    val viewModel: MessageViewModel,
    val navigator: MessageNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Every loading state the view model emits is passed through applyState to the shared loading
     * view model.
     */
    init {
        viewModel.loadingState
            .toStream()
            .doOnNext { loadingState -> applyState(loadingState) }
            .bindLifecycle(loadingViewModel)
            .subscribe()
        // Only clears CacheManager.AppSession and does not navigate anywhere.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.personDetails= { id, name->
            navigator.openPersonDetails(id, name)
        }
        viewModel.goListener = {
            navigator.openNotice(it)
        }

        // This stream is bound to viewModel's lifecycle, while the loading stream above is bound
        // to loadingViewModel.
        viewModel.lineData
            .toStream()
            .doOnNext { data -> navigator.showLine(data) }
            .bindLifecycle(viewModel)
            .subscribe()
        // The view model invokes these callbacks, and they act through the navigator on the
        // activity.
        viewModel.loadMoreFinish  = { navigator.finishLoadMore() }
        viewModel.showDialog = { dialog, str -> navigator.showDialog(dialog,str) }
    }
    /**
     * Calls showDaySetting on the view model.
     */
    fun reload(){
        viewModel.showDaySetting()
    }

    /**
     * Calls showDeleteAllConfirm on the view model.
     */
    fun refreshList() {
        viewModel.showDeleteAllConfirm()
    }

    /**
     * Calls toggleReadAllVisible on the view model.
     */
    fun loadMore(){
        viewModel.toggleReadAllVisible()

    }

    fun close(){
        navigator.close()
    }
    fun openSettings(){
        navigator.openSettings()
    }

    fun refreshAll() {
        viewModel.markAllRead()
    }

    override fun retry() {
    }

}
