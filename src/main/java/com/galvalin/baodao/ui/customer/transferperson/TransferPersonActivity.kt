/*
 * Hosts the screen for picking a transfer person. A lazily built view delegate chains a Retrofit
 * data source, a repository and a view model seeded with the intent's User, plus a navigator and a
 * loading view model. initView binds that delegate to the layout and styles the status bar. switch
 * collapses the info area and two companion views.
 */
package com.galvalin.baodao.ui.customer.transferperson

import android.os.Parcelable
import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTransferPersonBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.transferperson.instans.User
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_transfer_person.*

/**
 * Desc:选择转移人
 */
class TransferPersonActivity : BaseActivity<ActivityTransferPersonBinding>() {

    private val viewDelegateLazy: Lazy<TransferPersonViewDelegate> = lazy {
        val dataSource = RetrofitTransferPersonDataSource()
        //构造ViewModel
        val repository = TransferPersonRepository(dataSource)
        // The launching intent must carry a Parcelable User under "user"; the unchecked cast
        // throws if it is absent or of another type.
        val user = intent.getParcelableExtra<Parcelable>("user") as User
        val transferPersonViewModel = TransferPersonViewModel(this, repository, user)
        val navigator = TransferPersonNavigator(this)
        val commonLoadingViewModel = CommonLoadingViewModel(this)
        TransferPersonViewDelegate(transferPersonViewModel, navigator, commonLoadingViewModel)
    }

    override val layoutId: Int
        get() = R.layout.activity_transfer_person

    override val viewDelegate: TransferPersonViewDelegate
        get() = viewDelegateLazy.value

    override fun initView() {
        binding.viewDelegate = viewDelegate
        //设置状态栏及颜色
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    fun switch(){
        // One-way: it only hides the views and never shows them again.
        if (info.visibility == View.VISIBLE) {
            info.visibility = View.GONE
            l1.visibility = View.GONE
            l2.visibility = View.GONE
        }
    }
}
