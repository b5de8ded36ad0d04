/*
 * Drives a screen for handing customers over to another user: it loads customer groups from the
 * repository into an expandable group list, offers a flat search list over the same customers,
 * tracks which customers are checked, and submits the checked ids with the chosen receiver. The
 * click handlers share `groups`, `displayItems`, `checkedCount` and `expandedUserId`. After each
 * change they recount every group's `checkCount` and the total, then publish the confirm-button
 * label and enabled flag through LiveData. Handlers are wired and the first load is started in
 * onCreate. The button is only ever enabled once a receiver has been picked and at least one item
 * is checked, in either order.
 */
package com.galvalin.baodao.ui.customer.transfer

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.customer.customerlist.instans.CustomerGroupRsp
import com.galvalin.baodao.ui.customer.transfer.instans.TransferDTO
import com.galvalin.baodao.ui.customer.transferperson.instans.User
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registers itself with the given owner's lifecycle on construction, so the adapters only get
 * their handlers once the owner reaches the created state.
 */
class TransferCusViewModel(lifecycleOwner: LifecycleOwner,
                           private val repo: TransferCusRepository
) : BaseViewModel() {

    init{
        // Adding the view model as an observer is what makes the owner deliver onCreate below.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Sets initial LiveData values, wires the three group-adapter callbacks and the search-adapter
     * click, and starts the first customer load.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // searchKeyword and hasPersons are set with setValue so they hold a value at once;
        // hasPersons in particular must be non-null before any click handler reads
        // hasPersons.value!!.
        searchKeyword.value = ""

        // 搜索结果为空时显示的布局
        searchAdapter.emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_empty, null, false)

        // 初始化标题、底部按钮显示
        hasPersons.value = false
        titleText.postValue("设置接收对象")
        confirmText.postValue("确定")

        // 加载分组列表
        loadCustomers(false)

        // loadCustomers later clears and refills displayItems and only calls notifyDataSetChanged,
        // not setNewData, so the list handed over here is what the group list shows.
        groupAdapter.setNewData(displayItems)
        // 同一时间只展开一个分组
        groupAdapter.openorclose = { group, position ->
            if (group.isExpanded) {
                // Tapping an open group collapses it and records that no group is open.
                group.isUnfold = false
                groupAdapter.collapse(position, false)
                // The literal string "null" is the marker for "no group open" and is compared
                // against in the branches below.
                expandedUserId = "null"
            } else {
                // No group is open: find the tapped group's current row by sendUserId and expand
                // it; if no row matches, index stays 0 and the first row is expanded.
                if (expandedUserId == "null") {
                    var index = 0
                    groupAdapter.data.forEachIndexed { i, multiItemEntity ->
                        if (multiItemEntity is CustomerGroupRsp) {
                            if (multiItemEntity.sendUserId == group.sendUserId) {
                                multiItemEntity.isUnfold = true
                                index = i
                            }
                        }
                    }
                    Logger.d("$index")
                    groupAdapter.expand(index, false)
                    expandedUserId = group.sendUserId
                } else {
                    // Another group is open: first locate and collapse it, then search again for
                    // the tapped group.
                    var index = 0
                    groupAdapter.data.forEachIndexed {
                        i, multiItemEntity ->
                        if (multiItemEntity is CustomerGroupRsp) {
                            if (multiItemEntity.sendUserId == expandedUserId) {
                                multiItemEntity.isUnfold = false
                                index = i
                            }
                        }
                    }
                    Logger.d("$index")
                    groupAdapter.collapse(index, false)
                    // The second scan is needed because collapsing removes the open group's
                    // children from the adapter data and shifts later rows; e.g. with data [A, a1,
                    // a2, B] and A open, B is at row 3, but after collapsing A it is at row 1.
                    groupAdapter.data.forEachIndexed { i, multiItemEntity ->
                        if (multiItemEntity is CustomerGroupRsp) {
                            if (multiItemEntity.sendUserId == group.sendUserId) {
                                multiItemEntity.isUnfold = true
                                index = i
                            }
                        }
                    }
                    Logger.d("$index")
                    groupAdapter.expand(index, false)
                    expandedUserId = group.sendUserId
                }
            }
        }

        // 搜索列表客户点击
        searchAdapter.click = {
            Logger.d(GsonUtil.toJson(it))
            var parent: CustomerGroupRsp? = null
            groups.forEach { group ->
                if (group.sendUserId == it.sendUserId) {
                    // The owning group is found by sendUserId; if several match, the last one
                    // wins, and if none match the parent!! below throws.
                    parent = group
                }
            }
            Logger.d("${parent?.name}")
            it.isChecked = !it.isChecked
            var checkItemCount = 0
            var checkCustomerCount = 0
            parent?.subItems?.forEach {subItem ->
                if (subItem.viewType == 0) {
                    // checkCustomerCount counts only checked items of viewType 0, while
                    // checkItemCount counts every checked item and becomes the group's checkCount.
                    if (subItem.isChecked)
                        checkCustomerCount ++
                }
                if (subItem.isChecked)
                    checkItemCount ++
            }
            parent?.checkCount = checkItemCount
            if (checkCustomerCount == parent!!.subItems.filter{ i -> i.viewType == 0}.size) {
                // The group is marked checked only when every viewType 0 item is checked, e.g. 2
                // of 3 checked gives false; a group with no viewType 0 items counts as fully
                // checked because 0 equals 0.
                parent!!.isChecked = true
            } else {
                parent!!.isChecked = false
            }
            groupAdapter.notifyDataSetChanged()
            checkedCount = 0
            for (group1 in groups) {
                // The total is rebuilt from scratch as the sum of every group's checkCount rather
                // than adjusted by one.
                checkedCount = checkedCount + group1.checkCount
            }
            if (checkedCount != 0) {
                // The label carries the total, e.g. three checked items show the confirm text
                // followed by "(3)".
                confirmText.postValue("确定(${checkedCount})")
                // The button is enabled only if a receiver was already picked; otherwise
                // onReceiverPicked enables it later.
                if (hasPersons.value!!)
                    confirmEnabled.postValue(true)
            } else {
                confirmText.postValue("确定")
                confirmEnabled.postValue(false)
            }
            searchAdapter.notifyDataSetChanged()
        }

        // 列表客户点击
        groupAdapter.click = {
            Logger.d(GsonUtil.toJson(it))
            var parent: CustomerGroupRsp? = null
            groups.forEach { group ->
                if (group.sendUserId == it.sendUserId) {
                    // Same lookup and recount as the search click, but this handler does not
                    // refresh searchAdapter.
                    parent = group
                }
            }
            Logger.d("${parent?.name}")
            it.isChecked = !it.isChecked
            var checkItemCount = 0
            var checkCustomerCount = 0
            parent?.subItems?.forEach {subItem ->
                if (subItem.viewType == 0) {
                    if (subItem.isChecked)
                        checkCustomerCount ++
                }
                if (subItem.isChecked)
                    checkItemCount ++
            }
            parent?.checkCount = checkItemCount
            if (checkCustomerCount == parent!!.subItems.filter{ i -> i.viewType == 0}.size) {
                parent!!.isChecked = true
            } else {
                parent!!.isChecked = false
            }
            groupAdapter.notifyDataSetChanged()
            checkedCount = 0
            for (group1 in groups) {
                checkedCount = checkedCount + group1.checkCount
            }
            if (checkedCount != 0) {
                confirmText.postValue("确定(${checkedCount})")
                if (hasPersons.value!!)
                    confirmEnabled.postValue(true)
            } else {
                confirmText.postValue("确定")
                confirmEnabled.postValue(false)
            }
        }
        // 全选点击
        groupAdapter.checkAll = checkAll@{
            // Every group whose sendUserId matches the tapped one has its checked flag flipped and
            // pushed down to its viewType 0 items.
            for (group in groups) {
                if (group.sendUserId == it.sendUserId) {
                    group.isChecked = !group.isChecked
                    var checkCount = 0
                    group.subItems.forEach { customer ->
                        if (customer.viewType == 0) {
                            // Items of other view types keep their own state but still count if
                            // checked; e.g. a group with two customers (one checked) and one
                            // checked item of another type becomes checked with checkCount 3.
                            customer.isChecked = group.isChecked
                        }
                        if (customer.isChecked)
                            checkCount ++
                    }
                    group.checkCount = checkCount
                    if (group.isChecked) {

                    } else {

                    }
                    // The total and button state are recomputed inside the loop for each matching
                    // group, so the last match determines what is posted.
                    checkedCount = 0
                    for (group1 in groups) {
                        checkedCount = checkedCount + group1.checkCount
                    }
                    if (checkedCount != 0) {
                        confirmText.postValue("确定(${checkedCount})")
                        if (hasPersons.value!!)
                            confirmEnabled.postValue(true)
                    } else {
                        confirmText.postValue("确定")
                        confirmEnabled.postValue(false)
                    }
                }
            }
            groupAdapter.notifyDataSetChanged()
            return@checkAll
        }
    }

    /**
     * Two separate adapter instances keep search results from replacing the group list's data.
     */
    val groupAdapter: TransferCusAdapter by lazy { TransferCusAdapter() }
    val searchAdapter: TransferCusAdapter by lazy { TransferCusAdapter() }

    /**
     * Set to LOADING before each request and back to IDLE on both success and error.
     */
    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()

    // 是否显示搜索结果
    val searchResultVisible: MutableLiveData<Boolean> = MutableLiveData()

    val searchKeyword: MutableLiveData<String> = MutableLiveData()

    val hasCustomers: MutableLiveData<Boolean> = MutableLiveData()

    // 标题内容
    val titleText: MutableLiveData<String> = MutableLiveData()
    // 是否已选择接收人
    val hasPersons: MutableLiveData<Boolean> = MutableLiveData()
    // 底部按钮文字，随着选择的内容更改
    val confirmText: MutableLiveData<String> = MutableLiveData()
    // 底部按钮是否可点击，当未选择内容和接收者时为false
    val confirmEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds the groups shown by groupAdapter; it is filled only by loadCustomers.
     */
    val displayItems: java.util.ArrayList<MultiItemEntity> = java.util.ArrayList()

    /**
     * Holds the sendUserId of the one expanded group, or "null" when none is open.
     */
    var expandedUserId = "null"
    /**
     * Makes the first successful load run the selection pass in loadCustomers; that pass clears
     * it, so later reloads skip it.
     */
    var restoreSelection = true

    /**
     * Replaced wholesale by each successful load; the click handlers and transferCustomers read
     * from it.
     */
    var groups: ArrayList<CustomerGroupRsp> = ArrayList()
    /**
     * Only changed through onReceiverPicked; until then it is a default User().
     */
    var receiver: User = User()
        private set

    // 选中的客户数
    var checkedCount: Int = 0

    /**
     * 接收人变化监听
     */
    fun onReceiverPicked(person: User) {
        // Records the picked receiver, marks that a receiver exists and shows its name in the
        // title.
        receiver = person
        hasPersons.postValue(true)
        titleText.postValue("交接给: ${receiver.name}")
        // 如果没选客户接收人变化，底部按钮不可点击
        if (checkedCount != 0)
            // This only ever enables the button; when nothing is checked the button keeps the
            // state the click handlers left.
            confirmEnabled.postValue(true)
    }

    /**
     * 搜索框回调，按名称筛选客户
     */
    fun filterCustomers(filter: String){
        // A blank or whitespace-only filter just hides the results; searchAdapter keeps its old
        // data.
        if (filter.trim() != "") {
            val items = ArrayList<MultiItemEntity>()
            // Every group's subItems are searched, whether expanded or not; matching is a
            // case-sensitive substring check on the untrimmed filter.
            groupAdapter.data.forEach {
                if (it is CustomerGroupRsp) {
                    it.subItems.forEach {item ->
                        if (item.name.contains(filter))
                            // The same item objects are added, so a check toggled in the search
                            // list changes the object the group recount reads.
                            items.add(item)
                    }
                }
            }
            searchAdapter.setNewData(items)
            searchResultVisible.postValue(true)
        } else {
            searchResultVisible.postValue(false)
        }
    }

    /**
     * 加载客户列表
     */
    fun loadCustomers(isExpand: Boolean) {
        // Requests the group list; the result is handled on the main thread and tied to this view
        // model's lifecycle.
        loadingState.postValue(LoadingState.LOADING)
        repo.loadCustomerList()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // Only status 200 is treated as success; the payload's "data" field is parsed as a
                // list of groups.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val rsp = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), CustomerGroupRsp::class.java)
                    groups = rsp
                    displayItems.clear()
                    groups.forEach { group ->
                        if (group.sendUserId == "") {
                            // Groups with an empty sendUserId get viewType 1 and all their
                            // customers are marked editable.
                            group.viewType = 1
                            group.list.forEach {
                                it.canEdit = true
                            }
                        }
                        // subItems is pointed at the parsed list, so expansion, counting and
                        // transfer all use the server's items.
                        group.subItems = group.list
                        displayItems.add(group)
                    }
                    groupAdapter.notifyDataSetChanged()
                    if (isExpand)
                        // When requested, the first row is expanded after the data refresh.
                        groupAdapter.expand(0, false)
                    // Each group meets its own display entry once (both lists hold the same
                    // objects), so its checked flag is flipped once and copied to its viewType 0
                    // items: a group arriving unchecked ends up checked with all its customers
                    // checked; a duplicate sendUserId would flip it twice.
                    if(restoreSelection) {
                        for (group in groups) {
                            for (display in displayItems) {
                                if (display is CustomerGroupRsp) {
                                    if (display.sendUserId == group.sendUserId) {
                                        display.isChecked = !display.isChecked
                                        var checkCount = 0
                                        display.subItems.forEach { customer ->
                                            if (customer.viewType == 0) {
                                                customer.isChecked = display.isChecked
                                            }
                                            if (customer.isChecked)
                                                checkCount++
                                        }
                                        display.checkCount = checkCount
                                        if (display.isChecked) {

                                        } else {

                                        }
                                        checkedCount = 0
                                        for (group1 in displayItems) {
                                            if (group1 is CustomerGroupRsp)
                                                checkedCount = checkedCount + group1.checkCount
                                        }
                                        if (checkedCount != 0) {
                                            confirmText.postValue("确定(${checkedCount})")
                                            if (hasPersons.value!!)
                                                confirmEnabled.postValue(true)
                                        } else {
                                            confirmText.postValue("确定")
                                            confirmEnabled.postValue(false)
                                        }
                                    }
                                }
                            }
                        }
                        groupAdapter.notifyDataSetChanged()
                        restoreSelection = false
                    }
                    // The total and button state are recomputed after every successful load,
                    // whether or not the selection pass ran.
                    checkedCount = 0
                    for (group in displayItems) {
                        if (group is CustomerGroupRsp)
                            checkedCount = checkedCount + group.checkCount
                    }
                    if (checkedCount != 0) {
                        confirmText.postValue("确定(${checkedCount})")
                        if (hasPersons.value!!)
                            confirmEnabled.postValue(true)
                    } else {
                        confirmText.postValue("确定")
                        confirmEnabled.postValue(false)
                    }
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    // Status 105 additionally triggers reLogin after the error message is shown.
                    if (JSONUtils.getInt(it, "status") == 105)
                        reLogin()
                }
            }, {
                // The error report combines the handled exception as JSON, the function tag and an
                // empty parameter; the user id comes from the "user" JSON in MMKV, and becomes the
                // text "null" when that is missing.
                val linkfunc = StringBuffer()
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                linkfunc.append(GsonUtil.toJson(exception)).append("\nlinkfunc=getCustomerList")
                        .append("\nparameter=")
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(linkfunc.toString(),
                        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * 交接客户
     */
    fun transferCustomers(success:()->Unit) {
        // Uses whatever receiver is current, the default User() if none was picked.
        val dto = TransferDTO(receiveUserId = receiver.id)
        // Collects the id of every checked item across all groups, including checked items that
        // are not viewType 0.
        groups.forEach {
            if (it is CustomerGroupRsp) {
                it.subItems.forEach {item ->
                    if (item.isChecked)
                        dto.addressBookIds.add(item.id)
                }
            }
        }
        Logger.d(GsonUtil.toJson(dto))
        loadingState.postValue(LoadingState.LOADING)
        repo.transfer(GsonUtil.toJson(dto))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe( {
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    ToastUtils.show(Utils.getContext(), "客户转交成功")
                    // The caller's callback runs only when the server answers status 200.
                    success()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105)
                        reLogin()
                }
            }, {
                val linkfunc = StringBuffer()
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                linkfunc.append(GsonUtil.toJson(exception)).append("\nlinkfunc=toTransfer")
                        .append("\nparameter=${GsonUtil.toJson(dto)}")
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(linkfunc.toString(),
                        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    fun setDialogCallback(callback: (dialog: DialogFragment, text: String) -> Unit) {

    }
}
