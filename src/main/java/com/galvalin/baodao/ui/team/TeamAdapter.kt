/*
 * Drives a grouped team list in which group and member rows expand and collapse, showing follow,
 * remove and add-member actions. The item's type code picks the layout registered in init, and
 * convert binds each row from its item. Click handlers do no work themselves: they pass the item,
 * its type code and the row's position to callbacks the host assigns. The logged-in user is read
 * once from MMKV, to compare against member ids. Expanding and collapsing use the base adapter's
 * expand and collapse, while each item's isUnfold flag drives its arrow icon.
 */
package com.galvalin.baodao.ui.team

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.team.instans.Group_Ins
import com.galvalin.baodao.ui.team.instans.Member_Ins
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.orhanobut.logger.Logger
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.textColor

class TeamAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
    /**
     * Receives the item, the type code of the row it came from (2 or 4) and the row's
     * layoutPosition, so the host knows which item class it was given.
     */
    var followClick: ((MultiItemEntity, Int, Int?) -> Unit)? = null//关注
    /**
     * Same arguments as followClick; the item's removeType decides whether the button reads as
     * remove from group or remove from team.
     */
    var deleteClick: ((MultiItemEntity, Int, Int?) -> Unit)? = null//移出分组|移出团队
    /**
     * Receives the id of the Member_InsF behind a type 6 row.
     */
    var addInGroup: ((String) -> Unit)? = null//添加成员
    var details: ((MultiItemEntity, Int) -> Unit)? = null//查看详情

    /**
     * Decoded lazily from the JSON stored under the "user" key, so MMKV is first read on the first
     * bind of a type 2 or 4 row.
     */
    val user by lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    /**
     * Type codes match itemType values on the items; 5 has no layout registered here.
     */
    init {
        addItemType(0, R.layout.item_team_two)//分组标题
        addItemType(1, R.layout.item_team_three)
        addItemType(2, R.layout.item_team)//移出分组或删除组员
        addItemType(3, R.layout.item_team_ones)
        addItemType(4, R.layout.item_team_one)
        addItemType(6, R.layout.item_team_four)//添加成员
    }

    /**
     * Types 0 and 1 expect Group_Ins, 2, 3 and 6 expect Member_InsF, and 4 expects Member_Ins; the
     * casts throw if an item's type code and class disagree.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            0, 1 -> {
                item as Group_Ins
                helper!!.setText(R.id.tv_group, item.name)
                helper.setText(R.id.tv_count_group, "${item.count}人")
                val img = helper.getView<ImageView>(R.id.ivJt)
                img.isSelected = item.isUnfold
                helper.itemView.click {
                    // Read when the click happens, not at bind time, because expanding or
                    // collapsing rows above shifts positions.
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        collapse(pos)
                        // isUnfold is stored separately from isExpanded so that the arrow's
                        // selected state, set on the next bind, matches the expansion.
                        item.isUnfold = false
                    } else {
                        expand(pos)
                        item.isUnfold = true
                    }
                }
            }
            2 -> {
                item as Member_InsF
                helper!!.setText(R.id.tv_two, item.name)
                helper.setText(R.id.tv_post, item.position)
                // setGone shows the view when the flag is true, so the position text appears only
                // when it is non-empty.
                helper.setGone(R.id.tv_post, item.position != "")
                // Hides the follow button on the row for the logged-in user's own id.
                helper.setGone(R.id.btFollow, item.id != user.id)//只有不是当前用户自己才显示
                val follow = helper.getView<TextView>(R.id.btFollow)
                // isFollow 1 gives the selected, grey unfollow label; any other value gives the
                // blue follow label.
                if (item.isFollow == 1) {
                    follow.isSelected = true
                    follow.text = "取消关注"
                    follow.textColor = Color.parseColor("#666666")

                } else {
                    follow.isSelected = false
                    follow.text = "关注"
                    follow.textColor = Color.parseColor("#3280FF")

                }
                follow.click {
                    Logger.d(GsonUtil.toJson(item))
                    // Passes layoutPosition, the row's position at click time, so the host can
                    // find the row it must refresh.
                    followClick?.invoke(item, 2, helper.layoutPosition)
                }

                val icon = helper.getView<ImageView>(R.id.img_icon)
                val quit = helper.getView<Button>(R.id.btn_quit)

                ImageLoader.with(mContext).load(item.headImg)
                    .error(R.drawable.iv_defout).apply(RequestOptions().circleCrop()).into(icon)
                quit.text = if (item.removeType == 1) "移出分组" else "移出团队"

                quit.click {
                    deleteClick?.invoke(item, 2, helper.layoutPosition)
                }

                helper.getView<ConstraintLayout>(R.id.root_layout).click {
                    details?.invoke(item, 2)
                }

                val gender = helper.getView<ImageView>(R.id.img_gender)
                // Reset to visible first because a recycled row may still be hidden from an
                // earlier bind.
                gender.visibility = View.VISIBLE

                // Gender 1 leaves the icon unselected and 2 selects it; any other value hides it.
                if (item.gender == 1) {
                    gender.isSelected = false
                } else if (item.gender == 2) {
                    gender.isSelected = true
                } else {
                    //          设置为保密
                    gender.visibility = View.GONE
                }
            }
            3 -> {
                item as Member_InsF
                helper!!.setText(R.id.tv_two, item.name)
                // Rows of this type show a count and a fixed drawable instead of a member's own
                // avatar.
                helper.setText(R.id.tv_count_group, "${item.count}人")
                val icon = helper.getView<ImageView>(R.id.img_icon)
                ImageLoader.with(mContext).load(R.drawable.tuodan)
                    .apply(RequestOptions().circleCrop())
                    .into(icon)
                val unfold = helper.getView<ImageView>(R.id.ivStatus)
                unfold.isSelected = item.isUnfold
                // Toggles like the group header: isExpanded picks collapse or expand, and isUnfold
                // is updated to match.
                helper.itemView.setOnClickListener {
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        collapse(pos)
                        item.isUnfold = false
                    } else {
                        expand(pos)
                        item.isUnfold = true
                    }
                }

            }
            4 -> {
                // The same binding as type 2 on Member_Ins, except that no JSON is logged on a
                // follow click and 4 is passed as the type code.
                item as Member_Ins
                helper!!.setText(R.id.tv_two, item.name)
                helper.setText(R.id.tv_post, item.position)
                helper.setGone(R.id.tv_post, item.position != "")
                helper.setGone(R.id.btFollow, item.id != user.id)//只有不是当前用户自己才显示
                val follow = helper.getView<TextView>(R.id.btFollow)
                if (item.isFollow == 1) {
                    follow.isSelected = true
                    follow.text = "取消关注"
                    follow.textColor = Color.parseColor("#666666")

                } else {
                    follow.isSelected = false
                    follow.text = "关注"
                    follow.textColor = Color.parseColor("#3280FF")

                }
                follow.click {
                    followClick?.invoke(item, 4, helper.layoutPosition)
                }

                val icon = helper.getView<ImageView>(R.id.img_icon)
                val quit = helper.getView<Button>(R.id.btn_quit)
                ImageLoader.with(mContext).load(item.headImg)
                    .error(R.drawable.iv_defout).apply(RequestOptions().circleCrop()).into(icon)
                quit.text = if (item.removeType == 1) "移出分组" else "移出团队"

                quit.click {
                    deleteClick?.invoke(item, 4, helper.layoutPosition)
                }
                helper.getView<ConstraintLayout>(R.id.root_layout).click {
                    details?.invoke(item, 4)
                }

                val gender = helper.getView<ImageView>(R.id.img_gender)
                gender.visibility = View.VISIBLE

                if (item.gender == 1) {
                    gender.isSelected = false
                } else if (item.gender == 2) {
                    gender.isSelected = true
                } else {
                    //          设置为保密
                    gender.visibility = View.GONE

                }
            }
            6 -> {
                helper!!.getView<FrameLayout>(R.id.root_layout).click {
                    // The cast happens at click time, so a type 6 row must carry a Member_InsF
                    // whose id names the target group.
                    addInGroup?.invoke((item as Member_InsF).id)
                }
            }
        }
    }
}
