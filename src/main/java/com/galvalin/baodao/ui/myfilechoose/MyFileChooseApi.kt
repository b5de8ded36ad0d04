/*
 * Declares the picker's two calls, each emitting a raw JSON response string.
 */
package com.galvalin.baodao.ui.myfilechoose

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface MyFileChooseApi : DataSource {
    fun getDatumHome():Observable<String>

    fun getFileList(param: String): Observable<String>
}
