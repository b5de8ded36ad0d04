/*
 * Binds each person group into a list row: the group name, a divider on the last row only, one of
 * two styles chosen by status, and up to four avatar slots filled from the group's head image
 * list. Each branch writes its view in both cases, because rows are recycled and would otherwise
 * keep another group's divider, colors or avatars. Loaded avatars are center-cropped and rounded
 * with a radius from group_person_round, and Glide shows the student icon while they load.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.sendteamplan.choosesendperson.instans.PersonGroupRsp
import com.galvalin.baodao.utils.CornerTransform
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class PersonGroupsAdapter :
    BaseQuickAdapter<PersonGroupRsp, BaseViewHolder>(R.layout.recycle_person_group_item, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: PersonGroupRsp?) {
        helper?.getView<TextView>(R.id.tv_name)?.text = item?.name

        // With five groups, only the row at layoutPosition 4 shows the divider; every other row
        // hides it.
        if (helper?.layoutPosition == data.size - 1) {
            // 当前视图为最后一个
            helper.getView<View>(R.id.divider).visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.divider)?.visibility = View.GONE
        }
        // Status 0 gets the gray background, #999999 text and gray icon; any other status gets the
        // normal background, #3280FF text and the confirm icon.
        if (item?.status == 0) {
            // 如果分组状态为0
            helper?.getView<View>(R.id.fl_container)?.backgroundResource = R.drawable.bg_group_person_selecet
            helper?.getView<TextView>(R.id.tv_name)?.textColor = Color.parseColor("#999999")
            ImageLoader.with(Utils.getContext()).load(R.drawable.icon_select_gray)
                .into(helper?.getView<ImageView>(R.id.iv_selected)!!)

        } else {
            helper?.getView<View>(R.id.fl_container)?.backgroundResource = R.drawable.bg_group_person_normal
            helper?.getView<TextView>(R.id.tv_name)?.textColor = Color.parseColor("#3280FF")
            ImageLoader.with(Utils.getContext()).load(R.drawable.icon_person_select_sure)
                .into(helper?.getView<ImageView>(R.id.iv_selected)!!)
        }
        // The item and its headImgs must be non-null here, since !! throws otherwise. Slot n shows
        // headImgs[n-1] when the list has more than n-1 entries, else the placeholder; with two
        // images, slots 1 and 2 load indexes 0 and 1 and slots 3 and 4 show the student icon.
        if (item!!.headImgs!!.size > 0) {
            val cornerTransform = CornerTransform(Utils.getContext(),
                Utils.getContext().resources.getDimension(R.dimen.group_person_round))
            // Each slot passes false to a different one of the four corner flags: the first here,
            // the second for slot 2, the third for slot 3, the fourth for slot 4.
            cornerTransform.setCorners(false, true, true, true)
            // CenterCrop runs before the corner transform, so corners are cut from the already
            // cropped bitmap.
            val transformation = MultiTransformation(CenterCrop(), cornerTransform)
            Glide.with(Utils.getContext()).load(item.headImgs!![0])
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(R.drawable.c_order_student_icon))
                .into(helper?.getView<ImageView>(R.id.iv_person1)!!)
        } else {
            ImageLoader.with(Utils.getContext()).load(R.drawable.c_order_student_icon)
                .into(helper?.getView<ImageView>(R.id.iv_person1)!!)
        }

        if (item!!.headImgs!!.size > 1) {
            val cornerTransform = CornerTransform(Utils.getContext(),
                Utils.getContext().resources.getDimension(R.dimen.group_person_round))
            cornerTransform.setCorners(true, false, true, true)
            val transformation = MultiTransformation(CenterCrop(), cornerTransform)
            Glide.with(Utils.getContext()).load(item.headImgs!![1])
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(R.drawable.c_order_student_icon))
                .into(helper?.getView<ImageView>(R.id.iv_person2)!!)
        } else {
            ImageLoader.with(Utils.getContext()).load(R.drawable.c_order_student_icon)
                .into(helper?.getView<ImageView>(R.id.iv_person2)!!)
        }

        if (item!!.headImgs!!.size > 2) {
            val cornerTransform = CornerTransform(Utils.getContext(),
                Utils.getContext().resources.getDimension(R.dimen.group_person_round))
            cornerTransform.setCorners(true, true, false, true)
            val transformation = MultiTransformation(CenterCrop(), cornerTransform)
            Glide.with(Utils.getContext()).load(item.headImgs!![2])
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(R.drawable.c_order_student_icon))
                .into(helper?.getView<ImageView>(R.id.iv_person3)!!)
        } else {
            ImageLoader.with(Utils.getContext()).load(R.drawable.c_order_student_icon)
                .into(helper?.getView<ImageView>(R.id.iv_person3)!!)
        }

        // Fourth slot uses index 3, only for lists of four or more; images past the fourth are not
        // shown.
        if (item!!.headImgs!!.size > 3) {
            val cornerTransform = CornerTransform(Utils.getContext(),
                Utils.getContext().resources.getDimension(R.dimen.group_person_round))
            cornerTransform.setCorners(true, true, true, false)
            val transformation = MultiTransformation(CenterCrop(), cornerTransform)
            Glide.with(Utils.getContext()).load(item.headImgs!![3])
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(R.drawable.c_order_student_icon))
                .into(helper?.getView<ImageView>(R.id.iv_person4)!!)
        } else {
            ImageLoader.with(Utils.getContext()).load(R.drawable.c_order_student_icon)
                .into(helper?.getView<ImageView>(R.id.iv_person4)!!)
        }
    }
}
