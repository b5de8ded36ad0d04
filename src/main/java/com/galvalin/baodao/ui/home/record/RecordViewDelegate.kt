package com.galvalin.baodao.ui.home.record

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel

/**
 * Wires the record tab's view model to its navigator; the header's two buttons reload the tab and
 * open the tab editor.
 */
class RecordViewDelegate(
    val viewModel: RecordViewModel,
    val recordNavigator: RecordNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.showPages = {
            recordNavigator.showPages(it)
        }
        viewModel.selectPage = {
            recordNavigator.selectPage(it)
        }
        viewModel.showDialog = { dialog, tag ->
            recordNavigator.showDialog(dialog, tag)
        }
    }

    fun refresh() {
        viewModel.loadMenu()
        viewModel.loadWaitReadCount()
    }

    fun goBack() {
        viewModel.editMenu()
    }

    override fun retry() {
    }
}
