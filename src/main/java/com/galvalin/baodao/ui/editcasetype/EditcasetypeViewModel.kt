/*
 * Drives the screen that lists case types and lets the user rename or delete them, linking adapter
 * callbacks to confirm dialogs and repository calls. The view layer must assign showDialog,
 * showKeyboard and editSuccess before any adapter callback fires, since they are lateinit. The
 * editing flag is shared by the rename and delete callbacks, so only one row is renamed at a time
 * and deletes are blocked meanwhile. Each request posts LOADING, then IDLE when it finishes, and
 * branches on the status field: 200 updates the list, 105 calls reLogin and other values show
 * errorMsg.
 */
package com.galvalin.baodao.ui.editcasetype

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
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

class EditcasetypeViewModel(lifecycleOwner: LifecycleOwner, private val repo: EditcasetypeRepository, private var types: ArrayList<DatumFileTypeVOS>) : BaseViewModel() {
    lateinit var showDialog: (DialogFragment, String) -> Unit
    val loading = MutableLiveData<LoadingState>()
    /**
     * True while a row is in rename mode; set by rename action 0 and cleared only by a successful
     * rename or a cancel.
     */
    var editing = false
    lateinit var showKeyboard: (Boolean) -> Unit
    lateinit var editSuccess: () -> Unit
    /**
     * Created on first access; onCreate fills it and assigns its delete, lossfoucs and rename
     * callbacks.
     */
    val adapter: EditcasetypeAdapter by lazy { EditcasetypeAdapter() }



    init {
        // Registering as an observer makes the owner's create event call onCreate below, which is
        // where the list is prepared and the callbacks are installed.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)

    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // Drops any entry whose typeId is add, and the filtered result replaces the constructor
        // list.
        types = types.filter { it.typeId!="add" } as ArrayList<DatumFileTypeVOS>
        // the last item shows no line
        types.lastOrNull()?.showLine = false
        // newName starts equal to name, so the edit field opens with the current name and a cancel
        // can restore it.
        for (t in types){
            t.newName = t.name
        }
        adapter.setNewData(types)
        adapter.delete = {item,position ->
            if (!editing){
                // The first dialog callback is empty; only the second one sends the request.
                showDialog.invoke(ConfirmDialog.newInstance("是否将分类${item.name}删除?", "取消", "确定")
                    .setCallbacks({

                    }, {
                        loading.postValue(LoadingState.LOADING)
                        // observeOn returns results to the main thread, where the toast and
                        // adapter updates run.
                        repo.deleteActioncase(item.typeId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this)
                            .subscribe(
                                {
                                    Logger.d(it)
                                    loading.postValue(LoadingState.IDLE)
                                    if (JSONUtils.getInt(it, "status")==200){
                                        ToastUtils.show(Utils.getContext(), "删除成功")
                                        // The row is removed at the position passed to the
                                        // callback, then editSuccess lets the view react to the
                                        // change.
                                        adapter.remove(position)
                                        editSuccess.invoke()
                                    }else if (JSONUtils.getInt(it, "status") == 105){
                                        reLogin()
                                    }else{
                                        val s = JSONUtils.getString(it, "errorMsg")
                                        showDialog.invoke(PromptDialog.newInstance(s, "确定"), "err")
                                    }
                                },
                                {
                                    // If parsing the stored user JSON gives null, the safe call
                                    // yields null and toString turns it into the text null.
                                    val userId = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                    // The report carries the error text, the function name and the
                                    // typeId, so a failure can be traced to its request.
                                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO("${it.localizedMessage}\nlinkfunc=deleteActioncase\nparameter=${item.typeId}", userId)))
                                    Logger.d(it.localizedMessage)
                                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                    loading.postValue(LoadingState.IDLE)
                                }
                            )
                    }),"delete")
            }

        }
        // Hides the keyboard 300 ms after a row's field loses focus, posted through a Handler.
        adapter.lossfoucs = { item, position ->
            Handler().postDelayed({ showKeyboard(false) }, 300)
        }
        // action 0 starts editing, 2 confirms the new name, anything else cancels
        adapter.rename = { item, action, position ->
            if (action == 0) {
                // A tap on another row is ignored while a rename is in progress.
                if (!editing) {
                    item.isEdit = true
                    adapter.notifyDataSetChanged()
                    editing = true
                    Handler().postDelayed({ showKeyboard(true) }, 300)
                }

            } else if (action == 2) {
                // Only an exactly empty name is rejected; a name made of spaces passes this check
                // and is sent.
                if (item.newName == "") {
                    showDialog.invoke(PromptDialog.newInstance("分类名称不能为空", "确定"), "err")
                } else {
                    showDialog.invoke(ConfirmDialog.newInstance("是否将分类名称改为${item.newName}?", "取消", "确定")
                        .setCallbacks({

                        }, {
                            loading.postValue(LoadingState.LOADING)
                            // name is overwritten only after status 200, so a failed request
                            // leaves the row in edit mode with the typed text.
                            repo.saveOrUpdateActionCase(item.newName, item.typeId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .bindLifecycle(this)
                                .subscribe(
                                    {
                                        Logger.d(it)
                                        loading.postValue(LoadingState.IDLE)
                                        if (JSONUtils.getInt(it, "status") == 200) {
                                            ToastUtils.show(Utils.getContext(), "修改成功")
                                            item.isEdit = false
                                            item.name = item.newName
                                            adapter.notifyDataSetChanged()
                                            showKeyboard(false)
                                            editing = false
                                            editSuccess.invoke()
                                        } else if (JSONUtils.getInt(it, "status") == 105) {
                                            reLogin()
                                        } else {
                                            val s = JSONUtils.getString(it, "errorMsg")
                                            showDialog.invoke(PromptDialog.newInstance(s, "确定"), "err")
                                        }
                                    },
                                    {
                                        // Unlike the delete path, the error goes through
                                        // CustomException.handleException, and its serialized form
                                        // is reported with both parameters.
                                        val e = CustomException.handleException(it)
                                        Logger.d(GsonUtil.toJson(e))
                                        val userId = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString()
                                        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(GsonUtil.toJson(e)+"\nlinkfunc=saveOrUpdateActionCase\nparameter=${item.newName}\nparameter=${item.typeId}", userId)))
                                        Logger.d(it.localizedMessage)
                                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                                        loading.postValue(LoadingState.IDLE)
                                    }
                                )
                        }),"rename")



                }

            } else {
                // Copying name back into newName discards the typed text, and clearing editing
                // lets other rows be renamed or deleted again.
                item.isEdit = false
                item.newName = item.name
                adapter.notifyDataSetChanged()
                showKeyboard(false)
                editing = false
            }
        }
    }





}
