/*
 * Shows one day's plans next to a month calendar, with typed entry and press-and-hold voice
 * dictation. The view delegate, view model, repository and data source are built lazily from the
 * intent's "date" and "type" extras. initView assigns callbacks that the view model later invokes,
 * attaches touch and text listeners and sets up two pulse animators. After a 300 ms delay it
 * scrolls the calendar to the start date and registers the calendar listeners, which reload the
 * marked days for each month. Plans opened for editing return through onActivityResult under
 * request codes 901 or 902.
 */
package com.galvalin.baodao.ui.planinday

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityPlanInDayBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editplan.editplanindetails.EditPlanDetailsActivity
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_plan_in_day.*
import org.jetbrains.anko.startActivityForResult
import java.util.Date

class PlanInDayActivity : BaseActivity<ActivityPlanInDayBinding>() {

    override val layoutId: Int get() = R.layout.activity_plan_in_day

    /**
     * Built on first access, which is the binding assignment in initView. A missing "date" extra
     * throws at the !! below. A missing "type" extra falls back to 1. The activity is passed to
     * the view model twice, in two roles.
     */
    override val viewDelegate: PlanInDayViewDelegate by lazy {
        val dataSource = PlanInDayRemoteDataSource()
        val repository = PlanInDayRepository(dataSource)
        val stringExtra = intent.getStringExtra("date")
        val intExtra = intent.getIntExtra("type", 1)
        val viewModel =
            PlanInDayViewModel(
                this,
                repository,
                stringExtra!!,
                intExtra,
                this
            )
        val navigator = PlanInDayNavigator(this)
        val loadingViewModel = CommonLoadingViewModel(this)
        PlanInDayViewDelegate(viewModel, navigator, loadingViewModel)
    }

    /**
     * While true, closing the soft keyboard does not trigger viewDelegate.reload().
     */
    var isDictation = false

    override fun initView() {
        // 关联viewmodel
        binding.delegate = viewDelegate
        // 沉浸式状态栏
        val bar = ImmersionBar.with(this)
        bar.reset()
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.2f)
        bar.keyboardEnable(true)
        // Reloads only when the keyboard has just closed and no dictation is running, so opening
        // the keyboard never refreshes the list.
        bar.setOnKeyboardListener { isPopup, keyboardHeight ->
            if (!isPopup && !isDictation) {
                viewDelegate.reload()
            }
        }
        bar.init()

        // One-time hint: the "plantishi" flag defaults to true, so the first launch shows the hint
        // for 5 seconds and then writes false. Later launches skip the hint.
        if (MMKV.defaultMMKV().decodeBool("plantishi", true)) {
            yiyintishi.visibility = View.VISIBLE
            Handler().postDelayed({
                yiyintishi.visibility = View.GONE
            }, 5000)
            MMKV.defaultMMKV().encode("plantishi", false)
        }

        // These lambdas are stored on the view model, which calls them when it needs the screen to
        // react.
        viewDelegate.getViewModel().run {
            // Puts the cursor at the end of the plan text after a 300 ms delay. A null text leaves
            // the cursor where it is.
            refreshIndex = {
                Handler().postDelayed({
                    val length = etPlanContent.text?.length
                    if (length != null) etPlanContent.setSelection(length)
                }, 300)
            }
            toPosition = {
                recyclerView2.scrollToPosition(it)
            }
            // Rebuilds every calendar mark from a list of day records. Only entries with isWrite
            // == 1 are marked, and each one is keyed by the toString() of an equal Calendar
            // holding the same year, month and day, so duplicate days collapse into one entry.
            setDays = {
                calendarView2.clearSchemeDate()
                val map = HashMap<String, Calendar>()
                it.forEach {
                    if (it.isWrite == 1) {
                        val date = VeDate.parse(it.dailyTime)
                        val year = VeDate.getStringDate(date, "yyyy").toInt()
                        val month = VeDate.getStringDate(date, "M").toInt()
                        val day = VeDate.getStringDate(date, "d").toInt()
                        map[getSchemeCalendar5(
                            year,
                            month,
                            day,
                            ""
                        ).toString()] = getSchemeCalendar5(
                            year,
                            month,
                            day,
                            ""
                        )
                    }
                }
                calendarView2.setSchemeDate(map)
            }
        }

        // Hold-to-dictate gesture. DOWN records the start time. A MOVE more than 1000 ms later
        // starts dictation. Release then either finishes or cancels it. Example: release after
        // moves at 1200 ms gives 1200 > 1000, so dictation finishes; release after 800 ms calls
        // onStop2. The elapsed time at release uses nowTime from the last MOVE event, not the
        // moment of release.
        btWritePlan.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { //按下
                    show = false
                    Logger.d("ACTION_DOWN")
                    downTime = Date().time
                }
                MotionEvent.ACTION_MOVE -> {
                    nowTime = Date().time

                    if (nowTime - downTime > 1000) {
                        // The show flag makes the overlay, recognition and animation start only
                        // once per hold, even though MOVE events keep arriving.
                        if (!show) {
                            show = true
                            Logger.d("${event.x}/${event.y}")

                            // With microphone permission, the overlay appears, recognition starts
                            // and the ring animation begins 500 ms later. Without it, the
                            // permission is only requested: a grant starts nothing during this
                            // hold, and a refusal shows the settings prompt.
                            if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) {
                                kuaisuyuyin.visibility = View.VISIBLE
                                viewDelegate.onResume3()
                                Handler().postDelayed({
                                    anim2.start()
                                },500)
                            } else {
                                RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                                    .subscribeBy(onNext = {
                                        if (!it) {
                                            PromptDialog.newInstance(
                                                "你已阻止应用使用麦克风的权限,请在\'设置\'中打开"
                                                ,""
                                            )
                                                .showDialog(supportFragmentManager, "dialog")
                                        }
                                    })
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {   //松开
                    Logger.d("ACTION_UP")
                    Logger.d("${event.x}/${event.y}")
                    // A long hold stops recognition and the ring, then waits 1000 ms for the
                    // recognized text to arrive in contentText before deciding the outcome.
                    if (nowTime - downTime > 1000) {
                        viewDelegate.resetDictation()
                        anim2.end()
                        Handler().postDelayed({
                            // Empty text shows both "nothing heard" views for one more second,
                            // then hides them and the overlay. Any other text is handed to
                            // addPlanDelayed and the overlay closes at once.
                            if (viewDelegate.getViewModel().contentText.value.toString() == ""){


                                meiyouneirong.visibility = View.VISIBLE
                                meiyoutingdao.visibility = View.VISIBLE
                                Handler().postDelayed({
                                    show = false

                                    kuaisuyuyin.visibility = View.GONE
                                    meiyouneirong.visibility = View.GONE
                                    meiyoutingdao.visibility = View.GONE
                                },1000)
                            }
                            else{
                                viewDelegate.getViewModel().addPlanDelayed()
                                show = false

                                kuaisuyuyin.visibility = View.GONE
                            }
                        },1000)
                    } else {
                        viewDelegate.onStop2()

                    }
                }
            }
            // Returning true consumes every touch event, so the button's own click handling never
            // runs.
            true
        }

        cancelPriority.click {
            // Cancelling only posts false to the view model's listening state. The view model
            // reacts to that value.
            viewDelegate.getViewModel().listening.postValue(false)
        }
        etPlanContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // A newline typed or pasted is never kept. All line breaks are removed, for example
            // "ab\ncd" becomes "abcd". The cursor goes back to the edit position and onDestroy2 is
            // called. The setText call runs this watcher again, but that pass has no newline and
            // only updates the buttons.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains("\n")){
                    var newText = ""
                    s.toString().split("\n").forEach {
                        newText+=it
                    }
                    etPlanContent.setText(newText)
                    etPlanContent.setSelection(start)
                    viewDelegate.onDestroy2()
                }
                else{
                    // Whitespace-only text counts as empty and shows btYuyin2 instead of btYuyin.
                    if (s.toString().trim() != ""){
                        btYuyin.visibility = View.VISIBLE
                        btYuyin2.visibility = View.GONE
                    }
                    else{
                        btYuyin.visibility = View.GONE
                        btYuyin2.visibility = View.VISIBLE
                    }
                }
            }

        })
        // Second press-to-talk control: pressing starts recognition and releasing resets it. The
        // label is cleared on both events, and all events are consumed.
        shuohua.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Logger.d("ACTION_DOWN")
                    viewDelegate.onResume3()
                    shuohua.text = ""
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Logger.d("ACTION_UP")
                    viewDelegate.resetDictation()
                    shuohua.text = ""
                }
            }
            true
        }
        // Pulses yuyinbg from 1 to 1.4 each second without end. It is started and stopped only
        // through setDidAnim.
        anim.duration = 1000
        anim.repeatCount = ValueAnimator.INFINITE
        anim.addUpdateListener {
            val curValue: Float = it.animatedValue as Float
            yuyinbg.scaleX = curValue
            yuyinbg.scaleY = curValue
            yuyinbg.requestLayout()
        }
        // Pulses yuyinbg2 from 1 to 3 during hold dictation. The touch handler starts and ends it.
        anim2.duration = 1000
        anim2.repeatCount = ValueAnimator.INFINITE
        anim2.addUpdateListener {
            val curValue: Float = it.animatedValue as Float
            yuyinbg2.scaleX = curValue
            yuyinbg2.scaleY = curValue
            yuyinbg2.requestLayout()
        }
        // The same 300 ms delay holds back the first calendar scroll, the first mark load and the
        // registration of both calendar listeners. The "date" extra is parsed with VeDate's
        // default pattern here.
        Handler().postDelayed({
            val date = VeDate.parse(intent.getStringExtra("date"))
            calendarView2.scrollToCalendar(VeDate.getStringDate(date, "yyyy").toInt(),VeDate.getStringDate(date, "M").toInt(),VeDate.getStringDate(date, "d").toInt())
            // Marks are requested per month using a "yyyy-MM" key. The callback clears the old
            // marks before setting the new ones.
            viewDelegate.getViewModel().loadMonthDays(VeDate.getStringDate(date, "yyyy-MM")){
                calendarView2.clearSchemeDate()
                val map = HashMap<String, Calendar>()
                it.forEach {
                    if (it.isWrite == 1) {
                        val date = VeDate.parse(it.dailyTime)
                        val year = VeDate.getStringDate(date, "yyyy").toInt()
                        val month = VeDate.getStringDate(date, "M").toInt()
                        val day = VeDate.getStringDate(date, "d").toInt()
                        map[getSchemeCalendar5(
                            year,
                            month,
                            day,
                            ""
                        ).toString()] = getSchemeCalendar5(
                            year,
                            month,
                            day,
                            ""
                        )
                    }
                }
                calendarView2.setSchemeDate(map)
            }
            // The listener gets a year and month, which are parsed with "yyyy-M", pushed to the
            // delegate and used to reload that month's marks.
            calendarView2.setOnMonthChangeListener { year, month ->
                val date = VeDate.parse("$year-$month", "yyyy-M")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM"))
                viewDelegate.refreshDate(date)
                viewDelegate.getViewModel().loadMonthDays(VeDate.getStringDate(date, "yyyy-MM")){
                    calendarView2.clearSchemeDate()
                    val map = HashMap<String, Calendar>()
                    it.forEach {
                        if (it.isWrite == 1) {
                            val date = VeDate.parse(it.dailyTime)
                            val year = VeDate.getStringDate(date, "yyyy").toInt()
                            val month = VeDate.getStringDate(date, "M").toInt()
                            val day = VeDate.getStringDate(date, "d").toInt()
                            map[getSchemeCalendar5(
                                year,
                                month,
                                day,
                                ""
                            ).toString()] = getSchemeCalendar5(
                                year,
                                month,
                                day,
                                ""
                            )
                        }
                    }
                    calendarView2.setSchemeDate(map)
                }
            }
            calendarView2.setOnCalendarSelectListener(object :
                CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                // A selected day is rebuilt as a "yyyy-M-d" string, shown through the delegate,
                // and its month's marks are reloaded.
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    val date =
                        VeDate.parse("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                    Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                    viewDelegate.showDate(date)
                    viewDelegate.getViewModel().loadMonthDays(VeDate.getStringDate(date, "yyyy-MM")){
                        calendarView2.clearSchemeDate()
                        val map = HashMap<String, Calendar>()
                        it.forEach {
                            if (it.isWrite == 1) {
                                val date = VeDate.parse(it.dailyTime)
                                val year = VeDate.getStringDate(date, "yyyy").toInt()
                                val month = VeDate.getStringDate(date, "M").toInt()
                                val day = VeDate.getStringDate(date, "d").toInt()
                                map[getSchemeCalendar5(
                                    year,
                                    month,
                                    day,
                                    ""
                                ).toString()] = getSchemeCalendar5(
                                    year,
                                    month,
                                    day,
                                    ""
                                )
                            }
                        }
                        calendarView2.setSchemeDate(map)
                    }
                }
            })
        }, 300)
    }

    /**
     * Gesture state shared across separate touch events. show guards the one-time start, and
     * downTime and nowTime measure the hold.
     */
    var show = false
    var downTime = 0L
    var upTime = 0L
    var nowTime = 0L
    /**
     * anim and anim2 scale from 1 through the middle value to the last, so anim peaks at 1.4 and
     * anim2 at 3.
     */
    var anim = ValueAnimator.ofFloat(1f, 1.2f,1.4f)
    var anim2 = ValueAnimator.ofFloat(1f, 1.5f,3f)

    /**
     * 902 comes from editPlan with t == 1 and submits the returned plan. 901 comes from every
     * other t and only shows it. Results that are not OK are ignored, and an OK result without a
     * "bean" extra throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 901 && resultCode == Activity.RESULT_OK -> viewDelegate.showPlan(
                data?.getParcelableExtra<PlanRsp.PlanBean>(
                    "bean"
                )!!
            )
            requestCode == 902 && resultCode == Activity.RESULT_OK -> viewDelegate.submitPlan(
                data?.getParcelableExtra<PlanRsp.PlanBean>(
                    "bean"
                )!!
            )
        }
    }

    /**
     * Builds a marker with only year, month, day and scheme set. Callers always pass an empty
     * scheme.
     */
    private fun getSchemeCalendar5(
        year: Int,
        month: Int,
        day: Int,
        scheme: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = scheme
        return calendar
    }

    /**
     * 检查录音权限
     */
    @SuppressLint("CheckResult")
    fun checkPms(onGranted: () -> Unit, onDenied: () -> Unit) {
        // A grant runs only onGranted. A refusal runs onDenied first and then shows the settings
        // prompt.
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribeBy(onNext = {
                if (it) {
                    onGranted()
                } else {
                    onDenied()
                    PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开","")
                        .showDialog(supportFragmentManager, "dialog")
                }
            })
    }

    /**
     * 编辑计划
     */
    fun editPlan(plan: PlanRsp.PlanBean, t: Int) {
        // Inputs are hidden before the edit screen opens. The value of t picks both the request
        // code and whether a fade transition is used.
        viewDelegate.getViewModel().hideInputs()
        if (t == 1) {
            startActivityForResult<EditPlanDetailsActivity>(902, "bean" to plan, "type" to t)
        } else {
            startActivityForResult<EditPlanDetailsActivity>(901, "bean" to plan, "type" to t)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * 获得焦点
     */
    fun focusEt(isFo: Boolean) {
        // Losing focus also requests a layout pass on the field.
        if (isFo) etPlanContent.requestFocus() else {
            etPlanContent.clearFocus()
            etPlanContent.requestLayout()
        }
    }

    /**
     * Expects a "yyyy-MM-dd" string. The calendar scroll and showDate both use the same parsed
     * day.
     */
    fun select(it: String) {
        val date = VeDate.parse(it, "yyyy-MM-dd")
        val year = VeDate.getStringDate(date, "yyyy").toInt()
        val month = VeDate.getStringDate(date, "M").toInt()
        val day = VeDate.getStringDate(date, "d").toInt()
        calendarView2.scrollToCalendar(year, month, day)
        viewDelegate.showDate(date)
    }

    fun toTop() {
        // Smooth-scrolls the plan list back to its first item.
        recyclerView2.smoothScrollToPosition(0)
    }

    /**
     * ValueAnimator.end() leaves the view at the final value of 1.4, so the scale is reset to 1 by
     * hand after stopping.
     */
    fun setDidAnim(b: Boolean) {
        if (b){
            anim.start()
        }else{
            anim.end()
            yuyinbg.scaleX = 1f
            yuyinbg.scaleY = 1f
            yuyinbg.requestLayout()
        }
    }

    /**
     * Both animators repeat without end, so their listeners are removed and the animators
     * cancelled before the views go away.
     */
    override fun onDestroy() {
        anim.removeAllUpdateListeners()
        anim.cancel()
        anim2.removeAllUpdateListeners()
        anim2.cancel()
        super.onDestroy()
    }
}
