package com.galvalin.baodao.ui.message

import com.galvalin.baodao.api.AppSession
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.binding.ObservableBinder
import com.galvalin.mvvm.ext.lifecycle.bind

class MessageViewDelegate(
    val viewModel: MessageViewModel,
    val navigator: MessageNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Every loading state the view model emits is passed to render and then to the shared loading
     * view model.
     */
    init {
        ObservableBinder
            .bind(viewModel.loadingState)
            .doOnNext { loadingState -> render(loadingState) }
            .bind(loadingViewModel)
            .subscribe()
        // Clearing data clears the whole AppSession, not only this screen's state.
        viewModel.setClearDataAction {
            AppSession.clear()
        }
        // The view model only holds callbacks; screen actions go through the navigator, so the
        // view model never touches the activity.
        viewModel.personDetails= { id, name->
            navigator.openPersonDetails(id, name)
        }
        viewModel.goListener = {
            navigator.openNotice(it)
        }

        // Each emitted LineData is handed to the activity through the navigator.
        ObservableBinder
            .bind(viewModel.lineData)
            .doOnNext { data -> navigator.showLine(data) }
            .bind(viewModel)
            .subscribe()
        viewModel.loadMoreFinish  = { navigator.finishLoadMore() }
        viewModel.showDialog = { dialog, str -> navigator.showDialog(dialog,str) }
    }
    fun reload(){
        viewModel.showDaySetting()
    }

    fun refreshList() {
        viewModel.showDeleteAllConfirm()
    }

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
