/*
 * Passes message-setting reads and updates straight through to the SettingsDataSource that
 * BaseRepository holds as dataSource, without caching, parsing or otherwise changing the returned
 * strings.
 */
package com.galvalin.baodao.ui.systemsettings

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable

class SettingsRepository(dataSource: SettingsDataSource) :
    BaseRepository<SettingsDataSource>(dataSource) {

    /**
     * 获取消息通知设置列表
     */
    fun getMessageSetting(userId: String): Observable<String> = dataSource.getMessageSetting(userId)

    /**
     * 更新消息通知设置
     */
    fun updateSetting(id: String, isOpen: Int): Observable<String> =
            dataSource.updateSetting(id, isOpen)
}
