/*
 * Holds a single read-only reference to a SystemSettingsActivity instance.
 */
package com.galvalin.baodao.ui.systemsettings

class ActivityHolder(val activity: SystemSettingsActivity)
