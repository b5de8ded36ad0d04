/*
 * Connects the send-file view model to the screen. At construction it subscribes to the loading
 * state and upload percent, and it installs callbacks on the view model that route dialogs, file
 * adding, success and VIP results to the navigator. The remaining methods forward layout events
 * and activity results from the screen to the view model.
 */
package com.galvalin.baodao.ui.sendfile

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile

class SendFileViewDelegate(
    val viewModel: SendFileViewModel,
    val navigator: SendFileNavigator, loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // Loading-state changes drive the shared loading UI; this subscription follows the loading
        // model's lifecycle.
        viewModel.loadingState.toStream()
            .doOnNext {
                applyState(it)
            }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        // When the view model asks for a re-login, the app session cache is cleared.
        viewModel.reLogin = ResetLoadingAction

        viewModel.showDialog = { dsf, tag ->
            navigator.showDialog(
                dsf,
                tag
            )
        }

        viewModel.addFile = { from, maxnumber ->
            navigator.addFile(
                from,
                maxnumber
            )
        }
        viewModel.sendSuceess = {
            navigator.finishOk()
        }
        viewModel.goVipOrClose = {
            navigator.handleResult(it)
        }

        // Each emitted percent moves the progress bar; this subscription is tied to the view
        // model's lifecycle rather than the loading model's.
        viewModel.percent.toStream()
            .doOnNext {
                navigator.updateProgress(it)
            }
            .bindLifecycle(viewModel)
            .subscribe()


    }

    fun refresh() {
        viewModel.showAddFileDialog()
    }

    /**
     * Implements the no-argument function type, so this object can be assigned directly as the
     * view model's reLogin callback.
     */
    object ResetLoadingAction : () -> Unit {
        override fun invoke() {
            clearCache()
        }

        private fun clearCache() {
            CacheManager.AppSession.clear()
        }
    }

    fun goChoosePerson() {
        navigator.choosePerson(viewModel.actionCaseDTO.toUserIds)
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

    /**
     * The all-selected flag and the parallel id and name lists come straight from the person
     * chooser's result.
     */
    fun sendFiles(checkAll: Boolean, ids: ArrayList<String>, names: ArrayList<String>) {
        viewModel.setRecipients(checkAll, ids, names)
    }
}
