/*
 * Callback object that does nothing, for calls needing no follow-up.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

/**
 * noop
 */
internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
