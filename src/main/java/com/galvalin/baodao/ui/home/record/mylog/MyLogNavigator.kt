/*
 * Turns each navigation request into one call on the MyLogFragment it holds and keeps no state of
 * its own. MyLogViewDelegate calls it from the callbacks it sets on the view model. The fragment
 * is a public property, so the delegate also calls some fragment methods directly.
 */
package com.galvalin.baodao.ui.home.record.mylog

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.record.mylog.instans.TeamWriteRsp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yuyh.library.imgsel.ISNav

/*
    我的日志的跳转界面
 */
class MyLogNavigator(val fragment: MyLogFragment) {


    fun editSum(dateStr:String){
        fragment.openEditSummary(dateStr)
    }

    fun showTeamList(){
        // showTeamList and showMyList both end in startChoosePerson and differ only in the
        // argument: 2 here, 1 in showMyList.
        fragment.startChoosePerson(2)
    }

    fun showTeamWrite(bean:TeamWriteRsp,flag:Boolean){
        fragment.markTeamDailyDates(bean,flag)
    }

    fun showDayWrites(list:ArrayList<DayWriteBean>){
        fragment.markWrittenDays(list)
    }

    fun showDialog(dialog:DialogFragment,tag:String){
        fragment.showDialog(dialog,tag)
    }

    fun showPersonDate(person:Person,date:String){
        fragment.openWrittenLog(person,date)
    }

    /**
     * The selector config is typed Any and is passed on unchanged.
     */
    fun showImageSelector(sel: ISNav,config: Any){
        fragment.pickImages(sel,config)
    }

    fun showMyList(){
        fragment.startChoosePerson(1)
    }

    fun showImages(imgs: ArrayList<Img>,position:Int){
        fragment.openPhotoPreview(imgs,position)
    }

    fun shareToWeChat(req: SendMessageToWX.Req){
        fragment.shareToWeChat(req)
    }
}
