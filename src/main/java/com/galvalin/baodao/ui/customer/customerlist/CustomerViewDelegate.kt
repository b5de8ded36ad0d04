package com.galvalin.baodao.ui.customer.customerlist

import android.app.Activity
import android.content.Intent
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.rx.binding.bind
import com.galvalin.mvvm.rx.lifecycle.subWith
import io.reactivex.functions.Consumer

class CustomerViewDelegate(val viewModel: CustomerViewModel, val navigator: CustomerNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Loading state is tied to loadingViewModel's lifecycle, and the other bindings to
        // viewModel's.
        viewModel.loadingLayout.bind()
                .a(Consumer<LoadingState> { applyState(it) })
                .subWith(loadingViewModel)
                .subscribe()
        // A reset clears the shared cache.
        viewModel.resetCallback = CustomerViewDelegateResetAction
        viewModel.searchName.bind()
                .a(Consumer<String> { viewModel.deleteFlag.postValue(it != "") })
                .subWith(viewModel)
                .subscribe()
        viewModel.showPromptDialog.bind()
                .a(Consumer<PromptDialog> { navigator.activity.showPromptDialog(it) })
                .subWith(viewModel)
                .subscribe()
        // Returns the chosen item to the caller under "bean" and closes the screen.
        viewModel.visitCallback = { b ->
            val intent = Intent()
            intent.putExtra("bean", b)
            navigator.activity.setResult(Activity.RESULT_OK, intent)
            navigator.activity.finish()
        }
        viewModel.detailsCallback= {
            navigator.goDetails(it)
        }
        viewModel.showDialogCallback={ dialog,tag->
            navigator.showDialog(dialog,tag)
        }
    }


    fun selectPosition(position: Int) = viewModel.applyPageStyle(position)

    override fun retry() {

    }


    /**
     * The search is reset first. The action then depends on the current button label, and any
     * other label does nothing.
     */
    fun onActionClick()=
            viewModel.run {
                resetSearch()
                when (addButtonText.value) {
                    "全选" -> selectAll()
                    "添加" -> showAddOptions(navigator::addCustomer)
                    else -> {
                    }
                }
            }

    fun clearSearch() {
        // Both values are posted directly here, not left to the searchName binding.
        viewModel.searchName.postValue("")
        viewModel.deleteFlag.postValue(false)
    }

    fun onSaveClick() {
        // The keyboard is hidden before acting, so it doesn't stay open over the next screen or
        // state.
        KeyboardUtils.hide(navigator.activity)
        viewModel.submitRemark()
    }

    fun onCancelEdit() {
        KeyboardUtils.hide(navigator.activity)
        viewModel.toggleBatchMode()
    }

    fun onFinishClick() {
        KeyboardUtils.hide(navigator.activity)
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
