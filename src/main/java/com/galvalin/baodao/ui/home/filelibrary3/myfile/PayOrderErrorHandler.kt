/*
 * Handles a failed pay-order request. It shows a network-error toast and sets the view model back
 * to idle, reaching it through the handler chain that leads back to the UploadTask.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import io.reactivex.functions.Consumer
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 支付订单出错
 */
class PayOrderErrorHandler(val payTypeSelectedHandler: PayTypeSelectedHandler) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        payTypeSelectedHandler.paySettingResultHandler.spacePaySettingLoader.uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
    }
}
