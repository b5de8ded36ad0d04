/*
 * Called with the recharge option and pay type chosen in the payment dialog. It requests a
 * recharge order for that option's id and observes the result on the main thread, bound to the
 * view model's lifecycle. PayOrderResultHandler gets payType so it can choose the right parser,
 * and PayOrderErrorHandler handles failures.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.ui.home.filelibrary.instans.DatumPaySettingRsp
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 描述： 支付方式选择的 handler
 */
class PayTypeSelectedHandler(
    val paySettingResultHandler: PaySettingResultHandler
) : (DatumPaySettingRsp, String) -> Unit {
    override fun invoke(paySetting: DatumPaySettingRsp, payType: String) {
        startRecharge(paySetting, payType)
    }

    private fun startRecharge(paySetting: DatumPaySettingRsp, payType: String) {
        val viewModel = paySettingResultHandler.spacePaySettingLoader.uploadResultHandler.fileTypeSelectedHandler.uploadTask.viewModel
        viewModel.repo.rechargeTeamLib("", paySetting.id, payType)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(viewModel)
            .subscribe(
                PayOrderResultHandler(this, payType),
                PayOrderErrorHandler(this)
            )
    }
}
