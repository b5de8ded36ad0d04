/*
 * Backs the system settings screen: when its lifecycle reaches onCreate it fetches the user's
 * message-notification settings and fills up to six slots of open-state, name and enabled LiveData
 * from the list. A switch click then flips one setting on the server. Both requests go through
 * SettingsRepository, are observed on the main thread and bound to this view model's lifecycle,
 * and move loadingState from LOADING back to IDLE. msgSettingList is the shared state:
 * loadMessageSettings assigns it, and toggleSetting reads and mutates it, so a toggle can only
 * send a request after a successful load.
 */
package com.galvalin.baodao.ui.systemsettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.systemsettings.instans.MsgSettingRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

class SystemSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: SettingsRepository
) : BaseViewModel() {

    /**
     * Registering as a lifecycle observer is what makes onCreate below run and start the first
     * load.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        this.attachLifecycleOwner(lifecycleOwner)
        this.attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Slot n mirrors msgSettingList[n].isOpen; toggling computes 1 - isOpen, so 1 becomes 0 and 0
     * becomes 1.
     */
    val firstOpen = MutableLiveData<Int>()
    val secondOpen = MutableLiveData<Int>()
    val thirdOpen = MutableLiveData<Int>()
    val fourthOpen = MutableLiveData<Int>()
    val fifthOpen = MutableLiveData<Int>()
    val sixthOpen = MutableLiveData<Int>()

    val firstName = MutableLiveData<String>()
    val secondName = MutableLiveData<String>()
    val thirdName = MutableLiveData<String>()
    val fourthName = MutableLiveData<String>()
    val fifthName = MutableLiveData<String>()
    val sixthName = MutableLiveData<String>()

    /**
     * Only ever set to true, and only for slots whose index exists in the loaded list; slots
     * beyond the list size never receive a value.
     */
    val firstEnabled = MutableLiveData<Boolean>()
    val secondEnabled = MutableLiveData<Boolean>()
    val thirdEnabled = MutableLiveData<Boolean>()
    val fourthEnabled = MutableLiveData<Boolean>()
    val fifthEnabled = MutableLiveData<Boolean>()
    val sixthEnabled = MutableLiveData<Boolean>()

    /**
     * Assigned only on a status-200 load response; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msgSettingList: ArrayList<MsgSettingRsp>

    /**
     * Decoded from the MMKV key "user" via GsonUtil on first access, which is the
     * getMessageSetting call in loadMessageSettings.
     */
    val user by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }

    private fun loadMessageSettings() {
        loadingState.postValue(LoadingState.LOADING)
        repo.getMessageSetting(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ response ->
                Logger.d(response)
                loadingState.postValue(LoadingState.IDLE)
                // Status 200 marks success, and only then is the "data" field parsed into the
                // setting list.
                if (JSONUtils.getInt(response, "status") == 200) {
                    msgSettingList =
                            GsonUtil.fromJsonList(
                                JSONUtils.getString(response, "data"),
                                MsgSettingRsp::class.java
                            )

                    // Each guard checks size > index, so a list of three entries fills the first
                    // three slots and leaves the rest untouched; entries past index 5 are ignored.
                    if (msgSettingList.size > 0) {
                        firstOpen.postValue(msgSettingList[0].isOpen)
                        firstName.postValue(msgSettingList[0].name)
                        firstEnabled.postValue(true)
                    }

                    if (msgSettingList.size > 1) {
                        secondOpen.postValue(msgSettingList[1].isOpen)
                        secondName.postValue(msgSettingList[1].name)
                        secondEnabled.postValue(true)
                    }

                    if (msgSettingList.size > 2) {
                        thirdName.postValue(msgSettingList[2].name)
                        thirdOpen.postValue(msgSettingList[2].isOpen)
                        thirdEnabled.postValue(true)
                    }

                    if (msgSettingList.size > 3) {
                        fourthName.postValue(msgSettingList[3].name)
                        fourthOpen.postValue(msgSettingList[3].isOpen)
                        fourthEnabled.postValue(true)
                    }

                    if (msgSettingList.size > 4) {
                        fifthName.postValue(msgSettingList[4].name)
                        fifthOpen.postValue(msgSettingList[4].isOpen)
                        fifthEnabled.postValue(true)
                    }

                    if (msgSettingList.size > 5) {
                        sixthName.postValue(msgSettingList[5].name)
                        sixthOpen.postValue(msgSettingList[5].isOpen)
                        sixthEnabled.postValue(true)
                    }
                } else {
                    // Any non-200 status shows the server's errorMsg; status 105 additionally
                    // triggers reLogin.
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(response, "errorMsg"))
                    if (JSONUtils.getInt(response, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // Transport or parsing failures show a generic network toast and clear the loading
                // state.
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                loadingState.postValue(LoadingState.IDLE)
            })
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        loadMessageSettings()
    }

    /**
     * Maps a switch index to the LiveData slot at the same position; values outside 0..5 do
     * nothing.
     */
    fun onSwitchClicked(whichone: Int) {

        when (whichone) {
            0 -> toggleSetting(0, firstOpen)
            1 -> toggleSetting(1, secondOpen)
            2 -> toggleSetting(2, thirdOpen)
            3 -> toggleSetting(3, fourthOpen)
            4 -> toggleSetting(4, fifthOpen)
            5 -> toggleSetting(5, sixthOpen)
        }
    }

    fun toggleSetting(whichone: Int, notice: MutableLiveData<Int>) {

        try {
            loadingState.postValue(LoadingState.LOADING)
            // These reads throw if the list was never loaded or has no entry at whichone; the
            // catch at the end absorbs that, and no request is sent.
            val id = msgSettingList[whichone].id
            // The requested state is the opposite of the stored one, e.g. stored isOpen 1 sends 0.
            val isOpen = 1 - msgSettingList[whichone].isOpen
            repo.updateSetting(id, isOpen)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({ response ->
                    Logger.d(response)
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(response, "status") == 200) {
                        // Local state flips only after the server confirms with status 200, and
                        // the new value is posted to the slot passed in as notice.
                        msgSettingList[whichone].isOpen = 1 - msgSettingList[whichone].isOpen
                        notice.postValue(msgSettingList[whichone].isOpen)

                        // Two settings, matched by their exact name, are also written to the MMKV
                        // keys APPV and APPT as the new 0/1 value; other settings are kept only on
                        // the server and in this list.
                        if (msgSettingList[whichone].name == "APP开机声") {
                            MMKV.defaultMMKV().encode("APPV", msgSettingList[whichone].isOpen)
                        } else if (msgSettingList[whichone].name == "每日一语") {
                            MMKV.defaultMMKV().encode("APPT", msgSettingList[whichone].isOpen)
                        }
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(response, "errorMsg"))
                        // As in loadMessageSettings, status 105 sends the user through reLogin
                        // after the error toast.
                        if (JSONUtils.getInt(response, "status") == 105) {
                            reLogin()
                        }
                    }
                }, {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
        }catch (e:Exception){
            // ignored
        }
    }
}
