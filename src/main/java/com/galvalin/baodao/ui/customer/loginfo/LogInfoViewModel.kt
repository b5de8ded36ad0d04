/*
 * Holds a Daily value and a loading-state LiveData. In init it registers itself as an observer of
 * the given owner's lifecycle, so its onCreate override gets called.
 */
package com.galvalin.baodao.ui.customer.loginfo

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class LogInfoViewModel(
    lifecycleOwner: LifecycleOwner,
    repo: LogInfoRepository,
    val daily: Daily
) : BaseViewModel() {

    /**
     * Starts with no value, and nothing in this class posts to it, so any updates must come from
     * outside callers.
     */
    val loadingStatus = MutableLiveData<LoadingState>()

    fun setShowDialogListener(showDialog: (DialogFragment, String) -> Unit) {
        // 回调不被保存
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)//这边设置了才会监听  不设置onCreate不会回调
        /**
         * 关联自己
         */
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }
}
