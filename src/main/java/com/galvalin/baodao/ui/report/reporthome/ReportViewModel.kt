/*
 * Holds the report screen's state and loads its data. onCreate posts the default label, show type,
 * title and range type, then fetches the current year's report. The type and year pickers change
 * reportType or year and fetch again. Each response is a JSON envelope: status 200 stores the
 * parsed ReportRsp in report and invokes the refresh callback, and other statuses show the error
 * message. The owner must assign refresh and showDialog before onCreate or any picker runs,
 * because both are lateinit and are called directly.
 */
package com.galvalin.baodao.ui.report.reporthome

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ReportTimePickDialog
import com.galvalin.baodao.dialog.TimePickerDialog4
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.login.instans.UserRsp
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
import io.reactivex.functions.Consumer
import java.util.Date

class ReportViewModel(lifecycleOwner: LifecycleOwner, repo: ReportRepository) : BaseViewModel() {

    private val repository = repo

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Receives the show type and report type after a successful fetch and whenever the show type
     * changes.
     */
    lateinit var refresh: (Int, Int) -> Unit

    lateinit var showDialog: (DialogFragment, String) -> Unit

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Parsed once from the user JSON in MMKV on first access and then reused, so later changes to
     * the stored user are not seen here.
     */
    val user by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    /**
     * Report type sent with each request. It starts at 1, is replaced by the type picker, and is
     * forced to 4 when a year other than the current one is fetched.
     */
    var reportType = 1

    var report = ReportRsp()

    /**
     * Four-digit current year parsed from the yyyy pattern; the year picker overwrites it.
     */
    var year = VeDate.getStringDate(Date(), "yyyy").toInt()

    val dateLabel = MutableLiveData<String>()

    val title = MutableLiveData<String>()

    val showType = MutableLiveData<Int>()

    val rangeType = MutableLiveData<Int>()

    private val layoutId = R.drawable.loading_report

    /**
     * Loads the report for year i. For any year other than the current one, reportType becomes 4
     * and the label is reset before the request, so returning to the current year still sends 4
     * until the type picker changes it.
     */
    private fun fetchReport(i: Int) {
        loadingState.postValue(LoadingState.LOADING)
        val curYear = VeDate.getStringDate(Date(), "yyyy").toInt()
        if (i != curYear) {
            reportType = 4
            dateLabel.postValue("当年")
        }
        repository.requestReport(user.id, user.token, reportType, i)
            .observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this)
            .subscribe(Consumer {
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // On success the data field is parsed into report, and the owner re-renders with
                // the current show type and report type.
                if (JSONUtils.getInt(it, "status") == 200) {
                    report = GsonUtil.fromJson(
                        JSONUtils.getString(it, "data"),
                        ReportRsp::class.java
                    )

                    refresh(showType.value!!, reportType)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 also triggers reLogin after the message is shown.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer {
                // On failure, it builds an error record from the converted exception, the called
                // function and reportType, tags it with the stored user's id, and sends it to
                // ErrorReporter.
                val stringBuffer = StringBuffer()
                val apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                stringBuffer.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=getReport")
                    .append("\nparameter=${reportType}")
                ErrorReporter.report(
                    GsonUtil.toJson(
                        ErrorTDO(
                            stringBuffer.toString(),
                            GsonUtil.fromJson(
                                MMKV.defaultMMKV().decodeString("user"),
                                UserRsp::class.java
                            )?.id.toString()
                        )
                    )
                )
                Logger.d(it.localizedMessage)
                ToastUtils.show(
                    Utils.getContext(), "网络连接异常，请稍后再试"
                )
                // The loading indicator is cleared on both the success and error paths.
                loadingState.postValue(LoadingState.IDLE)
            })

    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Defaults are posted before the first fetch: show type 2, a title built from the current
        // year, and range type 1.
        dateLabel.postValue("当日")
        showType.postValue(2)
        title.postValue("$year 年分析报表")
        rangeType.postValue(1)
        fetchReport(year)
    }

    fun getLayoutId() = layoutId

    fun showReportTypePicker() {
        showDialog(ReportTimePickDialog.newInstance().setOnPick { i, str ->
            dateLabel.postValue(str)
            reportType = i
            fetchReport(year)
        }, "type")
    }

    fun showYearPicker() {
        val picker = TimePickerDialog4.newInstance()
            .setConfirmListener { str ->
                year = str.toInt()
                title.postValue("$year 年分析报表")
                if (year == VeDate.getStringDate(Date(), "yyyy").toInt()) {
                    rangeType.postValue(1)
                } else {
                    rangeType.postValue(2)
                }
                fetchReport(year)
            }
        // preselect the chosen year once the dialog is showing
        Handler().postDelayed({ picker.setYear(year) }, 500)
        showDialog(picker, "type")
    }

    /**
     * Only re-renders the existing report through refresh; no new request is made.
     */
    fun changeShowType(type: Int) {
        showType.postValue(type)
        refresh(type, reportType)

    }

}
