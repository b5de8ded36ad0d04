/*
 * Hosts a full-screen image pager. It reads the image list, start position and type from the
 * intent, builds the repository, view model, navigator and loading model once, and binds the
 * resulting delegate to the layout. A PagerSnapHelper makes the RecyclerView stop one page at a
 * time, and every page change is forwarded to the delegate's showPage. The remaining methods give
 * navigation actions: scroll back to the start position, open the main screen with a url, open the
 * picture grid, or open the VIP screen.
 */
package com.galvalin.baodao.ui.photoview

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.RecyclerViewViewPager
import com.galvalin.baodao.databinding.ActivityPhotoBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.AllPicActivity
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class PhotoActivity : BaseActivity<ActivityPhotoBinding>() {

    /**
     * Lazy, so the intent is read only on first access and the whole object graph is built a
     * single time, however often viewDelegate is read.
     */
    private val viewDelegateLazy = lazy {
        val imgs = intent.getParcelableArrayListExtra<Img>("imgs")
        val position = intent.getIntExtra("position", 0)
        // With no extras, position falls back to 0 and type to 1.
        val type = intent.getIntExtra("type", 1)
        val repository = PhotoRepository(StubPhotoDataSource())
        val viewModel = PhotoViewModel(this, repository, imgs, position, type, this)
        val navigator = PhotoNavigator(this)
        val loadingViewModel = CommonLoadingViewModel(this)
        PhotoViewDelegate(viewModel, navigator, loadingViewModel)
    }

    override fun initView() {
        binding.delegate = viewDelegate
        // Status bar setup
        val immersionBar = ImmersionBar.with(this)
        // reset drops earlier bar settings, so only the ones below are applied when init runs.
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerViewViewPager>(R.id.rvWelcomImg))
        findViewById<RecyclerViewViewPager>(R.id.rvWelcomImg).addOnScrollListener(RecyclerViewPageChangeListenerHelper(snapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {

            }

            // Only page selection is acted on; both scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                viewDelegate.showPage(position)
            }

        }))
    }

    override val viewDelegate: PhotoViewDelegate get() {
        return viewDelegateLazy.value
    }

    override val layoutId: Int get() {
        return R.layout.activity_photo
    }

    fun refresh() {
        // Scrolls to the position the activity was opened with, not to the page now shown.
        findViewById<RecyclerViewViewPager>(R.id.rvWelcomImg).scrollToPosition(intent.getIntExtra("position", 0))

    }

    fun go(url: String) {
        // Request code 901; the url travels under the "date" key together with type 2.
        startActivityForResult<Main2Activity>(901, "type" to 2, "date" to url)
    }

    fun allPic() {
        startActivity<AllPicActivity>()
        // The viewer closes after launching the grid, so back does not return to it.
        finish()
    }

    fun goVip() {
        startActivityForResult<VipActivity>(102)
    }
}
