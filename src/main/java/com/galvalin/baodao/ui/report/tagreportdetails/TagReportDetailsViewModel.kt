/*
 * Drives a tag report detail screen: the requested report kind picks a server endpoint and title,
 * each load sends the current scope, role, group and year, and the JSON reply is turned into
 * LiveData values, list adapter data or chart points. Loading starts when the lifecycle owner
 * reaches onCreate, which also sets defaults and may change scope before the first request. Later
 * reloads come from setScope and from the group picker, which change role and groupId. The chart
 * and dialog callbacks are plain lambdas that the screen must assign before responses or picker
 * calls reach them. Network and server errors are shown as toasts and sent to ErrorReporter.
 */
package com.galvalin.baodao.ui.report.tagreportdetails

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ReprotGruopPicker
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.report.instans.DayliReportRsp
import com.galvalin.baodao.ui.report.instans.GroupBean
import com.galvalin.baodao.ui.report.instans.LinePointRsp
import com.galvalin.baodao.ui.report.instans.OtherTagRsp
import com.galvalin.baodao.ui.report.instans.ReportRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

/**
 * reportType stays fixed for the view model's life, while role, scope and groupId change through
 * the picker and setScope; year is sent with every report request and compared with the current
 * year in onCreate.
 */
class TagReportDetailsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repository: TagReportRepository,
    val reportType: Int,
    var role: Int,
    private var scope: Int,
    rsp: ReportRsp,
    val year: Int
) : BaseViewModel() {


    /**
     * Registering as an observer is what makes the overridden onCreate below run, and onCreate
     * starts the first requests.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }


    /**
     * Only loadReport posts LOADING; every success and error handler below posts IDLE.
     */
    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()

    val titleText: MutableLiveData<String> = MutableLiveData()
    val groupNameText: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the numeric scope, not display text; it is posted on each setScope and in onCreate.
     */
    val scopeText: MutableLiveData<Int> = MutableLiveData()

    val groupEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val barVisible: MutableLiveData<Boolean> = MutableLiveData()
    val chartVisible: MutableLiveData<Boolean> = MutableLiveData()
    val dailyLogVisible: MutableLiveData<Boolean> = MutableLiveData()
    val tagVisible: MutableLiveData<Boolean> = MutableLiveData()

    val axisLabel: MutableLiveData<String> = MutableLiveData()

    val totalText: MutableLiveData<String> = MutableLiveData()
    val summaryText: MutableLiveData<String> = MutableLiveData()
    val percentText: MutableLiveData<String> = MutableLiveData()
    val percentValue: MutableLiveData<Int> = MutableLiveData()


    /**
     * Created on first access; only the reportType 6 branch fills it.
     */
    val adapter: OtherTagAdapter by lazy {
        OtherTagAdapter()
    }

    /**
     * Posted by the reportType 6 branch and by the chart branch; the reportType 7 branch never
     * changes it.
     */
    val emptyFlag: MutableLiveData<Boolean> = MutableLiveData()
    val emptyIconRes = R.mipmap.ic_not

    /**
     * Empty means the whole team (role 2); the picker sets it to a group's id together with role
     * 3.
     */
    var groupId: String = ""
    /**
     * The endpoint name sent as the first request argument; onCreate sets it, and it stays "" for
     * a reportType outside 1 to 7.
     */
    var methodName: String = ""
        private set

    /**
     * Parsed on first access from the JSON stored under the MMKV key "user"; its id and token go
     * into every report request.
     */
    val user: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    /**
     * Replaced on each successful group load; while it is empty, showGroupPicker does nothing.
     */
    var groups: ArrayList<GroupBean> = arrayListOf()

    /**
     * Both must be assigned before use: showDialog before showGroupPicker runs, setLine before a
     * chart-type report response arrives. An unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var setLine: (points: ArrayList<LinePointRsp>, scope: Int) -> Unit

    fun getScope(): Int {
        return scope
    }

    /**
     * Each call reloads the report, even when the value is unchanged.
     */
    fun setScope(i: Int) {
        scope = i
        scopeText.postValue(scope)
        loadReport()
    }

    /**
     * Sends a request built from the current methodName, scope, role, groupId and year, then reads
     * the reply's "data" field in the way reportType selects.
     */
    private fun loadReport() {
        loadingState.postValue(LoadingState.LOADING)
        repository.fetchDetailsReport(methodName, user.id, user.token, scope, role, groupId, year)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // Only status 200 counts as success; any other status falls through to the
                    // toast branch below.
                    if (JSONUtils.getInt(it, "status") == 200) {

                        when (reportType) {
                            6 -> {
                                val list = GsonUtil.fromJsonList(
                                    JSONUtils.getString(it, "data"),
                                    OtherTagRsp::class.java
                                )
                                adapter.setNewData(list)
                                // Reads the adapter's data after setNewData, so an empty or blank
                                // reply shows the empty state.
                                if (adapter.data.size == 0) {
                                    emptyFlag.postValue(true)
                                } else {
                                    emptyFlag.postValue(false)
                                }
                            }
                            // The daily log report carries counts instead of points; these fill
                            // the summary and the percentage.
                            7 -> {

                                val dayliReportRsp = GsonUtil.fromJson(
                                    JSONUtils.getString(it, "data"),
                                    DayliReportRsp::class.java
                                )

                                summaryText.postValue(
                                    "应该完成${dayliReportRsp.payable}份日志，实际完成${dayliReportRsp.totalCount}" +
                                            "份日志"
                                )

                                // Guards the division below; with no logs due, the percentage
                                // shows 0%.
                                if (dayliReportRsp.payable == 0) {
                                    percentText.postValue("0%")
                                    percentValue.postValue(0)
                                } else {
                                    // Integer division truncates: 3 done of 4 due gives 75, and 2
                                    // of 3 gives 66; 7 of 5 gives 140, which is capped to 100.
                                    var percent = dayliReportRsp.totalCount * 100 / dayliReportRsp.payable
                                    if (percent > 100) {
                                        percent = 100
                                    }
                                    percentText.postValue(percent.toString() + "%")
                                    percentValue.postValue(percent)
                                }

                            }
                            else -> {
                                // reportType 1 to 5 and any other value arrive here as line
                                // points, which go to the chart together with the scope used for
                                // the request.
                                val points = GsonUtil.fromJsonList(
                                    JSONUtils.getString(it, "data"),
                                    LinePointRsp::class.java
                                )
                                setLine.invoke(points, scope)

                                if (points.size == 0) {
                                    emptyFlag.postValue(true)
                                } else {
                                    emptyFlag.postValue(false)
                                }

                                // Type 3 adds amounts as Double and truncates only the total, so
                                // 12.5 + 30.7 shows "43元"; other types truncate each point first,
                                // so the same points show "42次". The total is posted once per
                                // point, so the last post holds the full sum, and an empty list
                                // leaves the previous text unchanged.
                                when (reportType) {
                                    3 -> {
                                        var sum = 0.0
                                        points.forEach {
                                            sum += it.totalCount
                                            totalText.postValue("${sum.toInt()}元")
                                        }
                                    }
                                    else -> {
                                        var sum = 0
                                        points.forEach {
                                            sum += it.totalCount.toInt()
                                            totalText.postValue("${sum}次")
                                        }
                                    }
                                }

                            }
                        }


                    } else {
                        // Shows the server's errorMsg. Status 105 also calls reLogin from the base
                        // class.
                        ToastUtils.show(
                            Utils.getContext(),
                            JSONUtils.getString(it, "errorMsg")
                        )

                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }

                    }

                },
                {
                    // The report text holds the exception as JSON, the endpoint name and the
                    // request parameters, and is sent with the user id read again from MMKV.
                    var sb = StringBuffer()

                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    sb.append(GsonUtil.toJson(exception))
                        .append("\nlinkfunc=getDetailsReport")
                        .append("\nparameter=" + methodName)
                        .append("\nparameter=" + scope)
                        .append("\nparameter=" + role)
                        .append("\nparameter=" + groupId)
                    ErrorReporter.report(
                        GsonUtil.toJson(
                            ErrorTDO(
                                sb.toString(),
                                GsonUtil.fromJson(
                                    MMKV.defaultMMKV().decodeString("user"),
                                    UserRsp::class.java
                                )?.id.toString()
                            )
                        )
                    )


                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    // Posting IDLE here clears the loading state after a failure, just as the
                    // success path does.
                    loadingState.postValue(LoadingState.IDLE)

                }
            )

    }


    /**
     * Called from onCreate only when role is not 1, so those users get no groups and the picker
     * stays inert.
     */
    private fun loadUserGroups() {
        repository.fetchUserGroups(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                {
                    Logger.d(it)


                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        groups = GsonUtil.fromJsonList(
                            JSONUtils.getString(it, "data"),
                            GroupBean::class.java
                        )
                        // Puts the team entry first. The picker later recognises it by its name
                        // "我的团队", not by the id "000".
                        groups.add(0, GroupBean("000", "我的团队"))
                    } else {
                        ToastUtils.show(
                            Utils.getContext(),
                            JSONUtils.getString(it, "errorMsg")
                        )

                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }

                },
                {

                    val sb = StringBuffer()

                    val exception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(exception))
                    sb.append(GsonUtil.toJson(exception))
                        .append("\nlinkfunc=getUserGroup")
                        .append("\nparameter=" + user.id)
                    ErrorReporter.report(
                        GsonUtil.toJson(
                            ErrorTDO(
                                sb.toString(),
                                GsonUtil.fromJson(
                                    MMKV.defaultMMKV().decodeString("user"),
                                    UserRsp::class.java
                                )?.id.toString()
                            )
                        )
                    )

                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)

                }
            )

    }


    fun showGroupPicker() {

        // Does nothing until loadUserGroups has succeeded at least once.
        if (groups.size != 0) {
            showDialog.invoke(
                ReprotGruopPicker.newInstance(this@TagReportDetailsViewModel.groups).setOnPick { bean ->
                    if (bean.name == "我的团队") {
                        role = 2
                        groupId = ""
                    } else {
                        role = 3
                        groupId = bean.id
                    }

                    groupNameText.postValue(bean.name)
                    loadReport()
                },
                "group"
            )

        }

    }


    /**
     * Sets visibility defaults, picks methodName and title by reportType, decides whether the
     * group picker is enabled, and then starts loading. The groupEnabled value posted first is
     * overridden further down.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        groupEnabled.postValue(true)
        barVisible.postValue(true)
        chartVisible.postValue(true)
        // Default label for counts; reportType 3 replaces it with a money label.
        axisLabel.postValue("日期/次数")

        titleText.postValue(
            when (reportType) {
                1 -> {
                    methodName = "getVisitReport"
                    "拜访分析"
                }
                2 -> {
                    methodName = "getGiftCountReport"
                    "送礼次数分析"
                }
                3 -> {
                    axisLabel.postValue("日期/金额（元）")
                    methodName = "getGiftPriceReport"
                    "送礼金额分析"
                }
                4 -> {
                    methodName = "getAddReport"
                    "增员分析"
                }
                5 -> {
                    methodName = "getStudyReport"
                    "学习分析"
                }
                6 -> {
                    methodName = "getMyTagReport"
                    "其他标签"
                }
                7 -> {
                    // Role 1 does not see the daily log section; every other role does.
                    if (role == 1) {
                        dailyLogVisible.postValue(false)
                    } else {
                        dailyLogVisible.postValue(true)
                    }
                    methodName = "getDailyReport"
                    "日志分析"
                }
                else -> {
                    "分析"
                }
            }
        )

        // The group picker is enabled only for reportType 6, and for 7 when role is not 1. Every
        // other case disables it and raises scope 1 to 2 before the first load, so reportType 2
        // created with scope 1 requests and shows scope 2.
        if (reportType == 7 && role != 1) {
            groupEnabled.postValue(true)
        } else if (reportType == 6) {
            groupEnabled.postValue(true)
        } else {
            groupEnabled.postValue(false)
            if (scope == 1) {
                scope = 2
            }
        }

        groupNameText.postValue("我的团队")
        scopeText.postValue(scope)
        // True only for reportType values below 6, so types 6 and 7 hide it.
        tagVisible.postValue(reportType < 6)


        // This first request already uses the scope adjusted above.
        loadReport()
        if (role != 1) loadUserGroups()

        // For a year other than the current one with scope 4, hides the picker, bar and chart;
        // setScope(4) posts the scope and calls loadReport again.
        if (year != VeDate.getStringDate(Date(), "yyyy").toInt() && scope == 4) {
            groupEnabled.postValue(false)
            barVisible.postValue(false)
            chartVisible.postValue(false)
            setScope(4)
        }

    }


}
