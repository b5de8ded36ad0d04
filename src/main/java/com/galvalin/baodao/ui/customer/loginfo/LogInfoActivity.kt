/*
 * Shows one Daily entry passed in under the "bean" intent extra. The bean goes to the view model
 * and to the layout binding; initView then builds the flow layout's tag list and fills up to six
 * image slots, each opening PhotoActivity at its own position in the full image list.
 */
package com.galvalin.baodao.ui.customer.loginfo

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.databinding.ActivityLogInfoBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import com.orhanobut.logger.Logger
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
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // A missing "bean" extra would throw on the first property access below.
        val bean = intent.getParcelableExtra<Daily>("bean")

        Logger.d(GsonUtil.toJson(bean))

        binding.daily = bean

        // When isShowGift is 1, one summary tag is appended before the bean's own tags: 拜访 for
        // type 1, 增员 for any other type, then the address book name, then /giftName and
        // /¥giftPrice only when non-empty and non-zero. Example: type 1, name X, gift Tea, price
        // 50 gives 拜访(X/Tea/¥50); type 2 with no gift gives 增员(X).
        if (bean.isShowGift == 1) {
            bean.showTags.add((if (bean.type == 1) "拜访" else "增员") + "(" + bean.addressBookName + (if (bean.giftName == "") "" else "/" + bean.giftName) + (if (bean.giftPrice == 0) "" else "/¥${bean.giftPrice}") + ")")
        }
        bean.showTags.addAll(bean.tags)
        id_flowlayout.adapter = object : TagAdapter<String>(bean.showTags) {
            // Inflated with id_flowlayout as parent for layout params but not attached, since the
            // view is returned to the adapter's caller; each tag reads like "# 增员(X)".
            override fun getView(parent: FlowLayout?, position: Int, title: String): View {
                val view = LayoutInflater.from(Utils.getContext())
                    .inflate(
                        R.layout.item_increment_flowlayout, id_flowlayout,
                        false
                    )
                view.findViewById<TextView>(R.id.tv).text = "# $title"
                return view
            }

        }
        // URLs are wrapped once, so every thumbnail passes the full list and only its own index to
        // PhotoActivity.
        val imgs = mutableListOf<Img>()
        for (url in bean.imgs) {
            imgs.add(Img(url))
        }

        // Slot n loads imgs[n - 1], so isShowImg(n) must be true only when the list has at least n
        // entries, or the index throws; with 2 URLs only slots 1 and 2 can load.
        if(bean.isShowImg(1)){
            ImageLoader.with(this).load(bean.imgs[0]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img1)
            iv_img1.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 0,"type" to 3)
            }
        }
        if(bean.isShowImg(2)){
            ImageLoader.with(this).load(bean.imgs[1]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img2)
            iv_img2.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 1,"type" to 3)
            }
        }
        if(bean.isShowImg(3)){
            ImageLoader.with(this).load(bean.imgs[2]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img3)
            iv_img3.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 2,"type" to 3)
            }
        }
        if(bean.isShowImg(4)){
            ImageLoader.with(this).load(bean.imgs[3]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img4)
            iv_img4.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 3,"type" to 3)
            }
        }
        if(bean.isShowImg(5)){
            ImageLoader.with(this).load(bean.imgs[4]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img5)
            iv_img5.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 4,"type" to 3)
            }
        }
        // With more than six URLs, PhotoActivity still gets them all through imgs, but only the
        // first six get thumbnails.
        if(bean.isShowImg(6)){
            ImageLoader.with(this).load(bean.imgs[5]).centerCrop().placeholder(R.drawable.load_placeholder).error(R.drawable.load_errer).into(iv_img6)
            iv_img6.click {
                startActivity<PhotoActivity>("imgs" to imgs, "position" to 5,"type" to 3)
            }
        }
    }
}
