/*
 * Wraps a SettingDataSource in BaseRepository and adds no members of its own.
 */
package com.galvalin.baodao.ui.setting

import com.galvalin.mvvm.repository.BaseRepository

class SettingRepo(dataSource: SettingDataSource) : BaseRepository<SettingDataSource>(dataSource){

}
