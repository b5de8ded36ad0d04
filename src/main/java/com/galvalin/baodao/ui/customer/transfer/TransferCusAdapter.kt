/*
 * Shows a mixed list of customer groups and their members with check marks. The items' own types
 * pick the layout: 1 and 2 are group headers built from CustomerGroupRsp, 0 is a Customer3 member
 * row, and 3 has a layout but no binding branch in convert. Group headers count their checked
 * members to show a tally and an on, off or half check icon. Taps are only reported through the
 * three callback fields, so the owner must change the data and refresh the list.
 */
package com.galvalin.baodao.ui.customer.transfer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.customerlist.instans.Customer3
import com.galvalin.baodao.ui.customer.customerlist.instans.CustomerGroupRsp
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader

class TransferCusAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {

    /**
     * Called with the tapped group and its current adapter position when a header row is tapped.
     */
    var openorclose: ((CustomerGroupRsp, Int) -> Unit)? = null
    /**
     * Called with the member when its row panel is tapped.
     */
    var click: ((Customer3) -> Unit)? = null
    /**
     * Called with the group when only the header's check button is tapped.
     */
    var checkAll: ((CustomerGroupRsp) -> Unit)? = null

    /**
     * Each number must match the itemType reported by the entities, because the base adapter picks
     * the layout from that value.
     */
    init {
        addItemType(1, R.layout.item_transfer_group1)
        addItemType(2, R.layout.item_transfer_group2)
        addItemType(0, R.layout.item_transfer_member)
        addItemType(3, R.layout.item_transfer_other)
    }

    /**
     * The casts below assume type 1 and 2 items are CustomerGroupRsp and type 0 items are
     * Customer3; any other pairing throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            1, 2 -> {
                item as CustomerGroupRsp
                helper.setText(R.id.tvTitle, item.name)

                val subList = item.subItems

                // Only sub-items of view type 0 are counted. For example, three members with one
                // checked show "/3" and "1".
                var countAll = 0
                var countSelected = 0
                subList?.forEach {
                    if (it.viewType == 0) {
                        countAll++
                        if (it.isChecked) {
                            countSelected++
                        }
                    }
                }
                helper.setText(R.id.tvCount, "/${countAll}")
                helper.setText(R.id.tvCount2, "${countSelected}")


                // The arrow's selected state follows isUnfold, so its drawable can show expanded
                // or collapsed.
                helper.getView<ImageView>(R.id.ivJt).isSelected = item.isUnfold

                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // reflects the row's current place in the list.
                helper.itemView.click {
                    openorclose?.invoke(item, helper.adapterPosition)
                }

                // A group flagged as checked shows the full icon. Otherwise the icon is off when
                // no member is checked and half when some are, e.g. 1 of 3 gives half.
                if (item.isChecked) {
                    helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_on)
                } else {
                    if (countSelected == 0) {
                        helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_off)
                    } else {
                        helper.getView<ImageView>(R.id.check)
                            .setImageResource(R.drawable.ic_check_half)
                    }
                }
                helper.getView<View>(R.id.checkbt).click {
                    checkAll?.invoke(item)
                }
            }
            0 -> {
                item as Customer3
                ImageLoader.with(mContext).load(item.headImgUrl)
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .apply(RequestOptions().circleCrop())
                    .into(helper.getView<ImageView>(R.id.ivHead))
                helper.getView<TextView>(R.id.tvName).text = item.name

                // sex 1 and 2 both show the icon and differ only in its selected state; any other
                // value hides it.
                if (item.sex == 1) {
                    helper.getView<ImageView>(R.id.ivXb).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.ivXb).isSelected = false
                } else if (item.sex == 2) {
                    helper.getView<ImageView>(R.id.ivXb).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.ivXb).isSelected = true
                } else {
                    helper.getView<ImageView>(R.id.ivXb).visibility = View.GONE
                }

                helper.getView<TextView>(R.id.tvMark).text = item.remark


                // Every branch resets the birthday views because holders are recycled and would
                // otherwise keep another customer's text and visibility.
                when (item.birthdayType) {
                    1 -> {
                        if (item.birthday == "") {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                            helper.getView<TextView>(R.id.tvNG).text = ""
                            helper.getView<TextView>(R.id.tvBirth).text = ""
                        } else {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvNG).text = ""
                            // Reads characters 5–6 as month and 8–9 as day and drops one leading
                            // zero from each; a value such as 1990-03-07 gives 3 and 7. The value
                            // needs at least ten characters.
                            var month = item.birthday.substring(5, 7)
                            if (month.startsWith("0")) {
                                month = month.substring(1)
                            }
                            var day = item.birthday.substring(8, 10)
                            if (day.startsWith("0")) {
                                day = day.substring(1)
                            }
                            val nolar = "$month" + "$day" + ""
                            helper.getView<TextView>(R.id.tvBirth).text = nolar
                        }
                    }
                    2 -> {
                        if (item.lunarBirthday == "") {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                            helper.getView<TextView>(R.id.tvNG).text = ""
                            helper.getView<TextView>(R.id.tvBirth).text = ""
                        } else {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvNG).text = ""
                            val lunarBirthday = item.lunarBirthday
                            val substring: String
                            if (lunarBirthday.startsWith("")) {
                                substring = lunarBirthday.substring(5)
                            } else {
                                substring = lunarBirthday.substring(3)
                            }
                            helper.getView<TextView>(R.id.tvBirth).text = substring
                        }
                    }
                    else -> {
                        helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvBirth).text = ""
                    }
                }
                // Hidden when the remark is empty, so rows without a remark take no space for it.
                if (item.remark == "") {
                    helper.getView<TextView>(R.id.tvMark).visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.tvMark).visibility = View.VISIBLE
                }


                // Exact, case-sensitive match against four colour strings, so "#5888c3" in lower
                // case falls through to the gray background.
                when (item.bgColor) {
                    "#5888C3" -> helper.getView<ImageView>(R.id.ivHead)
                        .setBackgroundResource(R.drawable.bg_avatar_blue)
                    "#F7A90A" -> helper.getView<ImageView>(R.id.ivHead)
                        .setBackgroundResource(R.drawable.bg_avatar_orange)
                    "#FF6A4D" -> helper.getView<ImageView>(R.id.ivHead)
                        .setBackgroundResource(R.drawable.bg_avatar_red)
                    "#00D38F" -> helper.getView<ImageView>(R.id.ivHead)
                        .setBackgroundResource(R.drawable.bg_avatar_green)
                    else -> helper.getView<ImageView>(R.id.ivHead)
                        .setBackgroundResource(R.drawable.bg_avatar_gray)
                }

                if (item.isChecked) {
                    helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_on)
                } else {
                    helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_off)
                }

                // Only the pancel area reports the member tap, not the whole item view.
                helper.getView<ConstraintLayout>(R.id.pancel).click {
                    click?.invoke(item)
                }


                if (item.isChecked) {
                    helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_on)
                } else {
                    helper.getView<ImageView>(R.id.check).setImageResource(R.drawable.ic_check_off)
                }

            }
        }

    }
}
