/*
 * Declares no members of its own; it only gives the settings screen its own DataSource type.
 */
package com.galvalin.baodao.ui.setting

import com.galvalin.mvvm.repository.DataSource

interface SettingDataSource:DataSource{

}
