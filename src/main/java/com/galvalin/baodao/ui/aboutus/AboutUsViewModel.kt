/*
 * Builds the about page's display data once the lifecycle reaches onCreate. It posts the logo
 * resource, the hotline text with a foreground colour, and the version string into LiveData. The
 * hotline comes from a user record stored as JSON in MMKV, which is parsed on first access.
 */
package com.galvalin.baodao.ui.aboutus

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

class AboutUsViewModel(lifecycleOwner: LifecycleOwner, repo: AboutUsRepository) : BaseViewModel() {
    val loadingState = MutableLiveData<LoadingState>() // ViewModel层的状态分发
    val iconRes = MutableLiveData<Int>() // Icon显示的图片
    val phoneText = MutableLiveData<SpannableStringBuilder>() // 技术支持热线
    val versionText = MutableLiveData<String>() // 显示版本号

    init {
        // Registering as an observer is what makes onCreate below run when the owner is created.
        lifecycleOwner.lifecycle.addObserver(this) // 生命周期注册
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        iconRes.postValue(R.drawable.login_logo)
        val stringBuilder = SpanUtils()
        stringBuilder.append("技术支持热线：")
        // This is the first read of user, so the JSON parse happens here.
        stringBuilder.append(user.kfPhone)
        stringBuilder.setForegroundColor(Color.parseColor("#3280FF"))
        phoneText.postValue(stringBuilder.create())
        // The value is a "v" prefix plus versionName, so a versionName of 1.2.0 is shown as
        // "v1.2.0".
        versionText.postValue("v" + Utils.getContext().packageManager.getPackageInfo(Utils.getContext().packageName, 0).versionName)
    }


    /**
     * The JSON string is decoded from the default MMKV instance under the key "user" on first
     * access and then reused.
     */
    val user by lazy { GsonUtil.fromJson<UserRsp>(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

}
