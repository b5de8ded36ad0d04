/*
 * Binds a flat, multi-type list of customer group headers and customer rows for a RecyclerView,
 * using the view types registered in init. Group rows (types 1 and 2) show a name and a count of
 * their customer children, and report taps to openorclose with the current adapter position; type
 * 2 rows also report long presses. Customer rows (type 0) show an avatar, a sex marker, a remark,
 * a formatted birthday and a background chosen by colour code, and pass taps and delete presses to
 * the click and delete callbacks. The isEdit and setNoDelete flags are read on every bind, so a
 * caller must rebind the list after changing them for rows to update.
 */
package com.galvalin.baodao.ui.customer.customerlist

import android.view.View
import android.widget.Button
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

class CustomerAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
    /**
     * When true, every customer row hides its delete button; it is read only during binding.
     */
    var setNoDelete = false
    /**
     * Edit mode: a row's check icon is shown only while this is true and the customer's canEdit is
     * also true.
     */
    var isEdit = false

    var click: ((Customer3) -> Unit)? = null

    /**
     * Receives the tapped group and its adapter position. The position is read at tap time, not
     * bind time, so it stays correct after rows are inserted above.
     */
    var openorclose: ((CustomerGroupRsp, Int) -> Unit)? = null

    var delete: ((Customer3, Int) -> Unit)? = null

    var longClick: ((CustomerGroupRsp) -> Unit)? = null

    /**
     * Type 3 rows use item_delete, but convert binds nothing for them, so their layout is shown as
     * inflated.
     */
    init {
        addItemType(1, R.layout.item_first_level)
        addItemType(2, R.layout.item_group_cu)
        addItemType(0, R.layout.item_customer_list)
        addItemType(3, R.layout.item_delete)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            1, 2 -> {
                item as CustomerGroupRsp
                // Type 1 shows the bare name, while type 2 appends a suffix to it.
                helper.setText(R.id.custom_name, if (helper.itemViewType == 1) item.name else item.name + "的客户")
                //只统计客户类型的子项
                helper.setText(R.id.contact_num, "${item.subItems.count { (it as Customer3).viewType == 0 }}人")
                // The arrow icon's selected state follows whether the group is expanded.
                helper.getView<ImageView>(R.id.ivJt).isSelected = item.isUnfold
                helper.itemView.click {
                    openorclose?.invoke(item, helper.adapterPosition)
                }
                // Taps on group_name go to the adapter's child-click listener, which is separate
                // from the whole-row openorclose callback.
                helper.addOnClickListener(R.id.group_name)
                if (helper.itemViewType == 2) {
                    // Only type 2 headers take a long press. Returning true consumes it.
                    helper.itemView.setOnLongClickListener {
                        longClick?.invoke(item)
                        true
                    }
                }
            }
            0 -> {
                item as Customer3
                helper.getView<ImageView>(R.id.check).visibility = if (isEdit && item.canEdit) View.VISIBLE else View.GONE
                ImageLoader.with(mContext).load(item.headImgUrl).error(R.mipmap.head_placeholder).apply(RequestOptions().circleCrop())
                        .into(helper.getView<ImageView>(R.id.head_icon))
                helper.getView<TextView>(R.id.tvName).text = item.name
                // Sex values 1 and 2 both show the marker icon and differ only in its selected
                // state; any other value hides it.
                when (item.sex) {
                    1 -> {
                        helper.getView<ImageView>(R.id.ivXb).visibility = View.VISIBLE
                        helper.getView<ImageView>(R.id.ivXb).isSelected = false
                    }
                    2 -> {
                        helper.getView<ImageView>(R.id.ivXb).visibility = View.VISIBLE
                        helper.getView<ImageView>(R.id.ivXb).isSelected = true
                    }
                    else -> {
                        helper.getView<ImageView>(R.id.ivXb).visibility = View.GONE
                    }
                }

                helper.getView<TextView>(R.id.tvMark).text = item.remark

                // For birthdayType 1, birthday is read as a fixed-position date string: characters
                // 5–7 give the month and 8–10 give the day, each with one leading zero dropped, so
                // "1990-03-07" becomes 3月7日. An empty string hides the tag and clears the text.
                when (item.birthdayType) {
                    1 -> {
                        if (item.birthday == "") {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                            helper.getView<TextView>(R.id.tvBirth).text = ""
                        } else {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvNG).text = "公"
                            val substring = item.birthday!!.substring(5, 7)
                            val substring1 = if (substring.startsWith("0")) substring.substring(1) else substring
                            val substring2 = item.birthday!!.substring(8, 10)
                            val substring3 = if (substring2.startsWith("0")) substring2.substring(1) else substring2
                            val substring4 = "${substring1}月" + "${substring3}日"
                            helper.getView<TextView>(R.id.tvBirth).text = substring4
                        }
                    }
                    2 -> {
                        if (item.lunarBirthday == "") {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                            helper.getView<TextView>(R.id.tvBirth).text = ""
                        } else {
                            helper.getView<TextView>(R.id.tvNG).visibility = View.VISIBLE
                            helper.getView<TextView>(R.id.tvNG).text = "农"
                            val substring = item.lunarBirthday!!
                            // The shown text drops the first 5 characters when it contains 农历, and
                            // the first 3 otherwise.
                            var val1 = if (substring.contains("农历")) 5 else 3
                            val substring1 = substring.substring(val1)
                            helper.getView<TextView>(R.id.tvBirth).text = substring1
                        }
                    }
                    else -> {
                        helper.getView<TextView>(R.id.tvNG).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvBirth).text = ""
                    }
                }
                // The remark view is hidden only for an empty remark; a null remark is not equal
                // to "", so the view stays visible.
                if (item.remark == "") {
                    helper.getView<TextView>(R.id.tvMark).visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.tvMark).visibility = View.VISIBLE
                }


                // An exact string match on the colour code picks the avatar background; any other
                // value, including a different letter case or null, falls back to deto_icon.
                val bg = when (item.bgColor) {
                    "#FF6A4D" -> {
                        R.mipmap.fock_icon
                    }
                    "#00D38F" -> {
                        R.mipmap.turtle_icon
                    }
                    "#F7A90A" -> {
                        R.mipmap.dragon_icon
                    }
                    "#5888C3" -> {
                        R.mipmap.leopard_icon
                    }
                    else -> {
                        R.mipmap.deto_icon
                    }
                }
                helper.getView<ImageView>(R.id.head_icon).setBackgroundResource(bg)

                // The check image follows isChecked on every bind, whether or not the icon is
                // visible.
                val chexkBox = if (item.isChecked) R.mipmap.icon_circle_checked else R.mipmap.icon_circle_check

                helper.getView<ImageView>(R.id.check).setImageResource(chexkBox)

                // Listeners are reattached on every bind, so a recycled view calls back with the
                // item it now holds, not the one it held before.
                helper.getView<ConstraintLayout>(R.id.item_click).click {
                    click?.invoke(item)
                }
                helper.getView<Button>(R.id.btnDelete).visibility = if (setNoDelete) View.GONE else View.VISIBLE
                // The position is read when the button is pressed, so it matches the row's place
                // at that moment.
                helper.getView<Button>(R.id.btnDelete).click {
                    delete?.invoke(item, helper.adapterPosition)
                }
            }
            else -> {
            }
        }
    }


}
