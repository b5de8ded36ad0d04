/*
 * Customer list screen. A lazily built CustomerViewDelegate holds the view model, the navigator
 * and the loading view model, and is bound to the layout in initView. Search text is debounced and
 * passed to the delegate's name filter. The add, details and transfer actions start child screens
 * with request codes 100 to 103. onActivityResult either reloads the list for codes 100 and 101 or
 * imports the returned contacts for code 102.
 */
package com.galvalin.baodao.ui.customer.customerlist

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCustomerBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.addcustomer.AddCustomerActivity
import com.galvalin.baodao.ui.customer.customerdetails.CustomerDetailsActivity
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.customer.phonecontact.PhoneContactActivity
import com.galvalin.baodao.ui.customer.transfer.TransferCusActivity
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_customer.*
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class CustomerActivity : BaseActivity<ActivityCustomerBinding>() {

    override val layoutId: Int = R.layout.activity_customer
    /**
     * The delegate is created on first access rather than at construction, so the "type" intent
     * extra can be read. The extra defaults to 1 when absent. One instance is then shared by the
     * binding and every method below.
     */
    private val viewDelegateLazy = lazy {
        CustomerViewDelegate(CustomerViewModel(
                this,
                CustomerRepository(CustomerRemoteDataSource()),intent.getIntExtra("type",1)),
                CustomerNavigator(this),
                CommonLoadingViewModel(
                        this
                )
        )
    }
    override val viewDelegate: CustomerViewDelegate
        get() = viewDelegateLazy.value



    override fun initView() {
        binding.viewDelegate = viewDelegate

        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(true)
                .setOnKeyboardListener(KeyboardStateListener)
                .init()

        // Returning false leaves the editor's default action handling in place. Only the search
        // key hides the keyboard, and filtering is driven by the text stream below, not by this
        // key.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
            }
            false
        }
        // Debounce waits for 500 ms of quiet. Typing "abc" quickly therefore yields one
        // filterByName("abc") call, not three. Debounce emits off the main thread, so observeOn
        // must come before the delegate touches views.
        RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(SearchTextMapper).subscribe {
                    viewDelegate.filterByName(it)
                }
    }

    @SuppressLint("CheckResult")
    fun addCustomer(type: Int) {
        if (type == 1) {
            RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                    .subscribe { granted ->
                        if (granted)
                            startActivityForResult<PhoneContactActivity>(requestCode = 102)
                        else {
                            // On denial, the dialog asks the user to enable the permission in
                            // settings, and no screen is started.
                            PromptDialog.newInstance("你已阻止应用获取通讯录的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
                        }
                    }
        } else
            startActivityForResult<AddCustomerActivity>(requestCode = 100)
    }

    fun goDetails(customer: Customer3) {
        // Code 101 ties the details screen's OK result to a list reload. The id and name extras
        // identify the customer.
        startActivityForResult<CustomerDetailsActivity>(101, "id" to customer.id, "name" to customer.name)
    }

    fun transfer() {
        var str = MMKV.defaultMMKV().decodeString("user")
        var userRsp: UserRsp = GsonUtil.fromJson(str, UserRsp::class.java)
        startActivityForResult<TransferCusActivity>(requestCode = 103)
    }

    /**
     * Results with codes 100 and 101 reload the list. Code 102 hands the "cus" list to the
     * delegate. Results that are not OK, and code 103, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewDelegate.viewModel.loadCustomerList(true)
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewDelegate.viewModel.loadCustomerList(true)
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // The double-bang assumes that an OK result for code 102 always carries an intent.
            viewDelegate.importAddressBooks(data!!.getParcelableArrayListExtra("cus"))
        }
    }

    private object KeyboardStateListener : OnKeyboardListener {
        /**
         * This is a no-op. It is passed to ImmersionBar's setOnKeyboardListener, but keyboard
         * changes trigger no action here.
         */
        override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {}
    }

    fun cancelSearch() {
        // Dropping focus here and then requesting a layout pass re-measures the search field.
        etSearch.clearFocus()
        etSearch.requestLayout()
    }

    fun showPromptDialog(dialog: PromptDialog) {
        dialog.showDialog(supportFragmentManager, "err")
    }

    /**
     * Turns each emitted CharSequence into a String snapshot before the text reaches the filter.
     */
    private object SearchTextMapper : Function<CharSequence, String> {
        override fun apply(t: CharSequence): String {
            return t.toString()
        }

    }
}
