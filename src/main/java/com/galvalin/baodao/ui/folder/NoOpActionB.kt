/*
 * Callable as a no-argument function; invoking it has no effect.
 */
package com.galvalin.baodao.ui.folder

object NoOpActionB: () -> Unit {
    override fun invoke() {
        runAction()
    }

    private fun runAction() {
    }
}
