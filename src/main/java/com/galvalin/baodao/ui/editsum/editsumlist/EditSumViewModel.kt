/*
 * Drives the screen for editing one day's list of summaries. It loads the day's record from a
 * local database, or from a draft kept in MMKV, and hands it to EditSumAdapter with an add-button
 * row at the end. lastPosition tracks the one row open for editing, and tag chips, voice input,
 * image picking and compression all change that row and then refresh it. The activity must assign
 * the lateinit callbacks before onCreate when addMode is 2 or 3, and before any adapter callback
 * fires. saveEditingSum keeps a draft, saveSum writes the databases and records deletions, and
 * stopEditing decides whether leaving throws edits away.
 */
package com.galvalin.baodao.ui.editsum.editsumlist

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.MonthWrite
import com.galvalin.baodao.ui.editsum.TagsAdapter
import com.galvalin.baodao.ui.editsum.instans.AddSumBtnBean
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.util.Date
import java.util.Random
import java.util.UUID

/**
 * dateStr is a yyyy-MM-dd key that selects the day's record. An addMode of 2 or 3 makes
 * loadSumData append a new row tagged with visit type 1 or 2.
 */
class EditSumViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: EditSumListRepository,
    private var dateStr: String,
    private var addMode: Int,
    activity: EditSumActivity
) :
    BaseViewModel() {

    var activity: EditSumActivity = activity
        private set

    /**
     * Registering as an observer is what makes onCreate below run when the owner is created.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * The activity assigns these hooks. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addVisitTag2: (Int) -> Unit
    lateinit var addVisitTag3: (Int, SumRsp.SumBean.TagsBean) -> Unit
    lateinit var lookImg: (ArrayList<Img>, Int) -> Unit
    lateinit var setVolume: (Int) -> Unit
    lateinit var isDelete: () -> Unit
    lateinit var showKeyboard: () -> Unit
    lateinit var hideKeyboard: () -> Unit
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var mIatEnd: () -> Unit
    lateinit var editIndetails: (SumRsp.SumBean) -> Unit
    lateinit var checkPic: (ISNav, Any) -> Unit
    lateinit var addVisitTag: (Int) -> Unit

    /**
     * Set by loadSumData to the DAO of "newsummary.db"; saveSum writes the finished record back
     * through it.
     */
    var sumDao: SumRspDao? = null
        private set
    /**
     * The day's record. Its data list is what gets filtered, sorted and stored on save.
     */
    var sumRsp: SumRsp? = null
        private set
    var keyboardShown = false
    private var speechRecognizer: SpeechRecognizer? = null

    val loadingState = MutableLiveData<LoadingState>()
    val titleDate = MutableLiveData<String>()
    val monthTitle = MutableLiveData<String>()
    val keyboardVisible = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val hintVisible = MutableLiveData<Boolean>()
    val buttonVisible = MutableLiveData<Boolean>()
    val inputFocused = MutableLiveData<Boolean>()
    val titleIcon = MutableLiveData<Int>()
    val tagName = MutableLiveData<String>()
    /**
     * Rows are SumRsp.SumBean items followed by one AddSumBtnBean. New rows are therefore inserted
     * at size - 1 so the button stays last.
     */
    val mAdapter = EditSumAdapter()

    // drawable resource id
    val placeholderRes = R.drawable.loading_edit_plan

    val imageSelector: ISNav by lazy {
        ISNav.getInstance()
    }

    /**
     * JSON of the day's entries taken in loadSumData before any draft is applied. saveEditingSum
     * and stopEditing compare fresh JSON against it to detect edits.
     */
    var originalData = ""
        private set

    /**
     * Four columns per row in the grid.
     */
    val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(activity, 4)
    }

    val tagsAdapter: TagsAdapter by lazy {
        TagsAdapter()
    }

    /**
     * Parsed from the MMKV "user" entry on first access. The first access is loadTags during
     * onCreate.
     */
    val user: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    /**
     * -1 means no row is open. Otherwise it is the adapter index of the row shown in edit form
     * (itemViewType 1). Methods that cast getData()[lastPosition] assume it is at least 0.
     */
    var lastPosition = -1

    val cameraConfig: ISCameraConfig by lazy {
        ISCameraConfig.Builder().build()
    }

    /**
     * Multi-select gallery config. showPicPicker sets maxNum on each call from the images the open
     * row already has.
     */
    val galleryBuilder: ISListConfig.Builder by lazy {
        ISListConfig.Builder().multiSelect(true)
    }

    /**
     * Rows removed in this session. saveSum deletes them from "newsummary.db" and logs their ids
     * in "deletenewsummary.db".
     */
    var deletedSums = ArrayList<SumRsp.SumBean>()
        private set

    /**
     * A yyyy-MM-dd day chosen in the calendar or time picker. reloadDate switches the screen to
     * it.
     */
    var selectedDate: String = ""

    /**
     * True while a draft should be kept. saveSum and stopEditing clear it, so that saveEditingSum
     * then writes the "no" marker instead of a draft.
     */
    var needSave = true

    /**
     * The order matters: the image loader is set up before any picker opens, the data is loaded
     * before the adapter callbacks are wired, and loadSumData may already call addVisitTag2 and
     * showKeyboard when addMode is 2 or 3.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        imageSelector.init(SelectorImageLoader.getInstance())
        titleIcon.postValue(R.drawable.ic_title_arrow_down)
        // Reformats the yyyy-MM-dd key into a month-and-day title without leading zeros.
        titleDate.postValue(VeDate.getStringDate(VeDate.parse(dateStr, "yyyy-MM-dd"), "M月d日"))
        loadSumData()
        loadTags()
        initSpeech()
        mAdapter.editTag = { tag, position ->
            onItemSelected(position)
            addVisitTag3.invoke(tag.type, tag)
        }
        mAdapter.clickImg = { imgs, position ->
            lookImg.invoke(imgs, position)
        }
        // cancelEdit runs first so lastPosition is -1 before rows shift. On confirm, the bean is
        // put into deletedSums before adapter removal, which lets saveSum purge it from the
        // database later.
        mAdapter.delete = { position ->
            cancelEdit {
                showDialog.invoke(
                    ConfirmDialog.newInstance("是否删除该条总结？", "取消", "确定")
                        .setCallbacks({
                        }, {
                            deletedSums.add(mAdapter.getData()[position] as SumRsp.SumBean)
                            mAdapter.remove(position)
                            isDelete.invoke()
                        }), "delete"
                )
            }
        }
        // Collapses any open row, then builds a row with a random UUID, the record's date and the
        // current HH:mm. For example, with 3 rows plus the button, size is 4, so sumPosition
        // becomes "4" and the row is inserted at index 3. Size then becomes 5, and lastPosition =
        // 5 - 2 = 3 points at the new row.
        mAdapter.add = {
            if (lastPosition != -1) {
                (mAdapter.getData()[lastPosition] as SumRsp.SumBean).itemViewType = 2
                mAdapter.notifyItemChanged(lastPosition)
            }
            val sumBean = SumRsp.SumBean()
            sumBean.id = UUID.randomUUID().toString()
            sumBean.dailyTime = sumRsp?.dateString
            sumBean.dailyHours = VeDate.getStringDate(Date(), "HH:mm")
            sumBean.sumPosition = mAdapter.getData().size.toString()
            mAdapter.addData(mAdapter.getData().size - 1, sumBean)
            lastPosition = mAdapter.getData().size - 2
            showKeyboard.invoke()
            keyboardShown = true
            keyboardVisible.postValue(true)
        }
        // Tapping a different row opens it (type 1) and collapses the previous one (type 2). The
        // keyboard is raised only when no row was open before and keyboardShown is false. Tapping
        // the already open row does nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            Logger.d(position.toString())
            Logger.d(lastPosition.toString())
            if (position != lastPosition) {
                (mAdapter.getData()[position] as SumRsp.SumBean).itemViewType = 1
                if (lastPosition != -1) {
                    (mAdapter.getData()[lastPosition] as SumRsp.SumBean).itemViewType = 2
                    mAdapter.notifyItemChanged(position)
                    mAdapter.notifyItemChanged(lastPosition)
                    lastPosition = position
                } else {
                    mAdapter.notifyItemChanged(position)
                    lastPosition = position
                    if (!keyboardShown) {
                        showKeyboard.invoke()
                        keyboardShown = true
                        keyboardVisible.postValue(true)
                    }
                }
            }
        }
        // Marks the row as current before handing it to the details screen. replaceSum later
        // writes the edited bean back at the same lastPosition.
        mAdapter.details = { position ->
            lastPosition = position
            editIndetails.invoke(mAdapter.getData()[lastPosition] as SumRsp.SumBean)
        }
        // On a long press and a confirm, the tag is deleted on the server. Status 200 removes the
        // chip at the pressed position. Any other status shows errorMsg, and 105 also calls
        // reLogin. A network error only clears the loading state.
        tagsAdapter.longClick = { tag, position ->
            showDialog.invoke(
                ConfirmDialog.newInstance("是否删除'" + tag.name + "'标签？", "取消", "确定")
                    .setCallbacks({
                    }, {
                        loadingState.postValue(LoadingState.LOADING)
                        repo.deleteTag(tag.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                loadingState.postValue(LoadingState.IDLE)
                                Logger.d(it)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    ToastUtils.show(Utils.getContext(), "删除标签成功")
                                    tagsAdapter.remove(position)
                                } else {
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin.invoke()
                                    }
                                }
                            }, {
                                loadingState.postValue(LoadingState.IDLE)
                                Logger.d(it.localizedMessage)
                            })
                    }), "delete"
            )
        }
        // The two built-in tag names do not attach directly. They route to addVisitTag with type 1
        // or 2. Any other tag is attached to the open row, which must exist (lastPosition at least
        // 0).
        tagsAdapter.click = { tag ->
            if (tag.name == "拜访") {
                addVisitTag.invoke(1)
            } else if (tag.name == "增员") {
                addVisitTag.invoke(2)
            } else {
                val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
                val tagsbean = SumRsp.SumBean.TagsBean(tag.name, tag.id)
                var b = false
                // The name is checked against showTags, which includes visit names, so a visit
                // with the same name also blocks the tag. The loop does not stop early, but the
                // flag only ever turns true.
                for (it in sumEditing.showTags) {
                    if (it.name == tagsbean.name) {
                        showDialog.invoke(
                            PromptDialog.newInstance("不能重复添加相同自定义标签", "确定")
                                .setOnOkCallback {
                                }, "err"
                        )
                        b = true
                    }
                }
                if (!b) {
                    sumEditing.tags.add(tagsbean)
                    sumEditing.showTags.clear()
                    // showTags is rebuilt as all visits first, then all custom tags. loadSumData,
                    // saveTag, addVisit and addVisitAndRefresh keep the same order.
                    for (vt in sumEditing.visits) {
                        sumEditing.showTags.add(
                            SumRsp.SumBean.TagsBean(
                                vt.addressBookName,
                                vt.id,
                                vt.giftName,
                                vt.giftPrice.toInt(),
                                vt.type
                            )
                        )
                    }
                    sumEditing.showTags.addAll(sumEditing.tags)
                    mAdapter.notifyItemChanged(lastPosition)
                }
            }
        }
    }

    /**
     * Fetches the user's tags and appends them as chips. bindLifecycle ties the subscription to
     * this view model's lifecycle. Status 105 calls reLogin after the error toast.
     */
    private fun loadTags() {
        val tag = repo.getAllTagList(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
        tag.subscribe({
            Logger.d(it)
            if (JSONUtils.getInt(it, "status") == 200) {
                val datas = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), TagRsp::class.java)
                tagsAdapter.addData(datas)
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin.invoke()
                }
            }
        }, { it.printStackTrace() })

    }

    /**
     * Sets up the recognizer for cloud recognition of Mandarin Chinese with plain-text results.
     * startVoiceInput uses it, and releaseSpeech tears it down.
     */
    private fun initSpeech() {
        speechRecognizer = SpeechRecognizer.createRecognizer(activity, InitListener { })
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
     * cancel runs before destroy so any session still running is stopped first.
     */
    fun releaseSpeech() {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
    }

    /**
     * A JSON round trip makes a separate copy, so filtering out type-3 items never touches the
     * live list. The draft and its date go into MMKV only when the copy's JSON differs from
     * originalData. When needSave is false, the "no" marker and an empty date are written instead.
     */
    fun saveEditingSum() {
        Logger.d("saveEditingSum()")
        if (needSave) {
            Logger.d("saveEditingSum()1")
            StringBuffer().append(GsonUtil.toJson(sumRsp))
            val sb = GsonUtil.fromJson(
                GsonUtil.toJson(sumRsp),
                SumRsp::class.java
            )
            val items = sb!!.data
            val kept = ArrayList<SumRsp.SumBean>()
            for (data in items) {
                if (!(data.itemViewType == 3)) {
                    kept.add(data)
                }
            }
            sb.data = kept
            val str = GsonUtil.toJson(sb.data)
            Logger.d(originalData)
            Logger.d(str)
            if (str != originalData) {
                MMKV.defaultMMKV().encode("savesum", GsonUtil.toJson(sb))
                MMKV.defaultMMKV().encode("savesumdate", dateStr)
            }
        } else {
            Logger.d("saveEditingSum()2")
            MMKV.defaultMMKV().encode("savesum", "no")
            MMKV.defaultMMKV().encode("savesumdate", "")
        }
    }

    /**
     * A blank name shows a prompt. Otherwise the tag is created on the server and added as a chip.
     * It is then attached to the open row unless that row's showTags already holds the same name,
     * and showTags is rebuilt as visits followed by tags.
     */
    fun saveTag() {
        if (tagName.value?.trim() == "") {
            showDialog.invoke(
                PromptDialog.newInstance(
                    "标签名称不能为空",
                    "确定"
                ), "err"
            )
        } else {
            val tag = repo.saveTag(user.id, tagName.value.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
            tag.subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val datas = GsonUtil.fromJson(
                        JSONUtils.getString(it, "data"),
                        TagRsp::class.java
                    )
                    tagsAdapter.addData(datas)
                    var b = false
                    val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
                    val tagsbean = SumRsp.SumBean.TagsBean(datas.name, datas.id)

                    for (tag in sumEditing.showTags) {
                        if (tag.name == tagsbean.name) {
                            b = true
                        }
                    }
                    if (!b) {
                        sumEditing.tags.add(tagsbean)
                        sumEditing.showTags.clear()
                        for (vt in sumEditing.visits) {
                            sumEditing.showTags.add(
                                SumRsp.SumBean.TagsBean(
                                    vt.addressBookName,
                                    vt.id,
                                    vt.giftName,
                                    vt.giftPrice.toInt(),
                                    vt.type
                                )
                            )
                        }

                        sumEditing.showTags.addAll(sumEditing.tags)
                        mAdapter.notifyItemChanged(lastPosition)
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin.invoke()
                    }
                }
            }, { it.printStackTrace() })

        }
    }

    /**
     * Raises the refreshing flag and collapses any open row. endRefresh lowers the flag again.
     */
    fun beginRefresh() {
        refreshing.postValue(true)
        cancelEdit {
        }

    }

    /**
     * Each summary can hold at most 6 images. For example, with 4 already shown, the gallery
     * allows 6 - 4 = 2 more. A choice of 1 opens the gallery; any other choice opens the camera.
     * Closing the dialog, or being turned away at the limit, brings the keyboard back.
     */
    fun showPicPicker() {
        Logger.d("showPicPicker()")
        val thisdata = mAdapter.getData()[lastPosition] as SumRsp.SumBean
        if (thisdata.showImgs.size < 6) {
            showDialog.invoke(PicDialog.newInstance().setOnSelected {
                checkPic.invoke(
                    imageSelector,
                    if (it == 1) galleryBuilder.maxNum(6 - (mAdapter.getData()[lastPosition] as SumRsp.SumBean).showImgs.size).build() else cameraConfig
                )
            }.setOnDismissed {
                openKeyboard()

            }, "notice")
        } else {
            openKeyboard()
            ToastUtils.show(Utils.getContext(), "每条总结最多上传6张图片")
        }

    }

    /**
     * Only works when a row is open. The buffer starts with the row's current text, so each
     * recognized piece is appended to it rather than replacing it. Each onResult rewrites content
     * from the buffer and refreshes the row.
     */
    fun startVoiceInput() {
        if (lastPosition != -1) {
            val thisdata = mAdapter.getData()[lastPosition] as SumRsp.SumBean
            val inistr = StringBuffer()
            inistr.append(thisdata.content)
            speechRecognizer?.startListening(object : RecognizerListener {
                override fun onBeginOfSpeech() {
                    Logger.d("开始说话")
                }

                // When speech ends, the keyboard comes back, the hint is hidden, mIatEnd fires and
                // the session stops.
                override fun onEndOfSpeech() {
                    Logger.d("结束说话")
                    openKeyboard()
                    setHintVisible(false)
                    mIatEnd.invoke()
                    stopListening()
                }

                override fun onError(error: SpeechError?) {
                    Logger.d(error?.getPlainDescription(true).toString())
                }

                override fun onResult(result: RecognizerResult?, isLast: Boolean) {
                    Logger.d(result?.resultString.toString())
                    inistr.append(result?.resultString.toString())
                    thisdata.content = inistr.toString()
                    mAdapter.notifyItemChanged(lastPosition)
                }

                override fun onVolumeChanged(volume: Int, data: ByteArray?) {
                    setVolume.invoke(volume)
                }

                override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
            })
        }
    }

    /**
     * Inserts "##" at the cursor and places the cursor between the two marks. For example, with
     * the cursor at 5, the marks occupy 5 and 6 and the cursor moves to 6.
     */
    fun insertHashtag() {
        val editText = mAdapter.mEditText
        val index = editText?.selectionStart
        editText?.text?.insert(index!!, "##")
        if (editText != null) {
            editText.setSelection(index!! + 1)
        }
    }

    /**
     * lastPosition is reset before reloading because loadSumData replaces every row, so an old
     * index would point at the wrong bean.
     */
    fun reloadDate() {
        dateStr = selectedDate
        lastPosition = -1
        titleIcon.postValue(R.drawable.ic_title_arrow_down)
        titleDate.postValue(VeDate.getStringDate(VeDate.parse(dateStr, "yyyy-MM-dd"), "M月d日"))
        loadSumData()
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
    }

    fun closeKeyboard() {
        keyboardVisible.postValue(false)
        hideKeyboard.invoke()
    }

    /**
     * Posts the visible state and calls the activity hook. closeKeyboard above does the reverse.
     */
    fun openKeyboard() {
        keyboardVisible.postValue(true)
        showKeyboard.invoke()
    }

    /**
     * Loads the day's record by its unique DateString match. If none exists, it starts an empty
     * record with a random bdid.
     */
    fun loadSumData() {
        needSave = true
        val daoMaster = DBUtils.getSession(Utils.getContext(), "newsummary.db")
        sumDao = daoMaster.sumRspDao
        sumRsp = sumDao?.queryBuilder()?.where(SumRspDao.Properties.DateString.eq(dateStr))?.unique()
        if (sumRsp == null) {
            Logger.d("暂无当日总结")
            sumRsp = SumRsp()
            sumRsp!!.data = ArrayList()
            sumRsp!!.dateString = dateStr
            sumRsp!!.bdid = Random().nextLong()
        }
        // Prepares each stored bean for display: a 1-based sumPosition, showTags as visits then
        // tags, showImgs as remote then local paths, and the collapsed type 2.
        sumRsp?.data?.forEachIndexed { index, sumBean ->
            sumBean.sumPosition = (index + 1).toString()
            sumBean.showTags = ArrayList()
            sumBean.visits.forEach {
                sumBean.showTags.add(
                    SumRsp.SumBean.TagsBean(
                        it.addressBookName,
                        it.id,
                        it.giftName,
                        it.giftPrice.toInt(),
                        it.type
                    )
                )
            }
            sumBean.showTags.addAll(sumBean.tags)
            sumBean.showImgs = ArrayList()
            sumBean.showImgs.addAll(sumBean.imgs)
            sumBean.showImgs.addAll(sumBean.localImgs)
            sumBean.itemViewType = 2
        }
        // The snapshot is taken before any draft replaces sumRsp, so a restored draft shows up as
        // a change to stopEditing.
        originalData = GsonUtil.toJson(sumRsp?.data)
        // A stored value of "" or "no" means there is no draft. Any other value replaces sumRsp,
        // with every row forced to type 2. The add-button row is appended in every branch.
        val saverep = MMKV.defaultMMKV().decodeString("savesum")
        if (saverep != null) {
                Logger.d(saverep)
                if (saverep == "" || saverep == "no") {
                    mAdapter.setNewData(sumRsp?.data)
                    mAdapter.addData(AddSumBtnBean())

                } else {
                    sumRsp = GsonUtil.fromJson(
                        saverep,
                        SumRsp::class.java
                    )
                    sumRsp?.data?.forEach {
                        it.itemViewType = 2
                    }
                    mAdapter.setNewData(sumRsp?.data)
                    mAdapter.addData(AddSumBtnBean())

                }
        } else {

            mAdapter.setNewData(sumRsp?.data)
            mAdapter.addData(AddSumBtnBean())

        }

        when (addMode) {
            2 -> {
                addNewSum(1)
            }
            3 -> {
                addNewSum(2)
            }
        }
        // The draft marker is reset after loading, so a stored draft is applied only once.
        MMKV.defaultMMKV().encode("savesum", "no")
        MMKV.defaultMMKV().encode("savesumdate", "")
    }

    /**
     * Works like the adapter's add callback, without collapsing a previous row. The keyboard is
     * raised only if keyboardShown is false, and then addVisitTag2 receives the visit type.
     */
    private fun addNewSum(visitTag: Int) {
        val sumBean = SumRsp.SumBean()
        sumBean.id = UUID.randomUUID().toString()
        sumBean.dailyTime = sumRsp?.dateString
        sumBean.dailyHours = VeDate.getStringDate(Date(), "HH:mm")
        sumBean.sumPosition = mAdapter.getData().size.toString()
        mAdapter.addData(mAdapter.getData().size - 1, sumBean)
        lastPosition = mAdapter.getData().size - 2
        if (!keyboardShown) {
            showKeyboard.invoke()
            keyboardShown = true
            keyboardVisible.postValue(true)
        }
        addVisitTag2.invoke(visitTag)
    }


    /**
     * Collapses the open row first. If any row's trimmed content is empty, a prompt is shown and
     * return@cancelEdit leaves before anything is written, so complete is not called.
     */
    fun saveSum(complete: () -> Unit) {

        Logger.d("writeOk")
        cancelEdit {
            Logger.d("editFinish")
            for (it in mAdapter.getData()) {
                if ((it as SumRsp.SumBean).content.trim() == "") {
                    showDialog.invoke(
                        PromptDialog.newInstance(
                            "你还有未填写的内容",
                            "确定"
                        ), "err"
                    )
                    return@cancelEdit
                }
            }
            // Clearing needSave and the draft marker means a later saveEditingSum will not store
            // this session as a draft.
            needSave = false
            MMKV.defaultMMKV().encode("savesum", "no")
            MMKV.defaultMMKV().encode("savesumdate", "")
            // Only collapsed rows (type 2) are kept, and each is then marked 1. sortBy on
            // zero-padded "HH:mm" strings gives time order; for example, "09:30" sorts before
            // "14:05".
            sumRsp?.data = sumRsp?.data?.filter {
                it.itemViewType == 2
            }
            sumRsp?.data?.forEach {
                it.itemViewType = 1
            }
            sumRsp?.data?.sortBy { it.dailyHours }
            Logger.d(GsonUtil.toJson(sumRsp))
            // The same record is written to "updatenewsummary.db" and to the main "newsummary.db"
            // through sumDao.
            val daoMaster = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
            daoMaster.sumRspDao.insertOrReplace(sumRsp)
            sumDao?.insertOrReplace(sumRsp)
            // Each deleted bean is removed from the stored record and logged by id, under a random
            // key, in "deletenewsummary.db".
            for (delete in deletedSums) {
                removeSumFromDb(delete)

                val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                deleteSession.deleteBeanDao.insertOrReplace(DeleteBean(Random().nextLong(), delete.id))
            }

            complete.invoke()
        }

    }

    /**
     * Collapses the open row, then compares a JSON copy holding only type-2 rows with
     * originalData. If there are changes, the user must confirm the discard; cancelling keeps
     * needSave and the draft untouched. Both exit paths clear the draft before canfinish runs.
     */
    fun stopEditing(canfinish: () -> Unit) {
        cancelEdit {
            val sb = GsonUtil.fromJson(
                GsonUtil.toJson(sumRsp),
                SumRsp::class.java
            )
            val items = sb!!.data
            val kept = ArrayList<SumRsp.SumBean>()
            for (data in items) {
                if (data.itemViewType == 2) {
                    kept.add(data)
                }
            }
            sb.data = kept
            val str = GsonUtil.toJson(sb.data)
            Logger.d("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
            Logger.d(originalData)
            Logger.d(str)
            if (originalData != str) {
                showDialog.invoke(ConfirmDialog.newInstance("是否放弃编辑？", "取消", "确定")
                    .setCallbacks({

                    }, {
                        needSave = false
                        MMKV.defaultMMKV().encode("savesum", "no")
                        MMKV.defaultMMKV().encode("savesumdate", "")
                        canfinish.invoke()
                    }), "delete")
            } else {
                needSave = false
                MMKV.defaultMMKV().encode("savesum", "no")
                MMKV.defaultMMKV().encode("savesumdate", "")
                canfinish.invoke()
            }
        }
    }

    /**
     * Collapses the open row, resets lastPosition to -1, lowers the keyboard flags and hides the
     * keyboard. canGoOn runs synchronously in both branches, so callers can rely on no row being
     * open inside it.
     */
    fun cancelEdit(canGoOn: () -> Unit) {
        if (lastPosition != -1) {
            val thisdata = mAdapter.getData()[lastPosition] as SumRsp.SumBean
            thisdata.itemViewType = 2
            mAdapter.notifyItemChanged(lastPosition)
            lastPosition = -1
            keyboardShown = false
            keyboardVisible.postValue(false)
            hideKeyboard.invoke()
            canGoOn.invoke()
        } else {
            canGoOn.invoke()
        }
    }

    /**
     * Reads the stored record for dateStr again from "newsummary.db". Because the loop does not
     * stop early, position ends at the last index with a matching id. The record is written back
     * only when a match was found.
     */
    private fun removeSumFromDb(sumBean: SumRsp.SumBean) {
        val daoMaster = DBUtils.getSession(Utils.getContext(), "newsummary.db")
        val newdao = daoMaster.sumRspDao
        val newrsp = newdao?.queryBuilder()?.where(SumRspDao.Properties.DateString.eq(dateStr))?.unique()
        var position = -1
        newrsp?.data?.forEachIndexed { index, planBean ->
            if (planBean.id == sumBean.id) {
                Logger.d("匹配到")
                position = index
            }
        }
        Logger.d(position.toString())
        if (position != -1) {
            newrsp?.data?.removeAt(position)
            newdao?.insertOrReplace(newrsp)
        }
    }

    /**
     * Appends the visit to the open row and rebuilds showTags as visits then tags.
     */
    fun addVisit(vt: SumRsp.SumBean.VisitsBean) {
        val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
        sumEditing.showTags.clear()
        sumEditing.visits.add(vt)
        sumEditing.visits.forEach {
            sumEditing.showTags.add(
                SumRsp.SumBean.TagsBean(
                    it.addressBookName,
                    it.id,
                    it.giftName,
                    it.giftPrice.toInt(),
                    it.type
                )
            )
        }
        sumEditing.showTags.addAll(sumEditing.tags)
        mAdapter.notifyItemChanged(lastPosition)
    }

    /**
     * Takes the same steps as addVisit on the open row.
     */
    fun addVisitAndRefresh(vt: SumRsp.SumBean.VisitsBean) {
        val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
        sumEditing.showTags.clear()
        sumEditing.visits.add(vt)
        sumEditing.visits.forEach {
            sumEditing.showTags.add(
                SumRsp.SumBean.TagsBean(
                    it.addressBookName,
                    it.id,
                    it.giftName,
                    it.giftPrice.toInt(),
                    it.type
                )
            )
        }
        sumEditing.showTags.addAll(sumEditing.tags)
        mAdapter.notifyItemChanged(lastPosition)
    }

    /**
     * Replaces all of the open row's images. Paths that start with "http" count as remote, and all
     * others as local. showImgs is rebuilt as remote paths followed by local ones.
     */
    fun updateImgs(imgs: ArrayList<Img>) {
        val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
        sumEditing.localImgs.clear()
        sumEditing.imgs.clear()
        sumEditing.showImgs.clear()
        for (img in imgs) {
            if (img.imgUrl.startsWith("http")) {
                sumEditing.imgs.add(img.imgUrl)
            } else {
                sumEditing.localImgs.add(img.imgUrl)
            }
        }
        sumEditing.showImgs.addAll(sumEditing.imgs)
        sumEditing.showImgs.addAll(sumEditing.localImgs)
        mAdapter.notifyItemChanged(lastPosition)
    }

    /**
     * Compresses the photos on the io scheduler and skips null or empty paths. It then appends the
     * results' absolute paths to the open row's local images on the main thread. An error only
     * clears the loading state.
     */
    fun compressPhotos(photos: ArrayList<String>) {
        loadingState.postValue(LoadingState.LOADING)
        val g = Flowable.just(photos)
            .observeOn(Schedulers.io())
            .map {
                val pl = Luban.with(activity).load(it).filter { path -> !path.isNullOrEmpty() }.get()
                return@map pl
            }
            .observeOn(AndroidSchedulers.mainThread())
        g.bindLifecycle(this)
            .subscribe({
                loadingState.postValue(LoadingState.IDLE)
                val sumEditing = mAdapter.getData()[lastPosition] as SumRsp.SumBean
                val new = ArrayList<String>()
                it.forEach { file ->
                    new.add(file.absolutePath)
                }
                sumEditing.localImgs.addAll(new)
                sumEditing.showImgs.clear()
                sumEditing.showImgs.addAll(sumEditing.imgs)
                sumEditing.showImgs.addAll(sumEditing.localImgs)
                mAdapter.notifyItemChanged(lastPosition)
                openKeyboard()
            }, {
                Logger.d(it.toString())
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Always updates the month title. A selection only records selectedDate; paging to another
     * month fetches that month's day list.
     */
    fun updateDate(date: Date, isSelect: Boolean, setDays: (ArrayList<DayWriteBean>) -> Unit) {
        monthTitle.postValue(VeDate.getStringDate(date, "yyyy年M月"))
        if (isSelect) {
            selectedDate = VeDate.getStringDate(date, "yyyy-MM-dd")
        } else {
            loadMonthDays(VeDate.getStringDate(date, "yyyy-MM"), setDays)
        }
    }

    /**
     * Status 200 parses data into a MonthWrite and hands its dailyList to the caller. Other
     * statuses show errorMsg, and 105 also calls reLogin.
     */
    private fun loadMonthDays(monthStr: String, b: (ArrayList<DayWriteBean>) -> Unit) {
        repo.getMonthWrite(monthStr)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                Logger.d(rsp)

                if (JSONUtils.getInt(rsp, "status") == 200) {
                    val monthWrite = GsonUtil.fromJson(
                        JSONUtils.getString(rsp, "data"),
                        MonthWrite::class.java
                    )
                    b.invoke(monthWrite.dailyList as ArrayList<DayWriteBean>)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(rsp, "errorMsg"))
                    if (JSONUtils.getInt(rsp, "status") == 105) {
                        reLogin.invoke()
                    }
                }
            }, { it.printStackTrace() })
    }

    /**
     * Puts the edited bean back at the index that the details callback stored, then refreshes
     * every row.
     */
    fun replaceSum(sumBean: SumRsp.SumBean) {
        mAdapter.getData()[lastPosition] = sumBean
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the picker preset to selectedDate. The picked value is stored in selectedDate before
     * complete runs.
     */
    fun showTimePicker(complete: () -> Unit) {
        val timePickerDialog2 = TimePickerDialog2.newInstance()
            .setCallback {
                Logger.d(it)
                selectedDate = it
                complete.invoke()
            }
        timePickerDialog2.setDate(selectedDate)
        showDialog.invoke(timePickerDialog2, "time2")

    }

    /**
     * Only lowers the refreshing flag.
     */
    fun endRefresh(type: Int) {
        refreshing.postValue(false)
    }

    fun setHintVisible(visible: Boolean) {
        hintVisible.postValue(visible)
    }

    /**
     * Losing focus on the tag-name input returns focus to the row's EditText. Gaining focus clears
     * tagName for a new entry.
     */
    fun setInputFocused(focused: Boolean) {
        inputFocused.postValue(focused)
        if (!focused) {
            mAdapter.mEditText?.requestFocus()
            mAdapter.mEditText?.requestLayout()

        } else {
            tagName.postValue("")

        }
    }

    /**
     * The title arrow points up while the buttons are shown and down otherwise.
     */
    fun setButtonVisible(visible: Boolean) {
        buttonVisible.postValue(visible)
        titleIcon.postValue(if (visible) R.drawable.ic_title_arrow_up else R.drawable.ic_title_arrow_down)
    }

    fun onItemSelected(position: Int) {
    }
}
