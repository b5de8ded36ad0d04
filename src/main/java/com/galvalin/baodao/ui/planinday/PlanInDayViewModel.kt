/*
 * Drives a screen that lists the plans stored for one date. It reads that day's record from a
 * local greenDAO database, splits its plans into an unfinished section and a finished section in
 * the adapter, and writes every add, edit, toggle, delay or delete back to the same record.
 * planType picks the database and gates extra work: for type 1, changed records are also copied
 * into an upload-queue database and pushed by uploadPlans, and deleted ids are queued in a
 * separate database for deleteRemote. The screen is updated through LiveData fields and through
 * lambda properties that the activity assigns. Those lambdas must be set before onCreate runs,
 * because loadPlans calls setDays for type 2. Speech input appends recognized text to contentText.
 */
package com.galvalin.baodao.ui.planinday

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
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
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.planinday.instans.BatchPlanBean
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.UUID
import kotlin.math.abs

/**
 * dateStr holds a "yyyy-MM-dd" day and is reassigned by changeDate and showDatePicker. The
 * activity is the context for the speech recognizer. Any planType other than 1 follows the
 * group-send paths.
 */
class PlanInDayViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: PlanInDayRepository,
    var dateStr: String,
    val planType: Int, //1新增 2群发
    private val activity: PlanInDayActivity
) : BaseViewModel() {

    /**
     * Registering as an observer is what lets the annotated onDestroy below receive ON_DESTROY.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set through setLoadingVisibleValue and cleared by hideInputs.
     */
    val loadingVisible = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<LoadingState>()//控制加载动画的显示
    val dateTitle = MutableLiveData<String>()

    val contentText = MutableLiveData<String>()//输入内容
    val inputVisible = MutableLiveData<Boolean>()//输入栏的显示
    val teacherVisible = MutableLiveData<Boolean>()//群发图标的显示
    /**
     * toggleListening reads this with !!, so it depends on onCreate assigning it synchronously.
     */
    val listening = MutableLiveData<Boolean>()//语音开关
    /**
     * Holds a level from 0 to 3 that setPriority maps to a flag icon. addPlan and createPlan read
     * it with !!.
     */
    val priority = MutableLiveData<Int>()//优先级
    val iconResId = MutableLiveData<Int>()//icon
    /**
     * Epoch milliseconds of the reminder, where 0 means no reminder is set. showNoticePicker uses
     * that 0 to decide how to preset its picker.
     */
    val noticeTime = MutableLiveData<Long>()//提醒时间
    /**
     * Switched from the attach drawable to the clock drawable once a reminder time is picked, and
     * reset after each submit.
     */
    val backgroundResId = MutableLiveData<Int>()

    /**
     * Receives the dialog to show and its tag, such as "delete", "delay", "time2", "notice" or
     * "err".
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit//显示Dialog的消息
    /**
     * Only loadPlans calls this, and only for planType 2, passing one DayWriteBean per date found
     * in the database.
     */
    lateinit var setDays: (ArrayList<DayWriteBean>) -> Unit
    /**
     * Assigned in onCreate from newplan.db or newgroupplan.db. Every load and save in this class
     * goes through it, so nothing may touch it before onCreate.
     */
    lateinit var mPlanRspDao: PlanRspDao
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * The adapter rows mix PlanRsp.Segment headers with PlanRsp.PlanBean rows. Code throughout
     * treats itemType 1 as a plan row and casts it to PlanBean.
     */
    val mAdapter by lazy { PlanInDayAdapter() }
    /**
     * Adapter position of the last tapped plan row, written by the item click listener and read by
     * updatePlan. It stays -1 until a row is tapped.
     */
    var selectedIndex = -1
    /**
     * Decoded once from the MMKV "user" entry when the view model is built. Its id becomes
     * teacherId on type 2 plans.
     */
    private val user =
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    lateinit var toPosition: (Int) -> Unit
    /**
     * The record for dateStr, replaced by every loadPlans. Its data list is kept sorted with
     * status 0 first and, within one status, the largest updateTime first.
     */
    var planRsp: PlanRsp? = null
        private set

    /**
     * Configures the recognizer for plain-text results from the cloud engine in Mandarin Chinese.
     * Because results are plain text, onResult can append resultString directly.
     */
    private fun initSpeechRecognizer() {
        //科大讯飞语音识别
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
     * Nulling the recognizer makes later startSpeechInput and stopListening calls do nothing
     * through their safe calls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * The order of steps matters. The DAO must be chosen before loadPlans, and the defaults are
     * posted before the adapter callbacks that read them can run.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        initSpeechRecognizer()
        // Type 1 uses newplan.db. Every other type shares newgroupplan.db.
        when (planType) {
            1 -> {
                val session = DBUtils.getSession(Utils.getContext(), "newplan.db")
                mPlanRspDao = session.planRspDao
            }
            else -> {
                val session = DBUtils.getSession(Utils.getContext(), "newgroupplan.db")
                mPlanRspDao = session.planRspDao
            }
        }
        // These two use setValue, so they are readable at once. The fields below use postValue and
        // take effect later on the main thread.
        contentText.value = ""
        listening.value = false
        priority.postValue(0)
        noticeTime.postValue(0)
        iconResId.postValue(R.drawable.newplan_bell_normal_ic)
        backgroundResId.postValue(R.drawable.attach)
        // For group plans the later posts override the defaults just posted, so the starting
        // priority is 3 with the red flag icon.
        if (planType == 2) {
            priority.postValue(3)
            iconResId.postValue(R.drawable.newplan_red_flag_ic)
        }
        // "M" gives the month without a leading zero, so month 3 yields the title "3月/" followed
        // by the four-digit year.
        val date = VeDate.parse(dateStr, "yyyy-MM-dd")
        dateTitle.postValue(
            VeDate.getStringDate(
                date,
                "M"
            ) + "月/" + VeDate.getStringDate(date, "yyyy")
        )
        // Sets planRsp and fills the adapter before any of the callbacks below can fire.
        loadPlans()
        val emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.plan_empty, null, false)
        mAdapter.emptyView = emptyView
        // Taps on section headers are ignored. Only plan rows record selectedIndex and open the
        // details screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            if ((mAdapter.data[position] as MultiItemEntity).itemType == 1) {
                selectedIndex = position
                goDetails.invoke(
                    mAdapter.data[position] as PlanRsp.PlanBean
                )
            }
        }
        // Receives the adapter position of the toggled row. Only planType 1 reacts. The expression
        // 1 - status flips 0 to 1 and 1 to 0.
        mAdapter.check = {//点击完毕
            if (planType == 1) {
                (mAdapter.data[it] as PlanRsp.PlanBean).status =
                    1 - (mAdapter.data[it] as PlanRsp.PlanBean).status
                // Rebuilds the day's list from the adapter's plan rows so the flipped status is
                // included. The cast works because filter returns an ArrayList.
                planRsp?.data = (mAdapter.data.filter { (it as MultiItemEntity).itemType == 1 } as MutableList<PlanRsp.PlanBean>?)
                // Example: two unfinished plans with updateTime 100 and 200 sort as 200 then 100,
                // and both come before any plan with status 1.
                planRsp?.data?.sortWith(
                    compareBy(
                        { it.status },
                        { -it.updateTime }
                    )
                )
                // The day database keeps the record, and the copy in updatenewplan.db queues it
                // for uploadPlans, which sends everything queued there.
                mPlanRspDao.insertOrReplace(planRsp)
                val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                session.planRspDao.insertOrReplace(planRsp)
                uploadPlans()
                refresh()
                val unchecked = planRsp?.data?.filter { it.status == 0 }?.sortedWith(
                    compareBy(
                        { it.status },
                        { -it.updateTime }
                    )
                )
                val checked = planRsp?.data?.filter { it.status == 1 }?.sortedWith(
                    compareBy(
                        { it.status },
                        { -it.updateTime }
                    )
                )
                // Clears the adapter and rebuilds it as an optional "未完成" header with its rows,
                // then an optional "已完成" header with its rows.
                mAdapter.setNewData(kotlin.collections.ArrayList())
                unchecked?.forEach {
                    it.isShowLine = true
                }
                if (unchecked != null && unchecked.isNotEmpty()) {

                    mAdapter.addData(PlanRsp.Segment("未完成"))
                    // Every unfinished row gets a divider except the last, which keeps one only
                    // when no finished section follows it.
                    unchecked.last().isShowLine = checked == null || checked.isEmpty()
                    mAdapter.addData(unchecked)
                }
                checked?.forEach {
                    it.isShowLine = true
                }
                // A finished section is added only when it has rows; adding an empty list adds
                // nothing.
                if (checked != null) {
                    if (checked.isNotEmpty())
                        mAdapter.addData(PlanRsp.Segment("已完成"))
                    mAdapter.addData(checked)
                }
            }
        }
        // Moves the list to the pressed row through toPosition first. The popup is built 300 ms
        // later. Handler() binds to the calling thread's looper, so this must run on the main
        // thread.
        mAdapter.longClick = { position, view ->
            toPosition.invoke(position)
            if (planType == 1) {
                Handler().postDelayed({
                    val buttonsView =
                        LayoutInflater.from(Utils.getContext()).inflate(R.layout.plan_popup, null, false)
                    // Sized to the row and made focusable and outside-touchable, so a tap
                    // elsewhere dismisses it and the dismiss listener restores the white row
                    // background.
                    val popupWindow = PopupWindow(buttonsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    popupWindow.width = view.width
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.update()
                    popupWindow.setOnDismissListener {
                        view.setBackgroundColor(Color.parseColor("#ffffff"))
                        view.requestLayout()
                    }
                    // The drop-down anchor sits below the row. Shifting it up by the row height
                    // plus top_bar_height_2 places the popup's top that far above the row's top.
                    popupWindow.showAsDropDown(
                        view,
                        0,
                        -(view.height + Utils.getContext().resources.getDimensionPixelSize(
                            R.dimen.top_bar_height_2
                        ))
                    )
                    // Tints the row while the popup is open; the dismiss listener undoes this.
                    view.setBackgroundColor(Color.parseColor("#fafdff"))
                    view.requestLayout()
                    val textView = buttonsView.findViewById<TextView>(R.id.text_view)
                    // After confirmation the plan is removed from the record and the record is
                    // saved. The plan id is then queued in deletenewplan.db under a random key.
                    // syncDeletedPlans sends every queued id, and loadPlans rebuilds the list.
                    textView.click {
                        popupWindow.dismiss()
                        val confirmDialog =
                            ConfirmDialog.newInstance("是否删除该条计划？", "取消", "确定").setCallbacks(
                                leftCallback = {}
                                , rightCallback = {
                                    val bean = mAdapter.data[position] as PlanRsp.PlanBean
                                    planRsp?.data?.remove(bean)
                                    planRsp?.data?.sortWith(
                                        compareBy(
                                            { it.status },
                                            { -it.updateTime }
                                        )
                                    )
                                    mPlanRspDao.insertOrReplace(planRsp)
                                    val session = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")
                                    session.deleteBeanDao.insertOrReplace(
                                        DeleteBean(
                                            Random().nextLong(),
                                            bean.id
                                        )
                                    )
                                    syncDeletedPlans()
                                    loadPlans()
                                }
                            )
                        showDialog.invoke(confirmDialog, "delete")
                    }
                    val textView2 = buttonsView.findViewById<TextView>(R.id.text_view2)
                    // Moves a plan to another day. Picking the same date does nothing.
                    textView2.click {
                        popupWindow.dismiss()
                        val picker = TimePickerDialog2.newInstance().setCallback { newPlanDate ->
                            Logger.d(newPlanDate)
                            if (dateStr != newPlanDate) {
                                val bean = mAdapter.data[position] as PlanRsp.PlanBean
                                // This branch runs only for planType 1, so newplan.db is the same
                                // database that mPlanRspDao uses.
                                val session = DBUtils.getSession(Utils.getContext(), "newplan.db")
                                val planRspDao = session.planRspDao
                                // greenDAO's unique() returns null when no record exists for the
                                // target date, which leads to creating an empty one.
                                var delayPlanRsp: PlanRsp? =
                                    planRspDao.queryBuilder().where(
                                        PlanRspDao.Properties.DateString.eq(newPlanDate)
                                    ).unique()
                                if (delayPlanRsp == null) {
                                    Logger.d("暂无当日计划")
                                    delayPlanRsp = PlanRsp()
                                    delayPlanRsp.data = kotlin.collections.ArrayList()
                                    delayPlanRsp.dateString = newPlanDate
                                    delayPlanRsp.bdid = abs(Random().nextLong())
                                }
                                // The JSON round trip produces an independent copy. The copy gets
                                // a fresh id, the new planDay and an empty delayDay, so it is a
                                // separate plan on the target day.
                                val newPlan = GsonUtil.fromJson(GsonUtil.toJson(bean), PlanRsp.PlanBean::class.java)
                                newPlan.delayDay = ""
                                newPlan.id = UUID.randomUUID().toString()
                                newPlan.planDay = newPlanDate
                                newPlan.itemViewType = 1
                                Logger.d(newPlanDate)
                                Logger.d(GsonUtil.toJson(mAdapter.data[position]))
                                delayPlanRsp.data.add(newPlan)
                                // The target day is saved both locally and into the upload queue.
                                planRspDao.insertOrReplace(delayPlanRsp)
                                val session0 = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                                val updatePlanRspDao = session0.planRspDao
                                updatePlanRspDao.insertOrReplace(delayPlanRsp)
                                // The original plan stays on this day and records the date it was
                                // moved to.
                                bean.delayDay = newPlanDate
                                planRsp?.data?.sortWith(
                                    compareBy(
                                        { it.status },
                                        { -it.updateTime }
                                    )
                                )
                                mPlanRspDao.insertOrReplace(planRsp)
                                val session2 = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                                session2.planRspDao.insertOrReplace(planRsp)
                                loadPlans()
                                uploadPlans()
                            }

                        }
                        showDialog.invoke(picker, "delay")
                    }
                }, 300)
            } else {
                // Group plans get a popup with only the delete option, and their deletion is
                // local: nothing is queued or uploaded.
                Handler().postDelayed({
                    val buttonsView =
                        LayoutInflater.from(Utils.getContext()).inflate(R.layout.plan_popup2, null, false)
                    val popupWindow = PopupWindow(buttonsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    popupWindow.width = view.width
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.update()
                    popupWindow.setOnDismissListener {
                        view.setBackgroundColor(Color.parseColor("#ffffff"))
                        view.requestLayout()
                    }
                    popupWindow.showAsDropDown(
                        view,
                        0,
                        -(view.height + Utils.getContext().resources.getDimensionPixelSize(
                            R.dimen.top_bar_height_2
                        ))
                    )
                    view.setBackgroundColor(Color.parseColor("#fafdff"))
                    view.requestLayout()
                    val textView = buttonsView.findViewById<TextView>(R.id.text_view)
                    textView.click {
                        popupWindow.dismiss()
                        val confirmDialog =
                            ConfirmDialog.newInstance("是否删除该条计划？", "取消", "确定").setCallbacks(
                                leftCallback = {}
                                , rightCallback = {
                                    val bean = mAdapter.data[position] as PlanRsp.PlanBean
                                    planRsp?.data?.remove(bean)
                                    planRsp?.data?.sortWith(
                                        compareBy(
                                            { it.status },
                                            { -it.updateTime }
                                        )
                                    )
                                    mPlanRspDao.insertOrReplace(planRsp)
                                    loadPlans()
                                }
                            )
                        showDialog.invoke(confirmDialog, "delete")
                    }
                }, 300)
            }
        }
    }

    /**
     * 添加到列表中
     */
    fun addPlan() {
        // Builds the plan from the current input fields. priority and noticeTime are read with !!,
        // so both must already hold values.
        plan = PlanRsp.PlanBean().apply {
            id = UUID.randomUUID().toString()
            planDay = dateStr
            status = 0
            content = contentText.value.toString()
            priority = this@PlanInDayViewModel.priority.value!!
            updateTime = Date().time
            noticeTime = this@PlanInDayViewModel.noticeTime.value!!
            if (planType == 2) {
                teacherId = user.id
                isTeacherPlan = true
            }
        }
        // A non-empty adapter always starts with a Segment header. If that header is not "未完成",
        // only finished rows exist, so an unfinished header is inserted at 0 and the plan at 1.
        // Otherwise the plan goes to index 1, at the top of the unfinished rows.
        if (mAdapter.data.size == 0) {
            mAdapter.addData(PlanRsp.Segment("未完成"))
            mAdapter.addData(plan)
        } else {
            if ((mAdapter.data[0] as PlanRsp.Segment).content != "未完成") {
                mAdapter.addData(0, PlanRsp.Segment("未完成"))
                mAdapter.addData(1, plan)
            } else {
                mAdapter.addData(1, plan)
            }
        }
        Logger.d(GsonUtil.toJson(plan))
        // The new plan has status 0 and the newest updateTime, so after sorting it is also first
        // in the record, matching its place in the adapter.
        planRsp?.data?.add(plan)
        planRsp?.data?.sortWith(
            compareBy(
                { it.status },
                { -it.updateTime }
            )
        )
        mPlanRspDao.insertOrReplace(planRsp)
        // Only personal plans are queued and uploaded; group plans stay in the local database.
        if (planType == 1) {
            val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
            session.planRspDao.insertOrReplace(planRsp)
            uploadPlans()
            refresh()
        }
        // Resets the input fields to the same defaults onCreate sets.
        contentText.postValue("")
        priority.postValue(0)
        noticeTime.postValue(0)
        iconResId.postValue(R.drawable.newplan_bell_normal_ic)
        backgroundResId.postValue(R.drawable.attach)
        if (planType == 2) {
            priority.postValue(3)
            iconResId.postValue(R.drawable.newplan_red_flag_ic)
        }
        toTop()
    }

    /**
     * Adds a plan built elsewhere, for example by createPlan. Unfinished plans are placed at the
     * top the same way addPlan places them.
     */
    fun insertPlan(newPlan: PlanRsp.PlanBean) {
        if (newPlan.status == 0) {
            if (planType == 2) {
                this.plan.teacherId = user.id
                this.plan.isTeacherPlan = true
            }
            if (mAdapter.data.size == 0) {
                mAdapter.addData(PlanRsp.Segment("未完成"))
                mAdapter.addData(newPlan)
            } else {
                if ((mAdapter.data[0] as PlanRsp.Segment).content != "未完成") {
                    mAdapter.addData(0, PlanRsp.Segment("未完成"))
                    mAdapter.addData(1, newPlan)
                } else {
                    mAdapter.addData(1, newPlan)
                }
            }
            Logger.d(GsonUtil.toJson(newPlan))
            planRsp?.data?.add(newPlan)
            planRsp?.data?.sortWith(
                compareBy(
                    { it.status },
                    { -it.updateTime }
                )
            )
            mPlanRspDao.insertOrReplace(planRsp)
            if (planType == 1) {
                val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                session.planRspDao.insertOrReplace(planRsp)
                uploadPlans()
                refresh()
            }
        } else {
            planRsp?.data?.add(newPlan)
            planRsp?.data?.sortWith(
                compareBy(
                    { it.status },
                    { -it.updateTime }
                )
            )
            mPlanRspDao.insertOrReplace(planRsp)
            if (planType == 1) {
                val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                session.planRspDao.insertOrReplace(planRsp)
                uploadPlans()
                refresh()
            }
            val unchecked = planRsp?.data?.filter { it.status == 0 }
            val checked = planRsp?.data?.filter { it.status == 1 }
            mAdapter.setNewData(kotlin.collections.ArrayList())
            if (unchecked != null && unchecked.isNotEmpty()) {
                mAdapter.addData(PlanRsp.Segment("未完成"))
                unchecked.last().isShowLine = checked == null || checked.isEmpty()
                mAdapter.addData(unchecked)
            }
            if (checked != null) {
                if (checked.isNotEmpty())
                    mAdapter.addData(PlanRsp.Segment("已完成"))
                mAdapter.addData(checked)
            }
        }
        contentText.postValue("")
        priority.postValue(0)
        noticeTime.postValue(0)
        iconResId.postValue(R.drawable.newplan_bell_normal_ic)
        backgroundResId.postValue(R.drawable.attach)
        if (planType == 2) {
            priority.postValue(3)
            iconResId.postValue(R.drawable.newplan_red_flag_ic)
        }
        toTop()
    }

    /**
     * Last plan built by addPlan or createPlan. It is lateinit, so reading it before either runs
     * throws.
     */
    lateinit var plan: PlanRsp.PlanBean
    lateinit var toTop: () -> Unit

    /**
     * When no record exists for dateStr, an empty one is created in memory only. It reaches the
     * database with the next insertOrReplace.
     */
    private fun loadPlans() {
        planRsp = null
        planRsp =
            mPlanRspDao.queryBuilder().where(PlanRspDao.Properties.DateString.eq(dateStr))
                .unique()//查找某天的计划
        if (planRsp == null) {
            Logger.d("暂无当日计划")
            planRsp = PlanRsp().apply {
                data = kotlin.collections.ArrayList()
                dateString = dateStr
                bdid = abs(Random().nextLong())
            }
        }
        planRsp?.data?.sortWith(
            compareBy(
                { it.status },
                { -it.updateTime }
            )
        )
        Logger.d(GsonUtil.toJson(planRsp))
        val unchecked = planRsp?.data?.filter { it.status == 0 }
        val checked = planRsp?.data?.filter { it.status == 1 }
        mAdapter.setNewData(kotlin.collections.ArrayList())
        if (unchecked != null && unchecked.isNotEmpty()) {
            mAdapter.addData(PlanRsp.Segment("未完成"))
            unchecked.last().isShowLine = checked == null || checked.isEmpty()
            mAdapter.addData(unchecked)
        }
        if (checked != null) {
            if (checked.isNotEmpty())
                mAdapter.addData(PlanRsp.Segment("已完成"))
            mAdapter.addData(checked)
        }
        // For group plans, every stored record marks its date with flag 1 through setDays, so a
        // calendar can mark days that have plans.
        if (planType == 2) {
            val dayList = kotlin.collections.ArrayList<DayWriteBean>()
            mPlanRspDao.queryBuilder().list()
                ?.forEach { planRsp ->
                    val date = planRsp.dateString
                    dayList.add(
                        DayWriteBean(
                            date,
                            1
                        )
                    )
                }
            setDays.invoke(dayList)
        }
    }

    /**
     * Called when the recognizer reports the end of speech, just before listening stops.
     */
    lateinit var mIatEnd: () -> Unit
    /**
     * The buffer starts with the text already typed, so each result is appended to it. The full
     * text is posted on every result, and refreshIndex lets the view react. Errors are only
     * logged.
     */
    fun startSpeechInput() {
        listening.postValue(false)
        val stringBuffer = StringBuffer()
        stringBuffer.append(contentText.value.toString())
        speechRecognizer?.startListening(object : RecognizerListener {
            override fun onBeginOfSpeech() {
                Logger.d("开始说话")
            }

            override fun onEndOfSpeech() {
                Logger.d("结束说话")
                mIatEnd.invoke()
                stopListening()
            }

            override fun onError(p0: SpeechError?) {
                Logger.d("${p0?.getPlainDescription(true).toString()}")
            }

            override fun onResult(p0: RecognizerResult?, p1: Boolean) {
                Logger.d("onResult")
                Logger.d("${p0?.resultString.toString()}")
                stringBuffer.append("${p0?.resultString.toString()}")
                contentText.postValue(stringBuffer.toString())
                refreshIndex.invoke()
            }

            override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {}

            override fun onVolumeChanged(p0: Int, p1: ByteArray?) {}
        })
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
    }

    /**
     * Reloads the list for the new day but leaves dateTitle unchanged. updateMonthTitle sets the
     * title separately.
     */
    fun changeDate(date: Date) {
        dateStr = VeDate.getStringDate(date, "yyyy-MM-dd")
        loadPlans()
    }

    /**
     * Replaces the row at selectedIndex with the edited plan, so an item must have been tapped
     * first. The record is then rebuilt from the adapter's plan rows, sorted, saved, and for type
     * 1 queued and uploaded.
     */
    fun updatePlan(plan: PlanRsp.PlanBean) {
        mAdapter.data[selectedIndex] = plan
        planRsp?.data = mAdapter.data.filter {
            (it as MultiItemEntity).itemType == 1
        } as ArrayList<PlanRsp.PlanBean>
        planRsp?.data?.sortWith(
            compareBy(
                { it.status },
                { -it.updateTime }
            )
        )
        mPlanRspDao.insertOrReplace(planRsp)
        if (planType == 1) {
            val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
            session.planRspDao.insertOrReplace(planRsp)
            uploadPlans()
            refresh()
        }
        val unchecked = planRsp?.data?.filter { it.status == 0 }
        val checked = planRsp?.data?.filter { it.status == 1 }
        mAdapter.setNewData(kotlin.collections.ArrayList())
        if (unchecked != null && unchecked.isNotEmpty()) {
            mAdapter.addData(PlanRsp.Segment("未完成"))
            unchecked.last().isShowLine = checked == null || checked.isEmpty()
            mAdapter.addData(unchecked)
        }
        if (checked != null) {
            if (checked.isNotEmpty())
                mAdapter.addData(PlanRsp.Segment("已完成"))
            mAdapter.addData(checked)
        }
    }

    lateinit var refreshIndex: () -> Unit

    /**
     * Maps the level to an icon. For example, 2 gives the cataflam icon, and 0 or any value
     * outside 1 to 3 gives the bell icon.
     */
    fun setPriority(it: Int) {
        listening.postValue(false)
        priority.postValue(it)
        when (it) {
            3 -> iconResId.postValue(R.drawable.newplan_red_flag_ic)
            2 -> iconResId.postValue(R.drawable.newplan_cataflam_ic)
            1 -> iconResId.postValue(R.drawable.newplan_orange_flag_ic)
            else -> iconResId.postValue(R.drawable.newplan_bell_normal_ic)
        }
    }

    /**
     * 更新月份
     */
    fun updateMonthTitle(date: Date) {
        dateTitle.postValue(
            VeDate.getStringDate(
                date,
                "M"
            ) + "月/" + VeDate.getStringDate(date, "yyyy")
        )
    }
    /**
     * 获取日历的标记
     */
    fun loadMonthDays(month: String, setDays: (ArrayList<DayWriteBean>) -> Unit) {
        if (planType == 1)
            // Results are observed on the main thread, so the callbacks can show toasts and update
            // views.
            repo.fetchMonthPlans(month).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val monthModel = GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            MonthWrite::class.java
                        )
                        setDays.invoke(monthModel.dailyList as ArrayList<DayWriteBean>)
                    } else {
                        ToastUtils.show(
                            Utils.getContext(),
                            JSONUtils.getString(it, "errorMsg")
                        )
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
    }

    lateinit var goDetails: (PlanRsp.PlanBean) -> Unit
    /**
     * The pick reaches select first, then updates dateStr and the title. It does not reload plans
     * itself.
     */
    fun showDatePicker(select: (String) -> Unit) {
        val picker =
            TimePickerDialog2.newInstance().setCallback {
                Logger.d(it)
                select.invoke(it)
                dateStr = it
                dateTitle.postValue(
                    VeDate.getStringDate(
                        VeDate.parse(dateStr, "yyyy-MM-dd"),
                        "M"
                    ) + "月/" + VeDate.getStringDate(
                        VeDate.parse(dateStr, "yyyy-MM-dd"),
                        "yyyy"
                    )
                )
            }
        // The picker is preset to dateStr 500 ms after it is shown.
        Handler().postDelayed({
            picker.setDate(dateStr)
        }, 500)
        showDialog.invoke(picker, "time2")
    }

    /**
     * Hides the input bar while picking. A picked "yyyy-MM-dd HH:mm" string becomes epoch
     * milliseconds and switches the background to the clock icon. Dismissing the picker restores
     * the bar and calls showKeybord 300 ms later.
     */
    fun showNoticePicker(showKeybord: () -> Unit) {
        hideInputs()
        val picker = TimePicker1Dialog.newInstance().setOnSelected {
            Logger.d(it)
            val noticeTime = VeDate.parse(it, "yyyy-MM-dd HH:mm").time
            this.noticeTime.postValue(noticeTime)
            backgroundResId.postValue(R.drawable.newplan_clock_ic)
        }.setOnDismissCallback {
            showInputBar()
            Handler().postDelayed({ showKeybord.invoke() }, 300)
        }
        Handler().postDelayed({
            // With no reminder set, the picker starts at this day. Otherwise it starts at the
            // stored reminder time.
            if (noticeTime.value == 0L) {
                picker.setDate(dateStr)
            } else {
                picker.setDate(
                    VeDate.getStringDate(
                        Date(noticeTime.value!!),
                        "yyyy-MM-dd HH:mm"
                    )
                )
            }
        }, 500)
        showDialog.invoke(picker, "notice")
    }

    lateinit var refresh: () -> Unit

    /**
     * Builds a plan the same way addPlan does but only hands it to getPlan. It adds nothing to the
     * adapter or the database, then resets the inputs.
     */
    fun createPlan(getPlan: (PlanRsp.PlanBean) -> Unit) {
        plan = PlanRsp.PlanBean().apply {
            id = UUID.randomUUID().toString()
            planDay = dateStr
            status = 0
            content = contentText.value.toString()
            priority = this@PlanInDayViewModel.priority.value!!
            updateTime = Date().time
            noticeTime = this@PlanInDayViewModel.noticeTime.value!!
            if (planType == 2) {
                teacherId = user.id
                isTeacherPlan = true
            }
        }
        getPlan.invoke(plan)
        contentText.postValue("")
        priority.postValue(0)
        noticeTime.postValue(0)
        iconResId.postValue(R.drawable.newplan_bell_normal_ic)
        backgroundResId.postValue(R.drawable.attach)
        if (planType == 2) {
            priority.postValue(3)
            iconResId.postValue(R.drawable.newplan_red_flag_ic)
        }

    }

    fun hideInputs() {
        this.loadingVisible.postValue(false)
        this.inputVisible.postValue(false)
        this.teacherVisible.postValue(false)
        this.listening.postValue(false)
    }

    /**
     * The group-send icon appears only for planType 2.
     */
    fun showInputBar() {
        this.inputVisible.postValue(true)
        if (planType == 2)
            this.teacherVisible.postValue(true)
    }

    fun showInput() {
        showInputBar()
    }

    fun setLoadingVisibleValue(booleab: Boolean) {
        loadingVisible.postValue(booleab)
    }

    /**
     * contentText is read when the 500 ms delay ends, not when this method is called.
     */
    fun addPlanDelayed() {
        Handler().postDelayed({
            Logger.d(contentText.value.toString())
            addPlan()
        }, 500)
    }

    fun toggleListening() {
        listening.postValue(!listening.value!!)
    }

    /**
     * Empty content shows a prompt instead of adding. Otherwise hide runs first, then the plan is
     * added and the input fields are hidden.
     */
    fun submitAndHide(hide: () -> Unit) {
        if (contentText.value.toString() == "") {
            showDialog.invoke(
                PromptDialog.newInstance("计划内容不能为空", "确定"), "err"
            )
        } else {
            hide.invoke()
            addPlan()
            hideInputs()
        }
    }

    fun submitPlan() {
        if (contentText.value.toString() == "") {
            showDialog.invoke(
                PromptDialog.newInstance("计划内容不能为空", "确定"), "err"
            )
        } else {
            addPlan()
        }
    }

    /**
     * Gathers every plan from every queued record, calls check() on each one, and sends them as
     * one batch with an empty second list.
     */
    fun uploadPlans() {
        val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
        val updatePlanRspDao = session.planRspDao
        val updatePlanRsps: List<PlanRsp> = updatePlanRspDao.queryBuilder().list()
        val planList = kotlin.collections.ArrayList<PlanRsp.PlanBean>()
        updatePlanRsps.forEach {
            it.data.forEach { bean -> bean.check() }
            planList.addAll(it.data)
        }
        val batchPlanBean = BatchPlanBean(
            planList,
            kotlin.collections.ArrayList<String>()
        )
        Logger.d(
            GsonUtil.toJson(
                batchPlanBean
            )
        )
        repo.saveOrUpdatePlans(GsonUtil.toJson(batchPlanBean))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // The queue is cleared only on status 200, so after a failure the same records
                    // are sent again on the next call. The queued delete ids are then sent as
                    // well.
                    val session = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                    session.planRspDao.deleteAll()
                    val session0 = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")
                    val deleteIdList = session0.deleteBeanDao.queryBuilder().list()
                    var count = 0
                    val stringBuffer = StringBuffer()
                    // Joins the ids with commas between them, so ids a, b and c become "a,b,c". A
                    // lone id has no comma.
                    deleteIdList.forEach {
                        stringBuffer.append(it.id)
                        if (count < deleteIdList.size - 1) {
                            stringBuffer.append(",")
                        }
                        count++
                    }
                    // The delete request is skipped when no ids are queued.
                    if (stringBuffer.toString() != "") {
                        deleteRemote(
                            stringBuffer.toString()
                        )
                    }
                } else {
                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                    )
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * Joins every queued delete id the same way uploadPlans does and sends the string even when
     * the queue is empty.
     */
    private fun syncDeletedPlans() {
        val session0 = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")
        val deleteIdList = session0.deleteBeanDao.queryBuilder().list()
        var count = 0
        val stringBuffer = StringBuffer()
        deleteIdList.forEach {
            stringBuffer.append(it.id)
            if (count < deleteIdList.size - 1) {
                stringBuffer.append(",")
            }
            count++
        }
        deleteRemote(
            stringBuffer.toString()
        )
    }

    /**
     * A 200 response clears every DeleteBean in the queue. Any other status shows errorMsg, and
     * 105 calls reLogin.
     */
    private fun deleteRemote(id: String) {
        repo.deletePlans(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val session = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")
                    session.deleteBeanDao.deleteAll()
                } else {
                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                    )
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer<Throwable> { it.printStackTrace() })
    }


}
