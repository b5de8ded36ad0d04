/*
 * Contract for sending a user's completed profile to a backend. updateInfo emits the raw response
 * text, which callers parse as JSON.
 */
package com.galvalin.baodao.ui.regist.completeinfo

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface CompleteInfoDataSource : DataSource {

    fun updateInfo(
        userId: String,
        name: String,
        headImg: String,
        gender: Int,
        companyName: String,
        deptId: String,
        superiorPhone: String,
        position: String,
        inductionTime: String,
        teacher: String
    ): Observable<String>
}
