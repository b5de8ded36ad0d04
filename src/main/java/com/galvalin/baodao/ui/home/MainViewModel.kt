/*
 * Drives the home screen: on creation it reads the stored user, then either builds the four tab
 * fragments at once when a "hasLocalData" flag is set in MMKV, or first syncs the menu, daily
 * summaries and plans from the server into local databases. The sync is a nested chain of three
 * requests, and each one starts only after the previous reply carried status 200. Summaries and
 * plans are then written on an IO thread while a percentage is posted to syncProgressLiveData.
 * Reaching 100, or getting two empty lists, sets the flag, posts localDataLiveData and publishes
 * the fragments through fragmentsLiveData. Failures post errorLiveData, and most of them also
 * clear local data; updateTabStyle separately publishes icon and color state for the four tabs.
 */
package com.galvalin.baodao.ui.home

import android.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.filelibrary3.FileLibaryFragment
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.home.manage.ManageFragment
import com.galvalin.baodao.ui.home.mine.MineFragment
import com.galvalin.baodao.ui.home.record.RecordFragment
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Takes the LifecycleOwner whose creation starts all loading, and the repository that supplies the
 * three Rx requests used by the sync.
 */
class MainViewModel(lifecycleOwner: LifecycleOwner, private val repo: HomeRepository) : BaseViewModel() {

    init {
        // Registers this view model as a lifecycle observer, so the onCreate override below runs
        // when the owner is created; without it nothing is loaded.
        lifecycleOwner.lifecycle.addObserver(this)

        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Copy of the MMKV "hasLocalData" flag, read once in loadOrSyncData; the sync writes the flag
     * straight to kvStore, never to this field.
     */
    private var hasLocalData: Boolean = false // 是否有本地数据

    val loadingLiveData = MutableLiveData<LoadingState>()
    /**
     * Posted with the stored flag at start, and posted true once a sync finishes or finds nothing
     * to store.
     */
    val localDataLiveData = MutableLiveData<Boolean>()
    /**
     * Posted true on any failed request, any non-200 reply or a failed persistence step.
     */
    val errorLiveData = MutableLiveData<Boolean>()
    /**
     * Percentage of records written: 1 when a sync starts, then values computed in the persistence
     * step, ending at 100.
     */
    val syncProgressLiveData = MutableLiveData<Int>()
    /**
     * Divisor of the progress percentage, while progressCount is its numerator; both are fields so
     * the persistence lambda can update them.
     */
    var totalCount = 0 // 总日程数（计划+总结）
    var progressCount = 0
    /**
     * Default MMKV store for "hasLocalData"; the sync also writes "menu", "sumtime" and "plantime"
     * and reads "user" through MMKV.defaultMMKV().
     */
    val kvStore = MMKV.defaultMMKV()

    /**
     * Drawable ids for each bottom tab, posted by updateTabStyle.
     */
    val tab1IconRes = MutableLiveData<Int>()
    val tab2IconRes = MutableLiveData<Int>()
    val tab3IconRes = MutableLiveData<Int>()
    val tab4IconRes = MutableLiveData<Int>()

    /**
     * Color ints for each tab label, posted by updateTabStyle.
     */
    val tab1Color = MutableLiveData<Int>()
    val tab2Color = MutableLiveData<Int>()
    val tab3Color = MutableLiveData<Int>()
    val tab4Color = MutableLiveData<Int>()

    /**
     * Receives the four tab fragments each time initFragments runs.
     */
    val fragmentsLiveData = MutableLiveData<ArrayList<Fragment>>()
    val finishedLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()

    // Set by the file library tabs while their action bars are up.
    val loadingState = MutableLiveData<Boolean>()
    val favoriteLiveData = MutableLiveData<Boolean>()
    val actionTextLiveData = MutableLiveData<String>()

    /**
     * Assigned only in initFragments; reading it earlier, for example through
     * refreshRecordFragment, throws UninitializedPropertyAccessException.
     */
    lateinit var recordFragment: RecordFragment

    lateinit var fileLibaryFragment: FileLibaryFragment

    /**
     * The host must assign this before the record fragment asks for a dialog. The lambda given to
     * the fragment reads it only when called, so assigning it after initFragments works if no
     * dialog was requested yet.
     */
    lateinit var showDialog: (pop: DialogFragment, tag: String) -> Unit

    /**
     * 从服务器同步
     */
    private fun syncFromServer() {
        // First request of the chain; its reply is moved to the main thread and tied to this view
        // model's lifecycle by bindLifecycle.
        repo.fetchUserMenu()
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({ menuResult ->
                    Logger.d(menuResult)
                    // Every occurrence of one menu label is rewritten to another before the status
                    // is checked and the menu is stored.
                    val menuJson = menuResult.replace("已交日志", "团队日志")
                    if (JSONUtils.getInt(menuJson, "status") == 200) {
                        // Only the "data" field is kept, stored as a string under "menu".
                        MMKV.defaultMMKV().encode("menu", JSONUtils.getString(menuJson, "data"))

                        // Daily summaries are requested only after the menu reply succeeded.
                        repo.fetchDaily()
                                .observeOn(AndroidSchedulers.mainThread())
                                .bindLifecycle(this@MainViewModel)
                                .subscribe({ dailyResult ->
                                    Logger.d(dailyResult)
                                    if (JSONUtils.getInt(dailyResult, "status") == 200) {
                                        // The summary list is the top-level "data" array of the
                                        // reply.
                                        val sumListArr = JSONUtils.getJSONArray(dailyResult, "data", null)

                                        // Plans are requested last and nested here, so both lists
                                        // are in hand when persistence starts.
                                        repo.fetchUserPlans()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .bindLifecycle(this@MainViewModel)
                                                .subscribe({ planResult ->
                                                    Logger.d(planResult)
                                                    if (JSONUtils.getInt(planResult, "status") == 200) {
                                                        // The plan list sits one level deeper, at
                                                        // data.dataList.
                                                        val planListArr = JSONUtils.getJSONArray(JSONUtils.getJSONObject(planResult, "data"), "dataList", null)
                                                        Logger.d("${sumListArr.length()}/${planListArr.length()}")
                                                        if (sumListArr.length() != 0 || sumListArr != null) {
                                                            // Summary and plan counts add up to the progress
                                                            // divisor; for example, 3 summaries and 1 plan give
                                                            // totalCount 4.
                                                            totalCount += sumListArr.length()
                                                        }
                                                        if (planListArr.length() != 0 || planListArr != null) {
                                                            totalCount += planListArr.length()
                                                        }
                                                        // With nothing to store there is no progress to
                                                        // report, so the flag is set and the fragments are
                                                        // built right away.
                                                        if (sumListArr.length() == 0 && planListArr.length() == 0) {
                                                            kvStore.encode("hasLocalData", true)
                                                            localDataLiveData.postValue(true)
                                                            initFragments()
                                                        } else {
                                                            // 利用RxJava持久化数据
                                                            Observable.create<Int> { emitter ->
                                                                if (sumListArr.length() != 0 || sumListArr != null) {
                                                                    // This block runs on the IO scheduler chosen below
                                                                    // it; summaries go to their own database file,
                                                                    // separate from plans.
                                                                    val daoSession = DBUtils.getSession(Utils.getContext(), "newsummary.db")
                                                                    val sumRspDao = daoSession.sumRspDao
                                                                    // timestamp carries across iterations, so each write
                                                                    // of "sumtime" stores the newest updateTime seen so
                                                                    // far and the last write holds the maximum over all
                                                                    // summaries.
                                                                    var timestamp = 0L
                                                                    for (i in 0 until sumListArr.length()) {
                                                                        val sumObj = sumListArr.getJSONObject(i)
                                                                        // Each array element is an object keyed by a date
                                                                        // string; only its first key is read.
                                                                        val dateString = sumObj.keys().next()
                                                                        // The value under that date key is serialized again
                                                                        // and parsed by Gson into a SumRsp.
                                                                        val sumRsp = GsonUtil.fromJson(sumObj.getJSONObject(dateString).toString(), SumRsp::class.java)
                                                                        sumRsp.data.forEach {
                                                                            if (it.updateTime > timestamp) {
                                                                                timestamp = it.updateTime
                                                                            }
                                                                        }
                                                                        MMKV.defaultMMKV().encode("sumtime", timestamp)
                                                                        // The date key is copied onto the record, since it
                                                                        // is not part of the parsed value.
                                                                        sumRsp.setDateString(dateString)
                                                                        // insertOrReplace overwrites a row with the same
                                                                        // key; if the dao is null nothing is written, but
                                                                        // progress still advances.
                                                                        sumRspDao?.insertOrReplace(sumRsp)
                                                                        progressCount += 1
                                                                        // Integer percentage of records handled across both
                                                                        // loops: with totalCount 3 this emits 33, 66 and
                                                                        // 100; with 4 it emits 25, 50, 75 and 100.
                                                                        emitter.onNext(progressCount * 100 / totalCount)
                                                                    }
                                                                }
                                                                if (planListArr.length() != 0 || planListArr != null) {
                                                                    // Same steps as the summary loop, using the plan
                                                                    // database, PlanRsp and the "plantime" key.
                                                                    val daoSession = DBUtils.getSession(Utils.getContext(), "newplan.db")
                                                                    val planRspDao = daoSession.planRspDao
                                                                    // As with summaries, the last "plantime" write holds
                                                                    // the newest updateTime over all plans.
                                                                    var timestamp = 0L
                                                                    for (i in 0 until planListArr.length()) {
                                                                        val planObj = planListArr.getJSONObject(i)
                                                                        val dateString = planObj.keys().next()
                                                                        val planRsp = GsonUtil.fromJson(planObj.getJSONObject(dateString).toString(), PlanRsp::class.java)
                                                                        planRsp.data.forEach {
                                                                            if (it.updateTime > timestamp) {
                                                                                timestamp = it.updateTime
                                                                            }
                                                                        }
                                                                        MMKV.defaultMMKV().encode("plantime", timestamp)
                                                                        planRsp.setDateString(dateString)
                                                                        planRspDao?.insertOrReplace(planRsp)
                                                                        progressCount += 1
                                                                        // progressCount continues from the summary loop, so
                                                                        // only the final plan yields 100.
                                                                        emitter.onNext(progressCount * 100 / totalCount)
                                                                    }
                                                                }
                                                            }
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .bindLifecycle(this@MainViewModel)
                                                                    .subscribe({
                                                                        // 更新进度
                                                                        syncProgressLiveData.postValue(it)
                                                                        // Only an emission of exactly 100 completes the
                                                                        // sync; it comes after the last plan, or after the
                                                                        // last summary when there are no plans.
                                                                        it?.let {
                                                                            if (it == 100) {
                                                                                // The flag is written true only here and in the
                                                                                // empty-lists branch, so a sync that stops earlier
                                                                                // leaves it unset and the next launch syncs again.
                                                                                kvStore.encode("hasLocalData", true)
                                                                                localDataLiveData.postValue(true)
                                                                                initFragments()
                                                                            }
                                                                        }
                                                                    }, {
                                                                        // A persistence error flags the failure and clears
                                                                        // the synced local data. "hasLocalData" is not written,
                                                                        // so the sync is retried on the next launch.
                                                                        errorLiveData.postValue(true)
                                                                        CacheManager.clearLocalData()
                                                                    })
                                                        }
                                                    } else {
                                                        // A non-200 plan reply shows its errorMsg, flags the
                                                        // error and clears local data; status 105 also calls
                                                        // reLogin().
                                                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(planResult, "errorMsg"))
                                                        errorLiveData.postValue(true)
                                                        CacheManager.clearLocalData()
                                                        if (JSONUtils.getInt(planResult, "status") == 105) {
                                                            reLogin()
                                                        }
                                                    }
                                                }, {
                                                    // Failure of the plan request: builds a report from
                                                    // the handled exception as JSON, the failing call
                                                    // name and an empty parameter line. Because a
                                                    // subscribe lambda that throws in RxJava routes to
                                                    // its error handler, exceptions from the success
                                                    // lambda land here too.
                                                    val message = StringBuffer()
                                                    val exception = CustomException.handleException(it)
                                                    Logger.d(GsonUtil.toJson(exception))
                                                    message.append(GsonUtil.toJson(exception))
                                                    message.append("\nlinkfunc=getUserPlanList")
                                                    message.append("\nparameter=")
                                                    // The report is tagged with the stored user's id; if
                                                    // no user parses, the id becomes the text "null".
                                                    val errorTDO = ErrorTDO(message.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())
                                                    ErrorReporter.report(GsonUtil.toJson(errorTDO))

                                                    // Forces the next launch to sync again, then shows a
                                                    // generic network message and flags the error.
                                                    kvStore.encode("hasLocalData", false)
                                                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                                    errorLiveData.postValue(true)
                                                    CacheManager.clearLocalData()
                                                })
                                    } else {
                                        // A non-200 daily reply is handled like a non-200 plan
                                        // reply: show errorMsg, flag, clear, and reLogin() on 105.
                                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(dailyResult, "errorMsg"))
                                        errorLiveData.postValue(true)
                                        CacheManager.clearLocalData()
                                        if (JSONUtils.getInt(dailyResult, "status") == 105) {
                                            reLogin()
                                        }
                                    }
                                }, {
                                    // Failure of the daily request, reported the same way under
                                    // its own call name.
                                    val message = StringBuffer()
                                    val exception = CustomException.handleException(it)
                                    Logger.d(GsonUtil.toJson(exception))
                                    message.append(GsonUtil.toJson(exception))
                                    message.append("\nlinkfunc=getHomeDaily")
                                    message.append("\nparameter=")
                                    val errorTDO = ErrorTDO(message.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())
                                    ErrorReporter.report(GsonUtil.toJson(errorTDO))

                                    // Unlike the plan failure, this path does not call
                                    // CacheManager.clearLocalData().
                                    kvStore.encode("hasLocalData", false)
                                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                    errorLiveData.postValue(true)
                                })
                    } else {
                        // A non-200 menu reply is handled like the other non-200 replies,
                        // including reLogin() on status 105.
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(menuResult, "errorMsg"))
                        errorLiveData.postValue(true)
                        CacheManager.clearLocalData()
                        if (JSONUtils.getInt(menuResult, "status") == 105) {
                            reLogin()
                        }
                    }
                }, {
                    // Failure of the menu request, reported under its own call name; as at the
                    // daily step, local data is not cleared here.
                    val message = StringBuffer()
                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    message.append(GsonUtil.toJson(exception))
                    message.append("\nlinkfunc=getUserMenu")
                    message.append("\nparameter=")
                    val errorTDO = ErrorTDO(message.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())
                    ErrorReporter.report(GsonUtil.toJson(errorTDO))

                    kvStore.encode("hasLocalData", false)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    errorLiveData.postValue(true)
                })
    }

    /**
     * 首先尝试读取本地数据，存在时读取本地数据，
     * 否则开始请求初始化数据，并将本地标志位设为true
     */
    private fun loadOrSyncData() {
        // Defaults to false, so a first launch always takes the sync path.
        hasLocalData = kvStore.decodeBool("hasLocalData", false)
        localDataLiveData.postValue(hasLocalData)
        if (hasLocalData) {
            Logger.d("有本地数据，在对应页面读取本地数据")
            initFragments()
        } else {
            Logger.d("没有本地数据，开始从服务器同步")
            CacheManager.clearLocalData()
            // Observers get 1 as a starting value before any record is written; real percentages
            // follow from the persistence step.
            syncProgressLiveData.postValue(1)
            syncFromServer()
        }
    }

    /**
     * Parsed from the stored "user" JSON in loadUserInfo; readable from outside but set only
     * inside this class.
     */
    var user: UserRsp? = null
        private set

    /**
     * 读取用户信息
     */
    private fun loadUserInfo() {
        // Runs before loadOrSyncData in onCreate, so the user is loaded before any request starts.
        user = com.galvalin.baodao.utils.GsonUtil.fromJson(kvStore.decodeString("user"), UserRsp::class.java)
        Logger.d(user?.id.toString())
    }

    /**
     * 初始化哟页面数据
     */
    private fun initFragments() {
        // A fresh list and fresh fragment instances are built on every call, in a fixed order:
        // record, file library, manage, mine.
        val list = ArrayList<Fragment>()
        // The record fragment gets a callback that forwards to showDialog, and the instance is
        // kept so refreshRecordFragment can reach it.
        recordFragment = RecordFragment.newInstance().withShowDialog { pop: DialogFragment, tag: String -> showDialog(pop, tag) }
        list.add(recordFragment)
        fileLibaryFragment = FileLibaryFragment.newInstance()
        list.add(fileLibaryFragment)
        list.add(ManageFragment.newInstance())
        list.add(MineFragment.newInstance())

        // postValue lets this run from the Rx callbacks; the new list replaces any earlier one.
        fragmentsLiveData.postValue(list)
    }

    /**
     * Loads the user first, then either builds the tabs or starts the sync, and styles tab 0 as
     * selected.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        loadUserInfo()
        loadOrSyncData()

        updateTabStyle(0)
    }

    fun refreshRecordFragment() {
        // Throws if called before initFragments has run.
        recordFragment.refresh()
    }

    // 图标取值为 drawable 资源 id
    fun updateTabStyle(position: Int) {
        // The chosen position gets its selected icon and one color, and the other three get normal
        // icons and a shared second color; positions other than 0 to 3 post nothing. postValue
        // means the values reach observers later, on the main thread.
        when (position) {
            0 -> {
                tab1IconRes.postValue(R.drawable.ic_tab1_selected)
                tab2IconRes.postValue(R.drawable.ic_tab2_normal)
                tab3IconRes.postValue(R.drawable.ic_tab3_normal)
                tab4IconRes.postValue(R.drawable.ic_tab4_normal)

                tab1Color.postValue(Color.parseColor("#030303"))
                tab2Color.postValue(Color.parseColor("#A9B0BB"))
                tab3Color.postValue(Color.parseColor("#A9B0BB"))
                tab4Color.postValue(Color.parseColor("#A9B0BB"))
            }
            1 -> {
                tab1IconRes.postValue(R.drawable.ic_tab1_normal)
                tab2IconRes.postValue(R.drawable.ic_tab2_selected)
                tab3IconRes.postValue(R.drawable.ic_tab3_normal)
                tab4IconRes.postValue(R.drawable.ic_tab4_normal)

                tab1Color.postValue(Color.parseColor("#A9B0BB"))
                tab2Color.postValue(Color.parseColor("#030303"))
                tab3Color.postValue(Color.parseColor("#A9B0BB"))
                tab4Color.postValue(Color.parseColor("#A9B0BB"))
            }
            2 -> {
                tab1IconRes.postValue(R.drawable.ic_tab1_normal)
                tab2IconRes.postValue(R.drawable.ic_tab2_normal)
                tab3IconRes.postValue(R.drawable.ic_tab3_selected)
                tab4IconRes.postValue(R.drawable.ic_tab4_normal)

                tab1Color.postValue(Color.parseColor("#A9B0BB"))
                tab2Color.postValue(Color.parseColor("#A9B0BB"))
                tab3Color.postValue(Color.parseColor("#030303"))
                tab4Color.postValue(Color.parseColor("#A9B0BB"))
            }
            3 -> {
                tab1IconRes.postValue(R.drawable.ic_tab1_normal)
                tab2IconRes.postValue(R.drawable.ic_tab2_normal)
                tab3IconRes.postValue(R.drawable.ic_tab3_normal)
                tab4IconRes.postValue(R.drawable.ic_tab4_selected)

                tab1Color.postValue(Color.parseColor("#A9B0BB"))
                tab2Color.postValue(Color.parseColor("#A9B0BB"))
                tab3Color.postValue(Color.parseColor("#A9B0BB"))
                tab4Color.postValue(Color.parseColor("#030303"))
            }
        }
    }
}
