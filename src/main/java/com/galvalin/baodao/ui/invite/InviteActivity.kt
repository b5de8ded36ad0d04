/*
 * Hosts the invite screen: it builds the delegate chain that drives sharing, binds it to the
 * layout and sets up the status bar and keyboard handling.
 */
package com.galvalin.baodao.ui.invite

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityInviteBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    
    /**
     * Built on first access, data source to repository to view model; the view model, navigator
     * and loading view model all receive this activity.
     */
    override val viewDelegate: InviteViewDelegate by lazy {
        InviteViewDelegate(
            InviteViewModel(this, InviteRepository(
                InviteDataSourceImpl()
            )),
            InviteNavigator(this),
            CommonLoadingViewModel(this)
        )
    }
    
    override val layoutId: Int
        get() = R.layout.activity_invite
    
    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
    }
    
}
