/*
 * Hosts the visit screen: it builds the delegate from a view model (its type taken from the intent
 * extra "type", default 1), a navigator and a loading model, then binds the delegate and the view
 * model's bean to the layout. Typing in the name field is debounced and passed to the delegate's
 * search. selectperson opens CustomerActivity for a result under request code 101, and the
 * returned customer's name is written into the bean before refresh rebinds it.
 */
package com.galvalin.baodao.ui.visit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityVisitBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.mvvm.base.view.BaseActivity
import org.jetbrains.anko.internals.AnkoInternals
import kotlinx.android.synthetic.main.activity_visit.*
import java.util.concurrent.TimeUnit

class VisitActivity : BaseActivity<ActivityVisitBinding>() {

    /**
     * Built lazily on first use, so the intent extra is read only once the activity has its
     * intent.
     */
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
            visitsBean = viewDelegate.viewModel.bean
        }

        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }

        // Text changes of the name field, waiting 500 ms for typing to settle
        RxTextView.textChanges(etName)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<CharSequence, String> { it.toString() })
            .subscribe(Consumer<String> { str ->
                viewDelegate.search(str)
                // The right button is enabled only while the debounced name text is non-empty.
                btRight.isEnabled = str != ""
            })



    }

    fun refresh() {
        binding.run {
            visitsBean = viewDelegate.viewModel.bean
        }
        // After 300 ms, moves the cursor to the end of the rebound name text.
        Handler().postDelayed({
            with(etName) {
                text?.let { setSelection(it.length) }
            }
        }, 300)
    }

    fun selectperson() {
        // Request code 101 is the one checked in onActivityResult; type 2 is passed as an extra to
        // the customer screen.
        AnkoInternals.internalStartActivityForResult(this, CustomerActivity::class.java, 101, arrayOf<Pair<String, Any?>>("type" to 2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val customer = data?.getParcelableExtra<Customer3>("bean")
            viewDelegate.viewModel.bean.apply {
                // A missing result intent or missing "bean" extra sets the name to null.
                addressBookName = customer?.name
            }
            refresh()
        }
    }
}
