/*
 * Forwards actions from the day-summary screen to SumInDayFragment, which does the real work, so
 * callers only need this controller. Showing or hiding the keyboard and showing dialogs go through
 * the fragment's host activity, so the fragment must be attached when they are called.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.utils.KeyboardUtils

class SumInDayController(val sumFragment: SumInDayFragment) {

    fun openPhotoPreview(imgs: ArrayList<Img>,position:Int) {
        sumFragment.openPhotoPreview(imgs,position)
    }

    fun openEditDetail(sum: SumRsp.SumBean,sn:Int,dn:Int) {
        sumFragment.openEditDetail(sum,sn,dn)
    }

    fun openCustomerList() {
        sumFragment.openCustomerList()
    }

    fun openEditSum(it: String) {
        sumFragment.openEditSum(it)
    }

    /**
     * 隐藏键盘
     * */
    fun hideKeyboard(){
        KeyboardUtils.hideKeyboard(sumFragment.activity)
    }

    fun openSearch() {
        sumFragment.openSearch()
    }


    /**
     * 显示键盘
     * */
    fun showKeyboard() {
        // Under MainActivity the EditText is looked up through the activity's record navigator's
        // sumInDayFragment, not through sumFragment itself. Under Main2Activity it is looked up in
        // sumFragment's own view. Under any other host activity nothing happens.
        if (sumFragment.activity is MainActivity){
            (sumFragment.activity as MainActivity).viewDelegate.viewModel.recordFragment.viewDelegate.recordNavigator.sumInDayFragment.requireView().findViewById<EditText>(R.id.etSumContent).requestFocus()
            (sumFragment.activity as MainActivity).showKeyBord()
        }else if (sumFragment.activity is Main2Activity){
            sumFragment.requireView().findViewById<EditText>(R.id.etSumContent).requestFocus()
            (sumFragment.activity as Main2Activity).showKeyBord()
        }
    }


    fun showDialog(dialog:DialogFragment,tag:String){
        // The `!!` throws if the fragment is not attached to an activity.
        dialog.show(sumFragment.activity!!.supportFragmentManager,tag)
    }

    fun selectDate(dateStr: String) {
        sumFragment.selectDate(dateStr)
    }
}
