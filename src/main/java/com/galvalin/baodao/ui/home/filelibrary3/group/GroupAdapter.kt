/*
 * Binds one group row: its name, member count, a manager label, an unread dot and a grid of up to
 * four avatars. Each avatar slot i shows headImgs[i] when the list has more than i entries, using
 * a placeholder while it loads and a crop plus corner transform. Otherwise the slot shows the team
 * icon. For example, with two URLs the first two slots load images and the last two show the icon.
 */
package com.galvalin.baodao.ui.home.filelibrary3.group

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.utils.CornerTransform
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.image.ImageLoader

class GroupAdapter:BaseQuickAdapter<GroupRsp, BaseViewHolder>(R.layout.item_group, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, item: GroupRsp?) {
        helper?.getView<TextView>(R.id.title)?.text = item?.name
        // The member count is wrapped in parentheses, so a userCount of 12 displays as (12).
        helper?.getView<TextView>(R.id.group_num)?.text = "(" + item?.userCount + ")"
        // The manager label appears only for userType 1; any other value hides it.
        helper?.getView<TextView>(R.id.manager)?.visibility = if (item?.userType == 1) View.VISIBLE else View.GONE
        // The dot shows for any notRedCount other than zero.
        helper?.getView<View>(R.id.dot)?.visibility = if (item?.notRedCount != 0) View.VISIBLE else View.GONE
        // Both item and its headImgs must be non-null here, or the !! throws; the later blocks
        // rely on that through smart casts.
        val urls = item?.headImgs?.size!!
        when {
            urls > 0 -> {
                // Slot 0 passes false to setCorners only for leftTop. Slots 1, 2 and 3 pass false
                // only for rightTop, leftBottom and rightBottom respectively, so each slot differs
                // in one corner.
                val transformation = MultiTransformation<Bitmap>(CenterCrop(),CornerTransform(Utils.getContext(),Utils.getContext().resources.getDimension(R.dimen.gp8)).apply{setCorners(leftTop = false, rightTop = true, leftBottom = true, rightBottom = true)})
                ImageLoader.with(Utils.getContext())
                    .load(item.headImgs[0])
                    .placeholder(R.mipmap.icon_team)
                    .transform(transformation)
                    .into(helper?.getView<ImageView>(R.id.head)!!)
            }
            else -> ImageLoader.with(Utils.getContext())
                .load(R.mipmap.icon_team)
                .into(helper?.getView<ImageView>(R.id.head)!!)
        }

        when {
            // The second slot needs at least two URLs; with size 1 it falls through to the team
            // icon.
            item.headImgs.size > 1 -> {
                val transformation = MultiTransformation(CenterCrop(),CornerTransform(Utils.getContext(),Utils.getContext().resources.getDimension(R.dimen.gp8)).apply{setCorners(leftTop = true, rightTop = false, leftBottom = true, rightBottom = true)})
                ImageLoader.with(Utils.getContext())
                    .load(item.headImgs[1])
                    .placeholder(R.mipmap.icon_team)
                    .transform(transformation)
                    .into(helper?.getView<ImageView>(R.id.head1)!!)
            }
            else -> ImageLoader.with(Utils.getContext())
                .load(R.mipmap.icon_team)
                .into(helper?.getView<ImageView>(R.id.head1)!!)
        }
        when {
            item.headImgs.size > 2 -> {
                val transformation = MultiTransformation(CenterCrop(),CornerTransform(Utils.getContext(),Utils.getContext().resources.getDimension(R.dimen.gp8)).apply{setCorners(leftTop = true, rightTop = true, leftBottom = false, rightBottom = true)})
                ImageLoader.with(Utils.getContext())
                    .load(item.headImgs[2])
                    .placeholder(R.mipmap.icon_team)
                    .transform(transformation)
                    .into(helper?.getView<ImageView>(R.id.head2)!!)
            }
            else -> ImageLoader.with(Utils.getContext())
                .load(R.mipmap.icon_team)
                .into(helper?.getView<ImageView>(R.id.head2)!!)
        }
        when {
            // The fourth slot uses index 3, so a fifth or later URL is never shown.
            item.headImgs.size > 3 -> {
                val transformation = MultiTransformation(CenterCrop(),CornerTransform(Utils.getContext(),Utils.getContext().resources.getDimension(R.dimen.gp8)).apply{setCorners(leftTop = true, rightTop = true, leftBottom = true, rightBottom = false)})
                ImageLoader.with(Utils.getContext())
                    .load(item.headImgs[3])
                    .placeholder(R.mipmap.icon_team)
                    .transform(transformation)
                    .into(helper?.getView<ImageView>(R.id.head3)!!)
            }
            else -> ImageLoader.with(Utils.getContext())
                .load(R.mipmap.icon_team)
                .into(helper?.getView<ImageView>(R.id.head3)!!)
        }
    }
}
