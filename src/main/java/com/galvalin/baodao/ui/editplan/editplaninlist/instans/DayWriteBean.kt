/*
 * One day's record: a time string and an integer write flag.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist.instans

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class DayWriteBean(
        var dailyTime: String = "",
        var isWrite: Int = 0

)
