/*
 * Drives one library screen: a row of tabs with a fixed first tab followed by the server's team
 * libraries, and a file list rebuilt locally from the last loaded answer. The field current ties
 * these together: 0 is my library and n is teams[n - 1], and every load, filter and menu call
 * branches on it. Answers come through request, which clears the loading layout and passes 200
 * answers to a block. Filter changes only rebuild rows from the cached datumRsp or details,
 * without a new request.
 */
package com.galvalin.baodao.ui.home.filelibrary

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.dialog.DatumPayDialog
import com.galvalin.baodao.dialog.TimeFilterDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDatum
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean2
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumDetailsRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.ui.home.record.TabAdapter
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The older library tab: "我的资料" and the user's team libraries as tabs, the chosen one's space,
 * filter row and files below. The callbacks are assigned by FileLibaryViewDelegate.
 */
class FileLibaryViewModel(lifecycleOwner: LifecycleOwner, private val repo: FileLibaryRepository) : BaseViewModel() {
    /**
     * Each of these must be set before the listener or request that calls it first fires, or the
     * lateinit access throws.
     */
    lateinit var toPositionAction: (Int) -> Unit
    lateinit var showDialogAction: (DialogFragment, String) -> Unit
    lateinit var loadingAction: (Boolean) -> Unit
    lateinit var reloadFileListAction: () -> Unit
    lateinit var showFileMenuAction: (Boolean, Boolean) -> Unit
    lateinit var goFileRecordAction: () -> Unit
    lateinit var sendSmsAction: (String, String) -> Unit
    lateinit var goSettingAction: (String, ArrayList<UserBaseInfoVOS>, Int) -> Unit
    lateinit var resetNoMoreDataAction: () -> Unit
    lateinit var hideKeyboardAction: () -> Unit
    lateinit var teamRspList: (ArrayList<TeamDatumRsp>) -> Unit
    lateinit var goEditCaseTypeAction: (ArrayList<DatumFileTypeVOS>) -> Unit
    lateinit var goAddTypeAction: () -> Unit
    lateinit var previewAction: (String, String) -> Unit

    init {
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * LOADING while a file request runs; request sets it back to IDLE after any answer.
     */
    val loadingLayout = MutableLiveData<LoadingState>()
    /**
     * Position and width of the tab underline.
     */
    val line = MutableLiveData<LineData>()
    /**
     * alipay gets the raw data string of a payment answer; wxpay gets the same data parsed as
     * WXPay_Ins.
     */
    val alipay = MutableLiveData<String>()
    val wxpay = MutableLiveData<WXPay_Ins>()
    // no files under the current tab
    val empty = MutableLiveData<Boolean>()
    // a team library is shown, so files can be uploaded into it
    val loading = MutableLiveData<Boolean>()
    // every file comes in one answer, so there is no next page
    val refresh = MutableLiveData<Boolean>()

    val tabsAdapter = TabAdapter()
    val filesAdapter = FilesRepositoryAdapter()
    val layoutManager = SmoothScrollLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)
    /**
     * Pull-to-refresh reloads only the current tab's files.
     */
    val refreshListener = OnRefreshListener { loadFiles() }
    val loadMoreListener = OnLoadMoreListener { resetNoMoreDataAction() }

    /**
     * Team libraries in server order.
     */
    private var teams = ArrayList<TeamDatumRsp>()
    // 0 is my library, n the n-th team library
    private var current = 0
    /**
     * The last answers for my library and for the shown team library. showFiles rebuilds rows from
     * these, so filtering needs no request.
     */
    private var datumRsp = DatumRsp()
    private var details = TeamDatumDetailsRsp()
    /**
     * filter heads my library's rows and filter2 a team library's; every filter change sets both
     * the same way.
     */
    private val filter = FilterBean("分类", "筛选", "")
    private val filter2 = FilterBean2("分类", "筛选", "")

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        refresh.postValue(false)
        // The underline moves to the tapped tab's view before the tab is selected.
        tabsAdapter.setOnItemClickListener { _, view, position ->
            line.postValue(LineData().apply { left = view.left; width = view.width })
            selectTab(position)
        }
        filesAdapter.record = { goFileRecordAction() }
        // Copies are handed on, so the receiver does not hold the cached lists.
        filesAdapter.showCaseType = { goEditCaseTypeAction(ArrayList(datumRsp.datumFileTypeVOS)) }
        filesAdapter.settingGroup = { goSettingAction(details.id, ArrayList(details.userBaseInfoVOS), details.userType) }
        filesAdapter.noticePay = { sendSmsAction(details.smsPayMsg, details.creatorPhone) }
        // Opens the pay dialog with the library's pay settings. On confirm it sends the recharge
        // request and routes the answer by payType.
        filesAdapter.pay = {
            showDialogAction(DatumPayDialog.newInstance(ArrayList(details.paySettins)).setOnConfirm { setting, payType ->
                request(repo.rechargeTeamLib(details.id, setting.id, payType)) {
                    // A WX_APP answer is parsed into WXPay_Ins; for any other payType the data
                    // goes to alipay as text.
                    if (payType == "WX_APP") wxpay.postValue(GsonUtil.fromJson(JSONUtils.getString(it, "data"), WXPay_Ins::class.java))
                    else alipay.postValue(JSONUtils.getString(it, "data"))
                }
            }, "pay")
        }
        // Both previews mark the file read and then open it; preview2 also sends the file's
        // datumLibId.
        filesAdapter.preview = {
            markFileReadRequest(it.id)
            previewAction(it.fileUrl, it.fileType)
        }
        filesAdapter.preview2 = {
            request(repo.markReadInLib(it.datumLibId, it.id)) {}
            previewAction(it.fileUrl, it.fileType)
        }
        filesAdapter.check = { file, _ -> check(file) }
        filesAdapter.check2 = { file, _ -> check(file) }
        // The chosen time is stored on both filters and the rows are rebuilt from cached data.
        filesAdapter.showTimeFilter = {
            showDialogAction(TimeFilterDialog.newInstance().setOnTimeSelectedListener {
                filter.time = it
                filter2.time = it
                showFiles()
            }, "timefilter")
        }
        // "筛选" is the time value that showFiles treats as no time filter.
        filesAdapter.reset = {
            filter.time = "筛选"
            filter2.time = "筛选"
            filter.key = ""
            filter2.key = ""
            showFiles()
        }
        filesAdapter.keysearch = {
            hideKeyboardAction()
            filter.key = it
            filter2.key = it
            showFiles()
        }
    }

    /**
     * Loads the team libraries into the tabs, "我的资料" first, then the current tab's files, or
     * those of the library with selectId.
     */
    fun init(selectId: String = "") {
        // On a 200 answer, rebuilds the tabs with "我的资料" at 0 and the teams from 1, then loads the
        // current tab's files.
        request(repo.loadTeamDatumList()) {
            teams = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), TeamDatumRsp::class.java)
            // indexOfFirst gives -1 when no team matches, so current becomes 0; a match at index 2
            // gives 3.
            if (selectId != "") current = teams.indexOfFirst { team -> team.id == selectId } + 1
            // Keeps current a valid tab if the team list has shrunk. With 2 teams the tabs run
            // from 0 to 2, so 3 falls back to 0.
            if (current > teams.size) current = 0
            val tabs = arrayListOf(TabTitleRsp("我的资料", ""))
            teams.forEach { team -> tabs.add(TabTitleRsp(team.name, team.id)) }
            tabs[current].isCheck = true
            tabsAdapter.setNewData(tabs)
            loadFiles()
        }
    }

    /**
     * The first call builds the tabs; later calls only reload the current tab.
     */
    fun resume() {
        if (tabsAdapter.data.isEmpty()) init() else loadFiles()
    }

    fun alignLineToFirstTab() {
        line.postValue(LineData())
        selectTab(0)
    }

    /** Runs the block with the shown team library's id; my library has none. */
    fun invokeWithCurrentId(block: (String) -> Unit) {
        // A team sits one index below its tab: tab 1 is teams[0].
        if (current > 0) block(teams[current - 1].id)
    }

    fun markFileReadRequest(id: String) {
        request(repo.markRead(id)) {}
    }

    fun clearSelection() {
        filesAdapter.data.forEach {
            if (it is File) it.isCheck = false
            if (it is FileInDatum) it.isCheck = false
        }
        filesAdapter.notifyDataSetChanged()
        // The second argument tells the menu whether my library is shown.
        showFileMenuAction(false, current == 0)
    }

    private fun selectTab(position: Int) {
        current = position
        // Only the tapped tab stays checked.
        tabsAdapter.data.forEachIndexed { i, tab -> (tab as TabTitleRsp).isCheck = i == position }
        tabsAdapter.notifyDataSetChanged()
        if (tabsAdapter.data.isNotEmpty()) toPositionAction(position)
        loadFiles()
    }

    /** Keeps one file selected at most; the menu shows while one is. */
    private fun check(file: MultiItemEntity) {
        var checked = false
        filesAdapter.data.forEach {
            // A file ends up checked only if it is the tapped one and was unchecked, so tapping
            // the checked file clears every selection.
            if (it is File) it.isCheck = it === file && !it.isCheck
            if (it is FileInDatum) it.isCheck = it === file && !it.isCheck
            // Reads the tapped item's state after this pass has already set it.
            if (it === file) checked = (it as? FileInDatum)?.isCheck ?: (it as File).isCheck
        }
        filesAdapter.notifyDataSetChanged()
        showFileMenuAction(checked, current == 0)
    }

    private fun loadFiles() {
        loadingLayout.postValue(LoadingState.LOADING)
        loading.postValue(current > 0)
        if (current == 0)
            request(repo.loadDatumHome()) {
                datumRsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), DatumRsp::class.java)
                showFiles()
            }
        else {
            // The id is captured now so the answer can be matched against it.
            val id = teams[current - 1].id
            request(repo.loadDatumDetails(id)) {
                // If the user switched tabs before the answer came, current no longer points at
                // this id and the answer is dropped.
                if (current == 0 || teams.getOrNull(current - 1)?.id != id) return@request
                details = GsonUtil.fromJson(JSONUtils.getString(it, "data"), TeamDatumDetailsRsp::class.java)
                showFiles()
            }
        }
    }

    /** The header and filter row, then each day of the team library's files that match the filter. */
    private fun showFiles() {
        // My library gets only its header and filter. A team library adds a day row before each
        // day's matching files.
        val rows = ArrayList<MultiItemEntity>()
        if (current == 0) {
            rows.add(datumRsp)
            rows.add(filter)
        } else {
            rows.add(details)
            rows.add(filter2)
            details.datumFiles.forEach { day ->
                val files = day.fileList.filter {
                    // A file matches when its name contains the key and, unless the time is "筛选"
                    // or "全年", its day's dateStr starts with the chosen time.
                    it.fileName.contains(filter2.key) && (filter2.time == "筛选" || filter2.time == "全年" || day.dateStr.startsWith(filter2.time))
                }
                // A day with no matching file is left out, along with its day row.
                if (files.isNotEmpty()) {
                    rows.add(day)
                    rows.addAll(files)
                }
            }
        }
        filesAdapter.setNewData(rows)
        // Only a team library can be empty: exactly 2 rows means just the header and the filter.
        empty.postValue(current > 0 && rows.size == 2)
    }

    /** Answers with status 200 go to the block; 105 ends the session, other statuses are shown. */
    private fun request(observable: Observable<String>, block: (String) -> Unit) {
        observable.observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingLayout.postValue(LoadingState.IDLE)
                // reloadFileListAction runs after every answer, whether it succeeded or failed.
                reloadFileListAction()
                when (JSONUtils.getInt(it, "status")) {
                    200 -> block(it)
                    // Status 105 calls reLogin and shows no toast.
                    105 -> reLogin()
                    else -> ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                }
            }, {
                Logger.d(it.localizedMessage)
                loadingLayout.postValue(LoadingState.IDLE)
                reloadFileListAction()
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }
}
