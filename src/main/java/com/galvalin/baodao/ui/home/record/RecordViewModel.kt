/*
 * Builds the record tab from the menu JSON stored in MMKV. loadMenu turns the selected menus into
 * tab titles and hands the same list to showPages, so tab i and page i match. showPages,
 * selectPage and showDialog are set by RecordViewDelegate and must be set before loadMenu or
 * editMenu runs. Only a 200 answer to saveMenu rewrites the stored menu and rebuilds the tabs.
 * loadWaitReadCount fills msgCount and showMsgCount for the stored user.
 */
package com.galvalin.baodao.ui.home.record

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvalin.baodao.dialog.EditRecordTitleDialog
import com.galvalin.baodao.ui.home.instans.SelecteMenu
import com.galvalin.baodao.ui.home.instans.SelecteMenuData
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The record tab: one tab and one page for each menu selected under MMKV "menu", in its order, and
 * the count of unread messages.
 */
class RecordViewModel(lifecycleOwner: LifecycleOwner, private val repo: RecordRepository) : BaseViewModel() {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val tabAdapter = TabAdapter()

    val layoutManager = LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)

    val msgCount = MutableLiveData<String>()

    val showMsgCount = MutableLiveData<Boolean>()

    val searchModel = SearchModel()

    /**
     * Kept in the stored order, so index i is both tab i and page i.
     */
    private val menus = ArrayList<SelecteMenu>()

    lateinit var showPages: (List<SelecteMenu>) -> Unit
    lateinit var selectPage: (Int) -> Unit
    lateinit var showDialog: (DialogFragment, String) -> Unit

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // A tap moves both the tab highlight and the pager. Swipes in RecordFragment call only
        // selectTab, since the pager has already moved.
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
            selectPage(position)
        }
    }

    /**
     * Rebuilds the tabs and pages from the stored menu; the first tab is selected.
     */
    fun loadMenu() {
        // Reads the value that saveMenu writes, fresh on each call.
        val menuData = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("menu"), SelecteMenuData::class.java)
        menus.clear()
        menus.addAll(menuData.selecteMenu)
        val tabs = ArrayList<TabTitleRsp>()
        // Only the first tab starts checked, matching selectPage(0) below.
        menus.forEachIndexed { index, menu ->
            tabs.add(TabTitleRsp(menu.name, index == 0))
        }
        tabAdapter.setNewData(tabs)
        // Pages go in before selectPage, so position 0 exists when it is selected.
        showPages(menus)
        selectPage(0)
    }

    fun selectTab(position: Int) {
        tabAdapter.data.forEachIndexed { index, tab ->
            tab.isCheck = index == position
        }
        tabAdapter.notifyDataSetChanged()
    }

    fun loadWaitReadCount() {
        // The user id comes from the JSON stored under "user".
        val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        repo.getWaitReadCount(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                if (JSONUtils.getInt(it, "status") == 200) {
                    // data is the count itself: 0 hides the badge, and 3 shows "3".
                    val count = JSONUtils.getInt(it, "data")
                    msgCount.postValue(count.toString())
                    showMsgCount.postValue(count != 0)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // A network failure only shows a toast; the count stays as it was.
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }

    /**
     * The tabs are chosen and ordered in EditRecordTitleDialog; the server keeps the choice and the
     * stored menu follows it.
     */
    fun editMenu() {
        showDialog(EditRecordTitleDialog.newInstance().setConfirmListener { selected, unselected ->
            saveMenu(selected, unselected)
        }, "menu")
    }

    private fun saveMenu(selected: ArrayList<SelecteMenu>, unselected: ArrayList<SelecteMenu>) {
        // Joins the ids with commas and no trailing comma: ids 3 and 1 give "3,1".
        val ids = StringBuffer()
        selected.forEachIndexed { index, menu ->
            ids.append(menu.homeMenuId)
            if (index < selected.size - 1) {
                ids.append(",")
            }
        }
        repo.setMenu(ids.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                if (JSONUtils.getInt(it, "status") == 200) {
                    // Both lists are stored, so the unselected menus are kept too. loadMenu then
                    // rebuilds the tabs and pages and returns to the first.
                    MMKV.defaultMMKV().encode("menu", GsonUtil.toJson(SelecteMenuData(notSelecteMenu = unselected, selecteMenu = selected)))
                    loadMenu()
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                // On a network failure the stored menu and the tabs are left unchanged.
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
    }
}
