/*
 * Drives a screen for writing daily summaries: a calendar that marks days reported with isWrite ==
 * 1, a text box that strips line breaks, and two voice inputs, a long press on btWritePlan and a
 * plain hold on shuohua. Data work goes through viewDelegate and its viewModel, which call back
 * into this fragment through toPosition, refreshIndex and toTop. The fragment itself owns the
 * touch gestures, the two animators and the activities it starts, and it reads their results in
 * onActivityResult. Press state lives in downTime, lastTouchTime and recordingStarted, and some
 * views it shows or hides are looked up in the hosting MainActivity or Main2Activity. The
 * skipResume flag links openEditDetail, onActivityResult and onResume so that returning from a
 * detail editor does not call uploadImages.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.CustomViewPager
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.FragmentSumindayBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsActivity
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumActivity
import com.galvalin.baodao.ui.editsum.editvisitsumdetails.EditVisitSumDetailsActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.searchsum.SearchSumActivity
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SumInDayFragment : BaseFragment<FragmentSumindayBinding>() {

    var isActive: Boolean = false
    /**
     * Time of the latest ACTION_DOWN on btWritePlan, in epoch milliseconds; read together with
     * lastTouchTime to measure how long the press has lasted.
     */
    var downTime: Long = 0
    /**
     * While true, onResume calls uploadImages; openEditDetail clears it, so the next resume skips
     * the upload once and sets it back to true.
     */
    var skipResume: Boolean = true
    /**
     * Time of the latest ACTION_MOVE on btWritePlan; the long press is judged from this value, not
     * from the time of ACTION_UP.
     */
    var lastTouchTime: Long = 0
    /**
     * Keeps the long-press start steps from running again on every later ACTION_MOVE of the same
     * gesture; cleared on ACTION_DOWN and when kuaisuyuyin is hidden again.
     */
    var recordingStarted: Boolean = false

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; no values are passed in.
         */
        fun newInstance(): SumInDayFragment {
            return SumInDayFragment().apply {
                arguments = Bundle()
            }
        }
    }


    /**
     * Built together with the fragment: the view model gets a repository over a remote data source
     * plus this fragment twice, and the controller and loading view model also receive the
     * fragment. initView binds it to the layout.
     */
    override val viewDelegate: SumInDayViewDelegate =
        SumInDayViewDelegate(SumInDayViewModel(this, SumInDayRepository(SumInDayRemoteDataSource()), this),
                SumInDayController(this),
                CommonLoadingViewModel(this))

    /**
     * Scale values for the yuyinbg view inside this fragment; configured in initView and started
     * or ended by setVoiceAnimating.
     */
    private var pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.4f)

    /**
     * Scale values for the yuyinbg2 or yuyinbg22 view in the host activity; started only through
     * ringStartRunnable.
     */
    var ringAnimator = ValueAnimator.ofFloat(1.0f, 1.5f, 3.0f)

    /**
     * Kept as one instance so that the same Runnable posted on btWritePlan can later be removed on
     * ACTION_UP and in onDestroyView.
     */
    private val ringStartRunnable = Runnable { ringAnimator.start() }

    override val layoutId = R.layout.fragment_suminday



    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The binding must be set before the listeners below run, since they read
        // viewDelegate.viewModel.
        binding.setViewDelegate(viewDelegate)
        // Any exception in this block is caught and dropped, so the setup steps after the failing
        // one are skipped without notice.
        try {

            val kv = MMKV.defaultMMKV()
            // yiyintishi shows only while the "sumtishi" flag still has its default true; the flag
            // is written false right away, so later views never show it.
            if(kv.decodeBool("sumtishi", true)){

                view!!.findViewById<ImageView>(R.id.yiyintishi).visibility = View.VISIBLE
                // Hides yiyintishi after five seconds; the try covers the case where the view is
                // gone by then.
                Handler().postDelayed({
                    try{
                        view!!.findViewById<ImageView>(R.id.yiyintishi).visibility = View.GONE
                    }catch (e:Exception){}
                },5000)
                kv.encode("sumtishi", false)
            }
            // Tapping cancelPriority sets the view model's listening value to false; postValue
            // allows the call from any thread.
            view!!.findViewById<View>(R.id.cancelPriority).click {
                viewDelegate.viewModel.listening.postValue(false)
            }
            // The view model calls this to jump recyclerView2 to a given index, without animation.
            viewDelegate.viewModel.toPosition = {

                view!!.findViewById<RecyclerView>(R.id.recyclerView2).scrollToPosition(it)

            }


            // Called by the view model; the 300 ms wait lets the new text land in etSumContent
            // before the cursor moves to its end. Example: a text of length 12 puts the cursor at
            // 12.
            viewDelegate.viewModel.refreshIndex = {

                Handler().postDelayed({
                    try{
                        view!!.findViewById<EditText>(R.id.etSumContent).text?.length?.let {
                            view!!.findViewById<EditText>(R.id.etSumContent).setSelection(
                                    it
                            )
                        }
                    }catch (e:Exception){}
                },300)

            }
            // ACTION_DOWN stores the start time, the first ACTION_MOVE more than 1000 ms later
            // starts voice input, and ACTION_UP either finishes it or, for a short press, calls
            // saveAndExit. Returning true consumes every event, so the view gets no click handling
            // of its own.
            view!!.findViewById<ImageView>(R.id.btWritePlan).setOnTouchListener { v, event ->

                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        recordingStarted = false
                        Logger.d("ACTION_DOWN")
                        downTime = Date().time
                    }
                    MotionEvent.ACTION_MOVE -> {

                        Logger.d("${event.x}/${event.y}")
                        lastTouchTime = Date().time
                        // Example: down at 0 ms and a move at 1200 ms gives 1200 > 1000, so
                        // recording starts; a move at 800 ms does nothing yet.
                        if ((lastTouchTime - downTime) > 1000) {
                            if(!recordingStarted) {
                                recordingStarted = true
                                // Only a MainActivity host has viewpager2; turning its scrolling
                                // off keeps finger movement from swiping pages while the press
                                // lasts.
                                if (activity is MainActivity) {
                                    ((activity as MainActivity).viewDelegate.viewModel.recordFragment.view!!.findViewById<CustomViewPager>(R.id.viewpager2)).setIsCanScroll(
                                            false
                                    )
                                }
                                // With the permission already granted, kuaisuyuyin is shown in a
                                // MainActivity host and kuaisuyuyin2 in any other host, which is
                                // cast to Main2Activity.
                                if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) {
                                    if (activity is MainActivity) {
                                        (activity as MainActivity).findViewById<ConstraintLayout>(
                                                R.id.kuaisuyuyin
                                        ).visibility =
                                                View.VISIBLE
                                    } else {
                                        (activity as Main2Activity).findViewById<ConstraintLayout>(
                                                R.id.kuaisuyuyin2
                                        ).visibility =
                                                View.VISIBLE
                                    }
                                    // switchToNextDay is also called on the shuohua press, so both
                                    // voice inputs share this step.
                                    viewDelegate.switchToNextDay()
                                    // The ring animation starts half a second later, posted on
                                    // btWritePlan; ACTION_UP removes it if the press ends first.
                                    v.postDelayed(ringStartRunnable, 500)
                                } else {
                                    // Without the permission this press only asks for it and does
                                    // not start recording; a denial shows a prompt dialog pointing
                                    // to the system settings, and after a grant the user has to
                                    // press again.
                                    RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                                            .subscribeBy {
                                                if (!it) {
                                                    PromptDialog.newInstance(
                                                            "你已阻止应用使用麦克风的权限,请在'设置'中打开",
                                                            "是"
                                                    )
                                                            .showDialog(
                                                                    activity!!.supportFragmentManager,
                                                                    "dialog"
                                                            )
                                                }
                                            }
                                }
                            }
                        }

                    }
                    MotionEvent.ACTION_UP -> {
                        Logger.d("ACTION_UP")
                        // Same test as in ACTION_MOVE, using the last move time; a press without a
                        // move past 1000 ms takes the saveAndExit branch.
                        if ((lastTouchTime - downTime) > 1000) {
                            // A pending ring start is removed and a running ring is ended before
                            // the loading state is reset.
                            v.removeCallbacks(ringStartRunnable)
                            ringAnimator.end()
                            viewDelegate.resetLoading()

                            // Gives back the page swiping that ACTION_MOVE turned off.
                            if (activity is MainActivity) {
                                ((activity as MainActivity).viewDelegate.viewModel.recordFragment.view!!.findViewById<CustomViewPager>(R.id.viewpager2)).setIsCanScroll(
                                        true
                                )
                            }
                            // Content is read one second after release. Empty content shows
                            // meiyouneirong and meiyoutingdao for one more second, then hides them
                            // together with the kuaisuyuyin layout.
                            Handler().postDelayed({
                                if ("${viewDelegate.viewModel.content.value}" == "") {
                                    if (activity is MainActivity) {

                                        ((activity as MainActivity).findViewById<TitleTextView>(
                                                R.id.meiyouneirong
                                        )).visibility =
                                                View.VISIBLE
                                        ((activity as MainActivity).findViewById<ImageView>(
                                                R.id.meiyoutingdao
                                        )).visibility =
                                                View.VISIBLE
                                        Handler().postDelayed(
                                                {
                                                    // recordingStarted is cleared only once the layouts
                                                    // are hidden, two seconds after release.
                                                    recordingStarted = false
                                                    (activity as MainActivity).findViewById<ConstraintLayout>(
                                                            R.id.kuaisuyuyin
                                                    ).visibility =
                                                            View.GONE
                                                    (activity as MainActivity).findViewById<TitleTextView>(
                                                            R.id.meiyouneirong
                                                    ).visibility =
                                                            View.GONE
                                                    (activity as MainActivity).findViewById<ImageView>(
                                                            R.id.meiyoutingdao
                                                    ).visibility =
                                                            View.GONE
                                                }, 1000
                                        )
                                    } else {

                                        ((activity as Main2Activity).findViewById<TitleTextView>(
                                                R.id.meiyouneirong2
                                        )).visibility =
                                                View.VISIBLE
                                        ((activity as Main2Activity).findViewById<ImageView>(
                                                R.id.meiyoutingdao2
                                        )).visibility =
                                                View.VISIBLE
                                        Handler().postDelayed(
                                                {
                                                    recordingStarted = false
                                                    (activity as Main2Activity).findViewById<ConstraintLayout>(
                                                            R.id.kuaisuyuyin2
                                                    ).visibility =
                                                            View.GONE
                                                    (activity as Main2Activity).findViewById<TitleTextView>(
                                                            R.id.meiyouneirong2
                                                    ).visibility =
                                                            View.GONE
                                                    (activity as Main2Activity).findViewById<ImageView>(
                                                            R.id.meiyoutingdao2
                                                    ).visibility =
                                                            View.GONE
                                                }, 1000
                                        )
                                    }
                                } else {
                                    // Non-empty content is saved through saveSumDelayed and the
                                    // kuaisuyuyin layout is hidden at once.
                                    viewDelegate.viewModel.saveSumDelayed()
                                    recordingStarted = false
                                    if (activity is MainActivity) {
                                        (activity as MainActivity).findViewById<ConstraintLayout>(
                                                R.id.kuaisuyuyin
                                        ).visibility =
                                                View.GONE
                                    } else {
                                        (activity as Main2Activity).findViewById<ConstraintLayout>(
                                                R.id.kuaisuyuyin2
                                        ).visibility =
                                                View.GONE
                                    }
                                }
                            }, 1000)
                        } else {
                            // A short press, 1000 ms or less by the last move time, saves and
                            // leaves without any voice input.
                            viewDelegate.saveAndExit()
                        }

                    }
                }
                true
            }

            // Repeats without end between 1.0 and 1.4 each second until setVoiceAnimating(false)
            // or onDestroyView stops it.
            pulseAnimator.duration = 1000
            pulseAnimator.repeatCount = -1
            pulseAnimator.addUpdateListener { animation ->

                val scale = animation.animatedValue as Float
                // Guards against the view being gone while the animator is still ticking.
                try{
                    view!!.findViewById<View>(R.id.yuyinbg)?.scaleX = scale
                    view!!.findViewById<View>(R.id.yuyinbg)?.scaleY = scale
                    view!!.findViewById<View>(R.id.yuyinbg)?.requestLayout()
                }catch (e:Exception){}
            }

            // Repeats forever from 1.0 to 3.0 over 1000 ms. It is ended by the long-press
            // ACTION_UP path, or cancelled when the view is destroyed.
            ringAnimator.duration = 1000
            ringAnimator.repeatCount = -1
            // Scales yuyinbg2 in a MainActivity host or yuyinbg22 in any other host; errors such
            // as a missing view are swallowed.
            ringAnimator.addUpdateListener { animation ->

                val scale = animation.animatedValue as Float
                try{
                    if (activity is MainActivity) {
                        (activity as MainActivity).findViewById<View>(R.id.yuyinbg2)?.scaleX = scale
                        (activity as MainActivity).findViewById<View>(R.id.yuyinbg2)?.scaleY = scale
                        (activity as MainActivity).findViewById<View>(R.id.yuyinbg2)?.requestLayout()
                    } else {
                        (activity as Main2Activity).findViewById<View>(R.id.yuyinbg22)?.scaleX =
                                scale
                        (activity as Main2Activity).findViewById<View>(R.id.yuyinbg22)?.scaleY =
                                scale
                        (activity as Main2Activity).findViewById<View>(R.id.yuyinbg22)?.requestLayout()
                    }
                }catch (e:Exception){

                }

            }
            // The view model calls this to scroll recyclerView2 back to the first item with
            // animation.
            viewDelegate.viewModel.toTop = {
                view!!.findViewById<RecyclerView>(R.id.recyclerView2).smoothScrollToPosition(0)
            }


            // A plain hold: press calls switchToNextDay and sets the label to 松开结束, release resets
            // loading and restores 按住说话. Unlike btWritePlan there is no time threshold or
            // permission check, and page swiping in MainActivity is off only while held.
            view!!.findViewById<TextView>(R.id.shuohua).setOnTouchListener(View.OnTouchListener { v, event ->

                 when (event?.action) {
                     MotionEvent.ACTION_DOWN -> {

                                Logger.d("ACTION_DOWN")
                                viewDelegate.switchToNextDay()
                                view!!.findViewById<TextView>(R.id.shuohua).text = "松开结束"
                         if (activity is MainActivity) {
                             ((activity as MainActivity).viewDelegate.viewModel.recordFragment.view!!.findViewById<CustomViewPager>(R.id.viewpager2)).setIsCanScroll(
                                     false
                             )
                         }
                            }
                     MotionEvent.ACTION_UP -> {
                         Logger.d("ACTION_UP")
                         viewDelegate.resetLoading()
                         view!!.findViewById<TextView>(R.id.shuohua).text = "按住说话"
                         if (activity is MainActivity) {
                             ((activity as MainActivity).viewDelegate.viewModel.recordFragment.view!!.findViewById<CustomViewPager>(R.id.viewpager2)).setIsCanScroll(
                                     true
                             )
                         }
                                }
                     }
                true
            })

            // Gives the delegate today's date before the calendar set-up below runs.
            viewDelegate.selectDate(Date())
            view!!.findViewById<EditText>(R.id.etSumContent).addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // line breaks are stripped from the text and end the input
                    if(s.toString().contains("\n")){

                        // Splitting on "\n" and joining removes every line break; setText fires
                        // this listener again, but the new text has none and falls to the else
                        // branch. Example: "ab" plus Enter at index 2 gives "ab\n", start 2,
                        // result "ab", cursor 2.
                        var result = ""
                        for( ele in s.toString().split("\n")){
                            result+=ele
                        }
                        view!!.findViewById<EditText>(R.id.etSumContent).setText("${result}")
                        view!!.findViewById<EditText>(R.id.etSumContent).setSelection(start)
                        viewDelegate.clearSelection()
                    }else {
                        // Whitespace-only text counts as empty: btYuyin2 shows for empty text and
                        // btYuyin for anything else.
                        if(s.toString().trim()!=""){
                            view!!.findViewById<ImageView>(R.id.btYuyin).visibility = View.VISIBLE
                            view!!.findViewById<ImageView>(R.id.btYuyin2).visibility = View.GONE
                        }else{
                            view!!.findViewById<ImageView>(R.id.btYuyin).visibility = View.GONE
                            view!!.findViewById<ImageView>(R.id.btYuyin2).visibility = View.VISIBLE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // Inserts "##" at the cursor and leaves the cursor between the two marks. Example:
            // with the cursor at 3 the marks take indexes 3 and 4 and the cursor moves to 4.
            view!!.findViewById<ImageView>(R.id.btMi).click {

                val index = view!!.findViewById<EditText>(R.id.etSumContent)?.selectionStart!!
                view!!.findViewById<EditText>(R.id.etSumContent).text?.insert(index, "##")
                view!!.findViewById<EditText>(R.id.etSumContent).setSelection(index + 1)
            }


            // The calendar set-up runs 300 ms after initView, and its own try swallows any error
            // from it.
            Handler().postDelayed({

                try {
                    val temp = Date()
                    // Scrolls to today using year, month and day read as integers from the "yyyy",
                    // "M" and "d" patterns.
                    view!!.findViewById<CalendarView>(R.id.calendarView2).scrollToCalendar(
                        VeDate.getStringDate(temp,"yyyy")?.toInt()!!,
                        VeDate.getStringDate(temp,"M")?.toInt()!!,
                        VeDate.getStringDate(temp,"d")?.toInt()!!
                    )
                    // Loads the current month's entries; the callback clears all marks and then
                    // gives each entry with isWrite == 1 a "日报" mark on its dailyTime day.
                    viewDelegate.viewModel.loadMonthWrite(VeDate.getStringDate(temp,"yyyy-MM")) {
                        view!!.findViewById<CalendarView>(R.id.calendarView2).clearSchemeDate()

                        // Keyed by toString of a Calendar equal to the value, so two entries for
                        // the same day end up as one mark.
                        val map: MutableMap<String, Calendar> = HashMap()

                        it.forEach {

                            if (it.isWrite == 1) {

                                val temp = VeDate.parse(it.dailyTime)
                                map[getSchemeCalendar3(
                                    VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                    VeDate.getStringDate(temp, "M")?.toInt()!!,
                                    VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                ).toString()] = getSchemeCalendar3(
                                    VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                    VeDate.getStringDate(temp, "M")?.toInt()!!,
                                    VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                )

                            }


                        }


                        view!!.findViewById<CalendarView>(R.id.calendarView2).setSchemeDate(map)

                    }
                    // On a month change the delegate gets a date built from year and month alone,
                    // and the marks for that month are loaded again.
                    view!!.findViewById<CalendarView>(R.id.calendarView2).setOnMonthChangeListener {

                            year, month ->

                        val c = VeDate.parse("$year-$month", "yyyy-M")
                        Logger.d(VeDate.getStringDate(c,"yyyy-MM"))

                        viewDelegate.selectDate(c)

                        viewDelegate.viewModel.loadMonthWrite(VeDate.getStringDate(c,"yyyy-MM")!!) {

                            view!!.findViewById<CalendarView>(R.id.calendarView2).clearSchemeDate()

                            val map: MutableMap<String, Calendar> = HashMap()

                            it.forEach {

                                if (it.isWrite == 1) {

                                    val temp = VeDate.parse(it.dailyTime)
                                    map[getSchemeCalendar3(
                                            VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                            VeDate.getStringDate(temp, "M")?.toInt()!!,
                                            VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                    ).toString()] = getSchemeCalendar3(
                                            VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                            VeDate.getStringDate(temp, "M")?.toInt()!!,
                                            VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                    )

                                }


                            }


                            view!!.findViewById<CalendarView>(R.id.calendarView2).setSchemeDate(map)

                        }


                    }
                    view!!.findViewById<CalendarView>(R.id.calendarView2).setOnCalendarSelectListener(
                        object :CalendarView.OnCalendarSelectListener{
                            override fun onCalendarOutOfRange(day: Calendar?) {

                            }

                            // Selecting a day passes its date to setDate and reloads the marks of
                            // that day's month.
                            override fun onCalendarSelect(day: Calendar?, isClick: Boolean) {


                                // The day is rebuilt as a "yyyy-M-d" string, so month and day need
                                // no leading zero.
                                val c = VeDate.parse("${day?.year}-${day?.month}-${day?.day}", "yyyy-M-d")
                                Logger.d(VeDate.getStringDate(c,"yyyy-MM-dd"))

                                viewDelegate.setDate(c)

                                viewDelegate.viewModel.loadMonthWrite(VeDate.getStringDate(c,"yyyy-MM")!!) {

                                    view!!.findViewById<CalendarView>(R.id.calendarView2).clearSchemeDate()

                                    val map: MutableMap<String, Calendar> = HashMap()

                                    it.forEach {

                                        if (it.isWrite == 1) {

                                            val temp = VeDate.parse(it.dailyTime)
                                            map[getSchemeCalendar3(
                                                VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                                VeDate.getStringDate(temp, "M")?.toInt()!!,
                                                VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                            ).toString()] = getSchemeCalendar3(
                                                VeDate.getStringDate(temp, "yyyy")?.toInt()!!,
                                                VeDate.getStringDate(temp, "M")?.toInt()!!,
                                                VeDate.getStringDate(temp, "d")?.toInt()!!, "日报"
                                            )

                                        }


                                    }


                                    view!!.findViewById<CalendarView>(R.id.calendarView2).setSchemeDate(map)

                                }


                            }

                        }
                    )

                }catch (e:Exception){


                }

            },300)
        } catch (e: Exception) {

        }
    }
    /**
     * Builds a calendar day with the given year, month and day, carrying text as its scheme, which
     * setSchemeDate shows as the day's mark.
     */
    private fun getSchemeCalendar3(year: Int, month: Int, day: Int, text: String): Calendar {




        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Opens the search screen with request code 950; whatever the result code, onActivityResult
     * then reloads sums from the local database.
     */
    fun openSearch() {

        startActivityForResult(requireActivity().intentFor<SearchSumActivity>(), 950)
    }

    /**
     * true starts the pulse on yuyinbg; false ends it and sets the scale back to 1.0, since end()
     * leaves the final value 1.4 applied.
     */
    fun setVoiceAnimating(isStart: Boolean) {
        if (isStart) {
            pulseAnimator.start()
        } else {
            pulseAnimator.end()
            view!!.findViewById<View>(R.id.yuyinbg).scaleX = 1.0f
            view!!.findViewById<View>(R.id.yuyinbg).scaleY = 1.0f
            view!!.findViewById<View>(R.id.yuyinbg).requestLayout()

        }

    }

    /**
     * Clears skipResume so the resume on return skips uploadImages once. mode 1 opens
     * EditSumDetailsActivity with code 901, or for type 5 with code 902, where a sum with visits
     * goes to the visit editor instead. modes 2 and 3 open the visit editor with visitType 1 and
     * 2. Any other mode starts nothing.
     */
    fun openEditDetail(sum: SumRsp.SumBean, type: Int, mode: Int) {

        skipResume = false
        // resetState runs before any screen starts, and also for modes that start none.
        viewDelegate.viewModel.resetState()
        when(mode){

            1->{
                if(type == 5){
                    if(sum.visits.size == 0){
                        startActivityForResult(requireActivity().intentFor<EditSumDetailsActivity>("bean" to sum, "type" to type), 902)
                    }else{

                        // Only visits[0] is read, so with several visits the first one sets
                        // visitType.
                        startActivityForResult(requireActivity().intentFor<EditVisitSumDetailsActivity>("bean" to sum, "type" to type, "visitType" to sum.visits[0].type), 902)
                    }

                }else {
                    Logger.d("AAAAAAAAAA")
                    startActivityForResult(requireActivity().intentFor<EditSumDetailsActivity>("bean" to sum, "type" to type), 901)
                    // The fade transition is set only for the 901 openings, not for type 5.
                    activity!!.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
                        }
            }
            2->{
                Logger.d("BBBB")
                startActivityForResult(requireActivity().intentFor<EditVisitSumDetailsActivity>("bean" to sum, "type" to type, "visitType" to 1), 901)
                activity!!.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            }
            3->{
                Logger.d("CCCCC")
                startActivityForResult(requireActivity().intentFor<EditVisitSumDetailsActivity>("bean" to sum, "type" to type, "visitType" to 2), 901)
                activity!!.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            }
        }


    }

    /**
     * Opens the list editor for the given date string with type 1 and request code 901.
     */
    fun openEditSum(dateStr: String) {

        startActivityForResult(requireActivity().intentFor<EditSumActivity>("dateStr" to dateStr, "type" to 1), 901)

    }

    /**
     * Opens the customer list with type 2 and request 701; picked or not, onActivityResult later
     * refocuses the text box and shows the keyboard.
     */
    fun openCustomerList() {

        startActivityForResult(requireActivity().intentFor<CustomerActivity>("type" to 2), 701)

    }

    /**
     * Starts the photo viewer at index within imgs, without waiting for a result.
     */
    fun openPhotoPreview(imgs: ArrayList<Img>, index: Int) {

        requireActivity().startActivity<PhotoActivity>("imgs" to imgs, "position" to index, "type" to 1)
    }

    /**
     * Parses a "yyyy-MM-dd" string, scrolls the calendar to that day and passes the date to
     * setDate.
     */
    fun selectDate(it: String?) {

        try{

            val temp = VeDate.parse(it, "yyyy-MM-dd")

            view!!.findViewById<CalendarView>(R.id.calendarView2).scrollToCalendar(VeDate.getStringDate(temp, "yyyy")?.toInt()!!,VeDate.getStringDate(temp, "M")?.toInt()!!,VeDate.getStringDate(temp, "d")?.toInt()!!)

            viewDelegate.setDate(temp)

        }catch (e:Exception){

            // the calendar may not be ready yet, so try once more later
            Handler().postDelayed({
                // A second failure is not retried any further.
                try{
                    val temp = VeDate.parse(it, "yyyy-MM-dd")
                    view!!.findViewById<CalendarView>(R.id.calendarView2).scrollToCalendar(VeDate.getStringDate(temp, "yyyy")?.toInt()!!,VeDate.getStringDate(temp, "M")?.toInt()!!,VeDate.getStringDate(temp, "d")?.toInt()!!)

                    viewDelegate.setDate(temp)

                }catch (e:Exception){
                    Handler().postDelayed({},500)
                }
            },500)

        }
    }

    /**
     * Stops the pull-to-refresh indicator of refreshLayout; the fragment's view must still exist.
     */
    fun finishRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Asks for RECORD_AUDIO and reports the answer: on denial no runs before the prompt dialog is
     * shown, on grant ok runs.
     */
    fun requestRecordPermission(ok: () -> Unit, no: () -> Unit) {
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                .subscribeBy {
                    if (!it) {
                        no.invoke()
                        PromptDialog.newInstance(
                                "你已阻止应用使用麦克风的权限,请在'设置'中打开",
                                "是"
                        )
                                .showDialog(activity!!.supportFragmentManager, "dialog")
                    } else {
                        ok.invoke()
                    }
                }
    }

    /**
     * Removes the pending ring start from btWritePlan and cancels both animators before the view
     * goes, so no later tick or Runnable reaches a destroyed view; cancel keeps the current scale
     * rather than jumping to the end value.
     */
    override fun onDestroyView() {
        view?.findViewById<ImageView>(R.id.btWritePlan)?.removeCallbacks(ringStartRunnable)
        pulseAnimator.cancel()
        ringAnimator.cancel()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 901 results are submitted and 902 results deleted. Both refresh the list afterwards. The
        // list editor's 901 result carries no bean: it saved the day itself, and onResume uploads it.
        if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
            Log.v("AAAAAAA","DDDDDDDDDD1")
            // A missing bean is allowed here, unlike in the 102 branches below.
            data?.getParcelableExtra<SumRsp.SumBean>("bean")?.let { viewDelegate.submitSum(it) }
            viewDelegate.refreshData()
        }
        if (requestCode == 902 && resultCode == Activity.RESULT_OK) {

            viewDelegate.deleteSum(data!!.getParcelableExtra("bean"))
            viewDelegate.refreshData()
        }
        // A 102 result from a 901 editor submits the bean, then starts a new sum at once:
        // visits[0].type 1 gives mode 2 and any other type mode 3, and createSum opens the new sum
        // through openEditDetail with type 0. Example: type 1 leads to mode 2, which opens the
        // visit editor with visitType 1.
        if(requestCode == 901&&resultCode==102){
            Logger.d("FFFFFFFF")
            viewDelegate.submitSum(data!!.getParcelableExtra("bean"))
            viewDelegate.refreshData()


            viewDelegate.viewModel.setMode(if((data.getParcelableExtra("bean") as SumRsp.SumBean).visits[0].type == 1){
                2
            }else{
                3
            })

            viewDelegate.saveAndExit()
            viewDelegate.viewModel.createSum{
                bean,mode->
                 openEditDetail(bean,0,mode)
                // openEditDetail has already cleared skipResume, but the resume that follows this
                // result may have set it back to true; clearing it again after 500 ms lets the
                // return from the new editor skip uploadImages as well.
                Handler().postDelayed({
                    skipResume = false
                },500)

            }
        }
        // Same flow as the 901 case above, but the bean is deleted instead of submitted before the
        // next sum is created.
        if(requestCode == 902&&resultCode==102){
            Logger.d("DDDDDD2")
            viewDelegate.deleteSum(data!!.getParcelableExtra("bean"))
            viewDelegate.refreshData()

            viewDelegate.viewModel.setMode(if((data.getParcelableExtra("bean") as SumRsp.SumBean).visits[0].type == 1){
                2
            }else{
                3
            })
            viewDelegate.saveAndExit()
            viewDelegate.viewModel.createSum{
                bean,mode->
                openEditDetail(bean,0,mode)
                Handler().postDelayed({
                    skipResume = false
                },500)
            }

        }
        // The delayed steps run for any result code, so leaving the customer list without a pick
        // still refreshes the mode views, refocuses etSumContent and shows the keyboard.
        if (requestCode == 701) {
            Handler().postDelayed({
                viewDelegate.viewModel.refreshModeViews()
                view!!.findViewById<EditText>(R.id.etSumContent).requestFocus()
                KeyboardUtils.showKeyboard(view!!.findViewById<EditText>(R.id.etSumContent),Utils.getContext())
            },500)
            if (resultCode == Activity.RESULT_OK) {
                data?.getParcelableExtra<Customer3>("bean")?.let {
                    viewDelegate.viewModel.setCustomer(it)
                }
            }
        }
        if (requestCode == 950) {
            viewDelegate.viewModel.loadSumsFromDb()
        }
    }

    override fun onResume() {
        super.onResume()

          // true is the normal state, with images uploaded on each resume; a false value skips one
          // upload and is then set back to true.
          if(skipResume){
              Log.v("AAAAAAA","RRRRRRRRRRR1")
                  viewDelegate.viewModel.uploadImages()
          }else{
              Log.v("AAAAAAA","RRRRRRRRRRR2")
              skipResume=true
          }

    }

}
