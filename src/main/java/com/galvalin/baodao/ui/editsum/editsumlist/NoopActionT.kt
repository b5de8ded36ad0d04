/*
 * Stateless empty action usable wherever a no-argument callback is expected.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

/**
 * noop
 */
internal object NoopActionT : () -> Unit {
    override fun invoke() {}
}
