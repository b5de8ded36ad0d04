/*
 * Parcelable pay-setting tier carrying its period, price, total space and display order.
 */
package com.galvalin.baodao.ui.home.filelibrary.instans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DatumPaySettingRsp(var days:Int=0, //  梯度期限
                              var id:String="",//梯度id
                              var name:String="", //梯度名称
                              var price:Double=0.0,
                              var showOrder:Int=0,
                              var totalSpace:Int=0,//总空间
                              var isCheck:Boolean=false
): Parcelable
