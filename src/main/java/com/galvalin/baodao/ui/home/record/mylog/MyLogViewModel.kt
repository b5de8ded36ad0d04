/*
 * Drives the daily log screen: it loads one day's log list and the month's calendar of written
 * days, and it also handles team filtering, image replies and WeChat sharing. Each repository call
 * emits a JSON response. The code checks that status is 200, parses "data" with Gson, and then
 * turns it into a flat list of header, group-title, PersonGroup rows (up to four people each) and
 * footer items for teamAdapter or myAdapter. The field type holds the chosen filter and is shared
 * by the list load, the filter dialog and the team share request, while data caches the last team
 * response so filtering needs no network call. The host screen must assign the lateinit callbacks
 * before responses arrive or adapter events fire, and status 105 leads to reLogin.
 */
package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.TeamLogFilterDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.MonthWrite
import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData
import com.galvalin.baodao.ui.home.record.mylog.instans.FootBean
import com.galvalin.baodao.ui.home.record.mylog.instans.GroupTitle
import com.galvalin.baodao.ui.home.record.mylog.instans.HaveChildLogRsp
import com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.record.mylog.instans.PersonGroup
import com.galvalin.baodao.ui.home.record.mylog.instans.ShareRsp
import com.galvalin.baodao.ui.home.record.mylog.instans.TeamWriteRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.personlog.GifAdapter
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mmkv.MMKV
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * lifecycleOwner is used only during construction to register this view model, while repo supplies
 * every network call whose results are read below.
 */
class MyLogViewModel(lifecycleOwner: LifecycleOwner, private val repo: MyLogRepository) : BaseViewModel() {


    // 筛选类型：1 已填写，2 未填写，3 全部
    private var type: Int = 3

    /**
     * Registering as an observer is what makes onCreate below run, so the first load and the
     * adapter wiring happen only once the owner reaches CREATED.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * data status
     */
    private val loadingState: MutableLiveData<LoadingState> = MutableLiveData()
    private val tipLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Becomes false when the day response has data.type 1 (no team) and true for a team response,
     * and onCreate also sets it to false before loading.
     */
    private val hasWrittenLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only for a team response whose requested yyyy-MM-dd string equals today's, so past days
     * and no-team users both see false.
     */
    private val isTodayLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the month heading: "yyyy年M月" from a Date, or year plus the unpadded month from
     * refreshByYearMonth.
     */
    private var dateTitleLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * teamAdapter shows the grouped team list, and myAdapter shows the no-team list and receives
     * newly sent comments.
     */
    val teamAdapter by lazy { HaveChildLogAdapter() }
    val myAdapter by lazy { HaveChildLogAdapter() }
    /**
     * Parsed once from the MMKV "user" JSON on first access, and lazy keeps that object, so later
     * writes to the stored user are not seen here.
     */
    val userInfo: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    // pic upload config
    val imagePicker: com.yuyh.library.imgsel.ISNav by lazy { com.yuyh.library.imgsel.ISNav.getInstance() }

    /**
     * 选择照片的方式dialog
     */
    private val picDialog by lazy {
        // Choice 1 opens the album with imgSelUiConfig, and any other value opens the camera with
        // imgSelConfig, both passed through the host's checkPic.
        PicDialog.newInstance().setOnSelected {
            checkPic(imagePicker, if (it == 1) {
                imgSelUiConfig
            } else{
                imgSelConfig
            })
        }
    }

    /**
     * The camera result is cropped to a 1:1 ratio with an 800 by 800 output.
     */
    val imgSelConfig: com.yuyh.library.imgsel.config.ISCameraConfig by lazy {
        val builder = com.yuyh.library.imgsel.config.ISCameraConfig.Builder()
        builder.needCrop(true)
        builder.cropSize(1, 1, 800, 800)
        builder.build()
    }
    /**
     * The album allows up to six images in multi-select mode, and because rememberSelected is
     * false each opening starts with no selection; cropSize is set, but needCrop(false) turns
     * cropping off.
     */
    val imgSelUiConfig: com.yuyh.library.imgsel.config.ISListConfig by lazy {
        val builder = com.yuyh.library.imgsel.config.ISListConfig.Builder()
        builder.multiSelect(true)
        builder.rememberSelected(false)
        builder.btnBgColor(Color.parseColor("#000000"))
        builder.btnTextColor(Color.parseColor("#ffffff"))
        builder.statusBarColor(Color.parseColor("#000000"))
        builder.backResId(R.drawable.icon_back_white)
        builder.title("相册")
        builder.titleColor(Color.parseColor("#ffffff"))
        builder.titleBgColor(Color.parseColor("#000000"))
        builder.maxNum(6)
        builder.cropSize(1, 1, 800, 800)
        builder.needCrop(false)
        builder.build()
    }
    /**
     * True when the unread comment count in the team response is not zero.
     */
    private val waitReadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val headImgLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted as the unread count followed by "条新评论", for example 3 gives "3条新评论".
     */
    private val commentCountLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    private val layoutmanager = LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)
    private val gifAdapter: GifAdapter = GifAdapter()


    /**
     * callbacks
     */
    lateinit var seelog: (Person, String) -> Unit
    /**
     * Receives the parsed team month data with the flag true, from loadTeamMonthWrite.
     */
    lateinit var setCalColor: (TeamWriteRsp, Boolean) -> Unit
    /**
     * Receives the personal month's daily list from loadMonthWriteDaily.
     */
    lateinit var setCalColor2: (ArrayList<DayWriteBean>) -> Unit
    /**
     * The host shows the dialog under the given tag, which is "filter" or "time2" here.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * The second argument is either the ISListConfig or the ISCameraConfig, typed as Any.
     */
    lateinit var checkPic: (com.yuyh.library.imgsel.ISNav, Any) -> Unit
    lateinit var seePics: (ArrayList<Img>, Int) -> Unit
    lateinit var itemClick: (Int, String) -> Unit
    /**
     * Set only by a successful team day response; the filter callback reads it, so using the
     * filter before that response lands throws the lateinit access exception.
     */
    lateinit var data: HaveChildLogRsp

    /**
     * Receives a fully built WeChat request; the host is expected to send it.
     */
    lateinit var share: (SendMessageToWX.Req) -> Unit
    lateinit var comment: () -> Unit

    // 当前操作的评论
    lateinit var replayComment: CommentData

    /**
     * In yyyy-MM-dd form; only refreshData2 sets it, so loadToday leaves any earlier value in
     * place. Clicks, the time picker and both share requests read it.
     */
    private var selectedDate: String = ""


    /**
     * Order matters here: the picker loader is initialised first, then hasWritten is reset, the
     * first load starts, and only then are the adapter callbacks wired.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        imagePicker.init(SelectorImageLoader.getInstance())
        hasWrittenLiveData.value = false
        loadToday()
        // selectedDate is read when the click happens, not when the callback is wired, so the
        // latest picked day is passed along.
        teamAdapter.click = {
            seelog.invoke(
                    it, selectedDate

            )
        }
        myAdapter.click = {
            seelog.invoke(
                    it, selectedDate

            )
        }
        // Both adapters forward comment taps to the host's comment callback without arguments.
        teamAdapter.comment = {
            comment()
        }
        myAdapter.comment = {
            comment()
        }
        // Share from either adapter goes through requestShareInfo, which sends the current filter
        // type.
        teamAdapter.share = {
            requestShareInfo()
        }
        myAdapter.share = {
            requestShareInfo()
        }
        // The filter choice is stored by setType2 so that later day loads keep it, and the list is
        // rebuilt from the cached data. The header's type is the reverse of the choice: choice 1
        // keeps isWriteDaily == 1 with type 2, choice 2 keeps isWriteDaily == 0 with type 1, and
        // choice 3 keeps everyone with type 3.
        teamAdapter.filter = {
            showDialog(TeamLogFilterDialog.newInstance().setFilterCallback{
                setType2(it)
                when(it){
                    1->{
                        val list = arrayListOf<MultiItemEntity>()
                        data.run {
                            this.type = 2
                        }
                        list.add(data)
                        data.dailyData.forEach {
                            // Filtering is done per group, and a group with no matching people
                            // adds neither a title nor any rows.
                            var  newList= it.filter {
                                it.isWriteDaily==1
                            }
                            if (!newList.isNullOrEmpty()){
                                // Here it is the whole group, not the filtered list, so the title
                                // uses the first member of the unfiltered group followed by "组".
                                list.add(
                                    GroupTitle(
                                        it[0].name+"组"
                                    ))
                                // Splits into rows of four people: 10 matching people give rows of
                                // 4 and 4, after which the loop stops and the remaining 2 form a
                                // third row.
                                while (newList.size>=4){
                                    list.add(PersonGroup(newList.take(4)))
                                    newList = newList.drop(4)
                                }
                                list.add(PersonGroup(newList.take(4)))
                            }
                        }
                        list.add(FootBean())
                        teamAdapter.setNewData(list)
                    }
                    2->{
                        val list = arrayListOf<MultiItemEntity>()
                        data.run {
                            this.type = 1
                        }
                        list.add(data)
                        data.dailyData.forEach {
                            var  newList= it.filter {
                                it.isWriteDaily==0
                            }
                            if (!newList.isNullOrEmpty()){
                                list.add(
                                    GroupTitle(
                                        it[0].name+"组"
                                    ))
                                while (newList.size>=4){
                                    list.add(PersonGroup(newList.take(4)))
                                    newList = newList.drop(4)
                                }
                                list.add(PersonGroup(newList.take(4)))
                            }
                        }
                        list.add(FootBean())
                        teamAdapter.setNewData(list)
                    }
                    3->{
                        val list = arrayListOf<MultiItemEntity>()
                        data.run {
                            this.type = 3
                        }
                        list.add(data)
                        data.dailyData.forEach {
                            val  newList= it
                            list.add(
                                GroupTitle(
                                    it[0].name+"组"
                                ))
                            // In the "all" view every person in the group is kept before being
                            // split into rows.
                            var temp: List<Person> = newList //临时值，使用此变量接收值根据情况处理

                            while (temp.size>=4){
                                list.add(PersonGroup(temp.take(4)))
                                temp = temp.drop(4)
                            }
                            list.add(PersonGroup(temp.take(4)))
                        }
                        list.add(FootBean())
                        teamAdapter.setNewData(list)
                    }
                }
            },("filter"))
        }
    }

    /**
     * Uses the current date for the heading, the day list and the month calendar, and leaves
     * selectedDate unchanged.
     */
    fun loadToday() {

        getDateTitleLiveData().postValue(VeDate.getStringDate(Date(), "yyyy年M月"))
        val date = VeDate.getStringDate(Date(), "yyyy-MM-dd")
        loadMyAlreadyData(date)
        // 有团队成员时加载团队的月写日志情况
        if (userInfo.havaChild == 1) {
            // Users with havaChild == 1 get the team month calendar, and everyone else gets their
            // own month.
            loadTeamMonthWrite(VeDate.getStringDate(Date(), "yyyy-MM"))
        } else {
            loadMonthWriteDaily(VeDate.getStringDate(Date(), "yyyy-MM"))
        }
    }

    // load data 加载日志列表数据
    private fun loadMyAlreadyData(date: String) {
        // LOADING is posted before the request, and both the success and error paths post IDLE
        // again.
        loadingState.postValue(LoadingState.LOADING)
        repo.getMyAlreadyData(date)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        // A data.type of 1 in the response means no team: only the user's own
                        // entry is shown, in myAdapter.
                        if (JSONUtils.getInt(JSONUtils.getString(it, "data"), "type") == 1) {
                            // 无团队，只显示自己
                            hasWrittenLiveData.postValue(false)
                            isTodayLiveData.postValue(false)
                            // The header is forced to type 3. The single PersonGroup copies the
                            // first person of the first group, so dailyData must contain at least
                            // one non-empty group.
                            val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), HaveChildLogRsp::class.java)
                            rsp.type = 3
                            val list = arrayListOf<MultiItemEntity>()
                            list.add(rsp)
                            list.add(PersonGroup(arrayListOf(Person(
                                    id = rsp.dailyData[0][0].id,
                                    headImg = rsp.dailyData[0][0].headImg,
                                    name = rsp.dailyData[0][0].name,
                                    isWriteDaily = rsp.dailyData[0][0].isWriteDaily
                            ))))
                            list.add(NoTeamBean())
                            list.add(FootBean())
                            myAdapter.setNewData(list)
                        } else {
                            hasWrittenLiveData.postValue(true)
                            // Comparing with a freshly formatted today string makes isToday true
                            // only for the current day.
                            if (date == VeDate.getStringDate(Date(), "yyyy-MM-dd")) {
                                isTodayLiveData.postValue(true)
                            } else {
                                isTodayLiveData.postValue(false)
                            }
                            // Cached here for the filter dialog, which rebuilds the team list from
                            // it without a new request.
                            data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), HaveChildLogRsp::class.java)
                            waitReadLiveData.postValue(data.waitReadInfo.waitReadCount != 0)
                            commentCountLiveData.postValue("${data.waitReadInfo.waitReadCount}条新评论")
                            headImgLiveData.postValue(data.waitReadInfo.userHeadImg)
                            // The stored filter type is applied the same way as in the filter
                            // dialog, so reloading a day keeps the user's last choice.
                            when (type) {
                                1 -> {
                                    val list = arrayListOf<MultiItemEntity>()
                                    data.run {
                                        this.type = 2
                                    }
                                    list.add(data)
                                    data.dailyData.forEach {
                                        var newList = it.filter {
                                            it.isWriteDaily == 1
                                        }
                                        if (!newList.isNullOrEmpty()) {
                                            list.add(
                                                GroupTitle(
                                                    it[0].name + "组"
                                                ))
                                            while (newList.size >= 4) {
                                                list.add(PersonGroup(newList.take(4)))
                                                newList = newList.drop(4)
                                            }
                                            list.add(PersonGroup(newList.take(4)))
                                        }
                                    }
                                    list.add(FootBean())
                                    teamAdapter.setNewData(list)
                                }
                                2 -> {
                                    val list = arrayListOf<MultiItemEntity>()
                                    data.run {
                                        this.type = 1
                                    }
                                    list.add(data)
                                    data.dailyData.forEach {
                                        var newList = it.filter {
                                            it.isWriteDaily == 0
                                        }
                                        if (!newList.isNullOrEmpty()) {
                                            list.add(
                                                GroupTitle(
                                                    it[0].name + "组"
                                                ))
                                            while (newList.size >= 4) {
                                                list.add(PersonGroup(newList.take(4)))
                                                newList = newList.drop(4)
                                            }
                                            list.add(PersonGroup(newList.take(4)))
                                        }
                                    }
                                    list.add(FootBean())
                                    teamAdapter.setNewData(list)
                                }
                                3 -> {
                                    val list = arrayListOf<MultiItemEntity>()
                                    data.run {
                                        this.type = 3
                                    }
                                    list.add(data)
                                    data.dailyData.forEach {
                                        list.add(
                                            GroupTitle(
                                                it[0].name + "组"
                                            ))
                                        var temp: List<Person> = it
                                        while (temp.size >= 4) {
                                            list.add(PersonGroup(temp.take(4)))
                                            temp = temp.drop(4)
                                        }
                                        list.add(PersonGroup(temp.take(4)))
                                    }
                                    list.add(FootBean())
                                    teamAdapter.setNewData(list)
                                }
                            }
                        }
                    } else {
                        // A non-200 status shows the server's errorMsg, and status 105 also calls
                        // reLogin.
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, { throwable ->
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    // A transport failure shows a fixed network-error toast and clears the loading
                    // state.
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * 单独一个页面选择类型改变
     */
    fun setType2(i:Int) {
        // Only stores the choice; nothing reloads until the next day load or share request reads
        // it.
        this.type = i

    }



    // 刷新数据
    fun refreshData2(date: Date) {
        Logger.d("fun refreshData(date: Date)")
        // The heading is posted first, then the day list is requested with the same yyyy-MM-dd
        // string that is stored in selectedDate.
        dateTitleLiveData.postValue(VeDate.getStringDate(date, "yyyy年M月"))

        val str = VeDate.getStringDate(date, "yyyy-MM-dd")
        loadMyAlreadyData(str)
        selectedDate =VeDate.getStringDate(date, "yyyy-MM-dd")
        // The month calendar uses the same team or personal split as loadToday, with the yyyy-MM
        // prefix of the chosen date.
        if (userInfo.havaChild == 1) {
            //load month
            val str2 = VeDate.getStringDate(date, "yyyy-MM")
            loadTeamMonthWrite(str2)
        } else {
            val str2 = VeDate.getStringDate(date, "yyyy-MM")
            loadMonthWriteDaily(str2)
        }
    }


    // 考虑年月情况
    fun refreshByYearMonth(year: Int, month: Int) {
        // Pads the month to two digits for the request, so 3 becomes "03" and 11 stays "11", while
        // the heading keeps the unpadded value.
        val m = if (month >= 10) month.toString() else "0$month"
        dateTitleLiveData.postValue("${year}年${month}月")
        if (userInfo.havaChild == 1) {
            loadTeamMonthWrite("$year-$m")
        } else {
            loadMonthWriteDaily("$year-$m")
        }
    }


    /**
     * 生成分享的 transaction 字段
     *
     * @param type 分享的类型
     *
     * @return transaction字段
     */
    fun createTransactionId(type: String?) =
            if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()


    // 选择日期
    fun showTimePicker(select: (date: String) -> Unit) {
        // The picked value is logged and passed to the caller's select callback as a string.
        val dialog = TimePickerDialog2.newInstance()
            .setCallback {
                Logger.d(it)
                select(it)
            }
        // The Handler is bound to the calling thread's looper. setDate runs 500 ms later, after
        // showDialog has already handed the dialog to the host, so it receives the selectedDate
        // current at that moment.
        Handler().postDelayed({

            dialog.setDate( selectedDate)
        }, 500)
        showDialog(dialog, "time2")
    }

    // load data 团队的月写日志情况
    private fun loadTeamMonthWrite(date: String) {
        // Unlike loadMyAlreadyData, this call does not post LOADING, but it still posts IDLE when
        // it finishes.
        repo.getTeamMonthWrite(date)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val twrsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), TeamWriteRsp::class.java)
                        // The flag passed here is always true.
                        setCalColor.invoke(twrsp, true)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, { throwable ->
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    // load data 个人的月写日志情况
    private fun loadMonthWriteDaily(date: String) {
        // Sends the user id along with the yyyy-MM month.
        repo.getMonthWriteDailyAndPlan(userInfo.id, date).observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), MonthWrite::class.java)
                        // The cast relies on Gson building List fields as ArrayList.
                        setCalColor2.invoke(data.dailyList as ArrayList<DayWriteBean>)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, { throwable ->
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    // 发送评论/回复
    private fun sendComment(map: HashMap<String, String>) {
        // Used by uploadPhotos to post a reply once every image has uploaded.
        loadingState.postValue(LoadingState.LOADING)
        repo.sendComment(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CommentData::class.java)
                    // canReplay is set only on comments from another user, so a user's own new
                    // comment keeps its parsed value before being appended to myAdapter.
                    if (data.fromUserId != userInfo.id) {
                        data.canReplay = true
                    }
                    myAdapter.addData(data)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }

            }, { throwable ->
                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }

    // 上传选好的图片  并提交带有图片的回复
    fun uploadPhotos(photos: ArrayList<String>) {
        // Compression runs on the io scheduler, and the uploads then start from the main thread,
        // one Qiniu put per compressed file.
        loadingState.postValue(LoadingState.LOADING)
        Flowable.just(photos)
            .observeOn(Schedulers.io())
            .map {
                //压缩
                Luban.with(Utils.getContext()).load(it).filter {
                    // Paths that are empty or end in ".gif" in any letter case fail the filter
                    // passed to Luban.
                    !TextUtils.isEmpty(it) && !it.toLowerCase().endsWith(".gif")
                }.get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                val files = mutableListOf<String>()
                // The reply is sent only when this counter reaches the file count, that is, when
                // every upload has succeeded.
                var successCount = 0
                it.forEach {
                    files.add(it.absolutePath)
                }
                Logger.d(files.size.toString())
                val fileList: ArrayList<String> = ArrayList()
                for (i in files.indices) {
                    val file = File(files[i])
                    // The key is the current millis, an underscore, and the path after its first
                    // "/", so "/storage/a.jpg" gives "<millis>_storage/a.jpg".
                    val key: String = Date().time.toString() + "_" + files[i].substring(files[i].indexOf("/") + 1)
                    // Each put uses the user's qnToken, and callbacks append URLs in completion
                    // order, which need not match the selection order.
                    UploadManager(QiniuConfig.configuration()).put(file, key, userInfo.qnToken, { key, info, response ->
                        if (info.isOK) {
                            // The stored URL is the filesUrl base followed by the key returned in
                            // the upload response.
                            fileList.add("${RetrofitFactory.filesUrl()}" + response.getString("key"))
                            successCount++
                            if (successCount == files.size) {
                                Logger.d("$successCount=${files.size}上传")
                                val stringBuffer: StringBuffer = StringBuffer()
                                // Joins the URLs with commas and no trailing comma, so three URLs
                                // a, b and c become "a,b,c".
                                fileList.forEachIndexed { index, s ->
                                    stringBuffer.append(s)
                                    if (index < fileList.size - 1) {
                                        stringBuffer.append(",")
                                    }
                                }
                                val map: HashMap<String, String> = hashMapOf()
                                // replayComment must already be set by the host, because its id
                                // becomes the replyCommentId of the image reply.
                                map["replyCommentId"] = replayComment.id
                                map["imgs"] = stringBuffer.toString()
                                Logger.d(stringBuffer.toString())
                                sendComment(map)
                            }
                        } else {
                            // A failed upload only logs and clears loading; the counter then never
                            // reaches the file count, so no reply is sent.
                            Logger.d(info.error)
                            loadingState.postValue(LoadingState.IDLE)
                        }
                    }, UploadOptions(null, null, false, { s, fl ->

                    }, null))
                }
            }, { throwable ->
                Logger.d(throwable.toString())
                // A compression error only logs and clears the loading state, and nothing is
                // uploaded.
                loadingState.postValue(LoadingState.IDLE)
            })


    }

    /**
     * get liveData
     */
    fun getTipLiveData(): MutableLiveData<String> = tipLiveData
    /**
     * The getters return the mutable LiveData objects themselves, so observers and callers share
     * the same instances.
     */
    fun getLoadingState(): MutableLiveData<LoadingState> = loadingState
    fun getWaitReadLiveData(): MutableLiveData<Boolean> = waitReadLiveData
    fun getHeadImgLiveData(): MutableLiveData<String> = headImgLiveData
    fun getCommentCountLiveData(): MutableLiveData<String> = commentCountLiveData
    fun getDateTitleLiveData(): MutableLiveData<String> = dateTitleLiveData
    fun getIsTodayLiveData(): MutableLiveData<Boolean> = isTodayLiveData
    fun getHasWrittenLiveData(): MutableLiveData<Boolean> = hasWrittenLiveData
    /**
     * Returns the last date set by refreshData2.
     */
    fun getSelectedDate(): String = selectedDate
    fun getType(): Int = type

    /**
     * get liveData end
     */

    // 获取分享的内容
    private fun requestShareInfo() {
        // Requests the team share content for the current user, selectedDate and filter type, then
        // builds a webpage message and hands it to the host through share.
        loadingState.postValue(LoadingState.LOADING)
        repo.loadTempMemberShare(userInfo.id, selectedDate,type).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), ShareRsp::class.java)
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = data.shareUrl
                    val msg = WXMediaMessage(webpage)
                    msg.title = data.shareTitle
                    msg.description = data.shareContent
                    val req = SendMessageToWX.Req()
                    // Produces "webpage" followed by the current millis, a new value for each
                    // request.
                    req.transaction = createTransactionId("webpage")
                    req.message = msg
                    // WXSceneSession sends the message to a chat conversation rather than to the
                    // moments feed or favourites.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    share.invoke(req)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }

            }, { throwable ->
                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }


    // 获取分享的内容
    fun fetchShareInfo() {
        // The personal version of requestShareInfo: it sends no filter type, and it is public so
        // the host can call it directly.
        Logger.d(userInfo.id)
        Logger.d(selectedDate)
        loadingState.postValue(LoadingState.LOADING)
        repo.loadUserShare(userInfo.id, selectedDate).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), ShareRsp::class.java)
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = data.shareUrl
                    val msg = WXMediaMessage(webpage)
                    msg.title = data.shareTitle
                    msg.description = data.shareContent
                    val req = SendMessageToWX.Req()
                    req.transaction = createTransactionId("webpage")
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    share.invoke(req)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }

            }, { throwable ->
                loadingState.postValue(LoadingState.IDLE)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }


}
