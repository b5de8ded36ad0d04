/*
 * Holds the loading state and the user's pcUrl for the scan screen, and posts pcUrl once the
 * owner's lifecycle reaches onCreate.
 */
package com.galvalin.baodao.ui.scan

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

class ScanCodeViewModel(lifecycleOwner: LifecycleOwner,repo: ScanRepository) : BaseViewModel(){

    // 加载状态
    val loadingLayout = MutableLiveData<LoadingState>()

    /**
     * Parsed on first access from the JSON string stored under "user" in the default MMKV store;
     * onCreate is the first to read it.
     */
    val user: UserRsp by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    val pcUrl2 =  MutableLiveData<String>()


    init {
        // Registered while the activity is still being constructed, so onCreate is called once the
        // activity is created.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        pcUrl2.postValue(user.pcUrl)
    }

    fun setDialogHandler(handler: (DialogFragment, String) -> Unit){
        // the handler is not stored
    }
}
