/*
 * Implements the data source by calling the shared Retrofit service, with each request subscribed
 * on the IO scheduler so network work stays off the calling thread.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EditSimpleInfoRemoteDataSource : EditSimpleInfoDataSource {


    override fun updateInfo3(
        userId: String,
        name: String,
        headImg: String,
        type: Int,
        companyName: String,
        deptId: String,
        superiorPhone: String,
        position: String,
        inductionTime: String,
        teacher: String
    ):Observable<String> {
        // Only the subscription moves to the IO scheduler; callers choose where results are
        // delivered.
        return RetrofitFactory.instance.updateInfo(
            userId,
            name,
            headImg,
            type,
            companyName,
            deptId,
            superiorPhone,
            position,
            inductionTime
        )
            .subscribeOn(Schedulers.io())
    }



    /**
     * The body string is sent to the service as is, with no parsing here.
     */
    override fun updateAddressBook(body:String):Observable<String>{
        return RetrofitFactory.instance.updateAddressBook(body).subscribeOn(Schedulers.io())
    }


    /**
     * Sends only the user id and teacher, not the rest of the form.
     */
    override fun updateInfoTeacher(userId:String,teacher:String):Observable<String>{
        return RetrofitFactory.instance.updateInfoTeacher(userId,teacher)
            .subscribeOn(Schedulers.io())
    }



}
