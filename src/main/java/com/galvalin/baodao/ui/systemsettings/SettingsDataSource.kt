/*
 * Declares the two message-setting operations, each emitting the raw response body as an
 * Observable string.
 */
package com.galvalin.baodao.ui.systemsettings

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface SettingsDataSource : DataSource{
    fun getMessageSetting(userId: String): Observable<String>
    fun updateSetting(id: String, isOpen: Int): Observable<String>
}
