/*
 * Sets up the group-choosing screen: the lazy delegate bundles a view model (fed by the remote
 * team source and the "id" extra), a navigator and a loading model, and initView binds it to the
 * layout, then styles the status bar.
 */
package com.galvalin.baodao.ui.choosegroup

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityChooseGroupBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class ChooseGroupActivity : BaseActivity<ActivityChooseGroupBinding>() {
    override val layoutId: Int get() = R.layout.activity_choose_group

    override val viewDelegate: ChooseGroupViewDelegate by lazy {
        ChooseGroupViewDelegate(
            ChooseGroupViewModel(
                this,
                ChooseGroupRepository(ChooseGroupRemoteSource()),
                intent.getStringExtra("id")
            ), ChooseGroupNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.delegate = viewDelegate
        ImmersionBar
            .with(this)
            .apply {
                // reset() drops earlier bar settings, so only the options below apply when init()
                // runs.
                reset()
                fitsSystemWindows(true)
                statusBarDarkFont(true, 0.2f)
                init()
            }
    }
}
