/*
 * Runs a customer list screen: it fetches grouped customers from CustomerRepository, puts them
 * into an expandable group adapter (`adapter`) and a flat search adapter (`editAdapter`), and
 * exposes screen state through LiveData fields. onCreate runs from the owner's lifecycle; it seeds
 * that state, starts the first load and wires the adapters' click, long-click, delete and expand
 * callbacks. Each request follows one pattern: post LOADING, observe on the main thread bound to
 * the lifecycle, post IDLE, treat status 200 as success, otherwise toast errorMsg and call reLogin
 * on status 105. Batch selection is entered by switchBatchMode, tracked in selectedCustomers, and
 * ended by exitMultipleStatus or a successful submitRemark.
 */
package com.galvalin.baodao.ui.customer.customerlist

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.OptionsDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.customer.customerlist.instans.CustomerGroupRsp
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.orhanobut.logger.Logger
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * pageType picks the behaviour: 1 shows the add button, posts emptyFlag and opens details on
 * click; any other value sends clicks to visitCallBack, and 2 also sets setNoDelete on the group
 * adapter.
 */
class CustomerViewModel(
    owner: LifecycleOwner,
    private val repo: CustomerRepository,
    val pageType: Int
) : BaseViewModel() {

    /**
     * These three callbacks are lateinit, so the host must assign them before any row click or
     * dialog, or the first use throws UninitializedPropertyAccessException.
     */
    lateinit var visitCallBack: (Customer3) -> Unit // 拜访
    lateinit var details: (Customer3) -> Unit // 详情
    /**
     * Receives each dialog built here with the tag "delete" or "add".
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit

    init {
        owner.lifecycle.addObserver(this) // 保证onCreate方法在viewModel中执行
        attachLifecycleOwner(owner)
        attachLifecycleOwner(owner)
    }

    val defaultIcon = R.drawable.ic_tx_wmr
    val loadingState = MutableLiveData<LoadingState>()
    val remark = MutableLiveData<String>() // 存放备注栏输入值
    val editMode = MutableLiveData<Boolean>() // 是否多选
    val batchButtonText = MutableLiveData<String>() // 批量取消按钮的文本
    val addButtonText = MutableLiveData<String>() // 全选和添加按钮文本
    val keyword = MutableLiveData<String>() // 搜索框内容
    val emptyGroupFlag = MutableLiveData<Boolean>() // 根据EmptyView是否存在显示添加按钮
    val deleteFlag = MutableLiveData<Boolean>() // 根据EmptyView是否存在显示删除按钮
    val refreshFlag = MutableLiveData<Boolean>() // 控制刷新UI
    val promptDialog = MutableLiveData<PromptDialog>() // 提示框
    private val user by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }
    /**
     * Posted true only when the loaded list is empty and pageType is 1; posted false whenever the
     * list has rows.
     */
    val emptyFlag = MutableLiveData<Boolean>()

    val iconA = MutableLiveData<Int>() // 标星客户图标对应选中的标星颜色
    /**
     * applyPageStyle with a type from 0 to 4 leaves exactly one of iconA to iconE non-null.
     */
    val iconB = MutableLiveData<Int>()
    val iconC = MutableLiveData<Int>()
    val iconD = MutableLiveData<Int>()
    val iconE = MutableLiveData<Int>()
    val headerIcon = MutableLiveData<Int>() // 标星客户头部图标
    val filterVisible = MutableLiveData<Boolean>() // 模糊搜索字符串不为空时，头布局A-E标星和备注栏隐藏
    val addFlag = MutableLiveData<Boolean>() // 模糊搜索字符串为空时，搜索结果页面的头布局添加按钮根据pageType显隐
    private val partAItems = arrayListOf<MultiItemEntity>()
    /**
     * Passed to adapter.setNewData once in onCreate; loadCustomerList later clears and refills
     * this same list and then only calls notifyDataSetChanged.
     */
    val customerItems = arrayListOf<MultiItemEntity>()
    /**
     * Replaced on every successful load; a size of 1 makes loadCustomerList expand the only group.
     */
    var groupList = arrayListOf<CustomerGroupRsp>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        addFlag.postValue(pageType == 1)
        // Set with value, not postValue, so keyword is already "" when loadCustomerList filters on
        // keyword.value.toString(); a null value would filter on the text "null".
        keyword.value = ""
        selectedCountText.postValue("已选：0人")
        addButtonText.postValue("添加")
        batchButtonText.postValue("批量")
        loadCustomerList(false)
        refreshFlag.postValue(true)
        headerIcon.postValue(R.drawable.ic_search_list)
        remark.value = ""
        // Binding the list after starting the load still comes before the response is handled,
        // because that callback is posted to the main thread that is running onCreate.
        adapter.setNewData(customerItems)
        // Shown by the flat list when a search or load yields no customers.
        editAdapter.setEmptyView(LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_activity_business_empty, null, false))
        // Keeps at most one group open at a time: expandedGroupId holds the open group's
        // sendUserId, or the string "null" when none is open.
        adapter.openorclose = {
            cgr: CustomerGroupRsp, position: Int ->
            if (cgr.isExpanded) { // collapse a expanded item
                cgr.isUnfold = false
                adapter.collapse(position, false)
                expandedGroupId = "null"
            } else { // expand a new item
                if (expandedGroupId == "null") { // expand first time
                    // If no group matches, groupIndex stays 0 and the first row is expanded.
                    var groupIndex = 0
                    adapter.data.forEachIndexed { index, item ->
                        if (item is CustomerGroupRsp) {
                            if (item.sendUserId == cgr.sendUserId) {
                                item.isUnfold = true
                                groupIndex = index
                            }
                        }
                    }
                    Logger.d(groupIndex.toString())
                    adapter.expand(groupIndex, false)
                    expandedGroupId = cgr.sendUserId
                } else { // collapse the previous existing item & expand the clicked item
                    // First finds and collapses the group named by expandedGroupId.
                    var groupIndex = 0
                    adapter.data.forEachIndexed { index, item ->
                        if (item is CustomerGroupRsp) {
                            if (item.sendUserId == expandedGroupId) {
                                item.isUnfold = false
                                groupIndex = index
                            }
                        }
                    }
                    Logger.d(groupIndex.toString())
                    adapter.collapse(groupIndex, false)
                    // The clicked group is searched for again because collapsing removes the first
                    // group's children from adapter.data and shifts later rows. Example: group A
                    // at 0 with 3 children open, group B at 4; after A collapses, B sits at 1.
                    adapter.data.forEachIndexed { index, item ->
                        if (item is CustomerGroupRsp) {
                            if (item.sendUserId == cgr.sendUserId) {
                                item.isUnfold = true
                                groupIndex = index
                            }
                        }
                    }
                    Logger.d(groupIndex.toString())
                    adapter.expand(groupIndex, false)
                    expandedGroupId = cgr.sendUserId
                }
            }
        }
        // Long-pressing a group header asks whether to delete all customers in that group. Only
        // the second callback given to setCallbacks does work: it calls deleteByGroup with the
        // group's sendUserId and reloads the whole list on status 200.
        adapter.longClick = {
            item: CustomerGroupRsp ->
            ConfirmDialog.newInstance("是否删除${item.name}转交给你的客户？", "取消", "确定").setCallbacks({}, {
                loadingState.postValue(LoadingState.LOADING)
                Logger.d(item.sendUserId)
                repo.deleteByGroup(item.sendUserId).observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(it, "status") == 200) {
                            loadCustomerList(false)
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, {
                        loadingState.postValue(LoadingState.IDLE)
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })

            }).let { dialog: ConfirmDialog -> showDialog(dialog, "delete") }
        }

        // Deleting from the flat list reloads everything on success, since searchCus and the
        // groups are rebuilt only by loadCustomerList.
        editAdapter.delete = {
            item: Customer3, position: Int ->
            ConfirmDialog.newInstance("是否删除客户(${item.name})？", "取消", "确定")
                .setCallbacks({},
                    {
                        loadingState.postValue(LoadingState.LOADING)
                        repo.deleteAddressBookByIds(item.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(Consumer {
                                Logger.d(it)
                                loadingState.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    loadCustomerList(false)
                                } else {
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                    if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    }
                                }
                            }, Consumer {
                                loadingState.postValue(LoadingState.IDLE)
                                Logger.d(it.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loadingState.postValue(LoadingState.IDLE)

                            })
                    }).let { showDialog(it, "delete") }
        }
        // Deleting from the group list removes the row in place on success instead of reloading.
        // That keeps the current expansion, which a reload would lose by replacing the groups with
        // freshly parsed ones.
        adapter.delete = {
            item: Customer3, position: Int ->
            ConfirmDialog.newInstance("是否删除客户(${item.name})？", "取消", "确定").setCallbacks({}, {
                loadingState.postValue(LoadingState.LOADING)
                repo.deleteAddressBookByIds(item.id).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        adapter.remove(position)
                        // Redraws the header row of the group whose sendUserId matches the deleted
                        // customer.
                        adapter.data.forEachIndexed { index, s ->
                            if (s is CustomerGroupRsp && s.sendUserId == item.sendUserId) {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, Consumer {
                    loadingState.postValue(LoadingState.IDLE)
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)

                })
            }).let { showDialog(it, "delete") }
        }
        // On pageType 1, pendingGroupId remembers the customer's group so that the next
        // loadCustomerList(true) expands it again.
        editAdapter.click = {
            item: Customer3 ->
            Logger.d(GsonUtil.toJson(item))
            if (pageType == 1) {
                details(item)
                pendingGroupId = item.sendUserId
            } else {
                visitCallBack(item)
            }
        }
        // In edit mode a tap only toggles customers with canEdit set. selectedCustomers is kept in
        // step with each isChecked flag; for example, checking two customers posts "已选：2人".
        adapter.click = {
            item: Customer3 ->
            Logger.d(GsonUtil.toJson(item))
            if (adapter.isEdit) {
                if (item.canEdit) {
                    val isCancel = item.isChecked
                    if (isCancel) {
                        selectedCustomers.remove(item)
                    } else {
                        selectedCustomers.add(item)
                    }
                    item.isChecked = !isCancel
                    selectedCountText.postValue("已选：${selectedCustomers.size}人")
                    adapter.notifyDataSetChanged()
                }
            } else {
                if (pageType == 1) {
                    details(item)
                    pendingGroupId = item.sendUserId
                } else {
                    visitCallBack(item)
                }
            }

        }
        // On pageType 2 the group adapter starts with deletion turned off.
        if (pageType == 2) {
            adapter.setNoDelete = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Fetches all groups, rebuilds customerItems and the flat search list, and updates the empty
     * flags. When expandFirstItemFlag is true it expands the pending group, or the first group if
     * none is pending.
     */
    fun loadCustomerList(expandFirstItemFlag: Boolean) {
        loadingState.postValue(LoadingState.LOADING)
        repo.getCustomerList().observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    groupList = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), CustomerGroupRsp::class.java)
                    customerItems.clear()
                    val searchCus = arrayListOf<MultiItemEntity>()
                    groupList.forEach { item ->
                        if (item.sendUserId == "") item.viewType = 1
                        item.list.forEach { item1 ->
                            item1.canEdit = item1.sendUserId == ""
                            // Matching is a case-sensitive substring test; with an empty keyword
                            // every name matches, so searchCus holds all customers.
                            if (item1.name.contains(keyword.value.toString())) {
                                searchCus.add(item1)
                            }
                        }
                        // The expandable adapter takes a group's children from subItems, so they
                        // are copied from the parsed list here.
                        item.subItems = item.list

                        customerItems.add(item)
                    }
                    adapter.notifyDataSetChanged()
                    editAdapter.setNewData(searchCus)
                    // adapter.data reflects customerItems at this point, so its size is the number
                    // of groups just loaded.
                    if (adapter.data.size == 0) {
                        if (pageType == 1) {
                            emptyFlag.postValue(true)
                        }
                        emptyGroupFlag.postValue(false) // 客户列表为空时没有数据
                    } else {
                        emptyFlag.postValue(false)
                        if (pageType == 1) {
                            emptyGroupFlag.postValue(true)
                        }
                    }

                    if (expandFirstItemFlag) {
                        if (pendingGroupId == "") {
                            val item = adapter.data[0] as CustomerGroupRsp
                            item.isUnfold = true
                            adapter.expand(0, false)
                        } else {
                            // If no group matches pendingGroupId, index2 stays 0 and the first
                            // group opens.
                            var index2 = 0
                            adapter.data.forEachIndexed { index, item ->
                                if (item is CustomerGroupRsp && item.sendUserId == pendingGroupId) {
                                    item.isUnfold = true
                                    index2 = index
                                }
                            }
                            adapter.expand(index2, false)
                        }
                        // Cleared after use, so a later expanding reload falls back to the first
                        // group.
                        pendingGroupId = ""
                    }
                    // A lone group is always expanded, whatever expandFirstItemFlag says.
                    if (groupList.size == 1) {
                        val item = adapter.data[0] as CustomerGroupRsp
                        item.isUnfold = true
                        adapter.expand(0, false)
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

    // 退出多选状态：取消选中，恢复按钮文本，清空已选客户列表
    fun exitMultipleStatus() {
        // 取消选中
        adapter.data.forEach { item ->
            if (item is CustomerGroupRsp) {
                // Only groups with an empty sendUserId are unchecked, the same groups that
                // selectAll checks.
                if (item.sendUserId == "") {
                    item.subItems.forEach {
                        it.isChecked = false
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        addButtonText.postValue("添加")
        batchButtonText.postValue("批量")
        selectedCustomers.clear()
        editMode.postValue(false)
        adapter.setNoDelete = false
        adapter.isEdit = false
        adapter.notifyDataSetChanged()

    }

    /**
     * Values are posted, so observers see the cleared keyword and hidden filter only on a later
     * main-thread pass.
     */
    fun refresh() {
        filterVisible.postValue(false)
        keyword.postValue("")
        refreshFlag.postValue(true)
    }

    /**
     * Both fields use the same adapter class: `adapter` shows the grouped tree and `editAdapter`
     * shows flat search results. Each is created on first access, which is in onCreate.
     */
    val adapter by lazy { CustomerAdapter() }
    val editAdapter by lazy { CustomerAdapter() }

    /**
     * Set by a row click on pageType 1; loadCustomerList(true) reads it and then clears it.
     */
    var pendingGroupId = ""

    // 客户列表中已展开的组名ID，默认为未展开"null"
    var expandedGroupId = "null"

    /**
     * Set by applyPageStyle or switchBatchMode, then sent with updateRemark as the colour for the
     * selected customers.
     */
    private var themeColor = ""

    /**
     * Cleared by exitMultipleStatus, selectAll and a successful submitRemark.
     */
    val selectedCustomers = arrayListOf<Customer3>() // 已选的客户

    /**
     * Always leaves batch mode first. A blank string (after trim) restores the normal header.
     * Otherwise it collects every child of every group, collapsed or not, whose name contains str
     * untrimmed; for example, "Li" matches "Lily" but not "lily".
     */
    fun filterByKeyword(str: String) {
        exitMultipleStatus() // 退出多选状态
        if (str.trim().toString() == "") {
            filterVisible.postValue(false) // 隐藏A-E标星和搜索栏
            if (pageType == 1) {
                addFlag.postValue(true)
            } else {
                addFlag.postValue(false)
            }
        } else {
            addFlag.postValue(false)
            val list = arrayListOf<MultiItemEntity>()
            adapter.data.forEach {
                if (it is CustomerGroupRsp) {
                    it.subItems.forEach { cus ->
                        if (cus.name.contains(str)) list.add(cus)
                    }
                }
            }
            editAdapter.setNewData(list)
            filterVisible.postValue(true)
        }

    }


    /**
     * Clears any search before reporting the choice: the first option text maps to 1 and any other
     * text maps to 2.
     */
    fun showAddOptions(callback: (Int) -> Unit) {
        OptionsDialog.newInstance(arrayListOf("从通讯录导入", "手动添加"))
            .setSelectCallback { content ->
                filterByKeyword("")
                callback(if (content == "从通讯录导入") 1 else 2)
            }.let { showDialog(it, "add") }

    }

    /**
     * Sends the whole list as one JSON string; on success it reloads with expansion on, so the
     * first group, or the pending one, opens.
     */
    fun importAddressBooks(list: ArrayList<AddressBooks>) {
        loadingState.postValue(LoadingState.LOADING)
        repo.batchImport(GsonUtil.toJson(list)).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    loadCustomerList(true)
                    refreshFlag.postValue(true)
                    loadingState.postValue(LoadingState.IDLE)
                    ToastUtils.show(Utils.getContext(), "添加成功")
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
     * Types 0 to 4 each pick one highlighted icon slot and one themeColor; any other type changes
     * nothing. Type 0 uses t3 in iconA, while types 1 to 4 use the same selected drawable in the
     * slot from iconB to iconE.
     */
    fun applyPageStyle(type: Int) {
        when (type) {
            0 -> {
                iconA.postValue(R.drawable.t3); iconB.postValue(null); iconC.postValue(null); iconD.postValue(null); iconE.postValue(null)

                themeColor = "#ffffff"
            }
            1 -> {
                iconA.postValue(null); iconB.postValue(R.drawable.ic_customer_type_selected); iconC.postValue(null); iconD.postValue(null); iconE.postValue(null)

                themeColor = "#00D38F"
            }
            2 -> {
                iconA.postValue(null); iconC.postValue(R.drawable.ic_customer_type_selected); iconB.postValue(null); iconD.postValue(null); iconE.postValue(null)

                themeColor = "#F7A90A"
            }
            3 -> {
                iconA.postValue(null); iconD.postValue(R.drawable.ic_customer_type_selected); iconC.postValue(null); iconB.postValue(null); iconE.postValue(null)

                themeColor = "#FF6A4D"
            }
            4 -> {
                iconA.postValue(null); iconE.postValue(R.drawable.ic_customer_type_selected); iconC.postValue(null); iconD.postValue(null); iconB.postValue(null)

                themeColor = "#5888C3"
            }
        }

    }

    /**
     * Text of the selection counter, rebuilt from selectedCustomers.size after each change.
     */
    val selectedCountText = MutableLiveData<String>()

    /**
     * The list is cleared first so no customer is added twice. Only children of groups with an
     * empty sendUserId are visited. Children with viewType 0 are checked, and every checked child
     * is added; for example, a group of 3 with one already checked yields 3 selected.
     */
    fun selectAll() {
        selectedCustomers.clear()
        adapter.data.forEach { t ->
            (t as? CustomerGroupRsp)?.let {
                if (it.sendUserId == "") {
                    it.subItems.forEach { itt ->
                        if (itt.viewType == 0) itt.isChecked = true
                        if (itt.isChecked) selectedCustomers.add(itt)
                    }
                }
            }
            adapter.notifyDataSetChanged()

        }
        selectedCountText.postValue("已选：${selectedCustomers.size}人")
    }

    /**
     * With nothing selected it only shows a prompt. Otherwise it sends the selected ids, the
     * remark text and themeColor in one request; on success it leaves batch mode and reloads with
     * expansion on.
     */
    fun submitRemark() {
        if (selectedCustomers.size == 0) {
            promptDialog.postValue(
                PromptDialog.newInstance(
                    "请选择需要修改的客户",
                    "是"
                )
            )
        } else {
            loadingState.postValue(LoadingState.LOADING)
            val sb = StringBuffer()
            selectedCustomers.forEachIndexed { index, customer3 ->
                sb.append(customer3.id)
                // The comma is added between ids only, so ids 5, 8 and 13 give "5,8,13".
                if (index < selectedCustomers.size - 1) sb.append(",")
            }
            val cusIds = sb.toString()
            Logger.d(remark.value.toString().trim())
            repo.updateRemark(cusIds, remark.value.toString(), themeColor)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        adapter.data.forEach { }
                        // 表单值初始化
                        addButtonText.postValue("添加");batchButtonText.postValue("批量");selectedCustomers.clear()
                        editMode.postValue(false);adapter.isEdit = false
                        adapter.setNoDelete = false
                        adapter.notifyDataSetChanged()
                        loadCustomerList(true)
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
    }

    /**
     * Acts on the current batchButtonText value: "批量" enters batch mode and "取消" leaves it. It
     * does nothing while the list is empty.
     */
    fun switchBatchMode() {
        refresh()
        if (adapter.data.size != 0) {
            if (batchButtonText.value == "批量") {
                // Entering batch mode resets the colour choice, as in applyPageStyle(0).
                applyPageStyle(0)
                if (expandedGroupId == "null") {
                    val item = adapter.data[0] as CustomerGroupRsp
                    item.isUnfold = true
                    adapter.expand(0, false)
                } else {
                    // Any open group is collapsed before the first group is expanded, so only one
                    // stays open.
                    var groupIndex = 0
                    adapter.data.forEachIndexed { index, item ->
                        if (item is CustomerGroupRsp) {
                            if (item.sendUserId == expandedGroupId) {
                                item.isUnfold = false
                                groupIndex = index
                            }
                        }
                    }
                    Logger.d(groupIndex.toString())
                    adapter.collapse(groupIndex, false)
                    val item = adapter.data[0] as CustomerGroupRsp
                    item.isUnfold = true
                    adapter.expand(0, false)
                }
                selectedCountText.postValue("已选：0人");remark.postValue("");addButtonText.postValue("全选");batchButtonText.postValue("取消")
                // Batch mode turns on selection and turns off deletion in the group adapter until
                // exitMultipleStatus or a successful submitRemark resets both.
                editMode.postValue(true);adapter.isEdit = true;adapter.setNoDelete = true
                adapter.notifyDataSetChanged()
                adapter.data.forEach {
                    Logger.d(it.itemType.toString())
                }
                iconE.postValue(null);iconC.postValue(null);iconD.postValue(null);iconB.postValue(null);iconA.postValue(R.drawable.t3)
                themeColor = "#ffffff"

            } else if (batchButtonText.value == "取消") {
                exitMultipleStatus()
            }
        }
    }


}
