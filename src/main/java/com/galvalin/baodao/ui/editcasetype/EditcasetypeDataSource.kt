/*
 * Declares the save-or-update and delete calls for case types, each emitting the raw response
 * string.
 */
package com.galvalin.baodao.ui.editcasetype

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface EditcasetypeDataSource : DataSource{

    fun saveOrUpdateActionCase(typeName: String, id: String): Observable<String>

    fun deleteActioncase(id: String): Observable<String>

}
