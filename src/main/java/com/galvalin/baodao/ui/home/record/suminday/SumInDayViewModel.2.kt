/*
 * Drives the screen that lists one day's summaries: it keeps the selected day's SumRsp in memory,
 * shows its SumBean items in the adapter, and handles typed or spoken input that creates, edits or
 * deletes entries. Each edit is written to the local "newsummary.db" copy. The whole day record is
 * also queued in "updatenewsummary.db", and deleted ids are queued in "deletenewsummary.db". A
 * sync runs in a fixed order: local images go to Qiniu, then the queued sums are posted, then
 * queued deletes are sent, then loadFromServer pulls newer items and loadSumsFromDb rebuilds the
 * list. The fragment must assign the lateinit callbacks (showDialog, goDetails, toTop,
 * refreshIndex, lookImg, toPosition, iatEnd) before the actions that invoke them run.
 */
package com.galvalin.baodao.ui.home.record.suminday

import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PlanInSumDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.MonthWrite
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.click
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.find
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.UUID

/**
 * The lifecycle owner is used only to register this object as an observer. The repository supplies
 * every network call, and the fragment is used for its Context when the speech recognizer is
 * created.
 */
class SumInDayViewModel(
        lifecycleOwner: LifecycleOwner,
        private val repo: SumInDayRepository,
        private val fragment: SumInDayFragment
) : BaseViewModel() {

    init {

        // Registering as an observer is what makes onCreate below run, and onCreate is where the
        // speech engine, the initial LiveData values and all adapter listeners are set up.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loading = MutableLiveData<Boolean>()
    /**
     * Set to LOADING when a server pull starts and back to IDLE when it answers or fails; local
     * sync steps do not touch it.
     */
    val loadingState = MutableLiveData<LoadingState>()
    val title = MutableLiveData<String>()
    /**
     * Holds the text "<month without leading zero>月/<four-digit year>", written by initDate,
     * setDate and pickDate.
     */
    val monthLabel = MutableLiveData<String>()

    val editing = MutableLiveData<Boolean>()
    val showInput = MutableLiveData<Boolean>()
    val hint = MutableLiveData<String>()
    val inputName = MutableLiveData<String>()
    /**
     * Filled only by initDate with today's year, month and day; nothing else in this class reads
     * it.
     */
    private val calendar = com.haibin.calendarview.Calendar()
    val adapter = SumInDayAdapter()
    /**
     * Assigned by the fragment; it receives the dialog to show plus a tag such as "err", "delete",
     * "time2" or "plan".
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Captured on the io thread the first time loadSumsFromDb runs; until then the
     * dao?.insertOrReplace calls in the add, update and delete paths write nothing to
     * "newsummary.db".
     */
    var dao: SumRspDao? = null
    /**
     * The record for dateString whose data list mirrors the adapter, sorted newest createTime
     * first; it is set to null while loadSumsFromDb is querying, so saves made during that window
     * do not reach it.
     */
    var sumRsp: SumRsp? = null
    /**
     * Day key in "yyyy-MM-dd" form; it is matched against SumRsp.dateString in the database and
     * copied into SumBean.dailyTime for new entries.
     */
    var dateString = ""
    val content = MutableLiveData<String>()
    val listening = MutableLiveData<Boolean>()
    /**
     * Invoked by the recognizer listener when the engine reports the end of speech, just before
     * listening is stopped.
     */
    lateinit var iatEnd: () -> Unit
    /**
     * Priority 0 to 3 for the next new entry; updatePriority chooses the matching icon and every
     * save resets it to 0.
     */
    val priority = MutableLiveData<Int>()
    val icon = MutableLiveData<Int>()

    /**
     * Icon for the mode button, posted by updateMode and refreshModeViews according to mode.
     */
    val btnIcon = MutableLiveData<Int>()

    /**
     * 1 means a plain entry. 2 and 3 require a non-blank inputName and attach one visit whose type
     * is 1 or 2 respectively.
     */
    private var mode = 1

    lateinit var goDetails: (bean: SumRsp.SumBean) -> Unit

    /**
     * Set by an item click or setSelectedPosition; updateSum overwrites the adapter row at this
     * index, so it must still point at the edited row.
     */
    private var selectedPosition = -1

    /**
     * Chosen through setCustomer; its id becomes the visit's addBookId. After each save it is
     * replaced by an empty Customer3 rather than null.
     */
    private var customer: Customer3? = null

    lateinit var toTop: () -> Unit
    lateinit var refreshIndex: () -> Unit

    val label = MutableLiveData<String>()

    private var recognizer: SpeechRecognizer? = null

    lateinit var lookImg: (ArrayList<Img>, position: Int) -> Unit

    lateinit var toPosition: (Int) -> Unit

    /**
     * The entry built by the latest createSum or saveSum; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSum: SumRsp.SumBean

    // Sends the ids of locally deleted sums to the server
    private fun deleteFromDb() {
        // Reads every queued DeleteBean and joins their ids with commas, so three rows with ids a,
        // b and c become "a,b,c". Unlike syncSums and uploadSum it does not test for an empty
        // result, because its only caller inserts a row just before calling it.
        val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
        val t = deleteSession.deleteBeanDao.queryBuilder().list()
        var deleteIds = StringBuffer()
        t.forEachIndexed { index1, deleteBean ->

            deleteIds.append(deleteBean.id)
            if (index1 < t.size - 1) {
                deleteIds.append(",")
            }
        }
        sendDeleteIds(deleteIds.toString())
    }

    /**
     * Read lazily from the JSON stored under the MMKV key "user" on first access; the !! throws at
     * that point if nothing was stored or the JSON does not parse.
     */
    val user: UserRsp by lazy { CachedUserSupplier().invoke()!! }

    private class CachedUserSupplier : () -> UserRsp? {
        override fun invoke(): UserRsp? {
            return GsonUtil.fromJson(
                    MMKV.defaultMMKV().decodeString("user"),
                    UserRsp::class.java)
        }
    }

    /**
     * The three fields are parsed from separately formatted parts of the same Date, so "M" and "d"
     * give values with no leading zero, such as 3 rather than 03.
     */
    private fun initDate() {
        val now = Date()
        calendar.year = VeDate.getStringDate(now, "yyyy").toInt()
        calendar.month = VeDate.getStringDate(now, "M").toInt()
        calendar.day = VeDate.getStringDate(now, "d").toInt()

        monthLabel.postValue("${calendar.month}月/${calendar.year}")
    }

    /**
     * Configures the cloud engine to return plain-text Mandarin results. Both silence timeouts are
     * set very long, so a pause in speech does not soon end the session.
     */
    private fun initSpeech() {
        recognizer = SpeechRecognizer.createRecognizer(fragment.context, InitListener { })
        recognizer?.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)
        recognizer?.setParameter(SpeechConstant.SUBJECT, null) //设置听写参数
        recognizer?.setParameter(
                SpeechConstant.RESULT_TYPE, "plain")
        recognizer?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        recognizer?.setParameter(SpeechConstant.LANGUAGE, "zh_cn") //设置中文
        recognizer?.setParameter(SpeechConstant.ACCENT, "mandarin") //中文
        recognizer?.setParameter(SpeechConstant.VAD_BOS, "99999999") // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer?.setParameter(SpeechConstant.VAD_EOS, "99999999") //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer?.setParameter(SpeechConstant.ASR_PTT, "1")
    }

    /**
     * Builds an entry from the current input and hands it with the mode to sendAdd, without adding
     * it to the adapter or saving it. sumPosition is provisional: with 4 rows in the adapter it
     * becomes "5", and later renumbering replaces it.
     */
    fun createSum(sendAdd: (sumBean: SumRsp.SumBean, mode:Int) -> Unit) {
        currentSum = SumRsp.SumBean()
        currentSum.id = UUID.randomUUID().toString()
        currentSum.dailyTime = dateString

        currentSum.sumPosition = "${adapter.data.size + 1}"
        currentSum.priority = priority.value!!
        currentSum.dailyHours = VeDate.getStringDate(Date(), "HH:mm")
        currentSum.updateTime = Date().time
        currentSum.createTime = Date().time
        currentSum.content = content.value
        currentSum.priority = priority.value!!
        currentSum.visits.clear()
        // In modes 2 and 3 a visit is attached here even when inputName is blank, because this
        // path skips the checks that submitSum makes.
        if (mode == 2 || mode == 3) {
            val visit = SumRsp.SumBean.VisitsBean()
            visit.type = if (mode == 2) 1 else 2
            visit.addBookId = customer?.id
            visit.addressBookName = inputName.value
            currentSum.visits.add(visit)

        }

        // The input fields are cleared only after sendAdd returns, so sendAdd still sees the
        // filled bean; currentSum keeps its own copies of the values.
        sendAdd(currentSum, mode)
        content.postValue("")
        inputName.postValue("")
        priority.postValue(0)
        icon.postValue(R.mipmap.ic_work_small_normal)
    }

    /**
     * Gathers every SumBean from all queued day records, calling check() on each first. With
     * nothing queued it moves on to pending deletes or a server pull; otherwise it uploads local
     * images before posting the sums.
     */
    fun syncSums() {
        Log.v("AAAAAAA", "DDDDDDDDDD5")

        val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
        val t = session.sumRspDao.queryBuilder().list()

        var sums = ArrayList<SumRsp.SumBean>()
        t.forEach { sumRsp ->
            sumRsp.data.forEach { sumBean ->
                sumBean.check()
            }
            sums.addAll(sumRsp.data)
        }
        // With no sums queued, pending deletes are sent first; sendDeleteIds starts the server
        // pull only after a successful delete.
        if (sums.size == 0) {
            val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
            val deleteList = deleteSession.deleteBeanDao.queryBuilder().list()
            val deleteIds = StringBuffer()
            deleteList.forEachIndexed { index, deleteBean ->
                deleteIds.append(deleteBean.id)
                if (index < deleteList.size - 1) {
                    deleteIds.append(",")
                }
            }
            if (deleteIds.toString() == "") {
                loadFromServer()
            } else {
                sendDeleteIds(deleteIds.toString())
            }
        } else {
            // These counters are captured by every upload callback and counted across all sums
            // together, so the post waits for the final image of the whole batch.
            var uploadFailed = false
            var imgCount = 0
            sums.forEach {
                // For example, two queued sums with 2 and 1 local images give imgCount 3. Only the
                // callback that raises uploadedCount to 3 can post, and it posts only if none of
                // the three failed.
                imgCount += it.localImgs.size
            }
            Logger.d("需要上传的图片${imgCount}张")
            var uploadedCount = 0
            if (imgCount != 0) {
                sums.forEach { sum ->
                    if (sum.localImgs.isNotEmpty()) {
                        sum.localImgs.forEach { localImg ->
                            UploadManager(QiniuConfig.configuration()).put(localImg, "${SimpleDateFormat("yyyMMddHHmmss").format(Date())}${localImg.substring(localImg.lastIndexOf("/") + 1)}", user.qnToken, UpCompletionHandler { key, info, _ ->
                                uploadedCount++
                                if (info.isOK) {
                                    // The returned key is added to the remote imgs list that is
                                    // serialized below; localImgs is left unchanged here.
                                    sum.imgs.add(key)
                                } else {
                                    uploadFailed = true
                                }
                                // upload the sums once every image has finished without error
                                if (uploadedCount == imgCount && !uploadFailed) {
                                    // replace changes every occurrence of the text addressBookName
                                    // in the serialized JSON into visitName before the body is
                                    // posted.
                                    uploadSum(GsonUtil.toJson(sums).replace("addressBookName", "visitName"))
                                }
                            }, UploadOptions(null, null, false, UpProgressHandler { _, _ -> }, null))
                        }
                    }
                }
            } else {
                Logger.d("走这里1")
                Log.v("AAAAAAA", "DDDDDDDDDD7")
                // Without images the sums are posted at once, with the same field rename as the
                // image path.
                val uploadStr = GsonUtil.toJson(sums)
                uploadSum(uploadStr.replace("addressBookName", "visitName"))
            }
        }


    }

    /**
     * Also sets listening to false. Priority 3, 2 and 1 map to their own icons, and any other
     * value, 0 included, falls back to the small default icon.
     */
    fun updatePriority(p: Int) {
        listening.postValue(false)
        priority.postValue(p)
        val icon = when (p) {
            3 -> {
                R.mipmap.ic_work_max_normal
            }
            2 -> {
                R.mipmap.ic_work_ml_normal
            }
            1 -> {
                R.mipmap.ic_work_min_normal
            }
            else -> {
                R.mipmap.ic_work_small_normal
            }
        }
        this.icon.postValue(icon)
    }

    lateinit var showDeDialog: () -> Unit

    /**
     * Asks the server only for changes since the timestamp stored under "sumtime"; decodeLong
     * returns 0 when nothing is stored, so the first call asks from 0. The JSON is read along data
     * → dailyPage → dataList and merged into "newsummary.db" by day.
     */
    fun loadFromServer() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getSumList(MMKV.defaultMMKV().decodeLong("sumtime").toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> {
            Logger.d(it)
            loadingState.postValue(LoadingState.IDLE)

            if (JSONUtils.getInt(it, "status") == 200) {
                val data = JSONUtils.getString(it, "data")
                val dailyPage = JSONUtils.getString(data, "dailyPage")
                val jsonList = JSONUtils.getString(dailyPage, "dataList")
                val sumDatas = GsonUtil.fromJsonList(jsonList, SumRsp.SumBean::class.java)
                try {
                    if (sumDatas.size != 0) {
                        val session = DBUtils.getSession(Utils.getContext(), "newsummary.db")
                        val summaries = session.sumRspDao
                        var maxTimeStamp = 0L
                        sumDatas.forEach {
                            // Each incoming item is matched to the stored day record whose
                            // dateString equals the item's dailyTime.
                            val sumRspInDb = summaries?.queryBuilder()?.where(SumRspDao.Properties.DateString.eq(it.dailyTime))?.unique()
                            // The stored "sumtime" becomes the largest updateTime in this batch.
                            // For example, updateTimes 50, 90 and 70 store 90, and the next pull
                            // asks from 90.
                            if (it.updateTime > maxTimeStamp) {
                                maxTimeStamp = it.updateTime
                                MMKV.defaultMMKV().encode("sumtime", maxTimeStamp)
                            }
                            // With no record for that day yet, a new one holding just this item is
                            // created and stored.
                            if (sumRspInDb == null) {
                                val sumRsp = SumRsp()
                                sumRsp.data = ArrayList()
                                sumRsp.dateString = it.dailyTime
                                sumRsp.bdid = Math.abs(Random().nextLong())
                                sumRsp.data.add(it)
                                summaries?.insertOrReplace(sumRsp)
                            } else {
                                // An item whose id is already stored replaces the old copy in
                                // place; any other item is appended to the day's list.
                                var indexInDb = -1
                                sumRspInDb.data.forEachIndexed { index, sumBean ->
                                    if (it.id == sumBean.id) {
                                        indexInDb = index
                                    }
                                }
                                if (indexInDb == -1) {
                                    sumRspInDb.data.add(it)
                                } else {
                                    sumRspInDb.data[indexInDb] = it
                                }
                                summaries?.insertOrReplace(sumRspInDb)
                            }
                        }
                    }
                    // Runs after the merge even when the batch was empty, so the list is redrawn
                    // from the local database after every successful reply.
                    loadSumsFromDb()

                } catch (e: Exception) {
                    // A failure while merging is reported together with the user id, shown as a
                    // toast, and followed by an app restart.
                    val i = ErrorTDO(
                            content = e.localizedMessage,
                            userId = user.id)
                    ErrorReporter.report(GsonUtil.toJson(i))
                    ToastUtils.show(Utils.getContext(), "本地日志信息错误，即将重启APP")
                    Logger.d(e.localizedMessage)
                    CacheManager.restartApp()
                }

            } else {
                // When the status is not 200 the local data is still shown. Status 105 also calls
                // reLogin from the base class.
                loadSumsFromDb()
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer<Throwable> {
            // On a network error the spinner is cleared and the local copy is shown instead.
            loadingState.postValue(LoadingState.IDLE)
            loadSumsFromDb()
        })
    }

    /**
     * Loads the record for dateString on the io thread and publishes its entries to the adapter on
     * the main thread. If no record exists, an empty one is created in memory only; it reaches the
     * database when the first entry is saved through dao.
     */
    fun loadSumsFromDb() {

        try {
            sumRsp = null
            val session = DBUtils.getSession(Utils.getContext(), "newsummary.db")
            Observable.just(session.sumRspDao).subscribeOn(Schedulers.io()).flatMap { sumRspDao ->
                dao = sumRspDao
                val list = ArrayList<SumRsp.SumBean>()
                try {
                    // unique() expects at most one stored record per date string.
                    sumRsp = dao?.queryBuilder()?.where(SumRspDao.Properties.DateString.eq(dateString))?.unique()
                    if (sumRsp == null) {
                        Logger.d("暂无当日总结")
                        sumRsp = SumRsp()
                        sumRsp!!.data = ArrayList()
                        sumRsp!!.dateString = dateString
                        sumRsp!!.bdid = Math.abs(Random().nextLong())
                    }
                    // Sorted newest first, then numbered. For example, createTimes 100, 300 and
                    // 200 become the order 300, 200, 100, with positionInDay 0 to 2 and
                    // sumPosition "1" to "3".
                    sumRsp?.data?.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
                    sumRsp?.data?.forEachIndexed { index, sumBean ->
                        sumBean.positionInDay = index
                        sumBean.sumPosition = "${index + 1}"
                        sumBean.showTags = ArrayList()
                        sumBean.visits.forEach {
                            // showTags lists the visits first, then the plain tags. toInt drops
                            // any fraction of giftPrice.
                            sumBean.showTags.add(SumRsp.SumBean.TagsBean(it.addressBookName, it.id, it.giftName, it.giftPrice.toInt(), it.type))
                        }
                        sumBean.showTags.addAll(sumBean.tags)
                        sumBean.showImgs = ArrayList()
                        // showImgs puts uploaded image keys before local paths, which is the order
                        // clickImg uses to build the viewer list.
                        sumBean.showImgs.addAll(sumBean.imgs)
                        sumBean.showImgs.addAll(sumBean.localImgs)
                    }
                    sumRsp?.data?.let { list.addAll(it) }
                    Logger.d(GsonUtil.toJson(list))
                } catch (e: Exception) {
                    val i = ErrorTDO(
                            content = e.localizedMessage,
                            userId = user.id)
                    ErrorReporter.report(GsonUtil.toJson(i))
                    ToastUtils.show(Utils.getContext(), "本地日志信息错误，即将重启APP")
                    Logger.d(e.localizedMessage)
                    CacheManager.restartApp()
                }
                // If the try block above fails, the empty list is still emitted after the restart
                // has been requested.
                Observable.just(list)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                adapter.setNewData(it)
            }

        } catch (e: Exception) {
            // Catches failures while setting up the session or the Rx chain; errors thrown inside
            // flatMap are handled by the inner catch instead.
            val i = ErrorTDO(
                    content = e.localizedMessage,
                    userId = user.id)
            ErrorReporter.report(GsonUtil.toJson(i))
            ToastUtils.show(Utils.getContext(), "本地日志信息错误，即将重启APP")
            Logger.d(e.localizedMessage)
            CacheManager.restartApp()
        }

    }

    /**
     * On status 200 the whole delete queue is cleared and a server pull follows. On any other
     * status or on an error the queue is kept, so the ids are sent again on a later sync.
     */
    private fun sendDeleteIds(deleteIds: String) {
        repo.deleteSums(deleteIds).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> {
            Logger.d(it)
            if (JSONUtils.getInt(it, "status") == 200) {
                val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                deleteSession.deleteBeanDao.deleteAll()
                loadFromServer()
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer<Throwable> {
            Logger.d("删除报错")
            Logger.d(it.toString())
        })
    }

    /**
     * On status 200 the whole update queue is cleared, then queued deletes are sent or, if none
     * exist, a server pull starts. On any other status the queue is kept and MainActivity is told
     * to update its notice.
     */
    fun uploadSum(sums: String) {
        Log.v("AAAAAAA", "DDDDDDDDDD8")
        Logger.d(sums)
        repo.updateSums(user.id, sums).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> {
            Logger.d(it)
            Log.v("update111AAA", it)
            if (JSONUtils.getInt(it, "status") == 200) {
                // deleteAll clears every queued day record, including any queued after this
                // request was sent.
                val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
                session.sumRspDao.deleteAll()
                val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                val t = deleteSession.deleteBeanDao.queryBuilder().list()
                var deleteIds = StringBuffer()
                t.forEachIndexed { index1, deleteBean ->
                    deleteIds.append(deleteBean.id)
                    if (index1 < t.size - 1) {
                        deleteIds.append(",")
                    }
                }
                if (deleteIds.toString() == "") {
                    loadFromServer()
                } else {
                    sendDeleteIds(deleteIds.toString())
                }

            } else {
                MainActivity.instance?.updateNotice()
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer<Throwable> {
            // After a network error the queue is kept, but the server pull still runs so the list
            // refreshes.
            Log.v("update111BBB", it.localizedMessage)
            MainActivity.instance?.updateNotice()
            loadFromServer()
        })
    }

    /**
     * Follows the same image-then-post sequence as syncSums, but calls adapter.refreshText first,
     * and with nothing queued it pulls from the server directly without sending pending deletes.
     */
    fun uploadImages() {
        adapter.refreshText()
        val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
        val t = session.sumRspDao.queryBuilder().list()

        var sums = ArrayList<SumRsp.SumBean>()
        t.forEach { sumRsp ->
            sumRsp.data.forEach { sumBean ->
                sumBean.check()
            }
            sums.addAll(sumRsp.data)
        }
        if (sums.size != 0) {
            var uploadFailed = false
            var imgCount = 0
            sums.forEach {
                imgCount += it.localImgs.size
            }
            Logger.d("需要上传的图片${imgCount}张")
            var uploadedCount = 0
            if (imgCount != 0) {
                sums.forEach { sum ->
                    if (sum.localImgs.isNotEmpty()) {
                        sum.localImgs.forEach { localImg ->
                            UploadManager(QiniuConfig.configuration()).put(localImg, "${SimpleDateFormat("yyyMMddHHmmss").format(Date())}${localImg.substring(localImg.lastIndexOf("/") + 1)}", user.qnToken, UpCompletionHandler { key, info, _ ->
                                uploadedCount++
                                if (info.isOK) {
                                    sum.imgs.add(key)
                                } else {
                                    uploadFailed = true
                                }
                                // upload the sums once every image has finished without error
                                if (uploadedCount == imgCount && !uploadFailed) {
                                    uploadSum(GsonUtil.toJson(sums).replace("addressBookName", "visitName"))
                                }
                            }, UploadOptions(null, null, false, UpProgressHandler { _, _ -> }, null))
                        }
                    }
                }
            } else {
                Logger.d("走这里2")
                val uploadStr = GsonUtil.toJson(sums)
                uploadSum(uploadStr.replace("addressBookName", "visitName"))
            }
        } else {
            loadFromServer()
        }
    }

    /**
     * Runs once when the owner is created. It sets the LiveData start values and today's
     * dateString, then installs the adapter's click, image and long-press handlers, which read the
     * adapter at the time of the event.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        label.postValue("更多")
        initSpeech()
        // listening and priority are set synchronously, because toggleListening and the save paths
        // read their values with !! and need them before any post is delivered.
        listening.value = false
        editing.postValue(false)
        content.value = ""
        inputName.value = ""
        dateString = VeDate.getStringDate(Date(), "yyyy-MM-dd")
        icon.postValue(R.mipmap.ic_work_small_normal)
        priority.value = 0
        initDate()
        // The empty view is inflated with no parent, so its root layout params are not applied
        // from a container.
        adapter.setEmptyView(LayoutInflater.from(Utils.getContext()).inflate(R.layout.empty_sum, null, false))
        adapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // The row is cast to SumRsp.SumBean; selectedPosition is stored first so a later
            // updateSum writes back to this row.
            goDetails(this@SumInDayViewModel.adapter.data[position] as SumRsp.SumBean)
        }

        // Builds the image-viewer list from the row's showImgs, tagging each Img with the row's
        // dailyTime, and opens it at the tapped image index.
        adapter.clickImg = { position, img ->
            val list = ArrayList<Img>()
            val urls = (adapter.data[position] as SumRsp.SumBean).showImgs
            urls.forEach {
                list.add(Img(imgUrl = it, dayStr = (adapter.data[position] as SumRsp.SumBean).dailyTime))
            }
            lookImg.invoke(list, img)
        }
        // Scrolls to the pressed row first, then waits 300 ms before anchoring the popup to the
        // row view.
        adapter.longClick = { position, view ->
            toPosition.invoke(position)
            Handler().postDelayed({
                val popContentView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.pop_delete, null, false)

                var popup = PopupWindow(popContentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // The popup takes the row's width, and the negative y offset of the row height
                // plus popDeleteMargin lifts it from below the row to above it.
                popup.width = view.width

                popup.isFocusable = true

                popup.isOutsideTouchable = true

                popup.update()
                // The row is tinted while the popup is open, and dismissing the popup, by any
                // means, restores the white background.
                popup.setOnDismissListener {
                    view.backgroundColor = Color.parseColor("#ffffff")
                    view.requestLayout()
                }
                popup.showAsDropDown(view, 0, -(view.height + Utils.getContext().resources.getDimensionPixelSize(R.dimen.popDeleteMargin)))
                view.backgroundColor = Color.parseColor("#fafdff")
                view.requestLayout()

                // Tapping delete closes the popup and asks for confirmation; only the second
                // callback, the confirm button, deletes.
                popContentView.find<TextView>(R.id.delete).click {
                    popup.dismiss()
                    showDialog(ConfirmDialog.newInstance("是否删除该条总结？", "取消", "确定").setCallbacks({

                    }, {
                        // The bean is read again by position when the user confirms, so position
                        // must still match the adapter at that moment.
                        val sumBean = adapter.data[position] as SumRsp.SumBean

                        // The row is removed from the in-memory record by equality, the remaining
                        // rows are renumbered from "1", and the record is persisted before the
                        // adapter row is removed.
                        sumRsp?.data?.remove(sumBean)
                        sumRsp?.data?.forEachIndexed { index, sumBean ->
                            sumBean.sumPosition = "${index + 1}"
                        }
                        dao?.insertOrReplace(sumRsp)

                        adapter.remove(position)

                        // remember the deleted sum so its id can be sent to the server
                        val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                        // The queue row gets a random Long key and the entry's id; deleteFromDb
                        // then sends every queued id at once.
                        deleteSession.deleteBeanDao.insertOrReplace(DeleteBean(Random().nextLong(), sumBean.id))
                        deleteFromDb()
                    }), "delete")
                }
            }, 300)
        }
    }

    /**
     * Seeds the buffer with the current content, so recognized text is appended to what was
     * already typed. Each onResult appends its text, posts the combined content and calls
     * refreshIndex.
     */
    fun startListening() {
        listening.postValue(false)
        var sb = StringBuffer()
        sb.append(content.value.toString())
        recognizer?.startListening(object : RecognizerListener {
            override fun onBeginOfSpeech() {
                Logger.d("开始说话")
            }

            override fun onEndOfSpeech() {
                Logger.d("结束说话")
                // When the engine reports the end of speech, the fragment is notified first and
                // then the recognizer is stopped.
                iatEnd.invoke()
                stopListening()
            }

            override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
            }

            override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
            }

            override fun onError(p0: SpeechError?) {
                // Errors are only logged; content keeps whatever was recognized before the error.
                Logger.d(p0?.getPlainDescription(true).toString())
            }

            override fun onResult(p0: RecognizerResult?, p1: Boolean) {
                Logger.d("onResult")
                Logger.d(p0?.resultString.toString())
                sb.append(p0?.resultString.toString())
                content.postValue(sb.toString())
                refreshIndex.invoke()
            }
        })


    }

    fun toggleListening() {
        // The !! throws if listening has never been set; onCreate sets it to false.
        listening.postValue(!listening.value!!)
    }

    fun stopListening() {
        recognizer?.stopListening()
    }

    /**
     * Content is compared with "" without trimming, while the name in modes 2 and 3 is trimmed, so
     * a name of only spaces is rejected. Mode 1 saves as soon as content is non-empty.
     */
    fun submitSum() {
        if (content.value.toString() == "") {
            showDialog.invoke(PromptDialog.newInstance("总结内容不能为空", "确定"), "err")
        } else {
            if (mode == 2) {
                if (inputName.value.toString().trim() != "") {
                    saveSum()
                } else {
                    showDialog.invoke(PromptDialog.newInstance("请输入拜访人名称", "确定"), "err")
                }

            } else if (mode == 3) {
                if (inputName.value.toString().trim() != "") {
                    saveSum()
                } else {
                    showDialog.invoke(PromptDialog.newInstance("请输入增员人名称", "确定"), "err")
                }
            } else {
                saveSum()
            }
        }
    }

    /**
     * Runs the same checks as submitSum but returns early on a missing name. Only after they pass
     * is hide invoked, followed by the save and resetState.
     */
    fun submitAndHide(hide: () -> Unit) {
        if (content.value.toString() == "") {
            showDialog.invoke(PromptDialog.newInstance("总结内容不能为空", "确定"), "err")
        } else {
            if (mode == 2 && inputName.value.toString().trim() == "") {
                showDialog.invoke(PromptDialog.newInstance("请输入拜访人名称", "确定"), "err")
                return
            }
            if (mode == 3 && inputName.value.toString().trim() == "") {
                showDialog.invoke(PromptDialog.newInstance("请输入增员人名称", "确定"), "err")
                return
            }
            hide.invoke()
            saveSum()
            resetState()
        }
    }

    /**
     * Saves 500 ms later, reading content at that moment rather than when this is called.
     */
    fun saveSumDelayed() {
        Handler().postDelayed({
            Logger.d(content.value.toString())
            saveSum()
        }, 500)
    }

    /**
     * Modes 2 and 3 switch the input into editing with a name hint and the same label. Any value
     * other than 1, 2 or 3 is stored but changes no view.
     */
    fun updateMode(mode : Int){
        this.mode = mode
        when (mode) {
            1 -> {
                btnIcon.postValue(R.mipmap.ic_back_top)
                editing.postValue(false)
                label.postValue("更多")

            }
            2 -> {
                btnIcon.postValue(R.mipmap.ic_cross_white)

                editing.postValue(true)
                hint.postValue("输入拜访人")
                label.postValue("礼物")

            }
            3 -> {
                btnIcon.postValue(R.mipmap.ic_up_white)
                editing.postValue(true)
                hint.postValue("输入增员人")
                label.postValue("礼物")

            }
        }
    }

    /**
     * Re-posts the editing flag and button icon for the current mode without touching hint or
     * label, then shows the input.
     */
    fun refreshModeViews() {
        when (mode) {
            1 -> {
                editing.postValue(false)
                btnIcon.postValue(R.mipmap.ic_back_top)
            }
            2 -> {
                editing.postValue(true)
                btnIcon.postValue(R.mipmap.ic_cross_white)
            }
            3 -> {
                editing.postValue(true)
                btnIcon.postValue(R.mipmap.ic_up_white)
            }
        }
        showInput.postValue(true)
    }

    fun openEditor() {
        refreshModeViews()
    }

    /**
     * Clears the loading, input and listening flags.
     */
    fun resetState() {
        this.loading.postValue(false)
        this.showInput.postValue(false)
        this.listening.postValue(false)
    }

    fun setLoading(isLoading: Boolean) {
        this@SumInDayViewModel.loading.postValue(isLoading)
    }

    fun setCustomer(customer: Customer3) {
        this.customer = customer
        // The name shown in the input comes from the customer. Typing over it later leaves
        // this.customer, and so the visit's addBookId, unchanged.
        inputName.postValue(customer.name.toString())
    }

    fun setDate(date: Date) {
        // Changes only the month label; dateString and the list stay as they are.
        monthLabel.postValue(VeDate.getStringDate(date, "M") + "月/" + VeDate.getStringDate(date, "yyyy"))
    }

    /**
     * Switching the day reloads the list from the local database without contacting the server.
     */
    fun changeDate(date: Date) {
        this.dateString = VeDate.getStringDate(date, "yyyy-MM-dd")
        loadSumsFromDb()
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * The picker callback passes the chosen "yyyy-MM-dd" string to select, then stores it as
     * dateString and rebuilds the month label. It does not call loadSumsFromDb itself.
     */
    fun pickDate(select: (String) -> Unit) {
        var timePickerDialog = TimePickerDialog2.newInstance().setCallback {
            Logger.d(it)
            select(it)
            dateString = it
            monthLabel.postValue(VeDate.getStringDate(VeDate.parse(dateString, "yyyy-MM-dd"), "M")
                    + "月/"
                    + VeDate.getStringDate(VeDate.parse(dateString, "yyyy-MM-dd"), "yyyy"))
        }

        // The current date is handed to the picker 500 ms after showDialog is called, so the
        // picker receives it after it has been shown.
        Handler().postDelayed({
            timePickerDialog.setDate(dateString)
        }, 500)
        showDialog(timePickerDialog, "time2")
    }

    /**
     * Passes the month's dailyList to setDays on status 200; the cast throws if the parsed list is
     * not an ArrayList. Network errors are only logged.
     */
    fun loadMonthWrite(month: String, setDays: (ArrayList<DayWriteBean>) -> Unit) {
        repo.getMonthWrite(month).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> {
            Logger.d(it)
            if (JSONUtils.getInt(it, "status") == 200) {
                val monthWrite = GsonUtil.fromJson(JSONUtils.getString(it, "data"), MonthWrite::class.java)
                setDays(monthWrite.dailyList as ArrayList<DayWriteBean>)
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer<Throwable> {
            Logger.d(it.toString())
        })
    }

    /**
     * Opens the plan dialog for the current day string.
     */
    fun openPlanDialog(){
        showDialog(
                PlanInSumDialog.newInstance(dateString), "plan"
        )
    }

    /**
     * Adds an externally built entry at the top of the list and saves the day to both databases,
     * then starts a sync. showTags is built after the adapter insert, which works because the
     * adapter holds the same object; showImgs is not rebuilt here.
     */
    fun addSum(sumBean: SumRsp.SumBean) {
        Log.v("AAAAAAA", "DDDDDDDDDD3")
        Logger.d(GsonUtil.toJson(sumBean))
        try {
            adapter.addData(0, sumBean)
            adapter.data.forEachIndexed { index, bean ->
                bean.sumPosition = "${index + 1}"
            }
            adapter.notifyDataSetChanged()

            sumBean.showTags = ArrayList<SumRsp.SumBean.TagsBean>()
            sumBean.visits.forEach {
                sumBean.showTags.add(SumRsp.SumBean.TagsBean(it.addressBookName, it.id, it.giftName, it.giftPrice.toInt(), it.type))
            }
            sumBean.showTags.addAll(sumBean.tags)
            Logger.d(GsonUtil.toJson(sumBean))

            // The in-memory record is re-sorted newest first and renumbered. With the new entry
            // having the latest createTime, it lands at index 0 as it does in the adapter.
            sumRsp?.data?.add(sumBean)
            sumRsp?.data?.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
            sumRsp?.data?.forEachIndexed { index, bean ->
                bean.sumPosition = "${index + 1}"
            }
            dao?.insertOrReplace(sumRsp)

            val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
            // The whole day record, not just the new entry, is queued for upload, and syncSums
            // then sends every queued record.
            session.sumRspDao.insertOrReplace(sumRsp)
            Log.v("AAAAAAA", "DDDDDDDDDD4")
            syncSums()
            content.postValue("")
            inputName.postValue("")
            priority.postValue(0)
            icon.postValue(R.mipmap.ic_work_small_normal)
            toTop.invoke()
            // Every step above runs inside the try, so a failure in the database or the sync start
            // is reported and the app is restarted.
            customer = Customer3()
        } catch (e: Exception) {
            val i = ErrorTDO(
                    content = e.localizedMessage,
                    userId = user.id)
            ErrorReporter.report(GsonUtil.toJson(i))
            Logger.d(e.localizedMessage)
            ToastUtils.show(Utils.getContext(), "本地日志信息错误，即将重启APP")
            CacheManager.restartApp()
        }
    }

    /**
     * Rebuilds showTags for the edited entry and puts it at selectedPosition. The in-memory record
     * is then rebuilt from the adapter's rows, re-sorted by createTime, renumbered, and saved to
     * both databases before a sync.
     */
    fun updateSum(sumBean: SumRsp.SumBean) {
        sumBean.showTags = ArrayList<SumRsp.SumBean.TagsBean>()
        sumBean.visits.forEach {
            sumBean.showTags.add(SumRsp.SumBean.TagsBean(it.addressBookName, it.id, it.giftName, it.giftPrice.toInt(), it.type))
        }
        sumBean.showTags.addAll(sumBean.tags)
        adapter.data[selectedPosition] = sumBean
        adapter.notifyDataSetChanged()

        // sumRsp.data is refilled from the adapter instead of patched, so any entry the adapter
        // lacks is dropped from the record.
        sumRsp?.data?.clear()
        sumRsp?.data?.addAll(adapter.data)
        sumRsp?.data?.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
        sumRsp?.data?.forEachIndexed { index, bean ->
            bean.sumPosition = "${index + 1}"
        }
        dao?.insertOrReplace(sumRsp)

        val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
        session.sumRspDao.insertOrReplace(sumRsp)
        syncSums()
        customer = Customer3()
    }

    /**
     * Builds a new entry from the inputs and adds it straight to the list. It attaches a visit
     * only in modes 2 and 3 when the trimmed name is non-blank, then saves, queues the day, and
     * syncs.
     */
    fun saveSum() {
        try {

            currentSum = SumRsp.SumBean()
            currentSum.id = UUID.randomUUID().toString()
            currentSum.dailyTime = dateString
            currentSum.dailyHours = VeDate.getStringDate(Date(), "HH:mm")
            currentSum.sumPosition = "${adapter.data.size + 1}"
            currentSum.updateTime = Date().time
            currentSum.createTime = Date().time

            currentSum.content = content.value
            // The !! throws if priority has never been set; onCreate sets it to 0, and the catch
            // below only reports the error.
            currentSum.priority = priority.value!!

            when(mode){
                2->{
                    val s = inputName.value.toString()
                    if (s.trim() != "") {
                        val visit = SumRsp.SumBean.VisitsBean()
                        visit.type = 1
                        visit.addBookId = customer?.id
                        visit.addressBookName = inputName.value
                        currentSum.visits.add(visit)

                        currentSum.showTags = ArrayList<SumRsp.SumBean.TagsBean>()
                        currentSum.visits.forEach {
                            currentSum.showTags.add(SumRsp.SumBean.TagsBean(it.addressBookName, it.id,it.giftName,it.giftPrice.toInt(),it.type))
                        }
                        currentSum.showTags.addAll(currentSum.tags)
                    }
                }
                3->{
                    val s = inputName.value.toString()
                    if (s.trim() != "") {
                        val visit = SumRsp.SumBean.VisitsBean()
                        visit.type = 2
                        visit.addBookId = customer?.id
                        visit.addressBookName = inputName.value
                        currentSum.visits.add(visit)

                        currentSum.showTags = ArrayList<SumRsp.SumBean.TagsBean>()
                        currentSum.visits.forEach {
                            currentSum.showTags.add(SumRsp.SumBean.TagsBean(it.addressBookName, it.id,it.giftName,it.giftPrice.toInt(),it.type))
                        }
                        currentSum.showTags.addAll(currentSum.tags)
                    }
                }
            }

            // The new entry goes to index 0 because it has the latest createTime, which matches
            // the newest-first order given to sumRsp.data below.
            adapter.addData(0,currentSum)
            adapter.data.forEachIndexed { index, sumBean ->
                sumBean.sumPosition = "${index + 1}"
            }
            adapter.notifyDataSetChanged()

            Logger.d(GsonUtil.toJson(currentSum))

            sumRsp?.data?.add(currentSum)
            sumRsp?.data?.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
            sumRsp?.data?.forEachIndexed { index, sumBean ->
                sumBean.sumPosition = "${index + 1}"
            }
            dao?.insertOrReplace(sumRsp)



            val session = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
            // The whole day record is queued in the update database, so syncSums uploads every
            // entry of that day, not just the new one.
            session.sumRspDao.insertOrReplace(sumRsp)

            syncSums()
            content.postValue("")
            inputName.postValue("")
            priority.postValue(0)
            icon.postValue(R.mipmap.ic_work_small_normal)
            toTop.invoke()
            customer = Customer3()

        } catch (e: Exception) {
            // Unlike addSum, a failure here is only reported: there is no toast or restart, and
            // the inputs are left uncleared.
            val i = ErrorTDO(
                    content = e.localizedMessage,
                    userId = user.id)
            ErrorReporter.report(GsonUtil.toJson(i))
        }
    }
}
