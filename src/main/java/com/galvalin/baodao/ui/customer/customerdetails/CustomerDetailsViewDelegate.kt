package com.galvalin.baodao.ui.customer.customerdetails

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.utils.lifecycle.bindLifecycle
import com.galvalin.mvvm.utils.rx.asFlowable
import com.yuyh.library.imgsel.ISNav

class CustomerDetailsViewDelegate(val viewModel: CustomerDetailsViewModel, val navigator: CustomerDetailsNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {
    }

    init {
        viewModel.loadingLayout
            .asFlowable()
            .doOnNext {
                this@CustomerDetailsViewDelegate.applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.setOnClearCache(ClearCacheAction.instance)
        viewModel.setOnRefreshCustomer { navigator.refreshDetails(it) }

        viewModel.setOnNotifyResult { navigator.setResultOk() }

        viewModel.setOnPickImage { t: ISNav, u: Any ->
            navigator.pickImage(
                t,
                u
            )
        }

        //显示dialog
        viewModel.setOnShowDialog { t: DialogFragment, u: String ->
            navigator.showDialog(
                t,
                u
            )
        }

        viewModel.setOnOpenInfo {
            navigator.openInfo(it)
        }

    }

    object ClearCacheAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        val instance = ClearCacheAction

        private fun clearCache() {
            CacheManager.clear()
        }
    }

    fun closeActivity() {
        KeyboardUtils.hideKeyboard(this.navigator.getActivity())
        navigator.getActivity().finish()
    }

    fun callPhone() {
        navigator.makeCall(viewModel.getCusRsp().details.phone)
    }

    fun reload() {
        viewModel.reloadData()
    }

    fun openEditDetails() {
        navigator.openEditCustomer()
    }

    fun refresh() {
        viewModel.refresh()
    }

    fun notifyResult() {
        navigator.setResultOk()
    }

    fun updatePath(path: String) {
        viewModel.updatePath(path)
    }

    @Suppress("UNCHECKED_CAST")
    fun openHistory() {
        navigator.getActivity().hisdaily(
            viewModel.getCusRsp().transferUsers as ArrayList<TransferUsers>,
            viewModel.getCusRsp().details.id
        )
    }


    fun sendSms() {
        navigator.sendSms(viewModel.getCusRsp().details.phone)
    }
}
