/*
 * Shows a comments screen whose behaviour lives in a CommentViewDelegate built from a view model,
 * an image helper and a loading view model. initView binds that delegate into the layout, styles
 * the status bar and sends item clicks to WrittenLogActivity. lookImgs opens PhotoActivity over a
 * list of images.
 */
package com.galvalin.baodao.ui.comment

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCommentBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.internals.AnkoInternals

class CommentActivity : BaseActivity<ActivityCommentBinding>() {
    /**
     * Built while the activity is constructed, so it already exists when initView binds it; the
     * activity is passed to the view model twice.
     */
    private val commentViewDelegate = CommentViewDelegate(
        CommentViewModel(this, CommentRepository(CommentRemoteDataSource()), this),
        CommentImageHelper(this),
        CommonLoadingViewModel(this)
    )

    override val layoutId: Int
        get() = R.layout.activity_comment

    override val viewDelegate get() = commentViewDelegate

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, .2f)
            init()
        }.apply {

            // Each click starts WrittenLogActivity with a Person holding only the item's toUserId,
            // plus the item's dailyTime under the date extra.
            viewDelegate.viewModel.itemClickAction = {
                AnkoInternals.internalStartActivity(
                    this@CommentActivity, WrittenLogActivity::class.java, arrayOf(
                        "person" to Person(id = it.toUserId),
                        "date" to it.dailyTime
                    )
                )
            }

        }

    }

    /**
     * position picks the image shown first; the type extra is always 3 from this screen.
     */
    fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        AnkoInternals.internalStartActivity(
            this,
            PhotoActivity::class.java, arrayOf(
                "imgs" to imgs,
                "position" to position,
                "type" to 3
            )
        )
    }

}
