/*
 * Binds each GroupRsp to a row: the name, the user count in parentheses, the checkbox state from
 * isCheck, and a 2x2 grid of head images. For each slot from index 0 to 3, if headImgs has that
 * index, its image loads center-cropped with corners rounded by the dp_2 dimension and a default
 * placeholder. Otherwise the default picture loads with no transform.
 */
package com.galvalin.baodao.ui.choosegroup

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

class GroupAdapter : BaseQuickAdapter<GroupRsp, BaseViewHolder>(R.layout.item_group_and_member, ArrayList()) {
    override fun convert(helper: BaseViewHolder?, item: GroupRsp?) {
        helper?.getView<TextView>(R.id.teamNameTV)?.text = item?.name
        helper?.getView<TextView>(R.id.userCountTV)?.text = "(${item?.userCount})"
        helper?.getView<ImageView>(R.id.checkBox)?.isSelected = item?.isCheck!!

        // Example: with two head images, the top-left and top-right slots show them, and both
        // bottom slots fall back to ic_default_pic.
        if (item!!.headImgs.size > 0) {
            val transformation = MultiTransformation(CenterCrop(),
                CornerTransform(
                    Utils.getContext(),
                    Utils.getContext().resources.getDimension(R.dimen.dp_2)
                ).apply {
                    // Each slot passes exactly one of the four flags as false: the first here, the
                    // second for top-right, the third for bottom-left and the fourth for
                    // bottom-right. What each flag means is decided by CornerTransform.
                    setCorners(false, true, true, true)
                }
            )
            ImageLoader
                .with(Utils.getContext())
                .load(item.headImgs[0])
                .placeholder(R.drawable.ic_default_pic)
                .transform(transformation)
                .into(helper?.getView<ImageView>(R.id.topLeftIV)!!)
        } else {
            // Loading the default image even when no head image exists replaces whatever a
            // recycled row view showed before.
            ImageLoader
                .with(Utils.getContext())
                .load(R.drawable.ic_default_pic)
                .into(helper?.getView<ImageView>(R.id.topLeftIV)!!)
        }

        // Second head image, used for the top-right slot.
        if (item.headImgs.size > 1) {
            val transformation = MultiTransformation(CenterCrop(),
                CornerTransform(
                    Utils.getContext(),
                    Utils.getContext().resources.getDimension(R.dimen.dp_2)
                ).apply {
                    setCorners(true, false, true, true)
                }
            )
            ImageLoader
                .with(Utils.getContext())
                .load(item.headImgs[1])
                .placeholder(R.drawable.ic_default_pic)
                .transform(transformation)
                .into(helper?.getView<ImageView>(R.id.topRightIV)!!)
        } else {
            ImageLoader
                .with(Utils.getContext())
                .load(R.drawable.ic_default_pic)
                .into(helper?.getView<ImageView>(R.id.topRightIV)!!)
        }

        // Third head image, used for the bottom-left slot.
        if (item.headImgs.size > 2) {
            val transformation = MultiTransformation(CenterCrop(),
                CornerTransform(
                    Utils.getContext(),
                    Utils.getContext().resources.getDimension(R.dimen.dp_2)
                ).apply {
                    setCorners(true, true, false, true)
                }
            )
            ImageLoader
                .with(Utils.getContext())
                .load(item.headImgs[2])
                .placeholder(R.drawable.ic_default_pic)
                .transform(transformation)
                .into(helper?.getView<ImageView>(R.id.bottomLeftIV)!!)
        } else {
            ImageLoader
                .with(Utils.getContext())
                .load(R.drawable.ic_default_pic)
                .into(helper?.getView<ImageView>(R.id.bottomLeftIV)!!)
        }

        // Fourth head image, used for the bottom-right slot; any images beyond index 3 are not
        // shown.
        if (item.headImgs.size > 3) {
            val transformation = MultiTransformation(CenterCrop(),
                CornerTransform(
                    Utils.getContext(),
                    Utils.getContext().resources.getDimension(R.dimen.dp_2)
                ).apply {
                    setCorners(true, true, true, false)
                }
            )
            ImageLoader
                .with(Utils.getContext())
                .load(item.headImgs[3])
                .placeholder(R.drawable.ic_default_pic)
                .transform(transformation)
                .into(helper?.getView<ImageView>(R.id.bottomRightIV)!!)

        } else {
            ImageLoader
                .with(Utils.getContext())
                .load(R.drawable.ic_default_pic)
                .into(helper?.getView<ImageView>(R.id.bottomRightIV)!!)
        }


    }
}
