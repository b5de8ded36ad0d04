/*
 * Drives the one-day plan editing screen: it loads a day's plan record from the local "newplan.db"
 * DAO session into EditPlanAdapter, tracks which row is being edited, and writes the list back on
 * save. Row state lives in each bean's itemViewType and in lastPosition; in memory 1 marks the row
 * under edit and 2 a settled row, while saved plans are stored with 1 and loadPlan turns them back
 * to 2. Unsaved edits become a JSON draft under the MMKV key "saveplan", which is compared against
 * the savedJson snapshot taken at load and restored by the next loadPlan. Dialogs, the keyboard
 * and speech feedback are reached through lambdas the activity must assign first, and month
 * summaries and moving a plan to another day go through the repository's Rx streams.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePicker1Dialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.MonthWrite
import com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.UUID

class EditPlanViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: EditPlanRepository,
    dateStr: String,
    private var activity: EditPlanActivity
) : BaseViewModel() {

    /**
     * These lambdas are lateinit, so the activity must assign each one before any method that
     * calls it runs; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var isDelete: () -> Unit
    lateinit var showKeyboard: () -> Unit
    lateinit var hideKeyboard: () -> Unit
    lateinit var notifybt: () -> Unit
    /**
     * Takes the dialog and a tag string. Every dialog in this class is shown through it, so the
     * hosting screen decides how the fragment is attached.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit


    /**
     * Called from the recognizer's end-of-speech callback, after the keyboard is reopened and the
     * footer is hidden.
     */
    lateinit var mIatEnd: () -> Unit
    /**
     * Receives the bean at lastPosition when the adapter's details callback fires.
     */
    lateinit var editIndetails: (PlanRsp.PlanBean) -> Unit
    private var planDao: PlanRspDao? = null
    private var planRsp: PlanRsp? = null
    /**
     * True while the keyboard has been opened for a row. The add, check and click handlers only
     * call showKeyboard when this is false, and resetSelection clears it.
     */
    var editing = false
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Receives each volume level the recognizer reports while listening.
     */
    lateinit var setVolume: (Int) -> Unit

    /**
     * The day being edited, in "yyyy-MM-dd" form. It is changed only by refresh, which copies
     * selectedDate into it.
     */
    var dateString: String = dateStr
        private set

    /**
     * Registering as an observer makes onCreate below run through the lifecycle callback, and
     * onCreate is where the first loadPlan happens.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * The adapter's data list is the working copy of the day's plans followed by a trailing
     * AddPlanBtnBean. New rows are therefore inserted at size - 1.
     */
    val adapter: EditPlanAdapter by lazy { EditPlanAdapter() }

    //资源id
    val layoutId = R.drawable.loading_edit_plan
    /**
     * Decoded lazily from the JSON stored under MMKV key "user"; GsonUtil is given whatever string
     * that key returns.
     */
    private val user: UserRsp? by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    /**
     * An index into adapter.data, where -1 means no row is selected. resetSelection,
     * startVoiceInput and adapter.add check for -1 first; setNoticeTime, updateItem and the
     * details callback index with it directly, so they need a real position.
     */
    var lastPosition = -1 //最后修改的position
    /**
     * Plans removed through the delete dialog. They stay only in memory until saveAll removes each
     * one from the database and records its id in "deletenewplan.db".
     */
    val deletedPlans = ArrayList<PlanRsp.PlanBean>()
    val dateTitle = MutableLiveData<String>()
    val monthTitle = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * The date string last chosen in a picker. It is "yyyy-MM-dd" when set by setDays, and
     * showTimePicker stores the picker's string unchanged; refresh copies it into dateString.
     */
    var selectedDate = ""
    val keyboardVisible = MutableLiveData<Boolean>()
    val speaking = MutableLiveData<Boolean>()
    val footerVisible = MutableLiveData<Boolean>()
    /**
     * JSON of the day's plan list as loaded from the database, before any draft is applied.
     * saveEditingPlan2 and tryFinish compare against it to decide whether anything changed.
     */
    private var savedJson = ""
    /**
     * While true, saveEditingPlan2 may store a draft. It becomes false after saveAll or a
     * confirmed discard, so the draft keys are then reset to "no" and "".
     */
    private var dirty = true


    /**
     * Loads the plan for dateString, restores any pending draft, fills the adapter, and then
     * clears the draft keys so a draft is used only once.
     */
    private fun loadPlan() {
        dirty = true

        // Kept in planDao so that saveAll later writes to the same session this record was read
        // from.
        planDao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao

        // unique() returns the single record whose DateString equals dateString, or null if there
        // is none.
        planRsp = planDao?.queryBuilder()
            ?.where(PlanRspDao.Properties.DateString.eq(dateString))
            ?.unique()//首先在本地笔记信息获取这一天的内容

        // If there is no record for the day, an empty in-memory one is built, with a positive
        // random bdid. It reaches the database only if saveAll runs.
        if (planRsp == null) {
            Logger.d("暂无当日计划")
            planRsp = PlanRsp()
            planRsp?.data = arrayListOf()
            planRsp?.dateString = dateString
            planRsp?.bdid = Math.abs(Random().nextLong())
        }

        // Stored plans are marked 2 here, so every loaded row starts out settled and none is in
        // edit mode.
        if (planRsp != null) {

            planRsp?.data?.forEach {
                it.itemViewType = 2
            }
        }


        // The snapshot is taken before the draft check below. If a draft is restored, the adapter
        // shows the draft while savedJson still holds the database version, so tryFinish sees a
        // difference.
        savedJson = GsonUtil.toJson(planRsp?.data)

        //缓存编辑后的计划
        MMKV.defaultMMKV()?.decodeString("saveplan")?.apply {
            Logger.d(this)
            // A stored value of "no" or an empty string means there is no draft. Any other string
            // is parsed as a whole PlanRsp and replaces the record loaded from the database.
            if (isNotEmpty() && this != "no" && this != "") {

                planRsp =
                    GsonUtil.fromJson(this, PlanRsp::class.java)
                planRsp?.data?.forEach {
                    it.itemViewType = 2
                }
                // Each branch hands the plan list to the adapter and then appends the add-button
                // entry, so the button is always last.
                adapter.setNewData(planRsp?.data)
                adapter.addData(AddPlanBtnBean())
            } else {
                adapter.setNewData(planRsp?.data)
                adapter.addData(AddPlanBtnBean())
            }

        } ?: run {
            // Reached when MMKV returns null for the key: the database record is shown unchanged.
            adapter.setNewData(planRsp?.data)
            adapter.addData(AddPlanBtnBean())
        }
        // Both keys are reset after every load, so a stored draft is restored only once.
        MMKV.defaultMMKV().encode("saveplan", "no")
        MMKV.defaultMMKV().encode("saveplandate", "")

    }


    /**
     * Creates the cloud recognizer bound to the activity and sets its parameters as plain strings.
     * Plain result text is what startVoiceInput appends directly to a plan's content.
     */
    private fun initSpeechRecognizer() {

        speechRecognizer = SpeechRecognizer.createRecognizer(activity, InitListener { code ->
            Logger.d("SpeechRecognizer init() code = $code")
        })

        speechRecognizer?.setParameter("cloud_grammar", null)
        speechRecognizer?.setParameter("subject", null)
        speechRecognizer?.setParameter("result_type", "plain")
        speechRecognizer?.setParameter("engine_type", "cloud")
        speechRecognizer?.setParameter("language", "zh_cn")
        speechRecognizer?.setParameter("accent", "mandarin")
        speechRecognizer?.setParameter("vad_bos", "99999999")
        speechRecognizer?.setParameter("vad_eos", "99999999")
        speechRecognizer?.setParameter("asr_ptt", "1")

    }


    /**
     * Cancels any session in progress before destroying the recognizer. After this call,
     * startVoiceInput and stopListening still call the destroyed instance.
     */
    fun releaseSpeech() {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
    }

    /**
     * Stores the current edits as a draft only when dirty is set and the list differs from
     * savedJson. When dirty is false it writes "no" and "" so the next loadPlan ignores any
     * earlier draft.
     */
    fun saveEditingPlan2() {
        Logger.d("saveEditingPlan()")
        if (dirty) {
            Logger.d("saveEditingPlan()1")
            // A Gson round trip makes a deep copy, so filtering the copy's data leaves planRsp and
            // the adapter untouched. The !! fails if planRsp is null.
            val clone = GsonUtil.fromJson(GsonUtil.toJson(planRsp), PlanRsp::class.java)!!
            val list = arrayListOf<PlanRsp.PlanBean>()
            // Entries whose itemViewType is 3 are left out before the comparison and are not
            // stored in the draft.
            clone.data.forEach {
                if (it.itemViewType != 3) {
                    list.add(it)
                }
            }
            clone.data = list
            val cloneJson = GsonUtil.toJson(clone.data)
            Logger.d(savedJson)
            Logger.d(cloneJson)
            // The draft is stored as a whole PlanRsp under "saveplan", and its day goes under
            // "saveplandate". When the lists match, nothing is written.
            if (cloneJson != savedJson) {
                MMKV.defaultMMKV().encode("saveplan", GsonUtil.toJson(clone))
                MMKV.defaultMMKV().encode("saveplandate", dateString)
            }
        } else {
            Logger.d("saveEditingPlan()2")
            MMKV.defaultMMKV().encode("saveplan", "no")
            MMKV.defaultMMKV().encode("saveplandate", "")
        }
    }

    /**
     * Flags speaking and ends any row editing first, which hides the keyboard and returns the
     * selected row to type 2.
     */
    fun onSpeakClick() {
        speaking.postValue(true)


        resetSelection()
    }




    /**
     * Posts keyboardVisible before asking the activity to show the keyboard. postValue delivers on
     * the main thread later, so observers may see the value after showKeyboard has run.
     */
    fun openKeyboard() {
        keyboardVisible.postValue(true)
        showKeyboard.invoke()
    }

    /**
     * The chosen string goes to setNoticeTime, which needs lastPosition to point at a plan.
     * Dismissing the dialog reopens the keyboard.
     */
    fun showNoticeDialog() {
        showDialog(TimePicker1Dialog.newInstance()
            .setOnSelected {
                Logger.d(it)
                setNoticeTime(it)
            }.setOnDismissCallback {
                openKeyboard()
            }, "notice")


    }

    /**
     * Does nothing when no row is selected. Otherwise the recognized text is appended to the
     * selected plan's existing content.
     */
    fun startVoiceInput() {
        if (lastPosition != -1) {
            val bean = adapter.data[lastPosition] as PlanRsp.PlanBean
            // The buffer starts with the content the row had before listening began, so each
            // result is appended after it and never replaces it.
            val sb = StringBuffer()
            sb.append(bean.content)
            speechRecognizer?.startListening(object : RecognizerListener {
                override fun onVolumeChanged(volume: Int, data: ByteArray?) {
                    setVolume.invoke(volume)
                }

                override fun onBeginOfSpeech() {
                    Logger.d("开始说话")

                }

                // When speech ends, the keyboard is reopened, the footer is hidden, the activity
                // is told through mIatEnd, and the recognizer is stopped.
                override fun onEndOfSpeech() {
                    Logger.d("结束说话")
                    openKeyboard()
                    showFooter(false)
                    mIatEnd()
                    stopListening()
                }

                // Each partial result is appended to the buffer, and the whole text is written
                // back to the bean and redrawn. The results parameter is nullable, and toString()
                // of null appends the text "null".
                override fun onResult(results: RecognizerResult?, isLast: Boolean) {
                    Logger.d(results?.resultString.toString())
                    sb.append(results?.resultString.toString())
                    bean.content = sb.toString()
                    adapter.notifyItemChanged(lastPosition)
                }

                override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                }

                override fun onError(error: SpeechError?) {
                    Logger.d(error?.getPlainDescription(true).toString())
                }
            })
        }
    }

    /**
     * The callback stores the picked string in selectedDate before calling complete, so complete
     * can call refresh and load that day.
     */
    fun showTimePicker(complete: () -> Unit) {

        val dialog = TimePickerDialog2.newInstance().setCallback {
            Logger.d(it)
            selectedDate = it
            complete()

        }
        // Handler() uses the calling thread's looper, so setDate runs half a second after
        // showDialog has been requested and gets the selectedDate value from that moment.
        Handler().postDelayed({ dialog?.setDate(selectedDate) }, 500)

        showDialog(dialog, "time2")

    }


    /**
     * Switches the screen to selectedDate: the selection is cleared, the title is reformatted from
     * "yyyy-MM-dd" to "M月d日", and loadPlan reloads the data and snapshot for the new day.
     */
    fun refresh() {
        dateString = selectedDate
        lastPosition = -1
        dateTitle.postValue(
            VeDate.getStringDate(
                VeDate.parse(
                    dateString,
                    "yyyy-MM-dd"
                ), "M月d日"

            )
        )

        loadPlan()
    }


    /**
     * Ends editing: the selected row goes back to type 2 and is redrawn, lastPosition becomes -1,
     * editing is cleared, and the keyboard is hidden. It is safe to call when nothing is selected.
     */
    fun resetSelection() {
        if (lastPosition != -1) {
            val bean = adapter.data[lastPosition] as PlanRsp.PlanBean
            bean.itemViewType = 2
            adapter.notifyItemChanged(lastPosition)
        }
        lastPosition = -1
        editing = false
        keyboardVisible.postValue(false)
        hideKeyboard.invoke()
    }


    /**
     * Ends the current recognition session.
     */
    fun stopListening() {
        speechRecognizer?.stopListening()
    }


    /**
     * Hides the keyboard but leaves lastPosition and editing unchanged, unlike resetSelection.
     */
    fun closeKeyboard() {
        keyboardVisible.postValue(false)
        hideKeyboard()
    }

    /**
     * Validates, then saves the day's plans. When the save finishes, complete is invoked; when
     * validation fails, it is not.
     */
    fun saveAll(complete: () -> Unit) {
        //先保存最后编辑的计划
        resetSelection()

        // Any adapter entry whose content is blank after trimming shows a prompt and returns
        // before dirty, MMKV or the database are touched.
        adapter.data.forEach {


            if (it.content.trim() == "") {
                showDialog(
                    PromptDialog.newInstance("你还有未填写的内容", "确定"),
                    "err"
                )

                //不能为空
                return
            }
        }
        //开始进行保存集合
        dirty = false
        // Clears the "savesum" keys in MMKV. tryFinish resets the same keys on exit.
        MMKV.defaultMMKV()?.encode("savesum", "no")
        MMKV.defaultMMKV()?.encode("savesumdate", "")
        // Keeps only type-2 entries. resetSelection above has just returned the selected row to 2,
        // so that row is kept.
        planRsp?.data = planRsp?.data?.filter {
            it.itemViewType == 2
        }

        // Saved plans are stored with itemViewType 1, and loadPlan turns them back to 2.
        planRsp?.data?.forEach {
            it.itemViewType = 1
        }




        // Sorts by status ascending, then by priority descending through 3 - priority. For
        // example, two status-0 plans with priority 3 and 1 get keys 0 and 2, so the priority-3
        // plan comes first, and every status-1 plan follows every status-0 plan.
        planRsp?.data?.sortWith(compareBy({ it.status }, { 3 - it.priority }))



        Logger.d(planRsp?.bdid.toString())







        Logger.d(GsonUtil.toJson(planRsp?.data))
        // The same record is written to the edited-plans store and to "updatenewplan.db".
        planDao?.insertOrReplace(planRsp)
        DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
            .insertOrReplace(planRsp)

        // Runs after the record above was written. removeFromDb re-reads the day from "newplan.db"
        // and drops the plan if it is still present, and each removed id is recorded with a random
        // key in "deletenewplan.db".
        deletedPlans.forEach {
            //本地仓库移除子项
            removeFromDb(it)
            DBUtils.getSession(Utils.getContext(), "deletenewplan.db").deleteBeanDao
                .insertOrReplace(
                    DeleteBean(
                        Random().nextLong(),
                        it.id
                    )
                )
        }


        complete.invoke()
    }

    /**
     * Removes one plan, matched by id, from the stored record for dateString and writes the record
     * back. If the day or the id is not found, nothing is written.
     */
    private fun removeFromDb(it: PlanRsp.PlanBean) {
        var dao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
        var planRsp =
            dao?.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(dateString))
                ?.unique()
        // forEachIndexed keeps overwriting index, so if ids repeat, the last match is the one
        // removed.
        var index = -1
        planRsp?.data?.forEachIndexed { index1, planBean ->
            if (planBean.id == it.id) {
                Logger.d("匹配到")
                index = index1
            }
        }
        Logger.d(index.toString())
        if (index != -1) {
            planRsp?.data?.removeAt(index)

            dao?.insertOrReplace(planRsp);
        }
    }

    /**
     * Parses the picked "yyyy-MM-dd HH:mm" string and stores it in epoch milliseconds on the
     * selected plan. This needs lastPosition != -1, because indexing with -1 throws.
     */
    fun setNoticeTime(date: String) {
        val bean = adapter.data[lastPosition] as PlanRsp.PlanBean
        val noticeDate =
            VeDate.parse(
                date,
                "yyyy-MM-dd HH:mm"
            )
        bean.noticeTime = noticeDate.time
        adapter.notifyItemChanged(lastPosition)
    }

    /**
     * Replaces the selected row with the given plan. A plan whose status is 1 is marked settled
     * and the selection is cleared, and the whole list is redrawn.
     */
    fun updateItem(plan: PlanRsp.PlanBean) {
        adapter.data[lastPosition] = plan
        if (plan.status == 1) {
            adapter.data[lastPosition].itemViewType = 2
            resetSelection()
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Lets callers decide whether saveEditingPlan2 stores a draft. The confirm branch of tryFinish
     * calls it with false.
     */
    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun showFooter(show: Boolean) {

        footerVisible.postValue(show)
    }

    /**
     * Only clears the speaking flag; the position argument is not used.
     */
    fun stopSpeakingCallback(position: Int) {
        speaking.postValue(false)
    }

    /**
     * Decides whether the screen may close. If nothing changed since load, it finishes right away;
     * otherwise the user must confirm discarding the edits.
     */
    fun tryFinish(canfinish: () -> Unit) {
        //先保存最后编辑的计划
        resetSelection()
        // A deep copy is filtered to type-2 entries, after resetSelection has returned the
        // selected row to 2, so only plan rows are compared with savedJson.
        val clone = GsonUtil.fromJson(GsonUtil.toJson(planRsp), PlanRsp::class.java)!!
        val list = arrayListOf<PlanRsp.PlanBean>()
        clone.data.forEach {
            if (it.itemViewType == 2) {
                list.add(it)
            }
        }
        clone.data = list
        val cloneJson = GsonUtil.toJson(clone.data)

        Logger.d(savedJson)
        Logger.d(cloneJson)
        // Leaving with no changes clears dirty, so a later saveEditingPlan2 writes "no" and no
        // draft is kept.
        if (savedJson == cloneJson) {
            //数据没有变化，正常退出
            dirty = false
            MMKV.defaultMMKV()?.encode("savesum", "no")
            MMKV.defaultMMKV()?.encode("savesumdate", "")
            canfinish.invoke()
        } else {
            //数据存在差别
            showDialog(
                ConfirmDialog.newInstance(
                    "是否放弃编辑？", "取消", "确定"
                )
                    .setCallbacks({}, {
                        // Confirming the discard also clears dirty and resets the "savesum" keys
                        // before finishing. The cancel callback does nothing.
                        setDirty(false)
                        MMKV.defaultMMKV()?.encode("savesum", "no")
                        MMKV.defaultMMKV()?.encode("savesumdate", "")
                        canfinish()
                    }), "delete"
            )
        }
    }

    /**
     * Posts the month title as "yyyy年M月". In day mode it only records the day as selectedDate; in
     * month mode it fetches that month's daily summaries and hands them to setDays.
     */
    fun setDays(date: Date, divide: Boolean, setDays: ((ArrayList<DayWriteBean>) -> Unit)) {
        monthTitle.postValue(VeDate.getStringDate(date, "yyyy年M月"))


        if (divide) {
            //天视图


            selectedDate = VeDate.getStringDate(date, "yyyy-MM-dd")

        } else {
            //月视图
            val selectedMonthAndYear = VeDate.getStringDate(date, "yyyy-MM")
            getMonthPlans(selectedMonthAndYear, setDays)
        }


    }

    /**
     * The result is handled on the main thread. Only status 200 delivers the parsed dailyList to
     * the callback; other statuses show errorMsg, and stream errors are only logged.
     */
    private fun getMonthPlans(
        selectedMonthAndYear: String,
        setdays: ((ArrayList<DayWriteBean>) -> Unit)
    ) {
        repo.getMonthPlans(selectedMonthAndYear)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<String> {

                Logger.d(it)
                // Status fields are read from the raw JSON string before the data field is parsed
                // into MonthWrite.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val monthWrite =
                        GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            MonthWrite::class.java
                        )
                    setdays.invoke(monthWrite.dailyList as ArrayList<DayWriteBean>)

                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 calls reLogin after the toast.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }

            }, io.reactivex.functions.Consumer<Throwable> {
                Logger.d(it.localizedMessage)
            })
    }


    /**
     * Runs once when the owner is created. The title and plan are loaded, the recognizer is
     * created, and then all adapter callbacks are wired, and they use the state loaded here.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // Formats dateString from "yyyy-MM-dd" to "M月d日".
        dateTitle.postValue(
            VeDate.getStringDate(
                VeDate.parse(
                    dateString,
                    "yyyy-MM-dd"
                ), "M月d日"
            )
        )
        loadPlan()

        initSpeechRecognizer()

        //防止重复点击
        var canClick = true

        // canClick is shared by the delete and delay handlers. A tap on either one blocks both for
        // 700 ms, so double taps do not open two dialogs.
        adapter.delete = { position ->
            resetSelection()
            if (canClick) {
                canClick = false
                Handler().postDelayed({ canClick = true }, 700)
                showDialog(
                    ConfirmDialog.newInstance(
                        "是否删除该条计划？",
                        "取消",
                        "确定"
                    )
                        .setCallbacks({}, {
                            // The plan is recorded before it is removed from the adapter, and
                            // saveAll uses this record to remove it from the database. Nothing is
                            // written to the database at this point.
                            deletedPlans.add(adapter.data[position] as PlanRsp.PlanBean)

                            adapter.remove(position)
                            isDelete()
                        }), "delete"
                )
            }
        }
        // Moves a plan to another day. It opens a date picker, and the move only happens when the
        // server accepts the new date.
        adapter.delay = { position ->
            resetSelection()
            if (canClick) {
                canClick = false
                Handler().postDelayed({ canClick = true }, 700)
                val delay = TimePickerDialog2.newInstance().setCallback { newPlanDate ->
                    Logger.d(newPlanDate)
                    // Picking the current day does nothing.
                    if (dateString != newPlanDate) {
                        //说明不是本日的，需要移除
                        val planId = adapter.data[position].id
                        // The plan id is read at pick time. After the server call, the local
                        // stores are updated only for status 200 or 300, and both branches do the
                        // same local work.
                        repo.updatePlanDay2(planId, newPlanDate)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(io.reactivex.functions.Consumer<String> {
                                Logger.d(it)
                                if (JSONUtils.getInt(it, "status") == 200) {

                                    var dao1 = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
                                    var planRsp =
                                        dao1?.queryBuilder()
                                            ?.where(PlanRspDao.Properties.DateString.eq(newPlanDate))
                                            ?.unique()//首先在本地笔记信息获取这一天的内容

                                    // If the target day has no stored record, a new one is created
                                    // with a random positive bdid, as in loadPlan.
                                    if (planRsp == null) {
                                        Logger.d("暂无当日计划")
                                        planRsp = PlanRsp()
                                        planRsp.data = arrayListOf()
                                        planRsp.dateString = newPlanDate
                                        planRsp.bdid = Math.abs(Random().nextLong())
                                    }

                                    // The moved plan gets its new day and type 1, which is the
                                    // stored form, before it is appended to the target day's
                                    // record.
                                    adapter.data[position].planDay = newPlanDate
                                    adapter.data[position].itemViewType = 1
                                    Logger.d(newPlanDate)
                                    Logger.d(GsonUtil.toJson(adapter.data[position]))
                                    planRsp.data.add(adapter.data[position])
                                    dao1?.insertOrReplace(planRsp)

                                    // The target day's record is also written to
                                    // "updatenewplan.db", as saveAll does for the edited day.
                                    DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
                                        .insertOrReplace(planRsp)

                                    // Then the plan is removed by id from the current day's stored
                                    // record. The record goes to "updatenewplan.db" even when no
                                    // matching id was found.
                                    var dao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
                                    var planRsp2 =
                                        dao?.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(dateString))
                                            ?.unique()
                                    if (planRsp2 != null) {
                                        var index = -1
                                        // As in removeFromDb, the last matching index wins.
                                        planRsp2.data?.forEachIndexed { index1, planBean ->
                                            if (planBean.id == adapter.data[position].id) {

                                                index = index1
                                            }
                                        }
                                        Logger.d(index.toString())
                                        if (index != -1) {
                                            planRsp2.data?.removeAt(index)
                                            dao?.insertOrReplace(planRsp2);
                                        }


                                        DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
                                            .insertOrReplace(planRsp2)
                                    }

                                    // The row is removed from the adapter only after both day
                                    // records are written. The plan is not added to deletedPlans,
                                    // because it was moved and not deleted.
                                    adapter.remove(position)
                                    isDelete()

                                } else if (JSONUtils.getInt(it, "status") == 300) {

                                    var dao1 = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
                                    var planRsp =
                                        dao1?.queryBuilder()
                                            ?.where(PlanRspDao.Properties.DateString.eq(newPlanDate))
                                            ?.unique()

                                    if (planRsp == null) {
                                        Logger.d("暂无当日计划")
                                        planRsp = PlanRsp()
                                        planRsp.data = arrayListOf()
                                        planRsp.dateString = newPlanDate
                                        planRsp.bdid = Math.abs(Random().nextLong())
                                    }

                                    adapter.data[position].planDay = newPlanDate
                                    adapter.data[position].itemViewType = 1
                                    planRsp.data.add(adapter.data[position])
                                    dao1?.insertOrReplace(planRsp)

                                    DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
                                        .insertOrReplace(planRsp)

                                    var dao = DBUtils.getSession(Utils.getContext(), "newplan.db").planRspDao
                                    var planRsp2 =
                                        dao?.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(dateString))
                                            ?.unique()
                                    if (planRsp2 != null) {
                                        var index = -1
                                        planRsp2.data?.forEachIndexed { index1, planBean ->
                                            if (planBean.id == adapter.data[position].id) {

                                                index = index1
                                            }
                                        }
                                        Logger.d(index.toString())
                                        if (index != -1) {
                                            planRsp2.data?.removeAt(index)
                                            dao?.insertOrReplace(planRsp2);
                                        }


                                        DBUtils.getSession(Utils.getContext(), "updatenewplan.db").planRspDao
                                            .insertOrReplace(planRsp2)
                                    }

                                    adapter.remove(position)
                                    isDelete()

                                } else {
                                    // Any status other than 200 or 300 leaves all local data
                                    // unchanged and shows the server's errorMsg.
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    }
                                }
                            }, io.reactivex.functions.Consumer<Throwable> {
                                Logger.d(it.localizedMessage)
                            })

                    }

                }
                showDialog(delay, "delay")
            }
        }

        // Inserts a blank plan just before the trailing add button and selects it. If a row was
        // already selected, that row is settled to type 2 first.
        adapter.add = {
            if (lastPosition != -1) {
                val bean = (adapter.data[lastPosition] as PlanRsp.PlanBean)
                bean.itemViewType = 2
                adapter.notifyItemChanged(lastPosition)

                val newPlanBean = PlanRsp.PlanBean()
                newPlanBean.id = UUID.randomUUID().toString()
                newPlanBean.planDay = dateString
                newPlanBean.status = 0
                // Inserting at size - 1 keeps the add button last.
                adapter.addData(adapter.data.size - 1, newPlanBean)
                // After the insert the new row sits at size - 2. For example, 3 plans plus the
                // button make 4 entries: the plan is inserted at 3, the size becomes 5, and
                // lastPosition is 3.
                lastPosition = adapter.data.size - 2
            } else {

                val newPlanBean = PlanRsp.PlanBean()
                newPlanBean.id = UUID.randomUUID().toString()
                newPlanBean.planDay = dateString
                newPlanBean.status = 0
                adapter.addData(adapter.data.size - 1, newPlanBean)
                lastPosition = adapter.data.size - 2
            }
            if (editing.not()) {
                // The keyboard is opened only when editing is not already in progress.
                showKeyboard.invoke()
                editing = true
                keyboardVisible.postValue(true)
            }
        }
        // Toggles a plan's status between 0 and 1 with 1 - status. A plan that becomes 0 enters
        // edit mode; a plan that becomes 1 is settled and the selection is cleared.
        adapter.check = { position ->
            notifybt()
            if (position != lastPosition) {
                val bean = adapter.data[position] as PlanRsp.PlanBean
                // For example, a status of 1 becomes 0 and a status of 0 becomes 1.
                bean.status = 1 - bean.status
                if (bean.status == 0) {
                    bean.itemViewType = 1
                    if (lastPosition != -1) {
                        (adapter.data[lastPosition] as PlanRsp.PlanBean).itemViewType = 2
                        adapter.notifyItemChanged(position)
                        adapter.notifyItemChanged(lastPosition)
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                    lastPosition = position
                    if (editing.not()) {
                        showKeyboard.invoke()
                        editing = true
                        keyboardVisible.postValue(true)
                    }
                } else {
                    // A plan marked 1 leaves edit mode, and resetSelection then settles and clears
                    // whatever row lastPosition pointed to.
                    bean.itemViewType = 2
                    adapter.notifyItemChanged(position)
                    resetSelection()
                }
            } else {
                // Toggling the row that is already selected: reopening it keeps it in edit mode,
                // and completing it ends the editing.
                val bean = adapter.data[position] as PlanRsp.PlanBean
                bean.status = 1 - bean.status

                if (bean.status == 0) {
                    bean.itemViewType = 1
                    adapter.notifyItemChanged(position)
                } else {
                    bean.itemViewType = 2
                    adapter.notifyItemChanged(position)
                    resetSelection()
                }
            }
        }
        // A tap moves the edit selection only to another plan whose status is 0. Taps on status-1
        // plans or on the selected row do nothing.
        adapter.setOnItemClickListener { _, _, position ->

            Logger.d(position.toString())
            Logger.d(lastPosition.toString())

            // The previously selected row goes back to 2 before lastPosition moves, so at most one
            // row stays in edit mode.
            if (position != lastPosition) {
                val bean = adapter.data[position] as PlanRsp.PlanBean
                if (bean.status == 0) {
                    bean.itemViewType = 1
                    if (lastPosition != -1) {
                        (adapter.data[lastPosition] as PlanRsp.PlanBean).itemViewType = 2
                        adapter.notifyItemChanged(position)
                        adapter.notifyItemChanged(lastPosition)
                        lastPosition = position
                    } else {
                        adapter.notifyItemChanged(position)
                        lastPosition = position
                    }
                    if (editing.not()) {
                        showKeyboard.invoke()
                        editing = true
                        keyboardVisible.postValue(true)
                    }
                }
            }
        }

        // Selects the tapped row without changing its itemViewType, then passes its bean to
        // editIndetails.
        adapter.details = {
            lastPosition = it
            editIndetails(adapter.data[lastPosition])
        }



    }
}
