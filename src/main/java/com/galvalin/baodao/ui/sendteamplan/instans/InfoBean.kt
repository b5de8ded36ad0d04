/*
 * Pairs an integer type code with a content string; both parameters have defaults.
 */
package com.galvalin.baodao.ui.sendteamplan.instans

data class InfoBean(var type:Int = 0,var content:String = "")
