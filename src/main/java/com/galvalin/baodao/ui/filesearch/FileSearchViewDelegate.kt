/*
 * Binds FileSearchViewModel to the screen. At construction it subscribes to the view model's
 * loadingState and passes each value to applyState, with the subscription bound through
 * bindLifecycle to loadingViewModel. It also assigns the view model's callback properties so they
 * go through FileSearchNavigator or straight to the activity. Its public methods are entry points
 * for UI actions and forward to either the view model or the navigator.
 */
package com.galvalin.baodao.ui.filesearch

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class FileSearchViewDelegate(
    val viewModel: FileSearchViewModel,
    val navigator: FileSearchNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {


    init {
        // Mirror the view model's loading state in the loading layout
        viewModel.loadingState
            .toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // The callbacks are assigned only here in init, so the view model's routing to the
        // navigator depends on this delegate having been constructed.
        viewModel.apply {
            showDialog = { dialog, tag ->
                navigator.showDialog(dialog, tag)
            }
            // reLogin only clears the session cache through ClearCacheAction and starts no
            // navigation of its own.
            reLogin = ClearCacheAction
            loadMoreFinish = {
                navigator.finishLoadMore(it)
            }
            refreshFinish = {
                navigator.finishRefresh()
            }
            // After a refresh, the no-more-data state on the activity is reset so that loading
            // more can run again.
            refreshAction = {
                navigator.resetLoadMore()
            }
            preview = {
                navigator.preview(it)
            }
            goVipOrClose = {
                navigator.activity.goVipOrClose(it)
            }
        }
    }

    override fun retry() {

    }

    fun finishScreen() {
        navigator.finishActivity()
    }

    fun changeFileType() {
        viewModel.changeFileType()
    }

    fun deleteFile() {
        viewModel.deleteFile()
    }

    fun collectFile() {
        viewModel.collectFile()
    }

    fun shareFile() {
        viewModel.shareFile()
    }

    fun checkVip() {
        viewModel.checkVip()
    }

    fun sendForPerson() {
        navigator.sendToPerson()
    }

    fun sendForGroup() {
        navigator.activity.sendForGroup()
    }
}
