/*
 * Fetches the signed-in user's team from the repository and turns it into two lists: an expandable
 * tree for mAdapter and a flat list of search results for the member adapter. The tree has a fixed
 * "我的团队" row, then one row per custom group. Click handlers are wired in onCreate and lead to
 * deleting groups, removing members and toggling follows. The host view must assign showDialog,
 * addInGroup and goDetails before any row is clicked. Each response is read by its "status" field:
 * 200 is success, 105 also calls reLogin after the error toast, and any other value only shows
 * errorMsg.
 */
package com.galvalin.baodao.ui.team

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.team.instans.Group_Ins
import com.galvalin.baodao.ui.team.instans.Member_Ins
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.ui.team.instans.NoGroup
import com.galvalin.baodao.ui.team.instans.TeamRsp
import com.galvalin.baodao.ui.team.instans.User
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * The constructor registers this object as an observer of the owner's lifecycle, so onCreate below
 * runs when the owner is created and starts the first load.
 */
class TeamViewModel(lifecycleOwner: LifecycleOwner, private val repo: TeamRepository) : BaseViewModel() {

    init {
        //初始化观察者
        lifecycleOwner.lifecycle.addObserver(this)
        //绑定该ViewModel所对应的view
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Supplied by the host and called with a dialog and a tag ("delete" or "err"). Because it is
     * lateinit, calling it before the host assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Receives whatever mAdapter's addInGroup callback passes and forwards it unchanged.
     */
    lateinit var addInGroup: (String) -> Unit
    /**
     * Receives the member id chosen by the details handlers in onCreate.
     */
    lateinit var goDetails: (String) -> Unit
    /**
     * Every request posts LOADING before it starts and IDLE when it succeeds or fails.
     */
    private val _loadingState = MutableLiveData<LoadingState>()
    /**
     * Shows the expandable team tree once loadTeam hands it _groupListItems through setNewData.
     */
    val mAdapter: TeamAdapter by lazy {
        TeamAdapter()
    }
    /**
     * Shows the flat search results built by searchMembers; its empty view is set in onCreate.
     */
    private val _memberAdapter: TeamAdapter by lazy {
        TeamAdapter()
    }
    /**
     * Parsed lazily from the MMKV "user" entry on first access. Its id is sent with every team,
     * group and removal request.
     */
    val user: UserRsp by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }
    /**
     * Holds the name typed for a new group. onCreate resets it to "", and submitNewGroup reads it.
     */
    private val _groupName = MutableLiveData<String>()
    private val _emptyVisible = MutableLiveData<Boolean>()
    private val _searchMember = MutableLiveData<String>()
    private val _refreshing = MutableLiveData<Boolean>()
    /**
     * Set to false for an empty search key and to true otherwise.
     */
    private val _searchActive = MutableLiveData<Boolean>()
    /**
     * Top-level rows of the tree. loadTeam rebuilds it, and toggleFollow walks it to keep follow
     * flags in step across rows.
     */
    private val _groupListItems = ArrayList<MultiItemEntity>()

    /**
     * The getters below hand out the mutable backing objects themselves, so the view can write to
     * them directly.
     */
    val groupListItems: ArrayList<MultiItemEntity>
        get() = _groupListItems
    val groupNameLiveData: MutableLiveData<String>
        get() = _groupName
    val emptyVisibleLiveData: MutableLiveData<Boolean>
        get() = _emptyVisible
    val searchMemberLiveData: MutableLiveData<String>
        get() = _searchMember
    val refreshingLiveData: MutableLiveData<Boolean>
        get() = _refreshing
    val searchActiveLiveData: MutableLiveData<Boolean>
        get() = _searchActive
    val loadingStateLiveData: MutableLiveData<LoadingState>
        get() = _loadingState
    val memberAdapterValue: TeamAdapter
        get() = _memberAdapter

    /**
     * Listeners are attached before loadTeam runs, so rows can react to clicks as soon as they
     * appear.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        _groupName.value = ""
        // Shown when a search matches no one.
        _memberAdapter.setEmptyView(
            LayoutInflater.from(Utils.getContext()).inflate(R.layout.view_list_empty, null, false)
        )
        //组列表长按删除
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            //只有在分组的情况下才可以执行事件
            if (item.itemType == 1) {
                // Only custom groups (itemType 1, set in loadTeam) can be deleted. "我的团队" is
                // itemType 0, so a long press on it shows no dialog.
                showDialog(
                    ConfirmDialog.newInstance("是否删除该分组？", "取消", "确定")
                        .setCallbacks({
                            }, {
                                //点击确定按钮后的逻辑
                                _loadingState.postValue(LoadingState.LOADING)
                                // The row is read again when "确定" is tapped. The cast holds
                                // because only itemType 1 rows, which are Group_Ins, reach this
                                // dialog.
                                repo.deleteGroup((mAdapter.data[position] as Group_Ins).id)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .bindLifecycle(this@TeamViewModel)
                                    .subscribe({
                                        Logger.d(it)
                                        _loadingState.postValue(LoadingState.IDLE)
                                        // After a successful delete the whole tree is reloaded,
                                        // not patched in place.
                                        if (JSONUtils.getInt(it, "status") == 200) {
                                            ToastUtils.show(Utils.getContext(), "删除分组成功")
                                            loadTeam()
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
                                        _loadingState.postValue(LoadingState.IDLE)
                                        Logger.d(it.localizedMessage)
                                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                        _loadingState.postValue(LoadingState.IDLE)
                                    })
                            }
                        ),
                    "delete"
                )
            }
            // The long press is consumed, so releasing it does not also fold or unfold the group.
            true
        }
        //组列表删除成员事件
        mAdapter.deleteClick = { data, type, position ->
            //点击删除按钮，提示是否确认删除
            confirmRemove(data, type){
            }
        }
        //组列表点击关注、取消关注
        mAdapter.followClick = { data, type, position ->
            toggleFollow(data, type){}
        }
        //成员列表删除
        _memberAdapter.deleteClick = { data, type, position ->
            //点击删除按钮，提示是否确认删除
            confirmRemove(data, type) {
                // loadTeam does not rebuild the search list, so once the server confirms, the
                // removed row is dropped here by its adapter position.
                _memberAdapter.remove(position!!)
            }
        }
        //成员列表点击关注、取消关注
        _memberAdapter.followClick = { data, type, position ->
            toggleFollow(data, type){
                data as Member_InsF
                // toggleFollow has already flipped isFollow on this same search row object, so a
                // redraw is enough.
                _memberAdapter.notifyDataSetChanged()
            }
        }
        // The tree adapter's add-member request is forwarded to the host.
        mAdapter.addInGroup = {
            addInGroup(it)
        }
        // itemType 2 rows are Member_InsF and every other row is treated as Member_Ins. For
        // example, an itemType 4 member inside a subgroup of "我的团队" takes the Member_Ins branch.
        mAdapter.details = { _data: MultiItemEntity, _itemType: Int ->
            val id = if (_itemType == 2){
                (_data as Member_InsF).id
            } else{
                (_data as Member_Ins).id
            }
            goDetails(id)
        }
        // Search results are all built as itemType 2, so the Member_InsF branch is the one they
        // take.
        _memberAdapter.details = { _data: MultiItemEntity, _itemType: Int ->
            val id = if (_itemType == 2){
                (_data as Member_InsF).id
            } else{
                (_data as Member_Ins).id
            }
            goDetails(id)
        }
        // The first load of the tree.
        loadTeam()
    }

    //加载团队
    private fun loadTeam(){
        // Used both by the initial load and by the reloads after each successful change.
        _loadingState.postValue(LoadingState.LOADING)
        repo.getCompanyHome(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                _loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // The old rows are cleared only on success, so a failed reload leaves the
                    // previous tree in place.
                    _groupListItems.clear()
                    val _teamList = GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            TeamRsp::class.java
                    )
                    //加载“我的团队”
                    val group = Group_Ins()
                    // The fixed top row uses its title as its id. isMyTeam marks it for
                    // toggleFollow.
                    group.id = "我的团队"
                    group.name = "我的团队"
                    group.itemType = 0
                    group.isMyTeam = true
                    //放入分组,所有分组的人数
                    var haveGroupCount = 0
                    //未分组列表
                    for (member in _teamList.teamUserList.noGroupList){
                        // Serialising to JSON and parsing back copies each ungrouped member into a
                        // Member_InsF by matching field names.
                        val _member = GsonUtil.fromJson(GsonUtil.toJson(member), Member_InsF::class.java)
                        // With removeType 2, confirmRemove removes this member from the whole team
                        // through deleteTeamUser.
                        _member.itemType = 2
                        _member.removeType = 2
                        group.addSubItem(_member)
                    }
                    for(group_item in _teamList.teamUserList.haveGroupList){
                        // A subgroup header inside "我的团队" (itemType 3). Its members become
                        // Member_Ins rows with itemType 4.
                        val _group_item = Member_InsF()
                        _group_item.name = group_item.name
                        _group_item.count = group_item.userCount
                        _group_item.removeType = 2
                        // The total uses the server's userCount rather than the size of userList.
                        // For example, 3 ungrouped members plus groups reporting 2 and 4 users
                        // give "我的团队" a count of 9.
                        haveGroupCount += group_item.userCount
                        _group_item.itemType = 3
                        for(member in group_item.userList){
                            // Removing an itemType 4 row takes the Member_Ins branch of
                            // confirmRemove, which calls deleteTeamUser, and following it uses
                            // type 4 in toggleFollow.
                            val _member = GsonUtil.fromJson(GsonUtil.toJson(member), Member_Ins::class.java)
                            _member.itemType = 4
                            _group_item.addSubItem(_member)
                        }
                        group.addSubItem(_group_item)
                    }
                    //设置“我的团队”的成员总数
                    group.count = _teamList.teamUserList.noGroupList.size + haveGroupCount
                    _groupListItems.add(group)
                    //加载分组内容
                    for (group_item in _teamList.groupList) {
                        //放入已分组
                        val _group = Group_Ins()
                        // Custom group rows use itemType 1, which the long-press delete checks
                        // for. Here the count is the size of the member list.
                        _group.itemType = 1
                        _group.id = group_item.id
                        _group.name = group_item.name
                        _group.count = group_item.userList.size
                        for (member in group_item.userList) {
                            val _member = GsonUtil.fromJson(
                                GsonUtil.toJson(member),
                                Member_InsF::class.java
                            )
                            // The record id must be saved in groupUserId before id is overwritten.
                            // deleteGroupUser needs the record id, while details, follow and the
                            // follow sync all match on the user id.
                            _member.groupUserId = _member.id
                            _member.id = _member.userId
                            // removeType 1 makes confirmRemove take this member out of this group
                            // only.
                            _member.removeType = 1
                            _member.itemType = 2
                            _group.addSubItem(_member)
                        }
                        //加入“添加成员”选项
                        val _add_view = Member_InsF()
                        // The trailing add-member row (itemType 6) carries the group's id as its
                        // own id.
                        _add_view.name = "添加成员"
                        _add_view.itemType = 6
                        _add_view.id = _group.id
                        _group.addSubItem(_add_view)
                        _groupListItems.add(_group)
                    }
                    // The finished tree is handed to mAdapter.
                    mAdapter.setNewData(_groupListItems)
                } else {
                    // The error path leaves the current rows as they are.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    //重新登录
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // On a network failure the tree is left as it was, with a toast and the loading
                // state reset.
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                _loadingState.postValue(LoadingState.IDLE)
            })
    }

    //添加分组
    fun submitNewGroup(){
        var groupName = _groupName.value.toString()
        // A name made only of spaces trims to "", so it is rejected with a prompt. Otherwise the
        // name is sent exactly as typed, without trimming.
        if (groupName.trim() == ""){
            //分组名称为空
            showDialog(PromptDialog.newInstance("分组名称不能为空", "确定"), "err")
        } else{
            _loadingState.postValue(LoadingState.LOADING)
            repo.saveGroup(user.id, _groupName.value?.toString().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    _loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200){
                        // The tree is reloaded so the new group appears.
                        loadTeam()
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    _loadingState.postValue(LoadingState.IDLE)
                })
        }
    }

    /**
     * Public entry point that reloads the tree.
     */
    fun refresh(){
        loadTeam()
    }

    //弹窗提示是否确定删除
    private fun confirmRemove(item: MultiItemEntity, type: Int, block: () -> Unit){
        // Type 2 rows are Member_InsF and any other type is cast to Member_Ins.
        var removeName = if (type == 2){
            (item as Member_InsF).name
        }else{
            (item as Member_Ins).name
        }
        // Only Member_InsF rows from custom groups (removeType 1) say "分组". For example, a
        // custom-group member X produces "是否将X从分组中删除".
        val tipGroup = if (type == 2 && (item as Member_InsF).removeType == 1){
            //分组中的底层
            "分组"
        } else{
            //我的团队中的底层
            "我的团队"
        }
        showDialog(ConfirmDialog.newInstance("是否将$removeName"
                    + "从$tipGroup"
                    + "中删除", "取消", "确定")
            .setCallbacks({
            }, {
                _loadingState.postValue(LoadingState.LOADING)
                //分组中的成员从分组中移除，其余从我的团队中移除
                val request = if (type == 2) {
                    // The branch follows where the row came from: a custom-group row (removeType
                    // 1) loses only its group membership by record id, while every other row is
                    // removed from the team by user id.
                    if ((item as Member_InsF).removeType == 1) {
                        repo.deleteGroupUser(item.groupUserId)
                    } else {
                        repo.deleteTeamUser(user.id, item.id)
                    }
                } else {
                    repo.deleteTeamUser(user.id, (item as Member_Ins).id)
                }
                request.observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@TeamViewModel)
                    .subscribe({
                        Logger.d(it)
                        _loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(it, "status") == 200) {
                            ToastUtils.show(Utils.getContext(), "移除成员成功")
                            // block runs right after the reload starts, not after it finishes.
                            loadTeam()
                            block()
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, {
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        _loadingState.postValue(LoadingState.IDLE)
                    })
            }), "delete")
    }

    private fun toggleFollow(item: MultiItemEntity, type: Int, block: () -> Unit){
        _loadingState.postValue(LoadingState.LOADING)
        // Type 4 rows are Member_Ins and all other types are Member_InsF.
        val id = if (type == 4) {
            (item as Member_Ins).id
        } else {
            (item as Member_InsF).id
        }
        // isFollow is used as 0 or 1, and the request asks for the opposite value. For example, a
        // followed member (1) is sent 0.
        repo.followUser(
            id, 1 - if (type==4){
                (item as Member_Ins).isFollow
            } else{
                (item as Member_InsF).isFollow
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                _loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200){
                    //更新两个表中的关注状态
                    if(type==4){
                        //在我的团队中关注，应当更新：关注状态、总用户列表和分组用户列表
                        (item as Member_Ins).isFollow = 1 - item.isFollow
                        // The tapped row sits inside a subgroup of "我的团队". The same user is then
                        // found by id in the other rows, which works because custom-group rows
                        // carry the user id after the swap in loadTeam.
                        _groupListItems.forEach {
                            if (it is Group_Ins){
                                if (it.isMyTeam){
                                    it.subItems?.forEach { _it ->
                                        ((_it) as Member_InsF).subItems?.forEach { __it ->
                                            if (__it.id == item.id){
                                                __it.isFollow = item.isFollow
                                            }
                                        }
                                    }
                                } else {
                                    //更新分组用户列表
                                    it.subItems?.forEach { _it ->
                                        if (_it.id == item.id){
                                            _it.isFollow = item.isFollow
                                        }
                                    }
                                }
                            }
                        }
                    } else if (type == 2){
                        //在分组中取消关注，应当更新：关注状态、我的团队用户列表和分组用户列表
                        (item as Member_InsF).isFollow = 1 - item.isFollow
                        // Inside "我的团队", rows without subItems are ungrouped members and are
                        // compared directly. The other rows are subgroup headers whose children
                        // are Member_Ins.
                        _groupListItems.forEach {  item_it ->
                            if (item_it is Group_Ins){
                                if (item_it.isMyTeam){
                                    //更新我的团队用户列表
                                    item_it.subItems?.forEach { _data_it ->
                                        if (_data_it.subItems == null){
                                            if (_data_it.id == item.id){
                                                _data_it.isFollow = item.isFollow
                                            }
                                        } else {
                                            _data_it.subItems?.forEach { __it ->
                                                if ((__it as Member_Ins).id == item.id) {
                                                    __it.isFollow = item.isFollow
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //更新分组用户列表
                                    item_it.subItems?.forEach { _it ->
                                        if (_it.id == item.id){
                                            _it.isFollow = item.isFollow
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A single redraw covers every row changed above. block then lets the caller
                    // update its own list.
                    mAdapter.notifyDataSetChanged()
                    block()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                _loadingState.postValue(LoadingState.IDLE)
            })
    }

    //搜索用户
    public fun searchMembers(key: String){
        // An empty key only turns the search state off and sends no request.
        if (key == ""){
            _searchActive.postValue(false)
        } else {
            _searchActive.postValue(true)
            _loadingState.postValue(LoadingState.LOADING)
            // The whole team is fetched again and filtered on the device.
            repo.getCompanyHome(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    _loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200){
                        val _itemList = ArrayList<MultiItemEntity>()
                        val _data = GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            TeamRsp::class.java
                        )
                        //过滤未分组列表
                        _data.teamUserList.noGroupList = ArrayList<NoGroup>().apply {
                            _data.teamUserList.noGroupList.forEach {
                                // The match is a case-sensitive substring test on the name. For
                                // example, the key "an" keeps "Dan" but drops "DAN".
                                if (it.name.contains(key)){
                                    add(it)
                                }
                            }
                        }
                        // Grouped members are flattened together with the ungrouped ones. Every
                        // result gets removeType 2, so removing a result takes the member out of
                        // the whole team. The custom groupList is not searched.
                        for (member in _data.teamUserList.noGroupList){
                            val _member = GsonUtil.fromJson(GsonUtil.toJson(member), Member_InsF::class.java)
                            _member.itemType = 2
                            _member.removeType = 2
                            _itemList.add(_member)
                        }
                        //获取用户所在的分组情况
                        for(group_item in _data.teamUserList.haveGroupList){
                            //过滤分组列表
                            group_item.userList = ArrayList<User>().apply {
                                group_item.userList.forEach {
                                    if (it.name.contains(key)){
                                        add(it)
                                    }
                                }
                            }
                            for(member in group_item.userList){
                                val _member = GsonUtil.fromJson(GsonUtil.toJson(member), Member_InsF::class.java)
                                _member.itemType = 2
                                _member.removeType = 2
                                _itemList.add(_member)
                            }
                        }
                        // The previous results are replaced, even by an empty list, which then
                        // shows the empty view.
                        _memberAdapter.setNewData(_itemList)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    _loadingState.postValue(LoadingState.IDLE)
                })
        }
    }
}
