/*
 * Lets the user pick people from their team and then create a named resource library containing
 * them. On creation it fetches the company team and builds a checkable tree in items. The tree is
 * a root group holding ungrouped members and subgroups with their members, followed by the other
 * groups and their members, and it is handed to adapter. Click listeners toggle check state, copy
 * it by member id between the root tree and the other groups, and recompute each group's
 * checkCount and isChecked. They then call recountSelection, which rebuilds the selected ids from
 * the root tree. createTeam creates the library, then adds the comma-joined selected ids to it
 * using the returned library id.
 */
package com.galvalin.baodao.ui.addteamdatum

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.chooseperson.ChoosePersonAdapter
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.team.instans.Group_Ins
import com.galvalin.baodao.ui.team.instans.Member_Ins
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.ui.team.instans.TeamRsp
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
import io.reactivex.functions.Consumer

/**
 * Registers itself with the given owner's lifecycle, so the onCreate override runs when the owner
 * is created. repo supplies the three requests, and each response is read as raw JSON through
 * JSONUtils.
 */
class AddTeamDatumViewModel(lifecycleOwner: LifecycleOwner, private val repo: AddTeamDatumRepository) : BaseViewModel() {

    /**
     * Set to LOADING when a request starts and back to IDLE on a failed status or a stream error.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Holds text such as "已选: 3人", posted by recountSelection; onCreate seeds it with zero.
     */
    val selectedCountText = MutableLiveData<String>()
    /**
     * onCreate sets this to an empty string, so createTeam's toString() reads "" rather than
     * "null" before any input.
     */
    val teamNameInput = MutableLiveData<String>()

    val adapter: ChoosePersonAdapter by lazy { ChoosePersonAdapter() }
    /**
     * Logged-in user, decoded on first use from the JSON stored in MMKV under "user". Its id is
     * sent with the team request and is used to drop the user from the member lists.
     */
    val currentUser by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    /**
     * recountSelection sets this to true only when at least one member of the root tree is
     * checked.
     */
    val confirmEnabled = MutableLiveData<Boolean>()

    /**
     * Host callbacks for dialogs and for final success. A lateinit property read before it is
     * assigned throws UninitializedPropertyAccessException, so both must be set before
     * createTeam's responses arrive.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    lateinit var addDatumAndPersonSuccess: (datumLibId: String) -> Unit

    /**
     * Top-level rows: the root group first, then one row per other group. The list is cleared and
     * rebuilt on every successful load.
     */
    val items = arrayListOf<MultiItemEntity>()

    /**
     * selectedNames and selectedIds are filled in the same order by recountSelection, so index i
     * of one matches index i of the other. createTeam sends only selectedIds.
     */
    private val selectedNames = arrayListOf<String>()
    private val selectedIds = arrayListOf<String>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Rebuilds the selection from the root group alone, because clicks elsewhere have already been
     * copied into it by id. For each direct child of the root it counts the child's checked
     * members if the child has a sub-item list, or the child itself if it has none. Example: two
     * ungrouped members with one checked, plus a subgroup of three with two checked, gives 3, the
     * text "已选: 3人" and confirmEnabled true.
     */
    private fun recountSelection() {
        for (index in 0 until items.size) {
            val item = items[index]
            if (item is Group_Ins && item.isMyTeam) {
                val teamChecked = item.isChecked
                // The lists are cleared only inside the root branch, so if items holds no root row
                // they keep their previous contents.
                selectedIds.clear()
                selectedNames.clear()

                var checkCoujnt = 0
                if (item.subItems != null) {
                    for (index2 in 0 until item.subItems.size) {
                        val item2 = item.subItems[index2]
                        // A child with a sub-item list is a subgroup whose own flag is ignored
                        // here; only its members count.
                        if (item2.subItems != null) {
                            for (index3 in 0 until item2.subItems.size) {
                                val member_ins = item2.subItems[index3]
                                if (member_ins.isChecked) {
                                    checkCoujnt++
                                    selectedIds.add(member_ins.id)
                                    selectedNames.add(member_ins.name)
                                }
                            }
                        } else {
                            // A child without a sub-item list is an ungrouped member and counts by
                            // its own flag.
                            if (item2.isChecked) {
                                checkCoujnt++
                                selectedIds.add(item2.id)
                                selectedNames.add(item2.name)
                            }
                        }
                    }
                }
                Logger.d("${checkCoujnt}人")
                selectedCountText.postValue("已选: ${checkCoujnt}人")
                // A count of zero disables confirm, so a library cannot be started with nobody
                // selected.
                if (checkCoujnt == 0) {
                    confirmEnabled.postValue(false)
                } else {
                    confirmEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * Fetches the company home for the current user and, when the status is 200, replaces items
     * with a fresh tree. Item types: 0 root, 2 ungrouped member, 3 subgroup, 4 subgroup member, 1
     * other group, 5 other group member. The click listeners branch on these numbers.
     */
    private fun loadTeams2() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getCompanyHome(currentUser.id)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer { it ->
                    var itemcout = 0
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)

                    // Any status other than 200 skips the rebuild, so the previous items stay in
                    // place.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        items.clear()
                        val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), TeamRsp::class.java)

                        // The root row uses the same fixed text for both id and name. isMyTeam is
                        // the flag every listener uses to find it.
                        val rootItem = Group_Ins()
                        rootItem.id = "我的团队"
                        rootItem.name = "我的团队"
                        rootItem.itemType = 0
                        rootItem.isMyTeam = true

                        // 去掉当前用户自己
                        rsp.teamUserList.noGroupList = rsp.teamUserList.noGroupList.filter { it.id != currentUser.id }
                        for (i in 0 until rsp.teamUserList.noGroupList.size) {
                            val item = rsp.teamUserList.noGroupList[i]
                            // Converts each record into a Member_InsF by writing it to JSON and
                            // reading it back, so fields that share a name are carried over.
                            val groupIns = GsonUtil.fromJson(GsonUtil.toJson(item), Member_InsF::class.java)
                            groupIns.itemType = 2
                            groupIns.removeType = 2
                            rootItem.addSubItem(groupIns)
                        }

                        for (i in 0 until rsp.teamUserList.haveGroupList.size) {
                            val item = rsp.teamUserList.haveGroupList[i]
                            // An empty subgroup is left out, as the person picker does.
                            if (item.userList.isEmpty()) continue
                            // The subgroup row gets no id. Mirroring matches members by id, so it
                            // reaches the members inside the subgroup but never the subgroup row
                            // itself.
                            val item2 = Member_InsF()
                            item2.name = item.name
                            item2.count = item.userList.size
                            item2.removeType = 2

                            // Counts the members of every non-empty subgroup, to be added to the
                            // root's total.
                            itemcout += item.userList.size
                            item2.itemType = 3
                            for (j in 0 until item.userList.size) {
                                val memberIns = GsonUtil.fromJson(GsonUtil.toJson(item.userList[j]), Member_Ins::class.java)
                                memberIns.itemType = 4
                                item2.addSubItem(memberIns)
                            }
                            rootItem.addSubItem(item2)
                        }

                        // Example: three ungrouped members plus subgroups of two and four members
                        // gives a root count of 9.
                        rootItem.count = rsp.teamUserList.noGroupList.size + itemcout
                        items.add(rootItem)
                        rsp.groupList.forEach {
                            // Groups are filtered by userId, while the ungrouped list above is
                            // filtered by id.
                            it.userList = it.userList.filter {
                                it.userId != currentUser.id
                            }

                            val item = Group_Ins()
                            item.itemType = 1
                            item.id = it.id
                            item.name = it.name
                            // The count is taken after the current user is removed, so it matches
                            // the number of sub-items added below.
                            item.count = it.userList.size
                            it.userList.forEach {
                                val groupIns = GsonUtil.fromJson(GsonUtil.toJson(it), Member_InsF::class.java)
                                // Copying userId into id gives these rows the same key that the
                                // root tree's members carry. Every cross-group mirror compares
                                // ids, so it depends on this copy.
                                groupIns.id = groupIns.userId
                                groupIns.removeType = 1
                                groupIns.itemType = 5
                                item.addSubItem(groupIns)
                            }
                            items.add(item)
                        }
                        // When the root has no members the adapter receives no new data, even
                        // though items has been rebuilt.
                        if (rootItem.count != 0) {
                            adapter.setNewData(items)
                        }
                    } else {
                        // A failed status shows errorMsg as a toast; status 105 also triggers
                        // reLogin.
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            //登录逻辑
                            reLogin()
                        }
                    }
                }, Consumer {
                    // Stream errors are converted by CustomException, logged, and reported with
                    // the call name and an empty parameter. The user then sees a generic network
                    // toast and loading returns to IDLE.
                    var stringBuffer = StringBuffer()
                    val myexception = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(myexception))

                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(stringBuffer.append(GsonUtil.toJson(myexception)).append("\nlinkfunc=getCompanyHome").append("\nparameter=" + "").toString(), currentUser?.id.toString())))

                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Creates the library, then adds the selected members to it. The second request starts only
     * after the first returns status 200, because it needs the new library's id.
     */
    fun createTeam() {
        // The trimmed name must have at least two characters; otherwise a prompt dialog is shown
        // and no request is made.
        if (teamNameInput.value.toString().trim().length < 2) {
            showDialog(PromptDialog.newInstance("资源群名称长度为2-10个字", "确定"), "err")
        } else {
            var stringb = java.lang.StringBuffer()
            // Joins the ids with commas and no trailing separator. Example: a, b, c gives "a,b,c";
            // an empty selection gives "".
            selectedIds.forEachIndexed { index, oi ->
                stringb.append(oi)
                if (index < selectedIds.size - 1) {
                    stringb.append(",")
                }
            }
            // The joined string is captured here, so later clicks during the requests do not
            // change what is sent.
            val str = stringb.toString()
            Logger.d(str)
            loadingState.postValue(LoadingState.LOADING)
            // The name is sent as entered, without trimming.
            repo.createTeamLib(teamNameInput.value.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@AddTeamDatumViewModel)
                    .subscribe(Consumer { it ->
                        Logger.d(it)

                        if (JSONUtils.getInt(it, "status") == 200) {
                            // The library id sits inside the "data" object, so the response is
                            // read in two steps.
                            val datumLibId = JSONUtils.getString(JSONUtils.getString(it, "data"), "id")
                            Logger.d(datumLibId)
                            Logger.d(str)
                            repo.addUserInDatum(datumLibId, str)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .bindLifecycle(this@AddTeamDatumViewModel)
                                    .subscribe(Consumer { it ->
                                        Logger.d(it)
                                        if (JSONUtils.getInt(it, "status") == 200) {
                                            // On success the host gets the library id.
                                            // loadingState is not changed on this path.
                                            addDatumAndPersonSuccess(datumLibId)
                                        } else {
                                            // Loading ends before the error is handled: status 105
                                            // goes to reLogin, and any other status shows errorMsg
                                            // in a dialog.
                                            loadingState.postValue(LoadingState.IDLE)
                                            if (JSONUtils.getInt(it, "status") == 105) {
                                                //登录逻辑
                                                reLogin()
                                            } else {
                                                showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                            }
                                        }
                                    }, Consumer {
                                        // The report includes the library id and the joined member
                                        // ids, so a failed add can be traced to both.
                                        var stringBuffer = StringBuffer()
                                        val myexception = CustomException.handleException(it)
                                        Logger.d(GsonUtil.toJson(myexception))

                                        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(stringBuffer.append(GsonUtil.toJson(myexception)).append("\nlinkfunc=addUserInDatum").append("\nparameter=" + datumLibId).append("\nparameter=" + str).toString(), currentUser?.id.toString())))

                                        Logger.d(it.localizedMessage)
                                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                        loadingState.postValue(LoadingState.IDLE)
                                    })

                        } else {
                            // A failure while creating the library is handled the same way as a
                            // failure while adding members, and the add request is never sent.
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 105) {
                                //登录逻辑
                                reLogin()
                            } else {
                                showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                            }
                        }
                    }, Consumer {
                        // This report records the requested name as its parameter.
                        var stringBuffer = StringBuffer()
                        val myexception = CustomException.handleException(it)
                        Logger.d(GsonUtil.toJson(myexception))

                        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(stringBuffer.append(GsonUtil.toJson(myexception)).append("\nlinkfunc=createTeamLib").append("\nparameter=" + teamNameInput.value.toString()).toString(), currentUser?.id.toString())))

                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
        }
    }

    /**
     * Runs through the lifecycle observer registered in init. It resets the text and name, starts
     * the load, and installs both listeners, which index adapter.data by the clicked position.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        selectedCountText.postValue("已选: 0人")
        teamNameInput.value = ""
        loadTeams2()

        // Child clicks on a subgroup row (type 3) check or uncheck the whole subgroup. Clicks on a
        // group row (type 0 or 1) check or uncheck that group.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (adapter.data[position].itemType == 3) {
                val groupIIns = adapter.data[position] as Member_InsF
                // The new subgroup state is pushed to each of its members. Each member is then
                // mirrored by id into the other groups.
                groupIIns.isChecked = !groupIIns.isChecked

                groupIIns.subItems.forEach {
                    it.isChecked = groupIIns.isChecked
                    for (index in 0 until items.size) {
                        val item = items[index]
                        // The root is recounted from its direct children's flags, and the clicked
                        // subgroup's flag is already set. Example: root with four children, three
                        // checked, gives checkCount 3 and isChecked false.
                        if (item is Group_Ins && item.isMyTeam) {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                for (index in 0 until item.subItems.size) {
                                    val item2 = item.subItems[index]
                                    if (item2.isChecked) {
                                        item.checkCount++
                                    }
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        } else if (item is Group_Ins) {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                for (index in 0 until item.subItems.size) {
                                    val item2 = item.subItems[index]
                                    if (item2.id == it.id) {
                                        item2.isChecked = groupIIns.isChecked
                                    }
                                    if (item2.isChecked) {
                                        item.checkCount++
                                    }
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        }
                    }
                }

            } else if (adapter.data[position].itemType == 0 || adapter.data[position].itemType == 1) {
                // 第二条 我的团队下 及子团队
                val groupIns = adapter.data[position] as Group_Ins
                // Toggling the root applies its new state to every child and grandchild beneath
                // it.
                if (groupIns.isMyTeam) {
                    groupIns.isChecked = !groupIns.isChecked
                    groupIns.subItems.forEach {
                        it.isChecked = groupIns.isChecked
                        if (it.subItems != null) {
                            for (index in 0 until it.subItems.size) {
                                val member_ins = it.subItems[index]
                                member_ins.isChecked = groupIns.isChecked
                            }
                        }
                    }

                    // The root's state is also copied to every other group that has a sub-item
                    // list, and to all of those groups' members.
                    for (i in 0 until items.size) {
                        val item = items[i]
                        if (item is Group_Ins && !item.isMyTeam && item.subItems != null) {
                            item.isChecked = groupIns.isChecked
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it.isChecked = groupIns.isChecked
                                }
                            }
                        }
                    }
                } else {
                    // A group with no sub-item list cannot be toggled.
                    if (groupIns.subItems != null) {
                        groupIns.isChecked = !groupIns.isChecked
                        groupIns.subItems.forEach {
                            it.isChecked = groupIns.isChecked

                        }

                        // Each member's new state is copied by id into the root tree, and the
                        // subgroup and root aggregates are recomputed on the way.
                        groupIns.subItems.forEach { member_insf ->
                            for (index in 0 until items.size) {
                                val item = items[index]
                                if (item is Group_Ins && item.isMyTeam) {
                                    item.checkCount = 0
                                    if (item.subItems != null) {
                                        for (index in 0 until item.subItems.size) {
                                            val item2 = item.subItems[index]
                                            item2.checkCount = 0
                                            if (item2.subItems != null) {
                                                for (index3 in 0 until item2.subItems.size) {
                                                    // 嵌套等级 3
                                                    val groupIIns = item2.subItems[index3]
                                                    if (groupIIns.id == member_insf.id) {
                                                        groupIIns.isChecked = groupIns.isChecked
                                                    }
                                                    if (groupIIns.isChecked) {
                                                        item2.checkCount++
                                                    }
                                                }
                                                // A subgroup counts as checked only when all of its
                                                // members are. Example: two of three gives false;
                                                // three of three gives true.
                                                item2.isChecked = item2.checkCount == item2.subItems.size
                                            } else if (item2.id == member_insf.id) {
                                                item2.isChecked = groupIns.isChecked
                                            }
                                            if (item2.isChecked) {
                                                item.checkCount++
                                            }
                                        }
                                        // The root is fully checked only when every direct child
                                        // is checked, whether that child is a member or a whole
                                        // subgroup.
                                        item.isChecked = item.checkCount == item.subItems.size
                                    }
                                } else if (item is Group_Ins) {
                                    item.checkCount = 0
                                    if (item.subItems != null) {
                                        for (index in 0 until item.subItems.size) {
                                            item.subItems[index].checkCount = 0
                                            if (item.subItems[index].id == member_insf.id) {
                                                item.subItems[index].isChecked = groupIns.isChecked
                                            }
                                            if (item.subItems[index].isChecked) {
                                                item.checkCount++
                                            }
                                        }
                                        item.isChecked = item.checkCount == item.subItems.size
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The tree is redrawn and the selection recounted after every branch, including clicks
            // that matched nothing.
            adapter.notifyDataSetChanged()
            recountSelection()
        }



        // Plain item clicks toggle single members: types 2 and 5 here, and type 4 below.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].itemType == 2 || adapter.data[position].itemType == 5) {
                val member_insf = adapter.data[position] as Member_InsF
                // The clicked member's new state is mirrored by id into every row that holds the
                // same person.
                member_insf.isChecked = !member_insf.isChecked

                for (i in 0 until items.size) {
                    val itemroot = items[i]
                    // 嵌套等级 1
                    if (itemroot is Group_Ins && itemroot.isMyTeam) {
                        itemroot.checkCount = 0
                        if (itemroot.subItems != null) {
                            for (index in 0 until itemroot.subItems.size) {
                                val itemzii = itemroot.subItems[index]
                                itemzii.checkCount = 0
                                // 有人员数据
                                if (itemzii.subItems != null) {
                                    // 嵌套等级 2
                                    for (j in 0 until itemzii.subItems.size) {
                                        // 嵌套等级 3
                                        val member_son = itemzii.subItems[j]
                                        // A subgroup's checkCount counts all of its checked
                                        // members, not only the one that matches.
                                        if (member_son.id == member_insf.id) {
                                            member_son.isChecked = member_insf.isChecked
                                        }
                                        if (member_son.isChecked) {
                                            itemzii.checkCount++
                                        }
                                    }
                                    itemzii.isChecked = itemzii.checkCount == itemzii.subItems.size
                                } else {
                                    if (itemzii.id == member_insf.id) {
                                        itemzii.isChecked = member_insf.isChecked
                                    }
                                }
                                if (itemzii.isChecked) {
                                    itemroot.checkCount++
                                }
                            }
                            itemroot.isChecked = itemroot.checkCount == itemroot.subItems.size
                        }
                    } else if (itemroot is Group_Ins) {
                        itemroot.checkCount = 0
                        if (itemroot.subItems != null) {
                            for (i in 0 until itemroot.subItems.size) {
                                val member_insf2 = itemroot.subItems[i]
                                if (member_insf2.id == member_insf.id) {
                                    member_insf2.isChecked = member_insf.isChecked
                                }
                                if (member_insf2.isChecked) {
                                    itemroot.checkCount++
                                }
                            }

                            itemroot.isChecked = itemroot.checkCount == itemroot.subItems.size
                        }
                    }
                }
            } else if (adapter.data[position].itemType == 4) {// 我的团队 子节点
                // A type 4 row is a member object inside a root subgroup, so toggling it already
                // updates the root tree directly.
                val member_ins = adapter.data[position] as Member_Ins
                member_ins.isChecked = !member_ins.isChecked

                // Only the aggregates are rebuilt in the root, because no copy is needed there.
                for (i in 0 until items.size) {
                    val item = items[i]
                    if (item is Group_Ins && item.isMyTeam) {
                        item.checkCount = 0
                        if (item.subItems != null) {
                            for (i in 0 until item.subItems.size) {
                                // These casts hold because the load puts only Member_InsF under
                                // the root and only Member_Ins under subgroups.
                                val item2 = item.subItems[i] as Member_InsF
                                item2.checkCount = 0
                                if (item2.subItems != null) {
                                    for (i in 0 until item2.subItems.size) {
                                        val item3 = item2.subItems[i] as Member_Ins
                                        if (item3.isChecked) {
                                            item2.checkCount++
                                        }
                                    }
                                    item2.isChecked = item2.checkCount == item2.subItems.size
                                }
                                if (item2.isChecked) {
                                    item.checkCount++
                                }
                            }
                            item.isChecked = item.checkCount == item.subItems.size
                        }
                    } else if (item is Group_Ins) {
                        item.checkCount = 0
                        if (item.subItems != null) {
                            for (index in 0 until item.subItems.size) {
                                val itemMember_Ins_Son = item.subItems[index] as Member_InsF
                                if (itemMember_Ins_Son.id == member_ins.id) {
                                    itemMember_Ins_Son.isChecked = member_ins.isChecked
                                }
                                if (itemMember_Ins_Son.isChecked) {
                                    item.checkCount++
                                }
                            }
                            item.isChecked = item.checkCount == item.subItems.size
                        }
                    }
                }
            }
            // As with child clicks, the tree is redrawn and selectedIds rebuilt, so createTeam
            // reads the current choice.
            adapter.notifyDataSetChanged()
            recountSelection()
        }
    }


}
