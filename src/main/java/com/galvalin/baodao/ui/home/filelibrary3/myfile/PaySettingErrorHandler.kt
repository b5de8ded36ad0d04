/*
 * Handles a failed request for the space recharge options. It shows a network-error toast and sets
 * the view model back to idle, reaching it through SpacePaySettingLoader's handler chain.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import io.reactivex.functions.Consumer
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils

/**
 *
 * 描述： 请求充值的参数出错
 */
class PaySettingErrorHandler(val spacePaySettingLoader: SpacePaySettingLoader) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        spacePaySettingLoader.uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel.loadingStatus.postValue(LoadingState.IDLE)
    }
}
