/*
 * A membership plan shown as list item type 2, with a selection flag and ¥ price strings.
 */
package com.galvalin.baodao.ui.vip.instans

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.text.DecimalFormat

/**
 * 会员套餐
 */
data class Vip(
        var createTime:Long = 0        ,
        var dayTime:Int = 0        ,
        var enabled:Int = 0        ,
        var id:String = ""        ,
        var name:String = ""        ,
        var price:Double = 0.0        ,
        var remark:String = ""        ,
        var isSelect:Boolean = false        , // 是否选中
        var marketPrice:Double = 0.0        // 市场价格
): MultiItemEntity {
        /**
         * Type 2 sets plans apart from VipInfo (1) and VipFootInfo (3) in the same list.
         */
        override fun getItemType(): Int =2

        /**
         * "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 becomes ¥0.50.
         */
        fun getMarkPriceStr()="¥${DecimalFormat("#0.00").format(marketPrice)}"

        fun getPriceStr()="¥${DecimalFormat("#0.00").format(price)}"
}
