/*
 * Drives a group settings screen. loadDetails fetches the group's details, fills LiveData for the
 * name and notice, and feeds the member grid, while renameGroup and toggleEditing gate edits on
 * group.userType. Each response is a JSON string whose status picks the branch: 200 applies the
 * data, 105 calls reLogin, and any other value shows errorMsg in a dialog. The host must assign
 * showDialog, invite and refresh before the calls that use them.
 */
package com.galvalin.baodao.ui.groupmanagement

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.groupmanagement.instans.GroupDetailsRsp
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registering itself as an observer of lifecycleOwner is what makes onCreate below run and install
 * the grid click listener.
 */
class GroupSettingViewModel(lifecycleOwner: LifecycleOwner, private val repo: DatumViewModel, val group: GroupRsp) : BaseViewModel() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * These are host-supplied callbacks. Because they are lateinit, calling one before the host
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var showDialog: (DialogFragment, tag: String) -> Unit
    lateinit var invite: (groupId: String) -> Unit
    /**
     * Set only when a load returns status 200; reading it before that throws.
     */
    lateinit var rsp: GroupDetailsRsp
    lateinit var refresh: (String) -> Unit
    val editable = MutableLiveData<Boolean>();
    val loading = MutableLiveData<LoadingState>()
    val groupName = MutableLiveData<String>();
    val noticeButtonText = MutableLiveData<String>()
    val notice = MutableLiveData<String>();
    val hasNotice = MutableLiveData<Boolean>()
    val nameInput = MutableLiveData<String>();

    //5列recycler
    val layoutManager = GridLayoutManager(Utils.getContext(), 5)
    val personsAdapter = GroupPersonsAdapter()
    /**
     * Holds every member from the last successful load, while the adapter may receive only the
     * first 14 or 15.
     */
    val persons = arrayListOf<UserBaseInfoVOS>()
    fun loadDetails() {
        // LOADING is paired with IDLE on both the success and the error path, so the indicator
        // clears however the request ends.
        loading.postValue(LoadingState.LOADING)
        repo.getDatumDetails(group.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loading.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), GroupDetailsRsp::class.java)
                    groupName.postValue(rsp.name)
                    nameInput.postValue(rsp.name)
                    persons.clear()
                    persons.addAll(rsp.userBaseInfoVOS)
                    // An empty notice gives the button the text "设置" and sets hasNotice to false;
                    // a non-empty notice clears the button text.
                    noticeButtonText.postValue(if (rsp.notice == "") "设置" else "")
                    notice.postValue(rsp.notice)
                    hasNotice.postValue(rsp.notice != "")
                    when (group.userType) {
                        //普通群成员
                        0 -> {
                            // With more than 15 members, subList(0, 15) shows 15 (the end index is
                            // excluded). With exactly 15, all 15 are shown.
                            if (rsp.userBaseInfoVOS.size > 15) {
                                personsAdapter.setNewData(rsp.userBaseInfoVOS.subList(0, 15));
                            } else {
                                personsAdapter.setNewData(rsp.userBaseInfoVOS);
                            }
                        }
                        //群主和管理员,并添加邀请按钮
                        else -> {
                            // With more than 14 members, 14 are shown plus the invite tile, making
                            // 15. With 10 members, all 10 are shown plus the tile, making 11.
                            if (rsp.userBaseInfoVOS.size > 14) {
                                personsAdapter.setNewData(rsp.userBaseInfoVOS.subList(0, 14))
                                // The invite tile is a placeholder UserBaseInfoVOS appended after
                                // setNewData, so it sits last. The listener from onCreate
                                // recognises it only by this name.
                                personsAdapter.addData(UserBaseInfoVOS(name = "邀请"))
                            } else {
                                personsAdapter.setNewData(rsp.userBaseInfoVOS)
                                personsAdapter.addData(UserBaseInfoVOS(name = "邀请"))
                            }
                        }
                    }
                } else if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                } else {
                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                }
            }, {
                // Transport failures only log and toast; the grid and LiveData keep what the
                // previous load left.
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loading.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // A tap on any grid item whose name equals "邀请" calls invite with this group's id; taps on
        // other items do nothing here.
        personsAdapter.setOnItemClickListener { _, _, position ->
            if (personsAdapter.data.get(position).name == "邀请") {
                invite(group.id)
            }
        }
    }

    fun renameGroup() {
        // userType 0 is an ordinary member, so the rename is refused before any input check.
        if (group.userType == 0) {
            showDialog(PromptDialog.newInstance("你没有此操作的权限", "确定"), "err")
        } else {
            // The trimmed length must be at least 2. For example, "  a " trims to "a", which has
            // length 1 and is rejected; the request itself sends the untrimmed value.
            if (nameInput.value.toString().trim().length < 2) {
                showDialog(PromptDialog.newInstance("资源群名称长度为2-10个字", "确定"), "err")
            } else {
                showDialog(
                    ConfirmDialog.newInstance(
                        "是否将群名称改为${nameInput.value.toString()}?",
                        "取消",
                        "确定"
                    ).setCallbacks(null, {
                        // The request starts only inside the second callback given to the dialog,
                        // so nothing is sent until the user acts on it.
                        loading.postValue(LoadingState.LOADING)
                        repo.updateDatumName(group.id, nameInput.value.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe({
                                Logger.d(it)
                                loading.postValue(LoadingState.IDLE)
                                if (JSONUtils.getInt(it, "status") == 200) {
                                    // Writing the new name into group means a later toggleEditing
                                    // reset restores this name, and refresh then hands it to the
                                    // host.
                                    group.name = nameInput.value.toString()
                                    groupName.postValue(nameInput.value.toString())
                                    nameInput.postValue(nameInput.value.toString())
                                    ToastUtils.show(Utils.getContext(), "修改成功")
                                    editable.postValue(false)
                                    refresh(group.name)
                                } else if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin()
                                } else {
                                    showDialog(PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定"), "err")
                                }
                            }, {
                                Logger.d(it.localizedMessage)
                                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                loading.postValue(LoadingState.IDLE)
                            })
                    }), "rename"
                )
            }
        }
    }

    /**
     * For users other than ordinary members, canEdit runs first. canSet true also resets groupName
     * and nameInput to group.name, dropping unsaved typing, and editable then follows canSet.
     */
    fun toggleEditing(canSet: Boolean, canEdit: () -> Unit) {
        if (group.userType == 0) {
            showDialog(PromptDialog.newInstance("只有群主和管理员才可以编辑群名称哟～", "确定"), "err")
        } else {
            canEdit()
            if (canSet) {
                groupName.postValue(group.name)
                nameInput.postValue(group.name)
            }
            editable.postValue(canSet)
        }
    }

    fun invokeWithDetails(canEdit: (GroupDetailsRsp, String) -> Unit) {
        // Requires a prior successful loadDetails, because rsp is lateinit.
        canEdit(rsp, rsp.notice)
    }
}
