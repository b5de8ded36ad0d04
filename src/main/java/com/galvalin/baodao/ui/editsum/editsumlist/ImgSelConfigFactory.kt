/*
 * Builds a fresh camera config for the image selector, with cropping turned off, on each call.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import com.yuyh.library.imgsel.config.ISCameraConfig

internal object ImgSelConfigFactory : () -> ISCameraConfig {
    override fun invoke(): ISCameraConfig {
        val builder = ISCameraConfig.Builder()
        builder.needCrop(false)
        return builder.build()
    }
}
