/*
 * Drives a screen that lists customers handed over in a transfer order and lets the user accept
 * them. On create it posts a title and a disabled received-state button from the passed
 * TransferOrder, then fetches details through the repository, observed on the main thread. The
 * response fills the title, count, avatar, adapter list and the button state. A click, when
 * allowed, either shows a VIP dialog or sends the accept call with 2. The host must assign
 * goVipOrClose and showDialog before a click needs them.
 */
package com.galvalin.baodao.ui.customer.receivecus

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.receivecus.instans.TransferOrderRsp
import com.galvalin.baodao.ui.login.instans.TransferOrder
import com.galvalin.baodao.ui.login.instans.UserRsp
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

class ReceiveCusViewModel(
        lifecycleOwner: LifecycleOwner,
        private val repo: ReceiveCusRepository,
        val od: TransferOrder
) : BaseViewModel() {

    init {
        // Registers this view model as an observer so its onCreate override runs with the owner's
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set to LOADING before the detail and accept requests and back to IDLE in their success and
     * error handlers.
     */
    val loadingState = MutableLiveData<LoadingState>()

    val titleText = MutableLiveData<String>()
    val customerCount = MutableLiveData<String>()
    val headImgUrl = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val canClick = MutableLiveData<Boolean>()
    val placeholderRes = R.mipmap.head_default

    /**
     * Held as a separate Lazy so the adapter is built only on the first read of adapter.
     */
    private val adapterLazy = lazy {
        ReceiveCusAdapter()
    }

    val adapter: ReceiveCusAdapter by adapterLazy



    /**
     * Assigned by the host; showDialog is read on a non-VIP click and the dialog's VIP callback
     * calls goVipOrClose(1), so reaching either unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goVipOrClose: (Int) -> Unit
    lateinit var showDialog: (DialogFragment, String) -> Unit

    private fun loadOrderDetail() {
        loadingState.postValue(LoadingState.LOADING)

        repo.getOrderDetais(od.transferOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // Only status 200 parses the data field; any other status toasts errorMsg, and
                    // 105 also calls reLogin.
                    if (JSONUtils.getInt(it,"status") == 200) {
                        val parseObject = GsonUtil.fromJson(JSONUtils.getString(it, "data"),TransferOrderRsp::class.java)
                        // A list of 3 entries posts "3人".
                        customerCount.postValue(parseObject.addressBookList.size.toString() + "人")
                        titleText.postValue("来自" + parseObject.sendUserName + "交接给您的客户名单")
                        headImgUrl.postValue(parseObject.sendUserHeadImg)

                        adapter.setNewData(parseObject.addressBookList)
                        // Inflated with a null parent and added as a footer after the data; this
                        // method is called only from onCreate, so one footer is added.
                        val footViewEmptry = LayoutInflater.from(Utils.getContext()).inflate(R.layout.view_empty_bottom, null, false)

                        adapter.addFooterView(footViewEmptry)

                        // State 2 gives the received label with the button disabled; any other
                        // state, such as 1, gives the receive label with the button enabled.
                        buttonText.postValue(if (parseObject.transferOrderState == 2) "已接收" else "接收")
                        canClick.postValue(parseObject.transferOrderState != 2)

                        //交接单状态为1时，调用接收接口并传入状态3
                        if (parseObject.transferOrderState == 1) {
                            // For state 1 the accept call goes out with 3 without any click; its
                            // response matters only when status is 105, which calls reLogin, and
                            // errors are only logged.
                            repo.receiveTransfer(od.transferOrderId, 3)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .bindLifecycle(this)
                                    .subscribe(Consumer {
                                        Logger.d(it)
                                        loadingState.postValue(LoadingState.IDLE)
                                        if (JSONUtils.getInt(it, "status") != 200 && JSONUtils.getInt(it,"status") == 105){
                                            reLogin()
                                        }
                                    }, Consumer {
                                        Logger.d(it.localizedMessage)
                                        loadingState.postValue(LoadingState.IDLE)
                                    })

                        }
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                        if (JSONUtils.getInt(it,"status") == 105){
                            reLogin()
                        }
                    }
                }, Consumer {
                    // A failed request is logged, shown as a network-error toast, and clears the
                    // loading state.
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })

    }

    fun onReceiveClick() {
        // Acts only while canClick is true; onCreate starts it false and the detail response
        // enables it only when the state is not 2.
        if (canClick.value!!) {

            // The user JSON stored under "user" in the default MMKV decides the path: isVip 0
            // shows the VIP dialog, any other value sends the accept request.
            val myInfo = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"),UserRsp::class.java)
            if (myInfo.isVip == 0) {
                showDialog(
                        SomePicDialog.newInstance(R.mipmap.vip_dialog_flag)
                                .setVipCallback {
                                    goVipOrClose(1)
                                }
                                .setDismissCallback {

                                }, "vip"
                )
            } else {
                loadingState.postValue(LoadingState.LOADING)
                // Accepts with 2; on status 200 the button switches to the received label and is
                // disabled, matching what a reload reporting state 2 would show.
                repo.receiveTransfer(od.transferOrderId, 2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe(Consumer {
                            Logger.d(it)
                            loadingState.postValue(LoadingState.IDLE)
                            if (JSONUtils.getInt(it, "status") == 200) {
                                buttonText.postValue("已接收")
                                canClick.postValue(false)
                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                if (JSONUtils.getInt(it,"status") == 105){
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
    }

    /**
     * Posts values from the passed order first so the button stays disabled until the detail
     * response decides otherwise, then starts that request.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        titleText.postValue("来自" + od.sendUserName + "交接给您的客户名单")
        buttonText.postValue("已接收")
        canClick.postValue(false)
        loadOrderDetail()
    }
}
