/*
 * Backs the VIP purchase screen: it loads plan settings from the repository, builds a grid list of
 * one user header, the plans and one footer, and sends purchase and user-refresh requests. The
 * adapter's data list is the shared state: index 0 is always the VipInfo header, the last index is
 * the VipFootInfo footer, and the plans sit between them. Results reach the view through the
 * LiveData fields, all set with postValue. The view must set call before the adapter fires it.
 * refreshUserInfo expects a successful loadVipSettings first, because it writes into the header at
 * index 0.
 */
package com.galvalin.baodao.ui.vip

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.vip.instans.AliPay_Ins
import com.galvalin.baodao.ui.vip.instans.Privilege
import com.galvalin.baodao.ui.vip.instans.Vip
import com.galvalin.baodao.ui.vip.instans.VipFootInfo
import com.galvalin.baodao.ui.vip.instans.VipInfo
import com.galvalin.baodao.ui.vip.instans.VipRsp
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import java.util.Date

class VipViewModel(lifecycleOwner: LifecycleOwner, private val repo: VipRepository) :
    BaseViewModel() {

    init {
        // Registers this view model as an observer of the owner's lifecycle, so the onCreate
        // override below runs from that lifecycle and starts the first load.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()
    val privilegeEvent = MutableLiveData<Privilege>()
    val buttonStateEvent = MutableLiveData<Boolean>()
    val payUrlEvent = MutableLiveData<String>()
    val wxPayEvent = MutableLiveData<WXPay_Ins>()


    val layoutManager: GridLayoutManager by lazy { GridLayoutManager(Utils.getContext(), 3) }

    val adapter: VipAdapter by lazy { VipAdapter() }

    /**
     * Read once, when the object is built, from the MMKV "user" entry; refreshUserInfo replaces it
     * and writes the new value back to MMKV.
     */
    var user: UserRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    /**
     * Must be assigned before the adapter invokes its call; onCreate wraps it in a lambda, so it
     * is read only when invoked, and assigning it after onCreate still works.
     */
    lateinit var call: (String) -> Unit

    /**
     * Starts null; it is set only after a successful load or a plan tap, and recharge does nothing
     * with the repository while it is null.
     */
    var selectedVip: Vip? = null
    /**
     * Adapter index of the highlighted plan; 1 is the first plan, because index 0 holds the
     * header.
     */
    var selectedPosition = 1


    private fun loadVipSettings() {
        loadingState.postValue(LoadingState.LOADING)
        // Shows LOADING first; the success and error branches of the subscription both set the
        // state back to IDLE.
        repo.getVipSettting()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this).let {
                it.subscribe({ res ->
                    Logger.d(res)
                    loadingState.postValue(LoadingState.IDLE)
                    // Only status 200 builds the list; any other status shows the server's
                    // errorMsg as a toast.
                    if (JSONUtils.getInt(res, "status") == 200) {
                        val rsp = GsonUtil.fromJson(
                            JSONUtils.getString(res, "data"),
                            VipRsp::class.java
                        )
                        // Laid out as header, plans, footer. With three plans the list has five
                        // items: header 0, plans 1 to 3 and footer 4.
                        val sourceData = arrayListOf<MultiItemEntity>()
                        //选中一个
                        rsp.vipList[0].isSelect = true
                        // The header copies name, avatar, VIP flag (isVip == 1) and the end date
                        // formatted as yyyy.MM.dd from the cached user.
                        sourceData.add(
                            VipInfo(
                                user.name,
                                user.headImg,
                                user.isVip == 1,
                                VeDate.getStringDate(Date(user.vipEndTime), "yyyy.MM.dd")
                            )
                        )
                        sourceData.addAll(rsp.vipList)
                        // The footer holds the service phone, a PC-login notice built from
                        // user.pcUrl, and a fixed list of eight privileges. Each privilege has a
                        // title, a number and a description text.
                        sourceData.add(
                            VipFootInfo(
                                user.kfPhone,
                                "会员开通了PC版，前往" + user.pcUrl + "登录",
                                privilege = arrayListOf(
                                    Privilege(
                                        "日志点评",
                                        2131231292,
                                        "VIP用户可对下级日报进行点评，及时作出本日工作批示，以便团队成员更好的修正工作方式方法"
                                    ),
                                    Privilege(
                                        "短信催交日志",
                                        2131231008,
                                        "VIP用户可通过点击“短信催交”将以短信的形式发送给今日未提交日志的团队伙伴，1天可以最多允许发送3次短信，及时作出本日工作批示，以便团队成员更好的修正工作方式方法"
                                    ),
                                    Privilege(
                                        "设置组训老师",
                                        2131231586,
                                        "输入组训老师手机号码可添加他为您团队的行事历发布人，向全员发布行事历计划。同时，您新增的共享资源群，该组训老师自动成为管理员，帮您进行群管理。"
                                    ),
                                    Privilege(
                                        "导出日志",
                                        2131230979,
                                        "VIP用户可通过电脑端选择需要导出日志（包含计划和总结）时间，存于电脑中，且可打印成册"
                                    ),
                                    Privilege(
                                        "5G存储空间",
                                        2131231063,
                                        "VIP用户可获得5G的大容量个人空间，用于存储各种文件，且可直接通过我的资料文件进行转发他人"
                                    ),
                                    Privilege(
                                        "查看照片可跳\n转对应的日志",
                                        2131231567,
                                        "VIP用户可查看总结照片时，点击某1张照片，直接跳转至该照片的对应的总结内容，让用户一目了然知道当前照片对应的总结的内容"
                                    ),
                                    Privilege(
                                        "创建资源群\n上传群资料",
                                        2131231065,
                                        "会员可新增共享资源群，群VIP成员都能上传资料，供群成员学习，查看。"
                                    ),
                                    Privilege(
                                        "孤儿单交接",
                                        2131231082,
                                        "成为会员可承接员工的拜访记录和客户档案，助力团队发展，实现永续经营，减少团队损失。"
                                    )
                                )
                            )
                        )
                        // After setNewData, the preselected plan, selectedVip and selectedPosition
                        // (1) all point to the same first plan.
                        adapter.setNewData(sourceData)
                        (adapter.data[adapter.data.size - 1] as VipFootInfo).canClick = true
                        selectedVip = adapter.data[1] as Vip
                    } else {
                        ToastUtils.show(
                            Utils.getContext(),
                            JSONUtils.getString(res, "errorMsg")
                        )
                        // Status 105 marks an expired login, which the view handles through
                        // reLogin.
                        if (JSONUtils.getInt(res, "status") == 105) {
                            reLogin()
                        }
                    }
                }, { e ->
                    Logger.d(e.localizedMessage)
                    // Network or parsing failures show a fixed toast and clear the loading state;
                    // the list is not changed.
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
            }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // Forwards through a lambda instead of passing call directly, so that call is read when
        // the adapter uses it and not while onCreate runs.
        adapter.call = { call.invoke(it) }
        //首尾两项占满一行，其余每行三个
        adapter.setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            // GridLayoutManager has 3 spans. Returning 3 makes an item take a whole row, and
            // returning 1 lets three plans share a row. With five items, positions 0 and 4 are
            // full rows and positions 1 to 3 share one.
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                if (position == 0 || position == adapter.data.size - 1) {
                    return 3
                }
                return 1
            }
        })
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                when ((adapter.data[position] as MultiItemEntity).itemType) {
                    // Only items whose itemType is 2 are handled, and they are cast to Vip; taps
                    // on the header or footer do nothing here.
                    2 -> {
                        // Tapping the plan that is already selected changes nothing.
                        if (selectedPosition != position) {
                            selectedVip = adapter.data[position] as Vip
                            (adapter.data[position] as Vip).isSelect = true
                            // Clears the old highlight unless selectedPosition is -1, which means
                            // nothing is highlighted.
                            if (selectedPosition != -1) {
                                (adapter.data[selectedPosition] as Vip).isSelect = false
                            }
                            //选中后底部按钮可点击
                            (adapter.data[adapter.data.size - 1] as VipFootInfo).canClick = true
                            // A full refresh redraws the old plan, the new plan and the footer in
                            // one pass.
                            adapter.notifyDataSetChanged()
                            // Updated only after the old index has been used to clear its
                            // highlight.
                            selectedPosition = position
                        }
                    }
                }
            }

        // Footer button and privilege clicks from the adapter are passed to the view as LiveData
        // events.
        adapter.btClick = { buttonStateEvent.postValue(it) }
        adapter.pClick = { privilegeEvent.postValue(it) }

        // The first load runs here, after the adapter callbacks are set up.
        loadVipSettings()

    }

    /**
     * A type of 1 asks the server for ALIPAY_APP; every other value asks for WX_APP.
     */
    fun recharge(type: Int) {
        loadingState.postValue(LoadingState.LOADING)
        // If no plan is selected or it has no id, no request is sent.
        selectedVip?.id?.let { id ->
            repo.recharge(
                id, if (type == 1) {
                    "ALIPAY_APP"
                } else {
                    "WX_APP"
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this).let {
                    it.subscribe({ res ->
                        Logger.d(res)
                        loadingState.postValue(LoadingState.IDLE)
                        if (JSONUtils.getInt(res, "status") == 200) {
                            val data = JSONUtils.getJSONObject(res, "data")
                            // The data object is parsed as WeChat parameters only when type is 2;
                            // every other type goes to the Alipay branch.
                            if (type.equals(2)) {
                                wxPayEvent.postValue(
                                    GsonUtil.fromJson(data.toString(), WXPay_Ins::class.java)
                                )
                            } else {
                                val ins = GsonUtil.fromJson(data.toString(), AliPay_Ins::class.java)
                                // Builds the order string from the server's appPayParam. The keys
                                // are in alphabetical order, sign comes last, and each value is
                                // URL-encoded as UTF-8. The view receives the finished string
                                // through payUrlEvent.
                                var payUrl =
                                    "app_id=" + URLEncoder.encode(ins.appPayParam.app_id, "utf-8") +
                                            "&biz_content=" + URLEncoder.encode(ins.appPayParam.biz_content, "utf-8") +
                                            "&charset=" + URLEncoder.encode(ins.appPayParam.charset, "utf-8") +
                                            "&format=" + URLEncoder.encode(ins.appPayParam.format, "utf-8") +
                                            "&method=" + URLEncoder.encode(ins.appPayParam.method, "utf-8") +
                                            "&notify_url=" + URLEncoder.encode(ins.appPayParam.notify_url, "utf-8") +
                                            "&sign_type=" + URLEncoder.encode(ins.appPayParam.sign_type, "utf-8") +
                                            "&timestamp=" + URLEncoder.encode(ins.appPayParam.timestamp, "utf-8") +
                                            "&version=" + URLEncoder.encode(ins.appPayParam.version, "utf-8") +
                                            "&sign=" + URLEncoder.encode(ins.appPayParam.sign, "utf-8")
                                payUrlEvent.postValue(payUrl)
                            }
                        } else {
                            ToastUtils.show(
                                Utils.getContext(),
                                JSONUtils.getString(res, "errorMsg")
                            )
                            // A status of 105 triggers reLogin here as well, after the errorMsg
                            // toast.
                            if (JSONUtils.getInt(res, "status") == 105) {
                                reLogin()
                            }
                        }
                    }, { e ->
                        Logger.d(e.localizedMessage)
                        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                        loadingState.postValue(LoadingState.IDLE)
                    })
                }
        }
    }


    fun refreshUserInfo() {
        // Usually called after a payment, so the header can show the new VIP status and end date.
        repo.getUserInfo(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this).let {
                it.subscribe({ res ->
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(res, "status") == 200) {
                        // Stores the raw user JSON, marks the user as logged in and saves the new
                        // token, so the MMKV entries match the new user field.
                        MMKV.defaultMMKV().encode("user", JSONUtils.getString(res, "data"))
                        MMKV.defaultMMKV().encode("isLogin", true)
                        user = GsonUtil.fromJson(
                            JSONUtils.getString(res, "data"),
                            UserRsp::class.java
                        )
                        // Writes into the header in place, which assumes adapter.data[0] already
                        // holds the VipInfo from loadVipSettings.
                        MMKV.defaultMMKV().encode("token", user.token)
                        (adapter.data[0] as VipInfo).name = user.name
                        (adapter.data[0] as VipInfo).isVip = user.isVip == 1
                        (adapter.data[0] as VipInfo).vipEndTime =
                            VeDate.getStringDate(Date(user.vipEndTime), "yyyy.MM.dd")
                        adapter.notifyDataSetChanged()
                    } else {
                        ToastUtils.show(
                            Utils.getContext(),
                            JSONUtils.getString(res, "errorMsg")
                        )
                        // Same error handling as the other requests: the errorMsg toast, and
                        // reLogin on status 105.
                        if (JSONUtils.getInt(res, "status") == 105) {
                            reLogin()
                        }
                    }
                }, { e ->
                    Logger.d(e.localizedMessage)
                    // A failure leaves the cached user and the header as they were.
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
            }
    }
}
