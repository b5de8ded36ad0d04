/*
 * RxJava error handler that logs the throwable's localized message at debug level, then shows a
 * fixed error toast through the application context.
 */
package com.galvalin.baodao.ui.searchsum

import com.orhanobut.logger.Logger
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import io.reactivex.functions.Consumer

object ErrorToastA : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.d(it.localizedMessage)
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
    }
}
