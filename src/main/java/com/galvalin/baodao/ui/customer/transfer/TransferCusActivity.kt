package com.galvalin.baodao.ui.customer.transfer

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import b.f.a.d.a_2
import c.a.c0.f_2
import c.a.c0.i_2
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTransferCusBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.transferperson.TransferPersonActivity
import com.galvalin.baodao.ui.customer.transferperson.instans.User
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_transfer_cus.*
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class TransferCusActivity : BaseActivity<ActivityTransferCusBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_cus
    }

    override val viewDelegate: TransferCusViewDelegate by lazy {
        TransferCusViewDelegate(
            TransferCusViewModel(this, TransferCusRepository(TransferServiceImpl())),
            TransferCusNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        mBinding.viewDelegate = viewDelegate
        ImmersionBar.a(this).c().c(true).a(true, 0.2f).b()


        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        KeyboardUtils.hideKeyboard(this@TransferCusActivity)
                    }
                }
                return false
            }

        })
        a_2.a(etSearch)
            .a(500, TimeUnit.MILLISECONDS)
            .a(c.a.z.c.a_2.a())
            .b(i_2<CharSequence, String> { it.toString() })
            .a(f_2<String> {
                viewDelegate.search(it)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //页面间传值
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val result = data!!.getParcelableExtra<User>("user")
            viewDelegate.viewModel.onReceiverPicked(result)
        }
    }

    fun setPerson(user: User) {
        startActivityForResult<TransferPersonActivity>(101)
    }

}
