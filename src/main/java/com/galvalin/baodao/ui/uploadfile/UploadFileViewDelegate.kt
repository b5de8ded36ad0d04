/*
 * Connects the upload view model to the screen. In init it subscribes to the loading state and the
 * upload percentage. It also assigns the view model's callback fields, so dialogs, added files,
 * success, session loss and the VIP-or-close choice reach the navigator or the session cache. Its
 * public methods turn screen events into single view model calls.
 */
package com.galvalin.baodao.ui.uploadfile

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import io.reactivex.functions.Consumer

class UploadFileViewDelegate(viewModel: UploadFileViewModel, val navigator: UploadFileNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    val viewModel: UploadFileViewModel
    /**
     * Left empty, so a retry from the loading view does nothing.
     */
    override fun retry() {

    }

    init {
        this.viewModel = viewModel




            // Loading state is bound to the loading view model's lifecycle, while the progress
            // stream below is bound to the upload view model's.
            viewModel.loadingState.toStream()
                    .doOnNext(Consumer { applyState(it) })
                    .bindLifecycle(loadingViewModel)
                    .subscribe()

            // When a new login is needed, only the cached session is cleared; the screen is not
            // closed.
            viewModel.reLogin = {
                CacheManager.AppSession.clear()
            }

            viewModel.percentInt.toStream()
                    .doOnNext(Consumer { navigator.updateProgress(it) })
                    .bindLifecycle(viewModel)
                    .subscribe()



        viewModel.showDialog = {dialog, tag ->
            navigator.showDialog(dialog,tag)
        }

        viewModel.addFile = {path,type ->
            navigator.addFile(path,type)
        }

        // Success finishes the screen with RESULT_OK, whereas onUploadFinished only sets the
        // result.
        viewModel.uploadSuceess = {
            navigator.finishWithResult()
        }

        viewModel.onUploadFinished = {
            navigator.setResultOk()
        }

        viewModel.goVipOrClose = {
            navigator.handleVipOrClose(it)
        }
    }

    fun addFiles(files: ArrayList<File>) {
        viewModel.addUploadedFiles(files)
    }

    fun addBaseFiles(list: ArrayList<BaseFile>) {
        viewModel.addPickedFiles(list)
    }

    fun uploadFiles() {
        viewModel.showSourceOptions()
    }

    /**
     * Only clears the view model's pending items; nothing is sent from here.
     */
    fun sendFiles() {
        viewModel.clearPending()
    }

    fun closeView() {
        navigator.finish()
    }

    /**
     * Starts uploading in the view model instead of reloading the list.
     */
    fun refreshList() {
        viewModel.startUploading()
    }

    fun addImageFiles(list: ArrayList<ImageFile>) {
        viewModel.compressImages(list)
    }

}
