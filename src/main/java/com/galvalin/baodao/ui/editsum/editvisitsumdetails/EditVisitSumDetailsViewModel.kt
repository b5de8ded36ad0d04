/*
 * Backs the screen that edits one visit summary (SumBean), which it changes in place: text,
 * images, visits, tags, priority and daily hours. The view must assign every lateinit callback
 * before onCreate runs, because onCreate, its delayed task and the Rx handlers call them. After
 * each change the view is asked to redraw through refresh. onCreate loads customers and tags,
 * creates the speech recognizer and wires the adapter handlers. save checks the summary, resolves
 * the main visit's customer id, can store a new plan in two local databases, and then passes the
 * summary to the caller.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DailyHourDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.customer.customerlist.instans.CustomerGroupRsp
import com.galvalin.baodao.ui.editsum.TagsAdapter
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.visit.CustomerAdapter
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
import kotlin.math.abs

/**
 * sum is the object being edited and is changed directly rather than copied. activity supplies the
 * Context for the speech recognizer and for Luban compression.
 */
class EditVisitSumDetailsViewModel(
        lifecycleOwner: LifecycleOwner,
        private val repo: EditVisitSumDetailsRepository,
        private var sum: SumRsp.SumBean,
        loadingFlag: Int,
        private var activity: EditVisitSumDetailsActivity) : BaseViewModel() {

    /**
     * Registering as a lifecycle observer is what makes onCreate and the ON_DESTROY handler
     * onDestroy run.
     */
    init {
        //监听生命周期
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    //刷新界面回调
    lateinit var refresh: () -> Unit

    //当前音量回调
    lateinit var setVolume: (Int) -> Unit

    //展示图片
    lateinit var lookImg: (ArrayList<Img>, Int) -> Unit

    //选择了图片的回调
    lateinit var checkPic: (ISNav, Any) -> Unit

    //显示键盘回调
    lateinit var showKeyboard: () -> Unit

    //隐藏键盘回调
    lateinit var hideKeyboard: () -> Unit

    //展示对话框
    lateinit var showDialog: (DialogFragment, String) -> Unit

    //回调--语音结束
    lateinit var mIatEnd: () -> Unit

    //增加拜访或增员标签
    lateinit var addVisitTag: (Int) -> Unit

    //新建的计划
    lateinit var plan: PlanRsp.PlanBean

    /**
     * 拜访列表适配器
     */
    val customerAdapter: CustomerAdapter by lazy {
        // Holds customer search results. Its check handler, set in onCreate, makes the picked
        // customer the main visit's contact.
        CustomerAdapter()
    }

    //加载状态
    private val loadingState: MutableLiveData<LoadingState> = MutableLiveData()

    /**
     * Returns the MutableLiveData itself so the view can observe it. LOADING is posted while
     * images compress or a tag is deleted, and IDLE is posted when that work ends.
     */
    fun getLoadingState() = loadingState

    //是否新建计划
    private val planMode = MutableLiveData<Boolean>()

    /**
     * Set to false in onCreate and to true by createNewPlan. save reads it with !!, so save must
     * not run before onCreate.
     */
    fun getPlanMode() = planMode

    //计划内容
    private val planContent = MutableLiveData<String>()

    /**
     * save copies this text into plan only when it is not blank.
     */
    fun getPlanContent() = planContent

    //计划日期文本
    private val planDateText: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Uses the dotted yyyy.MM.dd form, while plan.planDay keeps yyyy-MM-dd.
     */
    fun getPlanDateText() = planDateText

    //语音输入状态
    private val progressVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Speech callbacks set this to false when speech ends or fails.
     */
    fun getProgressVisible() = progressVisible

    //打开图片选择
    val imgSelector: ISNav by lazy {
        // onCreate initialises this shared instance with SelectorImageLoader before the view can
        // use it through checkPic.
        ISNav.getInstance()
    }

    //添加标签可见
    private val addTagVisibleFlag = MutableLiveData<Boolean>()

    /**
     * updateAddTagState posts this together with the matching icon in addTagIcon, so the two stay
     * in step.
     */
    fun getAddTagVisible() = addTagVisibleFlag

    //清除输入框
    private val clearInputFlag = MutableLiveData<Boolean>()

    /**
     * When true is posted, setClearInputFlag also empties tagInput.
     */
    fun getClearInputFlag() = clearInputFlag

    //添加标签图标
    private val addTagIcon = MutableLiveData<Int>()

    //标签输入内容
    private val tagInput = MutableLiveData<String>()

    /**
     * saveTag reads this value and treats text that is only whitespace as missing.
     */
    fun getTagInput() = tagInput

    //评分选择是否展开
    private val priorityPickerOpen = MutableLiveData<Boolean>()

    /**
     * Starts as false in onCreate. priorityPicker toggles it with !!, so the toggle depends on
     * that first value.
     */
    fun getPriorityPickerOpen() = priorityPickerOpen

    //重要性
    private val priority = MutableLiveData<Int>()

    /**
     * save copies this value into sum.priority, so the view's choice wins over the loaded value.
     */
    fun getPriority() = priority

    //优先级图标
    private val priorityIcon: MutableLiveData<Int> = MutableLiveData()

    fun getPriorityIcon() = priorityIcon

    //相机配置
    val cameraConfig: ISCameraConfig by lazy {
        // Built once, with cropping turned off, and passed to checkPic when the picker result is
        // not the gallery.
        val builder = ISCameraConfig.Builder()
        builder.needCrop(false)
        builder.build()
    }

    val gridLayoutManager: GridLayoutManager by lazy {
        // Lays out items in four columns.
        GridLayoutManager(Utils.getContext(), 4)
    }

    //标签适配器
    val tagsAdapter: TagsAdapter by lazy {
        TagsAdapter()
    }

    //当前登录用户
    val user: UserRsp by lazy {
        // Read from the MMKV key "user" the first time it is used. Its id goes into every
        // repository call.
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    //相册配置
    val galleryBuilder: ISListConfig.Builder by lazy {
        // Kept as a Builder, not a built config, because showPicPicker sets maxNum on each call
        // before building.
        val builder = ISListConfig.Builder()
        builder.multiSelect(true)
        builder.rememberSelected(false)
        builder.btnBgColor(Color.parseColor("#000000"))
        builder.btnTextColor(Color.parseColor("#ffffff"))
        builder.statusBarColor(Color.parseColor("#000000"))
        builder.backResId(R.drawable.ic_imgsel_back)
        builder.title("相册")
        builder.titleColor(Color.parseColor("#ffffff"))
        builder.titleBgColor(Color.parseColor("#000000"))
        builder.needCrop(false)
        builder
    }

    //自己的客户
    private var groupedCustomers: ArrayList<Customer3> = ArrayList()
    /**
     * Filled by loadCustomers, which appends without clearing. Holds only customers from groups
     * whose sendUserId is empty. searchCustomers searches this list.
     */
    fun getGroupedCustomers() = groupedCustomers

    //全部客户
    private var allCustomers: ArrayList<Customer3> = ArrayList()
    /**
     * Holds customers from every group. save searches it by name to resolve the main visit's
     * addBookId.
     */
    fun getAllCustomers() = allCustomers

    //搜索结果
    private var searchResults: ArrayList<Customer3> = ArrayList()

    /**
     * Returns the live object being edited, not a copy.
     */
    fun getSum() = sum

    fun getActivity() = activity

    //时间picker
    fun showTimePicker() {
        // The callback stores the chosen day as yyyy-MM-dd in plan.planDay and posts it again in
        // the dotted form. plan must already exist through createNewPlan.
        val picker: TimePickerDialog2 = TimePickerDialog2.newInstance().setCallback {
            Logger.d(it)
            plan.planDay = it
            planDateText.postValue(VeDate.getStringDate(VeDate.parse(it, "yyyy-MM-dd"), "yyyy.MM.dd"))

        }
        // Sets the picker's starting date 500 ms after the dialog is handed to showDialog, not
        // before.
        Handler().postDelayed({
            picker.setDate(plan.planDay)
        }, 500)
        showDialog.invoke(picker, "time2")
    }

    //日计划时长
    fun getDailyHourPicker() {
        // sum.dailyHours must be in HH:mm form. It is parsed twice: "02:30" gives hour 2 and
        // minute 30. On confirm the dialog's result replaces dailyHours and the screen is redrawn.
        val hour = VeDate.getStringDate(VeDate.parse(sum.dailyHours, "HH:mm"), "HH").toInt()
        val minute = VeDate.getStringDate(VeDate.parse(sum.dailyHours, "HH:mm"), "mm").toInt()
        Logger.d("$hour/$minute")
        showDialog.invoke(
                DailyHourDialog.newInstance(
                        hour,
                        minute
                ).setOnConfirm {
                    sum.dailyHours = it
                    refresh.invoke()
                }, "hour"
        )
    }

    //评分对话框
    fun priorityPicker() {
        // Flips the open state. If the value were still unset, !! would throw.
        priorityPickerOpen.postValue(!priorityPickerOpen.value!!)
    }

    //显示键盘
    fun showSoftKeyboard() {
        showKeyboard.invoke()
    }

    //隐藏键盘
    fun hideSoftKeyboard() {
        hideKeyboard.invoke()
    }

    fun showPicPicker() {
        // A summary holds at most 6 images in total. A choice of 1 opens the gallery, with maxNum
        // set to the remaining slots (4 shown allows 2 more). Any other choice opens the camera.
        // Closing the dialog brings the keyboard back.
        if (sum.showImgs.size < 6) {
            val numPicker = PicDialog.newInstance().setOnSelected {
                checkPic.invoke(imgSelector, if (it == 1) {
                    galleryBuilder.maxNum(6 - sum.showImgs.size)
                    galleryBuilder.build()
                } else {
                    cameraConfig
                })
            }.setOnDismissed {
                showSoftKeyboard()
            }

            showDialog.invoke(numPicker, "notice")
        } else {
            showSoftKeyboard()
            ToastUtils.show(Utils.getContext(), "每条总结最多上传6张图片")
        }
    }

    /**
     * On status 200 the parsed tags are added to the adapter. Any other status shows errorMsg, and
     * status 105 also calls reLogin. A transport error is only logged. bindLifecycle ties the
     * request to this owner.
     */
    private fun loadTags() {
        repo.getAllTagList(
                user.id
        ).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe({
            Logger.d(it)
            if (JSONUtils.getInt(it, "status") == 200) {
                tagsAdapter.addData(
                        GsonUtil.fromJsonList<TagRsp>(
                                JSONUtils.getString(it, "data"),
                                TagRsp::class.java
                        )
                )
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, {
            Logger.d(it.localizedMessage)
        })
    }

    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Clears cloud_grammar and subject, then sets plain-text results, the cloud engine, Mandarin
     * Chinese, both speech endpoint timeouts and punctuation. startVoiceInput and stopVoiceInput
     * do nothing until this has run.
     */
    private fun initSpeechRecognizer() {
        //创建SpeechRecognizer对象
        speechRecognizer =
                SpeechRecognizer.createRecognizer(activity) {
                    Logger.d("SpeechRecognizer init() code = $it")
                }

        speechRecognizer?.setParameter("cloud_grammar", null)

        speechRecognizer?.setParameter("subject", null)

        //设置结果返回格式
        speechRecognizer?.setParameter("result_type", "plain")

        // 设置引擎类型
        speechRecognizer?.setParameter("engine_type", "cloud")

        //设置语言
        speechRecognizer?.setParameter("language", "zh_cn")
        //设置语言区域
        speechRecognizer?.setParameter("accent", "mandarin")
        //设置语音前端点
        speechRecognizer?.setParameter("vad_bos", "99999999")
        //设置语音后端点
        speechRecognizer?.setParameter("vad_eos", "99999999")
        //设置标点符号
        speechRecognizer?.setParameter("asr_ptt", "1")
    }

    /**
     * The buffer starts with the current content, so each onResult adds the recognised text to
     * what was already there and replaces sum.content with the whole buffer. End of speech and
     * errors both hide the progress and call mIatEnd. Only the end of speech also shows the
     * keyboard and stops listening.
     */
    fun startVoiceInput() {


        var str = StringBuffer()
        str.append(sum.content)
        speechRecognizer?.startListening(object : RecognizerListener {
            override fun onBeginOfSpeech() {
                Logger.d("开始说话")
            }

            override fun onEndOfSpeech() {
                Logger.d("结束说话")
                showSoftKeyboard()
                progressVisible.postValue(false)
                mIatEnd.invoke()
                stopVoiceInput()
            }

            override fun onError(arg0: SpeechError?) {
                Logger.d(arg0?.getPlainDescription(true).toString())
                progressVisible.postValue(false)
                mIatEnd.invoke()
            }

            override fun onEvent(arg0: Int, arg1: Int, arg2: Int, arg3: Bundle?) {
            }

            override fun onResult(results: RecognizerResult?, isLast: Boolean) {
                Logger.d(results?.resultString.toString())
                str.append(results?.resultString.toString())
                sum.content = str.toString()
                refresh.invoke()
            }

            override fun onVolumeChanged(arg0: Int, arg1: ByteArray?) {
                setVolume.invoke(arg0)
            }
        })

    }


    fun stopVoiceInput()
    {
        speechRecognizer?.stopListening()
    }

    /**
     * The cancel button does nothing. function runs only when the user confirms.
     */
    fun showExitDialog(function: () -> Unit) {
        showDialog.invoke(
                ConfirmDialog.newInstance("是否放弃编辑？", "取消", "确定")
                        .setCallbacks(
                                {},
                                {
                                    function.invoke()
                                }
                        ), "exit"
        )
    }

    fun updateAddTagState(visible: Boolean) {
        addTagVisibleFlag.postValue(visible)
        // Shows the close icon while the add-tag area is open and the add icon while it is closed.
        addTagIcon.postValue(if (visible) R.drawable.close_point else R.drawable.icon_note_addtag)
    }

    fun setProgressVisible(show: Boolean) {
        progressVisible.postValue(show)
    }

    /**
     * Luban compresses on the IO thread, and its filter leaves empty paths and .gif paths (any
     * case) out of compression. On the main thread the returned file paths are added to localImgs.
     * showImgs is then rebuilt as remote images first, then local ones. A failure returns to IDLE
     * and is only logged.
     */
    fun compressPic(pics: ArrayList<String>) {
        loadingState.postValue(LoadingState.LOADING)
        Flowable.just(pics)
                .observeOn(Schedulers.io())
                .map { list ->
                    return@map Luban.with(activity).load(list)
                            .filter {
                                !(TextUtils.isEmpty(it) || it.toLowerCase().endsWith(".gif"))
                            }.get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    loadingState.postValue(LoadingState.IDLE)
                    val imgList: ArrayList<String> = ArrayList()
                    for (temp in it) {
                        imgList.add(temp.absolutePath)
                    }
                    sum.localImgs.addAll(imgList)
                    sum.showImgs.clear()
                    sum.showImgs.addAll(sum.imgs)
                    sum.showImgs.addAll(sum.localImgs)
                    refresh.invoke()
                    showSoftKeyboard()
                }, {
                    Logger.d(it.localizedMessage)
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Replaces every image list with the viewer's result. Any URL starting with "http" (https too)
     * goes to imgs and the rest go to localImgs, each keeping its order. showImgs puts remote
     * images before local ones again.
     */
    fun replaceImgs(images: ArrayList<Img>) {
        sum.localImgs.clear()
        sum.imgs.clear()
        sum.showImgs.clear()
        for (img in images)
        {
            if (img.imgUrl.startsWith("http"))
            {
                sum.imgs.add(img.imgUrl)
            }
            else
            {
                sum.localImgs.add(img.imgUrl)
            }
        }
        sum.showImgs.addAll(sum.imgs)
        sum.showImgs.addAll(sum.localImgs)
        refresh.invoke()
    }

    /**
     * Empty text clears the results and leaves search mode. Otherwise names in groupedCustomers
     * that contain text are kept, except the one already equal to visitInfo.addressBookName. "ab"
     * would match "abc" unless that is the current name. With no match, the results are cleared
     * and search mode turns off.
     */
    fun searchCustomers(text: String, isSearchMode: (Boolean) -> Unit) {
        if (text == "") {
            customerAdapter.setNewData(ArrayList())
            isSearchMode.invoke(false)
            return
        }
        searchResults.clear()
        for (customer in groupedCustomers) {
            if (customer.name.contains(text) && customer.name != sum.visitInfo.addressBookName) {
                searchResults.add(customer)
            }
        }

        if (searchResults.size != 0) {
            customerAdapter.setNewData(searchResults)
            isSearchMode.invoke(true)
        } else {
            customerAdapter.setNewData(ArrayList())
            isSearchMode.invoke(false)
        }
    }

    /**
     * Wraps each shown path in Img, in display order, so index points at the same image in the
     * viewer.
     */
    fun lookImg(index: Int) {
        val imgs = ArrayList<Img>()
        sum.showImgs.forEach {
            imgs.add(Img(it))
        }
        lookImg.invoke(imgs, index)
    }

    /**
     * Closes the picker. Values 1 to 3 get their own icon, and any other value, 0 included, gets
     * the icon_important_0 drawable.
     */
    fun updatePriority(value: Int) {
        priorityPickerOpen.postValue(false)
        priority.postValue(value)
        priorityIcon.postValue(
                when (value) {
                    3 -> R.drawable.icon_important_3
                    2 -> R.drawable.icon_important_2
                    1 -> R.drawable.icon_important_1
                    else -> R.drawable.icon_important_0
                }
        )
    }

    /**
     * When true, the tag text is also reset to an empty string.
     */
    fun setClearInputFlag(boolean: Boolean) {
        clearInputFlag.postValue(boolean)
        if (boolean)
            tagInput.postValue("")
    }

    /**
     * Validation shows only the first problem: blank content is checked before a blank visit name,
     * and either one returns without calling ok. visits must have at least one entry. An empty
     * giftPriceStr gives 0.0. addBookId is reset to "" and then set from the last customer in
     * allCustomers whose name matches, so with no match it stays "".
     */
    fun save(ok: (SumRsp.SumBean) -> Unit) {

        sum.priority = priority.value!!
        Logger.d(GsonUtil.toJson(sum))
        if (sum.content.trim() == "") {
            showDialog.invoke(
                    PromptDialog.newInstance("总结内容不能为空", "确定"),
                    "err"
            )
            return
        } else if (sum.visitInfo.addressBookName.trim() == "") {
            showDialog.invoke(
                    PromptDialog.newInstance("请填写拜访或增员对象", "确定"),
                    "err"
            )
            return
        }

        sum.visits[0].giftPrice =
                if (sum.visits[0].giftPriceStr != "") (sum.visits[0].giftPriceStr).toDouble() else 0.0
        sum.visits[0].addBookId = ""
        for (customer in allCustomers) {
            if (customer.name == sum.visits[0].addressBookName)
            {
                sum.visits[0].addBookId = customer.id
            }
        }

        Logger.d(GsonUtil.toJson(sum))

        // A plan is stored only in plan mode and only when its text is not blank. In every other
        // case the summary still reaches ok.
        if (planMode.value!!) {
            if (planContent.value.toString().trim() != "") {
                plan.content = planContent.value.toString()
                plan.updateTime = Date().time
                plan.status = 0
                val planSession = DBUtils.getSession(Utils.getContext(), "newplan.db")
                val planRspDao = planSession.planRspDao
                // Looks up the stored PlanRsp for plan.planDay. When there is none, a new one is
                // made with an empty list, that date and a bdid from abs of a random long.
                val plans = planRspDao?.queryBuilder()?.where(
                        PlanRspDao.Properties.DateString.eq(
                                plan.planDay
                        )
                )?.unique()
                var planRsp: PlanRsp? = plans

                if (planRsp == null) {
                    planRsp = PlanRsp()
                    planRsp.data = ArrayList()
                    planRsp.dateString = plan.planDay
                    planRsp.bdid = abs(Random().nextLong())
                }
                planRsp.data?.add(plan)
                //按状态升序，再按更新时间倒序
                val statusThenNewest = compareBy<PlanRsp.PlanBean>({ it.status }, { -it.updateTime })
                planRsp.data?.sortWith(statusThenNewest)
                // The same PlanRsp is written to newplan.db and again to updatenewplan.db.
                planRspDao?.insertOrReplace(planRsp)
                val updatePlanSession = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                updatePlanSession.planRspDao.insertOrReplace(planRsp)
            }
        }
        ok(sum)
    }

    /**
     * Blank input shows a prompt and sends nothing. On status 200 the new tag always joins the
     * adapter. It joins the summary only when no showTags entry has that name. Because showTags
     * also holds visit entries, a name equal to a visit contact also counts as taken. showTags is
     * then rebuilt with visits first, then custom tags.
     */
    fun saveTag() {
        if (tagInput.value.toString().trim() != "") {
            repo.saveTag(
                    user.id,
                    tagInput.value.toString()
            ).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val tag = GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            TagRsp::class.java
                    )
                    tagsAdapter.addData(tag)
                    val tagNow = SumRsp.SumBean.TagsBean(tag.name, tag.id)
                    var extist = false
                    for (tag2 in sum.showTags) {
                        if (tag2.name == tagNow.name) {
                            extist = true
                        }
                    }
                    if (!extist) {
                        sum.tags.add(tagNow)
                        sum.showTags.clear()
                        for (visit in sum.visits) {
                            //visit2tag
                            sum.showTags.add(
                                    SumRsp.SumBean.TagsBean(
                                            visit.addressBookName,
                                            visit.id,
                                            visit.giftName,
                                            visit.giftPrice.toInt(),
                                            visit.type
                                    )
                            )
                        }
                        sum.showTags.addAll(sum.tags)
                        refresh.invoke()
                        showSoftKeyboard()
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                Logger.d(it.localizedMessage)
            })
        } else {
            showDialog.invoke(
                    PromptDialog.newInstance(
                            "请输入标签名称",
                            "确定"
                    ), "err"
            )
        }
    }

    /**
     * Starts a new plan with a random UUID and today's date as yyyy-MM-dd. planContent is set
     * right away so save can read it at once, and it is also posted for observers.
     */
    fun createNewPlan() {
        plan = PlanRsp.PlanBean()
        plan.id = UUID.randomUUID().toString()
        val date = Date()
        plan.planDay = VeDate.getStringDate(date, "yyyy-MM-dd")
        planMode.postValue(true)
        planContent.value = ""
        planContent.postValue("")
        planDateText.postValue(VeDate.getStringDate(date, "yyyy.MM.dd"))
    }

    /**
     * Runs when the owner is created, after the init block registered the observer. showTags is
     * reset to the custom tags only, and visit entries appear once a visit is added or replaced.
     * priority is set right away so save can read it, and also posted.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadCustomers()
        customerAdapter.check = {
            sum.visits[0].addBookId = it.id
            sum.visits[0].addressBookName = it.name
            //刷新界面
            customerAdapter.setNewData(ArrayList())
            refresh.invoke()
        }
        var sumDetails = GsonUtil.toJson(sum)
        Logger.d(sumDetails)
        sum.showTags.clear()
        sum.showTags.addAll(sum.tags)
        priorityPickerOpen.value = false
        planMode.value = false
        planContent.value = ""
        priority.value = sum.priority
        priority.postValue(sum.priority)
        priorityIcon.postValue(
                when (sum.priority) {
                    3 -> R.drawable.icon_important_3
                    2 -> R.drawable.icon_important_2
                    1 -> R.drawable.icon_important_1
                    else -> R.drawable.icon_important_0
                }
        )
        // Redraws and shows the keyboard after 300 ms, so refresh and showKeyboard must be
        // assigned by then.
        Handler().postDelayed({
            refresh.invoke()
            showSoftKeyboard()
        }, 300)
        loadTags()
        initSpeechRecognizer()
        imgSelector.init(SelectorImageLoader.getInstance())

        // Deleting asks for confirmation first and sets LOADING until the reply arrives. On status
        // 200 position n is removed from the adapter, while sum.tags is not changed here. This
        // request is not passed through bindLifecycle.
        tagsAdapter.longClick = { data, n ->
            showDialog.invoke(
                    ConfirmDialog.newInstance("是否删除'${data.name}'标签？", "取消", "确定")
                            .setCallbacks(
                                    {},
                                    {

                                        loadingState.postValue(LoadingState.LOADING)

                                        repo.deleteTag(
                                                data.id
                                        ).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        {
                                                            loadingState.postValue(LoadingState.IDLE)
                                                            Logger.d(it)
                                                            if (JSONUtils.getInt(it, "status") == 200) {
                                                                ToastUtils.show(Utils.getContext(), "删除标签成功")
                                                                tagsAdapter.remove(n)
                                                            } else {
                                                                ToastUtils.show(
                                                                        Utils.getContext(),
                                                                        JSONUtils.getString(it, "errorMsg")
                                                                )
                                                                if (JSONUtils.getInt(it, "status") == 105) {
                                                                    reLogin()
                                                                }
                                                            }
                                                        }, {
                                                    loadingState.postValue(LoadingState.IDLE)
                                                    Logger.d(it.localizedMessage)
                                                }
                                                )
                                    }
                            ), "delete"
            )
        }
        // The two built-in tag names call addVisitTag with 1 and 2. Any other tag is added to
        // sum.tags unless showTags already has an entry of that name. In that case a prompt is
        // shown for each matching entry.
        tagsAdapter.click = {
            when (it.name) {
                "拜访" -> {
                    addVisitTag.invoke(1)
                }
                "增员" -> {
                    addVisitTag.invoke(2)
                }
                else -> {
                    val tagId = SumRsp.SumBean.TagsBean(it.name, it.id)
                    var extist = false
                    for (tag in sum.showTags) {
                        if (tag.name == tagId.name) {
                            showDialog.invoke(
                                    PromptDialog.newInstance(
                                            "不能重复添加相同自定义标签",
                                            "确定"
                                    ).setOnDismissCallback {
                                    }, "err"
                            )
                            extist = true
                        }
                    }
                    if (!extist) {
                        sum.tags.add(tagId)
                        sum.showTags.clear()
                        for (visit in sum.visits) {
                            //visit2tag
                            sum.showTags.add(
                                    SumRsp.SumBean.TagsBean(
                                            visit.addressBookName,
                                            visit.id,
                                            visit.giftName,
                                            visit.giftPrice.toInt(),
                                            visit.type
                                    )
                            )
                        }
                        sum.showTags.addAll(sum.tags)
                        refresh.invoke()
                        showSoftKeyboard()
                        updateAddTagState(false)
                    }

                }
            }


        }
    }

    /**
     * Adds the visit and rebuilds showTags: one entry per visit, then the custom tags. giftPrice
     * is cut to an Int, so 99.9 shows as 99.
     */
    fun addVisit(vt: SumRsp.SumBean.VisitsBean) {
        sum.showTags.clear()
        sum.visits.add(vt)
        for (visit in sum.visits) {
            //visit2tag
            sum.showTags.add(
                    SumRsp.SumBean.TagsBean(
                            visit.addressBookName,
                            visit.id,
                            visit.giftName,
                            visit.giftPrice.toInt(),
                            visit.type
                    )
            )
        }
        sum.showTags.addAll(sum.tags)
        refresh.invoke()
    }

    /**
     * i must be a valid index into visits, or the assignment throws.
     */
    fun replaceVisit(vt: SumRsp.SumBean.VisitsBean, i: Int)
    {
        sum.showTags.clear()
        // The edited visit replaces the one at position i and keeps its place, so visit 0 stays
        // the main visit for save() and setVisitCustomer().
        sum.visits[i] = vt
        for (visit in sum.visits) {
            //visit2tag
            sum.showTags.add(
                    SumRsp.SumBean.TagsBean(
                            visit.addressBookName,
                            visit.id,
                            visit.giftName,
                            visit.giftPrice.toInt(),
                            visit.type
                    )
            )
        }
        sum.showTags.addAll(sum.tags)
        refresh.invoke()
    }

    /**
     * Cancels any session before destroying it. Setting the field to null turns later start or
     * stop calls into no-ops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * Does the same as the adapter's check handler, except that it leaves the search results in
     * place.
     */
    fun setVisitCustomer(customer: Customer3) {
        sum.visits[0].addBookId = customer.id
        sum.visits[0].addressBookName = customer.name
        refresh.invoke()
    }

    /**
     * Posts IDLE once a reply arrives. On status 200 every group's customers go into allCustomers,
     * and only groups with an empty sendUserId also fill groupedCustomers, so grouped is a subset
     * of all. Any other status shows errorMsg and calls reLogin on 105. A transport error shows a
     * network message.
     */
    fun loadCustomers() {

        repo.getCustomerList(
                user.id
        ).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe  ({
            Logger.d(it)
            loadingState.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                val rsplist: ArrayList<CustomerGroupRsp> = GsonUtil.fromJsonList<CustomerGroupRsp>(
                        JSONUtils.getString(it, "data"),
                        CustomerGroupRsp::class.java
                )
                for (customer2 in rsplist) {
                    if (customer2.sendUserId == "") {
                        for (customer in customer2.list) {
                            groupedCustomers.add(customer)
                        }
                    }
                }

                for (customer2 in rsplist) {
                    for (customer in customer2.list) {
                        allCustomers.add(customer)
                    }
                }

            } else {
                ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                )
                if (JSONUtils.getInt(
                        it,
                        "status"
                    ) == 105
                ) {
                    reLogin()
                }
            }

        }, {
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            loadingState.postValue(LoadingState.IDLE)
        })

    }


}
