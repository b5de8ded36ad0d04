/*
 * Drives a two-level file picker: it loads the library home categories into fileAdapter, then
 * pages in files through loadFileList, and tapping a category switches the list to that category's
 * files. Each response flows from the repo as a JSON string, through a status check, into the
 * adapter. Status 105 sends the user to log in again, while other failures show a dialog or toast
 * and are reported. datumQueryDTO, fileAdapter and fileLevel are shared state that every load path
 * changes. The view-side lambdas must be assigned before onCreate, which starts the first load.
 */
package com.galvalin.baodao.ui.myfilechoose

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.ApiException
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.FileListRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

class MyFileChooseViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: MyFileChooseRepository
) : BaseViewModel() {
    /**
     * Hooks set by the view. onCreate's loadDatumHome calls resetNoMoreData and later
     * refreshFinish, showDialog and loadMoreFinish, so assigning them after onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit
    lateinit var preview: (url: String, type: String) -> Unit
    lateinit var loadMoreFinish: (noMoreData: Boolean) -> Unit
    lateinit var refreshFinish: () -> Unit
    lateinit var resetNoMoreData: () -> Unit
    lateinit var onRetry: () -> Unit
    lateinit var check: (checkBean: File) -> Unit

    init {
        // Registering as an observer makes the lifecycle call onCreate below, which starts
        // loading.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set only on a status-200 home response; reading it before that throws.
     */
    lateinit var datumRsp: DatumRsp
    val loadingState: MutableLiveData<LoadingState> = MutableLiveData<LoadingState>()
    val selectedHint: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Fires on load-more: it fetches the page datumQueryDTO.currentPage now points to and appends
     * it, since loadFileList never clears the adapter.
     */
    val refreshListener: OnLoadMoreListener = OnLoadMoreListener {
        loadFileList()
    }
    /**
     * Fires on pull-to-refresh: it drops the category filter, goes back to page 1, empties the
     * list and reloads from the home call.
     */
    val loadMoreListener: OnRefreshListener = OnRefreshListener {
        datumQueryDTO.caseTypeId = ""
        datumQueryDTO.currentPage = 1
        fileAdapter.setNewData(mutableListOf())
        loadDatumHome()
    }
    private val datumLoaded = MutableLiveData<Boolean>()
    val fileAdapter = MyFileAdapter()
    /**
     * On success the categories replace the list, and loadFileList then appends the first page of
     * files after them, so both show at level 1.
     */
    private fun loadDatumHome() {
        loadingState.postValue(LoadingState.LOADING)
        datumQueryDTO.currentPage = 1
        // Clears the finished-paging state so load-more works again after a refresh.
        resetNoMoreData()
        loadingState.postValue(LoadingState.LOADING)
        repo.getDatumHome()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    fileLevel = 1
                    datumRsp = GsonUtil.fromJson<DatumRsp>(JSONUtils.getString(it, "data"), DatumRsp::class.java)
                    // Caches the category list as JSON in MMKV under "datumfiletype" for reads
                    // elsewhere.
                    MMKV.defaultMMKV().encode("datumfiletype", GsonUtil.toJson(datumRsp.datumFileTypeVOS))
                    // Empties the list before adding, so repeated home loads do not stack
                    // categories.
                    fileAdapter.setNewData(mutableListOf())
                    fileAdapter.addData(datumRsp.datumFileTypeVOS)
                    loadFileList()
                } else {
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                    // 105 means the session needs a new login; any other status shows errorMsg in
                    // a dialog.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                    }
                }
            }) {
                // On a network or parse failure, it builds a report from the handled exception
                // plus the call name and sends it with the user id. With no stored user,
                // user?.id.toString() yields the text "null".
                refreshFinish()
                val sb: StringBuffer = StringBuffer()
                val api: ApiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(api))
                sb.append(GsonUtil.toJson(api)).append("\nlinkfunc=getDatumHome").append("\nparameter=")
                val content: String = sb.toString()
                val user: UserRsp? = GsonUtil.fromJson<UserRsp>(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
                val userId: String = user?.id.toString()
                val json: String = GsonUtil.toJson(ErrorTDO(content, userId))
                ErrorReporter.report(json)
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            }
    }

    /**
     * Mutable query shared by every load: an empty caseTypeId means the home list, and
     * loadFileList advances currentPage.
     */
    val datumQueryDTO: DatumQueryDTO by lazy {
        DatumQueryDTO("")
    }
    private val user: UserRsp? by lazy {
        GsonUtil.fromJson<UserRsp>(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    val datumFileFlag: MutableList<File> = ArrayList<File>()
    /**
     * Checked files, kept in the filelibrary File type; their count feeds selectedHint.
     */
    val checkList: ArrayList<com.galvalin.baodao.ui.home.filelibrary.instans.File> by lazy {
        ArrayList<com.galvalin.baodao.ui.home.filelibrary.instans.File>()
    }
    /**
     * 1 while showing the home list, 2 after drilling into a category.
     */
    var fileLevel: Int = 1
    /**
     * Bumped on each file-list request so that only the latest response is applied.
     */
    private var fileListSeq: Int = 0

    private fun loadFileList() {
        loadingState.postValue(LoadingState.LOADING)
        val param: String = GsonUtil.toJson(datumQueryDTO)
        // Example: request seq 3 is in flight when a category tap starts seq 4. When seq 3
        // returns, fileListSeq is 4, so both handlers drop it.
        val seq: Int = ++fileListSeq
        repo.getFileList(param)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                if (seq != fileListSeq) return@subscribe
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                    val rsp: FileListRsp = GsonUtil.fromJson<FileListRsp>(JSONUtils.getString(it, "data"), FileListRsp::class.java)
                    fileAdapter.addData(rsp.dataList)
                    // Example: currentPage 1 of totalPage 3 moves the query to page 2 and keeps
                    // load-more on. Page 3 of 3 marks no more data without advancing.
                    if (rsp.currentPage < rsp.totalPage) {
                        datumQueryDTO.currentPage++
                        loadMoreFinish(false)
                    } else {
                        loadMoreFinish(true)
                    }
                    // Checked after appending, so EMPTY is set only when categories and files are
                    // both absent.
                    if (fileAdapter.data.size == 0) {
                        loadingState.postValue(LoadingState.EMPTY)
                    }
                } else {
                    loadingState.postValue(LoadingState.IDLE)
                    refreshFinish()
                    // Ends both refresh and load-more, leaving load-more open for a retry.
                    loadMoreFinish(false)
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    } else {
                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                    }
                }
            }) {
                // Same staleness check as on success, so an old failure cannot end a newer load.
                if (seq != fileListSeq) return@subscribe
                refreshFinish()
                loadMoreFinish(false)
                val sb: StringBuffer = StringBuffer()
                val api: ApiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(api))
                sb.append(GsonUtil.toJson(api)).append("\nlinkfunc=getFileList")
                    .append("\nparameter=" + GsonUtil.toJson(datumQueryDTO))
                val content: String = sb.toString()
                val user: UserRsp? = GsonUtil.fromJson<UserRsp>(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
                val userId: String = user?.id.toString()
                val json: String = GsonUtil.toJson(ErrorTDO(content, userId))
                ErrorReporter.report(json)
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Shows the checked count, which is zero unless checkList was filled before onCreate.
        selectedHint.postValue("已选择：" + checkList.size + "个文件")
        datumLoaded.postValue(true)
        loadDatumHome()
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            when (fileAdapter.data[position]) {
                is DatumFileTypeVOS -> {
                    // A category row switches to level 2 and loads page 1 of that category's files
                    // in place of the list.
                    fileLevel = 2
                    datumQueryDTO.currentPage = 1
                    datumQueryDTO.caseTypeId = (fileAdapter.data[position] as DatumFileTypeVOS).typeId
                    fileAdapter.setNewData(mutableListOf())
                    loadFileList()
                }
                else -> {
                    // Any other row is cast to File and handed to the view's check hook; a row of
                    // another type here would throw ClassCastException.
                    check(fileAdapter.data[position] as File)
                }
            }
        }

    }

    /**
     * Returns to the home list with the same steps as the pull-to-refresh listener, for callers
     * outside the refresh layout.
     */
    fun resetQuery() {
        datumQueryDTO.caseTypeId = ""
        datumQueryDTO.currentPage = 1
        fileAdapter.setNewData(mutableListOf())
        loadDatumHome()
    }
}
