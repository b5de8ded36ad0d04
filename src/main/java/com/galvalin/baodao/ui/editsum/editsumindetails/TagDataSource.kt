/*
 * Declares the three tag operations TagRepository calls through, each emitting a raw String.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface TagDataSource : DataSource {

    fun saveTag(userId: String, name: String): Observable<String>
    fun getAllTagList(userId: String): Observable<String>
    fun deleteTag(
            id: String): Observable<String>
}
