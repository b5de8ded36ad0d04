/*
 * Binds each UserBaseInfoVOS to an item_group_info row as a circle-cropped avatar and a name. An
 * entry whose name equals "" gets the built-in avatar and grey text. Other entries load their
 * headImg and use dark text. A failed image load shows no_img in either case.
 */
package com.galvalin.baodao.ui.groupmanagement

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.groupmanagement.instans.UserBaseInfoVOS
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.image.ImageLoader

class GroupPersonsAdapter :
    BaseQuickAdapter<UserBaseInfoVOS, BaseViewHolder>(R.layout.item_group_info, ArrayList()) {
    override fun convert(helper: BaseViewHolder?, item: UserBaseInfoVOS?) {
        // A null item yields a null name, which is not equal to "", so it takes the headImg
        // branch.
        if (item?.name == "") {
            ImageLoader.with(Utils.getContext()).load(R.drawable.avatar_man)
                .error(R.drawable.no_img)
                .apply(RequestOptions().circleCrop()).into(helper?.getView<ImageView>(R.id.ivHead)!!)
        } else {
            ImageLoader.with(Utils.getContext()).load(item?.headImg).error(R.drawable.no_img)
                .apply(RequestOptions().circleCrop()).into(helper?.getView<ImageView>(R.id.ivHead)!!)
        }
        helper?.getView<TextView>(R.id.tvName)?.text = item?.name
        helper?.getView<TextView>(R.id.tvName)?.setTextColor(
            Color.parseColor(
                if (item?.name ?: null == "") {
                    "#999999"
                } else {
                    "#333333"
                }
            )
        )
    }
}
