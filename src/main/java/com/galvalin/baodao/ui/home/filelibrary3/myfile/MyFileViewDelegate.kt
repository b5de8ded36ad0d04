package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.LifecycleSubscriber
import com.galvalin.mvvm.ext.binding.ObservableBinder
import com.vincent.filepicker.filter.entity.BaseFile

/**
 * All wiring runs once in init, routing view-model callbacks and streams to the navigator and
 * loading layout.
 */
class MyFileViewDelegate(private val
                         viewModel: MyFileViewModel,
                         private val navigator: MyFileNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        //订阅加载状态事件
        LifecycleSubscriber.bind(ObservableBinder.bind(viewModel.loadingLayout)
                .doOnNext {
                    // This stream is bound to loadingViewModel, while the payment streams below
                    // are bound to viewModel.
                    applyState(it)
                }, loadingViewModel)
                .subscribe()


        viewModel.setClearLoadings {
            CacheManager.AppSession.clear()
        }

        viewModel.setGoVipOrClose {
            navigator.getFragment().openVip(it)
        }

        LifecycleSubscriber.bind(ObservableBinder.bind(viewModel.alipay)
                .doOnNext {
                    // Payment events go to the hosting fragment, so a fragment must be available
                    // whenever these streams emit.
                    navigator.getFragment().payByAli(it)
                }, viewModel)
                .subscribe()


        LifecycleSubscriber.bind(ObservableBinder.bind(viewModel.wxpay)
                .doOnNext {
                    navigator.getFragment().payByWx(it)
                }, viewModel)
                .subscribe()

        //显示dialog
        viewModel.setShowDialog { t1, t2 ->
            navigator.showDialog(t1, t2)
        }

        //加载完成 改变UI状态
        viewModel.setLoadMoreFinish {
            navigator.setLoading(it)
        }

        //弹出选择文件夹
        viewModel.setRefreshFinish{
            navigator.showFolderPicker()
        }

        viewModel.setResetNoMoreData {
            navigator.showMoveDialog()
        }

        //查看文件记录
        viewModel.setGoFileRecord {
            navigator.refreshList()
        }

        //预览文件
        viewModel.setPreview {
            navigator.openFile(it)
        }

        viewModel.setClickDicOrFile {
            navigator.openDatum(it)
        }

        viewModel.setCheckDicOrFile { t1, t3 ->
            navigator.openFolder(t1, t3)
        }

        viewModel.setCancelFileMenu {
            navigator.goBack()
        }

        viewModel.setAddFile {
            navigator.showMessage(it)
        }
    }

    override fun retry() {

    }

    fun getViewModel(): MyFileViewModel {
        return viewModel
    }

    //图片集合上传
    fun submitPaths(paths : ArrayList<String>) {
        // Picture paths and picked files take separate view-model paths.
        viewModel.compressAndUpload(paths)
    }

    fun submitFiles(fileList: ArrayList<BaseFile>) {
        viewModel.uploadFiles(fileList)
    }

}
