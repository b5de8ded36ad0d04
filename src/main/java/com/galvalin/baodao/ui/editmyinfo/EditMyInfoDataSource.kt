/*
 * Contract for submitting an edited profile; implementations return the server's raw reply string
 * as an Observable that the repository passes on.
 */
package com.galvalin.baodao.ui.editmyinfo

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface EditMyInfoDataSource: DataSource {
    fun updateInfo(userId: String, name: String, headImg: String,
                   gender: Int, companyName: String, deptId: String,
                   superiorPhone: String, position: String, inductionTime: String, teacher: String): Observable<String>
}
