/*
 * Holds one GIF entry with its urls; isCheck starts false, so entries begin unchecked.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

data class GifMap(var id:String="",var name:String="",var previewUrl:String="",var url:String="",var isCheck:Boolean=false)
