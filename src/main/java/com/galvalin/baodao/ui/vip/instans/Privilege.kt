/*
 * Holds one privilege's name, integer icon and introduction text.
 */
package com.galvalin.baodao.ui.vip.instans

data class Privilege(var name:String,var icon:Int,var introduce:String)
