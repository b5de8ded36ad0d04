/*
 * Fetches a growth report for one user id and turns it into LiveData for a chart screen. onCreate
 * and each call to setChartType or setSegmentIndex post the new parameters and run loadReport for
 * the current chartType and segmentIndex. Success responses are parsed by chart type: point lists
 * go to the setLine callback along with a running total, while type 6 yields a summary and a
 * clamped percentage. requestSeq lets only the latest request's result or error take effect.
 */
package com.galvalin.baodao.ui.team.trajectory

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.report.instans.DayliReportRsp
import com.galvalin.baodao.ui.report.instans.LinePointRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

class TrajectoryViewModel(lifecycleOwner: LifecycleOwner, private val repo: TrajectoryRepository, private var id: String) : BaseViewModel() {

    init {
        // Registering as an observer is what makes the lifecycle call onCreate below, which runs
        // the first load.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()
    val typeLive = MutableLiveData<Int>()
    val segmentLive = MutableLiveData<Int>()
    val labelLive = MutableLiveData<String>()
    val valueLive = MutableLiveData<String>()
    val emptyLive = MutableLiveData<Boolean>()
    private var chartType = 1
    private var segmentIndex = 2
    /**
     * Counts requests; loadReport compares the number it captured with this one to discard
     * responses from superseded requests.
     */
    private var requestSeq = 0
    /**
     * Must be assigned before the first successful point-list response arrives, since both point
     * branches call it and reading an unassigned lateinit throws.
     */
    lateinit var setLine: (ArrayList<LinePointRsp>, Int) -> Unit
    val layoutId = R.drawable.loading_image
    val summaryLive = MutableLiveData<String>()
    val percentLive = MutableLiveData<String>()
    val progressLive = MutableLiveData<Int>()

    private fun loadReport() {
        loadingState.postValue(LoadingState.LOADING)
        // If setChartType and then setSegmentIndex fire quickly, the loads get 1 and 2; any reply
        // to request 1 is ignored once requestSeq has reached 2, whichever reply lands first.
        val seq = ++requestSeq
        val growthReport = repo.getGrowthReport(id, chartType, segmentIndex)
                .observeOn(AndroidSchedulers.mainThread())
        growthReport.bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    if (seq != requestSeq) return@subscribe
                    loadingState.postValue(LoadingState.IDLE)
                    // Any status other than 200 shows the server's errorMsg as a toast, and status
                    // 105 also calls reLogin.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        if (chartType == 4) {
                            // 金额
                            var count = 0.0
                            val points = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), LinePointRsp::class.java)
                            setLine(points, segmentIndex)
                            if (points.size == 0) {
                                emptyLive.postValue(true)
                            } else {
                                emptyLive.postValue(false)
                            }
                            // valueLive is posted after every point with the running sum, so the
                            // last post carries the total; an empty list posts nothing and leaves
                            // the previous total in place.
                            points.forEach {
                                count += it.totalCount
                                valueLive.postValue("${count.toInt()}元")
                            }
                        } else if (chartType == 6) {
                            // 日志
                            val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), DayliReportRsp::class.java)
                            summaryLive.postValue("应该完成${rsp.payable}份日志，实际完成${rsp.totalCount}份日志")
                            // Zero expected logs skips the division and shows 0%.
                            if (rsp.payable != 0) {
                                // Integer arithmetic: totalCount 1 of payable 3 gives 33, and 10
                                // of 8 gives 125, which the next line clamps to 100.
                                var progress = rsp.totalCount * 100 / rsp.payable
                                if (progress > 100) progress = 100
                                percentLive.postValue("$progress%")
                                progressLive.postValue(progress)
                            } else {
                                percentLive.postValue("0%")
                                progressLive.postValue(0)
                            }
                        } else {
                            var count = 0
                            val points = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), LinePointRsp::class.java)
                            setLine(points, segmentIndex)

                            if (points.size == 0) {
                                emptyLive.postValue(true)
                            } else {
                                emptyLive.postValue(false)
                            }
                            points.forEach {
                                // Each point is truncated before adding, unlike type 4, which sums
                                // first, so if totalCount carries fractions, 1.5 and 2.7 total 3
                                // here but 4 there.
                                count += it.totalCount.toInt()
                                valueLive.postValue("${count}次")
                            }
                        }
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                },
                        {
                            Logger.d(it.localizedMessage)
                            // A stale failure is silenced too, so only the latest request's
                            // failure shows a toast and clears the loading state.
                            if (seq != requestSeq) return@subscribe
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        }
                )
    }

    fun setSegmentIndex(segmentIndex: Int) {
        this.segmentIndex = segmentIndex
        segmentLive.postValue(segmentIndex)
        loadReport()
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        labelLive.postValue("日期/次数")
        typeLive.postValue(1)
        segmentLive.postValue(2)
        loadReport()
    }

    fun getSegmentIndex() = segmentIndex

    fun getChartType() = chartType

    fun setDialogCallback(callback: (DialogFragment, String) -> Unit) {
        // The callback is not kept.
    }


    fun setChartType(index: Int) {
        chartType = index
        typeLive.postValue(index)
        // Only type 4 gets its own axis label; every other type, including 6, uses the same label
        // onCreate sets.
        if (chartType == 4) {
            labelLive.postValue("金额/元")
        } else {
            labelLive.postValue("日期/次数")
        }

        loadReport()
    }
}
