/*
 * Bridges the view model and the activity. Its init subscribes to the view model's loading-state
 * and dialog streams and installs lambdas (reLogin, refresh, saveSuccess, checkPic) so the view
 * model can act on the screen without holding the activity. The public methods serve as
 * layout-bound handlers. Most hide the soft keyboard first and then forward to a single view-model
 * call.
 */
package com.galvalin.baodao.ui.customer.addcustomer

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.yuyh.library.imgsel.ISNav
import io.reactivex.functions.Consumer

class AddCustomerViewDelegate(private val viewModel: AddCustomerViewModel, val navigator: ActivityNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {


    init {
        // Each loading state goes to applyState; the stream is tied to the loading view model's
        // lifecycle.
        viewModel.loadingState
                .toStream()
                .doOnNext(Consumer<LoadingState> {
                    applyState(it)
                })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        viewModel.reLogin = {
           CacheManager.AppSession.clear()
        }

        // Dialogs emitted by the view model are shown by the activity under the tag "dialog".
        viewModel.dialogLiveData
                .toStream()
                .doOnNext(Consumer<DialogFragment> {
                    navigator.activity.showPop(it)
                })
                .bindLifecycle(viewModel)
                .subscribe()


        viewModel.refresh = {
            navigator.activity.refreshCus()
        }

        viewModel.saveSuccess = {
            navigator.activity.setResult(Activity.RESULT_OK)
            finishActivity()
        }

        // The activity owns permission requests and picker launches, so the view model's request
        // is handed to it.
        viewModel.checkPic = { imagSelected: ISNav, config: Any ->
            navigator.activity.checkPic(imagSelected, config)
        }

    }


    fun setMode(mode: Int) {
        viewModel.applyColorTag(mode)
    }


    fun loadData() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.applyRemarkAndRefresh()
    }

    fun reload() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.resetSelection()
    }

    fun finishActivity() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        navigator.activity.finish()
    }

    fun save() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        // Opens the birthday picker; submission goes through submit instead.
        viewModel.openBirthdayPicker()

    }

    fun pickImage() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showRoleDialog()
    }

    fun delete() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showPicDialog()
    }

    fun showSearch() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showSexDialog()
    }

    fun submit() {
        KeyboardUtils.hideKeyboard(navigator.activity)
        // The only handler here that validates and submits the form.
        viewModel.validateAndSubmit()
    }

    fun clearState() {
        // Hides progress without touching the keyboard.
        viewModel.hideProgress()
    }

    fun addImage(imagePath: String) {
        // Called from onActivityResult with the picked or captured image path.
        viewModel.onImagePicked(imagePath)
    }

    fun getViewModel(): AddCustomerViewModel = viewModel

    override fun retry() {

    }


}
