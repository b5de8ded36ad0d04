/*
 * Hosts the customer details screen and does the work that needs an Activity. It builds the view
 * delegate from the id and name extras and shows or hides the header as the list scrolls. It asks
 * for runtime permissions before dialing, texting or picking a head image, and it starts the edit,
 * log info and history screens. Request codes 101 and 102 return a picked image path, and 103
 * returns an edited Customer; onActivityResult routes each one back through the view delegate and
 * view model. The navigator forwards the delegate's requests to the public methods here.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityCustomerDetailsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers
import com.galvalin.baodao.ui.customer.editcustomer.EditCustomerActivity
import com.galvalin.baodao.ui.customer.hisdaily.HisCusDailyActivity
import com.galvalin.baodao.ui.customer.loginfo.LogInfoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class CustomerDetailsActivity : BaseActivity<ActivityCustomerDetailsBinding>() {

    /**
     * This is lazy, so the id and name extras are read from the intent only on the first access to
     * viewDelegate, which initView makes when it binds it.
     */
    private val viewDelegateLazy = lazy {
        CustomerDetailsViewDelegate(CustomerDetailsViewModel(this, CustomerDetailsRepository(RemoteCustomerDataSource()),
            intent.getStringExtra("id"), intent.getStringExtra("name"), this),
            CustomerDetailsNavigator(this),
            CommonLoadingViewModel(this))
    }
    override val viewDelegate: CustomerDetailsViewDelegate by viewDelegateLazy

    override val layoutId: Int = R.layout.activity_customer_details

    override fun initView() {
        binding.delegate = viewDelegate
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(true)
        //设置软件盘弹起监听器:
        immersionBar.setOnKeyboardListener(KeyboardStateListener.instance)
        immersionBar.init()

        //RecyclerView 滚动监听
        findViewById<RecyclerView>(R.id.infos).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling toward the top (dy < 0) shows the info header, and scrolling down
                // hides it with GONE; dy == 0 leaves it as it is.
                when {
                    dy < 0 ->  findViewById<ConstraintLayout>(R.id.info).visibility = View.VISIBLE
                    dy > 0 ->  findViewById<ConstraintLayout>(R.id.info).visibility = View.GONE
                }
            }
        })
    }

    object KeyboardStateListener : OnKeyboardListener {
        override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {


        }
        val instance = KeyboardStateListener
    }

    fun call(phone: String) {
        // Dialing starts only after CALL_PHONE is granted, and a refusal shows a prompt pointing
        // to Settings instead. ACTION_DIAL opens the dialer with the tel: number filled in rather
        // than placing the call.
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:${phone}")
                    intent.data = data
                    startActivity(intent)
                } else {
                    PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                }
            }
    }

    fun checkPic(nav: ISNav, config: Any) {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribeBy(
                onNext = { granted ->
                    if (granted) {
                        // RxPermissions emits true only when all three permissions are granted.
                        // config is then matched by type: an ISCameraConfig opens the camera with
                        // request code 101, an ISListConfig opens the image list with 102, and any
                        // other type does nothing.
                        when (config) {
                            is ISCameraConfig -> nav.toCameraActivity(this, config, 101)
                            is ISListConfig -> nav.toListActivity(this, config, 102)
                        }
                    } else {
                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                    }
                })
    }

    fun sms(phone: String) {
        RxPermissions(this)
            .request(Manifest.permission.SEND_SMS).subscribe { granted ->
                if (granted) {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to phone,
                    // so no message leaves without the user sending it.
                    val uri = Uri.parse("smsto:${phone}")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.putExtra("sms_body", "") /*发送内容*/
                    startActivity(intent)
                } else {
                    PromptDialog.newInstance("你已阻止应用发短信的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                }
            }
    }

    fun editCusDetails() {
        // Sends the current details to the editor; the edited Customer comes back as request code
        // 103 in onActivityResult.
        startActivityForResult<EditCustomerActivity>(103, "" to viewDelegate.viewModel.cus.details)
    }

    fun goInfo(it: Daily) {
        // Anko puts the Daily into the intent under the bean key, which needs Daily to be a type
        // that an intent extra can hold.
        startActivity<LogInfoActivity>("bean" to it)
    }

    fun hisdaily(list: ArrayList<TransferUsers>,s : String) {
        startActivity<HisCusDailyActivity>("list" to list, "id" to s)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless the result is RESULT_OK and data is not null. For 102 only
        // the first path of the returned list is used, and for 101 the single path string is used;
        // both go to updatePath for upload. For 103 the returned Customer replaces the cached
        // details, the header is redrawn and notifyResult sets this screen's own result to OK, so
        // its caller sees that the customer changed.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 102) {
                    // Reading index 0 throws if the returned list is empty.
                    viewDelegate.updatePath(data.getStringArrayListExtra("result")[0])
                } else if (requestCode == 101) {
                    viewDelegate.updatePath(data.getStringExtra("result"))
                } else if (requestCode == 103) {
                    viewDelegate.viewModel.cus.details = data.getParcelableExtra<Customer>("") as Customer
                    this.viewDelegate.viewModel.refreshHeaderView()
                    viewDelegate.notifyResult()
                }
            }
        }
    }

    /**
     * Does the same update as the 103 branch but does not set this activity's result; the
     * navigator calls it when the view model reports a reloaded Customer.
     */
    fun refresh(it: Customer) {
        viewDelegate.viewModel.cus.details = it
        viewDelegate.viewModel.refreshHeaderView()
    }
}
