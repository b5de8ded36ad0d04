/*
 * Backs the screen that adds team members to the group given by groupId. On onCreate it loads the
 * company team, flattens ungrouped and grouped users into allMembers and shows them in mAdapter.
 * Tapping a row toggles it in checkedMembers and updates title and hasChecked. filterMembers
 * rebuilds allMembers from the cached rsp by name and keeps check marks, and save sends the
 * checked ids to the repository. The host must assign showDialog, canSearch and savefinish before
 * these run, since they are lateinit.
 */
package com.galvalin.baodao.ui.team.addingroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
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
import io.reactivex.functions.Consumer

class AddInGroupViewModel(lifecycleOwner: LifecycleOwner, private val repo: GroupRepository,
                          private var groupId :String) :BaseViewModel() {
    /**
     * Full unfiltered team response, set only after a successful load; filterMembers reads it, so
     * calling that earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rsp: TeamRsp
    val title = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Logged-in user, read once from the MMKV "user" entry; its id selects the company to load.
     */
    val userInfo: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    /**
     * Rows currently shown; a load and each filter both clear and refill it.
     */
    val allMembers=ArrayList<Member_InsF>()

    /**
     * Selected members, unique by id, kept across filtering so marks survive a new search.
     */
    val checkedMembers=ArrayList<Member_InsF>()

    /**显示对话框*/
    lateinit var showDialog:(DialogFragment,String) ->Unit

    /**
     * Called after a successful load, once rsp exists and searching can work.
     */
    lateinit var canSearch: () -> Unit

    /**
     * Called once the server accepts the save.
     */
    lateinit var savefinish: () -> Unit

    val hasChecked = MutableLiveData<Boolean>()

    val mAdapter: AddInGroupAdapter by lazy {
        AddInGroupAdapter()
    }


    /**
     * Registers this as a lifecycle observer so onCreate below runs with the owner's lifecycle.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)

    }

    private fun loadCompanyHome() {
        loadingState.postValue(LoadingState.LOADING)

        repo.getCompanyHome(userInfo.id).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
            Logger.d(it)
            loadingState.postValue(LoadingState.IDLE)
            // Status 200 means success; any other status shows the server's errorMsg, and 105 also
            // forces a new login.
            if (JSONUtils.getInt(it, "status") == 200) {
                allMembers.clear()
                rsp= GsonUtil.fromJson(JSONUtils.getString(it, "data"), TeamRsp::class.java)
                /**无小组成员*/
                rsp.teamUserList.noGroupList.forEach {
                    // Converts each user to a Member_InsF by a JSON round trip, so only fields
                    // with matching JSON names carry over.
                    val f=GsonUtil.fromJson(GsonUtil.toJson(it),Member_InsF::class.java)
                    allMembers.add(f)
                }
                /**有小组*/
                rsp.teamUserList.haveGroupList.forEach {
                   it.userList.forEach {
                       val f=GsonUtil.fromJson(GsonUtil.toJson(it),Member_InsF::class.java)
                       allMembers.add(f)
                   }
                }
                mAdapter.setNewData(allMembers)
                canSearch()
            } else {
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer {
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            loadingState.postValue(LoadingState.IDLE)
        })
    }

    fun save(){
        // An empty selection only shows a prompt dialog and sends nothing.
        if (checkedMembers.size==0){
            showDialog(PromptDialog.newInstance("请选择成员","确定"),"err")
        }else{
            /**拼接成员name*/
            var memberNames= ArrayList<String>()
            checkedMembers.forEach {
                memberNames.add(it.name)
            }
            val nameStr= GsonUtil.toJson(memberNames)
            Logger.d(nameStr)

            /**拼接成员id*/

            val sb=StringBuffer()

            // Joins ids with commas and no trailing separator, e.g. ids 7, 9, 12 give "7,9,12".
            checkedMembers.forEachIndexed { index, member_InsF ->
                sb.append(member_InsF.id)
                if (index<checkedMembers.size-1){
                    sb.append(",")
                }
            }

            loadingState.postValue(LoadingState.LOADING)
            // Both callbacks run on the main thread and reset loadingState to IDLE; a network
            // error only shows a toast.
            repo.saveGroupUser(groupId,sb.toString()).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {

                    savefinish()

                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer {
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
        }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        title.postValue("完成")
        loadCompanyHome()
        // Flips the flag on the tapped adapter item, then mirrors it in checkedMembers by id,
        // adding only if absent and removing the last entry with that id. With two members checked
        // the title gains "(2)"; with none it has no count and hasChecked is false.
        mAdapter.check = { position ->
            val item=mAdapter.data[position] as Member_InsF
            item.isChecked = !item.isChecked
            mAdapter.notifyDataSetChanged()

            if (item.isChecked){
                if (checkedMembers.none { it.id==item.id }){
                    checkedMembers.add(item)
                }
            }else{
                val lastIndex=checkedMembers.indexOfLast { it.id==item.id }
                if (lastIndex!=-1){
                    checkedMembers.removeAt(lastIndex)
                }
            }
            title.postValue("完成${if (checkedMembers.size!=0) "(${checkedMembers.size})" else ""}")
            hasChecked.postValue(checkedMembers.size!=0)
        }
    }

    fun filterMembers(key:String){
        allMembers.clear()
        // Deep copies rsp via JSON, so narrowing its lists never changes the cached full response.
        val filterGroup = GsonUtil.fromJson(GsonUtil.toJson(rsp),TeamRsp::class.java)
        val base=filterGroup.teamUserList
        // Matching is a case-sensitive substring test on name; an empty key keeps every member.
        val noGroupMembers=rsp.teamUserList.noGroupList.filter {
            it.name.contains(key)
        }
        base.noGroupList=noGroupMembers as ArrayList<NoGroup>
        filterGroup.teamUserList.noGroupList.forEach {
            val member_insF=GsonUtil.fromJson(GsonUtil.toJson(it),Member_InsF::class.java)
            // Rows are new objects, so their check marks are restored from checkedMembers by id.
            checkedMembers.forEach { c->
                if (member_insF.id==c.id){
                    member_insF.isChecked=true
                }
            }
            allMembers.add(member_insF)
        }
        filterGroup.teamUserList.haveGroupList.forEach { hav->
            val hgmembers=hav.userList.filter {usr-> usr.name.contains(key) }
            hav.userList=hgmembers as ArrayList<User>
            hav.userList.forEach {
                val member_insF=GsonUtil.fromJson(GsonUtil.toJson(it),Member_InsF::class.java)
                checkedMembers.forEach { c->
                    if (member_insF.id==c.id){
                        member_insF.isChecked=true
                    }
                }
                allMembers.add(member_insF)
            }
        }

        mAdapter.setNewData(allMembers)
        // No match posts EMPTY so the screen can show an empty state; otherwise IDLE.
        if (mAdapter.data.size==0){
            loadingState.postValue(LoadingState.EMPTY)
        }else{
            loadingState.postValue(LoadingState.IDLE)
        }
    }

}
