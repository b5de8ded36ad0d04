/*
 * Hosts the file chooser screen: it builds its view delegate on first access, binds it to the
 * layout and styles the status bar. It exposes methods that end refresh or load-more on
 * refreshLayout and open a preview that matches the file type. Back presses close the screen only
 * at file level 1.
 */
package com.galvalin.baodao.ui.myfilechoose

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityMyFileChooseBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_my_file_choose.*
import org.jetbrains.anko.startActivity

class MyFileChooseActivity : BaseActivity<ActivityMyFileChooseBinding>() {
    override val layoutId = R.layout.activity_my_file_choose
    /**
     * Lazy, so the delegate and its view model are built on first access, and viewDelegate
     * returns that same instance on every later call.
     */
    private val viewDelegateLazy = lazy {
        MyFileChooseViewDelegate(
            MyFileChooseViewModel(
                this,
                MyFileChooseRepository(MyFileChooseDataSourceImpl())
            ),
            MyFileChooseNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val viewDelegate: MyFileChooseViewDelegate get() = viewDelegateLazy.value

    override fun initView() {
        binding.delegate = viewDelegate
        // ImmersionBar is reset before the new options are set, so earlier bar settings on this
        // activity do not carry over, and init applies them.
        ImmersionBar.with(this).also {
            it.reset()
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true, 0.2f)
            it.init()
        }
    }

    fun refreshFinish() {
        refreshLayout.finishRefresh()
    }

    fun loadMoreFinish(enable: Boolean) {
        // A true value marks the list as having no more data until resetNoMoreData is called;
        // false only ends the current load.
        if (enable) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
    }

    fun resetNoMoreData() {
        refreshLayout.resetNoMoreData()
    }

    fun preview(url: String, type: String) {
        when (type) {
            "PIC" -> {
                // The photo viewer gets a list holding one image and starts at position 0.
                startActivity<PhotoActivity>(
                    Pair("imgs", arrayListOf(Img(url))),
                    Pair("position", 0),
                    Pair("type", 3)
                )
            }
            "VIDEO" -> {
                startActivity<VideoPreviewActivity>(
                    Pair("url", url)
                )
            }
            else -> {
                // Types other than PIC and VIDEO need a URL; an empty one shows a prompt dialog
                // tagged preview instead of opening a viewer.
                if (url == "") {
                    PromptDialog.newInstance("此格式文件不支持预览", "确定").show(supportFragmentManager, "preview")
                } else {
                    startActivity<FilePreviewActivity>(
                        Pair("url", url),
                        Pair("type", type)
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Only level 1 leaves the screen; deeper levels call resetQuery on the view model instead.
        when (viewDelegate.viewModel.fileLevel) {
            1 -> finish()
            else -> viewDelegate.viewModel.resetQuery()
        }
    }
}
