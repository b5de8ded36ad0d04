/*
 * Each invocation builds a fresh DatumQueryDTO, so no instance is shared between callers.
 */
package com.galvalin.baodao.ui.folder

import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO

object DefaultDatumQueryFactory: () -> DatumQueryDTO {
    override fun invoke(): DatumQueryDTO {
        return DatumQueryDTO("")
    }
}
