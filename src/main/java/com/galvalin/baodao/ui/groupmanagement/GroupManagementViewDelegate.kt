package com.galvalin.baodao.ui.groupmanagement

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.flowable.bindLifecycle
import com.galvalin.mvvm.ext.property.toFlowable

class GroupManagementViewDelegate(
    private val viewModel: GroupManagementViewModel,
    private val navigator: GroupManagementRouter,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {
    }

    init {
        viewModel.loadingLayout
            .toFlowable()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()
        viewModel.newGroupName
            .toFlowable()
            .doOnNext {
                navigator.notifyEdit(it)
            }
            .bindLifecycle(viewModel)
            .subscribe()

        viewModel.setClearAction {
            CacheManager.AppSession.clear()
        }
        viewModel.setSelectCallback {
            navigator.getActivity().setSelect()
        }
        viewModel.setDialogCallback { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.setResultCallback { code, libId ->
            navigator.returnResult(code, libId)
            if (code == 3) {
                setLoading(false)
            }
        }
    }

    fun setLoading(it: Boolean) {
        viewModel.setLoading(it)
        navigator.setEditFocus(it)
    }

    fun reload() {
        viewModel.reload()
        navigator.clearEditFocus()
    }

    fun loadMore() {
        viewModel.loadMore()
    }

    fun showDialog() {
        navigator.close()
    }

    fun getNavigator() = navigator

    fun getViewModel() = viewModel


    fun onExit() {
        navigator.returnResult(2, "")
        viewModel.onExit()
    }

    fun setGroupName(it: String) {
        viewModel.setGroupName(it)
    }
}
