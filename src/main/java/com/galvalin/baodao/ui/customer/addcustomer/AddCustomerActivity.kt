package com.galvalin.baodao.ui.customer.addcustomer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.gyf.barlibrary.e_2
import com.gyf.barlibrary.h_2
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAddCustomerBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.a_2
import io.reactivex.rxkotlin.subscribeBy

class AddCustomerActivity : BaseActivity<ActivityAddCustomerBinding>() {

    override val layoutId: Int = R.layout.activity_add_customer

    /**
     * Built during construction, so the view model and navigator receive this activity before
     * onCreate runs.
     */
    override val viewDelegate: AddCustomerViewDelegate = AddCustomerViewDelegate(
        AddCustomerViewModel(this, AddressBookRepository(RemoteAddressBookDataSource())),
        ActivityNavigator(this),
        CommonLoadingViewModel(this))

    @SuppressLint("CheckResult")
    fun checkPic(imgSel: a_2, config: Any) {
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribeBy(onNext = {
                if (it) {
                    // The request code must match onActivityResult: 101 for this config type, 102
                    // for the other. Any other config type opens nothing.
                    if (config is com.yuyh.library.imgsel.c.a_2) {
                        imgSel.a(this, config, 101)
                    } else if (config is com.yuyh.library.imgsel.c.b_2) {
                        imgSel.a(this, config, 102)

                    }
                } else {
                    // Shown when any of the three permissions is refused, so no picker opens.
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是").showDialog(supportFragmentManager, "dialog")
                }
            })
    }

    override fun initView() {
        dataBing.setViewDelegate(viewDelegate)
        // Bound once here. refreshCus re-assigns it when the view model asks for a refresh.
        dataBing.addressBook = viewDelegate.getViewModel().addressBook
        val mImmersionBar =
            e_2.a(this)
        mImmersionBar.c()
        mImmersionBar.c(true)
        mImmersionBar.a(true, 0.2f)
        mImmersionBar.b(true)
        mImmersionBar.a(object : h_2 {
            override fun a(isPopup: Boolean, keyboardHeight: Int) {

            }
        })
        mImmersionBar.b()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 102 delivers a list of picked paths, 101 a single path
            if (requestCode == 102) {
                // Only the first picked path is used.
                var imagePath: String = data.getStringArrayListExtra("result")[0]
                viewDelegate.addImage(imagePath)
            } else if (requestCode == 101) {
                var imagePath: String = data.getStringExtra("result")
                viewDelegate.addImage(imagePath)

            }
        }
    }

    fun refreshCus() {
        // Re-assigns so the binding shows whatever addressBook the view model currently holds.
        dataBing.addressBook = viewDelegate.getViewModel().addressBook
    }

    fun showPop(fragment: DialogFragment) {
        fragment.show(supportFragmentManager, "dialog")
    }
}
