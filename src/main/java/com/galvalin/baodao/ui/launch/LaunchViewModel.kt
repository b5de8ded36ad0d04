/*
 * Runs the launch logic once created: it posts the icon and starts a two-second timer that
 * publishes the stored isLogin flag for navigation. If that flag is set, it also refreshes the
 * cached user from the server. A successful refresh rewrites the cached user, the flag and the
 * token in MMKV. An error status or a failed request shows a toast, and the loading state is reset
 * to idle.
 */
package com.galvalin.baodao.ui.launch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.showToast
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LaunchViewModel(lifecycleOwner: LifecycleOwner,private  val repo:LaunchRepository):BaseViewModel(){
    init {
        Logger.d("init2()")
        // Registering as an observer lets onCreate run with the owner's lifecycle, which is what
        // starts the timer and the request.
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.d("addObserver()")
        attachLifecycleOwner(lifecycleOwner)
        Logger.d("lifecycleOwner()")
        Logger.d("addLifecycle()")
    }
    val loadingLayout=MutableLiveData<LoadingState>()
    val iconRes=MutableLiveData<Int>()
    val timeEnding=MutableLiveData<Boolean>()
    /**
     * The loader runs on the first read of user, which here happens only when isLogin is true.
     */
    val user by lazy(CachedUserLoader)//只会在使用的时候初始化一次。

    fun startTimer(){
        //启动状态下，2秒后获取登录状态并执行跳转
        val subscribe=Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        subscribe.bindLifecycle(this)
                .subscribe(Consumer {
                    // Navigation does not wait for the user-info request, so the flag stored when
                    // the timer fires at 2000 ms decides the next screen.
                    timeEnding.postValue(MMKV.defaultMMKV().decodeBool("isLogin", false))
                })
    }
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        Logger.d("onCreate()")
        iconRes.postValue(R.drawable.itwc_icon)
        startTimer()

        if (MMKV.defaultMMKV().decodeBool("isLogin", false)){
            repo.getUserInfo(user.id)
                    .observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this)
                    .subscribe(Consumer<String>{
                        Logger.d(it)
                        loadingLayout.postValue(LoadingState.IDLE)
                        // Status 200 stores the response's data as the new cached user, then
                        // parses the same data to save its token.
                        if (JSONUtils.getInt(it, "status")==200){
                            MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                            MMKV.defaultMMKV().encode("isLogin", true)
                            val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), UserRsp::class.java)
                            MMKV.defaultMMKV().encode("token",rsp.token)
                        }else{
                            Utils.getContext().showToast(JSONUtils.getString(it,"errorMsg"))
                            if (JSONUtils.getInt(it,"status")==105){
                                // Status 105 calls reLogin, which the view delegate sets to
                                // ClearCache.
                                reLogin()
                            }
                        }
                    }, Consumer<Throwable> {
                        Logger.d(it.localizedMessage)
                        Utils.getContext().showToast("网络连接异常，请稍后再试")
                        loadingLayout.postValue(LoadingState.IDLE)
                    })
        }


    }
}
