/*
 * Connects CustomerViewModel to the screen. In init it subscribes to the view model's
 * loading-state, keyword and prompt-dialog LiveData, each tied to a lifecycle, and installs
 * callbacks that let the view model navigate, show dialogs or return a result. The public methods
 * are UI handlers that mostly hide the keyboard and forward to the view model or navigator.
 */
package com.galvalin.baodao.ui.customer.customerlist

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class CustomerViewDelegate(val viewModel: CustomerViewModel, val navigator: CustomerNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingState.toStream()
                .doOnNext(Consumer<LoadingState> { applyState(it) })
                .bindLifecycle(loadingViewModel)
                .subscribe()
        // Re-login is handled by the shared session-clearing action.
        viewModel.reLogin = CustomerViewDelegateResetAction
        // A non-empty keyword raises deleteFlag, and an empty one lowers it.
        viewModel.keyword.toStream()
                .doOnNext(Consumer<String> { viewModel.deleteFlag.postValue(it != "") })
                .bindLifecycle(viewModel)
                .subscribe()
        viewModel.promptDialog.toStream()
                .doOnNext(Consumer<PromptDialog> { navigator.activity.showPromptDialog(it) })
                .bindLifecycle(viewModel)
                .subscribe()
        // Returns the chosen item to the caller under the "bean" extra and closes this screen.
        viewModel.visitCallBack = { b ->
            val intent = Intent()
            intent.putExtra("bean", b)
            navigator.activity.setResult(Activity.RESULT_OK, intent)
            navigator.activity.finish()
        }
        viewModel.details= {
            navigator.goDetails(it)
        }
        viewModel.showDialog={ dialog,tag->
            navigator.showDialog(dialog,tag)
        }
    }


    fun selectPosition(position: Int) = viewModel.applyPageStyle(position)

    override fun retry() {

    }


    /**
     * Refresh runs first, and then the current button label picks the action: one label selects
     * all, another opens the add options with addCustomer as the handler, and any other value does
     * nothing.
     */
    fun onActionClick()=
            viewModel.run {
                refresh()
                when (addButtonText.value) {
                    "全选" -> selectAll()
                    "添加" -> showAddOptions(navigator::addCustomer)
                    else -> {
                    }
                }
            }

    fun clearSearch() {
        // deleteFlag is also set here directly, not only through the keyword stream.
        viewModel.keyword.postValue("")
        viewModel.deleteFlag.postValue(false)
    }

    fun onSaveClick() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.submitRemark()
    }

    fun onCancelEdit() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.switchBatchMode()
    }

    fun onFinishClick() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        navigator.activity.finish()
    }

    fun transferCustomers() {
        navigator.activity.transfer()
    }

    fun importAddressBooks(list: ArrayList<AddressBooks>) {
        viewModel.importAddressBooks(list)
    }

    fun filterByName( it: String) {
        viewModel.filterByKeyword(it)
    }


}
