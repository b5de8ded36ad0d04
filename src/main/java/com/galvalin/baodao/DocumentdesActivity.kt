package com.galvalin.baodao

import android.graphics.Paint
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.load.o.j_2
import com.bumptech.glide.load.q.e.c_2
import com.gyf.barlibrary.e_2
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.utils.singleClick
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.activity_documentdes.*

class DocumentdesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_documentdes)

        e_2.a(this).run {
            c()
            a(
                true,
                0.2f
            )
            a(true)
            b()
        }

        ImageLoader.with(this).a_6(R.mipmap.main1).a(j_2.a).a(true)
            .a(c_2.b((300))).a(imageView1)
        ImageLoader.with(this).a_6(R.mipmap.main2).a(j_2.a).a(true)
            .a(c_2.b((300))).a(imageView2)
        ImageLoader.with(this).a_6(R.mipmap.main3).a(j_2.a).a(true)
            .a(c_2.b((300))).a(imageView3)

        ImageLoader.with(this).a_6(R.mipmap.hg1).a(j_2.a).a(true)
            .a(c_2.b((300))).a(openwx)
        ImageLoader.with(this).a_6(R.mipmap.hg2).a(j_2.a).a(true)
            .a(c_2.b((300))).a(dyy)


        // Back only closes this screen; nothing is saved.
        singleClick(btBack) {
            finish()
        }
        singleClick(openwx) {
            // Opens WeChat with the app id from RetrofitFactory, then finishes so this screen
            // leaves the back stack.
            WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true).openWXApp()
            finish()
        }

        // Assigning flags replaces all existing paint flags, antialiasing included, so the next
        // line turns antialiasing back on.
        notshow.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        notshow.getPaint().isAntiAlias = true


        // Tapping changes the label to a confirmation; the screen stays open and repeated taps
        // repeat the same steps.
        singleClick(notshow) {
            notshow.text = "已设置成功，以后将不再提醒"
            MMKV.a().b("showwxjc", false)
        }
    }
}
