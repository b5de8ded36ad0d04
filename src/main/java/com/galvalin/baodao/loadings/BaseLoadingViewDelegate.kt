/*
 * View delegate base that exposes and updates the loading state held by the CommonLoadingViewModel
 * it is given, and forwards retry to it.
 */
package com.galvalin.baodao.loadings

import androidx.lifecycle.MutableLiveData

import com.galvalin.mvvm.base.viewdelegate.BaseViewDelegate

abstract class BaseLoadingViewDelegate(private val loadingViewModel: CommonLoadingViewModel) : BaseViewDelegate(), LoadingStateOwner {
    override val loadingState: MutableLiveData<LoadingState>
        get() = loadingViewModel.loadingState

    override fun retry() {
        loadingViewModel.retry()
    }

    fun applyState(state: LoadingState) {
        loadingViewModel.setLoadingState(state)
    }


}
