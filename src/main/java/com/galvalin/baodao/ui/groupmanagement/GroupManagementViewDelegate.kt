/*
 * Wires GroupManagementViewModel to the loading view and GroupManagementRouter. Its init block
 * subscribes to the view model's loading state and group-name streams. It also installs the
 * callbacks the view model invokes to re-login, select, show dialogs and finish with a result. The
 * activity and binding call the public methods, which forward to the view model and router.
 */
package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class GroupManagementViewDelegate(
    private val viewModel: GroupManagementViewModel,
    private val navigator: GroupManagementRouter,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {
    }

    init {
        viewModel.loadingState
            .toStream()
            .doOnNext {
                // Each loading state is applied to the shared loading UI, for as long as the
                // loading view model lives.
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()
        // Every group-name emission opens the notice editor through the router. This subscription
        // lives as long as the view model.
        viewModel.groupName
            .toStream()
            .doOnNext {
                navigator.sendEditNotice(it)
            }
            .bindLifecycle(viewModel)
            .subscribe()

        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.setSelect = {
            navigator.activity.setSelect()
        }
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.finishAndRefresh = { code, libId ->
            navigator.returnResult(code, libId)
            if (code == 3) {
                setLoading(false)
            }
        }
    }

    /**
     * Keeps selection mode in the view model and the search box focus in step: true shows the
     * keyboard, and false hides it.
     */
    fun setLoading(it: Boolean) {
        viewModel.onSelect(it)
        navigator.setEditFocus(it)
    }

    fun reload() {
        viewModel.loadDetails()
        navigator.clearEditFocus()
    }

    fun loadMore() {
        viewModel.loadDetails()
    }

    fun showDialog() {
        navigator.close()
    }

    fun getNavigator() = navigator

    fun getViewModel() = viewModel


    fun onExit() {
        // Tells the caller about the change with code 2 and an empty libId, then reloads the
        // members.
        navigator.returnResult(2, "")
        viewModel.loadDetails()
    }

    fun setGroupName(it: String) {
        viewModel.filter(it)
    }
}
