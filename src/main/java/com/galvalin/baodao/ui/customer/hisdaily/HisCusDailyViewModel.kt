/*
 * Shows one customer's daily records as they came from a chosen source user, split across four
 * header tabs. loadDaily fetches four record types in parallel for the customer id and a creator
 * id, and combines the four JSON replies into the list fields and a gift price total. The success
 * callback then fills the header counts and shows the first list, and selectTab later swaps the
 * adapter between the stored lists. The host must assign showDialog and lookInfo before the picker
 * dialog or an item click is used, and transferUsers must not be empty when onCreate runs.
 */
package com.galvalin.baodao.ui.customer.hisdaily

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ChoosePersonDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.customer.customerdetails.CusDailyAdapter
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.galvalin.mvvm.image.ImageLoader
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import kotlinx.android.synthetic.main.layout_cus_daily_header.view.*

class HisCusDailyViewModel (lifecycleOwner: LifecycleOwner, private val repo: HisCusDailyRepository,val transferUsers: ArrayList<TransferUsers>,private val id: String) :
    BaseViewModel() {
    // Set by the host; showPersonDialog calls it with the picker dialog and the tag "person", so
    // calling that method first throws UninitializedPropertyAccessException.
    lateinit var showDialog : (DialogFragment,String) -> Unit

    init {
        // Registering as an observer is what makes onCreate run when the owner is created, and
        // that starts the first load.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    // LOADING is posted when a load starts, and IDLE is posted either inside the zip combiner or
    // in the error callback.
    val loadingState = MutableLiveData<LoadingState>()
    val title = MutableLiveData<String>()
    // One adapter serves all four tabs; only its data list, header and footer are swapped.
    val adapter: CusDailyAdapter by lazy { CusDailyAdapter() }
    // 顶部tab的view
    val headerView: View by lazy {
        LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_cus_daily_header, null, false)
    }
    // 底部view
    val footerView: View by lazy {
        LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_cus_daily_footer, null, false)
    }



    // These lists are written in the zip combiner and read by the success callback and selectTab.
    // Each one is replaced only when its own request returns status 200, even if another of the
    // four requests failed.
    var allDailies = arrayListOf<Daily>()
    var typeTwoDailies = arrayListOf<Daily>()
    var typeThreeDailies = arrayListOf<Daily>()
    var typeFourDailies = arrayListOf<Daily>()
    // typeFourDailies的礼物总价
    var totalGiftPrice = 0.0

    // The adapter's item click forwards to this, so it must be assigned before the user can tap a
    // record.
    lateinit var lookInfo : (Daily) -> Unit

    // Picking a user reloads all four lists for that user's rootCreatorId and retitles the screen
    // with that user's name.
    fun showPersonDialog(){
        showDialog(ChoosePersonDialog.newInstance(transferUsers).setListener {
            loadDaily(it.rootCreatorId)
            title.postValue("来自" + it.rootCreatorName + "的数据记录" )
        },"person")
    }


    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The first entry of transferUsers is the default source, so an empty list throws here.
        title.postValue("来自" + transferUsers[0].rootCreatorName + "的数据记录" )
        // The header image is the empty-list placeholder; it is only made visible when the current
        // tab's list is empty.
        ImageLoader.with(headerView.iv_header.context).load(R.drawable.empty).into(headerView.iv_header)
        adapter.click = {
            lookInfo.invoke(it)
        }
        //加载日报数据
        loadDaily(transferUsers[0].rootCreatorId)
        //给view添加点击事件
        headerView.tv_total_num.click {
            selectTab(1)
        }
        headerView.tv_total_text.click {
            selectTab(1)
        }
        headerView.tv_work_num.click {
            selectTab(2)
        }
        headerView.tv_work_text.click {
            selectTab(2)
        }
        headerView.tv_call_num.click {
            selectTab(3)
        }
        headerView.tv_call_text.click {
            selectTab(3)
        }
        headerView.tv_gift_num.click {
            selectTab(4)
        }
        headerView.tv_gift_text.click {
            selectTab(4)
        }
    }

    // Four requests for the same customer id and creatorId, one for each type from 1 to 4, are
    // merged into a single "success" or "err" result.
    private fun loadDaily(creatorId:String){

        //展示加载状态
        loadingState.postValue(LoadingState.LOADING)
        Logger.d(id)
        Logger.d(creatorId)

        // zip emits only once all four requests have emitted; if any of them errors, the error
        // callback below runs and the combiner is skipped.
        Observable.zip(
            repo.fetchTransferDailyList(id,creatorId,1), repo.fetchTransferDailyList(id,creatorId,2),
            repo.fetchTransferDailyList(id,creatorId,3),
            repo.fetchTransferDailyList(id,creatorId,4),
            Function4<String, String, String, String, String> { t1, t2, t3, t4 ->
                loadingState.postValue(LoadingState.IDLE)

                Logger.d(t1)
                Logger.d(t2)
                Logger.d(t3)
                Logger.d(t4)
                // Reset before the type 4 loop adds to it, so gift totals from an earlier load or
                // another user are not carried over.
                totalGiftPrice = 0.0
                // The result starts as "success" only if t1 returns status 200, and any later
                // failure overwrites it with "err". For example, statuses 200, 200, 500, 200 give
                // "err".
                var result: String
                //判断请求成功
                if (JSONUtils.getInt(t1,"status") == 200){
                    allDailies = GsonUtil.fromJsonList(JSONUtils.getString(t1,"data"),Daily::class.java)
                    allDailies.forEach {
                        it.dailyTime = it.dailyDay
                    }
                    result = "success"
                }else{
                    ToastUtils.show(Utils.getContext(),JSONUtils.getString(t1,"errorMsg"))
                    // Each failing reply shows its own errorMsg, so up to four toasts can appear,
                    // and status 105 also calls reLogin once for each such reply.
                    if (JSONUtils.getInt(t1,"status") == 105){
                        reLogin()
                    }
                    result = "err"
                }

                if (JSONUtils.getInt(t2,"status") == 200){
                    typeTwoDailies = GsonUtil.fromJsonList(JSONUtils.getString(t2,"data"),Daily::class.java)
                    typeTwoDailies.forEach {
                        it.dailyTime = it.dailyDay
                    }
                }else{
                    ToastUtils.show(Utils.getContext(),JSONUtils.getString(t2,"errorMsg"))
                    if (JSONUtils.getInt(t2,"status") == 105){
                        reLogin()
                    }
                    result = "err"
                }

                if (JSONUtils.getInt(t3,"status") == 200){
                    typeThreeDailies = GsonUtil.fromJsonList(JSONUtils.getString(t3,"data"),Daily::class.java)
                    typeThreeDailies.forEach {
                        it.dailyTime = it.dailyDay
                    }
                    // isShowGift is set to 1 only for types 3 and 4; types 1 and 2 keep whatever
                    // value was parsed.
                    typeThreeDailies.forEach {
                        it.isShowGift = 1
                    }
                }else{
                    ToastUtils.show(Utils.getContext(),JSONUtils.getString(t3,"errorMsg"))
                    if (JSONUtils.getInt(t3,"status") == 105){
                        reLogin()
                    }
                    result = "err"
                }

                if (JSONUtils.getInt(t4,"status") == 200){
                    typeFourDailies = GsonUtil.fromJsonList(JSONUtils.getString(t4,"data"),Daily::class.java)
                    typeFourDailies.forEach {
                        it.dailyTime = it.dailyDay
                        // Sums the gift prices of type 4 records; for example, prices 3000.0 and
                        // 22000.0 give 25000.0.
                        totalGiftPrice += it.giftPrice
                    }
                    typeFourDailies.forEach {
                        it.isShowGift  = 1
                    }
                }else{
                    ToastUtils.show(Utils.getContext(),JSONUtils.getString(t4,"errorMsg"))
                    if (JSONUtils.getInt(t4,"status") == 105){
                        reLogin()
                    }
                    result = "err"
                }

                return@Function4 result
            }).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                // On "err" neither the header nor the adapter is refreshed, but lists that did
                // load are already stored, so a later selectTab shows them.
                if (it == "success"){
                    // 每次数据请求成功后重置列表
                    adapter.removeAllHeaderView()
                    adapter.removeAllFooterView()

                    adapter.addHeaderView(headerView)

                    headerView.tv_total_num.text = allDailies.size.toString()
                    headerView.tv_work_num.text = typeTwoDailies.size.toString()
                    headerView.tv_call_num.text = typeThreeDailies.size.toString()
                    // Totals above 9999 are shown in units of ten thousand, truncated. For
                    // example, 25000.0 becomes 2.5, which is cut to "2万", while 850.7 becomes
                    // "850".
                    val showGift = if (totalGiftPrice > 9999) (totalGiftPrice /10000).toInt().toString() + "万" else totalGiftPrice.toInt().toString()
                    headerView.tv_gift_num.text = showGift

                    // 默认显示allDailies
                    adapter.setNewData(allDailies)
                    adapter.addFooterView(footerView)

                    // Shows the placeholder image when allDailies is empty.
                    if (adapter.data.size == 0){
                        headerView.iv_header.visibility = View.VISIBLE
                    }else{
                        headerView.iv_header.visibility = View.GONE
                    }

                    // Puts the header into the tab 1 state each time a load succeeds, whichever
                    // tab was selected before.
                    headerView.tv_total_num.isSelected = true
                    headerView.tv_total_text.isSelected = true
                    headerView.tv_work_num.isSelected = false
                    headerView.tv_work_text.isSelected = false
                    headerView.tv_call_num.isSelected = false
                    headerView.tv_call_text.isSelected = false
                    headerView.tv_gift_num.isSelected = false
                    headerView.tv_gift_text.isSelected = false

                    headerView.line_total_num.visibility = View.VISIBLE
                    headerView.line_work_num.visibility = View.GONE
                    headerView.line_call_num.visibility = View.GONE
                    headerView.line_gift_num.visibility = View.GONE
                }
            },{
                // Builds an error report from the exception's JSON, a function tag and the
                // creatorId.
                val exceptionMsg = StringBuffer()
                val apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                exceptionMsg.append(GsonUtil.toJson(apiException))
                    .append("\nlinkfunc=getDailyInfo")
                    .append("\nparameter=$creatorId")
                // The current user is read from MMKV under "user"; if it is missing or has no id,
                // the safe call yields null and the id is sent as the text "null".
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(exceptionMsg.toString(),
                    GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))

                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })


    }

    // Shows the stored list for the tapped tab and updates which header label and underline are
    // highlighted. It does not fetch data again.
    fun selectTab(position : Int){
        // The footer is taken off and added back so that it stays below the newly set data.
        adapter.removeAllFooterView()
        when(position){
            1 ->{
                adapter.setNewData(allDailies)
            }
            2 ->{
                adapter.setNewData(typeTwoDailies)
            }
            3 ->{
                adapter.setNewData(typeThreeDailies)
            }
            else ->{
                adapter.setNewData(typeFourDailies)
            }
        }

        adapter.addFooterView(footerView)

        if (adapter.data.size == 0){
            headerView.iv_header.visibility = View.VISIBLE
        }else{
            headerView.iv_header.visibility = View.GONE
        }

        // Only positions 1 to 4 highlight a label, so any other position shows the type 4 list
        // with no tab highlighted.
        headerView.tv_total_num.isSelected = position == 1
        headerView.tv_total_text.isSelected = position == 1
        headerView.tv_work_num.isSelected = position == 2
        headerView.tv_work_text.isSelected = position == 2
        headerView.tv_call_num.isSelected = position == 3
        headerView.tv_call_text.isSelected = position == 3
        headerView.tv_gift_num.isSelected = position == 4
        headerView.tv_gift_text.isSelected = position == 4

        headerView.line_total_num.visibility = if (position == 1) View.VISIBLE else View.GONE
        headerView.line_work_num.visibility = if (position == 2) View.VISIBLE else View.GONE
        headerView.line_call_num.visibility = if (position == 3) View.VISIBLE else View.GONE
        headerView.line_gift_num.visibility = if (position == 4) View.VISIBLE else View.GONE
    }
}
