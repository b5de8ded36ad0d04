/*
 * Holds the loading-state LiveData that SettingViewDelegate streams into applyState. Its init
 * registers this view model as an observer of the given owner's lifecycle and attaches that owner.
 */
package com.galvalin.baodao.ui.setting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class SettingViewModel(owner: LifecycleOwner, repo: SettingRepo) : BaseViewModel() {

    init {
        //注册生命周期
        owner.lifecycle.addObserver(this)

        attachLifecycleOwner(owner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

}
