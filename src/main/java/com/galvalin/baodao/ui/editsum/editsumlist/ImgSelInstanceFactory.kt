package com.galvalin.baodao.ui.editsum.editsumlist

import com.yuyh.library.imgsel.a_2

internal object ImgSelInstanceFactory : () -> a_2 {
    /** ImgSel instance */
    override fun invoke(): a_2 = a_2.a()
}
