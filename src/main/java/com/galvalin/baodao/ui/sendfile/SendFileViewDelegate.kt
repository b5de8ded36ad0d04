package com.galvalin.baodao.ui.sendfile

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.mvvm.ext.lifecycle.bindLifecycle
import com.galvalin.mvvm.ext.rx.toRxStream
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import io.reactivex.functions.Consumer

class SendFileViewDelegate(
    val viewModel: SendFileViewModel,
    val navigator: SendFileNavigator, loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingLayout.toRxStream()
            .a(Consumer {
                applyState(it)
            })
            .bindLifecycle(loadingViewModel)
            .a()

        viewModel.setResetAction(ResetLoadingAction)

        viewModel.setShowDialog { dsf, tag ->
            navigator.showDialog(
                dsf,
                tag
            )
        }

        viewModel.setAddFile { from, maxnumber ->
            navigator.addFile(
                from,
                maxnumber
            )
        }
        viewModel.setSendSuccess {
            navigator.finishOk()
        }
        viewModel.setHandleResult {
            navigator.handleResult(it)
        }

        viewModel.progressInt.toRxStream()
            .a(Consumer {
                navigator.updateProgress(it)
            })
            .bindLifecycle(viewModel)
            .a()


    }

    fun refresh() {
        viewModel.showAddFileDialog()
    }

    object ResetLoadingAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        private fun clearCache() {
            CacheManager.clearCache()
        }
    }

    fun goChoosePerson() {
        navigator.choosePerson(viewModel.actionCase.toUserIds)
    }

    fun goBack() {
        navigator.finish()
    }

    fun addBaseFiles(filesList: ArrayList<BaseFile>) {
        viewModel.addFilesFromPicker(filesList)
    }

    override fun retry() {

    }

    fun reload() {
        viewModel.startUpload()
    }

    fun addFiles(fileList: java.util.ArrayList<File>) {
        viewModel.addFiles(fileList)
    }

    fun addImages(publicPath: ArrayList<ImageFile>) {
        viewModel.addImages(publicPath)
    }

    fun sendFiles(checkAll: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        viewModel.setRecipients(checkAll, ids, names)
    }
}
