/*
 * Hosts the all-pictures screen: a lazy block builds the image page source, repository, view
 * model, navigator and loading model into an AllPicViewDelegate. initView binds that delegate to
 * the layout and sets up the status bar. lookImgs opens PhotoActivity with the image list, the
 * start position and type 4.
 */
package com.galvalin.baodao.ui.allpic

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAllPicBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity

class AllPicActivity : BaseActivity<ActivityAllPicBinding>() {

    /**
     * Built on first read of viewDelegate, so binding it in initView also constructs the view
     * model, which registers itself with this activity's lifecycle.
     */
    private val viewDelegateLazy: Lazy<AllPicViewDelegate> = lazy {
        val api = RemoteImgPageSource()
        val repo = ImgPageRepository(api)
        val model = AllPicViewModel(this, repo)
        val navi = ActivityNavigator(this)
        val commonLoading = CommonLoadingViewModel(this)

        AllPicViewDelegate(model, navi, commonLoading)
    }

    override val viewDelegate: AllPicViewDelegate get() {
        return viewDelegateLazy.value
    }

    override val layoutId: Int = R.layout.activity_all_pic

    override fun initView() {
        binding.delegate = viewDelegate
        val  mImmersionBar = ImmersionBar.with(this)
         mImmersionBar.reset()
          mImmersionBar.fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * 查看图片
     */
    fun lookImgs(imgs: java.util.ArrayList<Img>, position: Int) {
        startActivity<PhotoActivity>("imgs" to imgs, "position" to position, "type" to 4)
    }
}
