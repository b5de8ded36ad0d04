package com.galvalin.baodao.ui.customer.loginfo

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import b.g.a.f_2
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.databinding.ActivityLogInfoBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.utils.AppUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.clicks
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import kotlinx.android.synthetic.main.activity_log_info.*
import org.jetbrains.anko.startActivity

class LogInfoActivity : BaseActivity<ActivityLogInfoBinding>() {
    override val viewDelegate: LogInfoViewDelegate by lazy {
        LogInfoViewDelegate(
            LogInfoViewModel(
                LogInfoActivity@this,
                LogInfoRepository(
                    LogInfoRemoteDataSource()
                ), intent.getParcelableExtra("bean")
            ),
            LogInfoNavigator(LogInfoActivity@this),
            CommonLoadingViewModel(LogInfoActivity@this)
        )
    }

    override val layoutId: Int = R.layout.activity_log_info

    override fun initView() {
        binding.viewDelegate = viewDelegate
        //状态栏设置
        ImmersionBar.with(this)
            .c()
            .c(true)
            .a(true, 0.2f)
            .b()

        // A missing "bean" extra throws at the first field access below.
        val bean = intent.getParcelableExtra<Daily>("bean")

        f_2.c(GsonUtil.toJson(bean))

        binding.daily = bean

        // Gift tag, first in the list. Example: type 1, name "A", gift "tea", price 50 gives
        // "拜访(A/tea/¥50)". Any other type gives "增员". An empty giftName or a zero price drops that
        // segment.
        if (bean.isShowGift == 1) {
            bean.showTags.add((if (bean.type == 1) "拜访" else "增员") + "(" + bean.addressBookName + (if (bean.giftName == "") "" else "/" + bean.giftName) + (if (bean.giftPrice == 0) "" else "/¥${bean.giftPrice}") + ")")
        }
        // The bean's own tags follow the gift tag. showTags is changed in place on the bean.
        bean.showTags.addAll(bean.tags)
        id_flowlayout.adapter = object : TagAdapter<String>(bean.showTags) {
            override fun getView(parent: FlowLayout?, position: Int, title: String): View {
                val view = LayoutInflater.from(AppUtils.getContext())
                    .inflate(
                        R.layout.item_increment_flowlayout, id_flowlayout,
                        false
                    )
                // Every tag is shown with a "# " prefix.
                view.findViewById<TextView>(R.id.tv).text = "# $title"
                return view
            }

        }
        // Same order as bean.imgs, so a slot's position indexes both lists alike.
        val imgs = mutableListOf<Img>()
        for (url in bean.imgs) {
            imgs.add(Img(url))
        }

        // Six fixed slots. Slot n is filled only when isShowImg(n), and it reads bean.imgs[n-1],
        // so isShowImg(n) must mean there are at least n urls. A tap opens PhotoActivity on the
        // full list at position n-1, type 3.
        if(bean.isShowImg(1)){
            ImageLoader.with(this).a(bean.imgs[0]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img1)
            iv_img1.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 0,"type" to 3)
            }
        }
        if(bean.isShowImg(2)){
            ImageLoader.with(this).a(bean.imgs[1]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img2)
            iv_img2.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 1,"type" to 3)
            }
        }
        if(bean.isShowImg(3)){
            ImageLoader.with(this).a(bean.imgs[2]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img3)
            iv_img3.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 2,"type" to 3)
            }
        }
        if(bean.isShowImg(4)){
            ImageLoader.with(this).a(bean.imgs[3]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img4)
            iv_img4.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 3,"type" to 3)
            }
        }
        if(bean.isShowImg(5)){
            ImageLoader.with(this).a(bean.imgs[4]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img5)
            iv_img5.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 4,"type" to 3)
            }
        }
        if(bean.isShowImg(6)){
            ImageLoader.with(this).a(bean.imgs[5]).b_5().b(R.drawable.load_placeholder).a(R.drawable.load_errer).a(iv_img6)
            iv_img6.clicks {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 5,"type" to 3)
            }
        }
    }
}
