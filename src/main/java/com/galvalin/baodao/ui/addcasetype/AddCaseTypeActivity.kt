/*
 * Hosts the add case type form. It binds a lazily built delegate, styles the status bar, focuses
 * the name field and opens the soft keyboard shortly afterwards.
 */
package com.galvalin.baodao.ui.addcasetype

import android.os.Handler
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.SpaceEditText
import com.galvalin.baodao.databinding.ActivityAddCaseTypeBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity

class AddCaseTypeActivity : BaseActivity<ActivityAddCaseTypeBinding>() {

    override val layoutId = R.layout.activity_add_case_type

    /**
     * Because this is lazy, the delegate and its view model are created on first access rather
     * than while the activity is constructed.
     */
    override val viewDelegate : AddCaseTypeViewDelegate by lazy {
        AddCaseTypeViewDelegate(
            AddCaseTypeViewModel(this, CaseTypeRepository(CaseTypeRemoteDataSource())),
            AddCaseTypeNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.setViewDelegate(viewDelegate)
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true , 0.2f)
            .init()
        findViewById<SpaceEditText>(R.id.etName).requestFocus()
        // The keyboard request is posted to the main looper to run 300 ms later, after initView
        // has returned and the name field already holds focus.
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(this@AddCaseTypeActivity)
        },300)
    }
}
