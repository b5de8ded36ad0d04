/*
 * Backs the message screen: it loads notices, holiday reminders and customer birthdays, and shows
 * one of them at a time through a shared MessageAdapter, chosen by a three-tab bar. onCreate wires
 * the adapter and tab callbacks, then loadHomeData zips three repository calls and refills all
 * three lists in one pass. Paging, mark-read, delete and mark-all-read then edit notices in place
 * and report through LiveData fields and lateinit callbacks that the owner assigns. Each response
 * is a JSON string: status 200 applies its data, any other status toasts errorMsg, and 105 also
 * calls reLogin.
 */
package com.galvalin.baodao.ui.message

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.MsgDayDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.ui.home.record.TabAdapter
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.message.instans.Birthday
import com.galvalin.baodao.ui.message.instans.Holiday
import com.galvalin.baodao.ui.message.instans.MessageHomeRsp
import com.galvalin.baodao.ui.message.instans.Notice
import com.galvalin.baodao.ui.message.instans.NoticePage
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import java.util.ArrayList

/**
 * Uses the lifecycle owner only to register itself in init. All network calls go through repo, and
 * each of them yields a raw JSON string.
 */
class MessageViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: MessageRepository
) : BaseViewModel() {

    /**
     * Index of the selected tab: 0 shows notices, 1 birthdays, 2 holidays. Tab taps and
     * showBirthdays change it, and loadHomeData reads it to choose which list to show once data
     * arrives.
     */
    var tabIndex = 0
    /**
     * Tab模块的Adapter
     */
    val tabAdapter = TabAdapter()
    /**
     * 消息List的adapter
     */
    val messageAdapter: MessageAdapter by lazy {
        // One adapter serves all three tabs; a tab switch replaces its data with setNewData rather
        // than swapping adapters.
        MessageAdapter()
    }
    /**
     * Tab是否允许切换
     */
    var loadEnabled = true

    val layoutManager = LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)
    val lineData = MutableLiveData<LineData>()

    init {
        // 创建后未被使用的LineData懒加载
        lazy { LineData() }
    }

    /**
     * 是否显示非消息Tab（客户生日/节日提醒）
     */
    val tabSwitching = MutableLiveData<Boolean>()

    /**
     * 加载下一页监听器
     */
    val refreshListener = OnLoadMoreListener {
        // Requests the page after noticePage.currentPage, so noticePage must already have been set
        // by a successful loadHomeData.
        loadMessagePage()
    }

    /**
     * Follows whether notices is non-empty on the notice tab, and is false on the birthday and
     * holiday tabs.
     */
    val deleteVisible = MutableLiveData<Boolean>()
    /**
     * Starts false and is flipped by toggleReadAllVisible. Mark-all-read, delete-all and a switch
     * to a non-notice tab force it back to false.
     */
    val readAllVisible = MutableLiveData<Boolean>()

    /**
     * True while noticePage.currentPage <= totalPage - 1. For example, page 2 of 3 gives 2 <= 2,
     * so more can load; page 3 of 3 gives false. It is always false on the birthday and holiday
     * tabs.
     */
    val hasMore = MutableLiveData<Boolean>()
    /**
     * Last page of notices received. loadHomeData and each loadMessagePage replace it, and its
     * currentPage drives the next page request.
     */
    lateinit var noticePage: NoticePage
    /**
     * Notices from all loaded pages. loadHomeData clears it, paging appends to it, and mark-read
     * and delete edit it in place, then notify messageAdapter.
     */
    val notices = arrayListOf<Notice>()
    /**
     * Only loadHomeData changes holidays or birthdays: it clears both and refills them.
     */
    private val holidays = arrayListOf<Holiday>()
    val birthdays = arrayListOf<Birthday>()

    val titleText = MutableLiveData<String>()
    /**
     * Day range for the three list requests. The start value 0 is sent as null; any other value is
     * sent as is, so 30 is sent as 30. Only showDaySetting sets it, and only to a value from 1 to
     * 90.
     */
    var settingDays = 0
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * These callbacks are lateinit. The owner must assign them before any path that calls them
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var goListener : (Notice) -> Unit
    /**
     * Decoded once from the MMKV "user" entry on first use and reused by every request. The error
     * handlers decode that entry again each time.
     */
    val user by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }
    /**
     * Called after every load-more outcome. It is also called from the error handler of every
     * other request except loadHomeData.
     */
    lateinit var loadMoreFinish: () -> Unit
    /**
     * Receives a dialog and a tag string; the tags used here are delete, deleteAll, day and err.
     */
    lateinit var showDialog : (DialogFragment,String) -> Unit
    lateinit var personDetails : (String,String) -> Unit
    /**
     * Registering as an observer is what makes onCreate below run when the owner's lifecycle
     * reaches CREATED; without it, none of the adapter or tab wiring happens.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        this.attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Posts the initial UI state and starts the first load before wiring the callbacks. Responses
     * are observed on the main thread, which is busy running this method, so no response is
     * handled before the wiring below is in place.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        titleText.postValue("未来15天")
        loadHomeData()
        deleteVisible.postValue(true)
        readAllVisible.postValue(false)

        messageAdapter.clickPerson = { subjectId, subjectName ->
            personDetails.invoke(subjectId,subjectName)
        }
        // Opening a notice passes it to goListener and also marks it read on the server by its
        // adapter position.
        messageAdapter.click = { item, pos ->
            goListener.invoke(item)
            markNoticeRead(item, pos)
        }
        // Deletion goes through a confirm dialog, and nothing is sent until the user confirms.
        messageAdapter.delete = { item, pos ->
            showDeleteConfirm(item, pos)
        }
        // 初始化Tab栏
        tabAdapter.setNewData(arrayOf(TabTitleRsp("消息", true), TabTitleRsp("客户生日"), TabTitleRsp("节日提醒")).asList())
        tabSwitching.postValue(false)

        /**
         * Tab栏切换逻辑
         */
        tabAdapter.setOnItemClickListener { _, _, position ->
            if (loadEnabled && position != tabIndex) {
                when {
                    position == 0 -> {
                        tabSwitching.postValue(false)
                        try {
                            // Shows the cached notices; a tab switch never refetches anything.
                            messageAdapter.setNewData(notices as List<MultiItemEntity>)
                            // noticePage is lateinit and is set only after a successful home load,
                            // so it is checked first; until then hasMore is false.
                            if (::noticePage.isInitialized && noticePage.currentPage <= noticePage.totalPage - 1) {
                                hasMore.postValue(true)
                            } else {
                                hasMore.postValue(false)
                            }

                            if (notices.size == 0) {
                                loadingState.postValue(LoadingState.EMPTY)
                                deleteVisible.postValue(false)
                            } else {
                                loadingState.postValue(LoadingState.IDLE)
                                deleteVisible.postValue(true)
                            }

                        } catch (e: Exception) {

                        }

                    }
                    // The birthday and holiday tabs each show one list with no paging, so
                    // load-more, delete and read-all are all hidden.
                    position == 1 -> {
                        tabSwitching.postValue(true)
                        messageAdapter.setNewData(birthdays as List<MultiItemEntity>)
                        hasMore.postValue(false)
                        deleteVisible.postValue(false)
                        if (birthdays.size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                        } else {
                            loadingState.postValue(LoadingState.IDLE)
                        }
                        readAllVisible.postValue(false)
                    }
                    position == 2 -> {
                        tabSwitching.postValue(true)
                        messageAdapter.setNewData(holidays as List<MultiItemEntity>)
                        hasMore.postValue(false)
                        deleteVisible.postValue(false)
                        if (holidays.size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                        } else {
                            loadingState.postValue(LoadingState.IDLE)
                        }
                        readAllVisible.postValue(false)
                    }
                }
                (tabAdapter.data[position] as TabTitleRsp).isCheck = true
                (tabAdapter.data[tabIndex] as TabTitleRsp).isCheck = false
                tabAdapter.notifyDataSetChanged()
                tabIndex = position
                loadEnabled = false
                // Handler() binds to the looper of the calling thread, here the main thread that
                // delivers the click, so the re-enable also runs on main 400 ms later.
                Handler().postDelayed({ loadEnabled = true }, 400)

            }

        }
    }

    /**
     * Sets LOADING and fetches the three lists together. When all three answer, it refills
     * notices, holidays and birthdays and shows whichever list matches tabIndex.
     */
    fun loadHomeData() {
        loadingState.postValue(LoadingState.LOADING)
        // With settingDays at 0, all three calls send null as the day range.
        val messageHomeObs = repo.fetchMessageHome(user.id, settingDays.let { if (it == 0) null else it })
            .observeOn(AndroidSchedulers.mainThread())
        val holidayObs = repo.fetchHolidayList(user.id, settingDays.let { if (it == 0) null else it })
            .observeOn(AndroidSchedulers.mainThread())
        val birthdayList = repo.fetchBirthdayList(user.id, settingDays.let { if (it == 0) null else it })
            .observeOn(AndroidSchedulers.mainThread())
        // zip emits once, and only after every source has emitted. If any source errors before
        // that, the combiner never runs and the error handler below takes over.
        val core =
            Observable.zip(messageHomeObs, holidayObs, birthdayList,
                Function3<String, String, String, String> { messageHomeData, holidayData, birthdayData ->
                    Logger.d(messageHomeData)
                    Logger.d(holidayData)
                    Logger.d(birthdayData)
                    // Every source is observed on main, so this block runs on main, and
                    // LiveData is still updated with postValue. IDLE is posted
                    // early here, and the subscriber then replaces it with EMPTY or IDLE for the
                    // current tab.
                    loadingState.postValue(LoadingState.IDLE)
                    //清理旧数据
                    notices.clear()
                    holidays.clear()
                    birthdays.clear()
                    // res becomes err if any one of the three statuses is not 200, even when the
                    // other lists succeeded and were applied.
                    var res = "success"
                    if (JSONUtils.getInt(messageHomeData, "status") == 200) {
                        val messageHome = GsonUtil.fromJson(JSONUtils.getString(messageHomeData, "data"), MessageHomeRsp::class.java)
                        notices.addAll(messageHome.noticePage.dataList)
                        // The subscriber's tab-0 branch reads noticePage only when res is success,
                        // and success requires this branch to have run and set it.
                        noticePage = messageHome.noticePage
                        if(noticePage.currentPage <= noticePage.totalPage - 1){
                            hasMore.postValue(true)
                        }else{
                            hasMore.postValue(false)
                        }
                        // The title uses the day count the server returns, not settingDays.
                        titleText.postValue("未来" + messageHome.settingDayCount + "天")
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(messageHomeData, "errorMsg"))
                        // Status 105 also calls reLogin after the toast; every non-200 answer in
                        // this file gets the same check.
                        if(JSONUtils.getInt(messageHomeData, "status") == 105){
                            reLogin()
                        }
                        res = "err"
                    }
                    if (JSONUtils.getInt(holidayData, "status") == 200) {
                        val holidayList = GsonUtil.fromJsonList(JSONUtils.getString(holidayData, "data"), Holiday::class.java)
                        holidays.addAll(holidayList)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(holidayData, "errorMsg"))
                        if(JSONUtils.getInt(holidayData, "status") == 105){
                            reLogin()
                        }
                        res = "err"
                    }
                    if (JSONUtils.getInt(birthdayData, "status") == 200) {
                        val birthdayList = GsonUtil.fromJsonList(JSONUtils.getString(birthdayData, "data"), Birthday::class.java)
                        birthdays.addAll(birthdayList)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(birthdayData, "errorMsg"))
                        if(JSONUtils.getInt(birthdayData, "status") == 105){
                            reLogin()
                        }
                        res = "err"
                    }
                    return@Function3 res
                }).observeOn(AndroidSchedulers.mainThread())
        core.bindLifecycle(this)
            .subscribe({ r ->
                if (r == "success") {
                    // Unread means state == 0. The tab badge is refreshed whenever the count
                    // differs from the one shown.
                    var count = 0
                    notices.forEach { n ->
                        if (n.state == 0) {
                            count++
                        }
                    }
                    if ((tabAdapter.data[0] as TabTitleRsp).needReadCount != count) {
                        (tabAdapter.data[0] as TabTitleRsp).needReadCount = count
                        tabAdapter.notifyDataSetChanged()
                    }
                    when {
                        // The list shown follows the tab selected when the answer arrives, which
                        // may differ from the tab selected when the request started.
                        tabIndex == 1 -> {
                            messageAdapter.setNewData(birthdays as List<MultiItemEntity>)
                            hasMore.postValue(false)
                            if (birthdays.size == 0) {
                                loadingState.postValue(LoadingState.EMPTY)
                            } else {
                                loadingState.postValue(LoadingState.IDLE)
                            }
                        }
                        tabIndex == 2 -> {
                            messageAdapter.setNewData(holidays as List<MultiItemEntity>)
                            hasMore.postValue(false)
                            if (holidays.size == 0) {
                                loadingState.postValue(LoadingState.EMPTY)
                            } else {
                                loadingState.postValue(LoadingState.IDLE)
                            }
                        }
                        tabIndex == 0 -> {
                            messageAdapter.setNewData(notices as List<MultiItemEntity>)
                            hasMore.postValue(noticePage.currentPage <= noticePage.totalPage - 1)
                            if (notices.size == 0) {
                                loadingState.postValue(LoadingState.EMPTY)
                                deleteVisible.postValue(false)
                            } else {
                                loadingState.postValue(LoadingState.IDLE)
                                deleteVisible.postValue(true)
                            }
                        }
                    }
                } else {
                    // On err the lists keep whatever was parsed and the adapter is only notified,
                    // so loadingState stays at the IDLE posted in the combiner.
                    messageAdapter.notifyDataSetChanged()
                }
            }, { e ->
                val exception = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(exception))
                // The report text is the mapped exception as JSON, then a linkfunc line and a
                // parameter line. Each request's error handler follows this pattern with its own
                // name and parameter.
                val error = StringBuffer()
                    .append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=getMessage")
                    .append("\nparameter=")
                // The user id is decoded again with the ?. operator, so if the decode yields null
                // the id is sent as the text null.
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Marks one notice read on the server. On 200 it sets the notice's state to 1 locally and
     * recounts unread notices for the tab-0 badge. position indexes notices directly, so it must
     * match the notice's index in that list.
     */
    private fun markNoticeRead(item: Notice, position: Int) {
        loadingState.postValue(LoadingState.LOADING)
        repo.markMessageRead(item.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ s ->
                Logger.d(s)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(s, "status") == 200) {
                    // notifyItemChanged redraws only that row; the whole tab bar is then redrawn
                    // with the new count, so 3 unread becomes 2.
                    notices[position].state = 1
                    messageAdapter.notifyItemChanged(position)
                    //计算未读条数，刷新Tab栏
                    var count = 0
                    notices.forEach { n ->
                        if (n.state == 0) {
                            count++
                        }
                    }
                    (tabAdapter.data[0] as TabTitleRsp).needReadCount = count
                    tabAdapter.notifyDataSetChanged()
                }else{
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                    if(JSONUtils.getInt(s, "status") == 105){
                        reLogin()
                    }
                }
            }, { e ->
                val exception = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(exception))
                val error = StringBuffer()
                    .append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=updateReadMessage")
                    .append("\nparameter=" + item.id)
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                loadMoreFinish.invoke()
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Fetches the next page for user.id and appends it; for example, currentPage 1 requests page
     * 2.
     */
    private fun loadMessagePage() {
        repo.fetchMessagePage(user.id, noticePage.currentPage + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ s ->
                Logger.d(s)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(s, "status") == 200) {
                    // loadMoreFinish runs on both status branches and on error, so the load-more
                    // footer is released on every outcome.
                    loadMoreFinish.invoke()
                    messageAdapter.run {
                        // noticePage is replaced by the new page, so the next request and hasMore
                        // both use its currentPage and totalPage.
                        noticePage = GsonUtil.fromJson(JSONUtils.getString(s, "data"), NoticePage::class.java)
                        notices.addAll(noticePage.dataList)
                        if(noticePage.currentPage <= noticePage.totalPage - 1){
                            hasMore.postValue(true)
                        }else{
                            hasMore.postValue(false)
                        }
                        notifyDataSetChanged()
                    }
                } else {
                    loadMoreFinish.invoke()
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                    if(JSONUtils.getInt(s, "status") == 105){
                        reLogin()
                    }
                }
            }, { e ->
                val exception = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(exception))
                val error = StringBuffer()
                    .append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=getMessagePage")
                    .append("\nparameter=" + user.id)
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                loadMoreFinish.invoke()
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)

            })
    }

    /**
     * The cancel callback does nothing; only confirm sends deleteMessage for item.id.
     */
    private fun showDeleteConfirm(item: Notice, position: Int) {
        showDialog.invoke(ConfirmDialog.newInstance("是否删除该条消息？", "取消", "确定").setCallbacks({

        }, {
            loadingState.postValue(LoadingState.LOADING)
            repo.deleteMessage(item.id)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({ s ->
                    Logger.d(s)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(s, "status") == 200) {
                        // The notice is removed by position, so position must still index this
                        // notice in notices when the answer arrives.
                        notices.removeAt(position)
                        messageAdapter.notifyDataSetChanged()
                        if (notices.size == 0) {
                            loadingState.postValue(LoadingState.EMPTY)
                            deleteVisible.postValue(false)
                        } else {
                            loadingState.postValue(LoadingState.IDLE)
                            deleteVisible.postValue(true)
                        }
                    }else{
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                        if(JSONUtils.getInt(s, "status") == 105){
                            reLogin()
                        }
                    }
                }, { e ->
                    val exception = CustomException.handleException(e)
                    Logger.d(GsonUtil.toJson(exception))
                    val error = StringBuffer()
                        .append(GsonUtil.toJson(exception))
                        .append("\nlinkfunc=deleteMessage")
                        .append("\nparameter=" + item.id)
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                    loadMoreFinish.invoke()
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)

                })
        }), "delete")
    }

    /**
     * On 200, every loaded notice is set to state 1 and the badge is set to 0 without a recount;
     * pages not yet loaded are not touched here.
     */
    fun markAllRead() {
        loadingState.postValue(LoadingState.LOADING)
        repo.markAllRead()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ s ->
                Logger.d(s)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(s, "status") == 200) {
                    notices.forEach {
                        it.state = 1
                    }
                    messageAdapter.notifyDataSetChanged()
                    readAllVisible.postValue(false)
                    ToastUtils.show(Utils.getContext(), "全部已读成功")
                    (tabAdapter.data[0] as TabTitleRsp).needReadCount = 0
                    tabAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                    if(JSONUtils.getInt(s, "status") == 105){
                        reLogin()
                    }
                }
            }, { e ->
                val exception = CustomException.handleException(e)
                Logger.d(GsonUtil.toJson(exception))
                val error = StringBuffer()
                    .append(GsonUtil.toJson(exception))
                    .append("\nlinkfunc=updateAllRead")
                    .append("\nparameter=")
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                loadMoreFinish.invoke()
                Logger.d(e.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Passes null for cancel; only confirm sends deleteAll.
     */
    fun showDeleteAllConfirm() {
        showDialog.invoke(ConfirmDialog.newInstance("是否删除全部消息？", "取消", "确定").setCallbacks(null, {
            loadingState.postValue(LoadingState.LOADING)
            repo.deleteAll()
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this).subscribe({ s ->
                    Logger.d(s)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(s, "status") == 200) {
                        // On 200 only notices is cleared; birthdays and holidays stay, and the
                        // notice view shows EMPTY with delete hidden.
                        notices.clear()
                        messageAdapter.notifyDataSetChanged()
                        readAllVisible.postValue(false)
                        ToastUtils.show(Utils.getContext(), "全部删除成功")
                        (tabAdapter.data[0] as TabTitleRsp).needReadCount = 0
                        tabAdapter.notifyDataSetChanged()
                        loadingState.postValue(LoadingState.EMPTY)
                        deleteVisible.postValue(false)
                    }else{
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                        if(JSONUtils.getInt(s, "status") == 105){
                            reLogin()
                        }
                    }
                }, { e ->
                    val exception = CustomException.handleException(e)
                    Logger.d(GsonUtil.toJson(exception))
                    val error = StringBuffer()
                        .append(GsonUtil.toJson(exception))
                        .append("\nlinkfunc=deleteAll")
                        .append("\nparameter=")
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                    loadMoreFinish.invoke()
                    Logger.d(e.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
        }), "deleteAll")
    }

    /**
     * A valid day count reloads all three lists with the new range, and titleText then follows the
     * count the server returns.
     */
    fun showDaySetting() {
        Logger.d("dayset()")
        showDialog.invoke(MsgDayDialog.newInstance().setEditCallback { days: Int ->
            Logger.d("dayset($days)")
            // A value outside 1-90 shows the prompt and keeps the previous settingDays.
            if (days < 1 || days > 90) {
                showDialog.invoke(PromptDialog.newInstance("天数的设置范围为1-90", "确定"), "err")
            } else {
                settingDays = days
                loadHomeData()
            }
        }, "day")
    }

    /**
     * Switches to the birthday tab from code. It skips the loadEnabled and same-tab checks that a
     * tap goes through, but applies the same list swap and 400 ms lock.
     */
    fun showBirthdays() {
        tabSwitching.postValue(true)
        messageAdapter.setNewData(birthdays as List<MultiItemEntity>)
        hasMore.postValue(false)
        deleteVisible.postValue(false)
        if (birthdays.size == 0) {
            loadingState.postValue(LoadingState.EMPTY)
        } else {
            loadingState.postValue(LoadingState.IDLE)
        }
        readAllVisible.postValue(false)
        (tabAdapter.data[1] as TabTitleRsp).isCheck = true
        (tabAdapter.data[tabIndex] as TabTitleRsp).isCheck = false
        Handler().postDelayed({
            tabAdapter.notifyDataSetChanged()
            tabIndex = 1
        }, 200)
        loadEnabled = false
        Handler().postDelayed({ loadEnabled = true }, 400)
    }

    /**
     * Flips the current value, so a value must already be set; onCreate posts false as the first
     * one.
     */
    fun toggleReadAllVisible() {
        readAllVisible.postValue(!readAllVisible.value!!)
    }


    /**
     * Returns the live list itself, so callers see later clears and refills by loadHomeData.
     */
    fun getHolidays(): ArrayList<Holiday> {
        return holidays
    }

    fun getTabIndexValue(): Int {
        return tabIndex
    }
}
