/*
 * Supplies the image selector navigator from ISNav.getInstance whenever invoked.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.yuyh.library.imgsel.ISNav

internal object ImgSelInstanceFactory : () -> ISNav {
    /** ImgSel instance */
    override fun invoke(): ISNav = ISNav.getInstance()
}
