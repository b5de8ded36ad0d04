package com.galvalin.baodao.ui.editdatum

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.stream.toStream

class EditDatumViewDelegate(viewModel: EditDatumViewModel, val navigator: EditDatumNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {


    val viewModel = viewModel

    /**
     * Applies each loading-layout state to the view until loadingViewModel's lifecycle ends.
     */
    init {
        viewModel.loadingLayout
            .toStream()
            .a {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .a()
    }

    /**
     * Routes the view model's callbacks to the navigator. A retry from the view model marks the
     * result as OK.
     */
    init {
        viewModel.setResetAction { CacheManager.AppSession.reset() }
        viewModel.setShowDialog { dialog, tag -> navigator.showDialog(dialog, tag) }
        viewModel.setEditing {
            navigator.setLoading(it)
        }
        viewModel.setOnRetry {
            navigator.setResultOk()
        }
    }

    fun goBack() {
        navigator.finish()
    }

    override fun retry() {}

}
