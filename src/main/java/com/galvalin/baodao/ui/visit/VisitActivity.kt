package com.galvalin.baodao.ui.visit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import c.a.c0.f_2
import c.a.c0.i_2
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityVisitBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_visit.*
import java.util.concurrent.TimeUnit

class VisitActivity : BaseActivity<ActivityVisitBinding>() {

    override val viewDelegate: VisitViewDelegate by lazy {
        VisitViewDelegate(
            VisitViewModel(
                this,
                VisitRepository(VisitRemoteDataSource()),
                intent.getIntExtra("type", 1),
                this
            ), VisitNavigator(this), CommonLoadingViewModel(this)
        )
    }


    override val layoutId: Int = R.layout.activity_visit

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.run {
            setDelegate(viewDelegate)
            visitsBean = viewDelegate.viewModel.visit
        }

        ImmersionBar.with(this).apply {
            c()
            c(true)
            a(true, 0.2f)
            b()
        }

        // Text changes of the name field, waiting 500 ms for typing to settle
        b.f.a.d.a_2.a(etName)
            .a(500, TimeUnit.MILLISECONDS)
            .a(c.a.z.c.a_2.a())
            .b(i_2<CharSequence, String> { it.toString() })
            .a(f_2<String> { str ->
                viewDelegate.search(str)
                btRight.isEnabled = str != ""
            })



    }

    fun refresh() {
        binding.run {
            visitsBean = viewDelegate.viewModel.visit
        }
        Handler().postDelayed({
            with(etName) {
                text?.let { setSelection(it.length) }
            }
        }, 300)
    }

    fun selectperson() {
        org.jetbrains.anko.d.a_2.a(this, CustomerActivity::class.java, 101, arrayOf<Pair<String, Any?>>())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val customer = data?.getParcelableExtra<Customer3>("bean")
            viewDelegate.viewModel.visit.apply {
                addressBookName = customer?.name
            }
            refresh()
        }
    }
}
