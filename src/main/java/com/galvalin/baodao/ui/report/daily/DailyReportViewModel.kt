/*
 * Loads a group's report list and holds everything the screen shows: keyword, sort label, title
 * and loading state as LiveData, plus the list adapter. onCreate seeds the keyword and sort label,
 * posts the title and starts the first load. refresh, toggleSort and search all end in loadPage,
 * which sends the current keyword and sort order, parses the JSON reply, formats each row's
 * countStr by type and fills the adapter. Server errors are toasted, and transport errors are
 * toasted and reported with the query parameters.
 */
package com.galvalin.baodao.ui.report.daily

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.report.instans.DailyReportRsp2
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class DailyReportViewModel(
    lifeOwner: LifecycleOwner,
    private val repository: DailyReportRepository,
    val type: Int,
    val groupId: String,
    private val year: Int
) : BaseViewModel() {
    val searchLiveData = MutableLiveData<String>()

    /**
     * This must be assigned before a row is tapped, or Kotlin throws
     * UninitializedPropertyAccessException. The delegate assigns it in its init.
     */
    lateinit var toPersonCallback: (String) -> Unit

    init {
        // Registering as an observer is what makes onCreate below run, and that triggers the first
        // load.
        lifeOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifeOwner)
        attachLifecycleOwner(lifeOwner)
    }

    val adapter = DailyReportAdapter()

    val loadingState = MutableLiveData<LoadingState>()
    val titleLiveData = MutableLiveData<String>()
    /**
     * Parsed once from the "user" JSON stored in MMKV. Its id and token go with every request.
     */
    val currentUser: UserRsp by lazy {
        GsonUtil.fromJson(
            MMKV.defaultMMKV().decodeString("user"),
            UserRsp::class.java
        )
    }

    /**
     * Sort order is always 0 or 1 and is sent as sortType. The label is "正序" for 0 and "降序" for 1.
     */
    var sortOrder = 0
        private set

    val sortLiveData = MutableLiveData<String>()

    //发起查询
    fun refresh() {
        // postValue applies the empty keyword later on the main thread, so an immediate loadPage
        // could still read the old keyword.
        searchLiveData.postValue("")

        // A no-argument Handler binds to the calling thread's Looper, so refresh has to be called
        // from a thread that has one, such as the UI thread.
        val handler = Handler()
        handler.postDelayed({
            // load once the cleared keyword has been posted
            loadPage()
        }, 200)

    }

    fun toggleSort() {
        // Flips between the two orders: 1 - 0 = 1 and 1 - 1 = 0.
        sortOrder = 1 - sortOrder
        sortLiveData.postValue(if (sortOrder == 0) "正序" else "降序")

        loadPage()
    }

    fun loadPage() {
        Logger.d(searchLiveData.value.toString())
        // LOADING is posted first. Every branch below later posts IDLE or EMPTY, so the indicator
        // always clears.
        loadingState.postValue(LoadingState.LOADING)
        repository.fetchGroupDailyPage(
            currentUser.id, currentUser.token,
            type, searchLiveData.value.toString(), groupId, sortOrder, year

        )
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer<String> {
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // A status of 200 means success. The "data" field is itself parsed into
                // DailyReportRsp2.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val d = GsonUtil.fromJson(JSONUtils.getString(it, "data"), DailyReportRsp2::class.java)
                    // Type 1 shows only "0%" (nothing written) or "100%" (any write count above
                    // zero). Other types show written/total, for example "3/5" for 3 of 5, which
                    // the adapter then splits.
                    if (type == 1) {
                        d.dataList.forEach {
                            it.countStr = if (it.writeCount == 0) "0%" else "100%"
                        }
                    } else {
                        d.dataList.forEach {
                            it.countStr = "${it.writeCount}/${it.totalCount}"
                        }
                    }
                    adapter.setNewData(d.dataList)
                    // An empty result switches to the EMPTY state. Otherwise the state returns to
                    // IDLE.
                    if (adapter.data.size == 0) {
                        loadingState.postValue(LoadingState.EMPTY)
                    } else {
                        loadingState.postValue(LoadingState.IDLE)
                    }


                } else {
                    // On a non-200 status, the server's errorMsg is toasted and the adapter keeps
                    // its previous rows.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 also runs reLogin, which the delegate sets to
                    // CacheManager.AppSession.clear().
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer<Throwable> {
                // Transport and parsing errors are normalized by CustomException.handleException.
                // They are serialized with the endpoint name and the type, keyword, group and sort
                // parameters, then sent to ErrorReporter along with the stored user's id.
                val sb = StringBuffer()
                val err = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(err))
                sb.append(GsonUtil.toJson(err))
                    .append("\nlinkfunc=getGroupDailyPage")
                    .append("\nparameter=${type}")
                    .append("\nparameter=${searchLiveData.value.toString()}")
                    .append("\nparameter=${groupId}")
                    .append("\nparameter=$sortOrder")
                ErrorReporter
                    .report(GsonUtil.toJson(ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // This is set synchronously, not posted, so the loadPage call a few lines down reads "" as
        // the keyword.
        searchLiveData.value = ""

        sortLiveData.postValue("正序")

        titleLiveData.postValue(
            when (type) {
                1 -> "今日日志"
                2 -> "本周日志"
                3 -> "本月日志"
                4 -> "${year}年日志"
                else -> "日志"
            }
        )

        loadPage()

        // The click hook is attached after the first request starts. A tapped row's id is routed
        // through toPersonCallback to the navigator.
        adapter.click = { v ->
            toPersonCallback(v.id)
        }
    }
}
