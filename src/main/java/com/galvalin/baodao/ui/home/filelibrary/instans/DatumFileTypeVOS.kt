/*
 * Parcelable state for one file-type row.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DatumFileTypeVOS(var name:String="",
                            var totalSize:Int=0,
                            var newName:String="",
                            var showLine:Boolean=true,
                            var typeId:String="",
                            var isEdit:Boolean=false
):Parcelable{

    /**
     * isEdit switches both button captions together, so the first button confirms a new name while
     * editing and offers renaming otherwise.
     */
    fun bt1Str():String = if(isEdit) "确定" else "更名"

    fun bt2Str():String = if(isEdit) "取消" else "删除"


}
