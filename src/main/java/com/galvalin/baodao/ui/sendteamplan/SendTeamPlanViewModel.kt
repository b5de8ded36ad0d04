/*
 * Drives a screen that builds team plans day by day in a local database and publishes them to
 * chosen recipients. In onCreate it clears that database, sets the titles and the current month,
 * and builds the month grid after a short delay. It also fills an info list from the stored user.
 * loadDays turns each calendar cell into a Day with that date's stored plans, and showTimePicker
 * switches the month and repeats the same build. selectRecipients stores the chosen ids and a
 * label. submitPlan posts every stored plan, then clears the database when the status is 200. The
 * host must assign showDialog, goDayPlan and setTeacher before any click or picker callback runs,
 * because they are lateinit.
 */
package com.galvalin.baodao.ui.sendteamplan

import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.galvalin.baodao.dialog.TimePickerDialog3
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.record.monthplan.ListAdapter
import com.galvalin.baodao.ui.home.record.monthplan.instans.Day
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.planinday.instans.BatchPlanBean
import com.galvalin.baodao.ui.sendteamplan.instans.InfoBean
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Date

class SendTeamPlanViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: SendTeamPlanRepository,
    private val recipientNames: String
) : BaseViewModel() {

    /**
     * Callbacks supplied by the host; calling one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit
    lateinit var goDayPlan: (date: String) -> Unit
    lateinit var setTeacher: () -> Unit

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    val submitEnabled = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<LoadingState>()
    val recipientLabel = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val recipientsSelected = MutableLiveData<Boolean>()
    val infoVisible = MutableLiveData<Boolean>()
    val monthTitle = MutableLiveData<String>()

    /**
     * Assigned only in the delayed block in onCreate or in the picker callback, so loadDays must
     * not run before one of them.
     */
    lateinit var mItems: List<Calendar>
    val dayAdapter = ListAdapter()
    /**
     * Seven spans give one row per week in the month grid.
     */
    val dayLayoutManager = GridLayoutManager(Utils.getContext(), 7)
    /**
     * Parsed from the stored "user" JSON when the ViewModel is built, and parsed again in
     * updateInfoItems so later changes are picked up.
     */
    private var user: UserRsp = GsonUtil.fromJson(
        MMKV.defaultMMKV().decodeString("user"),
        UserRsp::class.java
    )
    /**
     * Holds the year, month and day currently shown; loadDays compares every cell against its year
     * and month.
     */
    val calendar = Calendar()
    val infoAdapter = InfoAdapter()
    var yearMonth = ""
    /**
     * Replaced wholesale by selectRecipients; submit is enabled only while it is non-empty.
     */
    var selectedIds = ArrayList<String>()

    /**
     * Reads every PlanRsp row, whatever its date, and calls check() on each plan before adding it.
     * All plans go out in a single batch.
     */
    fun submitPlan(finish: () -> Unit) {
        loadingState.postValue(LoadingState.LOADING)

        val db = DBUtils.getSession(Utils.getContext(), "newgroupplan.db")
        val plans = ArrayList<PlanRsp.PlanBean>()
        db.planRspDao.queryBuilder()
            .list()
            .forEach {
                it.data.forEach {
                    it.check()
                }
                plans.addAll(it.data)
            }
        val bean = BatchPlanBean(plans, ArrayList())
        // The copy keeps selectedIds unchanged when the user's own id is appended, so two selected
        // recipients send three ids.
        bean.studentIds = ArrayList(selectedIds)
        bean.studentIds.add(user.id)
        Logger.d(GsonUtil.toJson(bean))
        val planJson = GsonUtil.toJson(bean)
        repo.savePlan(planJson)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val db = DBUtils.getSession(Utils.getContext(), "newgroupplan.db")
                    db.planRspDao.deleteAll()
                    ToastUtils.show(Utils.getContext(), "发布团队计划成功")
                    finish()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer {
                // On a transport error the loading state is reset and the plans stay in the
                // database, so the user can retry.
                loadingState.postValue(LoadingState.IDLE)
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }

    /**
     * Builds one Day per in-month cell and empty Day placeholders for leading previous-month
     * cells. Trailing next-month cells match no branch and are skipped.
     */
    fun loadDays() {

        val items = ArrayList<Day>()
        val db = DBUtils.getSession(Utils.getContext(), "newgroupplan.db")
        val dao = db.planRspDao
        var hasData = false

        mItems.forEach {

            if (it.month < calendar.month && it.year == calendar.year) {
                items.add(Day())
                return@forEach
            }

            // January's grid opens with the previous December, whose year differs, so the first
            // check misses these cells; this branch makes them placeholders too.
            if (it.month == 12 && calendar.month == 1) {
                items.add(Day())
                return@forEach
            }

            if (it.month == calendar.month) {

                // Pads month and day to two digits, so month 3 and day 7 give "-03-07" after the
                // year, matching the DateString stored for each PlanRsp.
                val dateString = "${it.year}-${if (it.month > 9) {
                    it.month.toString()
                } else {
                    "0${it.month}"
                }}-${if (it.day > 9) {
                    it.day.toString()
                } else {
                    "0${it.day}"
                }}"

                // 从数据库中查询该日计划
                val count = dao.queryBuilder()
                    ?.where(PlanRspDao.Properties.DateString.eq(dateString))
                    ?.unique()
                val dayText = it.day.toString()
                val lunar = it.lunar
                val hasScheme = !TextUtils.isEmpty(it.traditionFestival) || !TextUtils.isEmpty(
                    it.gregorianFestival
                )
                // Marks the cell as today when its string equals the current date in the same
                // format.
                val current =
                    dateString == VeDate.getStringDate(Date(), "yyyy-MM-dd")

                val day = Day(dateString, dayText, lunar = lunar, isToday = current, isFes = hasScheme, canGo = true)

                // Sorts by status ascending, then by updateTime descending. Two plans with the
                // same status updated at 5 and 9 are listed 9 first.
                count?.data?.sortWith(compareBy({ it.status }, { -it.updateTime }))
                Logger.d(count?.data?.size.toString())

                if (count != null && count.data?.size != 0) {
                    hasData = true
                }

                count?.data?.run {
                    day.plans.clear()
                    // More than ten plans shows the first nine plus a summary entry, so 12 plans
                    // give nine plans and "共12条". Exactly ten are all shown.
                    if (this.size > 10) {
                        day.plans.addAll(this.subList(0, 9))
                        day.plans.add(PlanRsp.PlanBean("共${this.size}条"))
                    } else {
                        day.plans.addAll(this)
                    }
                }

                items.add(day)
            }
        }

        dayAdapter.setNewData(items)
        // Submit needs at least one recipient and at least one in-month day with plans.
        submitEnabled.postValue(selectedIds.size != 0 && hasData)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // Wipes plans left from any earlier session, so each visit starts with an empty team plan.
        val db = DBUtils.getSession(Utils.getContext(), "newgroupplan.db")
        db.planRspDao.deleteAll()

        title.postValue("设置接收对象")
        recipientLabel.postValue("设置接收对象")

        val date = Date()

        yearMonth = VeDate.getStringDate(date, "yyyy-MM")
        calendar.year = Integer.parseInt(
            VeDate.getStringDate(date, "yyyy")
        )
        calendar.month = Integer.parseInt(
            VeDate.getStringDate(date, "M")
        )
        calendar.day = Integer.parseInt(
            VeDate.getStringDate(date, "d")
        )
        monthTitle.postValue(calendar.month.toString() + "月" + "/" + calendar.year.toString())

        // The grid is built 300 ms later on the current thread's looper. mItems stays unset until
        // then.
        Handler().postDelayed({
            mItems = CalendarUtil.initCalendarForMonthView(
                Integer.parseInt(
                    VeDate.getStringDate(date, "yyyy")
                ),
                Integer.parseInt(
                    VeDate.getStringDate(date, "M")
                ),
                calendar,
                1
            )
            loadDays()
        }, 300L)

        // Only cells whose canGo is true open the day plan, passing the "yyyy-MM-dd" string.
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            if ((dayAdapter.data[position] as Day).canGo) {
                Logger.d((dayAdapter.data[position] as Day).date)
                goDayPlan((dayAdapter.data[position] as Day).date)
            }
        }
        updateInfoItems()
        // Items of type 1 and 2 open teacher selection; the type 3 recipient notice does nothing.
        infoAdapter.setOnItemClickListener { adapter, view, position ->
            if ((infoAdapter.data[position] as InfoBean).type != 3) {
                setTeacher()
            }
        }
    }

    /**
     * Exactly one of types 1 and 2 is always added, so the list becomes visible only when
     * recipientNames is non-empty and adds type 3.
     */
    fun updateInfoItems() {
        infoAdapter.setNewData(ArrayList())
        infoVisible.postValue(false)

        user = GsonUtil.fromJson(
            MMKV.defaultMMKV().decodeString("user"),
            UserRsp::class.java
        )

        // Type 1 when no teacher is set; otherwise type 2 names the teacher, falling back to the
        // teacher field when teacherName is empty.
        if (user.teacher == "") {
            infoAdapter.addData(InfoBean(1, "您还未设置您的行事历发布人"))
        } else {
            infoAdapter.addData(
                InfoBean(
                    2,
                    "您已指派${if (user.teacherName != "") {
                        user.teacherName
                    } else {
                        user.teacher
                    }}为行事历发布人，待他发布全员计划"
                )
            )
        }

        if (recipientNames != "") {
            infoAdapter.addData(
                InfoBean(3, "${recipientNames}将您设为行事历发布人，你可以向他的全员发布计划")
            )
        }

        if (infoAdapter.data.size > 1) {
            infoVisible.postValue(true)
        }
    }

    fun showTimePicker() {
        // The callback repeats onCreate's month setup for the picked "yyyy-MM", then rebuilds the
        // grid immediately, without the delay.
        val timePicker = TimePickerDialog3.newInstance().setCallback {
            Logger.d(it)
            val date = VeDate.parse(
                it,
                "yyyy-MM"
            )
            yearMonth = VeDate.getStringDate(date, "yyyy-MM")
            calendar.year = Integer.parseInt(
                VeDate.getStringDate(date, "yyyy")
            )
            calendar.month = Integer.parseInt(
                VeDate.getStringDate(date, "M")
            )
            calendar.day = Integer.parseInt(
                VeDate.getStringDate(date, "d")
            )
            monthTitle.postValue(calendar.month.toString() + "月" + "/" + calendar.year.toString())
            mItems = CalendarUtil.initCalendarForMonthView(
                Integer.parseInt(
                    VeDate.getStringDate(date, "yyyy")
                ),
                Integer.parseInt(
                    VeDate.getStringDate(date, "M")
                ),
                calendar,
                1
            )
            loadDays()
        }
        // Runs after showDialog has been called, so the picker opens on the month currently shown.
        Handler().postDelayed({
            timePicker.setDate(yearMonth)
        }, 500L)
        showDialog(timePicker, "time2")
    }

    /**
     * Keeps the caller's ids list itself rather than a copy. Submit enablement is not recomputed
     * here and updates on the next loadDays.
     */
    fun selectRecipients(ids: ArrayList<String>, names: ArrayList<String>) {
        selectedIds = ids
        recipientsSelected.postValue(true)
        title.postValue("接收对象")
        val sb = StringBuffer()
        var index = 0
        // Prefixes each name with "@" and puts commas only between names, so names a and b give
        // "@a,@b". An empty list gives an empty label.
        names.forEach {
            sb.append("@$it")
            if (index < names.size - 1) {
                sb.append(",")
            }
            index++
        }
        recipientLabel.postValue(sb.toString())
    }
}
