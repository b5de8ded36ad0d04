/*
 * Handles a network failure of the upload that was sent with a chosen type. It shows a toast and
 * sets the view model back to idle through FileTypeSelectedHandler's task.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import io.reactivex.functions.Consumer
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 上传文件错误的 handler
 */
class UploadErrorHandler(
    val fileTypeSelectedHandler: FileTypeSelectedHandler
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        fileTypeSelectedHandler.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
    }
}
