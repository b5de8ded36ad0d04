/*
 * Hosts the person-choosing screen: it inflates the choose-send-person layout, lazily builds the
 * view delegate from a view model, repository, navigator and loading model, binds that delegate
 * into the layout and sets up the status bar.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import android.view.Gravity
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.GravitySnapHelper
import com.galvalin.baodao.databinding.ActivityChooseSendPersonBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity

class ChooseSendPersonActivity : BaseActivity<ActivityChooseSendPersonBinding>() {
    /**
     * Built on first access of viewDelegate rather than at construction, so the activity's intent
     * is already set when it is read; the "ids" extra may be null if the caller sent none.
     */
    private val viewDelegateLazy = lazy {
        ChooseSendPersonViewDelegate(
            ChooseSendPersonViewModel(
                this, StudentDataRepository(
                    StudentDataSourceImpl()
                ), intent.getStringArrayListExtra("ids")
            ),
            ChooseSendPersonNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int get() = R.layout.activity_choose_send_person

    override fun initView() {
        binding.setDelegate(viewDelegate)
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()

        // 分组滚动到开头
        GravitySnapHelper(Gravity.START).attachToRecyclerView(findViewById(R.id.rlGroups))
    }

    override val viewDelegate: ChooseSendPersonViewDelegate get() {
        return viewDelegateLazy.value
    }
}
