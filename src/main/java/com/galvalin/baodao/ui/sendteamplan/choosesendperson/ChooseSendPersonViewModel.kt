/*
 * Drives a two-level picker for choosing people to send to: a list of person groups on top and,
 * for the highlighted group, an expandable list of that group's team members. loadPersonGroups
 * fills groupsAdapter with PersonGroupRsp entries and loads the first group's team through
 * loadTeamDetailsFor, which caches the reply on the entry and calls buildItemsFor to rebuild the
 * shared items list. Click handlers flip check flags on those rows, mirror the change into every
 * row for the same person, and recount group totals. updateSelectionState then copies the checked
 * people of the current group into that group's ids and names lists and posts a deduplicated
 * count. collectSelectedPersons reads those per-group lists back out.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.chooseperson.ChoosePersonAdapter
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans.PersonGroupRsp
import com.galvalin.baodao.ui.team.instans.Group_Ins
import com.galvalin.baodao.ui.team.instans.Member_Ins
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.ui.team.instans.TeamRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

// 学生组——选择会员
class ChooseSendPersonViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: StudentDataRepository,
    ids: ArrayList<String>
) : BaseViewModel() {

    /**
     * Ids that start out checked; they are applied only when a group's team arrives from the
     * network (buildItemsFor with mod 1), not when a cached team is rebuilt.
     */
    private var personIds = ids

    init {
        // Registering with the owner's lifecycle is what brings the onCreate override below into
        // play, and with it the first load.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set to IDLE after every reply or failure of either request, and to EMPTY when the chosen
     * team has no members at all.
     */
    val loadingState = MutableLiveData<LoadingState>()

    val layoutManager = LinearLayoutManager(Utils.getContext(), RecyclerView.HORIZONTAL, false)
    /**
     * Index into groupsAdapter.data of the highlighted group; buildItemsFor and
     * updateSelectionState read and write that group's teamRsp, ids and names through it.
     */
    var selectedIndex = 0
    /**
     * Each entry is a PersonGroupRsp whose status marks the highlight, whose teamRsp caches the
     * loaded team and whose ids and names hold the people chosen under it.
     */
    val groupsAdapter = PersonGroupsAdapter()
    val choosePersonAdapter = ChoosePersonAdapter()
    /**
     * True while at least one id is recorded across all groups.
     */
    val hasSelection = MutableLiveData<Boolean>()
    /**
     * Top-level rows of the member list, rebuilt by buildItemsFor and walked by every click
     * handler and by updateSelectionState. Item types set there: 0 own team, 1 other group, 2
     * ungrouped own member, 3 subgroup header, 4 subgroup member, 5 other-group member.
     */
    val items: ArrayList<MultiItemEntity> = ArrayList()

    /**
     * Text such as "已选: 3人", where the number counts distinct ids over all groups.
     */
    val selectedSummary = MutableLiveData<String>()

    /**
     * Fetches the group list; a status of 200 in the JSON reply means success, 105 sends the user
     * to log in again, and any other status only shows the server's errorMsg.
     */
    private fun loadPersonGroups() {
        repo.loadStudents()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val list = GsonUtil.fromJsonList(
                        JSONUtils.getString(it, "data"),
                        PersonGroupRsp::class.java
                    )
                    // The first group starts highlighted so the flag agrees with selectedIndex 0.
                    if (list.isNotEmpty()) list[0].status = 1
                    for (item in list) {
                        // Every group gets its own empty lists here because updateSelectionState
                        // clears and refills them and collectSelectedPersons reads them for every
                        // group, chosen or not.
                        item.names = ArrayList()
                        item.ids = ArrayList()
                    }
                    groupsAdapter.setNewData(list)
                    // Only the first group's team is fetched up front; the others load when they
                    // are first clicked.
                    if (list.isNotEmpty()) loadTeamDetailsFor(0)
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
                // Network or parsing failure: the user sees a generic message and the loading
                // state is released so the screen does not stay busy.
                Logger.d(it.localizedMessage)
                ToastUtils.show(
                    Utils.getContext(),
                    "网络连接异常，请稍后再试"
                )
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)


        // Shows a zero count before any data arrives.
        selectedSummary.postValue("已选: 0人")

        loadPersonGroups()

        choosePersonAdapter.setEmptyView(
            LayoutInflater.from(Utils.getContext()).inflate(R.layout.view_no_data, null, false)
        )

        // Moves the highlight; clicking the group that is already highlighted does nothing. The
        // old entry's status is cleared before the new one is set, so exactly one entry keeps
        // status 1.
        groupsAdapter.setOnItemClickListener { _, _, position ->
            if (selectedIndex != position) {
                (groupsAdapter.data[selectedIndex] as PersonGroupRsp).status = 0
                (groupsAdapter.data[position] as PersonGroupRsp).status = 1
                groupsAdapter.notifyDataSetChanged()
                selectedIndex = position
                // Only groups with canSend 1 show members; for others the member list is emptied.
                if ((groupsAdapter.data[position] as PersonGroupRsp).canSend == 1) {
                    // The first visit fetches the team; later visits rebuild from the cached
                    // teamRsp with mod 0, which restores the group's saved ids but not personIds.
                    if ((groupsAdapter.data[position] as PersonGroupRsp).teamRsp == null) {
                        loadTeamDetailsFor(position)
                    } else {
                        buildItemsFor(0)
                    }
                } else {
                    choosePersonAdapter.setNewData(ArrayList())
                }
            }
        }
        // Child clicks handle the header rows: type 3 is a subgroup header of the own team, types
        // 0 and 1 are team rows. Each case changes the clicked row and its children, then mirrors
        // the new state into matching rows elsewhere.
        choosePersonAdapter.setOnItemChildClickListener { _, _, position ->
            if ((choosePersonAdapter.data[position]).itemType == 3) {
                (choosePersonAdapter.data[position] as Member_InsF).isChecked =
                    !(choosePersonAdapter.data[position] as Member_InsF).isChecked
                (choosePersonAdapter.data[position] as Member_InsF).subItems.forEach { mem ->
                    mem as Member_Ins
                    // The whole items walk runs once per member of the subgroup, so each member's
                    // new state reaches every other group before the next member is handled.
                    mem.isChecked = (choosePersonAdapter.data[position] as Member_InsF).isChecked
                    items.forEach { item ->
                        if (item is Group_Ins) {
                            // In the own team only the totals are recounted, since the subgroup
                            // header itself was already flipped above.
                            if (item.isMyTeam) {
                                item.checkCount = 0
                                if (item.subItems != null) {
                                    item.subItems.forEach {
                                        it as Member_InsF
                                        if (it.isChecked) item.checkCount += 1
                                    }
                                    // A team row is checked only when every one of its children
                                    // is; for example 3 of 4 checked gives checkCount 3 and leaves
                                    // the row unchecked.
                                    item.isChecked = item.checkCount == item.subItems.size
                                }
                            } else {
                                item.checkCount = 0
                                if (item.subItems != null) {
                                    item.subItems.forEach {
                                        it as Member_InsF
                                        // Rows in other groups that share the member's id take the
                                        // same state, so one person is checked or unchecked
                                        // everywhere at once.
                                        if (it.id == mem.id) {
                                            it.isChecked =
                                                (choosePersonAdapter.data[position] as Member_InsF).isChecked
                                        }
                                        if (it.isChecked) item.checkCount += 1
                                    }
                                    item.isChecked = item.checkCount == item.subItems.size
                                }
                            }
                        }
                    }

                }
            } else if ((choosePersonAdapter.data[position]).itemType == 1 || (choosePersonAdapter.data[position]).itemType == 0) {
                // Toggling the own-team row applies its new state to every ungrouped member, every
                // subgroup and every subgroup member.
                if ((choosePersonAdapter.data[position] as Group_Ins).isMyTeam) {
                    (choosePersonAdapter.data[position] as Group_Ins).isChecked =
                        !(choosePersonAdapter.data[position] as Group_Ins).isChecked

                    (choosePersonAdapter.data[position] as Group_Ins).subItems.forEach {
                        it as Member_InsF
                        it.isChecked =
                            (choosePersonAdapter.data[position] as Group_Ins).isChecked
                        it.subItems?.forEach {
                            it as Member_Ins
                            it.isChecked =
                                (choosePersonAdapter.data[position] as Group_Ins).isChecked
                        }
                    }
                    // It also applies that state to every other group and all of their members, so
                    // checking the own team selects everyone listed.
                    items.forEach {
                        if (it is Group_Ins) {
                            if (!it.isMyTeam && it.subItems != null) {
                                it.isChecked =
                                    (choosePersonAdapter.data[position] as Group_Ins).isChecked
                                it.subItems.forEach { insF ->
                                    insF as Member_InsF
                                    insF.isChecked =
                                        (choosePersonAdapter.data[position] as Group_Ins).isChecked
                                }
                            }
                        }
                    }
                } else {
                    // A group row with no children is ignored.
                    if ((choosePersonAdapter.data[position] as Group_Ins).subItems != null) {
                        (choosePersonAdapter.data[position] as Group_Ins).isChecked =
                            !(choosePersonAdapter.data[position] as Group_Ins).isChecked

                        (choosePersonAdapter.data[position] as Group_Ins).subItems.forEach {
                            it as Member_InsF
                            it.isChecked =
                                (choosePersonAdapter.data[position] as Group_Ins).isChecked
                        }
                        (choosePersonAdapter.data[position] as Group_Ins).subItems.forEach { cb ->
                            cb as Member_InsF
                            // For each member of the toggled group, matching rows in the other
                            // groups and the own team are set to the same state and all totals are
                            // recounted.
                            items.forEach { item ->
                                if (item is Group_Ins) {
                                    if (item.isMyTeam) {
                                        item.checkCount = 0
                                        if (item.subItems != null) {
                                            item.subItems.forEach { insF ->
                                                insF as Member_InsF
                                                insF.checkCount = 0
                                                // Subgroups are matched one level deeper, at their
                                                // members, and the header is then derived from them.
                                                if (insF.subItems != null) {
                                                    insF.subItems.forEach {
                                                        it as Member_Ins
                                                        if (it.id == cb.id) {
                                                            it.isChecked =
                                                                (choosePersonAdapter.data[position] as Group_Ins).isChecked
                                                        }
                                                        if (it.isChecked) {
                                                            insF.checkCount += 1
                                                        }
                                                    }
                                                    // A subgroup header counts as checked only when all
                                                    // its members are, e.g. 2 of 2 checked.
                                                    insF.isChecked = insF.checkCount == insF.subItems.size
                                                } else {
                                                    // Ungrouped own-team members are matched directly by
                                                    // their own id.
                                                    if (insF.id == cb.id) {
                                                        insF.isChecked =
                                                            (choosePersonAdapter.data[position] as Group_Ins).isChecked
                                                    }
                                                }
                                                if (insF.isChecked) item.checkCount += 1
                                            }
                                            item.isChecked = item.checkCount == item.subItems.size
                                        }
                                    } else {
                                        item.checkCount = 0
                                        if (item.subItems != null) {
                                            item.subItems.forEach { insF ->
                                                insF as Member_InsF
                                                insF.checkCount = 0
                                                if (insF.id == cb.id) {
                                                    insF.isChecked =
                                                        (choosePersonAdapter.data[position] as Group_Ins).isChecked
                                                }
                                                if (insF.isChecked) item.checkCount += 1
                                            }
                                            item.isChecked = item.checkCount == item.subItems.size
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // The list is redrawn before the chosen ids are recomputed from the new check flags.
            choosePersonAdapter.notifyDataSetChanged()
            updateSelectionState()
        }
        // Plain row clicks handle single people: type 4 is a member inside a subgroup, types 2 and
        // 5 are an ungrouped own-team member and a member of another group.
        choosePersonAdapter.setOnItemClickListener { _, _, position ->
            if (choosePersonAdapter.data[position].itemType == 4) {
                (choosePersonAdapter.data[position] as Member_Ins).isChecked =
                    !(choosePersonAdapter.data[position] as Member_Ins).isChecked
                // After the flip, subgroup headers and team rows in the own team are rederived
                // from their members, and other groups' rows with the same id follow the new
                // state.
                items.forEach { item ->
                    if (item is Group_Ins) {
                        if (item.isMyTeam) {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    it.checkCount = 0
                                    if (it.subItems != null) {
                                        it.subItems.forEach { mem ->
                                            mem as Member_Ins
                                            if (mem.isChecked) {
                                                it.checkCount += 1
                                            }
                                        }
                                        it.isChecked = it.checkCount == it.subItems.size
                                    }
                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        } else {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    // Other groups are matched by id, which buildItemsFor sets
                                    // equal to userId for their rows.
                                    if (it.id == (choosePersonAdapter.data[position] as Member_Ins).id) {
                                        it.isChecked =
                                            (choosePersonAdapter.data[position] as Member_Ins).isChecked
                                    }
                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        }
                    }
                }
            } else if ((choosePersonAdapter.data[position]).itemType == 2 || (choosePersonAdapter.data[position]).itemType == 5) {
                (choosePersonAdapter.data[position] as Member_InsF).isChecked =
                    !(choosePersonAdapter.data[position] as Member_InsF).isChecked
                // The own-team side is matched both inside subgroups and among ungrouped members,
                // so the same person is synced wherever they sit.
                items.forEach { item ->
                    if (item is Group_Ins) {
                        if (item.isMyTeam) {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    it.checkCount = 0
                                    if (it.subItems != null) {
                                        it.subItems.forEach { insF ->
                                            insF as Member_Ins
                                            if (insF.id == (choosePersonAdapter.data[position] as Member_InsF).id) {
                                                insF.isChecked =
                                                    (choosePersonAdapter.data[position] as Member_InsF).isChecked
                                            }
                                            if (insF.isChecked) it.checkCount += 1
                                        }
                                        it.isChecked = it.checkCount == it.subItems.size
                                    } else {
                                        // Rows without subgroup members are compared by their own
                                        // id.
                                        if (it.id == (choosePersonAdapter.data[position] as Member_InsF).id) {
                                            it.isChecked =
                                                (choosePersonAdapter.data[position] as Member_InsF).isChecked
                                        }
                                    }

                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        } else {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    if (it.id == (choosePersonAdapter.data[position] as Member_InsF).id) {
                                        it.isChecked =
                                            (choosePersonAdapter.data[position] as Member_InsF).isChecked
                                    }
                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        }
                    }
                }
            }
            choosePersonAdapter.notifyDataSetChanged()
            updateSelectionState()
        }
    }

    /**
     * Fetches the team of the group at position. The reply is applied only if that group is still
     * highlighted, because the result is written through selectedIndex.
     */
    private fun loadTeamDetailsFor(position: Int) {
        repo.loadStudentDetails((groupsAdapter.data[position] as PersonGroupRsp).id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                // The loading state is released even when the reply is then dropped as stale.
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // 如果这个接口成功
                    // A response for a group that is no longer selected is dropped; it is loaded
                    // again when that group is opened.
                    if (position != selectedIndex) return@subscribe
                    (groupsAdapter.data[selectedIndex] as PersonGroupRsp).teamRsp =
                        GsonUtil.fromJson(
                            JSONUtils.getString(it, "data"),
                            TeamRsp::class.java
                        )
                    // Mod 1 marks a fresh network load, so the constructor's ids are applied on
                    // top of the group's saved ones.
                    buildItemsFor(1)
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
                Logger.d(it.localizedMessage)
                ToastUtils.show(
                    Utils.getContext(),
                    "网络连接异常，请稍后再试"
                )
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    /**
     * Rebuilds items from the highlighted group's cached teamRsp. All rows are created fresh each
     * time, so check state survives only in the group's ids list and, for mod 1, in personIds.
     */
    private fun buildItemsFor(mod: Int) {
        items.clear()
        val group = Group_Ins()
        // The own-team row uses its display name as its id.
        group.id = (groupsAdapter.data[selectedIndex] as PersonGroupRsp).name + "的团队"
        group.name = (groupsAdapter.data[selectedIndex] as PersonGroupRsp).name + "的团队"
        group.itemType = 0
        group.isMyTeam = true
        (groupsAdapter.data[selectedIndex] as PersonGroupRsp).teamRsp.teamUserList.noGroupList.forEach {
            // A JSON round trip turns each server record into a new Member_InsF carrying the same
            // fields.
            val member = GsonUtil.fromJson(
                GsonUtil.toJson(
                    it
                ), Member_InsF::class.java
            )
            member.itemType = 2
            member.removeType = 2
            group.addSubItem(member)
        }
        var count = 0
        (groupsAdapter.data[selectedIndex] as PersonGroupRsp).teamRsp.teamUserList.haveGroupList.forEach {
            // Each subgroup becomes a header row (type 3) whose children are type 4 members.
            val member = Member_InsF()
            member.name = it.name
            member.count = it.userList.size
            member.removeType = 2
            count += it.userList.size
            member.itemType = 3
            it.userList.forEach { f ->
                val mem = GsonUtil.fromJson(
                    GsonUtil.toJson(
                        f
                    ), Member_Ins::class.java
                )
                mem.itemType = 4
                member.addSubItem(mem)
            }
            group.addSubItem(member)
        }
        // Total own-team size; e.g. 3 ungrouped members plus subgroups of 2 and 4 give 9.
        group.count =
            (groupsAdapter.data[selectedIndex] as PersonGroupRsp).teamRsp.teamUserList.noGroupList.size + count
        items.add(group)
        // With no own-team members the screen shows the empty state and the other groups are not
        // built.
        if (group.count == 0) {
            loadingState.postValue(LoadingState.EMPTY)
            return
        }
        (groupsAdapter.data[selectedIndex] as PersonGroupRsp).teamRsp.groupList.forEach {
            val mGroup = Group_Ins()
            mGroup.itemType = 1
            mGroup.id = it.id
            mGroup.name = it.name
            mGroup.count = it.userList.size
            it.userList.forEach { f ->
                val mf = GsonUtil.fromJson(
                    GsonUtil.toJson(
                        f
                    ), Member_InsF::class.java
                )
                // Copying userId into id lets click handlers match these rows against own-team
                // rows by id.
                mf.id = mf.userId
                mf.removeType = 1
                mf.itemType = 5
                mGroup.addSubItem(mf)
            }
            items.add(mGroup)
        }
        (groupsAdapter.data[selectedIndex] as PersonGroupRsp).ids.forEach { s ->
            items.forEach { item ->
                if (item is Group_Ins) {
                    // Reapplies each saved id of this group. Matches are only ever set to checked,
                    // never cleared, and the totals are recounted on every pass, so the final
                    // counts reflect all saved ids.
                    if (item.isMyTeam) {
                        item.checkCount = 0
                        if (item.subItems != null) {
                            item.subItems.forEach {
                                it as Member_InsF
                                it.checkCount = 0
                                if (it.subItems != null) {
                                    it.subItems.forEach { insF ->
                                        insF as Member_Ins
                                        if (insF.id == s) {
                                            insF.isChecked = true
                                        }
                                        if (insF.isChecked) {
                                            it.checkCount += 1
                                        }
                                    }
                                    it.isChecked = it.checkCount == it.subItems.size
                                } else {
                                    if (it.id == s) {
                                        it.isChecked = true
                                    }
                                }

                                if (it.isChecked) item.checkCount += 1
                            }
                            item.isChecked = item.checkCount == item.subItems.size
                        }
                    } else {
                        item.checkCount = 0
                        if (item.subItems != null) {
                            item.subItems.forEach {
                                it as Member_InsF
                                // Other-group rows are matched by userId, which equals their id.
                                if (it.userId == s) {
                                    it.isChecked = true
                                }
                                if (it.isChecked) item.checkCount += 1
                            }
                            item.isChecked = item.checkCount == item.subItems.size
                        }
                    }
                }
            }
        }
        // The list is given to the adapter before the constructor's ids are applied, and redrawn
        // again afterwards.
        choosePersonAdapter.setNewData(items)
        choosePersonAdapter.notifyDataSetChanged()
        // The same checking pass, but driven by personIds.
        if (mod == 1) {
            personIds.forEach { s ->
                items.forEach { item ->
                    if (item is Group_Ins) {
                        if (item.isMyTeam) {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    it.checkCount = 0
                                    if (it.subItems != null) {
                                        it.subItems.forEach { insF ->
                                            insF as Member_Ins
                                            if (insF.id == s) {
                                                insF.isChecked = true
                                            }
                                            if (insF.isChecked) {
                                                it.checkCount += 1
                                            }
                                        }
                                        it.isChecked = it.checkCount == it.subItems.size
                                    } else {
                                        if (it.id == s) {
                                            it.isChecked = true
                                        }
                                    }

                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        } else {
                            item.checkCount = 0
                            if (item.subItems != null) {
                                item.subItems.forEach {
                                    it as Member_InsF
                                    if (it.userId == s) {
                                        it.isChecked = true
                                    }
                                    if (it.isChecked) item.checkCount += 1
                                }
                                item.isChecked = item.checkCount == item.subItems.size
                            }
                        }
                    }
                }
            }
        }
        choosePersonAdapter.notifyDataSetChanged()
        // Rewrites this group's ids and names from the rebuilt check flags and refreshes the
        // count.
        updateSelectionState()
    }

    /**
     * Passes every group's chosen ids and names, joined in group order. Unlike the shown count
     * these lists are not deduplicated, so a person chosen under two groups appears twice.
     */
    fun collectSelectedPersons(persons: (ids: ArrayList<String>, names: ArrayList<String>) -> Unit) {
        val ids = ArrayList<String>()
        val names = ArrayList<String>()
        groupsAdapter.data.forEach {
            ids.addAll(it.ids)
            names.addAll(it.names)
        }
        persons.invoke(ids, names)
    }

    fun setDialogCallback(onDone: (dialog: DialogFragment, tag: String) -> Unit) {}

    /**
     * Records the current group's selection and refreshes the summary. Only the own-team row is
     * read; people checked in other groups are recorded only through the own-team rows that mirror
     * them.
     */
    private fun updateSelectionState() {
        items.forEach {
            if (it is Group_Ins) {
                // The highlighted group's lists are cleared and refilled, so unchecking someone
                // removes them.
                if (it.isMyTeam) {
                    var count = 0
                    (groupsAdapter.data[selectedIndex] as PersonGroupRsp).names.clear()
                    (groupsAdapter.data[selectedIndex] as PersonGroupRsp).ids.clear()
                    it.subItems?.forEach { member ->
                        member as Member_InsF
                        if (member.subItems != null) {
                            member.subItems.forEach { u ->
                                u as Member_Ins
                                if (u.isChecked) {
                                    count += 1
                                    (groupsAdapter.data[selectedIndex] as PersonGroupRsp).ids.add(u.id)
                                    (groupsAdapter.data[selectedIndex] as PersonGroupRsp).names.add(u.name)
                                }
                            }
                        } else {
                            // Ungrouped members count directly; subgroup headers are skipped and
                            // their members are counted instead.
                            if (member.isChecked) {
                                count += 1
                                (groupsAdapter.data[selectedIndex] as PersonGroupRsp).ids.add(member.id)
                                (groupsAdapter.data[selectedIndex] as PersonGroupRsp).names.add(
                                    member.name
                                )
                            }
                        }
                    }
                    Logger.d("${count}人")
                    groupsAdapter.notifyDataSetChanged()
                }
            }
        }
        // A set over all groups counts each person once; e.g. group A with [u1, u2] and group B
        // with [u2] give 2.
        var ids = HashSet<String>()
        groupsAdapter.data.forEach {
            it.ids.forEach { id ->
                ids.add(id)
            }
        }
        // No ids anywhere turns the selection flag off and shows the zero text.
        if(ids.size == 0){
            hasSelection.postValue(false)
            selectedSummary.postValue("已选: 0人")
        }else{
            hasSelection.postValue(true)
            selectedSummary.postValue("已选: ${ids.size}人")
        }
    }
}
