/*
 * Drives a group management screen: it loads the group's details and member list from
 * GroupRepository, sets per-member delete and type-edit flags from userRole, and feeds the list to
 * a lazily built PersonsAdapter. Deleting a member, toggling admin and deleting the group each
 * open a ConfirmDialog through showDialog. On confirmation they call the repository, observe the
 * result on the main thread and branch on the JSON status field. loadingState is set to LOADING
 * before each request and back to IDLE after it. The host must assign showDialog, finishAndRefresh
 * and setSelect before any of these actions run.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.groupmanagement.instans.GroupDetailsRsp
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.showToast
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.backgroundColor

/**
 * users starts as the list passed in and is replaced by the server's member list on each
 * successful loadDetails; filter and resetSearch both read it.
 */
class GroupManagementViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: GroupRepository,
    val libId: String,
    var users: ArrayList<UserBaseInfoVOS>,
    val userRole: Int
) : BaseViewModel() {
    /**
     * Host callback that shows a dialog under the given tag; because it is lateinit, calling any
     * action before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Called with 1 after the group is deleted, and with 2 after a member is removed or an admin
     * change succeeds, always together with libId.
     */
    lateinit var finishAndRefresh: (Int, String) -> Unit
    /**
     * Only a successful loadDetails sets this, and onSelect(true) reads rsp.name, so that call
     * fails until a load has succeeded.
     */
    lateinit var rsp: GroupDetailsRsp
    lateinit var setSelect: () -> Unit

    init {
        // Registering as an observer is what makes onCreate run, which starts the first load and
        // wires the adapter callbacks.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()
    /**
     * PersonsAdapterFactory is an object of function type () -> PersonsAdapter, so it serves
     * directly as the lazy initializer; the adapter is built on first access.
     */
    val adapter by lazy(PersonsAdapterFactory)
    val groupName = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
    private val adminChanged = MutableLiveData<Boolean>()
    /**
     * A reused buffer for filter results, cleared and refilled on each filter call.
     */
    private val filteredUsers = arrayListOf<UserBaseInfoVOS>()

    fun resetSearch() {
        searchText.postValue("")
        // Puts the full member list back after a search.
        adapter.setNewData(users)
    }

    fun deleteGroup() {
        // Only role 1 may delete the group; any other role gets a permission prompt and no request
        // is made.
        when (userRole) {
            1 -> {
                showDialog(
                    ConfirmDialog.newInstance("是否删除该群组？(此操作不可逆，请慎重)", "取消", "确定")
                        .setCallbacks(null, {
                            loadingState.postValue(LoadingState.LOADING)
                            // Results are observed on the Android main thread, so the toast,
                            // dialogs and callbacks below run there.
                            repo.deleteLib(libId).observeOn(AndroidSchedulers.mainThread())
                                .bindLifecycle(this@GroupManagementViewModel)
                                .subscribe({
                                    Logger.d(it)
                                    loadingState.postValue(LoadingState.IDLE)
                                    // Status 200 means success, 105 triggers reLogin, and any
                                    // other status shows the server's errorMsg in a prompt.
                                    if (JSONUtils.getInt(it, "status") == 200) {
                                        Utils.getContext().showToast("删除成功")
                                        finishAndRefresh(1, libId)
                                    } else if (JSONUtils.getInt(it, "status") == 105) {
                                        reLogin()
                                    } else {
                                        showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                    }
                                }, {
                                    // When the request fails with no response, this only logs,
                                    // shows a toast and clears the loading state.
                                    Logger.d(it.localizedMessage)
                                    Utils.getContext().showToast("网络连接异常，请稍后再试")
                                    loadingState.postValue(LoadingState.IDLE)
                                })
                        }), "deleteGroup"
                )
            }
            else -> showDialog(PromptDialog.newInstance("你没有此操作的权限", "确定"), "err")
        }

    }

    fun loadDetails() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getDatumDetails(libId).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this).subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // The data field is a JSON string, parsed on its own into GroupDetailsRsp; its
                    // member list then replaces users.
                    rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), GroupDetailsRsp::class.java)
                    users = rsp.userBaseInfoVOS

                    // Sets the permission flags: role 2 may delete only members of userType 0,
                    // role 1 may delete and retype every member except userType 1, and any other
                    // role gets both flags cleared. For example, with role 1 and members of types
                    // 0, 1 and 2, types 0 and 2 become deletable and editable.
                    when (userRole) {
                        2 -> {
                            users.forEach {
                                if (it.userType == 0) it.canDelete = true
                            }
                        }
                        1 -> {
                            users.forEach {
                                if (it.userType != 1) {
                                    it.canDelete = true
                                    it.canEditType = true
                                }
                            }
                        }
                        else -> {
                            users.forEach {
                                it.canDelete = false
                                it.canEditType = false
                            }
                        }
                    }


                    adapter.setNewData(users)
                } else if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                } else {
                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                }
            }, {
                Logger.d(it.localizedMessage)
                Utils.getContext().showToast("网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Starts the first load as soon as the lifecycle owner is created.
        loadDetails()
        adapter.delete = { p, it ->
            deleteUser(it.id, it.name, p)
        }
        adapter.setAdmin = { p, it ->
            setAdmin(it.id, it.name, it.isAdmin, p)
        }
        // A long press shows a popup with a delete action. u is the pressed row view, which keeps
        // a tinted background until the popup closes.
        adapter.longClick = { p, u ->
            val popContentView =
                LayoutInflater.from(Utils.getContext()).inflate(R.layout.pop_operate, null, false)
            val mPopWindow = PopupWindow(popContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopWindow.width = u.width
            mPopWindow.isFocusable = true
            mPopWindow.isOutsideTouchable = true
            mPopWindow.update()
            mPopWindow.setOnDismissListener(ResetBackgroundListener(u))
            mPopWindow.showAsDropDown(u, 0, -(u.height + Utils.getContext().resources.getDimensionPixelSize(R.dimen.pop_margin_bottom)))
            u.backgroundColor = Color.parseColor("#fafdff")
            u.requestLayout()
            val delete = popContentView.findViewById<TextView>(R.id.tv_delete_user)
            delete.click {
                mPopWindow.dismiss()
                // The member is read from adapter.data at click time, using the long-pressed
                // position p.
                deleteUser(adapter.data[p].id, adapter.data[p].name, p)
            }
        }
    }

    fun onSelect(selected: Boolean) {
        // Selecting posts the loaded group name and notifies the host through setSelect;
        // deselecting only posts to adminChanged.
        if (selected) {
            groupName.postValue(rsp.name)
            setSelect()
        }
        adminChanged.postValue(selected)
    }

    fun deleteUser(userId: String, userName: String, position: Int) {
        showDialog(
            ConfirmDialog.newInstance("是否删除成员${userName}？", "取消", "确定").setCallbacks(null, {
                loadingState.postValue(LoadingState.LOADING)
                repo.deleteGroupUser(libId, userId).observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@GroupManagementViewModel)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(it, "status") == 200) {
                            Utils.getContext().showToast("删除成功")
                            // position indexes adapter.data, which after filter holds only the
                            // filtered list. The item is captured before adapter.remove so the
                            // same object can then be taken out of users.
                            val removed = adapter.data[position]
                            adapter.remove(position)
                            users.remove(removed)
                            finishAndRefresh(2, libId)
                        } else if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        } else {
                            showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                        }
                    }, {
                        Logger.d(it.localizedMessage)
                        Utils.getContext().showToast("网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }), "deleteAll"
        )
    }

    /**
     * isAdmin is the member's current state: true asks the server to revoke with value 2, and
     * false asks it to grant with value 1.
     */
    fun setAdmin(userId: String, userName: String, isAdmin: Boolean, position: Int) {
        showDialog(
            ConfirmDialog.newInstance(
                if (isAdmin) "是否取消成员${userName}的管理员权限?" else "是否将成员${userName}设置为管理员?",
                "取消",
                "确定"
            ).setCallbacks(null, {
                loadingState.postValue(LoadingState.LOADING)
                repo.setDatumAdmin(libId, userId, if (isAdmin) 2 else 1).observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@GroupManagementViewModel)
                    .subscribe({
                        Logger.d(it)
                        loadingState.postValue(LoadingState.IDLE)
                        when {
                            JSONUtils.getInt(it, "status") == 200 -> {
                                // Updates the local type at once (0 after revoking, 2 after
                                // granting), then loadDetails refetches the list and recomputes
                                // the permission flags.
                                adapter.data[position].userType = if (isAdmin) 0 else 2
                                adapter.notifyDataSetChanged()
                                finishAndRefresh(2, libId)
                                loadDetails()
                            }
                            JSONUtils.getInt(it, "status") == 105 -> reLogin()
                            else -> showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                        }
                    }, {
                        Logger.d(it.localizedMessage)
                        Utils.getContext().showToast("网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
            }), "setAdmin"
        )
    }

    fun filter(name: String) {
        filteredUsers.clear()
        // Case-sensitive substring match of name against the full users list; an empty name
        // matches every member.
        filteredUsers.addAll(users.filter { it.name.contains(name) })
        adapter.setNewData(filteredUsers)
        // Posts EMPTY when nothing matches and IDLE otherwise.
        if (adapter.data.size == 0) loadingState.postValue(LoadingState.EMPTY)
        else loadingState.postValue(LoadingState.IDLE)
    }
}
