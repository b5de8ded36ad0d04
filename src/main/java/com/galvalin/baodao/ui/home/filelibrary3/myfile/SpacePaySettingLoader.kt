/*
 * Runs as the OK callback of the status-130 prompt shown by UploadResultHandler. It fetches the
 * space recharge options on the main thread, bound to the view model's lifecycle. Results go to
 * PaySettingResultHandler and failures go to PaySettingErrorHandler.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 描述： 请求空间充值的参数
 */
class SpacePaySettingLoader(
    val uploadResultHandler: UploadResultHandler
) : () -> Unit {
    override fun invoke() {
        loadSpacePaySetting()
    }

    private fun loadSpacePaySetting() {
        uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel.repo.getSpacePaySetting()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel)
            .subscribe(
                PaySettingResultHandler(this),
                PaySettingErrorHandler(this)
            )
    }
}
