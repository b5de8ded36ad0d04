package com.galvalin.baodao.ui.editcasetype

import androidx.fragment.app.DialogFragment

import io.reactivex.functions.Consumer

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.observable.bindObservable

class EditcasetypeViewDelegate(val viewModel: EditcasetypeViewModel,
                               val navigator: EditcasetypeNavigator,
                               loadingViewModel: CommonLoadingViewModel)
    : BaseLoadingViewDelegate(loadingViewModel) {

    /**
     * Routes view-model events to the navigator; loading-state updates are tied to
     * loadingViewModel's lifecycle.
     */
    init {
        viewModel.loadingLayout
                .bindObservable()
                .a(Consumer {
                    updateLoadingState(it)
                })
                .bindLifecycle(loadingViewModel)
                .a()

        // Dismissal goes through CacheManager, not through updateLoadingState.
        viewModel.setDismissLoading {
            CacheManager.dismissLoading()
        }

        viewModel.setShowDialog(object : (dialog: DialogFragment, tag: String) -> Unit{
            override fun invoke(dialog: DialogFragment, tag: String) {
                navigator.showDialog(dialog, tag)
            }
        })

        // The focus flag drives the navigator's loading state, not a view's focus.
        viewModel.setFocus(object : (setFocus: Boolean) -> Unit{
            override fun invoke(setFocus: Boolean) {
                navigator.setLoading(setFocus)
            }
        })

        // A successful edit marks the activity result as OK for the caller.
        viewModel.setEditSuccess(object : ()->Unit{
            override fun invoke() {
                navigator.setResultOk()
            }
        })
    }

    override fun retry() {
    }

    fun goBack() {
        navigator.finish()
    }
}
