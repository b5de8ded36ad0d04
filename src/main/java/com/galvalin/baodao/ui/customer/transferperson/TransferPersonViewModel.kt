/*
 * Loads the company's users so one can be picked, builds the picker list and tracks the chosen
 * person in checkPerson. When created it posts a loading state and requests raw JSON. On status
 * 200 it parses the data into a superior user plus a member list, and the superior, when present,
 * heads the list as an opened row. A non-empty incoming user id preselects that person.
 * filterUsers rebuilds the list from response and allUsers, so it only filters once a response has
 * been stored. The view must assign onFinish, onSwitch and showDialog before the response arrives,
 * because the handler calls them.
 */
package com.galvalin.baodao.ui.customer.transferperson

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.transferperson.instans.TransferPersonRsp
import com.galvalin.baodao.ui.customer.transferperson.instans.User
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

class TransferPersonViewModel(lifecycleOwner: LifecycleOwner,
                              private val repo: TransferPersonRepository,
                              val user: User) : BaseViewModel() {


    //关闭页面
    lateinit var onFinish: () -> Unit
    //切换的时候
    lateinit var onSwitch: () -> Unit
    //选中的人员
    lateinit var checkPerson:User
    //传递dialog
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit
    //接口数据
    var response: TransferPersonRsp? = null

    /**
     * Registering as an observer is what makes onCreate run with the owner's lifecycle.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)

        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    val searchText = MutableLiveData<String>()

    val allSelected = MutableLiveData<Boolean>()

    /**
     * The adapter is created on first access, and the response handler and filterUsers both work
     * on this one instance.
     */
    private val adapterLazy = lazy { TransferPersonAdapter() }

    val adapter: TransferPersonAdapter get() = adapterLazy.value

    /**
     * Holds the members from the response, not the superior; filterUsers filters this list, and
     * its isCheck flags mark the selection.
     */
    val allUsers = ArrayList<User>()

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // The switch callback treats an empty search as no active filter.
        searchText.value = ""

        requestCompanyUsers()
    }

    private fun requestCompanyUsers() {
        // Both result handlers post IDLE back.
        loadingState.postValue(LoadingState.LOADING)
        repo.fetchCompanyUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    // The body arrives here as raw JSON text on the main thread.
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // Only status 200 is parsed; any other status shows errorMsg as a toast.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        response = GsonUtil.fromJson(JSONUtils.getString(it, "data"), TransferPersonRsp::class.java)
                        Logger.d(response?.superUser?.name.toString())
                        Logger.d(response?.allList?.size.toString())
                        // An empty superior name and an empty member list mean there is no team. A
                        // null response or superUser turns into the text "null", so it does not
                        // count as empty here.
                        if (response?.superUser?.name.toString() == "" && response?.allList?.size == 0) {

                            Logger.d("没有团队")
                            // Dismissing the prompt closes the screen through onFinish.
                            showDialog(PromptDialog.newInstance("你没有团队不能转交客户", "确定").setOnDismissCallback {onFinish.invoke()},"err")
                        } else {
                            Logger.d("有团队")
                            response?.superUser?.isCheck = true
                            response?.superUser?.type = 1
                            response?.allList?.let {
                                allUsers.addAll(it)
                            }

                            // With no superior, the list shows members only, and the first member
                            // is the default choice.
                            if (response?.superUser?.name.toString() == "") {
                                checkPerson = allUsers[0]
                                // checkPerson becomes the passed-in User object itself; matching
                                // list items are only flagged by id.
                                if (user.id != "") {
                                    checkPerson = user
                                    adapter.setNewData(ArrayList())
                                    allUsers.forEach { item ->
                                        if (item.id == user.id) {
                                            item.isCheck = true
                                        }
                                    }
                                    adapter.addData(allUsers)
                                    onSwitch.invoke()

                                } else {
                                    checkPerson = allUsers[0]
                                    adapter.setNewData(ArrayList())
                                    allUsers[0].isCheck = true
                                    adapter.addData(allUsers)
                                    onSwitch.invoke()

                                }

                            } else {

                                // The incoming user differs from the superior, so the superior row
                                // is shown opened but unchecked and members follow. For example,
                                // user.id "7" with superior id "3" takes this branch, while "3" or
                                // "" goes to the else.
                                if (user.id != "" && response?.superUser?.id.toString() != user.id) {
                                    checkPerson = user
                                    adapter.setNewData(arrayListOf(response?.superUser))
                                    adapter.data[0].isOpen = true
                                    adapter.data[0].isCheck = false
                                    adapter.notifyItemChanged(0)
                                    allUsers.forEach { item ->
                                        if (item.id == user.id) {
                                            item.isCheck = true
                                        }
                                    }
                                    adapter.addData(allUsers)
                                    onSwitch.invoke()

                                } else {

                                    // The superior is the choice and its row is shown alone;
                                    // members are appended later through adapter.switch.
                                    checkPerson = response?.superUser!!
                                    adapter.setNewData(arrayListOf(response?.superUser))
                                }

                            }

                            // Appends members only while the list holds just the superior row and
                            // the search is empty, so repeated calls do not duplicate them.
                            adapter.switch = {
                                onSwitch.invoke()
                                if (adapter.data.size == 1 && searchText.value.toString() == "") {
                                    adapter.addData(allUsers)
                                }
                            }

                            // A tap makes the tapped row the single checked item and the current
                            // selection.
                            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                                override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                                    adapter.data.forEach {
                                        (it as User).isCheck = false
                                    }
                                    (adapter.data[position] as User).isCheck = true
                                    // Refreshes the whole list, since any row may have lost its
                                    // check.
                                    adapter.notifyDataSetChanged()
                                    checkPerson = adapter.data[position] as User
                                }

                            })

                        }

                    } else {
                        // Status 105 also invokes reLogin after the toast.
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin.invoke()
                        }
                    }

                }, {
                    // Stream errors show a generic network toast and clear the loading state.
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })


    }

    /**
     * Puts the superior row first when its name contains key, then the members whose names contain
     * key. For example, key "b" with superior "xy" and members "ab" and "xb" shows only "ab" and
     * "xb". A null key returns at once, even before the empty-state update.
     */
    fun filterUsers(key:String?){
        key?:return
        if (response != null) {
            // An empty key passes contains, so the superior always shows when it has a name.
            if (response?.superUser?.name.toString()!="" && response?.superUser?.name.toString().contains(key)){
                adapter.setNewData(arrayListOf(response?.superUser))
                adapter.data[0].isOpen = true
                adapter.notifyItemChanged(0)
                onSwitch.invoke()
                (adapter.data[0] as User).isCheck=response?.superUser?.id.toString()==checkPerson.id
            }else{
                adapter.setNewData(ArrayList())
            }

            // Recomputes the member flags from checkPerson, so a row that is filtered out and back
            // in keeps its selection.
            allUsers.forEach { it.isCheck=false }
            allUsers.filter { it.id==checkPerson.id }.forEach { it.isCheck=true }

            if (key ==""){
                adapter.addData(allUsers)
            }else{
                adapter.addData(allUsers.filter { it.name.contains(key) })
            }
        }

        // Also reached when response is null, so EMPTY is posted if nothing has been loaded into
        // the adapter.
        if (adapter.data.size==0){
            loadingState.postValue(LoadingState.EMPTY)
        }else{
            loadingState.postValue(LoadingState.IDLE)
        }
    }
}
