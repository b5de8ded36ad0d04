/*
 * Builds a new four-column GridLayoutManager on each call, using the context Utils.getContext
 * returns.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import androidx.recyclerview.widget.GridLayoutManager
import com.galvalin.baodao.utils.Utils

internal object GridLayoutFactory : () -> GridLayoutManager {
    override fun invoke() = GridLayoutManager(Utils.getContext(), 4)
}
