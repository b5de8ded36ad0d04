package com.galvalin.baodao.ui.teamplanhis

import b.g.a.f
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import io.reactivex.functions.Consumer

/**
 * Shared failure handler: logs the message and shows a fixed network-error toast.
 */
object TeamPlanHisErrorHandler: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        f.c(e.localizedMessage)
        ToastUtils.showToast(Utils.getContext(), "网络连接异常，请稍后再试")
    }
}
