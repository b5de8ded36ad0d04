/*
 * Handles the reply to the upload that was sent without a file type. Loading is cleared first for
 * every status. Status 200 shows a success toast, sets the shared uploading flag to false and
 * refreshes the file data. Status 105 triggers re-login, and any other status shows errorMsg in a
 * prompt dialog. Note that the status is parsed from the raw string again for each comparison it
 * reaches.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 请求不确定文件类型上传的结果
 */
class PendingUploadResultHandler(
    val pendingUploadTask: PendingUploadTask
) : Consumer<String> {

    override fun accept(rspStr: String) {
        Logger.d(rspStr)
        // 关闭加载页面
        pendingUploadTask.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
        if (JSONUtils.getInt(rspStr, "status") == 200) {
            // 文件上传成功
            ToastUtils.show(Utils.getContext(), "上传成功")
            // 标志文件上传任务完毕
            pendingUploadTask.uploadTask.uploading.element = false
            // 更新完毕之后，刷新文件数据
            pendingUploadTask.uploadTask.viewModel.refresh()
        } else if (JSONUtils.getInt(rspStr, "status") == 105) {
            // 用户没有登录的情况
            pendingUploadTask.uploadTask.viewModel.reLogin()
        } else {
            // 其他错误
            pendingUploadTask.uploadTask.viewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(rspStr, "errorMsg"), "确定"), "err")
        }
    }

}
