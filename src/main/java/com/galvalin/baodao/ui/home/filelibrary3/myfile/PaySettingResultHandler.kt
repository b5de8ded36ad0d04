/*
 * Handles the list of space recharge options. On status 200, the data array is parsed into
 * DatumPaySettingRsp items and shown in a payment dialog. That dialog's confirm callback is a
 * PayTypeSelectedHandler that holds this handler, which extends the chain back to the view model.
 * On any other status errorMsg is shown as a toast, and status 105 also triggers re-login.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import com.galvalin.baodao.dialog.DatumPayDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumPaySettingRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 请求充值参数结果的 handler
 */
class PaySettingResultHandler(val spacePaySettingLoader: SpacePaySettingLoader) : Consumer<String> {
    override fun accept(rspStr: String) {
        Logger.d(rspStr)
        val viewModel = spacePaySettingLoader.uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel
        // This is cleared before any branch, so every status leaves the view model idle.
        viewModel.loadingStatus.postValue(LoadingState.IDLE)
        if (JSONUtils.getInt(rspStr, "status") == 200) {
            // 显示充值空间选择的弹窗
            viewModel.showDialog(DatumPayDialog.newInstance(GsonUtil.fromJsonList(JSONUtils.getString(rspStr, "data"), DatumPaySettingRsp::class.java))
                .setOnConfirm(PayTypeSelectedHandler(this)), "pay")
        } else {
            // 有错误出现
            ToastUtils.show(Utils.getContext(), JSONUtils.getString(rspStr, "errorMsg"))
            if (JSONUtils.getInt(rspStr, "status") == 105) {
                // 用户未登录
                viewModel.reLogin()
            }
        }
    }
}
