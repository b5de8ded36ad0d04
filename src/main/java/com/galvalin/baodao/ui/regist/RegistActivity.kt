/*
 * Hosts the registration screen. Creating the property builds the whole chain: a remote source,
 * repository, view model, navigator and loading model, all held by one view delegate. initView
 * hands that delegate to the data-binding layout.
 */
package com.galvalin.baodao.ui.regist

import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityRegistBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.regist.completeinfo.CompleteInfoActivity
import com.galvalin.mvvm.base.view.BaseActivity

class RegistActivity : BaseActivity<ActivityRegistBinding>() {

    override val viewDelegate: RegistViewDelegate = RegistViewDelegate(
        RegistViewModel(
            this, RegistRepository(
                RegistRemoteDataSource()
            )
        ), RegistNavigator(this), CommonLoadingViewModel(this)
    )

    override val layoutId: Int = R.layout.activity_regist

    override fun initView() {
        binding.viewDelegate = viewDelegate

        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
    }

    fun toNext() {
        // RegistNavigator.navigateToNext finishes this activity right after calling this, so going
        // back from the next screen skips registration.
        startActivity(Intent(this@RegistActivity, CompleteInfoActivity::class.java))
    }
}
