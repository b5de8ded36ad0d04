package com.galvalin.baodao.ui.home.filelibrary3.group

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.SmoothScrollLayoutManager
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class GroupViewModel constructor(lifecycleOwner: LifecycleOwner, repo : GroupRepository,fm : GroupFragment) : BaseViewModel() {

    private val repository: GroupRepository

    /**
     * Registering as an observer is what makes onCreate run and install the item click listener.
     */
    init {
        this.repository = repo
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val smoothScrollLayoutManager = SmoothScrollLayoutManager(Utils.getContext(),RecyclerView.HORIZONTAL,false)
    val dividerItemDecoration = MutableLiveData<RecyclerView.ItemDecoration>()
    val loadingState = MutableLiveData<LoadingState>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyViewId : Int = R.layout.comm_filetypelist_empty_view

    val adapter= GroupAdapter()
    val refreshing = MutableLiveData<Boolean>()
    val refreshListener = NoOpRefreshListener
    val loadMoreListener = NoOpLoadMoreListener

    lateinit var goDetails : (group: GroupRsp) -> Unit

    lateinit var showDialog : (dialog: DialogFragment,tag : String) -> Unit

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The clicked position indexes the adapter's current data, which loadTeams replaces on
        // each status 200 response.
        adapter.setOnItemClickListener { _, _, position ->
            goDetails.invoke(adapter.data[position])
        }
    }


    /**
     * notreadcount gets the sum of notRedCount over all groups; groups with 2, 0 and 5 give 7. It
     * is called only on status 200, never on an error status or a network failure.
     */
    fun loadTeams(notreadcount : (notCount : Int) -> Unit){
        loadingState.postValue(LoadingState.LOADING)
        repository.fetchTeamDatumList().observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(
                Consumer<String> { response ->
                    Logger.d(response)
                    // The loading state returns to idle whatever the status.
                    loadingState.postValue(LoadingState.IDLE)
                    if(JSONUtils.getInt(response,"status") == 200){
                        val data = GsonUtil.fromJsonList(JSONUtils.getString(response, "data"), GroupRsp::class.java)
                        adapter.setNewData(data)
                        var count = 0
                        data.forEach {
                            count += it.notRedCount
                        }
                        notreadcount.invoke(count)
                        // An empty list shows the empty layout; any item hides it.
                        if(data.size == 0){
                            emptyState.postValue(true)
                        }else{
                            emptyState.postValue(false)
                        }
                    }else{
                        loadingState.postValue(LoadingState.IDLE)
                        when(JSONUtils.getInt(response,"status")){
                            // Status 105 only clears the session cache and shows no dialog.
                            105 ->{
                                reLogin()
                            }else -> {
                                // Any other status shows the server's errorMsg in a prompt tagged
                                // "err".
                                showDialog.invoke(PromptDialog.newInstance(JSONUtils.getString(response,"errorMsg"),"确定"),"err")
                        }
                        }
                    }

                },
                Consumer<Throwable> { throwable ->
                    ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")
                    // On a network error the adapter keeps its previous data.
                    loadingState.postValue(LoadingState.IDLE)
                })
    }
}
