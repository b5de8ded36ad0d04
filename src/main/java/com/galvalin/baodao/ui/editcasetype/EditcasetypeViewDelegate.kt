/*
 * Wires the view model to the screen: loading states stream into the loading views, and the
 * model's callback slots are filled so session, dialog, keyboard and success events reach the
 * session cache or the navigator.
 */
package com.galvalin.baodao.ui.editcasetype

import androidx.fragment.app.DialogFragment

import io.reactivex.functions.Consumer

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditcasetypeViewDelegate(val viewModel: EditcasetypeViewModel,
                               val navigator: EditcasetypeNavigator,
                               loadingViewModel: CommonLoadingViewModel)
    : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loading
                .toStream()
                .doOnNext(Consumer {
                    applyState(it)
                })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        // An expired session (status 105) goes through CacheManager.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        // Dialogs are shown by the navigator under the tag the model supplies.
        viewModel.showDialog = (object : (DialogFragment, String) -> Unit{
            override fun invoke(dialog: DialogFragment, tag: String) {
                navigator.showDialog(dialog, tag)
            }
        })

        // The flag shows or hides the soft keyboard through the navigator.
        viewModel.showKeyboard = (object : (Boolean) -> Unit{
            override fun invoke(setFocus: Boolean) {
                navigator.setKeyboardShown(setFocus)
            }
        })

        // Success is reported by setting an OK result through the navigator.
        viewModel.editSuccess = (object : ()->Unit{
            override fun invoke() {
                navigator.setResultOk()
            }
        })
    }

    override fun retry() {
    }

    /**
     * Leaving is delegated to the navigator's finish.
     */
    fun goBack() {
        navigator.finish()
    }
}
