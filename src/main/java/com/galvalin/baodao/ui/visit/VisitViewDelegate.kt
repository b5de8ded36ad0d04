package com.galvalin.baodao.ui.visit

import c.a.c0.f_2
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.reactive.bind

class VisitViewDelegate(
    val viewModel: VisitViewModel,
    val navigator: VisitNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingLayout
            .bind()
            .a(f_2<LoadingState> {
                render(it)
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()


        viewModel.setDismissLoading {
            CacheManager.dismissLoading()
        }
        viewModel.setRefreshAction {
            navigator.refresh()
        }
        viewModel.setOnSave {

            navigator.run {
                setResult(it)
                finishActivity()
            }

        }

        viewModel.setShowDialog { dialog, tag ->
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

    fun hideList() {
        b.g.a.f_2.c("hidelist()")
        navigator.navigateBack()
        viewModel.clearFilterResults()
    }

    fun showList() {
        navigator.navigateBack()
        viewModel.save()

    }

    override fun retry() {

    }

    fun openPicker() {
        navigator.selectPerson()
    }
}
