package com.galvalin.baodao.ui.editsum.editsumlist

import com.yuyh.library.imgsel.c.a_2

/**
 * Each call builds a new config with one flag set.
 */
internal object ImgSelConfigFactory : () -> a_2 {
    override fun invoke(): a_2 {
        val builder = a_2.a_3()
        builder.a(false)
        return builder.a()
    }
}
