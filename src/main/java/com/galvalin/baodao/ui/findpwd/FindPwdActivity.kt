/*
 * Hosts the find-password screen: it builds the view delegate, view model, repository and remote
 * data source, binds the delegate into the layout, and styles the status bar. The view model
 * reaches back here through the navigator, using showPop to show dialogs and, after a successful
 * reset, toNext to start MainActivity.
 */
package com.galvalin.baodao.ui.findpwd

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityFindPwdBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.intentFor

class FindPwdActivity : BaseActivity<ActivityFindPwdBinding>() {

    /**
     * Built as a property initializer, so the view model receives this activity as its lifecycle
     * owner before onCreate runs.
     */
    override val viewDelegate: FindPwdViewDelegate = FindPwdViewDelegate(
        viewModel = FindPwdViewModel(
            this, FindPwdRepository(
                FindPwdRemoteDataSource()
            )
        ),
        navigator = FindPwdNavigator(this),
        loadingViewModel = CommonLoadingViewModel(this)
    )

    override val layoutId: Int = R.layout.activity_find_pwd

    override fun initView() {
        binding.viewDelegate = viewDelegate
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(true)
        immersionBar.init()
    }

    fun showPop(dialog: DialogFragment, tag: String) {
        dialog.show(supportFragmentManager, tag)
    }

    fun toNext() {

        intentFor<MainActivity>().apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(this)
        }
    }


}
