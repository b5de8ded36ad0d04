/*
 * Empty implementation that SettingActivity passes to SettingRepo.
 */
package com.galvalin.baodao.ui.setting

class SettingDataSourceImpl : SettingDataSource {

}
