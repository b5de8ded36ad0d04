/*
 * Connects the customer details view model to the screen. The init block turns the view model's
 * loading state into loading-view updates and fills the view model's callback fields with calls on
 * the navigator. The public methods are actions that forward to the view model or the navigator.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.yuyh.library.imgsel.ISNav

class CustomerDetailsViewDelegate(val viewModel: CustomerDetailsViewModel, val navigator: CustomerDetailsNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    override fun retry() {
    }

    init {
        // Each loading state is applied to the loading views through applyState, and bindLifecycle
        // ties the subscription to loadingViewModel.
        viewModel.loadingState
            .toStream()
            .doOnNext {
                this@CustomerDetailsViewDelegate.applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // A reLogin request clears the cached app session through ClearCacheAction. A reloaded
        // Customer goes to the activity's refresh, and refreshList only sets the activity's result
        // to OK.
        viewModel.reLogin = ClearCacheAction.instance
        viewModel.customerListener = { navigator.refreshDetails(it) }

        viewModel.refreshList = { navigator.setResultOk() }

        viewModel.checkPic = { t: ISNav, u: Any ->
            navigator.pickImage(
                t,
                u
            )
        }

        //显示dialog
        viewModel.showDialog = { t: DialogFragment, u: String ->
            navigator.showDialog(
                t,
                u
            )
        }

        viewModel.lookInfo = {
            navigator.openInfo(it)
        }

    }

    /**
     * Stateless callback shared by every delegate; instance is the object itself.
     */
    object ClearCacheAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        val instance = ClearCacheAction

        private fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }

    fun closeActivity() {
        KeyboardUtils.hideKeyboard(this.navigator.getActivity())
        navigator.getActivity().finish()
    }

    fun callPhone() {
        // The phone is read straight from viewModel.cus.details, so details must be loaded first;
        // sendSms has the same need.
        navigator.makeCall(viewModel.cus.details.phone)
    }

    fun reload() {
        viewModel.loadCustomerInfo()
    }

    fun openEditDetails() {
        navigator.openEditCustomer()
    }

    fun refresh() {
        viewModel.refreshHeaderView()
    }

    fun notifyResult() {
        navigator.setResultOk()
    }

    /**
     * Starts the head image upload for a path returned by the camera or the image list.
     */
    fun updatePath(path: String) {
        viewModel.uploadHeadImage(path)
    }

    /**
     * transferUsers must be an ArrayList at run time, or the unchecked cast throws
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    fun openHistory() {
        navigator.getActivity().hisdaily(
            viewModel.cus.transferUsers as ArrayList<TransferUsers>,
            viewModel.cus.details.id
        )
    }


    fun sendSms() {
        navigator.sendSms(viewModel.cus.details.phone)
    }
}
