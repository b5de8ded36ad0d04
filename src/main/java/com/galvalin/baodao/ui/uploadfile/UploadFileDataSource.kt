/*
 * Declares two upload calls, each sending a request body string and emitting string results.
 */
package com.galvalin.baodao.ui.uploadfile

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface UploadFileDataSource:DataSource {
    fun uploadFile(requestBody:String):Observable<String>

    fun uploadTeamDatumFile(requestBody:String):Observable<String>
}
