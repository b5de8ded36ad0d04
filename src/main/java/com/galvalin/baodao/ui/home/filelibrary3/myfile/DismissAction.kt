package com.galvalin.baodao.ui.home.filelibrary3.myfile

/**
 *
 * 描述： 空的事件
 * 什么都不用做
 */
object DismissAction : () -> Unit {
    /**
     * Does nothing, so it can fill any () -> Unit callback without changing state.
     */
    override fun invoke() {
        // 什么都不处理
    }
}
