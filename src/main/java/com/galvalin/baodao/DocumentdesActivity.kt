/*
 * Shows a screen of five bundled images and three tappable controls: a back button, an image that
 * launches WeChat, and an underlined label that records a preference. All setup happens in
 * onCreate. It must set the layout before any synthetic view reference is touched, then it styles
 * the status bar, loads the images and wires the click handlers. The only state written is one
 * boolean in the default MMKV store.
 */
package com.galvalin.baodao

import android.graphics.Paint
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.activity_documentdes.*

class DocumentdesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_documentdes)

        // reset() clears earlier bar settings and init() applies the chained ones, so init must
        // stay last.
        ImmersionBar.with(this).run {
            reset()
            statusBarDarkFont(
                true,
                0.2f
            )
            fitsSystemWindows(true)
            init()
        }

        // Each image is cached on disk but not in memory and fades in over 300 ms.
        ImageLoader.with(this).load(R.mipmap.main1).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade((300))).into(imageView1)
        ImageLoader.with(this).load(R.mipmap.main2).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade((300))).into(imageView2)
        ImageLoader.with(this).load(R.mipmap.main3).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade((300))).into(imageView3)

        ImageLoader.with(this).load(R.mipmap.hg1).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade((300))).into(openwx)
        ImageLoader.with(this).load(R.mipmap.hg2).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade((300))).into(dyy)


        btBack.click {
            finish()
        }
        openwx.click {
            WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true).openWXApp()
            finish()
        }

        // Assigning flags replaces every paint flag and so drops anti-aliasing, which the next
        // line turns back on.
        notshow.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        notshow.getPaint().isAntiAlias = true


        // The label text confirms the choice while false is stored under showwxjc.
        notshow.click {
            notshow.text = "已设置成功，以后将不再提醒"
            MMKV.defaultMMKV().encode("showwxjc", false)
        }
    }
}
