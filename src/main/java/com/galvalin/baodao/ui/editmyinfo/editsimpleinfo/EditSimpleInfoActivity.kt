/*
 * Hosts the basic-info editing screen: initView binds the delegate into the layout and sets up the
 * status bar.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditSimpleInfoBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class EditSimpleInfoActivity: BaseActivity<ActivityEditSimpleInfoBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_edit_simple_info

    /**
     * The first read of viewDelegate builds the view model, repository, remote data source,
     * navigator and loading view model together.
     */
    private val viewDelegateLazy = lazy {
        EditSimpleInfoViewDelegate(
            EditSimpleInfoViewModel(this,EditSimpleInfoRepository(
                EditSimpleInfoRemoteDataSource()),
            this),
            EditSimpleInfoNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.delegate =  viewDelegate
        // Dark status bar icons, with fitsSystemWindows keeping content below the bar.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f ).init()
    }

    override val viewDelegate: EditSimpleInfoViewDelegate by viewDelegateLazy
}
