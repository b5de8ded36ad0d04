package com.galvalin.baodao.ui.home.filelibrary3.group

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Emits the raw JSON response; callers read its status, data and errorMsg fields.
 */
interface GroupDataSource : DataSource {
    fun getTeamDatumList(): Observable<String>
}
