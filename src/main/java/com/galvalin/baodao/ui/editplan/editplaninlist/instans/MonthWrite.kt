/*
 * Wraps a month's list of day records, which is empty when none are given.
 */
package com.galvalin.baodao.ui.editplan.editplaninlist.instans

data class MonthWrite(
        var dailyList: List<DayWriteBean> = emptyList()
)
