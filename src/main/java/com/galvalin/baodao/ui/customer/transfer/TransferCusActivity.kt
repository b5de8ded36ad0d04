/*
 * Runs the customer-transfer screen: it builds the view delegate with its model, repository,
 * navigator and loading model, binds it to the layout, and sends debounced search-box text to the
 * delegate's search. It also starts the receiver picker for request 101 and passes the chosen User
 * back to the view model when that screen returns.
 */
package com.galvalin.baodao.ui.customer.transfer

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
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
    override val layoutId: Int
        get() = R.layout.activity_transfer_cus

    /**
     * Built lazily on first access, so binding it in initView creates the whole model, repository
     * and service chain at that point.
     */
    override val viewDelegate: TransferCusViewDelegate by lazy {
        TransferCusViewDelegate(
            TransferCusViewModel(this, TransferCusRepository(TransferServiceImpl())),
            TransferCusNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()


        // Returning false after hiding the keyboard leaves the event unconsumed, so the view's
        // default handling of the action still runs.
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
        // RxBinding emits the current text on subscription and then on each edit; debounce keeps
        // only the last value after 500 ms of quiet, so typing "abc" quickly causes one search for
        // "abc".
        RxTextView.textChanges(etSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<CharSequence, String> { it.toString() })
            .subscribe(Consumer<String> {
                viewDelegate.search(it)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //页面间传值
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The non-null assertion requires an OK result for request 101 to carry an Intent; the
            // picker is expected to return the choice under the same "user" key used to send it.
            val result = data!!.getParcelableExtra<User>("user")
            viewDelegate.viewModel.onReceiverPicked(result)
        }
    }

    /**
     * Sends the current receiver to the picker under request code 101, and onActivityResult
     * accepts only that code.
     */
    fun setPerson(user: User) {
        startActivityForResult<TransferPersonActivity>(101, "user" to user)
    }

}
