/*
 * Turns view-model requests into calls on the FileLibaryFragment held in flFragment. Most methods
 * forward to exactly one fragment method under a different name. showDialog, hideKeyboard and
 * updateFavoriteState instead go through the fragment's activity. Those three depend on the
 * fragment being attached when they are called.
 */
package com.galvalin.baodao.ui.home.filelibrary

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.UserBaseInfoVOS
import com.galvalin.baodao.ui.home.instans.LineData
import com.galvalin.baodao.ui.vip.instans.WXPay_Ins
import com.galvalin.baodao.utils.KeyboardUtils

class FileLibaryNavigator(val flFragment: FileLibaryFragment) {

    fun goBack() {
        flFragment.openAddCaseType()
    }

    fun openSettings(){
        flFragment.openFileRecord()
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(flFragment.activity)
    }

    fun onRefresh() {
        flFragment.finishRefresh()
    }

    fun onLoadMore(){
        flFragment.finishLoadMore()
    }

    fun showDialog(dialog:DialogFragment,tag:String){
        // If the fragment has no activity, or the activity yields no fragment manager, the elvis
        // branch throws NullPointerException instead of skipping the dialog.
        flFragment.activity?.supportFragmentManager?.let { dialog.show(it,tag) } ?:(throw NullPointerException())
    }

    fun openLibraryDetail(libId: String) {
        flFragment.openUploadFile(libId)
    }

    fun setLoading(boolean: Boolean) {
        flFragment.setRefreshing(boolean)
    }

    fun submitSmsCode(sms: String, phone:String) {
        flFragment.sendSmsTo(sms, phone)
    }

    fun setLine(lineData: LineData) {
        flFragment.updateIndicator(lineData)
    }


    fun updateFavoriteState(isExit: Boolean, isFav:Boolean) {
        // A detached fragment or a host that is not MainActivity makes the cast fail, and the
        // catch then drops both updates together. Because postValue is used, values are delivered
        // to observers asynchronously on the main thread. When isFav is true the action text
        // becomes the change-type label; otherwise it becomes the favorite label.
        try {
            (flFragment.activity as MainActivity).viewDelegate.viewModel.favoriteLiveData.postValue(isExit)
            (flFragment.activity as MainActivity).viewDelegate.viewModel.actionTextLiveData.postValue(if (isFav) "更改类型" else "收藏")
        }catch (e:Exception){
            // ignored when the fragment is not attached to a MainActivity
        }
    }

    fun showFileTypes(it: ArrayList<DatumFileTypeVOS>) {
        flFragment.openEditCaseType(it)
    }

    fun reload() {
        flFragment.openAddTeamDatum()
    }

    fun shareLibrary(libId: String, userList: ArrayList<UserBaseInfoVOS>, isDatum: Int) {
        flFragment.openGroupManagement(libId, userList, isDatum)
    }

    fun showTeamList(teamRspList: ArrayList<TeamDatumRsp>) {
        flFragment.openEditDatum(teamRspList)
    }

    fun payByAli(it: String) {
        flFragment.payByAlipay(it)
    }

    fun payByWx(it: WXPay_Ins) {
        flFragment.payByWeChat(it)
    }

    fun openFile(url: String, type: String) {
        flFragment.openPreview(url,type)
    }
}
