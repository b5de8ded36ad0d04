/*
 * Shows one plan for editing, binds it to the layout, and lets the user dictate text by holding a
 * talk button while a background view pulses. The delegate is built lazily from the "bean" and
 * "type" intent extras, and it wires a view model, a navigator and a loading view model together.
 * Touches on the talk button go to the delegate's onPressDown and onPressUp, which start or stop
 * listening in the view model. The delegate's goBack handles back presses, onStop stops listening,
 * and onDestroy detaches and cancels the pulse animator.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import android.animation.ValueAnimator
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import io.reactivex.rxkotlin.subscribeBy
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.databinding.ActivityEditPlanDetailsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class EditPlanDetailsActivity : BaseActivity<ActivityEditPlanDetailsBinding>() {
    override val layoutId: Int = R.layout.activity_edit_plan_details
    /**
     * The delegate is lazy, so the intent is read on first use in initView. The "bean" extra must
     * be present, because a null fails the non-null cast; "type" falls back to 1.
     */
    override val viewDelegate: EditPlanDetailsViewDelegate by lazy {
        EditPlanDetailsViewDelegate(
            EditPlanDetailsViewModel(
                this,
                EditPlanRepository(
                    EditPlanDataSourceImpl()
                ),
                intent.getParcelableExtra("bean") as PlanRsp.PlanBean, intent.getIntExtra("type", 1), this
            ),
            EditPlanNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.delegate = viewDelegate
        binding.planBean = viewDelegate.viewModel.plan
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener(NoOpKeyboardListener)
            .init()
        // Each cycle scales through 1, 1.2 and 1.4 over 1000 ms, and it repeats until
        // setDidAnim(false) ends it.
        anim.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        // Pulses the voice button background while recording
        anim.addUpdateListener {
            // The same value goes to both axes, so the background grows evenly, up to 1.4 times
            // its size.
            val value = it.animatedValue as Float
            findViewById<View>(R.id.yuyinbg).scaleX = value
            findViewById<View>(R.id.yuyinbg).scaleY = value
            findViewById<View>(R.id.yuyinbg).requestLayout()
        }
        findViewById<RelativeLayout>(R.id.btKeyboard).click {
            KeyboardUtils.toggleSoftInput(this@EditPlanDetailsActivity)
        }

        // Hold to talk: recording runs while the button is pressed
        findViewById<TextView>(R.id.shuohua).setOnTouchListener { v, me ->
            when (me.action) {
                MotionEvent.ACTION_DOWN -> {
                    Logger.d("ACTION_DOWN")
                    viewDelegate.onPressDown()
                    findViewById<TextView>(R.id.shuohua).text = "松开结束"
                }
                // CANCEL is handled like UP, so recording also stops when the system takes the
                // gesture away.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Logger.d("ACTION_UP")
                    viewDelegate.onPressUp()
                    findViewById<TextView>(R.id.shuohua).text = "按住说话"
                }
            }
            // Consuming the event, ACTION_DOWN included, is what keeps the later UP and CANCEL
            // events coming to this listener.
            true
        }

    }

    /**
     * Runs ok only when RECORD_AUDIO is granted; a refusal shows a prompt dialog tagged "dialog"
     * instead.
     */
    fun checkPms(ok: () -> Unit) {
        RxPermissions(this).request("android.permission.RECORD_AUDIO").subscribeBy {
            if (it) {
                ok?.invoke()
            } else {
                PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开", "是").showDialog(this@EditPlanDetailsActivity.supportFragmentManager, "dialog")
            }
        }
    }

    /**
     * Rebinds the plan, then after 300 ms puts the cursor at the end of etContent's text, giving
     * the rebound text time to reach the field first.
     */
    fun refresh() {
        binding.planBean = viewDelegate.viewModel.plan

        Handler().postDelayed({
            findViewById<TitleEditText>(R.id.etContent).text?.apply {
                findViewById<TitleEditText>(R.id.etContent).setSelection(this.length)
            }
        }, 300)
    }

    /**
     * Passed to ImmersionBar so that keyboard changes are ignored.
     */
    object NoOpKeyboardListener : OnKeyboardListener {
        override fun onKeyboardChange(z: Boolean, i: Int) {

        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The animator is created when the activity is constructed, so it already exists when initView
     * configures it.
     */
    var anim = ValueAnimator.ofFloat(1f, 1.2f, 1.4f)
    override fun onBackPressed() {
        viewDelegate.goBack()
    }

    /**
     * Ends any recording when the activity leaves the foreground.
     */
    override fun onStop() {
        viewDelegate.viewModel.stopListening()
        super.onStop()
    }

    /**
     * Update listeners are removed before cancel, so no frame update touches views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        anim.removeAllUpdateListeners()
        anim.cancel()
        super.onDestroy()
    }

    /**
     * end() jumps to the final value, so the update listener sets the scale to 1.4; the lines that
     * follow put it back to 1.
     */
    fun setDidAnim(b: Boolean) {

        if (b) {
            anim.start()
        } else {
            anim.end()
            findViewById<View>(R.id.yuyinbg).scaleX = 1f
            findViewById<View>(R.id.yuyinbg).scaleY = 1f
            findViewById<View>(R.id.yuyinbg).requestLayout()
        }
    }

    fun setVolume(volume: Int) {
    }
}
