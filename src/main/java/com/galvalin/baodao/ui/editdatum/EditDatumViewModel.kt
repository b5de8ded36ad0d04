/*
 * Backs the edit screen for a list of TeamDatumRsp rows. On create it filters the list, fills the
 * adapter and wires the adapter's delete, rename and focus-loss callbacks. Delete and rename each
 * go through a confirm dialog and then the repository. Their results are handled on the main
 * thread: success updates the list and calls editSuccess, while failures show a prompt or report
 * the error with the stored user id. The shared editing flag keeps only one row in edit mode at a
 * time and blocks deletion while it is set. Every request posts LOADING and then IDLE to
 * loadingState.
 */
package com.galvalin.baodao.ui.editdatum

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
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
 * Drives the rename and delete list. The showDialog, showKeyboard and editSuccess callbacks must be
 * assigned before any row event fires, or the lateinit access throws.
 */
class EditDatumViewModel(lifecycleOwner: LifecycleOwner, private val repo: EditDatumRepository, private var teamRspList: java.util.ArrayList<TeamDatumRsp>) : BaseViewModel() {


    /**
     * Set by the host to show a dialog under the given tag; it is used for the confirm dialogs and
     * the error prompts.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Receives true to open the soft keyboard and false to close it.
     */
    lateinit var showKeyboard: (Boolean) -> Unit
    /**
     * Invoked only after a server-confirmed delete or rename, meaning status 200.
     */
    lateinit var editSuccess: () -> Unit
    /**
     * Set only by a type 0 rename event. It is cleared by a successful confirm or by a cancel, so
     * a rename that fails on the server leaves it true until the user cancels.
     */
    var editing = false//是否有正在编辑中的条目，编辑时不允许删除或开始另一处编辑


    /**
     * Registers this view model with the owner's lifecycle, which is what drives the onCreate
     * override below.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Updated with postValue, so it can be set from any thread. It holds EMPTY when no rows
     * survive filtering, LOADING during a request and IDLE afterwards.
     */
    val loadingState = MutableLiveData<LoadingState>()

    private val adapterLazy = lazy { EditDatumAdapter() }
    val adapter: EditDatumAdapter by adapterLazy
    private val layoutManagerLazy = lazy { LinearLayoutManager(Utils.getContext()) }
    val layoutManager: LinearLayoutManager by layoutManagerLazy

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        //只保留 userType 不为 0 的条目
        val filterList = teamRspList.filter { it.userType != 0 }
        // Wraps the filtered result in a new ArrayList, so the adapter holds this copy and the
        // caller's list is not changed.
        teamRspList = java.util.ArrayList<TeamDatumRsp>(filterList)

        // With nothing left, EMPTY is posted and neither adapter data nor callbacks are set up, so
        // no row events can fire.
        if (teamRspList.size == 0) {
            loadingState.postValue(LoadingState.EMPTY)
            return
        }

        // Hides the divider under the final row. last() cannot throw here because the empty case
        // returned above.
        teamRspList.last().showLine = false

        // newName holds the text being edited and starts as the current name; cancel copies name
        // back into it.
        teamRspList.forEach { it.newName = it.name }
        adapter.setNewData(teamRspList)

        // Delete is ignored while any row is being edited. The empty first dialog callback does
        // nothing, and the second runs on confirm, per its inner comment.
        adapter.delete = { teamDatumRsp, index ->
            if (!editing) {
                showDialog(ConfirmDialog.newInstance("是否将群${teamDatumRsp.name}删除?", "取消", "确定").setCallbacks({}, {
                    //点击确定后执行
                    loadingState.postValue(LoadingState.LOADING)

                    // The result is observed on the main thread, because the handlers update the
                    // adapter and show toasts and dialogs, and the subscription is tied to this
                    // view model through bindLifecycle.
                    repo.deleteLib(teamDatumRsp.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe({
                            Logger.d(it)
                            loadingState.postValue(LoadingState.IDLE)
                            // 200 is success and 105 calls the inherited reLogin. Any other
                            // status shows the response's errorMsg.
                            if (JSONUtils.getInt(it, "status") == 200) {
                                //成功提示
                                ToastUtils.show(Utils.getContext(), "删除成功")
                                // Removes the row by the index captured when the row raised the
                                // event; the index is not looked up again after the request.
                                adapter.remove(index)
                                editSuccess.invoke()
                            } else if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()
                            } else {
                                //错误提示
                                val errorMsg = JSONUtils.getString(it, "errorMsg")
                                showDialog(
                                    PromptDialog.newInstance(
                                        errorMsg,
                                        "确定"
                                    ), "err"
                                )
                            }
                        }, {
                            // The report text joins the error message, the called function and the
                            // lib id, for example "timeout\nlinkfunc=deleteLib\nparameter=42". The
                            // user id is parsed from the JSON stored under "user" in MMKV, and if
                            // parsing yields null, ?.id.toString() produces the string "null".
                            val sb = StringBuffer().append(it.localizedMessage).append("\nlinkfunc=deleteLib").append("\nparameter=${teamDatumRsp.id}")
                            //上报错误信息及当前用户 id
                            ErrorReporter.report(
                                GsonUtil.toJson(
                                    ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())
                                )
                            )

                            Logger.d(it.localizedMessage)
                            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                            loadingState.postValue(LoadingState.IDLE)
                        })
                }), "delete")
            }
        }

        // On focus loss the keyboard is hidden after 300 ms, but the row stays in edit mode and
        // editing is not cleared.
        adapter.lossfoucs = { teamDatumRsp, index ->
            Handler().postDelayed({
                showKeyboard.invoke(false)
            }, 300)
        }

        // type selects the action: 0 starts editing, 2 asks to confirm the new name, and any other
        // value cancels.
        adapter.rename = { teamDatumRsp, type, index ->

            when (type) {
                0//start edit
                -> {
                    // Flags the row, redraws the list so the row shows its edit state, marks
                    // editing, and then opens the keyboard 300 ms later.
                    if (!editing) {
                        teamDatumRsp.isEdit = true
                        adapter.notifyDataSetChanged()
                        editing = true
                        Handler().postDelayed({
                            showKeyboard.invoke(true)
                        }, 300)
                    }
                }
                2//confirm
                -> {
                    //rename api
                    if (teamDatumRsp.newName.trim() == "") {//空校验
                        // A name that is blank after trimming, such as three spaces, shows an
                        // error and the row stays in edit mode.
                        showDialog(
                            PromptDialog.newInstance(
                                "群名不能为空",
                                "确定"
                            ), "err"
                        )
                    } else {
                        showDialog(
                            ConfirmDialog.newInstance("是否将群名称改为${teamDatumRsp.newName}?", "取消", "确定").setCallbacks({}, {

                                //点击确定后执行
                                loadingState.postValue(LoadingState.LOADING)

                                // newName is sent untrimmed; the trim() above only decides whether
                                // it is blank.
                                repo.updateDatumName(teamDatumRsp.id, teamDatumRsp.newName) //netRequest
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .bindLifecycle(this)
                                    .subscribe({
                                        Logger.d(it)
                                        loadingState.postValue(LoadingState.IDLE)
                                        if (JSONUtils.getInt(it, "status") == 200) {
                                            //成功提示
                                            ToastUtils.show(Utils.getContext(), "修改成功")
                                            // Only after status 200 does name take newName and the
                                            // row leave edit mode. Other statuses keep the edit
                                            // open, so the user can retry or cancel.
                                            teamDatumRsp.isEdit = false
                                            teamDatumRsp.name = teamDatumRsp.newName
                                            adapter.notifyDataSetChanged()
                                            showKeyboard.invoke(false)
                                            editing = false
                                            editSuccess.invoke()
                                        } else if (JSONUtils.getInt(it, "status") == 105) {
                                            reLogin()
                                        } else {
                                            //错误提示
                                            val errorMsg = JSONUtils.getString(it, "errorMsg")
                                            showDialog(
                                                PromptDialog.newInstance(
                                                    errorMsg,
                                                    "确定"
                                                ), "err"
                                            )
                                        }
                                    }, {
                                        // This is the same report as for delete, with the new name
                                        // added as a second parameter line.
                                        val sb = StringBuffer().append(it.localizedMessage).append("\nlinkfunc=updateDatumName").append("\nparameter=${teamDatumRsp.id}").append("\nparameter=${teamDatumRsp.newName}")
                                        //上报错误信息及当前用户 id
                                        ErrorReporter.report(
                                            GsonUtil.toJson(
                                                ErrorTDO(sb.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())
                                            )
                                        )

                                        Logger.d(it.localizedMessage)
                                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                        loadingState.postValue(LoadingState.IDLE)
                                    })
                            }), "rename")
                    }
                }
                else//cancel
                -> {
                    // Cancel discards the typed text by restoring newName from name, leaves edit
                    // mode, hides the keyboard and clears editing.
                    teamDatumRsp.isEdit = false
                    teamDatumRsp.newName = teamDatumRsp.name
                    adapter.notifyDataSetChanged()
                    showKeyboard.invoke(false)
                    editing = false

                }
            }

        }

    }
}
