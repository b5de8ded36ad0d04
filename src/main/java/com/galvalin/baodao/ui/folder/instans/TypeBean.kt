/*
 * Holds a display name, a type string and an integer resource for one entry.
 */
package com.galvalin.baodao.ui.folder.instans

data class TypeBean(var name:String = "" //名称
                    ,var type:String = "" //类型
                    ,var res:Int = 0)
