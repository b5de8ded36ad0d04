/*
 * Binds a two-type user list: title rows (type 1) and person rows (type 2), each showing a
 * circle-cropped avatar, the name and a checked or unchecked icon. Title rows also take a click
 * that hides the zhankai icon, marks the item open and calls the switch callback, which the owner
 * must assign before any click.
 */
package com.galvalin.baodao.ui.customer.transferperson

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.transferperson.instans.User
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.imageResource

class TransferPersonAdapter : BaseMultiItemQuickAdapter<User, BaseViewHolder>(ArrayList<User>()) {
    private val TRANSFERRED_TITLE = 1
    private val TRANSFERRED_PERSON = 2

    /**
     * lateinit: a title click before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var switch: () -> Unit

    override fun convert(helper: BaseViewHolder?, item: User?) {
        // The view type comes from each User's item type; values other than 1 or 2 bind nothing.
        when (helper?.itemViewType) {
            //当前为选择被转移人
            TRANSFERRED_TITLE -> {
                helper!!.getView<View>(R.id.mTransferredTitle).click {
                    helper.getView<ImageView>(R.id.zhankai).visibility = View.GONE
                    item?.isOpen = true
                    switch()
                }
                // Keeps the zhankai icon hidden on rebind once the row has been opened.
                if (item!!.isOpen) {
                    helper.getView<ImageView>(R.id.zhankai).visibility = View.GONE
                }
                ImageLoader.with(mContext)
                        .load(item.headImg)
                        .placeholder(R.mipmap.logo)
                        .apply(RequestOptions().circleCrop())
                        .into(helper.getView<ImageView>(R.id.mTransferPersonIcon))
                helper.getView<TextView>(R.id.name).text = item.name

                if (item.isCheck) {
                    helper.getView<ImageView>(R.id.ivCheck).imageResource = R.drawable.checks
                } else {
                    helper.getView<ImageView>(R.id.ivCheck).imageResource = R.drawable.uncheck
                }
            }
            //选择被转移人
            TRANSFERRED_PERSON -> {
                // Same binding as the title row, minus the click and zhankai handling.
                ImageLoader.with(mContext)
                        .load(item!!.headImg)
                        .placeholder(R.mipmap.logo)
                        .apply(RequestOptions().circleCrop())
                        .into(helper!!.getView<ImageView>(R.id.mTransferPersonIcon))
                helper.getView<TextView>(R.id.name).text = item.name

                if (item.isCheck) {
                    helper.getView<ImageView>(R.id.ivCheck).imageResource = R.drawable.checks
                } else {
                    helper.getView<ImageView>(R.id.ivCheck).imageResource = R.drawable.uncheck
                }
            }
        }
    }


    /**
     * Runs after the constants above are initialized; placed above them, it would register both
     * layouts under type 0.
     */
    init {
        addItemType(TRANSFERRED_TITLE, R.layout.item_user_title)
        addItemType(TRANSFERRED_PERSON, R.layout.item_user)
    }
}
