/*
 * Screen for adding a customer, wired from a view model over a repository and remote data source,
 * plus a navigator and a loading view model, all bundled into one view delegate. initView hands
 * that delegate and the view model's address book to the data binding and sets up the status bar.
 * Image picking runs in a loop: the view model asks for checkPic, which requests permissions and
 * opens the camera or gallery picker. The chosen path comes back through onActivityResult to the
 * delegate's addImage. refreshCus and showPop are the callbacks the delegate uses to push
 * view-model changes and dialogs back onto the screen.
 */
package com.galvalin.baodao.ui.customer.addcustomer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAddCustomerBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.rxkotlin.subscribeBy

class AddCustomerActivity : BaseActivity<ActivityAddCustomerBinding>() {

    override val layoutId: Int = R.layout.activity_add_customer

    /**
     * Built during field initialisation, so it captures this activity before onCreate runs.
     */
    override val viewDelegate: AddCustomerViewDelegate = AddCustomerViewDelegate(
        AddCustomerViewModel(this, AddressBookRepository(RemoteAddressBookDataSource())),
        ActivityNavigator(this),
        CommonLoadingViewModel(this))

    @SuppressLint("CheckResult")
    fun checkPic(imgSel: ISNav, config: Any) {
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribeBy(onNext = {
                if (it) {
                    // config is typed Any, so the picker is chosen by its runtime type and any
                    // other type does nothing. The request codes 101 and 102 must match the checks
                    // in onActivityResult.
                    if (config is ISCameraConfig) {
                        imgSel.toCameraActivity(this, config, 101)
                    } else if (config is ISListConfig) {
                        imgSel.toListActivity(this, config, 102)

                    }
                } else {
                    // On refusal, a prompt dialog asks the user to enable the permissions in
                    // Settings.
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是").showDialog(supportFragmentManager, "dialog")
                }
            })
    }

    override fun initView() {
        // Both variables must be set for the layout's bindings to reach the delegate and the
        // customer data.
        binding.setViewDelegate(viewDelegate)
        binding.addressBook = viewDelegate.getViewModel().addressBook
        val mImmersionBar =
            ImmersionBar.with(this)
        // reset clears earlier bar settings; the options below only take effect once init() is
        // called last.
        mImmersionBar.reset()
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        // Lets the bar adjust the layout when the soft keyboard opens; the listener itself ignores
        // the changes.
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.setOnKeyboardListener(object : OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {

            }
        })
        mImmersionBar.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or a missing intent is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 102 delivers a list of picked paths, 101 a single path
            if (requestCode == 102) {
                // Only the first path of the returned list is used.
                var imagePath: String = data.getStringArrayListExtra("result")[0]
                viewDelegate.addImage(imagePath)
            } else if (requestCode == 101) {
                var imagePath: String = data.getStringExtra("result")
                viewDelegate.addImage(imagePath)

            }
        }
    }

    fun refreshCus() {
        // Reassigns the address book so the binding shows an object the view model may have
        // replaced; reached through viewModel.refresh.
        binding.addressBook = viewDelegate.getViewModel().addressBook
    }

    fun showPop(fragment: DialogFragment) {
        fragment.show(supportFragmentManager, "dialog")
    }
}
