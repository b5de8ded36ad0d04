package com.galvalin.baodao.ui.addcasetype

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.addcasetype.instans.NoTypeFile
import com.galvalin.baodao.ui.addcasetype.instans.NoTypeFileRsp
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
import io.reactivex.functions.Consumer

/**
 * Registers itself as a lifecycle observer, so onCreate below runs when the owner is created;
 * subscriptions made with bindLifecycle end along with that owner.
 */
class AddCaseTypeViewModel(lifecycleOwner: LifecycleOwner, private val repo: CaseTypeRepository) : BaseViewModel() {
     /**
      * Must be assigned before addCaseType is called, because it is lateinit and is read only
      * there.
      */
     lateinit var showDialog : ((DialogFragment,String) -> Unit)
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Read once, on first use, from the "user" entry in default MMKV storage; the error reports
     * send its id, or "null" when there is no user.
     */
    val currentUser by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    val selectedCount = MutableLiveData<String>()

    val selectedFiles by lazy { arrayListOf<NoTypeFile>() }
    val adapter by lazy { NoTypeFileAdapter() }

    val typeName = MutableLiveData<String>()

    /**
     * Sets the initial count label, then starts loading the list and installs the row toggle
     * handler.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        selectedCount.postValue("已选择：0个文件")
        typeName.value = ""
        getNotTypeFileList()

        // Membership in selectedFiles follows isCheck, so flipping the flag after the add or
        // remove keeps the two in step; the label then shows the list size.
        adapter.check = { it, position ->
            if (it.isCheck) {
                selectedFiles.remove(it)
            } else {
                selectedFiles.add(it)
            }
            it.isCheck = !it.isCheck
            adapter.notifyItemChanged(position)
            selectedCount.postValue("已选择：${selectedFiles.size}个文件")
        }
    }

    /**
     *   获取未归类的资料
     */
    private fun getNotTypeFileList() {
        loadingState.postValue(LoadingState.LOADING)

        repo.getNotTypeFileList()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                    Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                    // Only status 200 carries a data list; status 105 also triggers re-login after
                    // the toast.
                    if(JSONUtils.getInt(it, "status") == 200){
                        val result = GsonUtil.fromJson(JSONUtils.getString(it, "data"), NoTypeFileRsp::class.java)
                        // Picture files use their own file URL as the icon.
                        result.dataList.forEach {
                            if (it.fileType == "PIC") {
                                it.fileIcon = it.fileUrl
                            }
                        }
                        adapter.setNewData(result.dataList)
                    }else{
                        ToastUtils.show(Utils.getContext(),JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status")==105){
                            reLogin()
                        }
                    }
            }, Consumer {
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                // The function name is appended so reports from the two requests can be told
                // apart.
                val tdo = ErrorTDO(StringBuffer().append(GsonUtil.toJson(exception)).append("\nlinkfunc=getNotTypeFileList").toString(),currentUser?.id.toString())
                ErrorReporter.report(GsonUtil.toJson(tdo))
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })

    }

     fun addCaseType(addCaseTypeSuccess: () -> Unit) {
        // A blank or whitespace-only name is rejected with a prompt dialog, and no request is
        // sent.
        if (typeName.value?.trim()=="") {
            showDialog.invoke(PromptDialog.newInstance("分类名称不能为空", "确定"),"err")
                return
        }

        val stringBuilder = StringBuffer()

        // Joins the selected ids with commas and no trailing comma, e.g. ids 3, 7, 9 give "3,7,9";
        // with no selection the string is "". Ids follow the order in which files were selected.
        selectedFiles.forEachIndexed { index, noTypeFile ->
                    stringBuilder.append(noTypeFile.id)

            if (index < selectedFiles.size - 1) {
                stringBuilder.append(",")
            }
        }

        repo.saveOrUpdateCaseType(typeName.value.toString(),stringBuilder
            .toString())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                   Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if(JSONUtils.getInt(it, "status")==200){
                    ToastUtils.show(Utils.getContext(),"新增分类成功")
                    addCaseTypeSuccess()
                }else{
                    ToastUtils.show(Utils.getContext(),JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status")==105){
                        reLogin()
                    }
                }
            }, Consumer {
                val exception = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(exception))
                val stringBuilder1 = StringBuffer().apply {
                    append(GsonUtil.toJson(exception))
                    append("\nlinkfunc=saveOrUpdateCaseTypeInDatum")
                    append("\nparameter=${typeName.value.toString()}")
                    // Also records the name and the id string that were sent, so a failed save can
                    // be reproduced.
                    append("\nparameter=$stringBuilder")
                }

                val tdo = ErrorTDO(stringBuilder1.toString(),currentUser?.id.toString())
                ErrorReporter.report(GsonUtil.toJson(tdo))
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })

    }

}
