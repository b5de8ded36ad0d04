/*
 * Screen whose view delegate is built lazily from a view model, navigator and loading model; the
 * view model gets the parcelable list passed in the intent under "list". initView binds that
 * delegate to the layout and configures the status bar.
 */
package com.galvalin.baodao.ui.editcasetype

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditcasetypeBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class EditcasetypeActivity : BaseActivity<ActivityEditcasetypeBinding>() {

    override val viewDelegate by lazy {
        EditcasetypeViewDelegate(
                EditcasetypeViewModel(this,
                        EditcasetypeRepository(EditcasetypeRemoteDataSource())
                        ,intent.getParcelableArrayListExtra("list"))
                , EditcasetypeNavigator(this),
                CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_editcasetype

    override fun initView() {
        binding.delegate = viewDelegate
        with(ImmersionBar.with(this)) {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            // The settings above only take effect once init runs.
            init()
        }
    }
}
