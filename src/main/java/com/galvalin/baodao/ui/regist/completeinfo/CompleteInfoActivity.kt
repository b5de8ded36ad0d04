/*
 * Hosts the complete-info screen: it builds the delegate chain (view model over a repository over
 * the remote data source, plus navigator and loading view model) and binds it to the layout. After
 * a successful update, the view model's ok callback reaches okl, which hides the keyboard and
 * opens MainActivity as the only task. The btRight button takes the same route without submitting
 * anything.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCompleteInfoBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_complete_info.*

class CompleteInfoActivity : BaseActivity<ActivityCompleteInfoBinding>() {

    // The chain is built lazily, on the first read of viewDelegate, which initView makes. Building
    // it registers the view model on this activity's lifecycle.
    private val viewDelegateLazy = lazy {
        CompleteInfoViewDelegate(
            CompleteInfoViewModel(
                this,
                CompleteInfoRepository(CompleteInfoRemoteDataSource())
            ),
            CompleteInfoNavigator(this), CommonLoadingViewModel(this)
        )
    }
    override val layoutId: Int
        get() = R.layout.activity_complete_info

    override val viewDelegate: CompleteInfoViewDelegate
        get() = viewDelegateLazy.value

    override fun initView() {
        binding.delegate = viewDelegate
        val bar = ImmersionBar.with(this)
        bar.reset()
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
        btRight.click {
            val intent = Intent(this,
                MainActivity::class.java).apply {
                // Together the three flags clear the back stack, so pressing back in MainActivity
                // does not return to this screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }


    fun okl() {
        KeyboardUtils.hideKeyboard(this@CompleteInfoActivity)
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }
}
