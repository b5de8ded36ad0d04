/*
 * Hosts the customer-edit screen: it builds the view delegate from a view model, a navigator and a
 * loading model, binds the delegate and customer to the layout, and receives results from other
 * screens. Request code 101 brings back a camera picture path and 102 a list of picked images. 103
 * brings back a customer edited in EditSimpleInfoActivity. checkPic asks for camera and storage
 * permissions before opening a picker with code 101 or 102, so those codes must stay in step with
 * the branches in onActivityResult.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditCustomerBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.startActivityForResult

class EditCustomerActivity : BaseActivity<ActivityEditCustomerBinding>() {
    /**
     * Built lazily on first use, because the view model reads a Parcelable from the activity's
     * intent, which exists only once the activity is running.
     */
    override val viewDelegate: EditCustomerViewDelegate by lazy {
        EditCustomerViewDelegate(
            EditCustomerViewModel(this,
                AddressBookRepository(AddressBookRemoteSource()),
                intent.getParcelableExtra(""),
            ),
            EditCustomerNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_edit_customer

    override fun initView() {
        binding.delegate = viewDelegate
        // The layout shows the view model's cus object; refreshCus assigns it again after the view
        // model changes it.
        binding.customer = viewDelegate.viewModel.cus

        //设置状态栏并监听键盘 Boolean 键盘是否弹出 Int 键盘高度
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                //键盘状态变化时不做处理
            }.init()

    }

    /**
     * 跳转到编辑客户信息页面
     */
    fun goActivity(type:Int) {
        // Request code 103 sends the edited customer back to the matching branch in
        // onActivityResult.
        startActivityForResult<EditSimpleInfoActivity>(103, "type" to type, "cus" to viewDelegate.viewModel.cus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so no branch below runs for
        // them.
        if(resultCode != Activity.RESULT_OK || data == null)return
        when(requestCode){
            102->{
                // The list picker returns a list of paths; only the first selected path is used.
                val pic = data.getStringArrayListExtra("result")?.get(0)
                viewDelegate.setPicPath(pic!!)
            }
            101->{
                // The camera screen returns its picture as a single path string.
                val pic = data.getStringExtra("result")
                viewDelegate.setPicPath(pic!!)
            }
            103->{
               // The edited customer goes to the delegate, which hands it to the view model.
               viewDelegate.setCustomer(data.getParcelableExtra("cus"))
            }
        }
    }

    fun refreshCus(){
        binding.customer = viewDelegate.viewModel.cus
    }

    fun checkPic(
        imgSelActivity: ISNav,
        config: Any
    ) {
        //检测权限
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribeBy(onNext = { isGtanted ->
                if (isGtanted) {
                    // The type of config picks the screen: a camera config opens the camera with
                    // code 101, and a list config opens the image list with code 102.
                    if(config is ISCameraConfig) {
                        imgSelActivity.toCameraActivity(
                            this@EditCustomerActivity,
                            config,
                            101
                        )
                    }else if(config is ISListConfig){
                        imgSelActivity.toListActivity(
                            this@EditCustomerActivity,
                            config,
                            102
                        )
                    }
                } else {

                    // RxPermissions emits one combined result for the three permissions, so
                    // refusing any one of them shows this prompt instead of a picker.
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                        .showDialog(supportFragmentManager, "dialog")
                }
            })

    }

    /**
     * Lets the view model's dialogs be shown with the activity's fragment manager under the tag
     * "dialog".
     */
    fun showPop(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, "dialog")
    }
}
