/*
 * Screen for editing a list of datum items that arrives in the launching Intent under the "list"
 * extra. On first access to viewDelegate, it builds the service, repository and view model chain
 * and pairs it with a navigator and a loading view model. initView binds that delegate into the
 * layout and sets up the status bar.
 */
package com.galvalin.baodao.ui.editdatum

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditDatumBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class EditDatumActivity : BaseActivity<ActivityEditDatumBinding>() {

    override val layoutId = R.layout.activity_edit_datum

    /**
     * Built lazily on first use, so the intent and its extras are read only then, not at
     * construction.
     */
    private val delegateLazy by lazy {
        val service = EditDatumServiceImpl()
        val repository = EditDatumRepository(service)
        // If the "list" extra is missing, getParcelableArrayListExtra returns null, and that null
        // goes straight to the view model.
        val viewModel = EditDatumViewModel(this, repository, intent.getParcelableArrayListExtra("list"))
        EditDatumViewDelegate(
            viewModel,
            EditDatumNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val viewDelegate: EditDatumViewDelegate get() = delegateLazy

    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this).let {
            // reset drops any earlier ImmersionBar settings, so only the options below apply after
            // init.
            it.reset()
            it.fitsSystemWindows(true)
            it.statusBarDarkFont(true, 0.2f)
            it.keyboardEnable(true)
            it.init()
        }

    }

}
