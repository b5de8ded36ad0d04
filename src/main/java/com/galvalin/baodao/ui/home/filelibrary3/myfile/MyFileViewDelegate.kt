/*
 * Connects MyFileViewModel's outputs to the screen when the delegate is constructed. Loading
 * status events go to the base loading delegate, and two LiveData streams start Alipay and WeChat
 * payment through the navigator's fragment. Function properties on the view model are assigned
 * lambdas that forward each event to a navigator or session call. Stream subscriptions are bound
 * to a lifecycle so they end with it. The two submit methods hand picked images or files straight
 * to the view model for upload.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.vincent.filepicker.filter.entity.BaseFile

class MyFileViewDelegate(val
                         viewModel: MyFileViewModel,
                         private val navigator: MyFileNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        //订阅加载状态事件
        viewModel.loadingStatus.toStream()
                .doOnNext {
                    // Each emitted status goes to the base class's applyState; this subscription
                    // ends with loadingViewModel's lifecycle.
                    applyState(it)
                }.bindLifecycle(loadingViewModel)
                .subscribe()


        // A re-login request only clears the cached app session here.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        viewModel.goVipOrClose = {
            navigator.flFragment.openVip(it)
        }

        // Both payment streams are bound to viewModel's lifecycle, not loadingViewModel's.
        viewModel.messageLiveData.toStream()
                .doOnNext {
                    navigator.flFragment.startAlipayPay(it)
                }.bindLifecycle(viewModel)
                .subscribe()


        viewModel.payLiveData.toStream()
                .doOnNext {
                    navigator.flFragment.startWechatPay(it)
                }.bindLifecycle(viewModel)
                .subscribe()

        //显示dialog
        viewModel.showDialog = { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }

        //加载完成 改变UI状态
        viewModel.loadMoreFinish = {
            navigator.setLoading(it)
        }

        //弹出选择文件夹
        viewModel.refreshFinish = {
            navigator.refreshList()
        }

        viewModel.resetNoMoreData = {
            navigator.showFolderPicker()
        }

        //查看文件记录
        viewModel.goFileRecord = {
            navigator.finishRefresh()
        }

        //预览文件
        viewModel.preview = {
            navigator.openFile(it)
        }

        viewModel.clickDicOrFile = {
            navigator.openFolder(it)
        }

        // The id and type the view model reports are passed unchanged to showMoveDialog.
        viewModel.checkDicOrFile = { id, type ->
            navigator.showMoveDialog(id, type)
        }

        viewModel.cancelFileMenu = {
            navigator.finishLoadMore()
        }

        viewModel.addFile = {
            navigator.showMessage(it)
        }
    }

    override fun retry() {

    }

    //图片集合上传
    fun submitPaths(paths : ArrayList<String>) {
        // Paths are compressed and uploaded by the view model; this delegate adds no checks.
        viewModel.compressAndUpload(paths)
    }

    fun submitFiles(fileList: ArrayList<out BaseFile>) {
        viewModel.uploadFiles(fileList)
    }

}
