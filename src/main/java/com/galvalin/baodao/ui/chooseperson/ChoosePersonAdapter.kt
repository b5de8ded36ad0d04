/*
 * Renders an expandable tree of groups and members, each row showing a check icon. Six view types
 * map to six row layouts, and each type is cast to a fixed entity class: 0 and 1 to Group_Ins, 2,
 * 3 and 5 to Member_InsF, and 4 to Member_Ins. Tapping a group or sub-group row expands or
 * collapses it and stores isUnfold, so the arrow shows the right state when the row is bound
 * again. Check-button taps go to the adapter's child-click listener, and every row's icon is
 * derived from isChecked flags: full when checked, half when only some descendants are checked,
 * disabled when none are.
 */
package com.galvalin.baodao.ui.chooseperson

import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mmkv.MMKV

class ChoosePersonAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {
    /**
     * Filled on first read by UserProvider, which parses the JSON stored under "user" in the
     * default MMKV.
     */
    val user: UserRsp by lazy(UserProvider)

    /**
     * These type numbers must match the item type each entity reports, or its row gets no layout.
     */
    init {
        addItemType(0, R.layout.item_face_to_face_home_group1)
        addItemType(1, R.layout.item_face_to_face_home_group2)
        addItemType(2, R.layout.item_face_to_face_home_group3)
        addItemType(3, R.layout.item_face_to_face_home_group4)
        addItemType(4, R.layout.item_face_to_face_home_group5)
        addItemType(5, R.layout.item_face_to_face_home_group6)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        // A null holder matches no branch, so nothing is bound.
        when (helper?.itemViewType) {
            0, 1 -> {
                // The item must be a Group_Ins for these types, or the cast throws.
                val p=item as Group_Ins
                  helper.setText(R.id.tvTitle,p.name)
                  // For example, a count of 12 shows as "/12人".
                  helper.setText(R.id.count,"/${p.count}人")
                val iv=helper.getView<ImageView>(R.id.ivJt)
                iv.isSelected=p.isUnfold
                helper.itemView.click {
                    // The position is read when the row is tapped, not when it is bound, because
                    // expanding or collapsing rows above shifts it.
                    val position = helper.adapterPosition
                    // isExpanded decides the action, while isUnfold only drives the arrow icon, so
                    // both are updated together here.
                    if (item.isExpanded) {
                        collapse(position)
                        item.isUnfold = false
                    } else {
                        expand(position)
                        item.isUnfold = true
                    }
                }
                // Counts checked members two levels down. A member with no sub-items counts
                // itself, and a member with sub-items counts only its checked children. Example: a
                // checked leaf A plus a sub-group B with 2 of 3 children checked gives 3.
                var ids = 0
                p.subItems?.forEach { mem ->
                    if (mem.subItems.isNullOrEmpty()) {
                        if (mem.isChecked)
                            ids++
                        return@forEach
                    }else
                    mem.subItems.forEach {
                        if (it.isChecked)
                            ids++
                    }
                }

                helper.setText(R.id.gooduse,ids.toString())

                // The group's own flag wins. Otherwise a count of 0 shows the disabled icon and
                // any other count shows the half icon.
                if (p.isChecked) {
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_remind_people_choose)
                }else if (ids==0) {
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_people_choose_disable)
                }else {
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_group_choice_half)
                }
                // Only registers the tap; toggling the check state is left to the child-click
                // listener.
                helper.addOnClickListener(R.id.checkbt)


            }

            2, 5 -> {
                item as Member_InsF
                helper.setText(R.id.name,item.name)
                val ploler=helper.getView<ImageView>(R.id.imgplole)
                // The placeholder shows while the head image loads or if it is missing.
                ImageLoader.with(mContext).load(item.headImg).placeholder(R.drawable.default_avator)
                    .apply(RequestOptions().centerCrop())
                    .into(ploler)
                if (item.isChecked)
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_remind_people_choose)
                else
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_people_choose_disable)

               val sex= helper.getView<ImageView>(R.id.sex)
                // Visibility is reset first because a recycled view may still be GONE from an
                // earlier binding.
                sex.visibility=View.VISIBLE
                   // Gender 1 shows the unselected icon, 2 the selected icon, and any other value
                   // hides it.
                   if (item.gender==1) {
                       sex.isSelected = false
                   }
                   else if (item.gender==2) {
                       sex.isSelected = true
                   }
                   else {
                       sex.visibility=View.GONE
                   }

               val position= helper.getView<TextView>(R.id.tvPosition)
                // Hidden only when the position is exactly an empty string.
                position.visibility=if (item.position=="") View.GONE else View.VISIBLE
               helper.getView<TextView>(R.id.tvPosition).text=item.position

            }

            //普通的分组
            3->{
                // Sub-group rows also use Member_InsF, reading count and subItems from it.
                item as Member_InsF
               helper.setText(R.id.name,item.name)
                helper.setText(R.id.count,item.count.toString()+"人")
                val ploler=helper.getView<ImageView>(R.id.imgplole)
                ImageLoader.with(mContext).load(R.drawable.default_team).apply(RequestOptions().centerCrop())
                    .into(ploler)
               val next= helper.getView<ImageView>(R.id.ivStatus)
                next.isSelected=item.isUnfold
                // Same expand and collapse logic as the top-level group rows.
                helper.itemView.setOnClickListener {
                    val position = helper.adapterPosition
                    if (item.isExpanded) {
                        collapse(position)
                        item.isUnfold = false
                    } else {
                        expand(position)
                        item.isUnfold = true
                    }
                }
                if (item.isChecked)
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_remind_people_choose)
                else {
                    // Unlike the top-level group rows, this counts only direct children.
                    var ids=0
                   item.subItems.forEach { if (it.isChecked) ids++ }
                    if (ids==0)
                    helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_people_choose_disable)
                    else
                        helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_group_choice_half)
                }

                helper.addOnClickListener(R.id.checkbt)
            }
            4->{
                // Type 4 rows must hold a Member_Ins.
                item as Member_Ins
            helper.setText(R.id.name,item.name)
            val ploler= helper.getView<ImageView>(R.id.imgplole)
            ImageLoader.with(mContext).load(item.headImg
            ).placeholder(R.drawable.default_avator).apply(RequestOptions().centerCrop()).into(ploler)
            if (item.isChecked)
                helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_remind_people_choose)
            else
            helper.getView<ImageView>(R.id.add).setImageResource(R.drawable.ic_people_choose_disable)

                val sex= helper.getView<ImageView>(R.id.sex)
                sex.visibility=View.VISIBLE
                if (item.gender==1) {
                    sex.isSelected = false
                }
                else if (item.gender==2) {
                    sex.isSelected = true
                }
                else {
                    sex.visibility=View.GONE
                }

                val position= helper.getView<TextView>(R.id.tvPosition)
                position.visibility=if (item.position=="") View.GONE else View.VISIBLE
                helper.getView<TextView>(R.id.tvPosition).text=item.position
            }
        }
    }

    /**
     * Passed to lazy as the initializer, so the stored user is parsed only once, on the first read
     * of user.
     */
    object UserProvider : () -> UserRsp {
        override fun invoke(): UserRsp {
            return GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        }
    }


}
