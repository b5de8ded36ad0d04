/*
 * Binds a mixed list of notices, holidays and birthdays, choosing a layout by item type 1, 2 or 3.
 * Notice rows forward delete and tap events through the delete and click callbacks. Birthday rows
 * pick their date text by birthdayType, map bgColor to an avatar drawable, and show either a today
 * marker or a day count toward this year's birthday. The three callbacks are lateinit, so the
 * owner must assign them before any row is tapped.
 */
package com.galvalin.baodao.ui.message

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterMessageBirthdayBinding
import com.galvalin.baodao.databinding.AdapterMessageHolidayBinding
import com.galvalin.baodao.databinding.AdapterMessageNoticeBinding
import com.galvalin.baodao.ui.message.instans.Birthday
import com.galvalin.baodao.ui.message.instans.Holiday
import com.galvalin.baodao.ui.message.instans.Notice
import com.galvalin.baodao.utils.DateUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class MessageAdapter : BaseMQAdapter<MultiItemEntity>() {

    init {
        addItemType(1, R.layout.adapter_message_notice) //消息
        addItemType(2, R.layout.adapter_message_holiday) //节日
        addItemType(3, R.layout.adapter_message_birthday) //生日
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException,
     * which here would happen on the first tap.
     */
    lateinit var delete: (Notice, Int) -> Unit
    lateinit var click: (Notice, Int) -> Unit
    lateinit var clickPerson: (String, String) -> Unit

    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        when (holder?.itemViewType) {
            1 -> {
                // The cast relies on item type 1 having been registered with
                // adapter_message_notice.
                val binding = holder?.dataViewBinding as AdapterMessageNoticeBinding
                item as Notice
                binding.setNotice(item)
                binding.executePendingBindings()

                binding.actionButton.click {
                    // The layout position counts header views, so subtracting headerLayoutCount
                    // gives the index into the data list. With one header, the first notice is at
                    // layout position 1 and index 0.
                    delete(item, holder!!.layoutPosition - headerLayoutCount)
                }
                binding.container.click {
                    click(item, holder!!.layoutPosition - headerLayoutCount)
                }
            }
            2 -> {
                val binding = holder?.dataViewBinding as AdapterMessageHolidayBinding
                val pers = item as Holiday
                binding.setHoliday(pers)
                binding.executePendingBindings()
            }
            3 -> {
                val binding = holder?.dataViewBinding as AdapterMessageBirthdayBinding
                val pers = item as Birthday
                binding.setBirthday(pers)
                // Type 1 reads birthday, type 2 reads lunarBirthday, and any other type hides tvNG
                // and clears the date text.
                if (pers.birthdayType == 1) {
                    if (pers.birthday == "") {
                        binding.tvNG.visibility = View.GONE
                        binding.tvBirth.text = ""
                    } else {
                        binding.tvNG.visibility = View.VISIBLE
                        binding.tvNG.text = ""
                        // Fixed offsets assume a year-month-day string with separators at
                        // positions 4 and 7. The month comes from characters 5–6 and the day from
                        // 8–9, each losing one leading zero, so "03" becomes "3" while "10" stays
                        // "10".
                        val year = pers.birthday.substring(0,4)
                        var month = pers.birthday.substring(5,7)
                        if(month.startsWith("0")){
                            month = month.substring(1)
                        }
                        var day = pers.birthday.substring(8,10)
                        if(day.startsWith("0")){
                            day = day.substring(1)
                        }
                        binding.tvBirth.text = "$year" +""+ "$month" +""+ "$day" +""
                    }
                } else if (pers.birthdayType == 2) {
                    if (pers.lunarBirthday == "") {
                        binding.tvNG.visibility = View.GONE
                        binding.tvBirth.text = ""
                    } else {
                        binding.tvNG.visibility = View.VISIBLE
                        binding.tvNG.text = ""
                        binding.tvBirth.text = pers.lunarBirthday
                    }
                } else {
                    binding.tvNG.visibility = View.GONE
                    binding.tvBirth.text = ""
                }
                binding.dateText.click {
                    clickPerson(pers.id,pers.name)
                }
                // Only these four exact strings get a colored avatar; any other value, including
                // one in a different case or format, falls back to gray.
                binding.avatar.setBackgroundResource(
                    when (pers.bgColor) {
                        "#FF6A4D" -> {
                            R.drawable.bg_avatar_red
                        }
                        "#5888C3" -> {
                            R.drawable.bg_avatar_blue
                        }
                        "#F7A90A" -> {
                            R.drawable.bg_avatar_orange
                        }
                        "#00D38F" -> {
                            R.drawable.bg_avatar_green
                        }
                        else -> {
                            R.drawable.bg_avatar_gray
                        }
                    }
                )
                binding.tvAge.text = "${pers.age}"
                val date = Date()
                // Today as year-month-day. Its year is spliced onto the birthday's month-day part
                // below to build this year's birthday, which is then compared with today.
                val getDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                //今年的生日日期与今天比较
                var day = DateUtils.daysBetween(getDate.substring(0, 4) + pers.birthday.substring(4, 10), getDate)
                // Zero days means the birthday is today, so the today marker tvDays2 shows;
                // otherwise the count goes into tvDays and the marker hides.
                if (day == 0L) {
                    binding.tvDays2.visibility = View.VISIBLE
                } else {
                    binding.tvDays.text = "$day"
                    binding.tvDays2.visibility = View.GONE
                }
            }
        }
    }
}
