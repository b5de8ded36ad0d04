package com.galvalin.baodao.ui.filepreview

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.binding.bind
import com.galvalin.mvvm.ext.lifecycle.subVm

class FilePreviewViewDelegate(
    private val viewModel: FilePreviewViewModel,
    val navigator: FilePreviewNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(
    loadingViewModel
) {
    init {
        viewModel.loadingLayout
            .bind()
            .a {
                applyState(it)
            }
            .subVm(loadingViewModel)
            .a()


        viewModel.setActionCallback(DefaultActionCallback)

        viewModel.setDialogCallback{
            dialog, tag -> navigator.showDialog(dialog, tag)
        }
    }

    fun finishPage(){
        navigator.finishActivity()
    }

    override fun retry() {
    }


}
