/*
 * Handles a network failure of the upload that was sent without a file type. It shows a toast and
 * sets the task's view model back to idle.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import io.reactivex.functions.Consumer
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 不确定文件类型上传文件出现错误的 handler
 */
class PendingUploadErrorHandler(
    val pendingUploadTask: PendingUploadTask
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        // 关闭加载动画
        pendingUploadTask.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
    }
}
