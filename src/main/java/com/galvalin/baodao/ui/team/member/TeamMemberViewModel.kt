/*
 * Loads one member's details for the member screen once the owning lifecycle reaches onCreate. The
 * request pairs the member id with the logged-in user's id, which is decoded from the JSON stored
 * under "user" in MMKV. Responses move loadingLayout between LOADING and IDLE. A status-200 body
 * is parsed into memberRps and pushed out through the refresh callback that the view delegate
 * sets.
 */
package com.galvalin.baodao.ui.team.member

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.team.member.instans.MemberRps
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

class TeamMemberViewModel(lifecycleOwner: LifecycleOwner, private val repo: MemberRepository, private val id: String) : BaseViewModel(){
    lateinit var refresh: (memberRps: MemberRps) -> Unit

    init {
        // Registering as an observer is what makes onCreate, and so the load, run.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Decoded on first use, which is the first loadUserInfo call.
     */
    val userInfo by lazy {
        val string = MMKV.defaultMMKV().decodeString("user")
        GsonUtil.fromJson<UserRsp>(string, UserRsp::class.java)
    }

    lateinit var  memberRps: MemberRps

    //定义刷新状态
    val loadingLayout = MutableLiveData<LoadingState>()
    val loadingLayoutId = R.drawable.loading_team_member

    private fun loadUserInfo() {
        //设置刷新中状态
        loadingLayout.postValue(LoadingState.LOADING)
        // 刷新
        val observable = repo.getUserInfo(id, userInfo.id)
            .observeOn(AndroidSchedulers.mainThread())
        observable.bindLifecycle(this)
            .subscribe({ response ->
                Logger.d(response)
                //设置空闲状态
                loadingLayout.postValue(LoadingState.IDLE)
                // Any other status shows the server's errorMsg as a toast; status 105 also calls
                // reLogin, which the view delegate binds to clearing the cached session.
                if (JSONUtils.getInt(response, "status") == 200) {
                    memberRps = GsonUtil.fromJson<MemberRps>(JSONUtils.getString(response, "data"),MemberRps::class.java)
                    refresh(memberRps)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(response, "errorMsg"))
                    if (JSONUtils.getInt(response, "status") == 105) {
                        reLogin()
                    }
                }
            }, { e ->
                Logger.d(e.localizedMessage)
                // The request failed: a generic network-error toast is shown, loading returns to
                // IDLE, and memberRps stays unset.
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                //设置空闲状态
                loadingLayout.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        loadUserInfo()
    }

    // The callback is accepted but not kept.
    fun setDialogCallback(function: (DialogFragment, String) -> Unit) {
    }
}
