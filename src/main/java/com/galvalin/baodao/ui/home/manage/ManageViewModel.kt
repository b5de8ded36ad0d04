/*
 * Supplies the manage menu: a full-width banner header followed by fixed entries and entries
 * chosen from a menu stored in MMKV, laid out three per row. loadMenu sets the list, then two
 * requests patch it: the banner response fills the header image and adRspList, and the daily-write
 * response decorates the team-log item. Clicks leave through buttonClick, and a status of 105 in
 * either response calls reLogin.
 */
package com.galvalin.baodao.ui.home.manage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.instans.HomeMenuBean
import com.galvalin.baodao.ui.home.instans.ManageAdRsp
import com.galvalin.baodao.ui.home.instans.SelecteMenuData
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ManageViewModel(lifeOwner: LifecycleOwner, private val repo: ManageRepository) : BaseViewModel() {

    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Three columns; the span lookup in onCreate makes the header take the whole row.
     */
    val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            Utils.getContext(),
            3
        )
    }

    val adapter: HomeMnueAdapter by lazy {
        HomeMnueAdapter()
    }

    /**
     * Carries the tapped item's title to ManageViewDelegate, which observes it.
     */
    val buttonClick = MutableLiveData<String>()

    /**
     * Replaced as a whole on each successful banner response; ManageFragment reads its first
     * element for the invite entry.
     */
    var adRspList = arrayListOf<ManageAdRsp>()

    init {
        // Registering as an observer is what makes onCreate below run with the owner's lifecycle.
        lifeOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifeOwner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Position 0 spans all 3 columns; every other item takes 1, so the three fixed entries
        // after the header fill exactly one row.
        adapter.setSpanSizeLookup { _, position ->
            if (position > 0) {
                1
            } else {
                3
            }
        }
        adapter.click = {
            buttonClick.postValue(it)
        }

    }

    /**
     * On status 200, only the first banner's image is shown, in the header item. Other statuses
     * toast errorMsg, and 105 also triggers reLogin(). Stream errors show a generic
     * network toast.
     */
    private fun loadBanners() {
        repo.fetchBannerList()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    adRspList = GsonUtil.fromJsonList(
                        JSONUtils.getString(it, "data"),
                        ManageAdRsp::class.java
                    )
                    if (adRspList.size != 0) {
                        // Index 0 is the header item that loadMenu sets before calling
                        // loadBanners, so it exists when the response arrives.
                        adapter.data[0].imgUrl = adRspList[0].imgUrl
                        adapter.notifyItemChanged(0)
                    }
                } else {
                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                    )
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer {
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            }
            )
    }

    fun loadMenu() {

        // setNewData replaces the list, which drops any rt or imgRes2 set by an earlier
        // daily-write response.
        adapter.setNewData(
            arrayListOf(
                HomeMenuBean(1, imgUrl = ""),
                HomeMenuBean(2, "分析报表", imgRes = R.drawable.ic_manage_report),
                HomeMenuBean(2, "团队管理", imgRes = R.drawable.ic_manage_man),
                HomeMenuBean(2, "客户管理", imgRes = R.drawable.ic_customer)
            )
        )
        loadBanners()

        // Entries are appended in the stored order of notSelecteMenu; names other than the three
        // checked here are skipped, and a repeated name is added again.
        val menu_data = MMKV.defaultMMKV().decodeString("menu")
        val selecteMenuData = GsonUtil.fromJson(menu_data, SelecteMenuData::class.java)
        for (item in selecteMenuData.notSelecteMenu) {
            if (item.name == "团队日志") {
                adapter.addData(HomeMenuBean(2, "团队日志", imgRes = R.drawable.ic_team_log).apply {

                    // The request gets this exact bean and changes it in place when the response
                    // arrives.
                    loadManageHome(this)
                })
            }
            if (item.name == "计划") {
                adapter.addData(HomeMenuBean(2, "计划", imgRes = R.drawable.ic_plan))
            }
            if (item.name == "总结") {
                adapter.addData(HomeMenuBean(2, "总结", imgRes = R.drawable.ic_summary))
            }
        }

    }

    private fun loadManageHome(b: HomeMenuBean) {

        repo.fetchManageHome()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // dailyWriteType 1, 2 or 3 sets rt to that same number and picks the matching
                    // second icon; any other value leaves the bean as it was, yet the list is
                    // still refreshed.
                    if (JSONUtils.getInt(JSONUtils.getString(it, "data"), "dailyWriteType") == 1) {
                        b.rt = 1
                        b.imgRes2 = R.drawable.ic_marketing
                    } else if (JSONUtils.getInt(
                            JSONUtils.getString(
                                it,
                                "data"
                            ), "dailyWriteType"
                        ) == 2
                    ) {
                        b.rt = 2
                        b.imgRes2 = R.drawable.ic_service
                    } else if (JSONUtils.getInt(
                            JSONUtils.getString(
                                it,
                                "data"
                            ), "dailyWriteType"
                        ) == 3
                    ) {
                        b.rt = 3
                        b.imgRes2 = R.drawable.ic_logistics
                    }
                    adapter.notifyDataSetChanged()
                } else {

                    ToastUtils.show(
                        Utils.getContext(),
                        JSONUtils.getString(it, "errorMsg")
                    )
                    // Status 105 goes to reLogin after the toast, the same handling as for the
                    // banner request.
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, Consumer {
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }

}
