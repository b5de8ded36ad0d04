/*
 * Drives a customer details screen: it loads one customer by id, then four record lists for that
 * customer, and binds them into a list adapter whose inflated header shows the profile, contact
 * buttons and four tab counters. Repository Rx streams return JSON strings; those with status 200
 * are parsed into cus and the Daily lists, and LiveData fields and header views are updated on the
 * main thread. The lateinit cus is filled by the customer load, and birthday editing, header
 * refresh and avatar upload read it. Birthday and avatar edits end in saveCustomerDetails, which
 * posts cus.details back and then calls the refreshList callback.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.RequestOptions
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.BirthPickDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.customerdetails.instans.CusRsp
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.ui.customer.customerdetails.instans.CustomerDailyRsp
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.galvalin.mvvm.image.ImageLoader
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.imageResource
import top.zibin.luban.Luban
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes the customer id and display name as fixed values; id is used for every repository request
 * and name only as the posted title. The activity reference is used to reach its viewDelegate for
 * the SMS, call and history actions.
 */
class CustomerDetailsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: CustomerDetailsRepository,
    private val id: String,
    private val name: String,
    val activity: CustomerDetailsActivity
) : BaseViewModel() {

    init {
        // Registering as an observer is what makes the onCreate override below run when the owner
        // is created.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Read once from MMKV at construction, so this instance never sees later changes to the stored
     * user. Its qnToken authorises the avatar upload.
     */
    val userInfo: UserRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * Host-supplied launcher for the image selector; picDialog calls it with either pickerOptions
     * or cropOptions. Like the other lateinit callbacks, it must be assigned before first use, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var checkPic: (imageSelector: ISNav, options: Any) -> Unit

    /**
     * Set only by a successful loadCustomerInfo; any earlier read throws, so header refresh, the
     * birthday dialog and avatar upload all depend on that load.
     */
    lateinit var cus: CusRsp
    val hasPhone = MutableLiveData<Boolean>()
    val hasTransfer = MutableLiveData<Boolean>()
    val visitSource = MutableLiveData<String>()

    /**
     * Host-supplied way to show a dialog fragment under a tag; showPicDialog and showBirthDialog
     * go through it.
     */
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit

    val imageSelector by lazy {
        ISNav.getInstance()
    }
    val birthPickDialog by lazy {
        // The picker's result is written into cus.details and saved straight away.
        BirthPickDialog.newInstance().setListener { year, month, day, date, type ->
            cus.details.birthdayType = type

            // Type 1 stores the picked date string as the birthday. Type 2 stores the Gregorian
            // parts joined with dashes, e.g. year 1990, month 5, day 7 gives "1990-5-7", and keeps
            // the picker's date text as lunarBirthday. This means both types keep a Gregorian
            // value in birthday, which showBirthDialog parses.
            if (type == 1) {
                cus.details.birthday = date
            } else if (type == 2) {
                cus.details.birthday = "$year-$month-$day"
                cus.details.lunarBirthday = date
            }
            saveCustomerDetails()
        }
    }

    val picDialog by lazy {
        PicDialog.newInstance().setOnSelected {
            // Choice 1 opens the album list with pickerOptions; any other choice uses the camera
            // config. Both settings crop to a 1:1 ratio at 800 by 800.
            checkPic(imageSelector, if (it == 1) pickerOptions else cropOptions)
        }
    }

    val cropOptions by lazy {
        ISCameraConfig.Builder().run {
            needCrop(true)
            cropSize(1, 1, 800, 800)
            build()
        }
    }

    val pickerOptions by lazy {
        ISListConfig.Builder().run {
            multiSelect(false)
            rememberSelected(false)
            btnBgColor(Color.parseColor("#000000"))
            btnTextColor(Color.parseColor("#ffffff"))
            statusBarColor(Color.parseColor("#000000"))
            backResId(R.mipmap.back)
            title("相册")
            titleColor(Color.parseColor("#ffffff"))
            titleBgColor(Color.parseColor("#000000"))
            cropSize(1, 1, 800, 800)
            needCrop(true)
            build()
        }
    }

    /**
     * Set to LOADING when each request starts and back to IDLE in its success and error handlers.
     */
    val loadingState = MutableLiveData<LoadingState>()
    private val title = MutableLiveData<String>()
    val dataLoaded = MutableLiveData<Boolean>()

    // never read
    private val spareState = MutableLiveData<String>()

    /**
     * Tab counters: the first three hold list sizes as text, and totalGiftText holds the formatted
     * gift total for tab four.
     */
    val tab1CountText = MutableLiveData<String>()
    val tab2CountText = MutableLiveData<String>()
    val tab3CountText = MutableLiveData<String>()
    val totalGiftText = MutableLiveData<String>()
    /**
     * Sum of giftPrice over the tab four records, added to in loadDailyData.
     */
    var totalGiftPrice: Double = 0.0

    /**
     * Record lists for tabs one to four. They are replaced as whole lists on each successful load,
     * and selectTab hands one of them to the adapter.
     */
    var allDailies = ArrayList<Daily>()

    var tab2Dailies = ArrayList<Daily>()

    var tab3Dailies = ArrayList<Daily>()

    var tab4Dailies = ArrayList<Daily>()

    val adapter by lazy {
        CusDailyAdapter()
    }

    val headerView by lazy {
        // Inflated with no parent and reused for the adapter header; every binding in this class
        // goes through this single instance.
        LayoutInflater.from(Utils.getContext()).inflate(R.layout.header_cusdetail, null, false)
    }

    val footerView by lazy {
        LayoutInflater.from(Utils.getContext()).inflate(R.layout.footer_cusdetail, null, false)
    }

    /**
     * Currently selected tab, 1 to 4. It is posted as 1 after the lists load and as the chosen
     * index in selectTab.
     */
    val tabIndex = MutableLiveData<Int>()

    lateinit var customerListener: (Customer) -> Unit

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The image selector gets its loader before any picture dialog can open it.
        imageSelector.init(SelectorImageLoader.getInstance())
        Logger.d(id)
        title.postValue(name)
        loadCustomerInfo()
        // Wrapped in a lambda so lookInfo is read at click time, which lets the host assign it
        // after onCreate.
        adapter.click = { lookInfo(it) }
    }

    lateinit var lookInfo: (Daily) -> Unit

    /**
     * Fetches the customer. On status 200 it fills cus, posts the phone and transfer flags, starts
     * the record lists loading, attaches the header and binds it. Any other status shows the
     * server's errorMsg, and status 105 also calls reLogin.
     */
    fun loadCustomerInfo() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getCustomerInfo(id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    cus = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CusRsp::class.java)
                    hasTransfer.postValue(cus.transferUsers.isNotEmpty())
                    // With exactly one transfer user the text names that user's rootCreatorName;
                    // otherwise a generic "from others" text is used. hasTransfer is false when
                    // the list is empty.
                    visitSource.postValue(if (cus.transferUsers.size == 1) "来自${cus.transferUsers[0].rootCreatorName}的拜访记录" else "来自其他人的拜访记录")
                    hasPhone.postValue(cus.details.phone != "")
                    // Started before the header is attached, but its results arrive asynchronously
                    // on the main thread and write into the same lazy headerView.
                    loadDailyData()
                    adapter.addHeaderView(headerView)

                    headerView.findViewById<ImageView>(R.id.im_head).apply {
                        ImageLoader.with(context).load(cus.details.headImgUrl).error(R.mipmap.default_head)
                            .apply(RequestOptions().circleCrop()).into(this)
                    }

                    headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).apply {
                        ImageLoader.with(context).load(R.mipmap.vip).into(this)
                    }

                    headerView.findViewById<ImageView>(R.id.im_cusdetail_sex).apply {
                        // Sex 0 hides the icon, 1 shows the male icon, and any other value shows
                        // the female icon.
                        visibility = if (cus.details.sex == 0) View.GONE else View.VISIBLE
                        imageResource = if (cus.details.sex == 1) R.mipmap.city_man else R.mipmap.city_woman
                    }
                    headerView.findViewById<TextView>(R.id.tv_name).apply {
                        text = cus.details.name
                    }
                    headerView.findViewById<TextView>(R.id.tv_phone).text =
                        if (cus.details.phone == "") "无" else cus.details.phone

                    headerView.findViewById<TextView>(R.id.tv_birth).run {
                        // Type 1 reformats the stored date as year/month/day in Chinese; type 2
                        // shows the lunar text as stored; anything else shows "无".
                        text = if (cus.details.birthdayType == 1) {
                            VeDate.getStringDate(VeDate.parse(cus.details.birthday), "yyyy年MM月dd日")
                        } else if (cus.details.birthdayType == 2) {
                            cus.details.lunarBirthday
                        } else "无"

                    }

                    headerView.findViewById<ImageView>(R.id.im_head).click {
                        showPicDialog()
                    }

                    headerView.findViewById<ImageView>(R.id.im_wechat_title).click {
                        activity.viewDelegate.sendSms()
                    }
                    // Both contact buttons are disabled when the phone is empty, matching the
                    // hasPhone flag.
                    headerView.findViewById<ImageView>(R.id.im_wechat_title).isEnabled = cus.details.phone != ""

                    headerView.findViewById<ImageView>(R.id.im_phone_title).isEnabled = cus.details.phone != ""

                    headerView.findViewById<ImageView>(R.id.im_phone_title).click {
                        activity.viewDelegate.callPhone()
                    }

                    headerView.findViewById<TextView>(R.id.tv_cusdetail_record).click {
                        activity.viewDelegate.openHistory()
                    }

                    // The number and the title of each tab both switch to that tab.
                    headerView.findViewById<TextView>(R.id.tv_tab_1).click {
                        selectTab(1)
                    }
                    headerView.findViewById<TextView>(R.id.tv_tab_1_title).click {
                        selectTab(1)
                    }

                    headerView.findViewById<TextView>(R.id.tv_tab_2).click {
                        selectTab(2)
                    }
                    headerView.findViewById<TextView>(R.id.tv_tab_2_title).click {
                        selectTab(2)
                    }

                    headerView.findViewById<TextView>(R.id.tv_tab_3).click {
                        selectTab(3)
                    }
                    headerView.findViewById<TextView>(R.id.tv_tab_3_title).click {
                        selectTab(3)
                    }

                    headerView.findViewById<TextView>(R.id.tv_tab_4).click {
                        selectTab(4)
                    }
                    headerView.findViewById<TextView>(R.id.tv_tab_4_title).click {
                        selectTab(4)
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }


            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Zips four record requests, types 1 to 4, for this customer. The combiner parses each
     * response that has status 200 into its list and marks the outcome "err" when any one fails,
     * showing that response's errorMsg. If any stream errors, the error handler runs instead of
     * the combiner.
     */
    private fun loadDailyData() {
        loadingState.postValue(LoadingState.LOADING)
        // the four record lists load together; the result is "success" only if all four did
        Observable.zip(
            repo.getAddressBookDaily(id, 1),
            repo.getAddressBookDaily(id, 2),
            repo.getAddressBookDaily(id, 3),
            repo.getAddressBookDaily(id, 4),
            Function4<String, String, String, String, String> { t1, t2, t3, t4 ->
                loadingState.postValue(LoadingState.IDLE)
                Logger.d(t1)
                Logger.d(t2)
                Logger.d(t3)
                Logger.d(t4)

                var back1 = "success"
                if (JSONUtils.getInt(t1, "status") == 200) {
                    allDailies = GsonUtil.fromJson(
                        JSONUtils.getString(t1, "data"),
                        CustomerDailyRsp::class.java
                    ).dataList
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(t1, "errorMsg"))

                    back1 = "err"
                    if (JSONUtils.getInt(t1, "status") == 105) {
                        reLogin()
                    }
                }

                if (JSONUtils.getInt(t2, "status") == 200) {
                    tab2Dailies = GsonUtil.fromJson(
                        JSONUtils.getString(t2, "data"),
                        CustomerDailyRsp::class.java
                    ).dataList
                } else {
                    back1 = "err"
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(t2, "errorMsg"))
                    if (JSONUtils.getInt(t2, "status") == 105) {
                        reLogin()
                    }
                }


                if (JSONUtils.getInt(t3, "status") == 200) {
                    tab3Dailies = GsonUtil.fromJson(
                        JSONUtils.getString(t3, "data"),
                        CustomerDailyRsp::class.java
                    ).dataList

                    // Tab three records are flagged with isShowGift = 1 so the adapter can tell
                    // them apart.
                    tab3Dailies.forEach {
                        it.isShowGift = 1
                    }
                } else {
                    back1 = "err"
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(t3, "errorMsg"))
                    if (JSONUtils.getInt(t3, "status") == 105) {
                        reLogin()
                    }
                }

                if (JSONUtils.getInt(t4, "status") == 200) {
                    tab4Dailies = GsonUtil.fromJson(
                        JSONUtils.getString(t4, "data"),
                        CustomerDailyRsp::class.java
                    ).dataList

                    // The total adds onto the field's current value rather than starting from zero
                    // within this call.
                    tab4Dailies.forEach {
                        totalGiftPrice += it.giftPrice
                    }

                    tab4Dailies.forEach {
                        it.isShowGift = 1
                    }
                } else {
                    back1 = "err"
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(t4, "errorMsg"))
                    if (JSONUtils.getInt(t4, "status") == 105) {
                        reLogin()
                    }
                }

                back1

            })
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({

                // Only a fully successful load updates the counters and the adapter. On "err" the
                // earlier lists and texts stay as they were.
                if (it == "success") {
                    tab1CountText.postValue(allDailies.size.toString())
                    tab2CountText.postValue(tab2Dailies.size.toString())
                    tab3CountText.postValue(tab3Dailies.size.toString())
                    headerView.findViewById<TextView>(R.id.tv_tab_1).text =
                        allDailies.size.toString()
                    headerView.findViewById<TextView>(R.id.tv_tab_2).text =
                        tab2Dailies.size.toString()
                    headerView.findViewById<TextView>(R.id.tv_tab_3).text =
                        tab3Dailies.size.toString()

                    // amounts above 9999 are shown in units of ten thousand
                    val price = if (totalGiftPrice > 9999) {
                        (totalGiftPrice / 10000).toInt().toString() + "万"
                    } else {
                        (totalGiftPrice).toInt().toString()
                    }

                    totalGiftText.postValue(price)

                    headerView.findViewById<TextView>(R.id.tv_tab_4).text =
                        price

                    dataLoaded.postValue(true)

                    tabIndex.postValue(1)

                    // The adapter starts on the full list, and tab one is marked selected below to
                    // match tabIndex 1.
                    adapter.setNewData(allDailies)

                    adapter.addFooterView(footerView)

                    // The im_cusdetail_vip view is shown only when the displayed list is empty.
                    if (adapter.data.size == 0) {
                        headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).visibility =
                            View.VISIBLE
                    } else {
                        headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).visibility =
                            View.GONE
                    }

                    headerView.findViewById<TextView>(R.id.tv_tab_1).isSelected = true
                    headerView.findViewById<TextView>(R.id.tv_tab_1_title).isSelected = true
                    headerView.findViewById<View>(R.id.line_tab_1).visibility = View.VISIBLE
                }


            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Sends all of cus.details as JSON. On status 200 it calls refreshList and redraws the
     * birthday text and avatar from cus, so the header shows what was just saved. Both the
     * birthday picker and the avatar upload end here.
     */
    private fun saveCustomerDetails() {

        Logger.d(GsonUtil.toJson(cus))
        loadingState.postValue(LoadingState.LOADING)

        repo.updateAddressBook(GsonUtil.toJson(cus.details))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    refreshList()
                    headerView.findViewById<TextView>(R.id.tv_birth).run {
                        text = if (cus.details.birthdayType == 1) {
                            VeDate.getStringDate(VeDate.parse(cus.details.birthday), "yyyy年MM月dd日")
                        } else if (cus.details.birthdayType == 2) {
                            cus.details.lunarBirthday
                        } else "无"
                    }
                    headerView.findViewById<ImageView>(R.id.im_head).apply {
                        ImageLoader.with(context).load(cus.details.headImgUrl).error(R.mipmap.default_head)
                            .apply(RequestOptions().circleCrop()).into(this)
                    }

                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }


            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }


    /**
     * Rebinds the profile part of the header from cus, for use after cus.details has changed. It
     * does not touch the tab views, and the only click handler it sets again is the avatar one.
     */
    fun refreshHeaderView() {
        headerView.findViewById<ImageView>(R.id.im_head).apply {
            ImageLoader.with(context).load(cus.details.headImgUrl).error(R.mipmap.default_head).apply(RequestOptions().circleCrop()).into(this)
        }

        headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).apply {
            ImageLoader.with(context).load(R.mipmap.vip).into(this)
        }

        headerView.findViewById<ImageView>(R.id.im_cusdetail_sex).apply {
            visibility = if (cus.details.sex == 0) View.GONE else View.VISIBLE
            imageResource = if (cus.details.sex == 1) R.mipmap.city_man else R.mipmap.city_woman
        }
        headerView.findViewById<TextView>(R.id.tv_name).apply {
            text = cus.details.name
        }
        headerView.findViewById<TextView>(R.id.tv_phone).text = if (cus.details.phone == "") "无" else cus.details.phone


        headerView.findViewById<TextView>(R.id.tv_birth).run {
            text = if (cus.details.birthdayType == 1) {
                VeDate.getStringDate(VeDate.parse(cus.details.birthday), "yyyy年MM月dd日")
            } else if (cus.details.birthdayType == 2) {
                cus.details.lunarBirthday
            } else "无"

        }

        headerView.findViewById<ImageView>(R.id.im_head).click {
            showPicDialog()
        }
        headerView.findViewById<ImageView>(R.id.im_wechat_title).isEnabled = cus.details.phone != ""

        headerView.findViewById<ImageView>(R.id.im_phone_title).isEnabled = cus.details.phone != ""

        hasPhone.postValue(cus.details.phone != "")
    }

    /**
     * The tag separates this dialog from the birthday picker inside the host's showDialog.
     */
    fun showPicDialog() {
        showDialog(picDialog, "pic")
    }

    /**
     * Shows the picker and, when a birthday is stored, presets it 500 ms later on the calling
     * thread's looper. The month is passed zero-based, e.g. a stored March gives "M" = 3 and 2 is
     * passed. Both types parse the Gregorian birthday field, and the last argument repeats the
     * type.
     */
    fun showBirthDialog() {

        showDialog(birthPickDialog, "birth")
        // the picker is preset once the dialog has been shown
        if (cus.details.birthdayType == 1) {
            if (cus.details.birthday != "") {
                val date = VeDate.parse(cus.details.birthday)
                Handler().postDelayed({
                    birthPickDialog.setDate(
                        VeDate.getStringDate(date, "yyyy").toInt(),
                        VeDate.getStringDate(date, "M").toInt() - 1,
                        VeDate.getStringDate(date, "d").toInt(), 1
                    )
                }, 500)
            }
        } else if (cus.details.birthdayType == 2) {
            if (cus.details.birthday != "") {
                val date = VeDate.parse(cus.details.birthday)
                Handler().postDelayed({
                    birthPickDialog.setDate(
                        VeDate.getStringDate(date, "yyyy").toInt(),
                        VeDate.getStringDate(date, "M").toInt() - 1,
                        VeDate.getStringDate(date, "d").toInt(), 2
                    )
                }, 500)
            }
        }
    }

    /**
     * Swaps the adapter to the list for the index; any value other than 1 to 3 falls through to
     * tab four. It then sets the selected state and underline visibility so that only the chosen
     * tab is highlighted.
     */
    fun selectTab(index: Int) {
        tabIndex.postValue(index)
        // The footer is removed before the data is replaced and added again afterwards, so it
        // stays after the new list.
        adapter.removeAllFooterView()
        adapter.setNewData(
            if (index == 1) {
                allDailies
            } else if (index == 2) {
                tab2Dailies
            } else if (index == 3) {
                tab3Dailies
            } else {
                tab4Dailies
            }
        )

        adapter.addFooterView(footerView)


        if (adapter.data.size == 0) {
            headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).visibility = View.VISIBLE
        } else {
            headerView.findViewById<ImageView>(R.id.im_cusdetail_vip).visibility = View.GONE

        }

        headerView.findViewById<TextView>(R.id.tv_tab_1).isSelected = index == 1
        headerView.findViewById<TextView>(R.id.tv_tab_1_title).isSelected = index == 1

        headerView.findViewById<TextView>(R.id.tv_tab_2).isSelected = index == 2
        headerView.findViewById<TextView>(R.id.tv_tab_2_title).isSelected = index == 2

        headerView.findViewById<TextView>(R.id.tv_tab_3).isSelected = index == 3
        headerView.findViewById<TextView>(R.id.tv_tab_3_title).isSelected = index == 3

        headerView.findViewById<TextView>(R.id.tv_tab_4).isSelected = index == 4
        headerView.findViewById<TextView>(R.id.tv_tab_4_title).isSelected = index == 4

        headerView.findViewById<View>(R.id.line_tab_1).visibility = if (index == 1) View.VISIBLE else View.GONE
        headerView.findViewById<View>(R.id.line_tab_2).visibility = if (index == 2) View.VISIBLE else View.GONE
        headerView.findViewById<View>(R.id.line_tab_3).visibility = if (index == 3) View.VISIBLE else View.GONE
        headerView.findViewById<View>(R.id.line_tab_4).visibility = if (index == 4) View.VISIBLE else View.GONE

    }


    /**
     * Host-supplied refresh that runs after each successful save.
     */
    lateinit var refreshList: () -> Unit

    /**
     * Compresses the picked image on the io scheduler, then uploads the first resulting file to
     * Qiniu on the main thread using the user's qnToken. A successful upload stores the returned
     * key, appended to RetrofitFactory.filesUrl(), as headImgUrl and saves the details; a failed
     * upload only logs and resets the loading state.
     */
    fun uploadHeadImage(path: String) {

        loadingState.postValue(LoadingState.LOADING)
        Flowable.just(path)
            .observeOn(Schedulers.io())
            .map { compressPath(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                // The first compressed file is the one uploaded.
                val qq = it[0].absolutePath
                // upload key: timestamp followed by the file name
                val key = SimpleDateFormat("yyyMMddHHmmss").format(Date()) + qq.substring(
                    qq.lastIndexOf("/") + 1
                )
                // The upload has no extra parameters or MIME type, and its progress callback only
                // logs the percentage.
                UploadManager(QiniuConfig.configuration()).put(
                    qq,
                    key,
                    userInfo.qnToken,
                    UpCompletionHandler { key, info, response ->
                        if (info.isOK) {

                            Logger.d(response.toString())
                            Logger.d(GsonUtil.toJson(response))
                            // The stored URL is the files base URL followed by the key the server
                            // returned, not the locally built key.
                            cus.details.headImgUrl = "${RetrofitFactory.filesUrl()}${response.getString("key")}"
                            saveCustomerDetails()

                        } else {
                            Logger.d(info.error)
                            loadingState.postValue(LoadingState.IDLE)
                        }
                    },
                    UploadOptions(null, null, false, UpProgressHandler { s, p ->
                        Logger.d(p.toString())
                    }, null)
                )
            }, {
                Logger.d(it.localizedMessage)
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    // compresses the image, skipping empty paths and gifs
    private fun compressPath(it: String): List<File> {
        // Luban.get() runs the compression synchronously, which is why the caller moves this step
        // onto the io scheduler first.
        return Luban.with(Utils.getContext())
            .load(it)
            .filter { path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") }
            .get()
    }


}
