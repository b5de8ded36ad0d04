/*
 * Do-nothing function object for callers that must supply an action.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

/**
 * noop
 */
internal object NoopActionR : () -> Unit {
    override fun invoke() {}
}
