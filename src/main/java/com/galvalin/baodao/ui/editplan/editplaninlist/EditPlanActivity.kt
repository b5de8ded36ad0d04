/*
 * Shows a month calendar for editing plans and passes data work to a view delegate built from a
 * view model, repository, navigator and loading model. After layout, a delayed task scrolls the
 * calendar to the date in the "dateStr" extra and calls loadDay for that date twice, once with
 * true and once with false. After that, month changes call loadDay with false and day selections
 * call it with true. Choosing a plan opens a details screen with request code 901, and the "bean"
 * it returns goes back to the delegate. When the screen stops, voice listening stops and the plan
 * being edited is saved.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.ActivityEditPlanBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editplan.editplanindetails.EditPlanDetailsActivity
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_edit_plan.*
import org.jetbrains.anko.startActivityForResult
import java.util.ArrayList
import java.util.HashMap

class EditPlanActivity : BaseActivity<ActivityEditPlanBinding>() {
    private object NoOpBarListener : OnKeyboardListener {

        override fun onKeyboardChange(popup: Boolean, height: Int) {

        }
    }

    /**
     * Built lazily, so the "dateStr" extra is read on first access and not while the object is
     * being constructed.
     */
    override val viewDelegate: EditPlanViewDelegate by lazy {
        EditPlanViewDelegate(
            EditPlanViewModel(
                this,
                EditPlanRepository(EditPlanRemoteDataSource()),
                intent.getStringExtra("dateStr"),
                this
            ), EditPlanNavigator(this), CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_edit_plan

    /**
     * Builds a calendar day carrying the given scheme text; setDaysInCal calls it with empty text.
     */
    private fun getSchemeCalendar2(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Asks for microphone permission and runs b only when it is granted; otherwise it shows a
     * dialog pointing to system settings.
     */
    fun checkPms(b: () -> Unit) {
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribeBy(onNext = { aBoolean ->
                if (aBoolean) {
                    b()
                } else {
                    PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开", "")
                        .showDialog(supportFragmentManager, "dialog")
                }
            })
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate


//        设置状态栏样式
        ImmersionBar
            .with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener(NoOpBarListener)
            .init()

        // Runs 300 ms later on this thread's looper. The listeners are attached only after the
        // initial scroll and the two loads, so the starting date is loaded only by those explicit
        // calls.
        Handler().postDelayed({
            val date = VeDate.parse(intent.getStringExtra("dateStr"))

            calendarView.scrollToCalendar(
                VeDate.getStringDate(date, "yyyy").toInt(),
                VeDate.getStringDate(date, "M").toInt(),
                VeDate.getStringDate(date, "d").toInt()
            )

            viewDelegate.loadDay(date, true)
            viewDelegate.loadDay(date, false)


            calendarView.setOnMonthChangeListener { year, month ->
                val date = VeDate.parse("$year-$month", "yyyy-M")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM"))

                viewDelegate.loadDay(date, false)
            }
            calendarView.setOnCalendarSelectListener(object :
                CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // The calendar's numeric parts are joined and parsed as "yyyy-M-d", which
                    // gives the selected day.
                    val date =
                        VeDate.parse("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                    Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))

                    viewDelegate.loadDay(date, true)
                }

                override fun onCalendarOutOfRange(p0: Calendar?) {

                }
            })

        }, 300)


    }

    fun notifyBt() {
        btRight.setTextColor(Color.parseColor("#3280FF"))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results from toDetails (code 901) that came back with RESULT_OK. It assumes
        // the result intent is present.
        if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
            viewDelegate.selectPlan(data!!.getParcelableExtra<PlanRsp.PlanBean>("bean"))
        }
    }

    /**
     * super is not called, so pressing back does not finish the screen here; leaving is left to
     * reloadPlans.
     */
    override fun onBackPressed() {
        viewDelegate.reloadPlans()
    }

    override fun onDestroy() {
        // The delegate is notified before the base class tears down.
        viewDelegate.onShow()
        super.onDestroy()
    }

    override fun onStop() {
        Logger.d("onStop()")
        // Listening stops before the save, so the save runs with no listening session still
        // active.
        viewDelegate.viewModel.stopListening()
        viewDelegate.viewModel.saveEditingPlan2()
        super.onStop()
    }

    fun setDidAnim(b: Boolean) {
    }

    fun setVolume(v: Int) {
    }

    fun setDaysInCal(list: ArrayList<DayWriteBean>) {
        // Clears earlier marks first, so an empty list or one with no written days leaves the
        // calendar unmarked.
        calendarView.clearSchemeDate()
        val map = HashMap<String, Calendar>().apply {
            list.forEach {
                // Only entries whose isWrite equals 1 are marked; any other value is skipped.
                val isWrite = it.isWrite == 1
                if (isWrite) {
                    val date = VeDate.parse(it.dailyTime)
                    val year = VeDate.getStringDate(date, "yyyy").toInt()
                    val month = VeDate.getStringDate(date, "M").toInt()
                    val day = VeDate.getStringDate(date, "d").toInt()
                    // The map key is the day's toString and the value is a second, equal Calendar
                    // built from the same year, month and day.
                    this[getSchemeCalendar2(
                        year,
                        month,
                        day,
                        ""
                    ).toString()] = getSchemeCalendar2(
                        year,
                        month,
                        day,
                        ""
                    )
                }
            }
        }
        calendarView.setSchemeDate(map)
    }

    fun toDetails(planBean: PlanRsp.PlanBean) {
        // Request code 901 must match the check in onActivityResult, or the returned plan is
        // ignored.
        startActivityForResult<EditPlanDetailsActivity>(901, "bean" to planBean)
    }


}
