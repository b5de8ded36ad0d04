/*
 * Handles the reply to an upload that was sent with a chosen file type. Loading is cleared first,
 * and then the status decides what happens. Status 200 shows a success toast and refreshes the
 * files, and 105 triggers re-login. Status 130 shows errorMsg in a prompt whose OK button starts a
 * SpacePaySettingLoader holding this handler. Any other status shows errorMsg in a plain prompt.
 * The loader and every pay handler after it reach the view model back through this handler's
 * fileTypeSelectedHandler.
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
 * 描述： 处理上传文件结果的handler
 */
class UploadResultHandler(
    val fileTypeSelectedHandler: FileTypeSelectedHandler,
) : Consumer<String> {
    override fun accept(rspStr: String) {
        Logger.d(rspStr)
        fileTypeSelectedHandler.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
        if (JSONUtils.getInt(rspStr, "status") == 200) {
            // 上传文件成功
            ToastUtils.show(Utils.getContext(), "上传成功")
            // 刷新文件数据
            fileTypeSelectedHandler.uploadTask.viewModel.refresh()
        } else if (JSONUtils.getInt(rspStr, "status") == 105) {
            // 用户未登录
            fileTypeSelectedHandler.uploadTask.viewModel.reLogin()
        } else if (JSONUtils.getInt(rspStr, "status") == 130) {
            // 提示错误，确定后请求充值空间的参数
            fileTypeSelectedHandler.uploadTask.viewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(rspStr, "errorMsg"), "确定")
                .setOnOkCallback(SpacePaySettingLoader(this)), "err")
        } else {
            // 其他错误
            fileTypeSelectedHandler.uploadTask.viewModel.showDialog(PromptDialog.newInstance(JSONUtils.getString(rspStr, "errorMsg"), "确定"), "err")
        }
    }
}
