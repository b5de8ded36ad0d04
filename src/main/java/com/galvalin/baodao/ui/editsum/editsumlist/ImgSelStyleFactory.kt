package com.galvalin.baodao.ui.editsum.editsumlist

import android.graphics.Color
import com.yuyh.library.imgsel.c.b_2.a_2

internal object ImgSelStyleFactory : () -> a_2 {
    override fun invoke(): a_2 {
        // Setters mutate one instance; the trailing this returns it.
        return a_2().run {
            a(true)
            c(false)
            b(Color.parseColor("#000000"))
            c(Color.parseColor("#ffffff"))
            e(Color.parseColor("#000000"))
            a(2131231101)
            a("相册")
            g(Color.parseColor("#ffffff"))
            f(Color.parseColor("#000000"))
            b(false)
            this
        }
    }
}
