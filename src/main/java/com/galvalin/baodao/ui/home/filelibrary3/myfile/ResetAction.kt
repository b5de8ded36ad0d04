/*
 * A stateless no-op callback; invoking it has no effect.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

/**
 * 描述： 空的事件
 */
object ResetAction : () -> Unit {
    override fun invoke() {
        // 什么事情都不要处理
    }
}
