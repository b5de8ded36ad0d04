/*
 * An RxJava error consumer that swallows every Throwable, including null, with no effect.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import io.reactivex.functions.Consumer

/**
 *
 * 描述： 忽略的错误
 */
object IgnoreErrorConsumer : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        // 忽略错误，不需要处理
    }
}
