/*
 * Declares the remote calls the screen's repository makes, each returning an Observable of the raw
 * string response.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface EditSimpleInfoDataSource : DataSource {
    /**
     * Sends the full basic-info form; type is its only numeric field.
     */
    fun updateInfo3(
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
    ):Observable<String>


    fun updateAddressBook(body:String):Observable<String>

    fun updateInfoTeacher(userId:String,teacher:String):Observable<String>

}
