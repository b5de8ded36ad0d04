/*
 * Hosts the screen that confirms a PC login from a scanned code. It binds a view delegate into the
 * layout and styles the status bar. On first access it builds the delegate with its view model,
 * repository, remote data source, navigator and loading model together, and hands the view model
 * the "code" extra from the launching intent.
 */
package com.galvalin.baodao.ui.scan.confirmpclogin

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityConfirmPcLoginBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class ConfirmPcLoginActivity: BaseActivity<ActivityConfirmPcLoginBinding>() {
    /**
     * Because the delegate is built lazily, the intent is read only when viewDelegate is first
     * used, such as in initView.
     */
    private val viewDelegateLazy = lazy {
        ConfirmPcLoginViewDelegate(
            viewModel = ConfirmPcLoginViewModel(
                lifecycleOwner = this,
                repo = LoginRepository(RemoteLoginDataSource()),
                code = getIntent().getStringExtra("code")
            ),
            navigator = LoginNavigator(this),
            loadingViewModel = CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_confirm_pc_login

    override val viewDelegate: ConfirmPcLoginViewDelegate
        get() = viewDelegateLazy.value

    override fun initView()  {
        binding.delegate = viewDelegate
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
