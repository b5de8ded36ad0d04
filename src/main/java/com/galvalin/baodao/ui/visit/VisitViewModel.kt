/*
 * Backs the visit entry screen: onCreate sets the bean type, title and hint, optionally prefills
 * the bean from the intent's tag, loads customers and wires row selection. loadCustomers parses
 * the JSON response into a flat customers list shown by the adapter, and filterCustomers swaps the
 * adapter to a name-matched subset while hasFilterResults tells the view whether to show it.
 * submit validates and normalizes the shared bean, then hands it to the save callback. The three
 * lateinit callbacks must be assigned by the owner before they are used.
 */
package com.galvalin.baodao.ui.visit

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.customer.customerlist.instans.CustomerGroupRsp
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.TagsBean
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat

class VisitViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: VisitRepository,
    private var visitType: Int,
    private val activity: VisitActivity
) : BaseViewModel() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException; onCreate
     * already calls refresh for types 3 and 4, so they must be set before the observed lifecycle
     * reaches created.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var refresh: () -> Unit
    lateinit var save: (VisitsBean) -> Unit

    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val hint: MutableLiveData<String> = MutableLiveData()
    /**
     * Decoded from the "user" MMKV key on first access; loadCustomers reads its id.
     */
    val user: UserRsp by lazy {
        GsonUtil.fromJson(
            MMKV.defaultMMKV().decodeString("user"),
            UserRsp::class.java
        )
    }
    /**
     * Holds the full flattened list; filteredCustomers is a reused subset, and the adapter shows
     * whichever was set last.
     */
    val customers = ArrayList<Customer3>()
    private val filteredCustomers = ArrayList<Customer3>()
    val adapter: CustomerAdapter by lazy { CustomerAdapter() }
    /**
     * True only after filterCustomers finds at least one match; cleared on an empty query, no
     * match, a row selection or clearFilterResults.
     */
    val hasFilterResults = MutableLiveData<Boolean>()


    val bean: VisitsBean by lazy { VisitsBean() }

    private var tag = TagsBean()

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        bean.type = visitType
        // types 3 and 4 start from the tag passed in the intent
        when (visitType) {
            // Types 1 and 3 share one title and hint, 2 and 4 the other, and any other value
            // leaves both unset; for example type 4 takes the second branch and prefills from the
            // tag.
            1, 3 -> {
                title.postValue("拜访客户")
                hint.postValue("请输入拜访人")
                if (visitType == 3) {
                    tag = activity.intent.getParcelableExtra("bean")
                    bean.addressBookName = tag.name
                    bean.giftPrice = tag.giftPrice.toDouble()
                    bean.giftName = tag.giftName
                    refresh()
                }

            }
            2, 4 -> {
                title.postValue("增员客户")
                hint.postValue("请输入增员人")
                if (visitType == 4) {
                    tag = activity.intent.getParcelableExtra("bean")
                    bean.addressBookName = tag.name
                    bean.giftPrice = tag.giftPrice.toDouble()
                    bean.giftName = tag.giftName
                    refresh()
                }
            }
        }

        loadCustomers()

        // Picking a row writes its name into the bean, hides the result list and asks the screen
        // to redraw.
        adapter.check = {
            bean.addressBookName = it.name
            hasFilterResults.postValue(false)
            refresh()
        }
    }

    fun loadCustomers() {
        repo.getCustomerList(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // Only status 200 counts as success; data is an array of groups, each with its own
                // customer list, flattened in order, so groups of 2 and 3 customers yield 5
                // entries.
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Cleared first so a reload replaces the list instead of appending duplicates.
                    customers.clear()
                    val rsplist = GsonUtil.fromJsonList(
                        JSONUtils.getString(it, "data"),
                        CustomerGroupRsp::class.java
                    )
                    rsplist.forEach {
                        it.list.forEach {
                            customers.add(it)
                        }
                    }
                    adapter.setNewData(customers)
                } else {
                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                    )
                    // Status 105 shows the server message and then triggers reLogin.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        this@VisitViewModel.reLogin()
                    }
                }
            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(
                    Utils.getContext(),
                    "网络连接异常，请稍后再试"
                )
                loadingState.postValue(LoadingState.IDLE)
            })
    }


    fun clearFilterResults() {
        hasFilterResults.postValue(false)
    }


    fun submit() {
        // Trimming rejects whitespace-only names; the prompt dialog is shown and save is never
        // reached.
        if (bean.addressBookName.trim() == "") {
            showDialog.invoke(
                PromptDialog.newInstance(
                    "姓名不能为空",
                    "确定"
                ), "err"
            )
            return
        }
        if (!bean.giftPriceStr.isNullOrEmpty()) {
            // The typed price is rounded to two decimals, so "3.14159" becomes "3.14" and then
            // 3.14, and "5" becomes "5.00" and then 5.0.
            bean.giftPrice =
                DecimalFormat("#.00").format(bean.giftPriceStr.toDouble()).toDouble()
            // A default gift name is filled in only when a price was entered without one.
            if (bean.giftName.isNullOrEmpty()) {
                bean.giftName = "礼物"
            }
        }
        Logger.d(GsonUtil.toJson(bean))
        // save receives the same bean instance this view model keeps editing.
        save.invoke(bean)
    }

    fun filterCustomers(str: String) {
        // An empty query only hides the results; the adapter keeps whatever data it last had.
        if (str == "") {
            hasFilterResults.postValue(false)
        } else {
            filteredCustomers.clear()
            val list = ArrayList<Customer3>()
            customers.forEach {
                // Substring match that skips the already chosen name, so with customers "ab",
                // "abc", "xy", chosen "abc" and query "ab", only "ab" remains.
                if (it.name.contains(str) && it.name != bean.addressBookName) {
                    list.add(it)
                }
            }
            filteredCustomers.addAll(list)
            // With no match the adapter is left unchanged and only the result list is hidden.
            if (filteredCustomers.size == 0)
                hasFilterResults.postValue(false)
            else {
                adapter.setNewData(filteredCustomers)
                hasFilterResults.postValue(true)
            }
        }
    }
}
