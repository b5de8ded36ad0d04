/*
 * Runs the daily-log sync screen. It builds its view delegate from a view model over a repository
 * and a remote data source, then starts looping icon animations. It shows the customer-service
 * phone number taken from the user JSON stored in MMKV, and wires the buttons. Back leaves at once
 * only when the view model's refreshing flag is true. The sync button acts on the view model's
 * state, give-up always asks for confirmation, and the phone label dials after a permission
 * request. Every animator is kept so that onDestroy can cancel it.
 */
package com.galvalin.baodao.ui.home.syn

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.ActivitySynDailyBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV

class SynDailyActivity : BaseActivity<ActivitySynDailyBinding>() {

    /**
     * Built on first access. The view model gets the repository over the remote data source, and
     * the navigator and loading view model both receive this activity.
     */
    override val viewDelegate by lazy {
        SynDailyViewDelegate(
            SynDailyViewModel(this, SynRepository(SynDailyRemoteDataSource())),
            SynDailyNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_syn_daily

    /**
     * Every animator started in initView is collected here so onDestroy can cancel it. Their
     * repeat counts are INFINITE, so otherwise they would keep running past the screen's lifetime.
     */
    private val animators = mutableListOf<ObjectAnimator>()

    override fun onDestroy() {
        animators.forEach { it.cancel() }
        super.onDestroy()
    }

    override fun initView() {
        binding.setViewDelegate(viewDelegate)

        //前端变色
        ImmersionBar.with(this).reset().fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()

        //动画
        val rotateAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.icon), "rotation", 0F, 180F, 360F)
        // One full turn, 0 to 180 to 360 degrees, every 1500 ms, repeated forever.
        rotateAnimator.duration = 1500
        rotateAnimator.repeatCount = ValueAnimator.INFINITE
        rotateAnimator.start()

        // Negative translationY moves the icon up by the syn_icon_rise dimension. Each icon has
        // its own duration (2000, 2500, 2300, 2400 and 2100 ms), so the five icons drift out of
        // step.
        val ic1ValuenAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic1), "translationY", 0F,-resources.getDimension(R.dimen.syn_icon_rise))
        ic1ValuenAnimator.duration = 2000
        ic1ValuenAnimator.repeatCount = ValueAnimator.INFINITE
        ic1ValuenAnimator.start()

        // Four keyframes give three equal intervals: the icon fades from 0 to 1 during the first
        // interval, stays opaque for the rest of the rise, then snaps back to 0 when the cycle
        // repeats.
        val ic1AlphanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic1), "alpha",0F, 1F,1F,1F)
        ic1AlphanAnimator.duration = 2000
        ic1AlphanAnimator.repeatCount = ValueAnimator.INFINITE
        ic1AlphanAnimator.start()

        // The rise and the alpha animator of each icon share a duration, so fade-in and rise
        // restart together on every cycle.
        val ic2ValuenAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic2), "translationY", 0F,-resources.getDimension(R.dimen.syn_icon_rise))
        ic2ValuenAnimator.duration = 2500
        ic2ValuenAnimator.repeatCount = ValueAnimator.INFINITE
        ic2ValuenAnimator.start()

        val ic2AlphanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic2), "alpha",0F, 1F,1F,1F)
        ic2AlphanAnimator.duration = 2500
        ic2AlphanAnimator.repeatCount = ValueAnimator.INFINITE
        ic2AlphanAnimator.start()

        val ic3ValuenAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic3), "translationY", 0F,-resources.getDimension(R.dimen.syn_icon_rise))
        ic3ValuenAnimator.duration = 2300
        ic3ValuenAnimator.repeatCount = ValueAnimator.INFINITE
        ic3ValuenAnimator.start()

        val ic3AlphanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic3), "alpha",0F, 1F,1F,1F)
        ic3AlphanAnimator.duration = 2300
        ic3AlphanAnimator.repeatCount = ValueAnimator.INFINITE
        ic3AlphanAnimator.start()

        val ic4ValuenAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic4), "translationY", 0F,-resources.getDimension(R.dimen.syn_icon_rise))
        ic4ValuenAnimator.duration = 2400
        ic4ValuenAnimator.repeatCount = ValueAnimator.INFINITE
        ic4ValuenAnimator.start()

        val ic4AlphanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic4), "alpha",0F, 1F,1F,1F)
        ic4AlphanAnimator.duration = 2400
        ic4AlphanAnimator.repeatCount = ValueAnimator.INFINITE
        ic4AlphanAnimator.start()

        val ic5ValuenAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic5), "translationY", 0F,-resources.getDimension(R.dimen.syn_icon_rise))
        ic5ValuenAnimator.duration = 2100
        ic5ValuenAnimator.repeatCount = ValueAnimator.INFINITE
        ic5ValuenAnimator.start()

        val ic5AlphanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ic5), "alpha",0F, 1F,1F,1F)
        ic5AlphanAnimator.duration = 2100
        ic5AlphanAnimator.repeatCount = ValueAnimator.INFINITE
        ic5AlphanAnimator.start()
        // All eleven started animators, so none is left running after onDestroy.
        animators.addAll(listOf(rotateAnimator, ic1ValuenAnimator, ic1AlphanAnimator, ic2ValuenAnimator, ic2AlphanAnimator,
            ic3ValuenAnimator, ic3AlphanAnimator, ic4ValuenAnimator, ic4AlphanAnimator, ic5ValuenAnimator, ic5AlphanAnimator))

        //客服电话
        val mmkv = MMKV.defaultMMKV()
        // Reads the user JSON saved under the key "user". Its kfPhone feeds both the label text
        // and the dial intent further down.
        val userJson = mmkv.decodeString("user")
        val user = GsonUtil.fromJson(userJson,UserRsp::class.java)
        val tView = findViewById<TitleTextView>(R.id.bt3)
        val builder = SpanUtils()
        builder.append("客服电话: ")
        builder.append(user.kfPhone)
        builder.setForegroundColor(Color.parseColor("#FF0B81F0"))
        tView.setText(builder.create())

        //返回
        findViewById<ImageView>(R.id.btBack).click {
            // refreshing must already hold a value. When it is true the sync is done and leaving
            // loses nothing. Otherwise the user must confirm that leaving discards this sync.
            val freshing = viewDelegate.viewModel.refreshing.value!!
            if (freshing){
                finish()
            }else{
                ConfirmDialog.newInstance("数据正在同步中，现在退出本次同步的数据将无效！","取消","确定")
                    .setCallbacks({},{finish()})
                    .show(supportFragmentManager,"exit")
            }
        }


        findViewById<TitleTextView>(R.id.bt1).click {//同步数据
            // State 1 closes the screen and state 2 starts uploadPlans. Any other state makes the
            // tap do nothing.
            when(viewDelegate.viewModel.state){
                1 ->  finish()
                2 -> viewDelegate.viewModel.uploadPlans()
            }
        }

        // Giving up always asks for confirmation first, whatever the state or the refreshing flag.
        findViewById<TitleTextView>(R.id.bt2).click {//放弃同步
            ConfirmDialog.newInstance("是否放弃日志数据同步？未成功同步的数据可能会丢失。","取消","放弃同步")
                .setCallbacks({},{finish()})
                .show(supportFragmentManager,"ok")

        }

        findViewById<TitleTextView>(R.id.bt3).click {//联系客服
            val rxPermission = RxPermissions(this)
            // When the permission is granted, ACTION_DIAL opens the dialer with the number filled
            // in. When it is denied, a prompt tells the user to enable it in Settings.
            rxPermission.request(Manifest.permission.CALL_PHONE).subscribe { aBoolean ->
                if (aBoolean) {
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + user.kfPhone)
                    intent.setData(data)
                    startActivity(intent)
                } else {
                    PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开","是")
                        .showDialog(supportFragmentManager,"dialog")
                }
            }

        }

    }
}
