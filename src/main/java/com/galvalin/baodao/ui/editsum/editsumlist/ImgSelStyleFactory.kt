/*
 * Returns a preset ISListConfig.Builder rather than a built config, so callers can add more
 * settings before calling build.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.graphics.Color
import com.galvalin.baodao.R
import com.yuyh.library.imgsel.config.ISListConfig

internal object ImgSelStyleFactory : () -> ISListConfig.Builder {
    override fun invoke(): ISListConfig.Builder {
        return ISListConfig.Builder().run {
            // Several images can be picked per opening, and earlier picks are not preselected the
            // next time.
            multiSelect(true)
            rememberSelected(false)
            btnBgColor(Color.parseColor("#000000"))
            btnTextColor(Color.parseColor("#ffffff"))
            statusBarColor(Color.parseColor("#000000"))
            backResId(R.drawable.ic_imgsel_back)
            title("相册")
            titleColor(Color.parseColor("#ffffff"))
            titleBgColor(Color.parseColor("#000000"))
            needCrop(false)
            this
        }
    }
}
