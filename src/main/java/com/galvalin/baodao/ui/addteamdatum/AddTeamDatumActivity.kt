/*
 * Hosts the add-team-datum screen: a lazy block wires the API, repository, view model, navigator
 * and loading model into one view delegate. initView binds that delegate to the layout, styles the
 * status bar, focuses the name field and then raises the keyboard.
 */
package com.galvalin.baodao.ui.addteamdatum

import android.os.Handler
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAddTeamDatumBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_add_team_datum.*

class AddTeamDatumActivity : BaseActivity<ActivityAddTeamDatumBinding>() {

    // Construction is deferred until viewDelegate is first read; the view model, navigator and
    // loading model all receive this activity.
    private val viewDelegateLazy: Lazy<AddTeamDatumViewDelegate> = lazy {
        val api = AddTeamDatumApiImpl()
        val repo = AddTeamDatumRepository(api)
        val model = AddTeamDatumViewModel(this, repo)
        val navi = AddTeamDatumNavigator(this)
        val commonLoading = CommonLoadingViewModel(this)

        AddTeamDatumViewDelegate(model, navi, commonLoading )
    }

    override val viewDelegate: AddTeamDatumViewDelegate
        get() = viewDelegateLazy.value
    override val layoutId: Int
        get() = R.layout.activity_add_team_datum

    override fun initView() {
        binding.viewDelegate = viewDelegate
        val  mImmersionBar = ImmersionBar.with(this)
         mImmersionBar.reset()
          mImmersionBar.fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        etName.requestFocus()
        // Posts the keyboard request to run 300 ms after focus is requested, instead of showing it
        // during initView itself.
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(this)
        }, 300)
    }

}
