/*
 * Loads the day-by-day plans kept in the local "newplan.db" store and flattens them into one list
 * for HomePlanAdapter. Each day contributes its plans, with date display fields filled in on the
 * first plan, followed by a separator item. Local edits change "newplan.db" directly. Status
 * toggles are also queued in "updatenewplan.db", and deletions are queued as ids in
 * "deletenewplan.db". uploadUpdates and syncUpdates send the queued changes through
 * PlanRepository2, and syncDeletes replaces the local store with the server's plan list and
 * reloads it. The host must assign setcal, showDialog and refreshFinish before they are used,
 * since each is lateinit and reading it unassigned throws UninitializedPropertyAccessException.
 */
package com.galvalin.baodao.ui.home.record.plan

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.planinday.instans.BatchPlanBean
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Random

class PlanViewModel(lifecycleOwner: LifecycleOwner, private val repo: PlanRepository2) :
    BaseViewModel() {
    /**
     * Adding this ViewModel as a lifecycle observer is what makes the onCreate override below run,
     * and that is where the adapter callbacks get installed.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set to LOADING when fetchPlans starts and to IDLE once the new list has been handed to the
     * adapter.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Carries the raw stored date (dateString2) of a tapped item. Observers reach it through
     * getDateClickEvent.
     */
    private val dateClickEvent = MutableLiveData<String>()
    /**
     * Mirrors normalMode on every assignment, and is set to true in onCreate.
     */
    val editable = MutableLiveData<Boolean>()
    /**
     * True when the list just handed to the adapter has no items. In the normalMode setter this is
     * judged on the filtered list.
     */
    val emptyState = MutableLiveData<Boolean>()

    fun getDateClickEvent(): MutableLiveData<String> {
        return dateClickEvent
    }

    /**
     * Holds either every flattened item or only the items with status 0, depending on normalMode.
     */
    val adapter = HomePlanAdapter()
    /**
     * Cached by fetchPlans. toggleStatus and removePlan open their own DAO from a fresh session
     * instead of using this one.
     */
    var planRspDao: PlanRspDao? = null
    /**
     * Keyed by each day's stored dateString. Each value holds one string per plan: the status
     * digit followed by the content, so status 1 with content "Run" gives "1Run". It is handed to
     * setcal after every fetch.
     */
    var planMap = HashMap<String, List<String>>()
        private set
    /**
     * Full flattened list from the last fetch, separators included. It is kept so the normalMode
     * setter can refilter without querying the database again.
     */
    var planList = ArrayList<PlanRsp.PlanBean>()
    /**
     * Clears the cached state, then reads every day record on the io thread and builds the flat
     * list, planMap and per-item fields. It publishes the result on the main thread. Every local
     * edit ends by calling this, which is what renumbers positionInDay.
     */
    fun fetchPlans() {
        planMap.clear()
        loadingState.postValue(LoadingState.LOADING)
        planList.clear()
        val dataList = ArrayList<PlanRsp.PlanBean>()
        // A null DAO is turned into an exception so the stream errors instead of emitting null.
        Observable.create<PlanRspDao> { emitter ->
            planRspDao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
            emitter.onNext(planRspDao ?: throw NullPointerException())
        }.subscribeOn(Schedulers.io())
            .flatMap {
                // Days are ordered by dateString descending, in string order. This matches date
                // order only for zero-padded formats such as yyyy-MM-dd.
                Observable.just<List<PlanRsp>>(
                    it.queryBuilder()?.orderDesc(PlanRspDao.Properties.DateString)?.list()
                )
            }
            .flatMap { planRspList ->
                for (planRsp in planRspList) {
                    // Rebuilt for every day, so planMap only ever holds the plans that day has at
                    // this fetch.
                    val dayHaveStatus = ArrayList<String>()
                    planRsp.data.forEach {
                        dayHaveStatus.add(it.status.toString() + it.content)
                    }
                    planMap[planRsp.dateString] = dayHaveStatus

                    // Separator item for this day. It is appended after the day's plans with view
                    // type 2.
                    val empty = PlanRsp.PlanBean()
                    planRsp.data.forEachIndexed { index, planBean ->
                        try {
                            // Only the first plan of each day gets the display date, day, year and
                            // month fields. Later plans of the same day keep whatever those fields
                            // already held.
                            if (index == 0) {
                                planBean.dateString =
                                    VeDate.getStringDate(VeDate.parse(planRsp.dateString), "dd MM.yyyy")
                                planBean.day =
                                    VeDate.getStringDate(VeDate.parse(planRsp.dateString), "dd")
                                planBean.year =
                                    VeDate.getStringDate(VeDate.parse(planRsp.dateString), "yyyy")
                                val month =
                                    VeDate.getStringDate(VeDate.parse(planRsp.dateString), "M")
                                // Month numbers 1 to 11 map to their abbreviations. Any other
                                // value, including 12, becomes "Dec.". A parse failure is caught
                                // below, which leaves these fields unset for that plan only.
                                when (month.toInt()) {
                                    1 -> {
                                        planBean.month = "Jan."
                                    }
                                    2 -> {
                                        planBean.month = "Feb."
                                    }
                                    3 -> {
                                        planBean.month = "Mar."
                                    }
                                    4 -> {
                                        planBean.month = "Apr."
                                    }
                                    5 -> {
                                        planBean.month = "May."
                                    }
                                    6 -> {
                                        planBean.month = "Jun."
                                    }
                                    7 -> {
                                        planBean.month = "Jul."
                                    }
                                    8 -> {
                                        planBean.month = "Aug."
                                    }
                                    9 -> {
                                        planBean.month = "Sep."
                                    }
                                    10 -> {
                                        planBean.month = "Oct."
                                    }
                                    11 -> {
                                        planBean.month = "Nov."
                                    }
                                    else -> {
                                        planBean.month = "Dec."
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // These lines run even when date parsing failed, because the catch sits
                        // inside the per-plan block. isToday compares the raw stored date against
                        // today formatted as yyyy-MM-dd.
                        planBean.dateString2 = planRsp.dateString
                        planBean.isToday = (planBean.dateString2 == VeDate.getStringDate(
                            Date(),
                            "yyyy-MM-dd"
                        ))
                        // The index inside the day's data list. toggleStatus and removePlan use it
                        // to find the plan again. It stays valid only until the next sort or
                        // removal, which is why each edit calls fetchPlans.
                        planBean.positionInDay = index
                        if (planBean.status == 0) {
                            empty.status
                        }
                    }
                    // A day with no plans adds neither items nor a separator.
                    dataList.addAll(planRsp.data)
                    empty.setItemViewType(2)
                    if (planRsp.data.size != 0) dataList.add(empty)
                }
                Observable.just(dataList)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe {
                // Runs on the main thread after the io work, so the calendar callback sees the
                // planMap filled for this fetch.
                setcal(planMap)
                if (it.size == 0) {
                    emptyState.postValue(true)
                } else {
                    emptyState.postValue(false)
                }
                planList = it
                // Outside normal mode only status-0 items are shown. Separators are filtered by
                // status like any other item.
                if (normalMode) {
                    adapter.setNewData(it)
                } else {
                    val planDataForShow = ArrayList<PlanRsp.PlanBean>()
                    it.forEach {
                        if (it.status == 0) planDataForShow.add(it)
                    }
                    adapter.setNewData(planDataForShow)
                }
                loadingState.postValue(LoadingState.IDLE)
            }
    }

    /**
     * Each assignment immediately re-applies the cached planList to the adapter and updates
     * editable and emptyState. Setting it before any fetch shows an empty list.
     */
    var normalMode = true
        set(value) {
            field = value
            editable.postValue(value)

            if (normalMode) {
                adapter.setNewData(planList)
                if (planList.size == 0) {
                    emptyState.postValue(true)
                } else {
                    emptyState.postValue(false)
                }
            } else {
                val todoPlan = ArrayList<PlanRsp.PlanBean>()
                planList.forEach {
                    if (it.status == 0) todoPlan.add(it)
                }
                if (todoPlan.size == 0) {
                    emptyState.postValue(true)
                } else {
                    emptyState.postValue(false)
                }
                val planDataForShow = ArrayList<PlanRsp.PlanBean>()
                planList.forEach {
                    if (it.status == 0) planDataForShow.add(it)
                }
                adapter.setNewData(planDataForShow)
            }
        }

    /**
     * Assigned by the host. setcal receives planMap after every fetch, showDialog displays the
     * confirm and date-picker dialogs, and refreshFinish is called when the server list request
     * returns.
     */
    lateinit var setcal: (map: HashMap<String, List<String>>) -> Unit
    lateinit var showDialog: (DialogFragment, tag: String) -> Unit
    lateinit var refreshFinish: () -> Unit

    /**
     * Re-reads only the local store; no network request is made.
     */
    fun reload() {
        fetchPlans()
    }

    /**
     * Requests the user's plan list from the server. On status 200 it deletes every local day
     * record, inserts the server's records on the io thread and then reloads. refreshFinish is
     * called before the status is checked, and also on a network error.
     */
    fun syncDeletes() {
        repo.getUserPlanList().observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                refreshFinish()
                Logger.d(it)
                // 200 means success. Any other status shows the server's errorMsg, and 105
                // additionally calls reLogin.
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Each element of data.dataList is an object whose first key is the day's date
                    // string and whose value is a PlanRsp JSON. An element {"<date>": {...}}
                    // becomes a PlanRsp with dateString set to that key.
                    val plans = JSONUtils.getJSONArray(JSONUtils.getJSONObject(it, "data"), "dataList", null)

                    Observable.create<Int> {
                        if (plans.length() != 0 || plans != null) {
                            // The whole table is cleared before inserting, so days missing from
                            // the server response also disappear locally.
                            DBUtils.getSession(
                                Utils.getContext(),
                                "newplan.db"
                            ).planRspDao.deleteAll()
                            val dao =
                                DBUtils.getSession(Utils.getContext(), "newplan.db")
                                    .planRspDao
                            val length = plans.length()
                            for (i in 0 until length) {
                                val obj = plans.getJSONObject(i)
                                val dateString = obj.keys().next()
                                val data = GsonUtil.fromJson(
                                    obj.getJSONObject(dateString)
                                        .toString(), PlanRsp::class.java
                                )
                                data.dateString = dateString
                                dao?.insertOrReplace(data)
                            }
                            // 100 is the only value the subscriber treats as "store replaced,
                            // reload now".
                            it.onNext(100)
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe({
                            if (it == null) return@subscribe
                            if (it == 100) {
                                fetchPlans()
                            }
                        }, {
                        })
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }

                }

            }, {
                refreshFinish()
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }


    /**
     * Sends every queued updated plan as one BatchPlanBean. On 200 it clears the update queue and
     * sends the queued deletion ids. After the deletes succeed, or straight away when none are
     * queued, syncDeletes pulls the server copy. Network errors are ignored, so both queues stay
     * for the next call.
     */
    fun uploadUpdates() {
        val plans = ArrayList<PlanRsp.PlanBean>()
        DBUtils.getSession(
            Utils.getContext(),
            "updatenewplan.db"
        ).planRspDao.queryBuilder().list().forEach {
            // Unlike syncUpdates, this calls check() on every bean before serialising.
            it.data.forEach { bean -> bean.check() }
            plans.addAll(it.data)
        }
        Logger.d(GsonUtil.toJson(plans))
        repo.uploadUpdatePlans(GsonUtil.toJson(BatchPlanBean(plans))).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messge ->
                Logger.d(messge)
                if (JSONUtils.getInt(messge, "status") == 200) {
                    DBUtils.getSession(
                        Utils.getContext(),
                        "updatenewplan.db"
                    ).planRspDao.deleteAll()
                    // The ids are joined with commas and no trailing comma, so queued ids 5 and 9
                    // give "5,9".
                    val deleteList =
                        DBUtils.getSession(
                            Utils.getContext(),
                            "deletenewplan.db"
                        ).deleteBeanDao
                            .queryBuilder().list()
                    if (deleteList.size != 0) {
                        val sb = StringBuffer()
                        deleteList.forEachIndexed { index, deleteBean ->
                            sb.append(deleteBean.id)
                            if (index < deleteList.size - 1) {
                                sb.append(",")
                            }
                        }
                        repo.deletePlans(sb.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ messge2 ->
                                Logger.d(messge2)
                                if (JSONUtils.getInt(messge2, "status") == 200) {
                                    DBUtils.getSession(
                                        Utils.getContext(),
                                        "deletenewplan.db"
                                    ).deleteBeanDao.deleteAll()
                                    syncDeletes()

                                } else {
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(messge2, "errorMsg"))
                                    if (JSONUtils.getInt(messge2, "status") == 105) {
                                        reLogin()
                                    }
                                }
                            }, {
                            })
                    } else {
                        syncDeletes()
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(messge, "errorMsg"))
                    if (JSONUtils.getInt(messge, "status") == 105) {
                        reLogin()
                    }

                }
            }, {
            })

    }


    /**
     * Installs the adapter callbacks. Each one reads the tapped item from adapter.data by position
     * and casts it to PlanRsp.PlanBean.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        editable.postValue(true)
        // A tap on an item posts that plan's raw stored date for the host to act on.
        adapter.setOnItemClickListener { _, _, position ->
            dateClickEvent.postValue((adapter.data[position] as PlanRsp.PlanBean).dateString2)
        }

        // The toggle is addressed by stored date and position within the day, not by plan id, so
        // it depends on positionInDay matching the current database order.
        adapter.check = { position ->
            Logger.d((adapter.data[position] as PlanRsp.PlanBean).dateString2)
            Logger.d(((adapter.data[position] as PlanRsp.PlanBean).positionInDay).toString())
            toggleStatus(
                (adapter.data[position] as PlanRsp.PlanBean).dateString2,
                (adapter.data[position] as PlanRsp.PlanBean).positionInDay
            )


        }
        // Blocks repeated taps on delete/delay for a short while
        var clickable = true
        // clickable is shared with the delay callback, so a tap on either button blocks both for
        // 700 ms.
        adapter.delete = { position ->
            if (clickable) {
                clickable = false
                Handler().postDelayed({ clickable = true }, 700)
                // The plan is read when the delete button is tapped, before the dialog opens.
                val bean = adapter.data[position] as PlanRsp.PlanBean
                showDialog(
                    ConfirmDialog.newInstance("是否删除该条计划？", "取消", "确定")
                        .setCallbacks({

                        }, {
                            // removePlan runs only from the confirm button; the cancel callback
                            // does nothing.
                            removePlan(
                                bean.dateString2,
                                bean.positionInDay
                            )
                        }), "delete"
                )
            }
        }
        // Unlike delete, the plan id here is read when a new date is picked, so it uses whatever
        // adapter.data holds at that moment. On status 200, uploadUpdates pushes the queued local
        // changes, which ends by refreshing from the server.
        adapter.delay = { position ->
            if (clickable) {
                clickable = false
                Handler().postDelayed({ clickable = true }, 700)
                showDialog(
                    TimePickerDialog2.newInstance().setCallback { newDate ->
                        Logger.d(newDate)
                        val id = (adapter.data[position] as PlanRsp.PlanBean).id
                        repo.delayPlan(id, newDate)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                Logger.d(it)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    uploadUpdates()


                                } else {
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    }
                                }

                            }, {
                            })

                    }, "delay"
                )

            }
        }
    }

    /**
     * Sends the queued updates like uploadUpdates, but without calling check(). On 200 it always
     * sends the delete request, even when the joined id string is empty, and it does not pull the
     * server list afterwards.
     */
    fun syncUpdates() {
        val plans = ArrayList<PlanRsp.PlanBean>()
        DBUtils.getSession(
            Utils.getContext(),
            "updatenewplan.db"
        ).planRspDao.queryBuilder().list().forEach {
            plans.addAll(it.data)
        }
        Logger.d(GsonUtil.toJson(plans))
        repo.uploadUpdatePlans(GsonUtil.toJson(BatchPlanBean(plans)))
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    DBUtils.getSession(
                        Utils.getContext(),
                        "updatenewplan.db"
                    ).planRspDao.deleteAll()
                    val deleteList =
                        DBUtils.getSession(
                            Utils.getContext(),
                            "deletenewplan.db"
                        ).deleteBeanDao
                            .queryBuilder().list()
                    val sb = StringBuffer()
                    deleteList.forEachIndexed { index, deleteBean ->
                        sb.append(deleteBean.id)
                        if (index < deleteList.size - 1) {
                            sb.append(",")
                        }
                    }
                    syncDeletesFor(sb.toString())
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }


            }, {
            })


    }

    /**
     * Queues the whole day record, not just the changed plan, in the store that uploadUpdates and
     * syncUpdates read and send.
     */
    fun saveUpdate(body: String, planRsp: PlanRsp) {
        DBUtils.getSession(
            Utils.getContext(),
            "updatenewplan.db"
        ).planRspDao.insertOrReplace(
            planRsp
        )
    }


    /**
     * Loads the single record for the date with unique(), flips one plan's status, then re-sorts.
     * The record is queued for upload and written back, and fetchPlans renumbers the positions.
     */
    private fun toggleStatus(targetDate: String, position: Int) {
        val planRspDao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
        val planRsp = planRspDao.queryBuilder()
            .where(PlanRspDao.Properties.DateString.eq(targetDate)).unique()
        // 1 - status swaps 0 and 1. In the sort that follows, the status of 0 or 1 decides first,
        // so a finished priority-3 plan lands after an unfinished priority-1 one.
        planRsp.data[position].status = 1 - planRsp.data[position].status
        // Unfinished plans first, then higher priority first
        planRsp.data.sortWith(compareBy<PlanRsp.PlanBean>({ it.status }, { 3 - it.priority }))

        // The queued copy is saved after sorting, so it matches what is written back to newplan.db
        // below.
        saveUpdate(GsonUtil.toJson(planRsp.data), planRsp)
        Logger.d(planRsp.bdid.toString())
        Logger.d(GsonUtil.toJson(planRsp.data))
        // Writing the day back and then refetching is what refreshes the list and positionInDay.
        planRspDao?.insertOrReplace(planRsp)
        fetchPlans()
    }

    /**
     * Records the plan's id in the deletion queue under a random Long key, then removes it from
     * the day record, re-sorts and saves. It then reloads and immediately tries to delete every
     * queued id on the server.
     */
    private fun removePlan(targetDate: String, position: Int) {
        val planRspDao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao

        val planRsp = planRspDao.queryBuilder()
            .where(PlanRspDao.Properties.DateString.eq(targetDate)).unique()
        DBUtils.getSession(
            Utils.getContext(),
            "deletenewplan.db"
        ).deleteBeanDao
            .insertOrReplace(
                DeleteBean(
                    Random().nextLong(),
                    planRsp.data[position].id
                )
            )
        // Removing shifts the later plans' positions down by one; fetchPlans below renumbers them.
        planRsp.data.removeAt(position)
        // Unfinished plans first, then higher priority first
        planRsp.data.sortWith(compareBy<PlanRsp.PlanBean>({ it.status }, { 3 - it.priority }))
        Logger.d(planRsp.bdid.toString())
        Logger.d(GsonUtil.toJson(planRsp.data))
        planRspDao?.insertOrReplace(planRsp)
        fetchPlans()
        // The whole deletion queue is read, so ids left over from earlier failed requests are sent
        // again with this one.
        val deleteList = DBUtils.getSession(Utils.getContext(), "deletenewplan.db").deleteBeanDao
            .queryBuilder().list()
        val sb = StringBuffer()
        deleteList.forEachIndexed { index, deleteBean ->
            sb.append(deleteBean.id)
            if (index < deleteList.size - 1) {
                sb.append(",")
            }
        }
        syncDeletesFor(sb.toString())
    }

    /**
     * The argument is the comma-joined id string built by the callers. On status 200 the entire
     * deletion queue is cleared. On a network error nothing happens, and the queue is kept.
     */
    private fun syncDeletesFor(targetDate: String) {
        repo.deletePlans(targetDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                Logger.d(message)
                if (JSONUtils.getInt(message, "status") == 200) {
                    DBUtils.getSession(
                        Utils.getContext(),
                        "deletenewplan.db"
                    ).deleteBeanDao.deleteAll()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(message, "errorMsg"))
                    if (JSONUtils.getInt(message, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
            })


    }

}
