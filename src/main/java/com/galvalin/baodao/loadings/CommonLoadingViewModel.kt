/*
 * Keeps the loading state in LiveData and attaches to the given lifecycle owner on construction.
 */
package com.galvalin.baodao.loadings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class CommonLoadingViewModel(lifecycleOwner: LifecycleOwner) : BaseViewModel(),LoadingStateOwner {

    init {
        attachLifecycleOwner(lifecycleOwner)
    }

    private val stateLiveData = MutableLiveData<LoadingState>()

    fun setLoadingState(state: LoadingState) {
        // Works from any thread; the value reaches observers later on the main thread, and rapid
        // posts may collapse to the last one.
        stateLiveData.postValue(state)
    }

    override val loadingState: MutableLiveData<LoadingState>
        get() = stateLiveData

    override fun retry() {

    }
}
