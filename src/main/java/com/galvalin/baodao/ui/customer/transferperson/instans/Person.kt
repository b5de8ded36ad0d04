/*
 * A list row whose adapter view type is its type field, default 1.
 */
package com.galvalin.baodao.ui.customer.transferperson.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Person(var name: String = "XXX", var type:Int = 1):MultiItemEntity{
    override fun getItemType(): Int =type
}
