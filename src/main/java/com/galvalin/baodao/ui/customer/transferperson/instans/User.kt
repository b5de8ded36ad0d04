/*
 * A parcelable user row carrying check and open flags; its type field, default 2, is also its
 * adapter view type.
 */
package com.galvalin.baodao.ui.customer.transferperson.instans

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(var headImg: String = "",
                var id: String = "",
                var name: String = "",
                var type: Int = 2,
                var isCheck: Boolean = false,
                var isOpen: Boolean = false) : MultiItemEntity,Parcelable{
    override fun getItemType(): Int = type
}
