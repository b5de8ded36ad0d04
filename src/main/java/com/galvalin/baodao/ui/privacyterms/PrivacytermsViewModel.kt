/*
 * Owns the loading-layout state for the privacy-terms screen and observes the owner's lifecycle
 * from the moment it is constructed.
 */
package com.galvalin.baodao.ui.privacyterms

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class PrivacytermsViewModel(lifecycleOwner: LifecycleOwner, repo: PrivacytermsRepo) : BaseViewModel() {
    /**
     * Starts with no value, and this class never sets one, so the delegate's subscription only
     * sees states posted from elsewhere.
     */
    private val loadingLayoutState: MutableLiveData<LoadingState> = MutableLiveData()
    fun getLoadingLayoutState() = loadingLayoutState

    init {
        // This registration is what makes the lifecycle call onCreate on this view model.
        lifecycleOwner.lifecycle.addObserver(this)
        // 全局错误处理
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

}
