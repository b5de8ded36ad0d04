/*
 * Loads the team list, drops the group whose id equals groupId, and tracks which groups the user
 * checks. It registers itself as a lifecycle observer. onCreate sets the button label, starts
 * loading, and installs a click handler that toggles an item and updates the count label and
 * hasSelection. Loading state goes out through loadingLayout. A failed response leads to reLogin
 * or a prompt dialog, and a failed request leads to an error report and a toast. showDialog and
 * reLogin must be assigned, as the delegate does, before a response arrives.
 */
package com.galvalin.baodao.ui.choosegroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.ApiException
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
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

@Suppress("unused")
class ChooseGroupViewModel constructor(lifecycleOwner: LifecycleOwner, private val repo: ChooseGroupRepository, val groupId: String) : BaseViewModel() {
    val loadingLayout = MutableLiveData<LoadingState>()

    val hasSelection = MutableLiveData<Boolean>()

    val mAdapter = GroupAdapter()

    /**
     * Calling this before it is assigned throws UninitializedPropertyAccessException, so the
     * delegate must set it before any error response.
     */
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit

    val selectionLabel = MutableLiveData<String>()

    init {
        // Observing its own owner is what delivers onCreate below, which starts the first load.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        selectionLabel.postValue("完成")
        loadGroups()
        // Example: with three groups, checking two sets the label to 完成(2) and hasSelection to
        // true; unchecking both gives 完成(0) and false.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
            // Redraws every row so the toggled checkbox picks up the new isCheck value.
            mAdapter.notifyDataSetChanged()
            selectionLabel.postValue("完成(${mAdapter.data.filter {
                it.isCheck
            }.size})")
            if (mAdapter.data.filter {
                    it.isCheck
                }.isEmpty()) {
                hasSelection.postValue(false)
            } else {
                hasSelection.postValue(true)
            }
        }
    }

    /**
     * 获取所有团队的列表
     */
    fun loadGroups() {
        // Both the success and the error path post IDLE afterwards, so the loading view never
        // stays on LOADING.
        loadingLayout.postValue(LoadingState.LOADING)
        repo
            .getTeamDatumList()
            // 在主线程接收结果
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                {
                    Logger.d(it)
                    loadingLayout.postValue(LoadingState.IDLE)
                    with(it) {
                        // Status 200 parses the "data" array into GroupRsp and replaces the
                        // adapter contents, minus the current group. Status 105 triggers reLogin.
                        // Any other status shows errorMsg in a prompt dialog.
                        if (JSONUtils.getInt(it, "status") == 200) {
                            mAdapter.setNewData(GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), GroupRsp::class.java)
                                .filter { s -> s.id != groupId })
                        } else {
                            loadingLayout.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 105) {
                                reLogin()

                            } else {
                                showDialog.invoke(
                                    PromptDialog.newInstance(
                                        JSONUtils.getString(
                                            it,
                                            "errorMsg"
                                        ), "确定"
                                    ), "err"
                                ) //提示
                            }
                        }
                    }

                },
                {
                    val errorTag: StringBuffer = StringBuffer()
                    val ex: ApiException = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(ex))
                    // The report is the serialized exception, a linkfunc line and an empty
                    // parameter line. The user id comes from the MMKV "user" entry and becomes the
                    // text "null" if that entry does not parse.
                    errorTag.append(GsonUtil.toJson(ex)).append("\nlinkfunc=getTeamDatumList").append("\nparameter=")
                    ErrorReporter.report(
                        GsonUtil.toJson(
                            ErrorTDO(
                                errorTag.toString(),
                                GsonUtil.fromJson<UserRsp>(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                            )
                        )
                    )
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingLayout.postValue(LoadingState.IDLE)
                })

    }
}
