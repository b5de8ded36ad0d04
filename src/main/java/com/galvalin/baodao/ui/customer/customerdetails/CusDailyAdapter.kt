/*
 * Binds each Daily record to one row of the customer daily list. convert fills in the time, the
 * content and an optional gift tag, and wires the row's look button to the click callback that the
 * owner assigns. The adapter starts with an empty ArrayList, so rows appear only once data is
 * given to it.
 */
package com.galvalin.baodao.ui.customer.customerdetails

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.customerdetails.instans.Daily
import com.galvalin.baodao.utils.click

class CusDailyAdapter : BaseQuickAdapter<Daily, BaseViewHolder>(R.layout.item_customer_daily, ArrayList()) {


    override fun convert(helper: BaseViewHolder, item: Daily) {
        // Dashes become dots, so a-b-c shows as a.b.c.
        helper.getView<TextView>(R.id.time)?.text = item.dailyTime.replace("-",".")
        helper.getView<TextView>(R.id.content)?.text = item.content
        // The tag is shown only when isShowGift is 1; any other value hides it with GONE, so it
        // takes no space in the row.
        if (item.isShowGift == 1) {
            helper.getView<TextView>(R.id.tag).visibility = View.VISIBLE
            // The address book name is followed by /giftName only when giftName is not empty, and
            // by the price digits only when giftPrice is not 0, with no separator before the
            // price: gift G and price 50 give …/G50.
            helper.getView<TextView>(R.id.tag)?.text = "# " + (if (item.type == 1) "" else "") + "\u0028" +
                            "${item.addressBookName}${(if(item.giftName =="") "" else "/${item.giftName}")}${(if (item.giftPrice==0) "" else item.giftPrice.toString())}"+"\u0029"
        } else {
            helper.getView<TextView>(R.id.tag).visibility = View.GONE
        }
        // A new handler capturing this item is attached on every bind, so a recycled row reports
        // the item it currently shows.
        helper.getView<TextView>(R.id.look).click(block = ItemClickHandler(item))
    }

    //点击事件
    private inner class ItemClickHandler(private val daily: Daily) : (TextView) -> Unit {
        override fun invoke(p1: TextView) {
            click?.invoke(daily)
        }

    }

    var click: ((Daily) -> Unit)? = null


}
