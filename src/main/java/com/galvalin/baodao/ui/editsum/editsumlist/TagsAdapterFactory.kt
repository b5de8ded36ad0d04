/*
 * Supplies a new TagsAdapter on each invoke, so callers never share one.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.galvalin.baodao.ui.editsum.TagsAdapter

internal object TagsAdapterFactory : () -> TagsAdapter {
    override fun invoke() = TagsAdapter()
}
