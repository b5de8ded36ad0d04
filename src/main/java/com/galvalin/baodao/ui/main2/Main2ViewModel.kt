/*
 * Picks the one fragment and title the Main2 screen shows from its type, then passes the list to
 * the host through callbacks the view delegate assigns. Registering as a lifecycle observer makes
 * onCreate do this work. In the log case it also keeps the log fragment for refreshes and sets
 * loading from the stored user.
 */
package com.galvalin.baodao.ui.main2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.record.monthplan.MonthPlanFragment
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

class Main2ViewModel(lifecycleOwner: LifecycleOwner, repo: Main2Repository, private var type:Int) :
    BaseViewModel() {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Both lateinit callbacks must be set before onCreate, or reading them throws.
     */
    lateinit var showDialog:(dialog: DialogFragment, tag: String)->Unit
    lateinit var addFragments:(arrayList:ArrayList<Fragment>)->Unit


    /**
     * Parsed once, on first access, from the JSON saved under key "user" in the default MMKV
     * store.
     */
    val userInfo: UserRsp by lazy {
        GsonUtil.fromJson(
            MMKV.defaultMMKV().decodeString("user"),
            UserRsp::class.java
        )
    }
    val loading =MutableLiveData<Boolean>()
    val title=MutableLiveData<String>()
    fun refreshLog(){
        logFragment?.refreshData()
    }
    lateinit var logFragment:MyLogFragment
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        loading.postValue(false)
        val arrayList = ArrayList<Fragment>()
        // For example, type 1 yields MonthPlanFragment titled 计划, type 2 yields SumInDayFragment,
        // and any other value yields the log fragment.
        if(type ==1){
            arrayList.add(MonthPlanFragment.newInstance())
            title.postValue("计划")
        }
        else if(type ==2)
        {
            arrayList.add(SumInDayFragment.newInstance())
            title.postValue("总结")
        }
        else{
            logFragment= MyLogFragment.newInstance().setShowDialog { pop, tag ->
                showDialog(pop,tag)
            }
            arrayList.add(logFragment)
            title.postValue("团队日志")
            // Loading becomes true only when havaChild is 0, and any exception while reading the
            // user record posts false.
            try {
                if(userInfo.havaChild==0)
                    loading.postValue(true)
            }catch (e:Exception){
                loading.postValue(false)
            }
        }
        addFragments(arrayList)
    }
}
