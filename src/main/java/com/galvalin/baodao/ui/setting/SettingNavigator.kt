/*
 * Forwards menu positions to SettingActivity.goActivity and exposes the activity so it can be
 * finished.
 */
package com.galvalin.baodao.ui.setting

class SettingNavigator(val activity: SettingActivity) {

    fun goActivity(position: Int) = activity.goActivity(position)
}
