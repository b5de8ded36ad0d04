/*
 * A stateless no-op callback for any slot that expects a () -> Unit.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

/**
 *
 * 描述： 空的事件
 */
object CloseAction : () -> Unit {
    override fun invoke() {
        // 什么都不需要处理
    }
}
