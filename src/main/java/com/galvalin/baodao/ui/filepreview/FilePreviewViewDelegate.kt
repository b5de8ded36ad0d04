/*
 * Links the preview view model to the loading UI and the navigator. Each loading state the view
 * model emits is applied to the loading view while the loading view model's lifecycle lasts. A
 * re-login request clears the app session, and dialogs from the view model are shown through the
 * navigator.
 */
package com.galvalin.baodao.ui.filepreview

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class FilePreviewViewDelegate(
    private val viewModel: FilePreviewViewModel,
    val navigator: FilePreviewNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(
    loadingViewModel
) {
    init {
        viewModel.loadings
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()


        viewModel.reLogin = DefaultActionCallback

        viewModel.setDialogCallback{
            dialog, tag -> navigator.showDialog(dialog, tag)
        }
    }

    fun finishPage(){
        navigator.finishActivity()
    }

    /**
     * Retrying does nothing on this page.
     */
    override fun retry() {
    }


}
