/*
 * Wraps a MineApi data source, held as dataSource by BaseRepository, and gives its calls
 * repository names. Each method delegates one to one and again applies
 * subscribeOn(Schedulers.io()). With MineDataSourceImpl the io scheduler is already set, and
 * RxJava runs the subscription on the subscribeOn nearest the source.
 */
package com.galvalin.baodao.ui.home.mine

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MineRepository constructor(dataSource: MineApi) : BaseRepository<MineApi>(dataSource) {
    fun getUserInfo(userId:String): Observable<String> {
        return dataSource.getUserInfo(userId).subscribeOn(Schedulers.io())
    }

    fun getSpacePaySetting(): Observable<String> {
        return dataSource.getSpacePaySetting().subscribeOn(Schedulers.io())
    }
    /**
     * Maps onto the data source's requestPay and keeps the argument order.
     */
    fun rechargeTeamLib( libId:String, settingId:String, payType:String): Observable<String> {
        return dataSource.requestPay(libId,settingId,payType).subscribeOn(Schedulers.io())
    }

    /**
     * The gender value goes to updateProfile as its sex argument.
     */
    fun updateInfo (userId:String,name:String,headImg:String,gender:Int,companyName:String,deptId:String,superiorPhone:String,position:String,inductionTime:String,teacher:String ): Observable<String> {
        return dataSource.updateProfile(userId,name, headImg, gender, companyName, deptId, superiorPhone, position, inductionTime,teacher).subscribeOn(Schedulers.io())
    }

}
