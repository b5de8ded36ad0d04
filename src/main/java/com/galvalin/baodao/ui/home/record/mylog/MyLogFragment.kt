/*
 * Runs a log-writing screen built around two calendar views. calendarView carries the team marks
 * set by markTeamDailyDates, and calendarView2 carries the personal marks set by markWrittenDays.
 * Taps and month changes on either calendar are passed to the view delegate's selectDate and
 * selectYearMonth. Edit screens open under request 901 after openEditDay stores selectedDate, and
 * onActivityResult then scrolls both calendars back to that date. Image results under 101 and 102
 * go to uploadImages. setShowDialog must run before showDialog, because showDialog invokes the
 * lateinit callback.
 */
package com.galvalin.baodao.ui.home.record.mylog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.haibin.calendarview.CalendarView
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.FragmentMylogBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.comment.CommentActivity
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanActivity
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumActivity
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.record.mylog.instans.TeamWriteRsp
import com.galvalin.baodao.ui.invite.InviteActivity
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A simple [Fragment] subclass.
 * Use the [MyLogFragment.newInstance] factory method to
 * create an instance of this fragment.
 * 写日志模块
 */
class MyLogFragment : BaseFragment<FragmentMylogBinding>() {

    /**
     * Lateinit, so calling showDialog before setShowDialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialogCallback: (DialogFragment, String) -> Unit
    /**
     * Returns this so it can be chained onto newInstance() when the fragment is created.
     */
    fun setShowDialog(showDialog: (DialogFragment, String) -> Unit): MyLogFragment {
        this.showDialogCallback = showDialog
        return this
    }

    fun startChoosePerson(type: Int) {
        // Uses request code 101, the same code pickImages uses for the camera, so an OK result
        // from here goes through the same branch of onActivityResult and is read as one "result"
        // string passed to uploadImages.
        startActivityForResult<ChoosePersonActivity>(
            101,
            "ids" to ArrayList<Any>(), "config" to Config(3, "", type.toString()), "type" to type
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment MyLogFragment.
         */
        fun newInstance() =
            MyLogFragment().apply {
                // The arguments bundle is attached but holds no entries.
                arguments = Bundle().apply {

                }
            }
    }

    override val layoutId: Int = R.layout.fragment_mylog

    /**
     * Built when the fragment is constructed, passing the fragment itself to the view model, the
     * navigator and the loading model.
     */
    override val viewDelegate = MyLogViewDelegate(
        MyLogViewModel(this, MyLogRepository(MyLogRemoteDataSource())),
        MyLogNavigator(this),
        CommonLoadingViewModel(this)
    )

    override fun initView() {
        binding.apply {
            setViewDelegate(this@MyLogFragment.viewDelegate)
        }

        // Selects today's date when the view is first set up, before either calendar has been
        // touched.
        viewDelegate.selectDate(Date())
        viewDelegate.viewModel.myAdapter.shareApp = {
            startActivity<InviteActivity>()
        }

        requireView().findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // The library's month is 1-based and unpadded, so month 3, day 5 gives text ending
                // in "-3-5", which the "yyyy-M-d" pattern accepts. A null calendar produces the
                // text "null-null-null".
                val date = VeDate.parse("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                viewDelegate.selectDate(date)
            }
        })
        // Month paging on the team calendar reloads data for the new year and month through the
        // delegate.
        requireView().findViewById<CalendarView>(R.id.calendarView).setOnMonthChangeListener { year, month ->
            viewDelegate.selectYearMonth(year,month)
        }
        // The custom title layout is inflated without a parent and added only to the first
        // calendar.
        val view = LayoutInflater.from(context).inflate(R.layout.calendarview_title, null, false)
        requireView().findViewById<CalendarView>(R.id.calendarView).addView(view)

        // Wired the same way as the first calendar, so tapping either one drives the same
        // selectDate.
        requireView().findViewById<CalendarView>(R.id.calendarView2).setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                val date = VeDate.parse("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                viewDelegate.selectDate(date)
            }
        })
        requireView().findViewById<CalendarView>(R.id.calendarView2).setOnMonthChangeListener { year, month ->
            viewDelegate.selectYearMonth(year,month)
        }
    }

    fun openComments() {
        startActivity<CommentActivity>()
    }

    fun refreshData() {
        viewDelegate.refreshData()
    }

    /**
     * Starts empty and is only assigned in openEditDay, and selectNewLog and the 901 result
     * handler both read it.
     */
    private var selectedDate = ""

    fun getSelectedDate(): String {
        return selectedDate
    }

    fun scrollCalendarToToday() {
        val cal = Calendar.getInstance()
        try {
            // A null hasWritten throws here, and so does a missing view. The empty catch swallows
            // both, so the scroll is simply skipped. When hasWritten is true the first calendar is
            // scrolled, otherwise the second one.
            if (viewDelegate.viewModel.getHasWrittenLiveData().value!!) {
                // java.util.Calendar months are 0-based, while CalendarView expects 1-based
                // months, hence the + 1.
                requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
            } else {
                requireView().findViewById<CalendarView>(R.id.calendarView2).scrollToCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
            }
        } catch (e: java.lang.Exception) {

        }
    }

    fun selectNewLog() {
        Log.v("AAAAAAA3", "selectNew()")
        // Scrolls both calendars back to the date last opened for editing and reselects it.
        scrollToDate(selectedDate)
    }

    /**
     * Created with the fragment and released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request 102 comes from the list picker and returns several paths. Request 101
            // returns one path, which is wrapped in a list so both cases reach uploadImages the
            // same way.
            if (requestCode == 102) {
                val pathList = data.getStringArrayListExtra("result")
                viewDelegate.uploadImages(pathList)
            } else if (requestCode == 101) {
                val pathList = arrayListOf(data.getStringExtra("result"))
                viewDelegate.uploadImages(pathList)
            }
        }
        // Checked outside the RESULT_OK test, so leaving an edit screen with back also re-scrolls.
        // The 500 ms delay runs on the current thread's looper, and the view null check skips the
        // scroll if the view was destroyed in the meantime.
        if (requestCode == 901) {
            Log.v("AAAAA1", "901901901901901901901901901901901901901")
            Handler().postDelayed({
                if (view != null) scrollToDate(getSelectedDate())
            }, 500)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    fun openEditSummary(dateStr: String) {

        // Unlike openEditDay, this does not update selectedDate, so the 901 return scrolls to
        // whatever date openEditDay stored last.
        startActivityForResult<EditSumActivity>(901, "dateStr" to dateStr)

    }


    /**
     * 读取到已写日志的日期后,标记在日历上
     * @see com.galvalin.baodao.ui.home.record.mylog.instans.TeamWriteRsp
     */
    fun markTeamDailyDates(bean: TeamWriteRsp, isTeam: Boolean) {
        // Old marks are cleared first so dates from a previous month or list do not stay on the
        // calendar.
        requireView().findViewById<CalendarView>(R.id.calendarView).clearSchemeDate()
        val map = HashMap<String, com.haibin.calendarview.Calendar>()
        // When isTeam is false the map stays empty, so the calendar ends up with no marks at all.
        if (isTeam) {
            for (i in bean.dailyList) {
                // writeType 3 is marked "全部" and writeType 2 is marked "部分", while any other value
                // leaves the day unmarked. Entries whose toString matches overwrite each other, so
                // a repeated day keeps its last mark.
                if (i.writeType == 3) {
                    val date = VeDate.parse(i.dailyTime, "yyyy-MM-dd")
                    // SimpleDateFormat here uses the default locale and time zone. "M" and "d"
                    // drop zero padding, so "2020-03-05" yields 2020, 3 and 5.
                    val y = Integer.parseInt(SimpleDateFormat("yyyy").format(date))
                    val m = Integer.parseInt(SimpleDateFormat("M").format(date))
                    val d = Integer.parseInt(SimpleDateFormat("d").format(date))
                    map[createSchemeCalendar(y, m, d, "全部").toString()] = createSchemeCalendar(y, m, d, "全部")
                } else if (i.writeType == 2) {
                    val date = VeDate.parse(i.dailyTime, "yyyy-MM-dd")
                    val y = Integer.parseInt(SimpleDateFormat("yyyy").format(date))
                    val m = Integer.parseInt(SimpleDateFormat("M").format(date))
                    val d = Integer.parseInt(SimpleDateFormat("d").format(date))
                    map[createSchemeCalendar(y, m, d, "部分").toString()] = createSchemeCalendar(y, m, d, "部分")
                }
            }
        }


        requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
    }

    /**
     * 标记单人日志写了哪些日子
     * @param list 已写的日期列表
     */
    fun markWrittenDays(list: ArrayList<DayWriteBean>) {
        requireView().findViewById<CalendarView>(R.id.calendarView2).clearSchemeDate()
        val map = HashMap<String, com.haibin.calendarview.Calendar>()
        for (i in list) {
            // Only entries with isWrite equal to 1 are marked, and they always get "全部".
            if (i.isWrite == 1) {
                val date = VeDate.parse(i.dailyTime, "yyyy-MM-dd")
                val y = Integer.parseInt(SimpleDateFormat("yyyy").format(date))
                val m = Integer.parseInt(SimpleDateFormat("M").format(date))
                val d = Integer.parseInt(SimpleDateFormat("d").format(date))
                map[createSchemeCalendar(y, m, d, "全部").toString()] = createSchemeCalendar(y, m, d, "全部")
            }
        }

        requireView().findViewById<CalendarView>(R.id.calendarView2).setSchemeDate(map)
    }

    /**
     * Each call returns a new object, and the text in scheme is what the library draws on that
     * day.
     */
    private fun createSchemeCalendar(year: Int, month: Int, day: Int, scheme: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = scheme
        return calendar
    }

    fun scrollToDate(dateStr: String) {
        // Expects "yyyy-MM-dd" text, such as the dates stored by openEditDay.
        val date = VeDate.parse(dateStr, "yyyy-MM-dd")
        val y = Integer.parseInt(VeDate.getStringDate(date, "yyyy"))
        val m = Integer.parseInt(VeDate.getStringDate(date, "M"))
        val d = Integer.parseInt(VeDate.getStringDate(date, "d"))
        // Both calendars are scrolled because either one may be the visible one.
        requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCalendar(y, m, d)
        requireView().findViewById<CalendarView>(R.id.calendarView2).scrollToCalendar(y, m, d)
        viewDelegate.selectDate(date)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        showDialogCallback.invoke(dialog, tag)
    }

    fun openWrittenLog(person: Person, date: String) {
        startActivity<WrittenLogActivity>("person" to person, "date" to date)
    }

    fun pickImages(selector: com.yuyh.library.imgsel.ISNav, config: Any) {
        // The result is true only when all three permissions are granted, so one refusal shows the
        // prompt instead.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribeBy(onNext = {
            if (it) {
                // Camera configs open under 101 and list configs under 102, matching the branches
                // in onActivityResult. Any other config type does nothing.
                when (config) {
                    is com.yuyh.library.imgsel.config.ISCameraConfig -> selector.toCameraActivity(this, config, 101)
                    is com.yuyh.library.imgsel.config.ISListConfig -> selector.toListActivity(this, config, 102)
                }
            } else {
                // activity!! throws if the fragment is detached when the permission result
                // arrives.
                PromptDialog
                    .newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "是")
                    .showDialog(activity!!.supportFragmentManager, "dialog")
            }
        })
    }

    fun openPhotoPreview(imgs: ArrayList<Img>, position: Int) {
        // Passes type 3 along with the image list and the start position.
        startActivity<PhotoActivity>("imgs" to imgs, "position" to position, "type" to 3)
    }

    fun shareToWeChat(req: SendMessageToWX.Req) {
        // A new WeChat API object is created for every share, using the app id from
        // RetrofitFactory.
        val api = WXAPIFactory.createWXAPI(activity!!, RetrofitFactory.getWxAppId(), true)  //APP_ID
        api.sendReq(req)
    }

    /**
     * type 1 opens the plan editor, and any other value opens the summary editor with "type" set
     * to 1. Both use request 901 so the return triggers the delayed re-scroll.
     */
    fun openEditDay(type: Int, date: String) {
        selectedDate = date
        if (type == 1) {
            startActivityForResult<EditPlanActivity>(901, "dateStr" to date)
        } else {
            startActivityForResult<EditSumActivity>(901, "dateStr" to date, "type" to 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources, after which it cannot be used again.
        mediaPlayer.release()
    }

}
