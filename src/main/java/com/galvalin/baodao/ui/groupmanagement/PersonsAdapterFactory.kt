/*
 * Builds a fresh PersonsAdapter on each call, so it works as a lazy initializer.
 */
package com.galvalin.baodao.ui.groupmanagement

object PersonsAdapterFactory : () -> PersonsAdapter {
    override fun invoke(): PersonsAdapter {
        return PersonsAdapter()
    }
}
