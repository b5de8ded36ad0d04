/*
 * Shared RxJava error consumer that logs the throwable's message and shows a fixed network-error
 * toast, with no retry.
 */
package com.galvalin.baodao.ui.teamplanhis

import com.orhanobut.logger.Logger
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import io.reactivex.functions.Consumer

object TeamPlanHisErrorHandler: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.d(e.localizedMessage)
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
    }
}
