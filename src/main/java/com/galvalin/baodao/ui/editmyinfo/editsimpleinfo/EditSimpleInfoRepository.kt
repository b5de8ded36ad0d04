/*
 * Passes the view model's requests straight to the data source held by BaseRepository, with no
 * caching or mapping.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EditSimpleInfoRepository(dataSource: EditSimpleInfoDataSource):BaseRepository<EditSimpleInfoDataSource>(dataSource){


    /**
     * Forwards all ten form fields to updateInfo3 in the same order.
     */
    fun updateInfo(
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
        // In RxJava the subscribeOn nearest the source picks the thread, so this one only matters
        // for a data source that sets none.
        return dataSource.updateInfo3(
            userId,
            name,
            headImg,
            type,
            companyName,
            deptId,
            superiorPhone,
            position,
            inductionTime,
            teacher
        ).subscribeOn(Schedulers.io())
    }



    /**
     * Unlike updateInfo, returns the data source's Observable without adding a scheduler.
     */
    fun updateAddressBook(body:String):Observable<String> {
        return dataSource.updateAddressBook(body)

    }



    fun updateInfoTeacher(userId:String, teacher: String):Observable<String> {
        return dataSource.updateInfoTeacher(userId, teacher)
    }


}
