/*
 * Binds FolderViewModel to the screen. In its constructor it subscribes to the view model's
 * loadingState, payUrl and wxPay streams and fills the view model's callback properties with
 * lambdas that forward to FolderNavigator or its activity. Loading states live as long as the
 * loading view model, and the payment streams as long as the view model. The remaining public
 * methods are one-line forwards, each to a single view-model or navigator method.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.vincent.filepicker.filter.entity.BaseFile

class FolderViewDelegate (
        val viewModel: FolderViewModel,
        val navigator: FolderNavigator,
        loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream().doOnNext { applyState(it) }.bindLifecycle(loadingViewModel).subscribe()
        viewModel.payUrl.toStream().doOnNext { navigator.activity.payByAli(it) }.bindLifecycle(viewModel).subscribe()
        viewModel.wxPay.toStream().doOnNext { navigator.activity.payByWx(it) }.bindLifecycle(viewModel).subscribe()
        // These properties are assigned only in init, so until this delegate exists the view model
        // holds whatever values they had before.
        viewModel.showDialog = { fragment, tag -> navigator.showDialog(fragment, tag) }
        // When the view model invokes reLogin, the cached app session in CacheManager is
        // cleared.
        viewModel.reLogin = ResetAction
        viewModel.loadMoreFinish = { navigator.finishLoadMore(it) }
        viewModel.refreshFinish = { navigator.finishRefresh() }
        viewModel.resetNoMoreData = { navigator.resetLoadMore() }
        viewModel.goVipOrClose = { navigator.activity.goVipOrClose(it) }
        viewModel.preview = {
            navigator.previewFile(it)
        }
        viewModel.addFile = {
            navigator.addFile(it)
        }
    }

    /**
     * Empty, so a retry triggered through the loading base class does nothing on this screen.
     */
    override fun retry() {

    }


    fun uploadFiles(list: ArrayList<out BaseFile>) {
        viewModel.uploadImages(list)
    }

    fun moveFiles(list: java.util.ArrayList<String>) {
        viewModel.compressPhoto(list)
    }


    fun refresh() {
        viewModel.confirmDelete()
    }

    fun finishActivity() {
        navigator.close()
    }

    fun reloadData() {
    viewModel.changeFileType()
    }

    fun clearSearch() {
        viewModel.favoriteFile()
    }

    fun toggleSelectMode() {
        viewModel.checkVipAllowed()
    }

    fun sendToGroup() {
        navigator.sendToGroup()

    }

    fun sendToPerson() {
        navigator.sendToPerson()
    }

    fun observeGroupSelection() {
        // Each GroupRsp the view model passes to the lambda goes to the activity's setting call
        // through the navigator.
        viewModel.withGroup { navigator.applyGroupSetting(it) }
    }

    fun cancelUpload() {
      viewModel.shareFile()
    }

    fun selectAll() {
        viewModel.showAddOptions()
    }

    fun searchByType(type: Int) {
        navigator.searchType(type)
    }
}
