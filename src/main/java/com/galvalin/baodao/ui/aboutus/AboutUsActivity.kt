/*
 * Hosts the about page. It builds the view delegate from a view model, an empty repository, a
 * navigator wrapping this activity and a loading view model, binds it to the layout and styles the
 * status bar. The delegate calls back into setPhone to show the hotline and into callKf to start a
 * call.
 */
package com.galvalin.baodao.ui.aboutus

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import io.reactivex.functions.Consumer
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityAboutUsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override val layoutId = R.layout.activity_about_us

    // This is built while the activity is constructed, and the view model registers itself on this
    // activity's lifecycle at that point.
    override val viewDelegate =
        AboutUsViewDelegate(
            AboutUsViewModel(this, AboutUsRepository(AboutUsDataSourceImpl())), AboutUsNavigator(this),
            CommonLoadingViewModel(this)
        )

    override fun initView() {
        binding.setViewDelegate(viewDelegate)
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.reset()
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

    fun setPhone(sp: SpannableStringBuilder) {
        this.tvPhone.setText(sp)
    }

    //拨打电话
    fun callKf(phone: String) {
        // If the user grants the request, the dialer opens. If the user refuses, a prompt dialog
        // points them to the system settings.
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe(Consumer<Boolean> { granted ->
                if (granted) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    // The number goes into the URI unchanged, so a phone of 4001234567 becomes
                    // tel:4001234567.
                    val data = Uri.parse("tel:$phone")
                    intent.data = data
                    startActivity(intent)
                } else {
                    val promptDialog = PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开", "是")
                    promptDialog.showDialog(this.supportFragmentManager, "dialog")
                }
            })
    }

}
