/*
 * Shows a month grid of locally stored plans and keeps that store in step with the server. Each
 * grid build snapshots the month, year, filter flag and calendar cells, and rebuilds the rows from
 * "newplan.db" on an IO thread. Only the most recent build reaches the adapter. Syncing runs in a
 * chain: uploadPendingPlans sends edited plans from "updatenewplan.db", deleteRemotePlans sends
 * queued ids from "deletenewplan.db", and fetchPlans pulls changes since the saved "plantime".
 * Each step clears its local store only after a 200 status, and the chain ends in refreshCalendar.
 * A 105 status leads to reLogin.
 */
package com.galvalin.baodao.ui.home.record.monthplan

import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog3
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.record.monthplan.instans.Day
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.planinday.instans.BatchPlanBean
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans.PersonGroupRsp
import com.galvalin.baodao.ui.systemsettings.instans.MsgSettingRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.baodao.utils.showToast
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

class MonthPlanViewModel(lifecycleOwner: LifecycleOwner, private val repo: MonthPlanModel): BaseViewModel() {
    /**
     * Read by refreshCalendar when a build starts; it is changed only through toggleFilter, which
     * also posts the new value to filterLiveData.
     */
    var filterUnfinished = false
        private set
    val loadingState = MutableLiveData<LoadingState>()
    val filterLiveData = MutableLiveData<Boolean>()
    private val title = MutableLiveData<Any>()
    val titleLiveData = MutableLiveData<String>()

    val adapter = ListAdapter()

    val user by lazy(UserProvider)

    /**
     * Holds the selected year, month and day; CalendarUtil uses it when it builds the grid, and
     * refreshCalendar reads it to know which month to fill.
     */
    val calendar = Calendar()
    /**
     * Cells of the month view, including leading and trailing days from the neighbouring months;
     * it stays null until the delayed build in onCreate has run.
     */
    var days: List<Calendar>? = null
    /**
     * Increased by each refreshCalendar call; a finished build whose number no longer matches is
     * dropped, so a slow earlier query cannot overwrite newer rows.
     */
    private var refreshGeneration = 0
    var currentMonth = ""

    /**
     * Both callbacks must be assigned by the host before the dialogs, the pickers or an item click
     * are used, or reading them throws because they are lateinit.
     */
    lateinit var showDialog: (DialogFragment, String)->Unit
    lateinit var goDayPlan: (String)->Unit


    init {
        // Registers this view model for lifecycle callbacks, so onCreate below runs when the owner
        // is created.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val curDate = Date()
        // currentMonth keeps the "yyyy-MM" form that the picker gets back through setDate, while
        // the calendar fields hold plain numbers with no padding.
        currentMonth = VeDate.getStringDate(curDate, "yyyy-MM")
        calendar.year = VeDate.getStringDate(curDate, "yyyy").toInt()
        calendar.month = VeDate.getStringDate(curDate, "M").toInt()
        calendar.day = VeDate.getStringDate(curDate, "d").toInt()
        titleLiveData.postValue("${calendar.month}月/${calendar.year}")

        // The grid is built 500 ms after creation; any failure is reported together with the user
        // id and leaves days unchanged.
        Handler().postDelayed({
            try {
                Logger.d(VeDate.getStringDate(curDate, "yyyy").toInt().toString())
                Logger.d(VeDate.getStringDate(curDate, "M").toInt().toString())
                days = CalendarUtil.initCalendarForMonthView(VeDate.getStringDate(curDate, "yyyy").toInt(), VeDate.getStringDate(curDate, "M").toInt(), calendar, 1)
                refreshCalendar()
            } catch (e: Exception) {
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(e.localizedMessage, user.id)))
                Logger.d(e.message.toString())
            }
        }, 500)


        // Only rows built from a real day of the selected month have canGo set to true, so padding
        // cells ignore taps.
        adapter.setOnItemClickListener { _, _, pos ->
            if (adapter.data[pos].canGo) {
                Logger.d(adapter.data[pos].date)
                goDayPlan(adapter.data[pos].date)
            }
        }
    }

    fun toggleFilter() {
        // Flipping the flag rebuilds from the database, so turning it off brings back the finished
        // plans.
        filterUnfinished = !filterUnfinished
        filterLiveData.postValue(filterUnfinished)
        refreshCalendar()
    }

    fun showTimePicker() {
        // The callback gets a "yyyy-MM" string, so the parsed date is the first of that month, and
        // calendar.day becomes 1.
        val picker = TimePickerDialog3.newInstance().setCallback {
            Logger.d(it)
            VeDate.parse(it, "yyyy-MM").also { date ->
                currentMonth = VeDate.getStringDate(date, "yyyy-MM")
                calendar.year = VeDate.getStringDate(date, "yyyy").toInt()
                calendar.month = VeDate.getStringDate(date, "M").toInt()
                calendar.day = VeDate.getStringDate(date, "d").toInt()
                titleLiveData.postValue("${calendar.month}月/${calendar.year}")
                try {
                    // A failed grid build keeps the previous days and only shows a toast, unlike
                    // onCreate, which reports the error.
                    days = CalendarUtil.initCalendarForMonthView(VeDate.getStringDate(date, "yyyy").toInt(), VeDate.getStringDate(date, "M").toInt(), calendar, 1)
                    refreshCalendar()
                } catch (e: Exception) {
                    Utils.getContext().showToast("日历初始化错误，请退出工作日志APP后重试")
                }
            }
        }
        // The picker is shown at once, but it gets the current month 500 ms later.
        Handler().postDelayed({
            picker.setDate(currentMonth)
        }, 500)
        showDialog(picker, "time2")
    }

    fun updateDailyMessageSetting() {
        repo.getMessageSetting(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Finds the setting named "每日一语"; if the server has none, nothing else
                    // happens.
                    val list = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), MsgSettingRsp::class.java).filter { msg -> msg.name == "每日一语" }
                    if (list.isEmpty()) return@subscribe
                    // Only the first match is updated, and it is set to 0; a non-200 reply shows
                    // its errorMsg.
                    repo.updateSetting(list[0].id, 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe({
                            Logger.d(it)
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") != 200) {
                                Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                                if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin()
                                }
                            }
                        }) {
                            Utils.getContext().showToast("网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        }
                } else {
                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }) {
                Utils.getContext().showToast("网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            }
    }

    /**
     * Used as the lazy initializer for user, so the stored "user" JSON from MMKV is decoded once,
     * on first access.
     */
    private object UserProvider: Function0<UserRsp> {
        override fun invoke(): UserRsp =
            GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }


    fun refreshCalendar() {
        try {
            // The session is opened on the calling thread; an error here or before subscribe is
            // reported by the outer catch, and the adapter keeps its old rows.
            val session = DBUtils.getSession(Utils.getContext(), "newplan.db")
            // Copies to locals, so changes made while the IO work runs do not affect this build.
            val monthDays = days
            val year = calendar.year
            val month = calendar.month
            val onlyUnfinished = filterUnfinished
            val generation = ++refreshGeneration
            Observable.just(session.planRspDao)
                .subscribeOn(Schedulers.io())
                .flatMap { mPlanRspDao: PlanRspDao ->
                    val list = mutableListOf<Day>()
                    try {
                        monthDays?.forEach {
                            Logger.d("${it.year}-${it.month}-${it.day}")
                        }
                        monthDays?.forEach {
                            // A leading cell from an earlier month of the same year becomes an
                            // empty Day, which keeps the weekday columns lined up.
                            if (it.month < month && it.year == year) {
                                list.add(Day())
                                return@forEach
                            } else if (it.month == 12 && month == 1) {
                                list.add(Day())
                                return@forEach
                            }
                            // Trailing cells from the next month, including January after
                            // December, are skipped rather than padded.
                            if (it.month != month) {
                                return@forEach
                            }
                            // Zero-pads month and day to match the stored DateString, for example
                            // month 3 and day 7 give "-03-07".
                            val date = "${it.year}-${if (it.month > 9) it.month.toString() else "0${it.month}"}-${if (it.day > 9) it.day.toString() else "0${it.day}"}"
                            // A copy: the session hands every reader the same cached row, which the sort
                            // and the filter below must not change.
                            val rsp = mPlanRspDao.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(date))?.unique()?.let { PlanRsp(it.bdid, it.dateTag, it.dateString, it.data?.toMutableList()) }
                            val day = Day(
                                date = date,
                                day = it.day.toString(),
                                holiday = it.lunar,
                                isFes = !TextUtils.isEmpty(it.traditionFestival) || !TextUtils.isEmpty(it.gregorianFestival),
                                isToday = date == VeDate.getStringDate(Date(), "yyyy-MM-dd"),
                                canGo = true
                            )
                            // Order: by status, then plans with an empty teacherId last, then newest first
                            rsp?.data?.sortWith(
                                compareBy<PlanRsp.PlanBean>({ it.status }, { it.teacherId == "" }, { -it.updateTime })
                            )
                            // With the filter on, only status 0 plans stay, after sorting, so the
                            // order is kept.
                            if (onlyUnfinished && rsp != null) {
                                rsp.data = rsp.data?.filter { it.status == 0 }
                            }
                            if (rsp != null) {
                                rsp.data?.let {
                                    // Counts the unfinished (status 0) plans among those left
                                    // after the filter.
                                    var sign = 0
                                    it.forEach {
                                        if (it.status == 0) {
                                            sign++
                                        }
                                    }
                                    day.plans.clear()
                                    // At most 10 rows per cell: for 14 plans it shows the first 9
                                    // and then a "共14条" entry. That entry gets status 0 if any
                                    // plan is unfinished, and 1 otherwise.
                                    if (it.size > 10) {
                                        day.plans.addAll(it.subList(0, 9))
                                        day.plans.add(PlanRsp.PlanBean("共${it.size}条").apply {
                                            status = if (sign == 0) 1 else 0
                                        })
                                    } else {
                                        day.plans.addAll(it)
                                    }
                                }

                            }
                            list.add(day)
                        }
                    } catch (e: Exception) {
                        // On any error in the loop the user id is reported and the app is
                        // restarted, but the partly built list is still emitted below.
                        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(e.localizedMessage, user.id)))
                        Utils.getContext().showToast("本地日志信息错误，即将重启APP")
                        Logger.d(e.localizedMessage)
                        CacheManager.restartApp()
                    }

                    Observable.just(list)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Applies the rows only if no newer refreshCalendar call has started since
                    // this one.
                    if (generation == refreshGeneration) adapter.setNewData(it)
                }
        } catch (e: Exception) {
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(e.localizedMessage, user.id)))
        }
    }


    // Uploads locally changed plans, then pending deletions, then pulls updates from the server
    fun uploadPendingPlans() {
        val mUpdatePlanRspDao = DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
        // Every plan in this store counts as edited locally and not yet uploaded; each bean has
        // check() called on it before it is sent.
        val rsps: MutableList<PlanRsp> = mUpdatePlanRspDao.queryBuilder().list()
        val planBeans = arrayListOf<PlanRsp.PlanBean>()
        rsps.forEach {
            it.data.forEach { it.check() }
            planBeans.addAll(it.data)
        }
        // With nothing to upload, it goes straight to the deletion step.
        if (planBeans.size == 0) {
            val delPlanDao = DBUtils.getSession(Utils.getContext(), "deletenewplan.db").deleteBeanDao
            val deleteBeans = delPlanDao.queryBuilder().list()
            // Joins the queued ids with commas, for example ids 3 and 7 give "3,7"; an empty
            // result means nothing is queued, and it moves on to fetchPlans.
            val buffer = StringBuffer()
            deleteBeans.forEachIndexed { index, bean ->
                buffer.append(bean.id)
                if (index < deleteBeans.size - 1) {
                    buffer.append(",")
                }
            }
            if (buffer.toString() != "") {
                deleteRemotePlans(buffer.toString())
            } else {
                fetchPlans()
            }
        } else {
            // The edited plans go in the first list, with an empty second list, as one batch
            // request.
            val batchBean = BatchPlanBean(planBeans, arrayListOf())
            Logger.d(GsonUtil.toJson(batchBean))
            repo.saveOrUpdatePlan(GsonUtil.toJson(batchBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(it)
                    if(JSONUtils.getInt(it, "status") == 200){
                        // The upload store is cleared only after a 200 reply, so a failed upload
                        // is sent again on the next call.
                        val mUpdatePlanRspDao = DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
                        mUpdatePlanRspDao.deleteAll()
                        val delPlanDao = DBUtils.getSession(Utils.getContext(), "deletenewplan.db").deleteBeanDao
                        val deleteBeans = delPlanDao.queryBuilder().list()
                        val buffer = StringBuffer()
                        deleteBeans.forEachIndexed { index, bean ->
                            buffer.append(bean.id)
                            if (index < deleteBeans.size - 1) {
                                buffer.append(",")
                            }
                        }
                        if (buffer.toString() != "") {
                            deleteRemotePlans(buffer.toString())
                        } else {
                            fetchPlans()
                        }
                    }else{
                        // On rejection or a network error the chain stops there: the notice is
                        // updated and the grid is redrawn from local data.
                        MainActivity.instance?.updateNotice()
                        refreshCalendar()
                        Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }){
                    MainActivity.instance?.updateNotice()
                    refreshCalendar()
                }
        }
    }

    /**
     * Takes the comma-joined ids; the local deletion queue is cleared only after a 200 reply, and
     * then fetchPlans runs.
     */
    private fun deleteRemotePlans(mIDS: String) {
        repo.deletePlanByIds(mIDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val delPlanDao = DBUtils.getSession(Utils.getContext(), "deletenewplan.db").deleteBeanDao
                    delPlanDao.deleteAll()
                    fetchPlans()
                } else {
                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }){
                // A network error keeps the queue and only redraws the grid from local data.
                refreshCalendar()
            }
    }


    fun fetchPlans() {
        loadingState.postValue(LoadingState.LOADING)
        // Asks for changes since the saved "plantime" value; when nothing is saved yet, decodeLong
        // returns its default.
        repo.getUpdatePlan(MMKV.defaultMMKV().decodeLong("plantime").toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Reads data.planPage.dataList; each element is an object with one key, the
                    // date string, whose value is that date's plan group.
                    val array = JSONUtils.getJSONArray(JSONUtils.getJSONObject(JSONUtils.getString(it, "data"), "planPage"), "dataList", null)
                    if (array.length() == 0 && array == null) {
                        return@subscribe
                    }
                    val mPlanRspDao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
                    try {
                        for (i in 0 until array.length()) {
                            val json = array.getJSONObject(i)
                            // Only the first key of each element is read.
                            val date = json.keys().next()
                            val node = json.getJSONObject(date)
                            val rsp =
                                mPlanRspDao?.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(date))?.unique()
                            val planRsp = GsonUtil.fromJson(node.toString(), PlanRsp::class.java)
                            if (planRsp.data.size != 0) {
                                var maxTime = MMKV.defaultMMKV().decodeLong("plantime")
                                for (data in planRsp.data) {
                                    maxTime =
                                        if (data.updateTime > maxTime) data.updateTime else maxTime
                                }
                                // Saves the newest updateTime seen so far as the next sync point,
                                // so an older date never moves it back. A date with no plans
                                // leaves it unchanged.
                                MMKV.defaultMMKV().encode("plantime", maxTime)
                            }
                            if (rsp == null) {
                                // A new date gets its dateString set from the key before it is
                                // stored, because refreshCalendar looks rows up by that field.
                                planRsp.dateString = date
                                if (mPlanRspDao != null) {
                                    mPlanRspDao.insertOrReplace(planRsp)
                                }
                            } else {
                                // For a date already stored, the server list replaces all local
                                // plans for that date, and the row keeps its identity.
                                rsp.data.clear()
                                rsp.data.addAll(planRsp.data)
                                if (mPlanRspDao != null) {
                                    mPlanRspDao.insertOrReplace(rsp)
                                }
                            }
                        }
                        refreshCalendar()
                    } catch (e: Exception) {
                        // Any parse or database error restarts the app; dates handled before the
                        // error stay saved.
                        Utils.getContext().showToast("本地日志信息错误，即将重启APP")
                        Logger.d(e.localizedMessage)
                        CacheManager.restartApp()
                    }
                } else {
                    // A non-200 reply still redraws from local data before it shows the error.
                    refreshCalendar()
                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }){
                // A network error clears the loading state and shows the cached plans.
                loadingState.postValue(LoadingState.IDLE)
                refreshCalendar()
            }
    }


    /**
     * Loads the subordinate groups; send is called only when there is at least one group.
     */
    fun loadPersonGroups(send: (ArrayList<PersonGroupRsp>) -> Unit) {
        loadingState.postValue(LoadingState.LOADING)
        repo.getStudents()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val teamInfoes = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), PersonGroupRsp::class.java)
                    if (teamInfoes.size == 0) {
                        // An empty list shows a prompt instead of calling send, so a caller never
                        // gets an empty list.
                        showDialog(PromptDialog.newInstance("您没有下级，不能发布团队计划哟～", "确定"), "err")
                    } else {
                        send(teamInfoes)
                    }
                } else {
                    Utils.getContext().showToast(JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }){
                Utils.getContext().showToast("网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            }
    }

}
